/*
 * Shows a bar of four text buttons for a market order and forwards clicks to a callback. The
 * constructor inflates the layout and registers this view as the listener for all four buttons.
 * setMarketOrder stores the order and recomputes visibility, so it must come before anything that
 * reads marketOrder. Visibility depends on status and groupStatus. Only the more button is
 * forwarded to BarClickCallBack.
 */
package com.dalberex.ssds.ui.ds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.ui.ds.R;

public class OrderActionBar extends ConstraintLayout implements View.OnClickListener {

    private BarClickCallBack barClickCallBack;
    private TextView rightText;
    private TextView middleText;
    private TextView leftText;
    private TextView moreText;

    private Context context;
    private MarketOrder marketOrder;
    private final int ACTION_TYPE_0 = 0;
    private final int ACTION_TYPE_1 = 1;
    private final int ACTION_TYPE_2 = 2;
    private final int ACTION_TYPE_3 = 3;
    private final int ACTION_TYPE_4 = 4;

    private final int STATE_TYPE_0 = 0;
    private final int STATE_TYPE_1 = 1;
    private final int STATE_TYPE_2 = 2;
    private final int STATE_TYPE_3 = 3;
    private final int STATE_TYPE_4 = 4;

    public interface BarClickCallBack {
        void onClickMore(View view);
    }

    public OrderActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_order_action_bar, this, true);
        rightText = findViewById(R.id.tv_right);
        middleText = findViewById(R.id.tv_middle);
        leftText = findViewById(R.id.tv_left);
        moreText = findViewById(R.id.tv_more);
        rightText.setOnClickListener(this);
        middleText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        moreText.setOnClickListener(this);
    }


    private void updateRightVisibility() {
        rightText.setVisibility(computeRightVisibility());
        // Reads marketOrder without a null check, so a null order passed to setMarketOrder fails
        // here.
        if (marketOrder.status == 2) {
            if (marketOrder.groupStatus == 1) {

            }
        }
    }

    /**
     * Example: status 2 with groupStatus 0, 2 or 3 hides the right button, while any other
     * combination leaves it visible.
     */
    private int computeRightVisibility() {
        if (marketOrder.status == 2) {
            if (marketOrder.groupStatus == 0 || marketOrder.groupStatus == 3 || marketOrder.groupStatus == 2) {
                return GONE;
            }
        }
        return VISIBLE;
    }

    private void refreshButtons() {
        int visibletype = VISIBLE;
        // Hides the whole bar for status 2 with groupStatus 0 or 3. With groupStatus 2 the bar
        // stays visible and only the right button is hidden.
        if (marketOrder.status == 2) {
            if (marketOrder.groupStatus == 0 || marketOrder.groupStatus == 3) {
                visibletype = GONE;
            }
        }
        setVisibility(visibletype);
        updateRightVisibility();
        updateMiddleButton();
        updateLeftButton();
        updateMoreButton();
    }

    private void updateMiddleButton() {

    }

    private void updateLeftButton() {

    }

    private void updateMoreButton() {

    }

    @Override
    public void onClick(View view) {
        // With no callback registered, every button click is ignored.
        if (barClickCallBack == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_right) {

        } else if (id == R.id.tv_middle) {

        } else if (id == R.id.tv_left) {

        } else if (id == R.id.tv_more) {
            barClickCallBack.onClickMore(view);
        }
    }

    public void setCallBack(BarClickCallBack barClickCallBack) {
        this.barClickCallBack = barClickCallBack;
    }

    public void setMarketOrder(MarketOrder marketOrder) {
        this.marketOrder = marketOrder;
        refreshButtons();
    }

}
