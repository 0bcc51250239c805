/*
 * Total promotion income plus the ExtensionFee records behind it.
 */
package com.dalberex.ssds.skeleton.model;

import java.util.List;

public class ExtensionFeeData {
    /*
     * 推广总收益
     */
    public double income;
    public List<ExtensionFee> extensionFees;
}
