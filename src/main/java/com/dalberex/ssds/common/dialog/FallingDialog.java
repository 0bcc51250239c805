/*
 * Plays a full-screen animation of falling items and places prize and end-of-round notices over
 * it. The constructor inflates the layout, loads the falling items into an adapter, and links
 * close buttons and a dismiss listener. Because of that, the setters can be called before show.
 * show starts the falling, and showEndTip stops it and shows the end notice.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.fallingview.FallingAdapter;
import com.dalberex.ssds.common.widget.fallingview.FallingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从天而降的公用弹窗
 */
public class FallingDialog extends Dialog{

    private View contentView;
    private FallingView fallingView;
    private FallingAdapter fallingAdapter;
    private TextView countDownText;    //倒计时文本
    private RelativeLayout prizeTipLayout,endTipLayout;  //提示布局
    private TextView prizeLabel,tipText;   //提示文本

    public FallingDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        // Views are set up in the constructor rather than in onCreate, so setFallingCallBack and
        // the text setters work before show.
        initViews();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews(){

        contentView = View.inflate(getContext(), R.layout.common_falling_pop, null);

        setContentView(contentView);

        fallingView = findViewById(R.id.falling_view);
        countDownText = findViewById(R.id.tv_count_down);
        prizeTipLayout = findViewById(R.id.rl_prize_tip);
        prizeLabel = findViewById(R.id.tv_prize_label);
        endTipLayout = findViewById(R.id.rl_end_tip);

        // Closing the prize notice only hides it; the falling keeps going.
        findViewById(R.id.iv_prize_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prizeTipLayout.setVisibility(View.GONE);
            }
        });

        // Closing the end notice dismisses the whole dialog, and the dismiss listener below then
        // hides the notice.
        findViewById(R.id.iv_end_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        loadItems();

        // Hides the end notice on every dismiss, so showing the dialog again does not open with it
        // still visible.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideTip();
            }
        });
    }

    /**
     * 添加掉落的元素，这里以红包为例
     * */
    private void loadItems(){
        // Each falling element is inflated from the red-packet item layout.
        fallingAdapter = new FallingAdapter(R.layout.common_item_redpack);
        fallingView.setAdapter(fallingAdapter);
        List<Integer> list = new ArrayList<>();
        // The data is the integers 0 to 299, one entry per item given to the adapter.
        for (int i = 0; i <300; i++) {
            list.add(i);
        }
        fallingAdapter.setData(list);
    }

    public void hideTip(){
        endTipLayout.setVisibility(View.GONE);
    }

    /**
     * 设置倒计时
     * */
    public void setCountDownText(String count){
        countDownText.setText(count);
    }

    /**
     * 设置点击掉落元素的回调
     * */
    public void setFallingCallBack(FallingView.IFallingAdapter.FallingCallBack fallingCallBack){
        // The adapter is created in the constructor, so it is never null here.
        fallingAdapter.setFallingCallBack(fallingCallBack);
    }

    @Override
    public void show() {
        super.show();
        fallingView.startFalling();
    }

    public void showEndTip(){
        endTipLayout.setVisibility(View.VISIBLE);
        fallingView.stopFalling();
    }

    public void showPrizeTip(String content){
        // The given content is added after a fixed congratulations prefix.
        prizeLabel.setText("恭喜您获得" + content);
        prizeTipLayout.setVisibility(View.VISIBLE);
    }
}
