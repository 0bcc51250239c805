/*
 * A ball that moves in a straight line inside a width-by-height area and turns back at its edges.
 * The constructor sets a paint color from getColor, a radius of 50 and a speed of 5 per step on
 * both axes. Each move adds the velocity to the center, then bounceOffWalls checks the next step
 * against the borders. draw paints the circle, and collide tests overlap with another ball.
 */
package com.bc.ymwh.view.randomball;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Random;

public class BallItem extends BaseItem {
    public Paint paint;
    // 球体的显示属性
    private int radius;
    public PointF center;

    // 球体的运动属性（控制球的移动）
    private float vx; // 球在X方向的速率
    private float vy; // 球在Y方向的速率
    /**
     * This field is set before the constructor body runs, so initPaint can call getColor during
     * construction.
     */
    private Random random = new Random();

    public BallItem(int width, int height, Resources resources) {
        super(width, height, resources);
        initPaint();
        initState();
    }

    /**
     * 处理球体与网格边框的撞击
     */
    private void bounceOffWalls(BallItem item) {
        if (item.getCenter().x + item.getRadius() + item.getVx() >= this.width - 1) {
            item.getCenter().x = item.getCenter().x - 5;
            item.setVx(item.getVx() * -1);

        }
//		When the x < 0 modify the x
        if (item.getCenter().x + item.getVx() - item.getRadius() <= 1) {
            item.getCenter().x = item.getCenter().x + 5;
            item.setVx(item.getVx() * -1);
        }
//		When the Y > height modify the Y
        if (item.getCenter().y + item.getRadius() + item.getVy() >= this.height - 1) {
            item.getCenter().y = item.getCenter().y - 5;
            item.setVy(item.getVy() * -1);
        }
//		When the Y < 0 modify the Y
        if (item.getCenter().y + item.getVy() - item.getRadius() <= 1) {
            item.getCenter().y = item.getCenter().y + 5;
            item.setVy(item.getVy() * -1);
        }

    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getColor());
    }

    /**
     * 初始化每个球体的大小和位置
     */
    private void initState() {
        radius = 50;
        // The ball starts at the bottom-right corner; the radius is added only when a dimension is
        // smaller than the radius.
        center = new PointF(this.width, this.height);
        if (center.x - radius < 0) {
            center.x += radius;
        }
        if (center.y - radius < 0) {
            center.y += radius;
        }
        vx = 5;
        vy = 5;
    }

    /**
     * Two stationary balls never collide. Example of a hit: centers 60 apart on x and 80 apart on
     * y give a squared distance of 10000, which equals (50+50)², so this returns true.
     */
    public boolean collide(BallItem item) {
        if (this.getVx() == 0f && item.getVx() == 0f && this.getVy() == 0f && item.getVy() == 0f) {
            return false;
        }
        // 两球心距离的平方不大于半径之和的平方即为碰撞
        if ((Math.pow((this.center.x - item.center.x), 2) + Math.pow((this.center.y - item.center.y), 2)
                <= Math.pow((this.radius + item.getRadius()), 2))) {
            return true;
        }
        return false;

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    public PointF getCenter() {
        return center;
    }

    public int getColor() {
        // Adds full alpha to a random RGB value below 0xffffff, so the color is always opaque.
        return random.nextInt(0xffffff) + 0xff000000;
    }

    public int getRadius() {
        return radius;
    }

    public float getVx() {
        return vx;
    }

    public float getVy() {
        return vy;
    }

    @Override
    public void move() {
        if (vx != 0 || vy != 0) {
            center.x += vx;
            center.y += vy;
        }
        setCenter(this.center);
        bounceOffWalls(this);
    }

    public void setCenter(PointF pointF) {
        this.center = pointF;
    }

    public void setCenter(float x, float y) {
        this.center.x = x;
        this.center.y = y;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setVx(float vx) {
        this.vx = vx;
    }

    public void setVy(float vy) {
        this.vy = vy;
    }
}
