/*
 * Holds a contract's id, status code and finalize URL as plain serializable fields.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class APartyContract implements Serializable {
    public long id;
    public String finalizeUrl;
    public int status;
}
