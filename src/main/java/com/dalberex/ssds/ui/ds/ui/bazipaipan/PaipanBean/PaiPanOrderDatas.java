/*
 * Serializable wrapper holding one list of PaiPanOrderDatass records.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.PaipanBean;

import java.io.Serializable;
import java.util.List;

public class PaiPanOrderDatas implements Serializable {

    public List<PaiPanOrderDatass> datas;


}
