/*
 * Answer to the request for the draw-over-other-apps permission.
 */
package com.dalberex.ssds.common.floatwindow;

public interface OnPermissionListener {
    void onSuccess();

    void onFail();
}
