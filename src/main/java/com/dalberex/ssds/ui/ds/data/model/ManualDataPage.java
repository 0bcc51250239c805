/*
 * Serializable response wrapper with a message, an integer result code and a list of ManualData
 * trees.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class ManualDataPage implements Serializable {


    public String message;
    public int result;
    public List<ManualData> data;
}
