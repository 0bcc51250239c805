/* Stand-in for Tencent TUIKit: the bar announcing pending group join requests; hidden while there are none. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.TextView;

public class NoticeLayout extends TextView {
    public NoticeLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setOnNoticeClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setNotice(int pending) {
        setText(pending + "条入群申请");
        setVisibility(pending > 0 ? VISIBLE : GONE);
    }
}
