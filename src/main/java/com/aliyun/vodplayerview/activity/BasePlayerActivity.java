/*
 * Base activity for player screens. Any incoming IM message opens the message screen supplied by
 * the shared navigator, and isStrangePhone lets subclasses detect a fixed set of device models.
 */
package com.aliyun.vodplayerview.activity;

import android.os.Build;

import com.aliyun.utils.VcPlayerLog;
import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.IMMessage;
import com.dalberex.ssds.skeleton.Skeleton;

/**
 * 相对于通用的{@link BaseActivity},截断母类的一般方法
 */
public class BasePlayerActivity extends BaseActivity {

    public BasePlayerActivity() {
        super();
    }

    @Override
    public void imMessageListener(IMMessage imMessage) {
        startActivity(Skeleton.component().dsNavigator().gotoMessage());
    }


    /**
     * Whether the device is one of the listed models that need special handling.
     */
    public boolean isStrangePhone() {
        boolean strangePhone = false;
        String board = Build.DEVICE;
        // Matches Build.DEVICE case-insensitively against a fixed list. Two entries also require a
        // matching Build.MANUFACTURER, so a same-named device from another maker gives false. The
        // result is logged on every call.
        if ("mx5".equalsIgnoreCase(board)
                || "Redmi Note2".equalsIgnoreCase(board)
                || "Z00A_1".equalsIgnoreCase(board)
                || "hwH60-L02".equalsIgnoreCase(board)
                || "hermes".equalsIgnoreCase(board)
                || ("V4".equalsIgnoreCase(board) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(board) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            strangePhone = true;
        }
        VcPlayerLog.e("devtag1115 ", " Build.Device = " + board + " , isStrange = " + strangePhone);
        return strangePhone;
    }
}
