/*
 * Serializable page wrapper whose rows list holds Calculate records.
 */
package com.dalberex.ssds.ui.ds.data.model;

import java.io.Serializable;
import java.util.List;

public class CalculatePage implements Serializable {
    public List<Calculate> rows;
}
