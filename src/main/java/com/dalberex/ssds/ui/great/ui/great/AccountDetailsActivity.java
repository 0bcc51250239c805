/*
 * Screen that inflates the account-details layout and looks up its avatar, name, amount, service
 * type, question, payment type, order time and order number views. It binds no data to them.
 * actionView builds a plain Intent with no extras. Umeng page timing is reported in the matching
 * onPause and onResume pair.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AccountDetailsActivity extends GreatBaseActivity {
    private ImageView avatar;
    private TextView greatName;
    private TextView consumeAmount;
    private TextView serviceType;
    private TextView question;
    private TextView payType;
    private TextView orderTime;
    private TextView orderNum;
    private TextView toolbarTitle;
    private ImageView toolbarFunc;
    private Toolbar toolbar;


    public static Intent actionView(Context context) {
        return new Intent(context, AccountDetailsActivity.class);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, every lookup would return null.
     */
    private void initView() {
        toolbarTitle = findViewById(R.id.appToolbarTitle);
        toolbarFunc = findViewById(R.id.appToolbarFunc);
        toolbar = findViewById(R.id.appToolbar);
        avatar = findViewById(R.id.ivAvatar);
        greatName = findViewById(R.id.tvGreatName);
        consumeAmount = findViewById(R.id.tvConsumeAmount);
        serviceType = findViewById(R.id.tvServiceType);
        question = findViewById(R.id.tvQuestion);
        payType = findViewById(R.id.tvPayType);
        orderTime = findViewById(R.id.tvOrderTime);
        orderNum = findViewById(R.id.tvOrderNum);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_activity_account_details);
        initView();


    }

    /**
     * Reports the pause to MobclickAgent; it pairs with the onResume call below so Umeng can time
     * this page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
