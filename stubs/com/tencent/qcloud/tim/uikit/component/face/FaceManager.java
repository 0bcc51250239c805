/* Stand-in for Tencent TUIKit: emoji rendering. Emoji codes are shown as their text. */
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content == null ? "" : content);
    }
}
