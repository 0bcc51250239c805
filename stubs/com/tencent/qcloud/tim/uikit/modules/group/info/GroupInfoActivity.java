/* Stand-in for Tencent TUIKit: group details screen; shows the group id given in "group_id". */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GroupInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("群ID：" + getIntent().getStringExtra("group_id"));
        setContentView(text);
    }
}
