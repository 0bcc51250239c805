/*
 * Wraps a single Calculate value under the field aiCalInfoVo.
 */
package com.dalberex.ssds.ui.ds.data.model.face;

import com.dalberex.ssds.ui.ds.data.model.Calculate;

import java.io.Serializable;

public class FaceResult implements Serializable {

    public Calculate aiCalInfoVo;


}
