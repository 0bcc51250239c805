/*
 * Shows rule text passed in by the caller, rendered as HTML in a single TextView.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

public class PartnerAwardRuleActivity extends MainBaseActivity {

    /**
     * The caller supplies the rule content, stored under the same key that onCreate reads.
     */
    public static Intent actionView(Context context, String ruleContent) {
        Intent intent = new Intent(context, PartnerAwardRuleActivity.class);
        intent.putExtra("ruleContent", ruleContent);
        return intent;
    }

    private TextView ruleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_award_rule);
        String ruleContent = getIntent().getStringExtra("ruleContent");
        ruleView = findViewById(R.id.tvCommissionRule);
        // The text is parsed as HTML, so tags in the rule content change how it is displayed.
        ruleView.setText(Html.fromHtml(ruleContent));
    }


}
