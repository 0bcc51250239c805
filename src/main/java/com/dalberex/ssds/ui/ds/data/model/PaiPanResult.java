/*
 * Wraps a nested aiCalInfoVo with a product code and calculation id; that class is an inner class,
 * so each instance is tied to an outer PaiPanResult.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;

public class PaiPanResult implements Serializable {

    public aiCalInfoVo aiCalInfoVo;

    public class aiCalInfoVo implements Serializable {
        public String productCode;
        public String aiCalId;
    }

}
