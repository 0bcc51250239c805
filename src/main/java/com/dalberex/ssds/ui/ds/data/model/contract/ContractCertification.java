/*
 * Carries one URL string plus an isDelete flag, serialized together.
 */
package com.dalberex.ssds.ui.ds.data.model.contract;

import java.io.Serializable;

public class ContractCertification implements Serializable{
    public String fddUpdateUrl;
    public boolean isDelete;
}
