/*
 * Shows a reveal animation on a translucent SurfaceView. While animating, a transparent circle
 * grows from the centre each frame, and three dashed rings plus a gapped outer pair rotate outside
 * it. When animating is switched off, the rings freeze and a full-frame face bitmap is drawn
 * instead. readAttributes reads the tip text, colour and size from XML before initView builds the
 * paints that use them, and onMeasure sizes every ring from the width. surfaceCreated starts a
 * render loop paced to 50 ms, and issPauseAnimation and setFaceBitmap change state that the render
 * thread reads on its next frame.
 */
package com.dalberex.ssds.ui.ds.ui.tongue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;

public class TongueFaceView extends SurfaceView
    implements SurfaceHolder.Callback, Runnable {
  /**
   * 动画标志位
   */
  private boolean animating = true;
  /**
   * 显示动画标志位
   */
  private volatile boolean running;
  /**
   * Thread started by the latest surfaceCreated.
   */
  private Thread renderThread;
  /**
   * 控制SurfaceView
   */
  private SurfaceHolder holder;
  /**
   * 画布
   */
  private Canvas canvas = null;

  /**
   * 中心点
   */
  private Point center;
  /**
   * 半径
   */
  private int baseRadius;

  /**
   * These defaults are kept unless onMeasure receives an EXACTLY spec for that dimension.
   */
  private int viewWidth = 400;    // 默认宽度
  private int viewHeight = 400;    // 默认高度

  /**
   * Reused every frame for the reveal circle, and reset before each new circle so circles from
   * earlier frames do not pile up.
   */
  private Path clipPath;
  /**
   * Kept only while animating is false, because drawFaceBitmap sets it to null on every animating
   * frame. Switch animation off with issPauseAnimation(false) before calling setFaceBitmap, or the
   * bitmap is dropped.
   */
  private Bitmap faceBitmap = null;
  /**
   * Grows by 20 px per animating frame and then stays at maxRadius. Nothing shown lowers it, so
   * turning animation back on does not restart the reveal.
   */
  private float revealRadius = 0.0f;
  /**
   * Half the width minus baseRadius: both the radius of the inner ring and the upper limit of the
   * reveal circle.
   */
  private int maxRadius;

  /**
   * 弧线外框
   */
  private RectF outerBounds, middleBounds, smallBounds, innerBounds;
  /**
   * 弧线粗细
   */
  private float thickStroke;
  private float thinStroke;

  private int ringPadding;

  /**
   * A 360 degree sweep draws full circles, so the start angle only sets where the dash pattern
   * begins.
   */
  private int arcStartAngle = 105;
  private int arcSweepAngle = 360;
  /**
   * The outer and inner angles count down and the middle one counts up, so neighbouring rings turn
   * in opposite directions.
   */
  private float outerAngle = 360;    // 外部弧当前旋转角度
  private float middleAngle = 0.0f;    // 中间弧当前旋转角度
  private float innerAngle = 360;    // 内部虚线框当前旋转角度
  private float outerSpeed = 1.0f;    // 外部弧旋转速度，旋转角/帧
  private float middleSpeed = 1.5f;    // 中间弧旋转速度，旋转角/帧
  private float innerSpeed = 2.5f;    // 内部虚线框旋转速度

  /**
   * 画笔
   */
  private Paint outerArcPaint, middleArcPaint, smallArcPaint, innerArcPaint;
  private Paint bitmapPaint;
  private Paint textPaint; // tips 文字
  /**
   * Set to a transparent fill in initView. drawDebugRect switches it to a green stroke, and that
   * change carries into the rectangle drawTipText draws afterwards.
   */
  private Paint debugPaint;

  /**
   * tips文字
   */
  private String tipText;
  /**
   * Read from XML with white and 12 dp as defaults. Only initView copies them into textPaint, so
   * changing them later has no effect on drawing.
   */
  private int tipTextColor;
  private int tipTextSize;

  public TongueFaceView(Context context) {
    this(context, null);
  }

  public TongueFaceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TongueFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // readAttributes must run first, because initView copies tipTextColor and tipTextSize into
    // textPaint.
    readAttributes(context, attrs);
    initView(context);
  }

  /**
   * The clip is set first, so everything after it this frame, including the clear inside
   * drawFaceBitmap, is confined to the area outside the reveal circle. The final restore removes
   * the clip before the next frame.
   */
  private void drawAll(Canvas canvas) {
    canvas.save();
    clipRevealCircle(canvas);
    drawFaceBitmap(canvas);
    drawOuterArcs(canvas);
    drawMiddleArc(canvas);
    drawInnerArc(canvas);
    canvas.restore();
  }

  /**
   * 绘制旋转外圈虚线；
   *
   * @param canvas canvas
   */
  private void drawOuterArcs(Canvas canvas) {
    canvas.save();
    // When animating is false the canvas is not rotated, so the rings draw at 0 degrees. The
    // stored angle is kept, and rotation resumes from it once animating is true again.
    if (animating) {
      canvas.rotate(outerAngle, center.x, center.y);
      outerAngle = outerAngle - outerSpeed;
      if (outerAngle <= 0) {
        outerAngle = 360;
      }
    }
    // Two 135 degree arcs per radius, from -45 to 90 and from 135 to 270, leaving two opposite 45
    // degree gaps.
    canvas.drawArc(outerBounds, -45, 135, false, outerArcPaint);
    canvas.drawArc(middleBounds, -45, 135, false, middleArcPaint);
    canvas.drawArc(middleBounds, 135, 135, false, middleArcPaint);
    canvas.drawArc(outerBounds, 135, 135, false, outerArcPaint);
    canvas.restore();
  }

  /**
   * 根据动画状态清除或绘制 bitmap；
   *
   * @param canvas canvas
   */
  private synchronized void drawFaceBitmap(Canvas canvas) {
    // During animation this clears whatever lies outside the reveal circle, since drawAll has
    // already clipped the canvas, and it drops any face bitmap.
    if (animating) {
      canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      faceBitmap = null;
    } else {
      if (faceBitmap == null) {
        return;
      }
      canvas.save();
      // Drawn unscaled at the top-left with no clip, because clipRevealCircle does nothing when
      // animating is false.
      canvas.drawBitmap(faceBitmap, 0, 0, bitmapPaint);
      canvas.restore();
    }
  }

  /**
   * 动画状态下绘制逐渐扩大的圆形镂空遮罩；
   *
   * @param canvas canvas
   */
  private void clipRevealCircle(Canvas canvas) {
    if (animating) {
      // With viewWidth 1080 and baseRadius 180 px, maxRadius is 360, so the circle reaches full
      // size after 18 frames, about 0.9 s at the 50 ms pace.
      revealRadius += 20f;
      if (revealRadius > maxRadius) {
        revealRadius = maxRadius;
      }
      clipPath.reset();
      clipPath.addCircle(center.x, center.y, revealRadius, Path.Direction.CW);
      // Sets the anti-alias and bitmap-filter flags on every paint used on this canvas.
      canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
      // DIFFERENCE removes the circle from the drawable area, so the rest of this frame's drawing
      // appears only outside it and the circle stays see-through. The rectangle clip then
      // intersects that area with the view bounds.
      canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
      canvas.clipRect(0, 0, viewWidth, viewHeight);
      canvas.drawColor(getResources().getColor(R.color.transparent));
    }
  }

  // 用于调试方块位置
  private void drawDebugRect(Canvas canvas) {
    // The square is centred horizontally: viewWidth - 2 * baseRadius equals 2 * maxRadius, so left
    // is baseRadius + maxRadius / 3 and the side is 4/3 of maxRadius. Its top is center.x plus
    // half the side. For width 1080 and baseRadius 180: left 300, side 480, top 780.
    int left = baseRadius + (viewWidth - 2 * baseRadius) / 6;
    int size = 2 * (viewWidth - 2 * baseRadius) / 3;
    int top = center.x + size / 2;
    Rect rect = new Rect(left, top, left + size, top + size);
    debugPaint.setColor(Color.GREEN);
    debugPaint.setStyle(Paint.Style.STROKE);
    canvas.drawRect(rect, debugPaint);
  }

  /**
   * 绘制旋转中圈虚线；
   *
   * @param canvas canvas
   */
  private void drawMiddleArc(Canvas canvas) {
    canvas.save();
    if (animating) {
      canvas.rotate(middleAngle, center.x, center.y);
      middleAngle = middleAngle + middleSpeed;
      if (middleAngle >= 360) {
        middleAngle = 0;
      }
    }
    // smallBounds, at radius maxRadius + ringPadding, is the thick ring just outside the fully
    // grown reveal circle; the thin pair lies further out.
    canvas.drawArc(smallBounds, arcStartAngle, arcSweepAngle, false, smallArcPaint);
    canvas.restore();
  }

  /**
   * 绘制旋转内圈虚线
   *
   * @param canvas canvas
   */
  private void drawInnerArc(Canvas canvas) {
    canvas.save();
    if (animating) {
      // This ring sits at maxRadius. Once revealRadius reaches maxRadius during animation, the
      // clip hides the half of its stroke that lies inside that circle.
      canvas.rotate(innerAngle, center.x, center.y);
      innerAngle = innerAngle - innerSpeed;
      if (innerAngle <= 0) {
        innerAngle = 360;
      }
    }
    canvas.drawArc(innerBounds, arcStartAngle, arcSweepAngle, false, innerArcPaint);
    canvas.restore();
  }

  /**
   * 绘制tips标识文字
   *
   * @param canvas canvas
   */
  private void drawTipText(Canvas canvas) {
    // The banner spans the inner circle's diameter, starts at its top edge and is a quarter as
    // tall as it is wide. Example: width 1080, baseRadius 180 and center.y 960 give the rectangle
    // (180, 600) to (900, 780), filled with debugPaint before the text.
    int left = baseRadius;
    int size = (viewWidth - 2 * baseRadius);
    int top = center.y - maxRadius;
    Rect rect = new Rect(left, top, left + size, top + size / 4);
    canvas.drawRect(rect, debugPaint);
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    float fontHeight = fontMetrics.bottom - fontMetrics.top;
    // textPaint's CENTER alignment centres the text horizontally. The baseline sits a quarter of
    // the font height below the rectangle's middle, which places the glyphs roughly in the middle
    // vertically.
    float textBaseline = rect.centerY() + fontHeight / 4.0f;
    canvas.drawText(tipText, rect.centerX(), textBaseline, textPaint);
  }

  private void renderFrame() {
    try {
      // A null canvas means the surface is not ready: that frame is skipped and nothing is posted.
      // Drawing exceptions are printed, and the canvas is still posted in finally.
      canvas = holder.lockCanvas();
      if (canvas != null) {
        // Only a clear here, with no backdrop colour, so undrawn areas stay fully transparent.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);        //清除画布;
        drawAll(canvas);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (canvas != null) {
        holder.unlockCanvasAndPost(canvas);
      }
    }
  }

  private void readAttributes(Context context, AttributeSet attr) {
    TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.TongueFaceView);
    tipText = arr.getString(R.styleable.TongueFaceView_tip_text);
    tipTextColor = arr.getColor(R.styleable.TongueFaceView_tip_text_color, Color.WHITE);
    // The size is taken in whole pixels, and the 12 dp default is truncated to an int the same
    // way.
    tipTextSize = arr.getDimensionPixelSize(R.styleable.TongueFaceView_tip_text_size, (int) AndroidUtils.dp2px(context, 12));
    arr.recycle();
  }

  /***
   * 初始化画笔
   */
  private void initView(Context context) {
    holder = getHolder();
    holder.addCallback(this);
    holder.setFormat(PixelFormat.TRANSLUCENT);
    setZOrderOnTop(true);
    setZOrderMediaOverlay(true);
    setFocusable(true);
    setKeepScreenOn(true);

    // baseRadius is 60 dp here, against 80 dp in the analysis view, so these rings come out larger
    // for the same width.
    baseRadius = (int) (AndroidUtils.dp2px(context, 60));
    thickStroke = AndroidUtils.dp2px(context, 5);
    thinStroke = AndroidUtils.dp2px(context, 1);
    ringPadding = (int) AndroidUtils.dp2px(context, 15);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);// 抗锯齿
    textPaint.setStyle(Paint.Style.FILL);// 画笔实心
    textPaint.setStrokeWidth(8);// 画笔宽度
    textPaint.setColor(tipTextColor);
    textPaint.setTextSize(tipTextSize);
    textPaint.setTextAlign(Paint.Align.CENTER);

    debugPaint = new Paint();
    debugPaint.setAntiAlias(true);
    debugPaint.setColor(getResources().getColor(R.color.transparent));
    debugPaint.setStyle(Paint.Style.FILL);

    // Dash intervals in pixels: 10/10 for the thin outer pair, 50/50 for the thick rings.
    DashPathEffect dashPathObject1 = new DashPathEffect(new float[]{10f, 10f}, 1f);    // 虚线格式
    DashPathEffect dashPathObject2 = new DashPathEffect(new float[]{50f, 50f}, 1f);    // 虚线格式

    outerArcPaint = new Paint();
    outerArcPaint.setAntiAlias(true);                                // 抗锯齿
    outerArcPaint.setColor(getResources().getColor(R.color.white_circle_arc));    // 颜色
    outerArcPaint.setStyle(Paint.Style.STROKE);                        //描边
    outerArcPaint.setStrokeWidth(thinStroke);                        // 宽度
    outerArcPaint.setStrokeCap(Paint.Cap.ROUND);                    // 线条两头
    outerArcPaint.setPathEffect(dashPathObject1);                    // 设置虚线

    middleArcPaint = new Paint();
    middleArcPaint.setAntiAlias(true);                                // 抗锯齿
    middleArcPaint.setColor(getResources().getColor(R.color.white));                // 颜色
    middleArcPaint.setStyle(Paint.Style.STROKE);                        //描边
    middleArcPaint.setStrokeWidth(thinStroke);                        // 宽度
    middleArcPaint.setStrokeCap(Paint.Cap.ROUND);                    // 线条两头
    middleArcPaint.setPathEffect(dashPathObject1);                    // 设置虚线

    smallArcPaint = new Paint();
    smallArcPaint.setAntiAlias(true);                                // 抗锯齿
    smallArcPaint.setColor(getResources().getColor(R.color.white_circle_arc));    // 颜色
    smallArcPaint.setStyle(Paint.Style.STROKE);                        //描边
    smallArcPaint.setStrokeWidth(thickStroke);                        // 宽度
    smallArcPaint.setStrokeCap(Paint.Cap.ROUND);                    // 线条两头
    smallArcPaint.setPathEffect(dashPathObject2);                    // 设置虚线

    innerArcPaint = new Paint();
    innerArcPaint.setAntiAlias(true);                                // 抗锯齿
    innerArcPaint.setColor(getResources().getColor(R.color.transparent_white_circle_arc));    // 颜色
    innerArcPaint.setStyle(Paint.Style.STROKE);                        //描边
    innerArcPaint.setStrokeWidth(thickStroke);                        // 宽度
    innerArcPaint.setStrokeCap(Paint.Cap.ROUND);                    // 线条两头
    innerArcPaint.setPathEffect(dashPathObject2);                    // 设置虚线

    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setColor(getResources().getColor(R.color.white));
    bitmapPaint.setStrokeCap(Paint.Cap.ROUND);

    clipPath = new Path();
    center = new Point();    // 弧形中心点
    outerBounds = new RectF();    // 外部虚线弧
    middleBounds = new RectF();    // 中部虚线弧
    smallBounds = new RectF();    // 内部虚线弧
    innerBounds = new RectF();    // 最内部虚线弧
  }

  /**
   * Stops the render loop and recycles the bitmap given to setFaceBitmap, so the caller must not
   * keep using it.
   */
  public synchronized void destroyView() {
    running = false;
    if (faceBitmap != null) {
      faceBitmap.recycle();
      faceBitmap = null;
    }
  }

  /**
   * 设置动画状态；
   *
   * @param pause 状态位
   */
  public void issPauseAnimation(boolean pause) {
    // The argument is stored directly as animating. true runs the reveal and rotation and discards
    // the face bitmap; false freezes the rings and shows the face bitmap. The render thread picks
    // up the change on its next frame.
    animating = pause;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    if (widthSpecMode == MeasureSpec.EXACTLY) {
      viewWidth = widthSpecSize;    // 宽度使用上级规定
    }

    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
    if (heightSpecMode == MeasureSpec.EXACTLY) {
      viewHeight = heightSpecSize;    // 高度使用上级规定
    }
    setMeasuredDimension(viewWidth, viewHeight);    // 保存控件的宽度和高度;

    center.x = viewWidth / 2;    // 中心点x轴
    // The centre is the middle of the view, and all radii come from the width. Example with width
    // 1080, baseRadius 180 and ringPadding 45: maxRadius 360, small ring 405, middle 450, outer
    // 450 plus 3 dp. Each rectangle then grows by half the thick stroke.
    center.y = viewHeight / 2;    // 中心点y轴

    maxRadius = viewWidth / 2 - baseRadius;
    int w = (int) ((viewWidth / 2 - baseRadius + ringPadding * 2) + AndroidUtils.dp2px(getContext(), 3));
    outerBounds.left = center.x - w - thickStroke / 2;
    outerBounds.top = center.y - w - thickStroke / 2;
    outerBounds.right = center.x + w + thickStroke / 2;
    outerBounds.bottom = center.y + w + thickStroke / 2;

    int w2 = center.x - baseRadius + ringPadding * 2;
    middleBounds.left = center.x - w2 - thickStroke / 2;
    middleBounds.top = center.y - w2 - thickStroke / 2;
    middleBounds.right = center.x + w2 + thickStroke / 2;
    middleBounds.bottom = center.y + w2 + thickStroke / 2;

    int w3 = center.x - baseRadius + ringPadding;
    smallBounds.left = center.x - w3 - thickStroke / 2;
    smallBounds.top = center.y - w3 - thickStroke / 2;
    smallBounds.right = center.x + w3 + thickStroke / 2;
    smallBounds.bottom = center.y + w3 + thickStroke / 2;

    innerBounds.left = center.x - maxRadius - thickStroke / 2;
    innerBounds.top = center.y - maxRadius - thickStroke / 2;
    innerBounds.right = center.x + maxRadius + thickStroke / 2;
    innerBounds.bottom = center.y + maxRadius + thickStroke / 2;
  }

  /***
   * 用线程不断绘图
   */
  @Override
  public void run() {
    // Frames take at least 50 ms: render time is measured and only the remainder is slept, so a
    // slow frame is followed by no sleep at all.
    while (running) {
      long startTime = System.currentTimeMillis();
      renderFrame();
      long diffTime = System.currentTimeMillis() - startTime;
      if (diffTime < 50) {
        try {
          Thread.sleep(50 - diffTime);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void setFaceBitmap(Bitmap bitmap) {
    // Only takes effect while animating is false; otherwise the next frame sets this field back to
    // null.
    faceBitmap = bitmap;
  }

  @Override
  public void surfaceCreated(@NonNull SurfaceHolder holder) {
    running = true;
    // Each surface creation starts a new render thread; surfaceDestroyed clears the flag and
    // waits for the old thread to end.
    renderThread = new Thread(this);
    renderThread.start();
  }

  @Override
  public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    running = false;
    try {
      renderThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public void updateTipsInfo(String info) {
    // Only stores the string, which drawTipText reads when it draws. textPaint keeps the colour
    // and size read from XML.
    tipText = info;
  }
}
