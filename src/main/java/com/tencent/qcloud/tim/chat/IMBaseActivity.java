/*
 * Base of the IM screens (chat, Q&A chat, customer service, store guidance): an AppCompat activity
 * that keeps the screen's soft input from covering the chat's input bar.
 */
package com.tencent.qcloud.tim.chat;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class IMBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
