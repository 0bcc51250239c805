/*
 * Draws an animated overlay on a translucent SurfaceView that sits above other windows. It shows
 * an optional full-frame face bitmap, two pairs of gapped dashed arcs, two full dashed rings and a
 * tongue picture spinning at the ring centre. The constructor builds the paints and loads the
 * tongue picture, and onMeasure derives the centre and every ring rectangle from the view width.
 * surfaceCreated then starts a thread whose run loop renders a frame about every 50 ms until
 * running is cleared. Each draw helper both rotates the canvas and advances its own angle field,
 * so those angles are per-frame animation state touched only by the render thread.
 */
package com.dalberex.ssds.ui.ds.ui.tongue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;

/**
 * Registers itself as the holder callback and is its own Runnable, so the animation starts as soon
 * as the surface exists, with no call from outside.
 */
public class TongueAnalysisView extends SurfaceView
    implements SurfaceHolder.Callback, Runnable {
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
   * These defaults stay in force unless onMeasure gets an EXACTLY spec; with AT_MOST or
   * UNSPECIFIED the view measures 400 by 400 px whatever the parent offers.
   */
  private int viewWidth = 400;    // 默认宽度
  private int viewHeight = 400;    // 默认高度

  /**
   * 中心点
   */
  private Point center;
  /**
   * 弧线外框
   */
  private RectF outerBounds, middleBounds, innerBounds, smallBounds;

  private Paint outerArcPaint, middleArcPaint, innerArcPaint, dashedArcPaint;
  /**
   * With a 360 degree sweep the start angle only moves where the dash pattern begins on the full
   * rings; destroyView sets it to 0.
   */
  private int arcStartAngle = 105;
  private int arcSweepAngle = 360;
  /**
   * Decreasing angles run from 360 toward 0 and jump back to 360, while increasing ones run from 0
   * to 360 and reset to 0, so neighbouring rings turn in opposite directions.
   */
  private float outerAngle = 360;    // 外部弧当前旋转角度
  private float innerAngle = 0.0f;    // 内部弧当前旋转角度
  private float dashedAngle = 360;    // 虚线框当前旋转角度
  private float tongueAngle = 0.0f;    // 舌苔图片当前旋转角度
  /**
   * Degrees per frame; at the roughly 20 frames per second set by run, 1.0 gives one turn in about
   * 18 s, 1.5 in about 12 s and 2.5 in about 7.2 s.
   */
  private float outerSpeed = 1.0f;    // 外部弧旋转速度，旋转角/帧
  private float innerSpeed = 1.5f;    // 内部弧旋转速度，旋转角/帧
  private float dashedSpeed = 2.5f;    // 内部虚线框旋转速度
  private float tongueSpeed = 1.5f;    // 舌苔图片旋转速度

  // 舌苔画笔
  private Paint bitmapPaint;
  /**
   * Top-left drawing position of the tongue picture, set in onMeasure so the picture's middle
   * lands on center.
   */
  private float bitmapX;
  private float bitmapY;
  private Bitmap tongueBitmap;
  private Bitmap faceAnalysisBitmap;
  /**
   * Assigned only at the end of initView, which is why the constructor calls loadTongueBitmap
   * after initView.
   */
  private Resources resources;

  /**
   * 弧线图如果比舌苔图大出的尺寸
   */
  private int ringPadding;
  /**
   * 内圈半径
   */
  private int innerRadius;


  /**
   * 基准半径
   */
  private int baseRadius;
  /**
   * 弧线(粗线)宽度
   */
  private float thickStroke;
  /**
   * 弧线(细线)宽度
   */
  private float thinStroke;

  public TongueAnalysisView(Context context) {
    this(context, null);
  }

  public TongueAnalysisView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TongueAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Order matters: initView sets resources, which loadTongueBitmap needs, and onMeasure later
    // reads the loaded bitmap's width and height.
    initView(context);
    loadTongueBitmap();
  }

  /**
   * Draws the face picture unscaled at the view's top-left, beneath every ring. It does nothing
   * until setFaceAnalysisBitmap supplies a picture, and nothing again after destroyView clears it.
   */
  private void drawFaceBitmap(Canvas canvas) {
    synchronized (this) {
      if (faceAnalysisBitmap == null) {
        return;
      }
      canvas.save();
      canvas.drawBitmap(faceAnalysisBitmap, 0, 0, bitmapPaint);
      canvas.restore();
    }
  }

  /**
   * 绘制舌苔图片;
   *
   * @param canvas canvas
   */
  private void drawTongueBitmap(Canvas canvas) {
    canvas.save();
    // The rotation uses the angle left from the previous frame and only then advances it, so the
    // first frame draws at 0 degrees and the second at 1.5.
    canvas.rotate(tongueAngle, center.x, center.y);
    tongueAngle = tongueAngle + tongueSpeed;
    if (tongueAngle >= 360) {
      tongueAngle = 0;
    }
    // 绘制舌苔图片;
    canvas.drawBitmap(tongueBitmap, bitmapX, bitmapY, bitmapPaint);
    canvas.restore();
  }

  /**
   * 绘制所有元素;
   *
   * @param canvas canvas
   */
  private void drawAll(Canvas canvas) {
    // Call order sets the stacking: face picture at the bottom, then the gapped arc pairs, the
    // inner ring, the dashed ring, and the tongue picture on top. Each helper saves and restores
    // around its own rotation, so one ring's turn does not carry into the next.
    canvas.save();
    drawFaceBitmap(canvas);
    drawOuterArcs(canvas);
    drawInnerArc(canvas);
    drawDashedArc(canvas);
    drawTongueBitmap(canvas);
    canvas.restore();
  }

  /**
   * 绘制旋转外圈虚线；
   *
   * @param canvas canvas
   */
  private void drawOuterArcs(Canvas canvas) {
    canvas.save();
    canvas.rotate(outerAngle, center.x, center.y);
    // Counting down turns these arcs the opposite way from the inner ring and the tongue picture,
    // whose angles count up.
    outerAngle = outerAngle - outerSpeed;
    if (outerAngle <= 0) {
      outerAngle = 360;
    }

    // Each of the two radii gets two 135 degree arcs, from -45 to 90 and from 135 to 270, leaving
    // two opposite 45 degree gaps that make the rotation visible.
    canvas.drawArc(outerBounds, -45, 135, false, outerArcPaint);
    canvas.drawArc(middleBounds, -45, 135, false, middleArcPaint);
    canvas.drawArc(middleBounds, 135, 135, false, middleArcPaint);
    canvas.drawArc(outerBounds, 135, 135, false, outerArcPaint);
    canvas.restore();
  }

  /**
   * 绘制旋转虚线框；
   *
   * @param canvas canvas
   */
  private void drawDashedArc(Canvas canvas) {
    canvas.save();
    canvas.rotate(dashedAngle, center.x, center.y);
    dashedAngle = dashedAngle - dashedSpeed;
    if (dashedAngle <= 0) {
      dashedAngle = 360;
    }
    // smallBounds is the innermost ring here (radius w3 from onMeasure), drawn as a full circle
    // with the thick 50/50 dash.
    canvas.drawArc(smallBounds, arcStartAngle, arcSweepAngle, false, dashedArcPaint);
    canvas.restore();
  }

  private void renderFrame() {
    try {
      // lockCanvas gives null when the surface is not ready, and then nothing is drawn or posted.
      // An exception during drawing is only printed, and the finally block still posts the canvas
      // so the surface is not left locked.
      canvas = holder.lockCanvas();
      if (canvas != null) {
        // The surface is translucent, so without this clear each frame's rotated arcs would pile
        // on top of the previous frame's. The colour fill that follows gives the whole view a
        // uniform backdrop under the drawings.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);//清除画布;
        canvas.drawColor(getResources().getColor(R.color.transparent_black));//设置透明;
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

  /**
   * 绘制旋转内圈虚线
   *
   * @param canvas canvas
   */
  private void drawInnerArc(Canvas canvas) {
    canvas.save();
    canvas.rotate(innerAngle, center.x, center.y);
    innerAngle = innerAngle + innerSpeed;
    if (innerAngle >= 360) {
      innerAngle = 0;
    }
    // Full circle of radius innerRadius, stroked with the thick 50/50 dash.
    canvas.drawArc(innerBounds, arcStartAngle, arcSweepAngle, false, innerArcPaint);
    canvas.restore();
  }

  private void loadTongueBitmap() {
    // Decoded once, at construction; onMeasure relies on it being present when it centres the
    // picture.
    tongueBitmap = BitmapFactory.decodeResource(resources, R.drawable.common_icon_tongue_picture);
  }

  /***
   * 初始化画笔
   */
  private void initView(Context context) {
    holder = getHolder();
    // The translucent format and the z-order calls put this surface above the window, and let what
    // lies below show through the transparent parts.
    holder.setFormat(PixelFormat.TRANSLUCENT);
    holder.addCallback(this);
    setZOrderMediaOverlay(true);
    setZOrderOnTop(true);
    setFocusable(true);
    setKeepScreenOn(true);

    // The dp sizes are converted to pixels once. baseRadius is the margin kept between the view
    // edge and the inner ring, because innerRadius is half the width minus it.
    baseRadius = (int) (AndroidUtils.dp2px(context, 80));
    thickStroke = AndroidUtils.dp2px(context, 5);    // 虚线框宽度
    thinStroke = AndroidUtils.dp2px(context, 1);    // 外部细线宽度
    ringPadding = (int) (AndroidUtils.dp2px(context, 15));

    // Dash intervals are in pixels: 10 on and 10 off for the thin gapped pairs, 50 on and 50 off
    // for the thick full rings. Phase 1 shifts each pattern by one pixel.
    DashPathEffect dashPathObject1 = new DashPathEffect(new float[]{10f, 10f}, 1f);    // 虚线格式
    DashPathEffect dashPathObject2 = new DashPathEffect(new float[]{50f, 50f}, 1f);    // 虚线格式

    outerArcPaint = new Paint();
    outerArcPaint.setAntiAlias(true);    // 抗锯齿
    outerArcPaint.setColor(getResources().getColor(R.color.white_circle_arc));    // 颜色
    outerArcPaint.setStyle(Paint.Style.STROKE);    //描边
    outerArcPaint.setStrokeWidth(thinStroke);    // 宽度
    outerArcPaint.setStrokeCap(Paint.Cap.ROUND);    // 线条两头
    outerArcPaint.setPathEffect(dashPathObject1);    // 设置虚线

    middleArcPaint = new Paint();
    middleArcPaint.setAntiAlias(true);    // 抗锯齿
    middleArcPaint.setColor(getResources().getColor(R.color.white));    // 颜色
    middleArcPaint.setStyle(Paint.Style.STROKE);    //描边
    middleArcPaint.setStrokeWidth(thinStroke);    // 宽度
    middleArcPaint.setStrokeCap(Paint.Cap.ROUND);    // 线条两头
    middleArcPaint.setPathEffect(dashPathObject1);    // 设置虚线

    innerArcPaint = new Paint();
    innerArcPaint.setAntiAlias(true);    // 抗锯齿
    innerArcPaint.setColor(getResources().getColor(R.color.white_circle_arc));    // 颜色
    innerArcPaint.setStyle(Paint.Style.STROKE);    //描边
    innerArcPaint.setStrokeWidth(thickStroke);    // 宽度
    innerArcPaint.setStrokeCap(Paint.Cap.ROUND);    // 线条两头
    innerArcPaint.setPathEffect(dashPathObject2);    // 设置虚线

    dashedArcPaint = new Paint();
    dashedArcPaint.setAntiAlias(true);    // 抗锯齿
    dashedArcPaint.setColor(getResources()
        .getColor(R.color.transparent_white_circle_arc));    // 颜色
    dashedArcPaint.setStyle(Paint.Style.STROKE);    //描边
    dashedArcPaint.setStrokeWidth(thickStroke);    // 宽度
    dashedArcPaint.setStrokeCap(Paint.Cap.ROUND);    // 线条两头
    dashedArcPaint.setPathEffect(dashPathObject2);    // 设置虚线

    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setColor(getResources().getColor(R.color.white));
    bitmapPaint.setStrokeCap(Paint.Cap.ROUND); // 线条两头

    center = new Point();    // 弧形中心点
    outerBounds = new RectF();    // 外部虚线弧
    middleBounds = new RectF();    // 中部虚线弧
    innerBounds = new RectF();    // 内部虚线弧
    smallBounds = new RectF();    // 最内部虚线弧

    resources = getResources();
  }

  /**
   * Stops the render loop and recycles the face bitmap. The tongue bitmap is kept, and a later
   * surfaceCreated would start the loop again.
   */
  public void destroyView() {
    arcStartAngle = 0;
    running = false;
    synchronized (this) {
      if (faceAnalysisBitmap != null) {
        faceAnalysisBitmap.recycle();
        faceAnalysisBitmap = null;
      }
    }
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

    // Circles are centred horizontally and at one third of the height, and every radius comes from
    // the width alone.
    center.x = viewWidth / 2;    // 中心点x轴
    center.y = viewHeight / 3;    // 中心点y轴

    innerRadius = viewWidth / 2 - baseRadius;
    // Worked example with viewWidth 1080, baseRadius 240 px, ringPadding 45 px and thickStroke 15
    // px: innerRadius is 300, the dashed ring (w3) is 255, the middle pair (w2) is 345, and the
    // outer pair is 345 plus 3 dp. Each rectangle is widened by half the thick stroke, e.g. inner
    // left = 540 - 300 - 7.5.
    int w = (int) ((viewWidth / 2 - baseRadius + ringPadding) + AndroidUtils
        .dp2px(getContext(), 3));

    // 位置可以根据ringPadding(外圆和里圆之间的间距)等参数调整;
    outerBounds.left = center.x - w - thickStroke / 2;
    outerBounds.top = center.y - w - thickStroke / 2;
    outerBounds.right = center.x + w + thickStroke / 2;
    outerBounds.bottom = center.y + w + thickStroke / 2;

    int w2 = center.x - baseRadius + ringPadding;
    middleBounds.left = center.x - w2 - thickStroke / 2;
    middleBounds.top = center.y - w2 - thickStroke / 2;
    middleBounds.right = center.x + w2 + thickStroke / 2;
    middleBounds.bottom = center.y + w2 + thickStroke / 2;

    innerBounds.left = center.x - innerRadius - thickStroke / 2;
    innerBounds.top = center.y - innerRadius - thickStroke / 2;
    innerBounds.right = center.x + innerRadius + thickStroke / 2;
    innerBounds.bottom = center.y + innerRadius + thickStroke / 2;

    int w3 = center.x - baseRadius - ringPadding;
    smallBounds.left = center.x - w3 - thickStroke / 2;
    smallBounds.top = center.y - w3 - thickStroke / 2;
    smallBounds.right = center.x + w3 + thickStroke / 2;
    smallBounds.bottom = center.y + w3 + thickStroke / 2;

    // 计算舌苔图片起始点
    int bWidth = tongueBitmap.getWidth() / 2;
    int bHeight = tongueBitmap.getHeight() / 2;
    // Half the picture size is subtracted from the centre; a 200 by 160 picture with center (540,
    // 640) starts at (440, 560).
    bitmapX = center.x - bWidth;
    bitmapY = center.y - bHeight;
  }

  /***
   * 用线程不断绘图
   */
  @Override
  public void run() {
    // Frames are paced to at least 50 ms: a frame that takes 12 ms is followed by a 38 ms sleep,
    // and one that takes 60 ms is followed by none. An interrupt only cuts the sleep short; the
    // loop goes on while running is true.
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

  /**
   * Keeps the caller's reference, and destroyView later recycles that same bitmap.
   */
  public void setFaceAnalysisBitmap(Bitmap bitmap) {
    faceAnalysisBitmap = bitmap;
  }

  @Override
  public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
    // Each surface creation starts a fresh render thread. surfaceDestroyed clears the flag and
    // waits for the previous thread to end.
    running = true;
    renderThread = new Thread(this);
    renderThread.start();
  }

  /**
   * Nothing is recomputed here; the ring geometry is set only in onMeasure.
   */
  @Override
  public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width,
      int height) {

  }

  @Override
  public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
    running = false;
    try {
      renderThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

}
