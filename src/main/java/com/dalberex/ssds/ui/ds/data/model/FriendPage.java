/*
 * One page of Friend records with total count, current page and page size; datas is declared as an
 * ArrayList.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.util.ArrayList;

public class FriendPage {


    public int count;
    public int currentPage;
    public int pageSize;
    public ArrayList<Friend> datas;
}
