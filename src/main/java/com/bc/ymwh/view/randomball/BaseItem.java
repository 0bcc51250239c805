/*
 * Something that moves inside a width-by-height area and draws itself: BallView calls move then
 * draw on every frame. updateWidthHeight changes the area when the view is resized.
 */
package com.bc.ymwh.view.randomball;

import android.content.res.Resources;
import android.graphics.Canvas;

public abstract class BaseItem {
    protected int width;
    protected int height;
    protected Resources resources;

    public BaseItem(int width, int height, Resources resources) {
        this.width = width;
        this.height = height;
        this.resources = resources;
    }

    public abstract void draw(Canvas canvas);

    public abstract void move();

    public void updateWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
