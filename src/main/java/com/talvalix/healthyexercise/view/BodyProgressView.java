/*
 * Draws a circular progress ring whose gradient arc grows clockwise from the top over a
 * full-circle track, with a caller-supplied step string centred inside and a label below it. init
 * reads XML attributes or defaults and builds the four paints. onSizeChanged derives the centre,
 * radius, square drawing area and gradient shader from the view size, and onDraw reads all of
 * these plus animatedProgress. setProgress clamps the value and stores it in currentProgress at
 * once. It then either jumps animatedProgress there or runs a one-second animator that moves it
 * frame by frame. Progress never changes the step text, which only setStepText updates.
 */
package com.talvalix.healthyexercise.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.talvalix.healthyexercise.R;

public class BodyProgressView extends View {
    // 基础属性
    private int maxProgress = DEFAULT_MAX_PROGRESS;       // 进度最大值，默认10000步
    private int currentProgress = DEFAULT_PROGRESS;       // 当前进度
    /**
     * Pixels: getDimension converts an XML value, but the default 20 is used unscaled.
     */
    private float strokeWidth = DEFAULT_STROKE_WIDTH;       // 圆环宽度

    // 颜色属性
    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;  // 背景颜色
    private int startColor = DEFAULT_START_COLOR;       // 渐变起始颜色
    private int endColor = DEFAULT_END_COLOR;         // 渐变结束颜色
    private int stepTextColor = DEFAULT_STEP_TEXT_COLOR;    // 步数文字颜色
    private int labelTextColor = DEFAULT_LABEL_TEXT_COLOR;   // 标签文字颜色

    // 文字属性
    private float stepTextSize = DEFAULT_STEP_TEXT_SIZE;   // 步数文字大小
    private float labelTextSize = DEFAULT_LABEL_TEXT_SIZE;  // 标签文字大小
    private String labelText = DEFAULT_LABEL_TEXT;     // 标签文字
    private String stepText = DEFAULT_STEP_TEXT;     // 步数文本默认值

    // 绘制相关
    private Paint backgroundPaint;  // 背景圆环画笔
    private Paint progressPaint;    // 进度圆环画笔
    private TextPaint stepTextPaint;   // 步数文字画笔
    private TextPaint labelTextPaint;  // 标签文字画笔

    private RectF circleRect = new RectF();       // 圆环绘制区域
    /**
     * Kept so a later call or detaching can stop the running animation; replaced on each animated
     * setProgress.
     */
    private ValueAnimator progressAnimator;
    /**
     * The value onDraw draws; it differs from currentProgress only while an animation runs.
     */
    private int animatedProgress = 0;  // 用于动画的进度值

    // 默认值
    private static final int DEFAULT_MAX_PROGRESS = 10000;
    private static final int DEFAULT_PROGRESS = 0;
    private static final float DEFAULT_STROKE_WIDTH = 20f;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final int DEFAULT_START_COLOR = 0xFF217B15;
    private static final int DEFAULT_END_COLOR = 0xFF37BD7B;
    private static final int DEFAULT_STEP_TEXT_COLOR = 0xFF37BD7B;
    private static final int DEFAULT_LABEL_TEXT_COLOR = 0xFF333333;
    private static final float DEFAULT_STEP_TEXT_SIZE = 49f;
    private static final float DEFAULT_LABEL_TEXT_SIZE = 14f;
    private static final String DEFAULT_LABEL_TEXT = "";
    private static final String DEFAULT_STEP_TEXT = "--";

    private int centerX, centerY;
    private float radius;

    public BodyProgressView(Context context) {
        this(context, null);
    }

    public BodyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads settings and copies colours, stroke width and text sizes into paints that are
     * configured once here. It finally sets animatedProgress to currentProgress, so a progress
     * value from XML is drawn at once without animating.
     */
    private void init(Context context, AttributeSet attrs) {
        // 读取XML布局中的自定义属性（按 styleable 索引）
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BodyProgressView);
            maxProgress = a.getInt(R.styleable.BodyProgressView_maxProgress, DEFAULT_MAX_PROGRESS);
            currentProgress = a.getInt(R.styleable.BodyProgressView_progress, DEFAULT_PROGRESS);
            strokeWidth = a.getDimension(R.styleable.BodyProgressView_strokeWidth, DEFAULT_STROKE_WIDTH);
            backgroundColor = a.getColor(R.styleable.BodyProgressView_backgroundColor, DEFAULT_BACKGROUND_COLOR);
            startColor = a.getColor(R.styleable.BodyProgressView_startColor, DEFAULT_START_COLOR);
            endColor = a.getColor(R.styleable.BodyProgressView_endColor, DEFAULT_END_COLOR);
            stepTextColor = a.getColor(R.styleable.BodyProgressView_stepTextColor, DEFAULT_STEP_TEXT_COLOR);
            labelTextColor = a.getColor(R.styleable.BodyProgressView_labelTextColor, DEFAULT_LABEL_TEXT_COLOR);
            // The fallback goes through spToPx so default and XML sizes are both pixels;
            // getDimension already returns pixels for a value such as 16sp.
            stepTextSize = a.getDimension(R.styleable.BodyProgressView_stepTextSize, spToPx(DEFAULT_STEP_TEXT_SIZE));
            labelTextSize = a.getDimension(R.styleable.BodyProgressView_labelTextSize, spToPx(DEFAULT_LABEL_TEXT_SIZE));
            labelText = a.getString(R.styleable.BodyProgressView_labelText);
            stepText = a.getString(R.styleable.BodyProgressView_stepText);
            // 未在XML中设置文字时使用默认值
            if (labelText == null) {
                labelText = DEFAULT_LABEL_TEXT;
            }
            if (stepText == null) {
                stepText = DEFAULT_STEP_TEXT;
            }
            a.recycle();
        } else {
            // 使用默认值并转换为像素
            stepTextSize = spToPx(DEFAULT_STEP_TEXT_SIZE);
            labelTextSize = spToPx(DEFAULT_LABEL_TEXT_SIZE);
        }

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        // No colour here: the shader set in onSizeChanged supplies it.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化步数文字画笔
        stepTextPaint = new TextPaint();
        stepTextPaint.setAntiAlias(true);
        stepTextPaint.setColor(stepTextColor);
        stepTextPaint.setTextSize(stepTextSize);
        stepTextPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化标签文字画笔
        labelTextPaint = new TextPaint();
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setColor(labelTextColor);
        labelTextPaint.setTextSize(labelTextSize);
        labelTextPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化动画进度值
        animatedProgress = currentProgress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算中心点
        centerX = w / 2;
        centerY = h / 2;

        // 计算圆环半径和绘制区域
        radius = Math.min(w, h) / 2 - strokeWidth / 2;
        // Subtracting half the stroke keeps the whole stroke inside the view. For w=300, h=200 and
        // stroke 20, min/2 is 100 (integer division, so an odd size drops half a pixel) and the
        // radius is 90. The rect then spans x 60..240 and y 10..190, and its stroke reaches y 0
        // and 200.
        circleRect.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        // 创建线性渐变
        LinearGradient gradient = new LinearGradient(
                circleRect.left, circleRect.top,
                circleRect.right, circleRect.bottom,
                startColor, endColor,
                Shader.TileMode.CLAMP
        );
        // The gradient runs diagonally from the rect's top-left to its bottom-right, so colour
        // depends on position on the ring, not on progress. It is rebuilt here because those
        // corners move with the size, and CLAMP holds the end colours beyond them.
        progressPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景圆环
        canvas.drawArc(circleRect, 0, 360, false, backgroundPaint);

        // 绘制进度圆环（使用动画进度值绘制）
        if (animatedProgress > 0) {
            // 从顶部开始绘制，顺时针方向
            // 使用动画进度值计算绘制角度
            float sweepAngle = 360f * animatedProgress / maxProgress;
            // The arc is skipped at 0. Otherwise -90 starts it at 12 o'clock, since Android angles
            // start at 3 o'clock and grow clockwise. 2500 of 10000 sweeps 90 degrees and ends at 3
            // o'clock. The 360f literal keeps the division in float, so 1 of 10000 still sweeps
            // 0.036 degrees.
            canvas.drawArc(circleRect, -90, sweepAngle, false, progressPaint);
        }

        // 绘制步数文字
        Paint.FontMetrics stepFontMetrics = stepTextPaint.getFontMetrics();
        float stepTextHeight = stepFontMetrics.bottom - stepFontMetrics.top;
        // FontMetrics.top is negative, so this baseline places the text box from centerY -
        // height/2 to centerY + height/2. For example, top -50, bottom 13 and centerY 100 give
        // height 63 and baseline 118.5.
        float stepTextBaseline = centerY - stepTextHeight / 2 - stepFontMetrics.top;
        canvas.drawText(stepText, centerX, stepTextBaseline, stepTextPaint);

        // The label baseline sits one fifth of the step text height, plus the label size, below
        // the step baseline. Continuing the example with labelTextSize 42: 118.5 + 12.6 + 42 =
        // 173.1.
        float labelTextBaseline = stepTextBaseline + (stepTextHeight / 5)
                + labelTextSize;

        canvas.drawText(labelText, centerX, labelTextBaseline, labelTextPaint);
    }


    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    // 设置步数文本
    public void setStepText(String stepText) {
        // Null is ignored and equal text skips the redraw.
        if (stepText !=null&&!stepText.equals(this.stepText)) {
            this.stepText = stepText;
            invalidate();
        }
    }

    // 设置显示文本（如"今日步数"）
    public void setLabelText(String labelText) {
        if (labelText !=null&&!labelText.equals(this.labelText)) {
            this.labelText = labelText;
            invalidate();
        }
    }
    /**
     * 启动或更新圆环进度的动画效果。
     *
     * 该方法用于更新圆环的当前进度，并可选择是否启用平滑动画过渡。
     *
     * @param progress 目标进度值，会被限制在[0, maxProgress]范围内。
     * @param animate 是否启用动画效果。若为true，则从当前进度平滑过渡到目标进度；
     *                若为false，则直接更新进度，无动画效果。
     */
    // 设置进度（可选动画）
    public void setProgress(int progress, boolean animate) {
        // 确保进度在0到maxProgress之间
        progress = Math.max(0, Math.min(progress, maxProgress));

        if (animate) {
            // The animation starts at currentProgress, which an earlier animated call already set
            // to its target. A call made mid-animation therefore begins at that target rather than
            // at the arc on screen.
            startProgressAnimation(currentProgress, progress);
        } else {
            // A running animation is stopped so it no longer overwrites the value set here.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            currentProgress = progress;
            animatedProgress = progress;
            invalidate();
        }
    }

    // 设置最大进度值
    public void setMaxProgress(int maxProgress) {
        // Kept at least 1 because onDraw divides by it, so 0 or -3 becomes 1; progress already
        // stored is not clamped to the new limit.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    // 获取当前进度
    public int getProgress() {
        return currentProgress;
    }

    // 获取最大进度值
    public int getMaxProgress() {
        return maxProgress;
    }

    // 开始进度动画
    private void startProgressAnimation(int startProgress, int targetProgress) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        // 创建动画，更新 animatedProgress 字段
        progressAnimator = ValueAnimator.ofInt(startProgress, targetProgress);
        // The duration is fixed, so 0→10000 and 0→10 both take one second, easing in and out.
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 只更新动画进度值，不修改 currentProgress
                animatedProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // currentProgress takes the target right after start(), so getProgress returns the target
        // for the whole second.
        progressAnimator.start();

        // 立即记录目标进度
        currentProgress = targetProgress;
    }

    // sp转px
    private float spToPx(float sp) {
        // scaledDensity folds in the user's font scale: 14sp at density 3 and font scale 1.0 is
        // 42px.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 停止动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // Stops updates to a detached view. end() moves animatedProgress to the target, so a
            // reattached view draws the stored progress.
            progressAnimator.end();
        }
    }
}
