/*
 * Serializable wrapper around a single int value, data, which is 0 on a fresh instance.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class BaiWenUnread implements Serializable {
    public int data;
}
