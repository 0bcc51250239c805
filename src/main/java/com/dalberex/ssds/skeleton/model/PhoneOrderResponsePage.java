/*
 * Wraps a list of PhoneOrderResponse rows under datas, which stays null until it is set.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class PhoneOrderResponsePage {

    public List<PhoneOrderResponse> datas;
}
