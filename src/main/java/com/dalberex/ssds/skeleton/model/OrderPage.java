/*
 * One page of Order records with currentPage, pageSize and count.
 */
package com.dalberex.ssds.skeleton.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPage implements Serializable {
    public int currentPage;
    public int pageSize;
    public int count;
    public ArrayList<Order> datas;
}
