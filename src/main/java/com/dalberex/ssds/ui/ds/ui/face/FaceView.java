/*
 * Plays a stepped measurement animation over a face photo. setData takes the bitmap and the parsed
 * FaceData, derives the image-to-view scale, and copies sub-objects into fields. onDraw redraws
 * the photo and uses the stage counter to call one stage method per frame, then calls invalidate
 * while drawing is true, so frames follow one another without end. Each stage method advances its
 * own progress counter, sleeps to set the pace, and increments stage when its counter reaches a
 * threshold: contour points, three-part lines, five-eye lines, zygoma and mandible widths, golden
 * triangle and jaw, zoomed brow and eye, then nose and mouth. onMeasure must run before setData,
 * because scale and the photo rectangle come from the measured width.
 */
package com.dalberex.ssds.ui.ds.ui.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.model.face.DataValue;
import com.dalberex.ssds.ui.ds.data.model.face.Face;
import com.dalberex.ssds.ui.ds.data.model.face.FaceData;
import com.dalberex.ssds.ui.ds.data.model.face.FaceRect;
import com.dalberex.ssds.ui.ds.data.model.face.FiveEye;
import com.dalberex.ssds.ui.ds.data.model.face.Point;
import com.dalberex.ssds.ui.ds.data.model.face.ThreePart;
import com.dalberex.ssds.ui.ds.event.UpdateFaceResultViewEvent;
import com.dalberex.ssds.ui.ds.event.UpdateFaceTextEvent;
import com.dalberex.ssds.ui.ds.util.Utils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * All animation state lives in mutable instance fields, read and written by onDraw and the stage
 * methods on each frame. The public progress counters and offsets are each advanced by one stage
 * method. quarterHeight is the exception: it is written by onMeasure, then by drawThreePartLines,
 * and is read as a sizing unit by several later stages.
 */
public class FaceView extends View {
    /**
     * Copied from faceData.five_eyes by loadFiveEyes and read only by drawEyeStage and its two
     * helpers. Its coordinates are bitmap pixels, and they are multiplied by scale only at draw
     * time.
     */
    private FiveEye fiveEyes;
    private FaceRect faceRect;
    private Face face;
    private ThreePart threeParts;
    private Paint linePaint;
    private Paint textPaint;
    private Bitmap faceBitmap;
    /**
     * Destination rectangle for the photo. It starts at the view origin, is as wide as the view,
     * and keeps the bitmap's aspect ratio (set in setData).
     */
    private RectF faceRectF;
    /**
     * Ratio of view width to bitmap width. Every model coordinate is multiplied by it, so a 720 px
     * wide bitmap in a 1080 px view gives 1.5, and a point at x = 100 lands at 150.
     */
    private float scale;
    /**
     * Flat list of every landmark point that loadPointList found, in bitmap coordinates.
     * drawContourPoints samples random entries from it.
     */
    private ArrayList<Point> pointList;
    /**
     * Counts frames drawn by drawContourPoints. Stage 1 ends on the frame where this equals 4, so
     * that stage lasts five frames.
     */
    public int pointStepCount;
    /**
     * Block size for sampling contour points: one random index is picked from each block of 27
     * list positions.
     */
    private int pointInterval = 27;
    private Context context;
    /**
     * Current animation stage, 1 to 8, which selects the branch of the switch in onDraw. The shown
     * code only ever increments it.
     */
    private int stage = 1;
    /**
     * Compared with stage so that each stage's UpdateFaceTextEvent is posted only once. The event
     * fires only when stage is exactly one ahead of this value.
     */
    private int lastStage = 0;//上次执行的阶段
    /**
     * While true, each onDraw schedules the next frame with invalidate. It becomes false at stage
     * 8 or through setIsDraw.
     */
    public boolean drawing = true;
    /**
     * Frame counter for drawEye. From 0 to 40 it drives the zoom, above 50 it reveals the
     * outlines, above 70 it shows measurements, and once it passes 100 the stage advances.
     */
    public int zygomaProgress = 0;
    private int height;
    /**
     * Set to width / 4 by onMeasure. drawThreePartLines then overwrites it every frame with its
     * growing half line length, and the value it leaves behind sizes the arrowheads and offsets of
     * later stages.
     */
    private float quarterHeight;
    private int width;
    private long lastTimeMillis;
    /**
     * Milliseconds that drawEye sleeps at the end of each frame. It starts at 20 and becomes 15
     * once the outline tracing begins.
     */
    public int lineWidthStep = 20;
    /**
     * Zoom factor that drawEye applies. The initial 0.1 is replaced on the first frame by a value
     * that grows from 1.0 toward 2.0.
     */
    public float scaleFactor = 0.1f;
    /**
     * Frame counter for drawGoldenRriangle. It drives the alpha fade-in and the lengths of the
     * sliding jaw lines; the stage ends at 95.
     */
    public int goldenProgress = 0;
    /**
     * Counts frames in which drawContourPoints reused the saved random indices; the saved list is
     * cleared when this reaches 5.
     */
    public int lunKuoRound;
    /**
     * Reset to 0 when drawMouth finishes and then incremented once more, so after stage 7 it holds
     * 1.
     */
    public int mouthProgress = 0; //鼻子，嘴 动画进度
    public int mouthAlpha = 255;
    /**
     * Frame counter for drawEyeAndJaw_Width. It grows jawOffset up to frame 44, fixes the lower
     * line's length after 30, shows the dashed annotations after 40, and increments stage from 50
     * on.
     */
    public int jawProgress = 0;
    /**
     * Half length, in view pixels, of the growing lines in drawEyeAndJaw_Width.
     */
    public float jawOffset = 0;
    /**
     * Alpha applied to textPaint for the zygoma and mandible labels.
     */
    public int zygomaAlpha = 255;
    /**
     * Frame counter for drawZygomaAndMandible. Stage 4 ends at 50.
     */
    public int mandibleProgress = 0;
    /**
     * Half length, in view pixels, of the horizontal zygoma and mandible lines. It stops growing
     * after frame 44.
     */
    public float mandibleOffset = 0;
    /**
     * Base alpha for the five-eye vertical lines. The dashed guides and label arrows use the much
     * fainter value derived from it in drawEyeStage.
     */
    public int eyeAlpha = 255;
    public int eyeProgress = 0;
    /**
     * Half length of the five-eye vertical lines above the baseline. Below the baseline they
     * extend 50 px further.
     */
    public float eyeOffset = 0;
    /**
     * Alpha for the three-part lines. drawThreePartLines restores linePaint to 255 when the stage
     * ends.
     */
    public int threePartAlpha = 255;
    /**
     * Frame counter for drawThreePartLines. It drives the growing quarterHeight, the delayed text
     * event at 21 and the stage end at 60.
     */
    public int threePartProgress = 0;
    /**
     * Indices into pointList that drawContourPoints has chosen. When the list is empty, new
     * indices are picked and saved here; otherwise the saved ones are redrawn.
     */
    private ArrayList<Integer> randomIndexList = new ArrayList<>();
    /**
     * Parsed analysis result passed to setData. The later stages read it directly, while initData
     * copies parts of it into fields for the first four stages.
     */
    private FaceData faceData;


    /**
     * Creates two white paints. linePaint is used for lines and for filled arrow triangles, and
     * textPaint is centre-aligned. The stage methods change both paints freely, and only
     * resetPaint restores linePaint.
     */
    public FaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        // With FILL style, drawLine still draws using the 3 px stroke width, while closed paths
        // such as the arrow triangles come out filled.
        linePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // Centre alignment means that every x passed to drawText with textPaint is the middle of
        // the label, not its left edge.
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Divides by 10 and keeps one decimal, so 63.0 becomes "6.3cm". String.format uses the default
     * locale, so some locales print a comma as the decimal separator.
     */
    private String formatCm(double number) {
        return String.format("%.1f", number / 10) + "cm";
    }

    /**
     * Stage 4. It grows horizontal lines outward from the zygoma and mandible centres. After frame
     * 40 it adds dashed end ticks, inward arrows and labels for both widths, and after frame 50 it
     * pauses and moves on.
     */
    private void drawZygomaAndMandible(Canvas canvas) {
        // Returning early skips the progress increment, so onDraw stays in stage 4 and repeats
        // this check on every frame while face is null.
        if (face == null) {
            return;
        }
        float zygomaStartPointX = Float.parseFloat(face.zygoma_start_point.x + "") * scale;
        float zygomaStartPointY = Float.parseFloat(face.zygoma_start_point.y + "") * scale;
        float zygomaEndPointX = Float.parseFloat(face.zygoma_end_point.x + "") * scale;
        float zygomaEndPointY = Float.parseFloat(face.zygoma_end_point.y + "") * scale;
        float eyebrowLeftPointX = Float.parseFloat(threeParts.up_part.start_point.x + "");
        float eyebrowLeftPointY = Float.parseFloat(threeParts.up_part.start_point.y + "");
        // Half of the scaled face rect width plus 50 px. For example, width 400 at scale 1.5 gives
        // 350.
        float maxLength = faceRect.width * scale / 2 + 50;
        // Grows by maxLength / 50 per frame and stops after frame 44, so the line halves end at
        // 44/50 of maxLength, which is 308 px in the example above.
        if (mandibleProgress < 45) {
            mandibleOffset = maxLength / 50 * mandibleProgress;
        }
        //颧骨起点
        PointF zygomaStartPoint = new PointF();
        zygomaStartPoint.x = zygomaStartPointX;
        zygomaStartPoint.y = zygomaStartPointY;
        //颧骨终点
        PointF zygomaEndPoint = new PointF();
        zygomaEndPoint.x = zygomaEndPointX;
        zygomaEndPoint.y = zygomaEndPointY;
        // The zygoma line is centred on the point that Utils.getMiddlePoint returns for the two
        // zygoma ends, and drawn at that point's y.
        PointF zygomaMiddlePoint = Utils.getMiddlePoint(zygomaStartPoint, zygomaEndPoint);
        // Clears any dash effect left by the previous frame or stage, so the growing lines are
        // solid.
        linePaint.setPathEffect(null);
        canvas.drawLine(zygomaMiddlePoint.x - mandibleOffset, zygomaMiddlePoint.y, zygomaMiddlePoint.x + mandibleOffset, zygomaMiddlePoint.y, linePaint);

        //下颌角坐标
        float mandibleStartPointX = Float.parseFloat(face.mandible_start_point.x + "") * scale;
        float mandibleStartPointY = Float.parseFloat(face.mandible_start_point.y + "") * scale;
        float mandibleEndPointX = Float.parseFloat(face.mandible_end_point.x + "") * scale;
        float mandibleEndPointY = Float.parseFloat(face.mandible_end_point.y + "") * scale;
        //下颌角起点
        PointF mandibleStartPoint = new PointF();
        mandibleStartPoint.x = mandibleStartPointX;
        mandibleStartPoint.y = mandibleStartPointY;
        //下颌角终点
        PointF mandibleEndPoint = new PointF();
        mandibleEndPoint.x = mandibleEndPointX;
        mandibleEndPoint.y = mandibleEndPointY;
        PointF mandibleMiddlePoint = Utils.getMiddlePoint(mandibleStartPoint, mandibleEndPoint);
        //下颌角 - 横线
        canvas.drawLine(mandibleMiddlePoint.x - mandibleOffset, mandibleStartPointY, mandibleMiddlePoint.x + mandibleOffset, mandibleStartPointY, linePaint);
        // Annotations appear only after frame 40, when the lines are nearly at full length.
        // Everything inside this block is drawn with a dashed linePaint.
        if (mandibleProgress > 40) {
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            // The zygoma ticks run from 50 * scale above to 10 * scale below zygomaEndPointY, at
            // both zygoma x positions. Both ticks use the same y, so they are level.
            canvas.drawLine(zygomaEndPointX, zygomaEndPointY - 50 * scale, zygomaEndPointX, zygomaEndPointY + 10 * scale, linePaint);
            canvas.drawLine(zygomaStartPointX, zygomaEndPointY - 50 * scale, zygomaStartPointX, zygomaEndPointY + 10 * scale, linePaint);
            // The mandible ticks run the opposite way, from 10 * scale above to 50 * scale below
            // the mandible line, so that its annotation sits below it.
            canvas.drawLine(mandibleStartPointX, mandibleStartPointY - 10 * scale, mandibleStartPointX, mandibleStartPointY + 50 * scale, linePaint);
            canvas.drawLine(mandibleEndPointX, mandibleStartPointY - 10 * scale, mandibleEndPointX, mandibleStartPointY + 50 * scale, linePaint);
            // Arrows are placed at dashY + 1.9 * quarterHeight / 5. With this dashY, the arrow row
            // sits about 0.29 quarterHeight above the zygoma line; for a quarterHeight of 300 that
            // is about 86 px.
            float dashY = zygomaEndPointY - quarterHeight / 3 * 2;
            Path rightArrowPath = new Path();
            // A triangle whose base is quarterHeight / 20 to the right of the zygoma end and spans
            // 1.8 to 2.0 fifths of quarterHeight vertically. Its tip lies on zygomaEndPointX, so
            // the arrow points at that end.
            rightArrowPath.moveTo(zygomaEndPointX + (quarterHeight / 20), dashY + quarterHeight / 5 * 1.8f);
            rightArrowPath.lineTo(zygomaEndPointX + (quarterHeight / 20), dashY + quarterHeight / 5 * 2);
            rightArrowPath.lineTo(zygomaEndPointX, dashY + quarterHeight / 5 * 1.9f);
            rightArrowPath.close();
            canvas.drawPath(rightArrowPath, linePaint);
            Path leftArrowPath = new Path();
            leftArrowPath.moveTo(zygomaStartPointX - (quarterHeight / 20), dashY + quarterHeight / 5 * 1.8f);
            leftArrowPath.lineTo(zygomaStartPointX - (quarterHeight / 20), dashY + quarterHeight / 5 * 2);
            leftArrowPath.lineTo(zygomaStartPointX, dashY + quarterHeight / 5 * 1.9f);
            leftArrowPath.close();
            canvas.drawPath(leftArrowPath, linePaint);
            // The two dashed segments cover only the outer quarter of the span on each side,
            // between arrowhead and quarter point, leaving the middle half clear for the centred
            // label.
            canvas.drawLine(zygomaEndPointX + (quarterHeight / 20), dashY + quarterHeight / 5 * 1.9f, zygomaEndPointX + ((zygomaStartPointX - zygomaEndPointX) / 4), dashY + quarterHeight / 5 * 1.9f, linePaint);
            canvas.drawLine(zygomaStartPointX - ((zygomaStartPointX - zygomaEndPointX) / 4), dashY + quarterHeight / 5 * 1.9f, zygomaStartPointX - (quarterHeight / 20), dashY + quarterHeight / 5 * 1.9f, linePaint);
            textPaint.setAlpha(zygomaAlpha);
            textPaint.setTextSize(22);
            // The label and value are centred halfway between the two zygoma x positions and
            // placed 40 and 30 scaled px above the zygoma line.
            canvas.drawText("颧弓宽度", zygomaEndPointX + ((zygomaStartPointX - zygomaEndPointX) / 2), zygomaEndPointY - 40 * scale, textPaint);
            textPaint.setTextSize(20);
            canvas.drawText(formatCm(face.zygoma_length), zygomaEndPointX + ((zygomaStartPointX - zygomaEndPointX) / 2), zygomaEndPointY - 30 * scale, textPaint);

            Path mandibleLeftArrowPath = new Path();
            mandibleLeftArrowPath.moveTo(mandibleStartPointX + (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 1.8f);
            mandibleLeftArrowPath.lineTo(mandibleStartPointX + (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 2);
            mandibleLeftArrowPath.lineTo(mandibleStartPointX, mandibleStartPointY + quarterHeight / 5 * 1.9f);
            mandibleLeftArrowPath.close();
            canvas.drawPath(mandibleLeftArrowPath, linePaint);
            // This arrow and the two dashed mandible segments below sit at mandibleStartPointY +
            // 1.9 * quarterHeight / 5, under the mandible line.
            Path mandibleRightArrowPath = new Path();
            mandibleRightArrowPath.moveTo(mandibleEndPointX - (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 1.8f);
            mandibleRightArrowPath.lineTo(mandibleEndPointX - (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 2);
            mandibleRightArrowPath.lineTo(mandibleEndPointX, mandibleStartPointY + quarterHeight / 5 * 1.9f);
            mandibleRightArrowPath.close();
            canvas.drawPath(mandibleRightArrowPath, linePaint);
            // As for the zygoma, the dashed segments fill only the outer quarters between the
            // mandible ends, leaving the centre for the label.
            canvas.drawLine(mandibleStartPointX + (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 1.9f, mandibleStartPointX + ((mandibleEndPointX - mandibleStartPointX) / 4), mandibleStartPointY + quarterHeight / 5 * 1.9f, linePaint);
            canvas.drawLine(mandibleEndPointX - ((mandibleEndPointX - mandibleStartPointX) / 4), mandibleStartPointY + quarterHeight / 5 * 1.9f, mandibleEndPointX - (quarterHeight / 20), mandibleStartPointY + quarterHeight / 5 * 1.9f, linePaint);
            textPaint.setAlpha(zygomaAlpha);
            textPaint.setTextSize(22);
            // The mandible labels sit about half a quarterHeight below the mandible line, minus a
            // small scaled gap between the title and the value.
            canvas.drawText("下颌角宽度", mandibleStartPointX + ((mandibleEndPointX - mandibleStartPointX) / 2), mandibleStartPointY + quarterHeight / 2 - 18 * scale, textPaint);
            textPaint.setTextSize(20);
            canvas.drawText(formatCm(face.mandible_length), mandibleStartPointX + ((mandibleEndPointX - mandibleStartPointX) / 2), mandibleStartPointY + quarterHeight / 2 - 8 * scale, textPaint);
        }
        // This sleep runs inside onDraw and sets the pace of the animation: roughly 20 ms plus
        // draw time per frame.
        SystemClock.sleep(20);
        // From frame 50 on, the method holds the last frame for a further second and advances the
        // stage. The counter is still incremented, and onDraw switches to stage 5 on the next
        // frame.
        if (mandibleProgress >= 50) {
            SystemClock.sleep(1000);
            stage++;
        }
        Log.e("tag", "****************");
        // The increment happens on every frame, including the one that advances the stage.
        mandibleProgress++;
    }

    //绘制5眼
    private void drawEyeStage(Canvas canvas) {
        // Stage 3: five-eye proportions. It draws vertical lines at each segment boundary, two
        // faint dashed horizontal guides and, after frame 40, arrow labels for every segment. Any
        // missing segment or non-positive eye width returns before the increment, so the stage
        // repeats this check on every frame.
        if (fiveEyes == null || fiveEyes.dashed_line_one == null || fiveEyes.dashed_line_two == null || fiveEyes.eye_one == null || fiveEyes.eye_two == null || fiveEyes.eye_three == null || fiveEyes.eye_four == null || fiveEyes.eye_five == null || fiveEyes.eyes_ratio == null || fiveEyes.righteye_width <= 0 || fiveEyes.lefteye_width <= 0) {
            return;
        }
        // Alpha and width are set on every frame, because earlier stages and the dashed guides
        // below leave other values on linePaint.
        linePaint.setAlpha(eyeAlpha);
        linePaint.setStrokeWidth(4);
        //眼睛起始点X
        float eyestartPointX = Float.parseFloat(fiveEyes.eye_one.start_point.x + "");
        //眼睛起始点Y
        float eyeStartPointY = Float.parseFloat(fiveEyes.eye_two.start_point.y + "");
        //眼睛终点X
        float eyeEndPointX = Float.parseFloat(fiveEyes.eye_five.end_point.x + "");
        //垂直线基准Y
        float eyeEndPointY = Float.parseFloat(fiveEyes.eye_one.start_point.y + "") + 20;
        // eyeEndPointY, computed just above, is eye_one's start y plus 20 bitmap px. All six
        // vertical lines are anchored to this one baseline, so they share the same top and bottom.
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(3);
        // eyeOffset grows by faceRect.height / 2 * scale / 40 per frame up to frame 34. For height
        // 500 at scale 1.5 that is 9.375 px per frame, ending at about 319 px. drawVerticalLine
        // then places one line at each segment's start x, and a sixth line at eye_five's end x
        // closes the last segment.
        if (eyeProgress < 35) {
            eyeOffset = (faceRect.height / 2.0F * scale / 40) * eyeProgress;
        }
        //左一垂直线
        drawVerticalLine(canvas, fiveEyes.eye_one, eyeEndPointY, eyeOffset);
        //左二垂直线
        drawVerticalLine(canvas, fiveEyes.eye_two, eyeEndPointY, eyeOffset);

        //中间垂直线
        drawVerticalLine(canvas, fiveEyes.eye_three, eyeEndPointY, eyeOffset);

        //右一垂直线
        drawVerticalLine(canvas, fiveEyes.eye_four, eyeEndPointY, eyeOffset);

        //右二垂直线
        drawVerticalLine(canvas, fiveEyes.eye_five, eyeEndPointY, eyeOffset);

        //右边最后一条垂直线
        canvas.drawLine(eyeEndPointX * scale, eyeEndPointY * scale - eyeOffset, eyeEndPointX * scale, eyeEndPointY * scale + eyeOffset + 50, linePaint);

        //上面虚线上点的坐标
        float dashedLine_one_x = Float.parseFloat(fiveEyes.dashed_line_one.x + "");
        float dashedLine_one_y = Float.parseFloat(fiveEyes.dashed_line_one.y + "");
        //下面虚线上点的坐标
        float dashedLine_two_x = Float.parseFloat(fiveEyes.dashed_line_two.x + "");
        float dashedLine_two_y = Float.parseFloat(fiveEyes.dashed_line_two.y + "");
        // The dash effect set here stays on linePaint for the horizontal guides and for the label
        // arrows drawn after frame 40. The next frame's setPathEffect(null) clears it.
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        // The division is integer division, so 255 / 40 = 6 and 6 * 7 = 42. The dashed guides are
        // therefore drawn much fainter than the verticals; the cap at 255 only applies once
        // eyeAlpha reaches 1480.
        int more = eyeAlpha / 40 * 7;
        if (more > 255) {
            more = 255;
        }
        // The two horizontal guides run at dashed_line_one y and dashed_line_two y, from 30 bitmap
        // px before the first vertical to 30 px past the last one. Only the y values of the dashed
        // points are used.
        linePaint.setAlpha(more);
        //第一条水平虚线
        canvas.drawLine((eyestartPointX - 30) * scale, dashedLine_one_y * scale, (eyeEndPointX + 30) * scale, dashedLine_one_y * scale, linePaint);
        //第二条水平虚线
        canvas.drawLine((eyestartPointX - 30) * scale, dashedLine_two_y * scale, (eyeEndPointX + 30) * scale, dashedLine_two_y * scale, linePaint);

        //底部标注
        if (eyeProgress > 40) {
            //顶部左箭头
            drawLabelWithVerticalLine(canvas, fiveEyes.eye_one, eyeEndPointY, "外眼角颧弓留白", 58, 120);
            //顶部右箭头
            drawLabelWithVerticalLine(canvas, fiveEyes.eye_five, eyeEndPointY, "外眼角颧弓留白", 58, 120);
            //左中箭头
            drawLabelWithVerticalLine(canvas, fiveEyes.eye_two, eyeEndPointY, "眼睛宽度", 5, 68);
            //右中箭头
            drawLabelWithVerticalLine(canvas, fiveEyes.eye_four, eyeEndPointY, "眼睛宽度", 5, 68);
            //中间箭头
            drawLabelWithVerticalLine(canvas, fiveEyes.eye_three, eyeEndPointY, "内眼睛间距", 40, 100);
        }
        // The sleep paces the frames. The counter stops at 60, and on that frame a further 100 ms
        // pause is added before stage advances.
        SystemClock.sleep(20);
        if (eyeProgress == 60) {
            SystemClock.sleep(100);
            stage++;
        }
        if (eyeProgress < 60) {
            eyeProgress++;
        }
    }

    // 轮廓点
    private void drawContourPoints(Canvas canvas) {
        // Stage 1: scatters small dots on randomly chosen landmark points. Each call chooses new
        // indices, draws dots with random radii, and holds the frame for 500 ms. After five calls
        // the stage advances.
        if (pointList == null || pointList.size() <= 0) {
            return;
        }
        Log.d("tag", ">>>>>>>> lunKuoPointList:" + pointList.size());
        // An empty list means new positions are chosen. The list is cleared again at the end of
        // each call, so the next frame chooses again.
        if (randomIndexList == null || randomIndexList.size() <= 0) {
            for (int i = 0; i < pointList.size(); i++) {
                // Only i values that are multiples of pointInterval start a sample: 0, 27, 54, and
                // so on. That gives one dot per 27-point block of the list.
                if (i % pointInterval != 0) {
                    continue;
                }
                // The index is picked from i to i + 27 inclusive. For i = 27 that is 27 to 54, so
                // neighbouring blocks can pick the same index.
                int index = new Random().nextInt(pointInterval + 1) + i;
                // Index 0 and anything at or beyond the list end are dropped, so the first block
                // can never show point 0, and the last block may produce no dot.
                if (index <= 0 || index >= pointList.size()) {
                    continue;
                }
                // The chosen index is recorded so that the else branch can redraw the same points
                // later.
                randomIndexList.add(index);
                Point point = pointList.get(index);
                // The radius is 0 to 9 view pixels and is not multiplied by scale, so dot size
                // does not depend on the photo's resolution.
                int radius = new Random().nextInt(10);
                canvas.drawCircle((float) point.x * scale, (float) point.y * scale, radius, linePaint);
            }
            Log.d("tag", ">>>>>****>>> lunKuoPointList:" + pointList.size());
        } else {
            // Redraws the saved indices with new random radii, so the dots stay in place and only
            // change size.
            for (Integer integer : randomIndexList) {
                Point point = pointList.get(integer);
                int radius = new Random().nextInt(10);
                canvas.drawCircle((float) point.x * scale, (float) point.y * scale, radius, linePaint);
                Log.d("tag", ">>>>2>>>> lunKuoPointList:" + pointList.size());
            }
            // After five such reuse frames the saved indices are cleared.
            lunKuoRound++;
            if (lunKuoRound == 5) {
                randomIndexList.clear();
            }
        }
        // The check happens before the increment, so stage 1 covers pointStepCount values 0 to 4:
        // five frames of about 500 ms each.
        if (pointStepCount == 4) {
            stage++;
        }
        // The 500 ms hold keeps each random set of dots visible before the next frame replaces it.
        SystemClock.sleep(500);
        // Clearing on every call means the next frame starts with an empty list and chooses new
        // dot positions.
        randomIndexList.clear();
        pointStepCount++;
        lastTimeMillis = System.currentTimeMillis();

    }

    //三庭
    private void drawThreePartLines(Canvas canvas) {
        // Stage 2: three-part face proportions. Horizontal lines grow outward at the section
        // boundaries, and each section gets a label, a value and a pair of arrowed dashed lines. A
        // missing section returns without advancing the counter.
        if (threeParts == null || threeParts.parts_ratio == null || threeParts.up_part == null || threeParts.center_part == null || threeParts.down_part == null) {
            return;
        }
        // Clears any dash left from the previous frame, so the boundary lines are solid.
        linePaint.setPathEffect(null);
        // onDraw does not post the text event for stage 2. This method posts it once
        // threePartProgress passes 20, which delays the caption. Setting lastStage makes it fire
        // only once.
        if (threePartProgress > 20 && stage == lastStage + 1) {
            int stage = this.stage;
            lastStage = stage;
            DsModel.model().postToUi(new UpdateFaceTextEvent(stage));
        }
        // threePartAlpha applies to every line and arrow of this stage; the alpha is restored to
        // 255 only on the final frame.
        linePaint.setAlpha(threePartAlpha);
        linePaint.setStrokeWidth(4);
        //上庭长度起点X
        float upPartStarPointX = Float.parseFloat(threeParts.up_part.start_point.x + "");
        //上庭长度起点Y
        float upPartStarPointY = Float.parseFloat(threeParts.up_part.start_point.y + "");
        //默认是按全部长度计算的
        float lineLength = faceRect.width * scale / 2 + 50;
        // quarterHeight is reused as the growing half length: lineLength / 40 per frame until
        // frame 38. For lineLength 350 that is 8.75 px per frame, ending at 332.5. This replaces
        // the width / 4 set by onMeasure, and the later stages use this final value.
        if (threePartProgress < 39) {
            quarterHeight = lineLength / 40 * threePartProgress;
        }
        //上庭起点横线
        canvas.drawLine(upPartStarPointX * scale - quarterHeight, upPartStarPointY * scale, upPartStarPointX * scale + quarterHeight, upPartStarPointY * scale, linePaint);
        //上庭长度终点X
        float upPartEndPointX = Float.parseFloat(threeParts.up_part.end_point.x + "");
        //上庭长度终点Y
        float upPartEndPointY = Float.parseFloat(threeParts.up_part.end_point.y + "");
        //上庭终点横线
        canvas.drawLine(upPartEndPointX * scale - quarterHeight, upPartEndPointY * scale, upPartEndPointX * scale + quarterHeight, upPartEndPointY * scale, linePaint);
        //中庭长度起点X
        float CenterPartStartPointX = Float.parseFloat(threeParts.center_part.start_point.x + "");
        //中庭长度起点Y
        float CenterPartStartPointY = Float.parseFloat(threeParts.center_part.start_point.y + "");
        //中庭长度终点X
        float CenterPartEndPointX = Float.parseFloat(threeParts.center_part.end_point.x + "");
        //中庭长度终点Y
        float CenterPartEndPointY = Float.parseFloat(threeParts.center_part.end_point.y + "");
        //中庭终点横线
        canvas.drawLine(CenterPartEndPointX * scale - quarterHeight, CenterPartEndPointY * scale, CenterPartEndPointX * scale + quarterHeight, CenterPartEndPointY * scale, linePaint);

        //下庭长度起点X
        float downPartStartPointX = Float.parseFloat(threeParts.down_part.start_point.x + "");
        //下庭长度起点Y
        float downPartStartPointY = Float.parseFloat(threeParts.down_part.start_point.y + "");
        //下庭长度终点X
        float downPartEndPointX = Float.parseFloat(threeParts.down_part.end_point.x + "");
        //下庭长度终点Y
        float downPartEndPointY = Float.parseFloat(threeParts.down_part.end_point.y + "");
        //下庭终点横线
        canvas.drawLine(downPartEndPointX * scale - (quarterHeight / 2), downPartEndPointY * scale, downPartEndPointX * scale + (quarterHeight / 2), downPartEndPointY * scale, linePaint);

        // A dashed vertical line at the centre section's end x joins all the sections. It runs
        // from half a quarterHeight above the top boundary to half a quarterHeight below the
        // bottom boundary.
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        // From here on, texts are drawn with linePaint, which is left-aligned by default, so each
        // label starts at its x. The text size set on linePaint remains there for later stages.
        canvas.drawLine(CenterPartEndPointX * scale, upPartStarPointY * scale - (quarterHeight / 2), CenterPartEndPointX * scale, downPartEndPointY * scale + (quarterHeight / 2), linePaint);
        //左边（上庭区域文字和箭头部分）
        linePaint.setTextSize(24);
        //上庭长度数值
        String upPartLength = (upPartEndPointY - upPartStarPointY) + "";
        //间隔距离
        float intervalToSide = (quarterHeight / 10);

        // Label x is start x + quarterHeight / 5. Its y is the midpoint between the upper
        // section's start and end y, computed from the length string parsed back to a float.
        canvas.drawText("上庭长度", upPartStarPointX * scale + quarterHeight / 5, (upPartStarPointY + (Float.parseFloat(upPartLength) / 2)) * scale, linePaint);
        linePaint.setTextSize(22);
        canvas.drawText(formatCm(threeParts.up_part.up_part_length), upPartStarPointX * scale + quarterHeight / 5, (upPartStarPointY + (Float.parseFloat(upPartLength) / 2)) * scale + intervalToSide
                , linePaint);

        //上庭长度 上面三角箭头
        Path upPartTrianglePath = new Path();
        // An upward arrow with its tip on the upper section's top boundary and its base
        // quarterHeight / 20 below. It spans 1.8 to 2.0 fifths of quarterHeight, so the arrow
        // column sits at 0.38 quarterHeight.
        upPartTrianglePath.moveTo(upPartStarPointX * scale + quarterHeight / 5 * 1.8f, upPartStarPointY * scale + quarterHeight / 20);
        upPartTrianglePath.lineTo(upPartStarPointX * scale + quarterHeight / 5 * 2, upPartStarPointY * scale + quarterHeight / 20);
        upPartTrianglePath.lineTo(upPartStarPointX * scale + quarterHeight / 5 * 1.9f, upPartStarPointY * scale);
        upPartTrianglePath.close();
        canvas.drawPath(upPartTrianglePath, linePaint);

        //上庭长度 上面垂直虚线
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        // The dashed line runs from the arrow base down to 10 px above the label baseline, leaving
        // room for the title.
        canvas.drawLine(upPartStarPointX * scale + quarterHeight / 5 * 1.9f, upPartStarPointY * scale + quarterHeight / 20, upPartStarPointX * scale + quarterHeight / 5 * 1.9f, (upPartStarPointY + (Float.parseFloat(upPartLength) / 2)) * scale - 10, linePaint);

        //上庭长度 下边三角箭头
        Path upPartTriangleDownPath = new Path();
        upPartTriangleDownPath.moveTo(upPartStarPointX * scale + quarterHeight / 5 * 1.8f, upPartEndPointY * scale - quarterHeight / 20);
        upPartTriangleDownPath.lineTo(upPartStarPointX * scale + quarterHeight / 5 * 2, upPartEndPointY * scale - quarterHeight / 20);
        upPartTriangleDownPath.lineTo(upPartStarPointX * scale + quarterHeight / 5 * 1.9f, upPartEndPointY * scale);
        upPartTriangleDownPath.close();
        canvas.drawPath(upPartTriangleDownPath, linePaint);

        //上庭长度 下面垂直虚线
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        // The second dashed line resumes below the value text (the label midpoint + intervalToSide
        // + 10) and stops at the base of the lower arrow. intervalToSide is quarterHeight / 10.
        canvas.drawLine(upPartStarPointX * scale + quarterHeight / 5 * 1.9f, (upPartStarPointY + (Float.parseFloat(upPartLength) / 2)) * scale + intervalToSide + 10, upPartStarPointX * scale + quarterHeight / 5 * 1.9f, upPartEndPointY * scale - (quarterHeight / 20), linePaint);

        // 线下部分（中间区域-文字和箭头部分）
        linePaint.setTextSize(24);
        //中庭长度数值
        String centerPartLength = (CenterPartEndPointY - CenterPartStartPointY) + "";


        // The centre section's label sits half a quarterHeight to the left of its start x,
        // opposite the upper and lower labels.
        canvas.drawText("中庭长度", CenterPartStartPointX * scale - (quarterHeight / 2), (CenterPartStartPointY + (Float.parseFloat(centerPartLength) / 2)) * scale, linePaint);
        linePaint.setTextSize(22);
        canvas.drawText(formatCm(threeParts.center_part.center_part_length), CenterPartStartPointX * scale - (quarterHeight / 2), (CenterPartStartPointY + (Float.parseFloat(centerPartLength) / 2)) * scale + intervalToSide
                , linePaint);

        //中庭长度 上面三角箭头
        Path centerPartTrianglePath = new Path();
        // The arrow column for the centre section lies at start x − 12/17 quarterHeight + 0.38
        // quarterHeight, which is about 0.33 quarterHeight to its left. For a quarterHeight of
        // 332.5 that is about 108 px.
        centerPartTrianglePath.moveTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.8f, CenterPartStartPointY * scale + quarterHeight / 20);
        centerPartTrianglePath.lineTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 2, CenterPartStartPointY * scale + quarterHeight / 20);
        centerPartTrianglePath.lineTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, CenterPartStartPointY * scale);
        centerPartTrianglePath.close();
        canvas.drawPath(centerPartTrianglePath, linePaint);

        //中庭长度 上面垂直虚线
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        canvas.drawLine(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, CenterPartStartPointY * scale + quarterHeight / 20, CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, (CenterPartStartPointY + (Float.parseFloat(centerPartLength) / 2)) * scale - 10, linePaint);

        //中庭长度 下面三角
        Path centerPartTriangleDownPath = new Path();
        centerPartTriangleDownPath.moveTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.8f, CenterPartEndPointY * scale - quarterHeight / 20);
        centerPartTriangleDownPath.lineTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 2, CenterPartEndPointY * scale - quarterHeight / 20);
        centerPartTriangleDownPath.lineTo(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, CenterPartEndPointY * scale);
        centerPartTriangleDownPath.close();
        canvas.drawPath(centerPartTriangleDownPath, linePaint);

        //中庭长度 下面垂直虚线
        canvas.drawLine(CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, (CenterPartStartPointY + (Float.parseFloat(centerPartLength) / 2)) * scale + intervalToSide + 10, CenterPartStartPointX * scale - (quarterHeight / 17) * 12 + quarterHeight / 5 * 1.9f, CenterPartEndPointY * scale, linePaint);

        //线下部分（下半部分文字和箭头部分）
        linePaint.setTextSize(24);
        //下庭长度数值
        String downPartLength = (downPartEndPointY - downPartStartPointY) + "";
        // The lower section repeats the upper layout: label at start x + quarterHeight / 5, and
        // arrows and dashed lines at 0.38 quarterHeight.
        canvas.drawText("下庭长度", downPartStartPointX * scale + quarterHeight / 5, (downPartStartPointY + (Float.parseFloat(downPartLength) / 2)) * scale, linePaint);
        linePaint.setTextSize(22);
        canvas.drawText(formatCm(threeParts.down_part.down_part_length), downPartStartPointX * scale + quarterHeight / 5, (downPartStartPointY + (Float.parseFloat(downPartLength) / 2)) * scale + intervalToSide
                , linePaint);
        //下庭长度 上面三角箭头
        Path downPartTrianglePath = new Path();
        downPartTrianglePath.moveTo(downPartStartPointX * scale + quarterHeight / 5 * 1.8f, downPartStartPointY * scale + quarterHeight / 20);
        downPartTrianglePath.lineTo(downPartStartPointX * scale + quarterHeight / 5 * 2, downPartStartPointY * scale + quarterHeight / 20);
        downPartTrianglePath.lineTo(downPartStartPointX * scale + quarterHeight / 5 * 1.9f, downPartStartPointY * scale);
        downPartTrianglePath.close();
        canvas.drawPath(downPartTrianglePath, linePaint);
        //下庭长度 上面垂直虚线
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        canvas.drawLine(downPartStartPointX * scale + quarterHeight / 5 * 1.9f, downPartStartPointY * scale + quarterHeight / 20, downPartStartPointX * scale + quarterHeight / 5 * 1.9f, (downPartStartPointY + (Float.parseFloat(downPartLength) / 2)) * scale - 10, linePaint);
        //下庭长度 下面三角
        Path downPartTriangleDownPath = new Path();
        downPartTriangleDownPath.moveTo(downPartStartPointX * scale + quarterHeight / 5 * 1.8f, downPartEndPointY * scale - quarterHeight / 20);
        downPartTriangleDownPath.lineTo(downPartStartPointX * scale + quarterHeight / 5 * 2, downPartEndPointY * scale - quarterHeight / 20);
        downPartTriangleDownPath.lineTo(downPartStartPointX * scale + quarterHeight / 5 * 1.9f, downPartEndPointY * scale);
        downPartTriangleDownPath.close();
        canvas.drawPath(downPartTriangleDownPath, linePaint);
        //下庭长度 下面垂直虚线
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        canvas.drawLine(downPartStartPointX * scale + quarterHeight / 5 * 1.9f, (downPartStartPointY + (Float.parseFloat(downPartLength) / 2)) * scale + intervalToSide + 10, downPartStartPointX * scale + quarterHeight / 5 * 1.9f, downPartEndPointY * scale - (quarterHeight / 20), linePaint);

        // At frame 60 the finished diagram is held for a further second. linePaint alpha goes back
        // to 255 before the next stage.
        SystemClock.sleep(20);
        if (threePartProgress == 60) {
            //停一秒后进入下一阶段
            SystemClock.sleep(1000);
            linePaint.setAlpha(255);
            stage++;
        }
        threePartProgress++;
    }

    /**
     * 根据坐标画眼睛等分辅助线
     *
     * @param canvas     画布
     * @param eye        眼睛区段
     * @param y          垂直线基准Y
     * @param lineLength 垂直线向上延伸的长度
     */
    private void drawVerticalLine(Canvas canvas, FiveEye.Eye eye, float y, float lineLength) {
        // Draws a vertical line at the segment's start x. It extends lineLength above the scaled
        // baseline and lineLength + 50 below it. y is in bitmap pixels and is scaled here, while
        // lineLength is already in view pixels.
        float eyestartPointX = Float.parseFloat(eye.start_point.x + "");
        // Because the bottom is offset by an extra 50 px, the lines are not symmetric about the
        // baseline.
        canvas.drawLine(eyestartPointX * scale, y * scale - lineLength, eyestartPointX * scale, y * scale + lineLength + 50, linePaint);
    }


    /**
     * 根据坐标画标注点
     *
     * @param canvas       画布
     * @param eye          点
     * @param y1           基准Y
     * @param textStr      文字描述
     * @param textOffsetY1 箭头线往下移动的距离
     * @param textOffsetY2 文字描述往下移动的距离
     */
    private void drawLabelWithVerticalLine(Canvas canvas, FiveEye.Eye eye, float y1, String textStr, float textOffsetY1, float textOffsetY2) {
        // Draws an arrowed dimension line across one five-eye segment, with a title and the
        // segment width in cm below it. The arrow row's y is (y1 + textOffsetY1) * scale + 0.38
        // quarterHeight.
        float eyeStartPointX = Float.parseFloat(eye.start_point.x + "");
        float eyeEndPointX = Float.parseFloat(eye.end_point.x + "");
        // eye.width goes through formatCm, so it is divided by 10 and shown as cm with one
        // decimal.
        String strCm = formatCm(eye.width);
        Path topLeftLinePath = new Path();
        // The left arrowhead's base lies quarterHeight / 20 inside the segment, with its tip on
        // the start x. The right arrowhead mirrors it on the end x, so both point outward to the
        // segment ends.
        topLeftLinePath.moveTo(eyeStartPointX * scale + (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.8f);
        topLeftLinePath.lineTo(eyeStartPointX * scale + (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 2);
        topLeftLinePath.lineTo(eyeStartPointX * scale, (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.9f);
        topLeftLinePath.close();
        canvas.drawPath(topLeftLinePath, linePaint);

        Path topRightLinePath = new Path();
        topRightLinePath.moveTo(eyeEndPointX * scale - (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.8f);
        topRightLinePath.lineTo(eyeEndPointX * scale - (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 2);
        topRightLinePath.lineTo(eyeEndPointX * scale, (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.9f);
        topRightLinePath.close();
        canvas.drawPath(topRightLinePath, linePaint);

        // The connecting line runs between the two arrow bases. It takes whatever dash effect and
        // alpha linePaint currently has.
        canvas.drawLine(eyeStartPointX * scale + (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.9f, eyeEndPointX * scale - (quarterHeight / 20), (y1 + textOffsetY1) * scale + quarterHeight / 5 * 1.9f, linePaint);
        // textPaint's alpha and size are set here on each call, because other stages change them.
        textPaint.setAlpha(eyeAlpha);
        textPaint.setTextSize(22);
        // The title and value are centred on the segment's midpoint. The value sits 9 bitmap px
        // lower, scaled, than the title.
        canvas.drawText(textStr, (eyeStartPointX + (eyeEndPointX - eyeStartPointX) / 2) * scale, (y1 + textOffsetY2) * scale, textPaint);
        textPaint.setTextSize(20);
        canvas.drawText(strCm, (eyeStartPointX + (eyeEndPointX - eyeStartPointX) / 2) * scale, (y1 + textOffsetY2 + 9) * scale, textPaint);
    }

    /**
     * Copies sections of faceData into the fields used by stages 1 to 4. faceData must already be
     * set and non-null, and loadPointList also needs data_value and its maps.
     */
    private void initData() {
        loadPointList();
        loadThreeParts();
        loadFiveEyes();
        loadFace();
        loadFaceRect();
    }

    private void loadFace() {
        face = faceData.face;
    }

    private void loadFaceRect() {
        faceRect = faceData.face_rect;
    }

    private void loadFiveEyes() {
        fiveEyes = faceData.five_eyes;
    }

    /**
     * Flattens the Gson-parsed landmark maps into pointList. Each map is keyed by names such as
     * face_hairline_7 and holds x and y, which Gson's map parsing yields as Double. Each loop runs
     * over a fixed index range and skips keys that are absent, so the list length equals the
     * number of keys found.
     */
    private void loadPointList() {
        pointList = new ArrayList<>();
        DataValue data_value = faceData.data_value;
        Object face_key_point_list = data_value.face_key_point_list;
        Object left_eye_brow_point_list = data_value.left_eye_brow_point_list;
        Object right_eye_brow_point_list = data_value.right_eye_brow_point_list;
        Object left_eye = data_value.left_eye;
        Object right_eye = data_value.right_eye;
        Object nose = data_value.nose;
        Object mouth_point_list = data_value.mouth_point_list;
        // The cast cannot be checked against the generic types. A map of a different shape
        // therefore fails only later, when an entry is read as a map or a number.
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list1 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) face_key_point_list;
        // 所有脸部点
        for (int i = 0; i < 145; i++) {
            // Hairline keys 0 to 144 are added first, then right and left contour, brows, eyes,
            // nose and lips. This order determines which points share a 27-index sampling block in
            // stage 1.
            LinkedTreeMap<String, Double> point = face_key_point_list1.get("face_hairline_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        // The contour, brow, eye and nose loops use ranges of 64, 63 and 62, and the lip loops 32.
        // Indices beyond each range are never read.
        for (int i = 0; i < 64; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list1.get("face_contour_right_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        for (int i = 0; i < 64; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list1.get("face_contour_left_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }


        //左眉毛
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list2 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) left_eye_brow_point_list;
        for (int i = 0; i < 64; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list2.get("left_eyebrow_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        //右眉毛
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list3 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) right_eye_brow_point_list;
        for (int i = 0; i < 64; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list3.get("right_eyebrow_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        //左眼点
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list4 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) left_eye;
        for (int i = 0; i < 63; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list4.get("left_eye_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        //右眼点
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list5 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) right_eye;
        for (int i = 0; i < 63; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list5.get("right_eye_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }
        //鼻子
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list6 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) nose;
        for (int i = 0; i < 62; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list6.get("nose_left_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        for (int i = 0; i < 62; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list6.get("nose_right_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }
        //嘴唇
        LinkedTreeMap<String, LinkedTreeMap<String, Double>> face_key_point_list7 = (LinkedTreeMap<String, LinkedTreeMap<String, Double>>) mouth_point_list;
        for (int i = 0; i < 32; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list7.get("upper_lip_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }

        for (int i = 0; i < 32; i++) {
            LinkedTreeMap<String, Double> point = face_key_point_list7.get("lower_lip_" + i);
            if (point != null) {
                Point point1 = new Point();
                point1.x = point.get("x");
                point1.y = point.get("y");
                pointList.add(point1);
            }
        }
    }

    private void loadThreeParts() {
        threeParts = faceData.three_parts;
    }

    //恢复原来的画笔
    private void resetPaint() {
        // Restores the constructor's colour, anti-aliasing, width and style, and removes any dash.
        // Alpha and text size are not touched, so the values left by earlier stages carry over.
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(null);
    }

    private void resetTextPaint() {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    //第六阶段画：眉毛形貌， 眉毛高度、宽度, 眼睛形貌， 眼睛高度、宽度
    public void drawEye(Canvas canvas) {
        // Stage 6. It zooms the canvas around the left eye centre and redraws the photo. It then
        // traces the upper and lower edges of the left brow and left eye from a few landmark
        // points, and finally draws dashed width and height brackets with labels. Missing data
        // returns before the counter moves, so the stage repeats this check on every frame.
        if (faceData == null
                || faceData.eyes == null
                || faceData.eyebrow == null
                || faceData.golden_triangle == null) {
            return;
        }
        // save and restore bracket the translate and scale. Without them, the zoom would carry
        // over to later frames and stages.
        canvas.save();
        //获取眼睛的中心点baseX，baseY
        float baseX = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.x + "") * scale;
        float baseY = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.y + "") * scale;
        //view的参考位置
        int viewCenterWidth = width / 2;
        int viewCenterHeight = height / 3;
        //视图移动偏移量
        float moveOffsetX = viewCenterWidth - baseX;
        // moveOffsetY is the negative of the absolute vertical distance. With a reference of 600,
        // baseY 500 and baseY 700 both give −100.
        float moveOffsetY = baseY > viewCenterHeight ? viewCenterHeight - baseY : baseY - viewCenterHeight;
        canvas.translate(moveOffsetX, moveOffsetY);
        // scaleFactor = 1 + progress / 40, so it is 1.0 at frame 0, 1.5 at frame 20 and 1.975 at
        // frame 39. From frame 40 on it is no longer updated and keeps that last value.
        if (zygomaProgress < 40) {
            scaleFactor = ((float) zygomaProgress / 40) + 1;
        }
        // Scaling about the eye centre keeps that point fixed in canvas space while everything
        // around it grows.
        canvas.scale(scaleFactor, scaleFactor, baseX, baseY);
        // The photo is drawn again inside the transform, so the zoomed copy covers the unzoomed
        // one that onDraw drew first.
        if (faceBitmap != null && faceRectF != null) {
            canvas.drawBitmap(faceBitmap, null, faceRectF, null);
        }
        // Despite the names, all four lists come from the left brow and left eye: the upper brow
        // edge, the lower brow edge, the upper eye edge and the lower eye edge.
        List<LinkedTreeMap<String, Object>> rightEyeBrowList = new ArrayList<>();
        List<LinkedTreeMap<String, Object>> leftEyeBrowList = new ArrayList<>();
        List<LinkedTreeMap<String, Object>> leftEyeList = new ArrayList<>();
        List<LinkedTreeMap<String, Object>> rightEyeList = new ArrayList<>();

        // The point lists are built only after the zoom has finished, on frames 41 and later.
        if (zygomaProgress > 40) {
            //左眉毛
            LinkedTreeMap<String, LinkedTreeMap<String, Object>> left_eye_brow_point_list2 = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) faceData.data_value.left_eye_brow_point_list;
            //上部分眉毛
            leftEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_32"));
            // The upper brow chain runs left_eyebrow_32, 30, 18, 9, 0. Index 0 and index 4 are the
            // chain's two ends, and they are used below as the inside and outside points.
            leftEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_30"));
            leftEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_18"));
            leftEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_9"));
            leftEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_0"));

            //下部分眉毛
            rightEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_32"));
            // The lower brow chain shares both ends (32 and 0) with the upper chain, so the two
            // paths meet at the brow tips.
            rightEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_35"));
            rightEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_46"));
            rightEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_55"));
            rightEyeBrowList.add(left_eye_brow_point_list2.get("left_eyebrow_0"));

            //左眼睛
            LinkedTreeMap<String, LinkedTreeMap<String, Object>> left_eye4 = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) faceData.data_value.left_eye;
            //上部分眼睛
            leftEyeList.add(left_eye4.get("left_eye_31"));
            // The upper eye chain runs left_eye_31, 18, 9, 0, and the lower one runs 31, 46, 55,
            // 0. Here index 3 is the outer end.
            leftEyeList.add(left_eye4.get("left_eye_18"));
            leftEyeList.add(left_eye4.get("left_eye_9"));
            leftEyeList.add(left_eye4.get("left_eye_0"));
            //下部分眼睛
            rightEyeList.add(left_eye4.get("left_eye_31"));
            rightEyeList.add(left_eye4.get("left_eye_46"));
            rightEyeList.add(left_eye4.get("left_eye_55"));
            rightEyeList.add(left_eye4.get("left_eye_0"));

            // STROKE style makes the paths below draw as open outlines instead of filled shapes.
            linePaint.setStyle(Paint.Style.STROKE);
            if (zygomaProgress > 50) {
                Path eyeBrowLeftPath = new Path();
                // Setting lineWidthStep shortens the end-of-frame sleep from 20 to 15 ms once
                // tracing starts.
                lineWidthStep = 15;
                for (int i = 0; i < leftEyeBrowList.size(); i++) {
                    LinkedTreeMap<String, Object> point = leftEyeBrowList.get(i);
                    // Point i is added once i * 6 + 50 < zygomaProgress. At progress 57, point 1
                    // (56) is included and point 2 (62) is not, so one segment shows. A five-point
                    // brow is complete above 74, and a four-point eye above 68.
                    if (i == 0 || i * 6 + 50 < zygomaProgress) {
                        if (i == 0) {
                            eyeBrowLeftPath.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        } else {
                            eyeBrowLeftPath.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        }
                    } else {
                        break;
                    }
                }
                canvas.drawPath(eyeBrowLeftPath, linePaint);
            }

            linePaint.setStyle(Paint.Style.STROKE);
            if (zygomaProgress > 50) {
                Path eyeBrowRightPath = new Path();
                lineWidthStep = 15;
                for (int i = 0; i < rightEyeBrowList.size(); i++) {
                    LinkedTreeMap<String, Object> point = rightEyeBrowList.get(i);
                    if (i == 0 || i * 6 + 50 < zygomaProgress) {
                        if (i == 0) {
                            eyeBrowRightPath.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        } else {
                            eyeBrowRightPath.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        }
                    } else {
                        break;
                    }
                }
                canvas.drawPath(eyeBrowRightPath, linePaint);
            }

            if (zygomaProgress > 50) {
                Path eyeTopPath = new Path();
                lineWidthStep = 15;
                for (int i = 0; i < leftEyeList.size(); i++) {
                    LinkedTreeMap<String, Object> point = leftEyeList.get(i);
                    if (i == 0 || i * 6 + 50 < zygomaProgress) {
                        if (i == 0) {
                            eyeTopPath.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        } else {
                            eyeTopPath.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        }
                    } else {
                        break;
                    }
                }
                canvas.drawPath(eyeTopPath, linePaint);
            }

            if (zygomaProgress > 50) {
                Path eyeBottomPath = new Path();
                lineWidthStep = 15;
                for (int i = 0; i < rightEyeList.size(); i++) {
                    LinkedTreeMap<String, Object> point = rightEyeList.get(i);
                    if (i == 0 || i * 6 + 50 < zygomaProgress) {
                        if (i == 0) {
                            eyeBottomPath.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        } else {
                            eyeBottomPath.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                        }
                    } else {
                        break;
                    }
                }
                canvas.drawPath(eyeBottomPath, linePaint);
            }
            // Back to FILL with a 2 px width for the measurement lines, so the arrowheads and
            // ticks are thinner than the outlines.
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(2);
            // Measurements appear after frame 70, by which time most of the outline segments are
            // visible.
            if (zygomaProgress > 70) {
                //这里实现 眉毛宽度 高度开始
                //找到最高点
                LinkedTreeMap<String, Object> maxHeightPoint = null;
                // Finds the upper brow point with the smallest y, which is the highest on screen.
                // The null check seeds the search with the first point.
                for (int i = 0; i < leftEyeBrowList.size(); i++) {
                    LinkedTreeMap<String, Object> point = leftEyeBrowList.get(i);
                    if (maxHeightPoint == null) {
                        maxHeightPoint = leftEyeBrowList.get(0);
                    }
                    if (Float.parseFloat(maxHeightPoint.get("y") + "") > Float.parseFloat(point.get("y") + "")) {
                        maxHeightPoint = point;
                    }
                }
                //找到最外侧点
                LinkedTreeMap<String, Object> eyeBrowMaxWidthOutsidePoint = leftEyeBrowList.get(4);
                //find eyebrow inside point
                LinkedTreeMap<String, Object> eyeBrowMaxWidthInsidePoint = leftEyeBrowList.get(0);
                // This dash effect stays on linePaint for all the brow and eye brackets until the
                // effect is cleared after the block.
                linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                //画眉毛宽度虚线
                canvas.drawLine(Float.parseFloat(eyeBrowMaxWidthOutsidePoint.get("x") + "") * scale - 40, Float.parseFloat(maxHeightPoint.get("y") + "") * scale,
                        Float.parseFloat(eyeBrowMaxWidthInsidePoint.get("x") + "") * scale + 50, Float.parseFloat(maxHeightPoint.get("y") + "") * scale,
                        linePaint);
                // The brow and eye labels use 16 px text. The brow values are drawn as given, with
                // no unit added.
                textPaint.setTextSize(16);
                // The title and value are drawn only when brow_width is non-empty. Their x is the
                // outer point plus a quarter of the span to the inner point.
                if (faceData.eyebrow != null && !TextUtils.isEmpty(faceData.eyebrow.brow_width)) {
                    canvas.drawText("眉毛宽度", Float.parseFloat(eyeBrowMaxWidthOutsidePoint.get("x") + "") * scale + (((Float.parseFloat(eyeBrowMaxWidthInsidePoint.get("x") + "") * scale) - (Float.parseFloat(eyeBrowMaxWidthOutsidePoint.get("x") + "") * scale)) / 4), Float.parseFloat(maxHeightPoint.get("y") + "") * scale - 20,
                            textPaint);
                    canvas.drawText(faceData.eyebrow.brow_width, Float.parseFloat(eyeBrowMaxWidthOutsidePoint.get("x") + "") * scale + (((Float.parseFloat(eyeBrowMaxWidthInsidePoint.get("x") + "") * scale) - (Float.parseFloat(eyeBrowMaxWidthOutsidePoint.get("x") + "") * scale)) / 4), Float.parseFloat(maxHeightPoint.get("y") + "") * scale - 5,
                            textPaint);
                }


                //找到最低点
                LinkedTreeMap<String, Object> minHeightPoint = null;
                // Finds the lower brow point with the largest y, which is the lowest on screen.
                // This sets the bottom of the height bracket.
                for (int i = 0; i < rightEyeBrowList.size(); i++) {
                    LinkedTreeMap<String, Object> point = rightEyeBrowList.get(i);
                    if (minHeightPoint == null) {
                        minHeightPoint = rightEyeBrowList.get(0);
                    }
                    if (Float.parseFloat(minHeightPoint.get("y") + "") < Float.parseFloat(point.get("y") + "")) {
                        minHeightPoint = point;
                    }
                }
                //找到最外侧点
                LinkedTreeMap<String, Object> maxWidthOutsidePoint = rightEyeBrowList.get(4);
                //找到最内侧点
                LinkedTreeMap<String, Object> maxWidthInsidePoint = rightEyeBrowList.get(0);
                //画眉毛宽度虚线 下半部
                canvas.drawLine(Float.parseFloat(maxWidthOutsidePoint.get("x") + "") * scale - 40, Float.parseFloat(minHeightPoint.get("y") + "") * scale,
                        Float.parseFloat(maxWidthInsidePoint.get("x") + "") * scale + 50, Float.parseFloat(minHeightPoint.get("y") + "") * scale,
                        linePaint);
                //画眉毛高度
                //找到左侧高度点坐标
                LinkedTreeMap<String, Object> leftHeightPoint = rightEyeBrowList.get(4);
                //找到右侧高度点坐标
                LinkedTreeMap<String, Object> rightHeightPoint = rightEyeBrowList.get(0);

                // The two vertical lines at the brow ends run from 25 px above the top dashed line
                // to 20 px below the bottom one, bracketing the brow height.
                canvas.drawLine(Float.parseFloat(leftHeightPoint.get("x") + "") * scale, Float.parseFloat(maxHeightPoint.get("y") + "") * scale - 25,
                        Float.parseFloat(leftHeightPoint.get("x") + "") * scale, Float.parseFloat(minHeightPoint.get("y") + "") * scale + 20, linePaint);
                canvas.drawLine(Float.parseFloat(rightHeightPoint.get("x") + "") * scale, Float.parseFloat(maxHeightPoint.get("y") + "") * scale - 25,
                        Float.parseFloat(rightHeightPoint.get("x") + "") * scale, Float.parseFloat(minHeightPoint.get("y") + "") * scale + 20, linePaint);

                // The height title and value sit 55 px to the left of the outer brow end, between
                // the top and bottom lines.
                if (faceData.eyebrow != null && !TextUtils.isEmpty(faceData.eyebrow.brow_height)) {
                    canvas.drawText("眉毛高度", Float.parseFloat(leftHeightPoint.get("x") + "") * scale - 55, Float.parseFloat(maxHeightPoint.get("y") + "") * scale + 18,
                            textPaint);
                    canvas.drawText(faceData.eyebrow.brow_height, Float.parseFloat(leftHeightPoint.get("x") + "") * scale - 55, Float.parseFloat(maxHeightPoint.get("y") + "") * scale + 33,
                            textPaint);
                }
                //这里实现 眉毛宽度 高度结束


                //这里实现 眼睛宽度 高度开始
                //找到眼睛最高点
                LinkedTreeMap<String, Object> maxHeightPointEye = null;
                // The eye measurement repeats the brow logic on the four-point eye chains, with
                // index 3 as the outer end.
                for (int i = 0; i < leftEyeList.size(); i++) {
                    LinkedTreeMap<String, Object> point = leftEyeList.get(i);
                    if (maxHeightPointEye == null) {
                        maxHeightPointEye = leftEyeList.get(0);
                    }
                    if (Float.parseFloat(maxHeightPointEye.get("y") + "") > Float.parseFloat(point.get("y") + "")) {
                        maxHeightPointEye = point;
                    }
                }
                //找到最外侧点
                LinkedTreeMap<String, Object> eyeMaxWidthOutsidePoint = leftEyeList.get(3);
                //find eye inside point
                LinkedTreeMap<String, Object> eyeMaxWidthInsidePoint = leftEyeList.get(0);
                //画眼睛宽度虚线
                linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                // The dashed eye width line runs at the eye's highest y, from 40 px beyond the
                // outer x to 50 px beyond the inner x.
                canvas.drawLine(Float.parseFloat(eyeMaxWidthOutsidePoint.get("x") + "") * scale - 40, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale,
                        Float.parseFloat(eyeMaxWidthInsidePoint.get("x") + "") * scale + 50, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale,
                        linePaint);
                if (faceData.eyes != null && !TextUtils.isEmpty(faceData.eyes.eye_width)) {
                    canvas.drawText("眼睛宽度", Float.parseFloat(eyeMaxWidthOutsidePoint.get("x") + "") * scale + (((Float.parseFloat(eyeMaxWidthInsidePoint.get("x") + "") * scale) - (Float.parseFloat(eyeMaxWidthOutsidePoint.get("x") + "") * scale)) / 4), Float.parseFloat(maxHeightPointEye.get("y") + "") * scale - 25,
                            textPaint);

                    canvas.drawText(faceData.eyes.eye_width, Float.parseFloat(eyeMaxWidthOutsidePoint.get("x") + "") * scale + (((Float.parseFloat(eyeMaxWidthInsidePoint.get("x") + "") * scale) - (Float.parseFloat(eyeMaxWidthOutsidePoint.get("x") + "") * scale)) / 4), Float.parseFloat(maxHeightPointEye.get("y") + "") * scale - 10,
                            textPaint);
                }


                //找到最低点
                LinkedTreeMap<String, Object> minHeightPointEye = null;
                for (int i = 0; i < rightEyeList.size(); i++) {
                    LinkedTreeMap<String, Object> point = rightEyeList.get(i);
                    if (minHeightPointEye == null) {
                        minHeightPointEye = rightEyeList.get(0);
                    }
                    if (Float.parseFloat(minHeightPointEye.get("y") + "") < Float.parseFloat(point.get("y") + "")) {
                        minHeightPointEye = point;
                    }
                }
                //找到最外侧点
                LinkedTreeMap<String, Object> eyeBottomMaxWidthOutsidePoint = rightEyeList.get(3);
                //找到最内侧点
                LinkedTreeMap<String, Object> eyeBottomMaxWidthInsidePoint = rightEyeList.get(0);
                //画眼睛宽度虚线 下半部
                canvas.drawLine(Float.parseFloat(eyeBottomMaxWidthOutsidePoint.get("x") + "") * scale - 40, Float.parseFloat(minHeightPointEye.get("y") + "") * scale,
                        Float.parseFloat(eyeBottomMaxWidthInsidePoint.get("x") + "") * scale + 50, Float.parseFloat(minHeightPointEye.get("y") + "") * scale,
                        linePaint);
                //画眼睛高度
                //找到左侧高度点坐标
                LinkedTreeMap<String, Object> eyeLeftHeightPoint = rightEyeList.get(3);
                //找到右侧高度点坐标
                LinkedTreeMap<String, Object> eyeRightHeightPoint = rightEyeList.get(0);

                canvas.drawLine(Float.parseFloat(eyeLeftHeightPoint.get("x") + "") * scale, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale - 25,
                        Float.parseFloat(eyeLeftHeightPoint.get("x") + "") * scale, Float.parseFloat(minHeightPointEye.get("y") + "") * scale + 20, linePaint);
                canvas.drawLine(Float.parseFloat(eyeRightHeightPoint.get("x") + "") * scale, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale - 25,
                        Float.parseFloat(eyeRightHeightPoint.get("x") + "") * scale, Float.parseFloat(minHeightPointEye.get("y") + "") * scale + 20, linePaint);
                // Only eye_height gets "mm" appended. The brow values and eye_width are shown
                // exactly as given.
                if (faceData.eyes != null && !TextUtils.isEmpty(faceData.eyes.eye_height)) {
                    canvas.drawText(faceData.eyes.eye_height + "mm", Float.parseFloat(eyeLeftHeightPoint.get("x") + "") * scale - 55, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale + 22,
                            textPaint);
                    canvas.drawText("眼睛高度", Float.parseFloat(eyeLeftHeightPoint.get("x") + "") * scale - 55, Float.parseFloat(maxHeightPointEye.get("y") + "") * scale + 7,
                            textPaint);
                }
                //这里实现 眼睛宽度 高度结束
            }
        }
        // Clears the dash before restore, so the next stage does not start with a dashed paint.
        linePaint.setPathEffect(null);

        canvas.restore();
        // Counting continues past 100. The stage advances on the frame where zygomaProgress
        // becomes 101.
        zygomaProgress++;
        if(zygomaProgress>100){
            stage++;
        }
        // The sleep happens after drawing, so its length (20 or 15 ms) adds directly to the frame
        // time.
        SystemClock.sleep(lineWidthStep);
    }

    //eye and jaw width
    public void drawEyeAndJaw_Width(Canvas canvas) {
        // Draws growing horizontal and vertical lines around the inner eye corners and the jaw
        // centre points. After frame 40 it adds a dashed inner-eye-width dimension and a dashed
        // vertical between the upper and lower jaw centres. Missing jaw data returns before the
        // counter moves.
        if (faceData == null || faceData.jaw == null) {
            return;
        }
        linePaint.setPathEffect(null);
        // Uses the same maxLength formula as stage 4, but grows it by a sixtieth per frame up to
        // frame 44, ending at 44/60 of maxLength.
        float maxLength = faceRect.width * scale / 2 + 50;
        if (jawProgress < 45) {
            jawOffset = (maxLength / 60) * jawProgress;
        }
        PointF eyeLeftPointPoint = new PointF();
        eyeLeftPointPoint.x = Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale;
        eyeLeftPointPoint.y = Float.parseFloat(faceData.jaw.eye_left_point.y + "") * scale;
        PointF eyeRightPointPoint = new PointF();
        eyeRightPointPoint.x = Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale;
        eyeRightPointPoint.y = Float.parseFloat(faceData.jaw.eye_right_point.y + "") * scale;
        PointF eyeMiddleBasePoint = Utils.getMiddlePoint(eyeLeftPointPoint, eyeRightPointPoint);
        // Horizontal line through the point that Utils.getMiddlePoint returns for the two inner
        // eye points.
        canvas.drawLine(eyeMiddleBasePoint.x - jawOffset, eyeMiddleBasePoint.y, eyeMiddleBasePoint.x + jawOffset, eyeMiddleBasePoint.y, linePaint);

        PointF jawStartPointWidth = new PointF();
        jawStartPointWidth.x = Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale;
        jawStartPointWidth.y = Float.parseFloat(faceData.jaw.jaw_start_point_width.y + "") * scale;

        PointF jawEndPointWidth = new PointF();
        jawEndPointWidth.x = Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale;
        jawEndPointWidth.y = Float.parseFloat(faceData.jaw.jaw_end_point_width.y + "") * scale;

        PointF jawMiddleBasePoint = Utils.getMiddlePoint(jawStartPointWidth, jawEndPointWidth);

        //上部分
        canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale - jawOffset, Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale
                , Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale + jawOffset, Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale, linePaint);
        //下部分
        float lineOffset2 = jawOffset;
        // After frame 30 the lower jaw line stops at half of maxLength while the other lines keep
        // growing.
        if (jawProgress > 30) {
            lineOffset2 = (maxLength / 60) * 30;
        }
        canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale - lineOffset2, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale
                , Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale + lineOffset2, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale, linePaint);
        //上中心点
        canvas.drawCircle(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale, 8, linePaint);
        //左眼角一点
        PointF eyeLeftPoint = new PointF();
        eyeLeftPoint.x = Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale;
        eyeLeftPoint.y = Float.parseFloat(faceData.jaw.eye_left_point.y + "") * scale;

        // The vertical line at the left eye point is centred between the eye's y and
        // jaw_start_point_width's y. It grows by jawOffset both up and down.
        PointF eyeLeftPoint2 = new PointF();
        eyeLeftPoint2.x = Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale;
        eyeLeftPoint2.y = Float.parseFloat(faceData.jaw.jaw_start_point_width.y + "") * scale;
        PointF eyeMiddlePoint = Utils.getMiddlePoint(eyeLeftPoint, eyeLeftPoint2);
        canvas.drawCircle(Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale, Float.parseFloat(faceData.jaw.eye_left_point.y + "") * scale, 8, linePaint);
        // The right eye vertical below mirrors this line, using the same jaw y.
        canvas.drawLine(eyeMiddlePoint.x, eyeMiddlePoint.y - jawOffset, eyeMiddlePoint.x, eyeMiddlePoint.y + jawOffset, linePaint);
        //右眼角一点
        PointF eyeRightPoint = new PointF();
        eyeRightPoint.x = Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale;
        eyeRightPoint.y = Float.parseFloat(faceData.jaw.eye_right_point.y + "") * scale;
        PointF eyeRightPoint2 = new PointF();
        eyeRightPoint2.x = Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale;
        eyeRightPoint2.y = Float.parseFloat(faceData.jaw.jaw_start_point_width.y + "") * scale;
        PointF eyeRightMiddlePoint = Utils.getMiddlePoint(eyeRightPoint, eyeRightPoint2);
        canvas.drawLine(eyeRightMiddlePoint.x, eyeRightMiddlePoint.y - jawOffset, eyeRightMiddlePoint.x, eyeRightMiddlePoint.y + jawOffset, linePaint);

        // From frame 41 on, the dashed annotations are added. The label sits 70 and 40 px above
        // the eye midpoint, and the dashed width line runs 30 px above it.
        if (jawProgress > 40) {
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            PointF eyeInsideLeftPoint = new PointF();
            eyeInsideLeftPoint.x = Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale;
            eyeInsideLeftPoint.y = Float.parseFloat(faceData.jaw.eye_left_point.y + "") * scale;
            PointF eyeInsideRightPoint = new PointF();
            eyeInsideRightPoint.x = Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale;
            eyeInsideRightPoint.y = Float.parseFloat(faceData.jaw.eye_right_point.y + "") * scale;
            PointF eyeInsideMiddle = Utils.getMiddlePoint(eyeInsideLeftPoint, eyeInsideRightPoint);
            // textPaint is set to 22 px here. Its alpha is whatever the previous stage left.
            textPaint.setTextSize(22);
            canvas.drawText("内眼角宽度", eyeInsideMiddle.x, eyeInsideMiddle.y - 70, textPaint);
            canvas.drawText(faceData.jaw.eye_inner_width + "mm", eyeInsideMiddle.x, eyeInsideMiddle.y - 40, textPaint);
            canvas.drawLine(Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale, eyeInsideMiddle.y - 30, Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale, eyeInsideMiddle.y - 30, linePaint);
            float dashedLineY = eyeInsideMiddle.y - 30;

            Path eyeInsideLeftPath = new Path();
            eyeInsideLeftPath.moveTo(Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale + (quarterHeight / 20), dashedLineY - 10);
            eyeInsideLeftPath.lineTo(Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale + (quarterHeight / 20), dashedLineY + 10);
            eyeInsideLeftPath.lineTo(Float.parseFloat(faceData.jaw.eye_left_point.x + "") * scale, dashedLineY);
            eyeInsideLeftPath.close();
            canvas.drawPath(eyeInsideLeftPath, linePaint);

            Path eyeInsideRightPath = new Path();
            eyeInsideRightPath.moveTo(Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale - (quarterHeight / 20), dashedLineY - 10);
            eyeInsideRightPath.lineTo(Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale - (quarterHeight / 20), dashedLineY + 10);
            eyeInsideRightPath.lineTo(Float.parseFloat(faceData.jaw.eye_right_point.x + "") * scale, dashedLineY);
            eyeInsideRightPath.close();
            canvas.drawPath(eyeInsideRightPath, linePaint);



            //上下中心点之间的箭头和虚线
            float jawConterPointUpY = Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale;
            // Upward arrow with its tip on the upper jaw centre, 100 px to its left, 20 px wide
            // and quarterHeight / 20 tall.
            Path jawConterPointUpPath = new Path();
            jawConterPointUpPath.moveTo(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale - 100, jawConterPointUpY);
            jawConterPointUpPath.lineTo(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale - 100 - 10, jawConterPointUpY + quarterHeight / 20);
            jawConterPointUpPath.lineTo(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale - 100 + 10, jawConterPointUpY + quarterHeight / 20);
            jawConterPointUpPath.close();
            canvas.drawPath(jawConterPointUpPath, linePaint);

            float jawConterPointDownYHeight = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale;

            Path jawConterPointDownPath = new Path();
            jawConterPointDownPath.moveTo(Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale - 100 - 10, jawConterPointDownYHeight - quarterHeight / 20);
            jawConterPointDownPath.lineTo(Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale - 100 + 10, jawConterPointDownYHeight - quarterHeight / 20);
            jawConterPointDownPath.lineTo(Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale - 100, jawConterPointDownYHeight);
            jawConterPointDownPath.close();
            canvas.drawPath(jawConterPointDownPath, linePaint);

            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            // The dashed vertical joins the two arrow tips, 100 px left of the jaw centre points.
            canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_conter_point_up.x + "") * scale - 100, Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale - 100, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale, linePaint);
        }
        SystemClock.sleep(20);
        // There is no pause on the last frame. The stage advances as soon as the counter reaches
        // 50.
        if (jawProgress >= 50) {
            stage++;
        }
        Log.e("tag", "****************");
        jawProgress++;


    }

    //第五阶段 金三角
    public void drawGoldenRriangle(Canvas canvas) {
        // Stage 5. Fades in the golden triangle between the two eye centres and the nose point,
        // slides out jaw reference lines, and after frame 55 labels the triangle angle, chin
        // length and chin width. Missing data returns before the counter moves.
        if (faceData == null || faceData.golden_triangle == null || faceData.jaw == null) {
            return;
        }
        linePaint.setAlpha(255);
        // Alpha ramps by 5 per frame and reaches full 255 at frame 51. It applies only to the
        // eye-to-eye line drawn next.
        int i = goldenProgress * 5;
        if (i > 255) {
            i = 255;
        }
        linePaint.setAlpha(i);
        // The eye-to-eye line appears from frame 6 onward.
        if (goldenProgress > 5) {
            //两眼角连线
            float leftEyeConterPointLeftX = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.x + "") * scale;
            float leftEyeConterPointLeftY = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.y + "") * scale;
            float rightEyeConterPointRightX = Float.parseFloat(faceData.golden_triangle.right_eye_conter_point.x + "") * scale;
            float rightEyeConterPointRightY = Float.parseFloat(faceData.golden_triangle.right_eye_conter_point.y + "") * scale;
            canvas.drawLine(leftEyeConterPointLeftX, leftEyeConterPointLeftY, rightEyeConterPointRightX, rightEyeConterPointRightY, linePaint);
        }
        //左眼角到鼻尖
        int alpha = goldenProgress * 3;
        // The eye-to-nose lines fade more slowly, 3 per frame, reaching 255 at frame 85, and they
        // appear only from frame 16.
        if (alpha > 255) {
            alpha = 255;
        }
        linePaint.setAlpha(alpha);
        if (goldenProgress > 15) {
            float leftEyeConterPointX = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.x + "") * scale;
            float leftEyeConterPointY = Float.parseFloat(faceData.golden_triangle.left_eye_conter_point.y + "") * scale;
            float noseX = Float.parseFloat(faceData.golden_triangle.nose_point.x + "") * scale;
            float noseY = Float.parseFloat(faceData.golden_triangle.nose_point.y + "") * scale;
            canvas.drawLine(leftEyeConterPointX, leftEyeConterPointY, noseX, noseY, linePaint);
            //右眼角到鼻尖
            float rightEyeConterPointX = Float.parseFloat(faceData.golden_triangle.right_eye_conter_point.x + "") * scale;
            float rightEyeConterPointY = Float.parseFloat(faceData.golden_triangle.right_eye_conter_point.y + "") * scale;
            float noseX2 = Float.parseFloat(faceData.golden_triangle.nose_point.x + "") * scale;
            float noseY2 = Float.parseFloat(faceData.golden_triangle.nose_point.y + "") * scale;
            canvas.drawLine(rightEyeConterPointX, rightEyeConterPointY, noseX2, noseY2, linePaint);
        }
        // Everything after this point, including the jaw lines, is drawn at full alpha.
        linePaint.setAlpha(255);
        // textPaint is not reset in this stage, so these labels use the size and alpha that the
        // previous stage's labels left on it.
        if (this.goldenProgress > 55) {
            canvas.drawText("黄金三角", Float.parseFloat(faceData.golden_triangle.nose_point.x + "") * scale, Float.parseFloat(faceData.golden_triangle.nose_point.y + "") * scale - 95, textPaint);
            canvas.drawText(faceData.golden_triangle.triangle + "度", Float.parseFloat(faceData.golden_triangle.nose_point.x + "") * scale, Float.parseFloat(faceData.golden_triangle.nose_point.y + "") * scale - 65, textPaint);
        }

        float jawStartPointWidthX = Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "");
        // Simplifies to the midpoint of the scaled upper and lower jaw centre y, plus 25. With up
        // 400 and down 500, this gives 370 + 55 + 50 = 475.
        float jawDistance0 = Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale - 30 + (
                Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 40 - Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale - 30
        ) / 2 + 50;
        // Per-frame growth: (down − up + 10) / 2 / 40. With the same numbers this is 55 / 40 =
        // 1.375 px.
        float jawDistance1 = ((Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 40 - Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale - 30
        ) / 2) / 40;
        // Growth stops at 60 frames. The example then spans 475 ± 82.5, that is 392.5 to 557.5.
        float slideJawDistance = goldenProgress < 60 ? jawDistance1 * goldenProgress : jawDistance1 * 60;
        // The vertical lines sit at the jaw start and end x and grow from the same centre y.
        canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale
                , jawDistance0 - slideJawDistance
                , Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale
                , jawDistance0 + slideJawDistance
                , linePaint);
        canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale
                , jawDistance0 - slideJawDistance
                , Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale
                , jawDistance0 + slideJawDistance
                , linePaint);
        //左边至右边下巴宽度距离
        float jawDistance1_2 = Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 50 + (
                Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale + 50 - Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 50
        ) / 2 + 25;
        float jawConterPointUpY = Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "");
        // The horizontal counterpart is centred at the midpoint of the scaled jaw start and end x,
        // minus 25, and grows by (end − start) / 2 / 40 per frame. With start 300 and end 500 it
        // is centred at 375, grows 2.5 px per frame and spans 225 to 525 at frame 60.
        float jawDistance1_2_1 = ((Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale + 50 - Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 50
        ) / 2) / 40;
        float slideJawDistance1_2_1 = goldenProgress < 60 ? jawDistance1_2_1 * goldenProgress : jawDistance1_2_1 * 60;

        // Horizontal lines at the upper and lower jaw centre y, growing from that shared centre.
        canvas.drawLine(jawDistance1_2 - slideJawDistance1_2_1
                , Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale
                , jawDistance1_2 + slideJawDistance1_2_1
                , Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale
                , linePaint);
        canvas.drawLine(jawDistance1_2 - slideJawDistance1_2_1
                , Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale
                , jawDistance1_2 + slideJawDistance1_2_1
                , Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale
                , linePaint);

        // After frame 55 the chin dimensions are drawn: a vertical one 35 px left of the jaw start
        // x, and a horizontal one 35 px below the lower jaw centre.
        if (goldenProgress > 55) {

            //上面三角
            float top_height_y = Float.parseFloat(faceData.jaw.jaw_conter_point_up.y + "") * scale;
            Path top_TrianglePath = new Path();
            // Upward arrow, 20 px wide and 10 px tall, with its tip on the upper jaw centre y.
            top_TrianglePath.moveTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35, top_height_y);
            top_TrianglePath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35 - 10, top_height_y + 10);
            top_TrianglePath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35 + 10, top_height_y + 10);
            top_TrianglePath.close();
            canvas.drawPath(top_TrianglePath, linePaint);

            // A dashed line joins the arrows at the upper and lower jaw centre y. The dash is
            // cleared again before the labels.
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35, top_height_y, Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale, linePaint);
            //底部三角形
            float bottom_height_y = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale;
            Path bottom_TrianglePath = new Path();
            bottom_TrianglePath.moveTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35 + 10, bottom_height_y - 10);
            bottom_TrianglePath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35 - 10, bottom_height_y - 10);
            bottom_TrianglePath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 35, bottom_height_y);
            bottom_TrianglePath.close();
            canvas.drawPath(bottom_TrianglePath, linePaint);


            linePaint.setPathEffect(null);
            // The chin length label sits 100 px left of the jaw start and shows
            // faceData.mouth.mouth_height with "mm" appended.
            canvas.drawText("下巴长度", Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 100, Float.parseFloat(faceData.jaw.jaw_start_point_width.y + "") * scale, textPaint);
            canvas.drawText(faceData.mouth.mouth_height + "mm", Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale - 100, Float.parseFloat(faceData.jaw.jaw_start_point_width.y + "") * scale + 30, textPaint);

            // The horizontal dimension line is 35 px below the lower jaw centre, with arrow tips
            // on the jaw start and end x.
            float lineDownY = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35;
            Path jawStartPointWidthPath = new Path();
            jawStartPointWidthPath.moveTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale, lineDownY);
            jawStartPointWidthPath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale + 10, lineDownY - 10);
            jawStartPointWidthPath.lineTo(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale + 10, lineDownY + 10);
            jawStartPointWidthPath.close();
            canvas.drawPath(jawStartPointWidthPath, linePaint);

            //底部长虚线
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            canvas.drawLine(Float.parseFloat(faceData.jaw.jaw_start_point_width.x + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35, Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35, linePaint);

            float lineRight = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35;
            float point0 = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35 - 10;
            float point1 = Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 35 + 10;
            Path jawEndPointWidthPath = new Path();
            jawEndPointWidthPath.moveTo(Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale, lineRight);
            jawEndPointWidthPath.lineTo(Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale - 10, point0);
            jawEndPointWidthPath.lineTo(Float.parseFloat(faceData.jaw.jaw_end_point_width.x + "") * scale - 10, point1);
            jawEndPointWidthPath.close();
            canvas.drawPath(jawEndPointWidthPath, linePaint);

            linePaint.setPathEffect(null);
            //下巴宽度
            canvas.drawText("下巴宽度", Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 65, textPaint);
            // The chin width value comes from faceData.mouth.mouth_width, centred 95 px below the
            // lower jaw centre.
            canvas.drawText(faceData.mouth.mouth_width + "mm", Float.parseFloat(faceData.jaw.jaw_conter_point_down.x + "") * scale, Float.parseFloat(faceData.jaw.jaw_conter_point_down.y + "") * scale + 95, textPaint);
        }

        // A shorter 15 ms sleep. The stage advances without an extra pause once the counter
        // reaches 95.
        SystemClock.sleep(15);
        if (goldenProgress >= 95) {
            stage++;
        }
        goldenProgress++;
    }


    //绘制鼻子和嘴
    public void drawMouth(Canvas canvas) {
        // Stage 7. Traces both nose wings and four lip contours point by point. After frame 35 it
        // adds nose width and lip height and width dimensions with labels, then after frame 65 it
        // resets its counter and advances.
        if (faceData == null || faceData.data_value.mouth_point_list == null || faceData.data_value.nose == null) {
            return;
        }
        // Clears the dash so the outlines start solid. resetPaint has already run in onDraw on
        // this frame.
        linePaint.setPathEffect(null);
        DataValue data_value6 = faceData.data_value;
        Object nose = data_value6.nose;
        Object mouth_point_list1 = data_value6.mouth_point_list;
        Path basePath=new Path();
        LinkedTreeMap<String, LinkedTreeMap<String, Object>> noseList = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) nose;
        linePaint.setStyle(Paint.Style.FILL);
        //左鼻翼
        List<LinkedTreeMap<String, Object>> leftNoseList = new ArrayList<>();
        //先找到左侧最外侧点
        LinkedTreeMap<String, Object> point15 = noseList.get("nose_left_15");
        // The left wing chain is nose_left_15, 31, 40, left_nostril, nose_right_62. Index 2
        // (nose_left_40) gives the wing's outer x and index 4 gives the bottom y.
        leftNoseList.add(noseList.get("nose_left_15"));
        //先找到左侧缝点
        LinkedTreeMap<String, Object> point31 = noseList.get("nose_left_31");
        leftNoseList.add(noseList.get("nose_left_31"));
        LinkedTreeMap<String, Object> point40 = noseList.get("nose_left_40");
        leftNoseList.add(noseList.get("nose_left_40"));
        //获取左鼻翼
        LinkedTreeMap<String, Object> point62 = noseList.get("left_nostril");
        leftNoseList.add(noseList.get("left_nostril"));
        //获取鼻翼下面一点
        leftNoseList.add(noseList.get("nose_right_62"));

        // The right chain mirrors the left one and ends on the same nose_right_62 point, so both
        // chains meet below the nose.
        List<LinkedTreeMap<String, Object>> rightNoseList = new ArrayList<>();
        LinkedTreeMap<String, Object> rightPoint15 = noseList.get("nose_right_15");
        rightNoseList.add(noseList.get("nose_right_15"));
        LinkedTreeMap<String, Object> rightPoint31 = noseList.get("nose_right_31");
        rightNoseList.add(noseList.get("nose_right_31"));
        LinkedTreeMap<String, Object> rightPoint40 = noseList.get("nose_right_40");
        rightNoseList.add(noseList.get("nose_right_40"));
        LinkedTreeMap<String, Object> rightPoint62 = noseList.get("right_nostril");
        rightNoseList.add(noseList.get("right_nostril"));
        LinkedTreeMap<String, Object> rightPoint62_2 = noseList.get("nose_right_62");
        rightNoseList.add(noseList.get("nose_right_62"));
        //画鼻翼上部分两条曲线
        linePaint.setStyle(Paint.Style.STROKE);
        Path leftPath1=new Path();
        for (int i = 0; i < leftNoseList.size(); i++) {
            LinkedTreeMap<String, Object> point = leftNoseList.get(i);
            // Point i is added once i * 6 < mouthProgress, so a five-point wing is complete after
            // frame 24.
            if (i == 0 || i * 6 < mouthProgress) {
                if (i == 0) {
                    leftPath1.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    leftPath1.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }
        // The left wing is drawn from the first frame, but the right chain is drawn only after
        // frame 35, together with the dimensions.
        canvas.drawPath(leftPath1, linePaint);
        Path leftPath=new Path();
        for (int i = 0; i < rightNoseList.size(); i++) {
            LinkedTreeMap<String, Object> point = rightNoseList.get(i);
            if (i == 0 || i * 6 < mouthProgress) {
                if (i == 0) {
                    leftPath.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    leftPath.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }

        if (mouthProgress > 35) {
            canvas.drawPath(leftPath, linePaint);
            //左右鼻翼外侧两条垂直线
            canvas.drawLine(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale, Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 300, Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale, Float.parseFloat(leftNoseList.get(4).get("y") + "") * scale + 30, linePaint);
            canvas.drawLine(Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale, Float.parseFloat(rightNoseList.get(2).get("y") + "") * scale - 300, Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale, Float.parseFloat(rightNoseList.get(4).get("y") + "") * scale + 30, linePaint);
            //左右鼻翼下方横线
            canvas.drawLine(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale - 40, Float.parseFloat(leftNoseList.get(4).get("y") + "") * scale, Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale + 40, Float.parseFloat(rightNoseList.get(4).get("y") + "") * scale, linePaint);
            // Labels use 22 px textPaint. The dash effect set here applies to the nose width line
            // that follows.
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            textPaint.setTextSize(22);
            // The title and nose_width + "mm" are centred between the two wing x values, 200 and
            // 160 px above the left wing point.
            canvas.drawText("鼻翼宽度", Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale + (Float.parseFloat(rightNoseList.get(2).get("x") + "") - Float.parseFloat(leftNoseList.get(2).get("x") + "")) / 2 * scale, Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 200, textPaint);
            canvas.drawText(faceData.nose.nose_width + "mm", Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale + (Float.parseFloat(rightNoseList.get(2).get("x") + "") - Float.parseFloat(leftNoseList.get(2).get("x") + "")) / 2 * scale, Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 160, textPaint);

            //鼻翼宽度虚线
            canvas.drawLine(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale, Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 140, Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale, Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 140, linePaint);
            // The dash is cleared and FILL is restored so the arrowheads come out solid.
            linePaint.setPathEffect(null);
            linePaint.setStyle(Paint.Style.FILL);
            // Despite the name, this is the y of the nose width line, 140 px above the left wing
            // point. The arrowheads are quarterHeight / 20 wide and 20 px tall.
            float width = Float.parseFloat(leftNoseList.get(2).get("y") + "") * scale - 140;
            Path widthLeftPath = new Path();
            widthLeftPath.moveTo(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale + (quarterHeight / 20), width - 10);
            widthLeftPath.lineTo(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale + (quarterHeight / 20), width + 10);
            widthLeftPath.lineTo(Float.parseFloat(leftNoseList.get(2).get("x") + "") * scale, width);
            widthLeftPath.close();
            canvas.drawPath(widthLeftPath, linePaint);

            Path widthRightPath = new Path();
            widthRightPath.moveTo(Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale - (quarterHeight / 20), width - 10);
            widthRightPath.lineTo(Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale - (quarterHeight / 20), width + 10);
            widthRightPath.lineTo(Float.parseFloat(rightNoseList.get(2).get("x") + "") * scale, width);
            widthRightPath.close();
            canvas.drawPath(widthRightPath, linePaint);
        }


        //绘制嘴
        linePaint.setStyle(Paint.Style.FILL);
        // The lip chains are drawn as strokes. The FILL set here is replaced before the paths are
        // drawn.
        List<LinkedTreeMap<String, Object>> mouthList = new ArrayList<>();
        LinkedTreeMap<String, LinkedTreeMap<String, Object>> mouth_point_list2 = (LinkedTreeMap<String, LinkedTreeMap<String, Object>>) mouth_point_list1;
        //画左最外侧端点
        LinkedTreeMap<String, Object> lower_lip_6_63 = mouth_point_list2.get("lower_lip_63");
        // The outer upper lip runs from lower_lip_63 through upper_lip_6, 11, 16, 21, 27 to
        // lower_lip_32. Index 0 and index 6 are the mouth corners used for the width, and index
        // 2's y is the top reference.
        mouthList.add(mouth_point_list2.get("lower_lip_63"));

        //取上部分唇坐标
        LinkedTreeMap<String, Object> lower_lip_upper_point6 = mouth_point_list2.get("upper_lip_6");
        mouthList.add(mouth_point_list2.get("upper_lip_6"));
        LinkedTreeMap<String, Object> lower_lip_upper_point11 = mouth_point_list2.get("upper_lip_11");
        mouthList.add(mouth_point_list2.get("upper_lip_11"));
        LinkedTreeMap<String, Object> lower_lip_upper_point16 = mouth_point_list2.get("upper_lip_16");
        mouthList.add(mouth_point_list2.get("upper_lip_16"));
        LinkedTreeMap<String, Object> lower_lip_upper_point21 = mouth_point_list2.get("upper_lip_21");
        mouthList.add(mouth_point_list2.get("upper_lip_21"));
        LinkedTreeMap<String, Object> lower_lip_upper_point27 = mouth_point_list2.get("upper_lip_27");
        mouthList.add(mouth_point_list2.get("upper_lip_27"));
        LinkedTreeMap<String, Object> lower_lip_32 = mouth_point_list2.get("lower_lip_32");
        mouthList.add(mouth_point_list2.get("lower_lip_32"));

        //取下半部分坐标
        List<LinkedTreeMap<String, Object>> mouthList2 = new ArrayList<>();
        // The second chain uses upper_lip_56, 48, 40 between the same two corner points.
        LinkedTreeMap<String, Object> lower2_lip_63 = mouth_point_list2.get("lower_lip_63");
        mouthList2.add(mouth_point_list2.get("lower_lip_63"));
        LinkedTreeMap<String, Object> lower2_lip_upper_point56 = mouth_point_list2.get("upper_lip_56");
        mouthList2.add(mouth_point_list2.get("upper_lip_56"));
        LinkedTreeMap<String, Object> lower2_lip_upper_point48 = mouth_point_list2.get("upper_lip_48");
        mouthList2.add(mouth_point_list2.get("upper_lip_48"));
        LinkedTreeMap<String, Object> lower2_lip_upper_point40 = mouth_point_list2.get("upper_lip_40");
        mouthList2.add(mouth_point_list2.get("upper_lip_40"));
        LinkedTreeMap<String, Object> lower2_lip_upper_point32 = mouth_point_list2.get("lower_lip_32");
        mouthList2.add(mouth_point_list2.get("lower_lip_32"));

        //取内侧下半部分坐标 3
        List<LinkedTreeMap<String, Object>> mouthList3 = new ArrayList<>();
        // The third chain uses lower_lip_56, 48, 40 between the same corners.
        LinkedTreeMap<String, Object> lower3_lip_63 = mouth_point_list2.get("lower_lip_63");
        mouthList3.add(mouth_point_list2.get("lower_lip_63"));
        LinkedTreeMap<String, Object> lower3_lip_upper_point56 = mouth_point_list2.get("lower_lip_56");
        mouthList3.add(mouth_point_list2.get("lower_lip_56"));
        LinkedTreeMap<String, Object> lower3_lip_upper_point48 = mouth_point_list2.get("lower_lip_48");
        mouthList3.add(mouth_point_list2.get("lower_lip_48"));
        LinkedTreeMap<String, Object> lower3_lip_upper_point40 = mouth_point_list2.get("lower_lip_40");
        mouthList3.add(mouth_point_list2.get("lower_lip_40"));
        LinkedTreeMap<String, Object> lower3_lip_upper_point32 = mouth_point_list2.get("lower_lip_32");
        mouthList3.add(mouth_point_list2.get("lower_lip_32"));
        //最外侧下唇
        List<LinkedTreeMap<String, Object>> mouthList4 = new ArrayList<>();
        // The outermost lower chain uses lower_lip_6, 12, 18, 24. Its index 2 (lower_lip_12)
        // supplies the bottom reference y for the height dimension.
        LinkedTreeMap<String, Object> lower4_lip_63 = mouth_point_list2.get("lower_lip_63");
        mouthList4.add(mouth_point_list2.get("lower_lip_63"));
        LinkedTreeMap<String, Object> lower4_lip_upper_point6 = mouth_point_list2.get("lower_lip_6");
        mouthList4.add(mouth_point_list2.get("lower_lip_6"));
        LinkedTreeMap<String, Object> lower4_lip_upper_point12 = mouth_point_list2.get("lower_lip_12");
        mouthList4.add(mouth_point_list2.get("lower_lip_12"));
        LinkedTreeMap<String, Object> lower4_lip_upper_point18 = mouth_point_list2.get("lower_lip_18");
        mouthList4.add(mouth_point_list2.get("lower_lip_18"));
        LinkedTreeMap<String, Object> lower4_lip_upper_point24 = mouth_point_list2.get("lower_lip_24");
        mouthList4.add(mouth_point_list2.get("lower_lip_24"));

        LinkedTreeMap<String, Object> upper4_lip_upper_point32 = mouth_point_list2.get("lower_lip_32");
        mouthList4.add(mouth_point_list2.get("lower_lip_32"));


        // Stroke style so that the chains draw as open lines.
        linePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        for (int i = 0; i < mouthList.size(); i++) {
            LinkedTreeMap<String, Object> point = mouthList.get(i);
            // The lips reveal faster than the nose: point i is added once i * 5 < mouthProgress.
            // The seven-point chain is complete after frame 30.
            if (i == 0 || i * 5 < mouthProgress) {
                if (i == 0) {
                    path.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    path.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }
        canvas.drawPath(path, linePaint);

        Path path2 = new Path();
        for (int i = 0; i < mouthList2.size(); i++) {
            LinkedTreeMap<String, Object> point = mouthList2.get(i);
            if (i == 0 || i * 5 < mouthProgress) {
                if (i == 0) {
                    path2.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    path2.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }
        canvas.drawPath(path2, linePaint);

        Path path3 = new Path();
        for (int i = 0; i < mouthList3.size(); i++) {
            LinkedTreeMap<String, Object> point = mouthList3.get(i);
            if (i == 0 || i * 5 < mouthProgress) {
                if (i == 0) {
                    path3.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    path3.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }
        canvas.drawPath(path3, linePaint);

        Path path4 = new Path();
        for (int i = 0; i < mouthList4.size(); i++) {
            LinkedTreeMap<String, Object> point = mouthList4.get(i);
            if (i == 0 || i * 5 < mouthProgress) {
                if (i == 0) {
                    path4.moveTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                } else {
                    path4.lineTo(Float.parseFloat(point.get("x") + "") * scale, Float.parseFloat(point.get("y") + "") * scale);
                }
            } else {
                break;
            }
        }
        canvas.drawPath(path4, linePaint);


        // After frame 35, FILL is set for the reference lines and arrowheads that follow.
        if (mouthProgress > 35) {
            linePaint.setStyle(Paint.Style.FILL);
            //左上方垂直线
            float mouthLeftY = Float.parseFloat(mouthList.get(0).get("x") + "");
            // The vertical lines at each corner's x run from 20 px above the top reference to 40
            // px below the bottom reference. The horizontal lines run from 60 px left of the left
            // corner to 40 px right of the right corner.
            canvas.drawLine(mouthLeftY * scale, Float.parseFloat(mouthList.get(2).get("y") + "") * scale - 20, mouthLeftY * scale, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 40, linePaint);
            //上方横线
            canvas.drawLine(Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 60, Float.parseFloat(mouthList.get(2).get("y") + "") * scale, Float.parseFloat((mouthList.get(6).get("x") + "")) * scale + 40, Float.parseFloat(mouthList.get(2).get("y") + "") * scale, linePaint);
            //右垂直线
            float mouthRightY = Float.parseFloat(mouthList.get(6).get("x") + "");
            canvas.drawLine(mouthRightY * scale, Float.parseFloat(mouthList.get(2).get("y") + "") * scale - 20, mouthRightY * scale, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 40, linePaint);
            //下方横线
            canvas.drawLine(Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 60, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale, Float.parseFloat((mouthList.get(6).get("x") + "")) * scale + 40, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale, linePaint);
            // The height dimension sits 40 px left of the left corner: an arrow at the top
            // reference, a dashed line, and an arrow at the bottom reference.
            float y = Float.parseFloat(mouthList.get(2).get("y") + "") * scale;
            Path mouthLeftTrianglePath = new Path();
            mouthLeftTrianglePath.moveTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40, y);
            mouthLeftTrianglePath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40 - 10, y + 10);
            mouthLeftTrianglePath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40 + 10, y + 10);
            mouthLeftTrianglePath.close();
            canvas.drawPath(mouthLeftTrianglePath, linePaint);
            //长虚线上
            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            // The dash is set only for this connecting line and removed before the labels.
            canvas.drawLine(Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 40, Float.parseFloat(mouthList.get(2).get("y") + "") * scale, Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 40, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale, linePaint);
            //中间垂直虚线底下箭头
            float lowerDownY = Float.parseFloat(mouthList4.get(2).get("y") + "") * scale;
            Path mouthLowerTrianglePath = new Path();
            mouthLowerTrianglePath.moveTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40 - 10, lowerDownY - 10);
            mouthLowerTrianglePath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40 + 10, lowerDownY - 10);
            mouthLowerTrianglePath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale - 40, lowerDownY);
            mouthLowerTrianglePath.close();
            canvas.drawPath(mouthLowerTrianglePath, linePaint);
            linePaint.setPathEffect(null);

            // The lip height label sits 100 px left of the left corner and shows
            // faceData.mouth.mouth_height with "mm" appended.
            canvas.drawText("嘴唇高度", Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 100, Float.parseFloat(mouthList.get(2).get("y") + "") * scale + 45, textPaint);
            canvas.drawText(faceData.mouth.mouth_height + "mm", Float.parseFloat((mouthList.get(0).get("x") + "")) * scale - 100, Float.parseFloat(mouthList.get(2).get("y") + "") * scale + 70, textPaint);

            linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
            textPaint.setTextSize(22);
            // The width title and value are centred between the corners, 60 and 85 px below the
            // bottom reference. The dashed width line is 30 px below it.
            canvas.drawText("嘴唇宽度", Float.parseFloat((mouthList.get(0).get("x") + "")) * scale + ((Float.parseFloat((mouthList.get(6).get("x") + "")) * scale - Float.parseFloat((mouthList.get(0).get("x") + "")) * scale) / 2), Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 60, textPaint);
            canvas.drawText(faceData.mouth.mouth_width + "mm", Float.parseFloat((mouthList.get(0).get("x") + "")) * scale + ((Float.parseFloat((mouthList.get(6).get("x") + "")) * scale - Float.parseFloat((mouthList.get(0).get("x") + "")) * scale) / 2), Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 85, textPaint);
            //middle line
            canvas.drawLine(Float.parseFloat((mouthList.get(0).get("x") + "")) * scale, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 30, Float.parseFloat((mouthList.get(6).get("x") + "")) * scale, Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 30, linePaint);

            //左右三角
            linePaint.setPathEffect(null);
            linePaint.setStyle(Paint.Style.FILL);
            // The arrowheads at each corner are 10 px wide and 20 px tall and point outward onto
            // the corner x.
            float widthY = Float.parseFloat(mouthList4.get(2).get("y") + "") * scale + 30;
            Path widthLeftPath = new Path();
            widthLeftPath.moveTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale + 10, widthY - 10);
            widthLeftPath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale + 10, widthY + 10);
            widthLeftPath.lineTo(Float.parseFloat(mouthList.get(0).get("x") + "") * scale, widthY);
            widthLeftPath.close();
            canvas.drawPath(widthLeftPath, linePaint);

            Path widthRightPath = new Path();
            widthRightPath.moveTo(Float.parseFloat(mouthList.get(6).get("x") + "") * scale - 10, widthY - 10);
            widthRightPath.lineTo(Float.parseFloat(mouthList.get(6).get("x") + "") * scale - 10, widthY + 10);
            widthRightPath.lineTo(Float.parseFloat(mouthList.get(6).get("x") + "") * scale, widthY);
            widthRightPath.close();
            canvas.drawPath(widthRightPath, linePaint);
        }

        // A 10 ms sleep, the shortest of any stage.
        SystemClock.sleep(10);
        // At 65 the counter resets before the increment below runs, so it is 1 when stage 8
        // starts.
        if (mouthProgress >= 65) {
            mouthProgress = 0;
            stage++;
        }
        mouthProgress++;
    }

    /**
     * Draws two 6 px dots at fixed bitmap coordinates, scaled to the view.
     */
    public void drawTest(Canvas canvas) {
        canvas.drawCircle(70 * scale, 266 * scale, 6, linePaint);
        canvas.drawCircle(286 * scale, 328 * scale, 6, linePaint);
    }

    public void drawMaxEye(Canvas canvas) {
    }

    @RequiresApi(api = 21)
    @Override
    public void onDraw(Canvas canvas) {
        // Each frame starts again from the photo. Only what the current stage method draws on this
        // frame appears over it; lines from earlier frames and stages do not remain.
        super.onDraw(canvas);
        // The photo is drawn only through stage 7. At stage 8 nothing is drawn in this view.
        if (faceBitmap != null && faceRectF != null && stage <= 7) {
            canvas.drawBitmap(faceBitmap, null, faceRectF, null);
        }
        // Posts the caption event once, when a new stage begins. Stage 2 is skipped because
        // drawThreePartLines posts its own event after 20 frames.
        if (stage == lastStage + 1 && stage != 2) {
            lastStage = stage;
            DsModel.model().postToUi(new UpdateFaceTextEvent(lastStage));
        }
        // Stage values above 8 match no case, so nothing more is drawn.
        switch (stage) {
            case 1:
                drawContourPoints(canvas);
                break;
            case 2:
                drawThreePartLines(canvas);
                break;
            case 3:
                drawEyeStage(canvas);
                break;
            case 4:
                // resetPaint runs before stages 4 and 7 on every frame, removing the dash and
                // style left by the previous stage. Alpha is not reset.
                resetPaint();
                drawZygomaAndMandible(canvas);
                break;
            case 5:
                drawGoldenRriangle(canvas);
                break;
            case 6:
                drawEye(canvas);
                break;
            case 7:
                resetPaint();
                drawMouth(canvas);
                break;
            case 8:
                // The result event is posted only on the first stage-8 frame. Clearing drawing
                // stops both repeat posts and the invalidate loop.
                if (drawing) {
                    DsModel.model().postToUi(new UpdateFaceResultViewEvent());
                }
                drawing = false;
                break;
        }

        // Requests the next frame. Together with the sleeps inside the stage methods, this sets
        // the animation's speed.
        if (drawing) {
            invalidate();
        }
    }

    /**
     * Records the view size and sets the initial quarterHeight before any stage runs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 测量任务交给父类。
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // quarterHeight starts as a quarter of the width, for example 270 for a 1080 px view, and
        // drawThreePartLines replaces it later.
        quarterHeight = width / 4.0F;
    }

    /**
     * @param faceBitmap faceBitmap bitmap
     * @param faceData   faceData
     */
    public void setData(Bitmap faceBitmap, FaceData faceData) {
        // onMeasure must have run and faceBitmap must be non-null: a width of 0 gives scale 0 and
        // an empty photo rectangle. The stage and progress counters are not reset, so calling this
        // again continues from the current stage.
        this.faceBitmap = faceBitmap;
        // A 720 × 960 bitmap in a 1080 px view gives scale 1.5.
        this.scale = ((float) width / (float) this.faceBitmap.getWidth());
        this.faceData = faceData;
        // The height keeps the aspect ratio: 1080 * 960 / 720 = 1440 for the example above.
        faceRectF = new RectF(0, 0, width, (float) width * this.faceBitmap.getHeight() / this.faceBitmap.getWidth());
        // initData must run before invalidate, because the first stages read the fields it fills.
        initData();
        invalidate();
    }

    /**
     * Setting false stops the invalidate loop after the current frame. Setting true does not call
     * invalidate itself, so frames resume only when the view is redrawn for some other reason.
     */
    public void setIsDraw(boolean needDraw) {
        this.drawing = needDraw;
    }
}
