/*
 * Serializable wrapper for one status code string, set by its constructor and passed to
 * DsNavigator.updateSingleOrder.
 */
package com.dalberex.ssds.skeleton.model.singleUtils;

import java.io.Serializable;

public class UpdateSingleOrders implements Serializable{


    /**
     * code : 更新的状态码
     */
    public String code;

    public UpdateSingleOrders(String code) {
        this.code = code;
    }
}
