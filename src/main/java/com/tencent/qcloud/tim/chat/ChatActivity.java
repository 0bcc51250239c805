/*
 * Hosts one IM conversation: puts a ChatFragment, built from the intent's extras ("CHAT_INFO"
 * required), into the empty_view container. Without a ChatInfo there is nothing to show, so the
 * screen closes. A new intent replaces the fragment.
 */
package com.tencent.qcloud.tim.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.xiaozhibo.R;

public class ChatActivity extends IMBaseActivity {

    /** NEW_TASK, because callers may start it from the application context. */
    public static Intent actionView(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || bundle.getSerializable("CHAT_INFO") == null) {
            finish();
            return;
        }
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
