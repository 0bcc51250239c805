/*
 * A freight amount as a double plus an int freight type code.
 */
package com.dalberex.ssds.ui.ds.data.model.mall;

import java.io.Serializable;

public class GoodFreight implements Serializable {

    public int freightType;
    public double freight;
}
