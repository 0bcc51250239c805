/*
 * Transparent popup that outside touches cannot dismiss, holding a FallingView fed by an adapter
 * of 300 items built from R.layout.common_item_redpack. Showing the popup starts the falling
 * animation; showEndTip() stops it and reveals the end tip, whose close button dismisses the whole
 * popup. The prize tip shows a message and has its own close button that only hides it. Dismissal
 * hides the end tip, so the next show starts without it.
 */
package com.dalberex.ssds.common.popupWindow;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.fallingview.FallingAdapter;
import com.dalberex.ssds.common.widget.fallingview.FallingView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FallingPopupWindow extends BasePopupWindow  {

    private RelativeLayout endTipLayout;
    private TextView tipText;
    private FallingAdapter adapter;
    private boolean started = false;
    private TextView countDownText;
    private FallingView fallingView;

    private RelativeLayout prizeTipLayout;
    private TextView prizeLabel;

    public FallingPopupWindow(Context context) {
        super(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        setAllowDismissWhenTouchOutside(false);
        fallingView = findViewById(R.id.falling_view);

        countDownText = findViewById(R.id.tv_count_down);
        prizeTipLayout = findViewById(R.id.rl_prize_tip);
        prizeLabel = findViewById(R.id.tv_prize_label);
        endTipLayout = findViewById(R.id.rl_end_tip);
        // Closing the prize tip only hides it, and the falling view keeps running.
        findViewById(R.id.iv_prize_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prizeTipLayout.setVisibility(View.GONE);
            }
        });

        // Closing the end tip dismisses the whole popup, which also hides the tip again through
        // onDismiss().
        findViewById(R.id.iv_end_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FallingPopupWindow.this.dismiss();
            }
        });

        setupAdapter();
    }

    private void setupAdapter(){
        adapter = new FallingAdapter(R.layout.common_item_redpack);
        fallingView.setAdapter(adapter);
        List<Integer> datas = new ArrayList<>();
        // The adapter data are just the integers 0 to 299, giving 300 falling items.
        for (int i = 0;i <300; i++){
            datas.add(i);
        }

        adapter.setData(datas);

    }



    @Override
    public void onDismiss() {
        super.onDismiss();
        hideTip();
    }

    public void hideTip(){
        endTipLayout.setVisibility(View.GONE);
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Falling starts only after the base class has shown the window.
        fallingView.startFalling();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.common_falling_pop);
    }

    public void setCountDownText(String text){
        countDownText.setText(text);
    }

    public void showEndTip(){
        endTipLayout.setVisibility(View.VISIBLE);
        fallingView.stopFalling();
    }

    /**
     * The adapter exists from construction onward, so this can be called any time after the
     * constructor.
     */
    public void setFallingCallBack(FallingView.IFallingAdapter.FallingCallBack callBack){
        adapter.setFallingCallBack(callBack);
    }

    public void showPrizeTip(String prize){
        // Example: showPrizeTip("X") sets the label to "恭喜您获得X".
        this.prizeLabel.setText("恭喜您获得" + prize);
        prizeTipLayout.setVisibility(View.VISIBLE);

    }
}
