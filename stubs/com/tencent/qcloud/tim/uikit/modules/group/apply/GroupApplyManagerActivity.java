/* Stand-in for Tencent TUIKit: join requests of a group. There is no group service here, so the list is empty. */
package com.tencent.qcloud.tim.uikit.modules.group.apply;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GroupApplyManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("暂无入群申请");
        setContentView(text);
    }
}
