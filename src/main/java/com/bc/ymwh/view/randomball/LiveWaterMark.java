/*
 * A watermark that moves like a ball but draws two centered lines of text at its center: a fixed
 * notice and the account id read from SettingsManager at construction. BallItem's constructor
 * calls the overridden getColor, so the paint becomes translucent white.
 */
package com.bc.ymwh.view.randomball;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.dalberex.ssds.common.manager.SettingsManager;

public class LiveWaterMark extends BallItem {
    private long accountId;
    private String watermarkText;
    private String accountText;

    public LiveWaterMark(int width, int height, Resources resources) {
        super(width, height, resources);
        accountId = SettingsManager.getAccountId();
        watermarkText = "示例文化版权所有";
        accountText = "-----用户ID：" + accountId + "-----";
    }

    @Override
    public void draw(Canvas canvas) {
        // Both lines share one paint, so each text size is set again before its drawText call.
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(watermarkText, center.x, center.y - 25, paint);
        paint.setTextSize(30);
        canvas.drawText(accountText, center.x, center.y + 15, paint);
    }

    @Override
    public int getColor() {
        return Color.parseColor("#55ffffff");
    }
}
