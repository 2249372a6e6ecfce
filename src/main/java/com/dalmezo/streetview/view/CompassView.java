/*
 * Draws a rotating compass dial with these parts: a blue disc holding a scaled centre icon, a ring
 * of 180 tick marks labelled every 30 degrees, and a north triangle. A fixed heading line sits at
 * the top, and an optional lock label sits in the top-right corner. Callers pass a heading to
 * setmDegree, which redraws the dial turned by the negative of that heading unless the view is
 * locked. Tapping the lock label flips the lock state and reports it to the LockListener. The view
 * measures as a square, and its tick loop reads the twelve labels that initTextTag adds in every
 * constructor.
 */
package com.dalmezo.streetview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmezo.network.R;

import java.util.ArrayList;
import java.util.List;

public class CompassView extends View {

    /**
     * Heading in degrees. onDraw rotates the dial by its negative, so a heading of 90 brings the 东
     * label under the fixed top line.
     */
    private float mDegree = 0;
    /**
     * Twelve labels in clockwise order from north, one per 30 degrees. onDraw picks them out in
     * step with its tick loop.
     */
    private List<String> mTagList = new ArrayList();

    private Paint mLinepaint;
    private Paint mTagLinepaint;
    private Paint mTextTagPaint;//文字paint
    private Paint mDegreePain;
    private Paint mNorthPain;//北向三角paint
    private Paint mSmallerCirclePaint; // 小圆形paint
    private Paint mLockPaint;
    //中间的图片
    private Bitmap centerBitmap;

    private String lockStr = "锁定";

    /**
     * While true, setmDegree ignores new headings and the lock label is drawn red instead of grey.
     */
    private boolean isLock = false;

    /**
     * Controls both whether the lock label is drawn and whether taps on it are recognised.
     */
    private boolean isShowLock = true;

    public CompassView(Context context) {
        super(context);
        initView();
        initTextTag();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTextTag();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initTextTag();
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 100x50 source asked for
     * 240x240 gets factors 2.4 and 4.8. The filter flag smooths the result.
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {

        //建立变形矩阵
        Matrix matrix = new Matrix();
        //获取原始的宽度
        int oldWidth = bitmap.getWidth();
        //获取原始的高度
        int oldHeight = bitmap.getHeight();

        float scaleWidth = (float) newWidth / oldWidth;
        float scaleHeight = (float) newHeight / oldHeight;
        matrix.postScale(scaleWidth, scaleHeight);

        //创建并返回缩放后的新图像对象
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
    }

    /**
     * Cardinal labels get white 48 px text and degree labels grey 38 px, both set on the shared
     * paint before each draw. The text is centred on cx, and its baseline sits half a text height
     * plus margin below cy, so it hangs just inside the tick's inner end.
     */
    private void drawTextTag(Canvas canvas, String textTag, int cx, int cy, int margin) {
        if (textTag.equals("东")
                || textTag.equals("南")
                || textTag.equals("西")
                || textTag.equals("北")) {
            mTextTagPaint.setColor(getResources().getColor(R.color.white));
            mTextTagPaint.setTextSize(48);
        } else {
            mTextTagPaint.setColor(Color.parseColor("#A2A2A2"));
            mTextTagPaint.setTextSize(38);
        }
        canvas.drawText(
                textTag,
                cx - getTextWidth(mTextTagPaint, textTag) / 2f,
                cy + getTextHeight(mTextTagPaint) / 2f + margin,
                mTextTagPaint);
    }

    /**
     * Full line height from ascent to descent, rounded up. Ascent is negative, so the subtraction
     * adds the two extents.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }

    /**
     * The order must match onDraw's tick loop, which takes the next label every 15 ticks of 2
     * degrees. Fewer than twelve entries would make its get call throw.
     */
    private void initTextTag() {
        mTagList.add("北");
        mTagList.add("30°");
        mTagList.add("60°");

        mTagList.add("东");
        mTagList.add("120°");
        mTagList.add("150°");

        mTagList.add("南");
        mTagList.add("210°");
        mTagList.add("240°");

        mTagList.add("西");
        mTagList.add("300°");
        mTagList.add("330°");
    }

    public boolean getLockIsShow() {
        return isShowLock;
    }

    public float getmDegree() {
        return mDegree;
    }

    protected void initView() {
        mLockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLockPaint.setColor(getResources().getColor(R.color.white));
        mLockPaint.setTextSize(43);
        mLockPaint.setAntiAlias(true);

        mDegreePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePain.setColor(getResources().getColor(com.shijiejiejing.maidiwei.R.color.compass_degree));
        mDegreePain.setAntiAlias(true);
        //设置线宽
        mDegreePain.setStrokeWidth(10f);
        mDegreePain.setStyle(Paint.Style.STROKE);

        mNorthPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNorthPain.setColor(getResources().getColor(com.shijiejiejing.maidiwei.R.color.compass_north));

        mSmallerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallerCirclePaint.setColor(Color.parseColor("#1996DB"));

        mLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinepaint.setStrokeWidth(2.8f);
        mLinepaint.setColor(getResources().getColor(com.shijiejiejing.maidiwei.R.color.compass_line));

        mTagLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTagLinepaint.setStrokeWidth(3f);
        mTagLinepaint.setColor(getResources().getColor(com.shijiejiejing.maidiwei.R.color.compass_tag_line));

        mTextTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextTagPaint.setColor(getResources().getColor(R.color.white));
        mTextTagPaint.setTextSize(50);
        mTextTagPaint.setAntiAlias(true);

        // Decoded once at full size. onDraw scales it to the disc size on every frame.
        centerBitmap = BitmapFactory.decodeResource(getResources(),
                com.shijiejiejing.maidiwei.R.drawable.compass_center_icon);

    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * Uses the spec size for EXACTLY and AT_MOST, and falls back to 250 only when the parent
     * imposes no limit.
     */
    protected int measure(int origin) {
        int result = 250;
        int specMode = MeasureSpec.getMode(origin);
        int specSize = MeasureSpec.getSize(origin);
        if (specMode != MeasureSpec.UNSPECIFIED) {
            result = specSize;
        }

        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getMeasuredHeight() / 2;
        int centerX = getMeasuredWidth() / 2;
        int minRadius = Math.min(centerX, centerY);
        // The disc radius is 60% of what remains of the half-size after a 100 px margin. A 600x600
        // view gives centres of 300 and a radius of (300 - 100) * 0.6 = 120.
        minRadius = (int) ((minRadius - 100) * 0.6);

        //画小圆
        canvas.drawCircle(centerX, centerY, minRadius, mSmallerCirclePaint);
        //画中心图标 注意圆心的位置
        Bitmap newBitmap = changeBitmapSize(centerBitmap, minRadius * 2, minRadius * 2);
        // The 1.5 and 1.2 px offsets nudge the icon right and down from exact centre.
        canvas.drawBitmap(newBitmap, centerX - (newBitmap.getWidth() / 2 - 1.5f), centerY - (newBitmap.getHeight() / 2 - 1.2f), null);

        if (isShowLock) {
            mLockPaint.setColor(Color.parseColor(isLock ? "#FB3E30" : "#CBCBCB"));
            // Drawn flush with the right edge, with its baseline one text height below the top.
            // onTouchEvent tests this same rectangle.
            canvas.drawText(lockStr, getMeasuredWidth() - getTextWidth(mLockPaint, lockStr), getTextHeight(mLockPaint), mLockPaint);
        }

        // Everything up to the matching restore turns with the dial. The heading line drawn after
        // it stays fixed.
        canvas.save();
        //mDegree这里就是偏转角度
        canvas.rotate(-mDegree, centerX, centerY);
        // A triangle with a 52 px base at y 56 and its apex 35 px higher, pointing at the top edge
        // before rotation.
        Path mNorthPath = new Path();
        float mNorthY = 56;
        mNorthPath.moveTo(centerX - 26, mNorthY);
        mNorthPath.lineTo(centerX + 26, mNorthY);
        mNorthPath.lineTo(centerX, mNorthY - 35);
        mNorthPath.close();
        canvas.drawPath(mNorthPath, mNorthPain);

        int n = 0;
        // 180 ticks of 2 degrees make a full turn. Each tick is drawn at the top, then the canvas
        // turns clockwise about the centre, so later ticks land further round.
        for (int i = 0; i < 180; i++) {
            float startY = 68;
            float stopY = 100;
            canvas.drawLine(centerX, startY, centerX, stopY, mLinepaint);

            canvas.save();
            // Every 15th tick (i = 0, 15, ..., 165) falls every 30 degrees, giving 12 labels. n
            // reaches 11 at i = 165, matching the list size.
            if (i % 15 == 0) {
                canvas.drawLine(centerX, startY, centerX, stopY, mTagLinepaint);
                drawTextTag(canvas, mTagList.get(n), centerX, (int) stopY, 25);
                n++;
            }
            canvas.restore();
            int singleDegree = 360 / 180;
            //每一圈转2度
            canvas.rotate(singleDegree, centerX, centerY);
        }

        canvas.restore();

        canvas.save();
        // Drawn outside the rotation, this 10 px line from the top edge marks the current heading.
        canvas.drawLine(centerX, 100, centerX, 0, mDegreePain);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);

        // The smaller side wins so the dial stays square. An AT_MOST parent of 1080x800 yields an
        // 800x800 view.
        int size = Math.min(width, height);

        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // The hit test matches the lock label's drawn rectangle, and only while the label
                // is shown.
                if (isShowLock && x >= getMeasuredWidth() - getTextWidth(mLockPaint, lockStr) && y <= getTextHeight(mLockPaint)) {
                    // setLock stores the new state and redraws the label colour before the
                    // listener is told the state.
                    setLock(!isLock);
                    if (null != lockListener) {
                        lockListener.onLock(isLock);
                    }
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
        invalidate();
    }

    public void setLockIsShow(boolean isShow) {
        // No invalidate here, so the label appears or disappears only on the next redraw.
        isShowLock = isShow;
    }

    private LockListener lockListener;

    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    public interface LockListener {
        void onLock(boolean isLock);
    }

    public void setmDegree(float mDegree) {
        // Ignored while locked, so the dial stays at its last heading until setLock(false).
        if (isLock)
            return;

        this.mDegree = mDegree;

        invalidate();
    }
}
