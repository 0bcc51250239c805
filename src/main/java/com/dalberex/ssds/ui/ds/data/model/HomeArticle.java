/*
 * Record with a String name and id; the remaining fields are typed Object, so each can hold a
 * value of any type.
 */
package com.dalberex.ssds.ui.ds.data.model;

public class HomeArticle {



    public String name;
    public String id;
    public Object enableFlag;
    public Object createTime;
    public Object updateTime;
    public Object createUser;
    public Object updateUser;
    public Object weight;
    public Object status;
    public Object scope;
}
