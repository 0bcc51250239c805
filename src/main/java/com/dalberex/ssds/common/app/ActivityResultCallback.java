/*
 * Result of an activity started through BaseActivity.startActivityForResult(intent, callback).
 */
package com.dalberex.ssds.common.app;

import android.content.Intent;

public interface ActivityResultCallback {
    void onSuccess(Intent data);

    void onCancel();
}
