/*
 * Draws a spirit-level bubble: a limit circle and a bubble ring centred on centerPnt, plus a
 * filled bubble whose offset follows the pitch and roll passed to setAngle. Colours and sizes come
 * from styled attributes read once in init. Each redraw maps the angles to a position and keeps
 * the previous position when the bubble would leave the limit circle. When both angles round to
 * zero, the limit circle and the bubble switch to the horizontal colour.
 */
package com.dalmezo.streetview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmezo.streetview.R;
import com.dalmezo.streetview.naming.LogUtil;

public class LevelView extends View {

    private int mBubbleRuleColor;
    private int mBubbleColor;
    private int mLimitColor;
    private int mHorizontalColor;
    private float mLimitRadius = 0f;
    private float mBubbleRadius;
    private float mBubbleRuleRadius;
    private float mBubbleRuleWidth;
    private float mLimitCircleWidth;
    private Paint mBubbleRulePaint;
    private Paint mBubblePaint;
    private Paint mLimitPaint;
    /**
     * Centre of both circles, set during measurement. The bubble position itself is computed
     * around hand instead.
     */
    private PointF centerPnt = new PointF();
    //存放上一次的值
    private PointF lastBubblePoint;
    /**
     * Holds pitch in x and roll in y, in degrees, as given to setAngle. init creates it before any
     * setAngle call.
     */
    private PointF bubblePoint;
    private Paint mCrossPaint;

    public LevelView(Context context) {
        super(context);
        init(null, 0);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Combines each incoming spec value with UNSPECIFIED mode, takes the smaller result and places
     * centerPnt at half of it on both axes.
     */
    private void calculateCenter(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);
        int size = Math.min(width, height);
        int hand = size / 2;
        centerPnt.set(hand, hand);
    }

    /**
     * Maps ±90 degrees to ±(hand − mBubbleRuleRadius) pixels around (hand, hand). With hand 200,
     * rule radius 40 and pitch 45, x shifts by 0.5 * 160 = 80, to 120. Positive pitch moves the
     * bubble left and positive roll moves it down, and both results are truncated to whole pixels.
     */
    private PointF getCalculatePoinF(int hand) { //在控件内移动的范围
        float x = (bubblePoint.x / 90) * (hand - mBubbleRuleRadius);
        float y = (bubblePoint.y / 90) * (hand - mBubbleRuleRadius);
        LogUtil.log("坐标x",x+"");
        LogUtil.log("坐标x",y+"");

        int dx = (int) (hand - x);
        int dy = (int) (hand + y);
        return new PointF(dx, dy);
    }

    /**
     * Any attribute not set keeps its field default, which is 0 for colours and sizes.
     */
    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LevelView, defStyle, 0);

        mBubbleRuleColor = a.getColor(R.styleable.LevelView_bubbleRuleColor, mBubbleRuleColor);

        mBubbleColor = a.getColor(R.styleable.LevelView_bubbleColor, mBubbleColor);

        mLimitColor = a.getColor(R.styleable.LevelView_limitColor, mLimitColor);

        mHorizontalColor = a.getColor(R.styleable.LevelView_horizontalColor, mHorizontalColor);

        mLimitRadius = a.getDimension(R.styleable.LevelView_limitRadius, mLimitRadius);

        mBubbleRadius = a.getDimension(R.styleable.LevelView_bubbleRadius, mBubbleRadius);

        mLimitCircleWidth = a.getDimension(R.styleable.LevelView_limitCircleWidth, mLimitCircleWidth);

        mBubbleRuleWidth = a.getDimension(R.styleable.LevelView_bubbleRuleWidth, mBubbleRuleWidth);

        mBubbleRuleRadius = a.getDimension(R.styleable.LevelView_bubbleRuleRadius, mBubbleRuleRadius);

        a.recycle();

        // Set up a default Bubble paint
        mBubblePaint = new Paint();
        mBubblePaint.setColor(mBubbleColor);
        mBubblePaint.setStyle(Paint.Style.FILL);
        mBubblePaint.setAntiAlias(true);

        // 画限制问圆
        mLimitPaint = new Paint();
        mLimitPaint.setStyle(Paint.Style.STROKE);
        mLimitPaint.setColor(mLimitColor);
        mLimitPaint.setStrokeWidth(mLimitCircleWidth);
        mLimitPaint.setAntiAlias(true);

        // 画气泡圆
        mBubbleRulePaint = new Paint();
        mBubbleRulePaint.setColor(mBubbleRuleColor);
        mBubbleRulePaint.setStyle(Paint.Style.STROKE);
        mBubbleRulePaint.setStrokeWidth(mBubbleRuleWidth);
        mBubbleRulePaint.setAntiAlias(true);

        bubblePoint = new PointF();

        mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCrossPaint.setStrokeWidth(mBubbleRuleWidth);
        mCrossPaint.setColor(mBubbleRuleColor);

    }

    /**
     * Rounds to the nearest degree, so angles from −0.5 up to but not including 0.5 on both axes
     * count as level.
     */
    private boolean isCenter(PointF bubblePoinF) {
        if (bubblePoinF == null) return false;
        return (Math.round(bubblePoinF.x) == 0 && Math.round(bubblePoinF.y) == 0);
    }

    /**
     * Compares squared distance with squared radius, so no square root is taken. A point exactly
     * on the circle counts as inside.
     */
    private boolean isPointInCircle(PointF point1, PointF point2, float radius) {
        return (Math.pow((point1.x - point2.x), 2) + Math.pow(point1.y - point2.y, 2)) <= Math.pow(radius, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the shorter side. It only sets the scale and centre of the bubble offset.
        int hand = Math.min(getWidth() / 2, getHeight() / 2);
        boolean isCenter = isCenter(bubblePoint);

        int currLimitColor = isCenter ? mHorizontalColor : mLimitColor;
        int currBubbleColor = isCenter ? mHorizontalColor : mBubbleColor;
        mBubblePaint.setColor(currBubbleColor);
        mLimitPaint.setColor(currLimitColor);
        // 绘画背景
        canvas.drawCircle(centerPnt.x, centerPnt.y, mLimitRadius, mLimitPaint);
        // 画气泡圆
        canvas.drawCircle(centerPnt.x, centerPnt.y, mBubbleRuleRadius, mBubbleRulePaint);

        // 获取点的信息
        PointF calculatePoinF;
        if (bubblePoint == null) return;
        calculatePoinF = getCalculatePoinF(hand);

        // Tests the four corners of the bubble's bounding square. These reach the limit circle
        // before the bubble edge does, so the bubble stops a little short of it.
        boolean is1Over = !isPointInCircle(new PointF(calculatePoinF.x + mBubbleRadius, calculatePoinF.y + mBubbleRadius), centerPnt, mLimitRadius);
        boolean is2Over = !isPointInCircle(new PointF(calculatePoinF.x + mBubbleRadius, calculatePoinF.y - mBubbleRadius), centerPnt, mLimitRadius);
        boolean is3Over = !isPointInCircle(new PointF(calculatePoinF.x - mBubbleRadius, calculatePoinF.y - mBubbleRadius), centerPnt, mLimitRadius);
        boolean is4Over = !isPointInCircle(new PointF(calculatePoinF.x - mBubbleRadius, calculatePoinF.y + mBubbleRadius), centerPnt, mLimitRadius);
        if (is1Over || is2Over || is3Over || is4Over) { //超出限制圆时沿用上一次的位置
            // Until some position has been accepted, lastBubblePoint is null and the bubble is not
            // drawn.
            calculatePoinF = lastBubblePoint;
        }
        lastBubblePoint = calculatePoinF;

        if (calculatePoinF == null) return;
        canvas.drawCircle(calculatePoinF.x, calculatePoinF.y, mBubbleRadius, mBubblePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshes centerPnt on every measure pass.
        calculateCenter(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAngle(double pitchAngle, double rollAngle) {
        // Only stores the angles and requests a redraw. The pixel position is worked out in
        // onDraw.
        bubblePoint.x = (float) pitchAngle;
        bubblePoint.y = (float) rollAngle;

        invalidate();
    }

}
