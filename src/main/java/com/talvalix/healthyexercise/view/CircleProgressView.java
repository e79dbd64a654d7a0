/*
 * Draws a circular progress ring whose gradient arc grows clockwise from the top over a
 * full-circle track, with the progress number centred inside and a fixed label below. init turns
 * XML attributes or defaults into four paints. onSizeChanged derives the centre, radius, square
 * drawing area and diagonal gradient from the view size, and onDraw combines them with
 * animatedProgress. setProgress clamps the value, records it in currentProgress immediately, and
 * then either sets animatedProgress directly or runs a one-second animator. Because the number is
 * drawn from animatedProgress, the digits count along with the arc.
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

public class CircleProgressView extends View {
    // 定义属性
    private int maxProgress = DEFAULT_MAX_PROGRESS;    // 最大进度值
    private int currentProgress = DEFAULT_PROGRESS;    // 当前进度
    /**
     * Pixels: an XML value is converted by getDimension, but the default 20 is not scaled.
     */
    private float strokeWidth = DEFAULT_STROKE_WIDTH;    // 圆环宽度

    private int backgroundColor = DEFAULT_BACKGROUND_COLOR;  // 背景圆环颜色
    private int startColor = DEFAULT_START_COLOR;       // 渐变开始颜色
    private int endColor = DEFAULT_END_COLOR;         // 渐变结束颜色

    private int stepTextColor = DEFAULT_STEP_TEXT_COLOR;    // 步数文字颜色
    private int labelTextColor = DEFAULT_LABEL_TEXT_COLOR;   // 标签文字颜色
    private float stepTextSize = DEFAULT_STEP_TEXT_SIZE;   // 步数文字大小
    private float labelTextSize = DEFAULT_LABEL_TEXT_SIZE;  // 标签文字大小
    private String labelText = DEFAULT_LABEL_TEXT;     // 标签文本

    private Paint backgroundPaint;      // 背景圆环画笔
    private Paint progressPaint;        // 进度圆环画笔
    private TextPaint stepTextPaint;    // 步数文字画笔
    private TextPaint labelTextPaint;   // 标签文字画笔

    private RectF circleRect = new RectF();           // 圆环绘制区域
    /**
     * Kept so a later call or detaching can stop the running animation; each animated setProgress
     * replaces it.
     */
    private ValueAnimator progressAnimator;  // 动画控制器

    /**
     * What onDraw shows as both arc and number; equals currentProgress except during an animation.
     */
    private int animatedProgress = 0;    // 动画中的进度值
    // 常量
    private static final int DEFAULT_MAX_PROGRESS = 10000;
    private static final int DEFAULT_PROGRESS = 0;
    private static final float DEFAULT_STROKE_WIDTH = 20f;

    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final int DEFAULT_START_COLOR = 0xFF217B15;
    private static final int DEFAULT_END_COLOR = 0xFF37BD7B;

    private static final int DEFAULT_STEP_TEXT_COLOR = 0xFF37BD7B;
    private static final int DEFAULT_LABEL_TEXT_COLOR = 0xFF333333;
    /**
     * In sp; init converts both through spToPx.
     */
    private static final float DEFAULT_STEP_TEXT_SIZE = 49f;   // 默认步数文字大小
    private static final float DEFAULT_LABEL_TEXT_SIZE = 14f;   // 默认标签文字大小
    private static final String DEFAULT_LABEL_TEXT = "";

    private int centerX, centerY;       // 圆心坐标
    private float radius;               // 圆环半径

    // 构造函数
    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 初始化方法
    private void init(Context context, AttributeSet attrs) {
        // 读取XML中的自定义属性（按 styleable 索引）
        if (attrs != null) {
            // The TypedArray is recycled after the last read below, so every read must come before
            // it.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            maxProgress = a.getInt(R.styleable.CircleProgressView_maxProgress, DEFAULT_MAX_PROGRESS);
            currentProgress = a.getInt(R.styleable.CircleProgressView_progress, DEFAULT_PROGRESS);
            strokeWidth = a.getDimension(R.styleable.CircleProgressView_strokeWidth, DEFAULT_STROKE_WIDTH);
            backgroundColor = a.getColor(R.styleable.CircleProgressView_backgroundColor, DEFAULT_BACKGROUND_COLOR);
            startColor = a.getColor(R.styleable.CircleProgressView_startColor, DEFAULT_START_COLOR);
            endColor = a.getColor(R.styleable.CircleProgressView_endColor, DEFAULT_END_COLOR);
            stepTextColor = a.getColor(R.styleable.CircleProgressView_stepTextColor, DEFAULT_STEP_TEXT_COLOR);
            labelTextColor = a.getColor(R.styleable.CircleProgressView_labelTextColor, DEFAULT_LABEL_TEXT_COLOR);
            // The fallback is converted with spToPx so either path yields pixels.
            stepTextSize = a.getDimension(R.styleable.CircleProgressView_stepTextSize, spToPx(DEFAULT_STEP_TEXT_SIZE));
            labelTextSize = a.getDimension(R.styleable.CircleProgressView_labelTextSize, spToPx(DEFAULT_LABEL_TEXT_SIZE));
            labelText = a.getString(R.styleable.CircleProgressView_labelText);
            // 未在XML中设置标签时使用默认值
            if (labelText == null) {
                labelText = DEFAULT_LABEL_TEXT;
            }
            a.recycle();
        } else {
            // 转换默认文字大小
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
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Colour comes from the gradient shader set in onSizeChanged, so none is set here.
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

        // 计算圆心坐标和半径
        centerX = w / 2;
        centerY = h / 2;
        // Integer halving and then subtracting half the stroke keeps the stroke inside the view:
        // w=150, h=150 and stroke 20 give radius 65 and a rect from 10 to 140 on both axes.
        radius = Math.min(w, h) / 2 - strokeWidth / 2;

        // 设置圆环绘制区域
        circleRect.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        // 创建渐变效果
        LinearGradient gradient = new LinearGradient(
                circleRect.left, circleRect.top,
                circleRect.right, circleRect.bottom,
                startColor, endColor,
                Shader.TileMode.CLAMP);
        // Rebuilt on every size change because its diagonal end points are the rect's corners;
        // CLAMP holds the start and end colours outside them.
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
            float sweepAngle = 360f * animatedProgress / maxProgress;
            // Skipped at 0. -90 is 12 o'clock, sweeping clockwise: 7500 of 10000 gives 270
            // degrees, ending at 9 o'clock.
            canvas.drawArc(circleRect, -90, sweepAngle, false, progressPaint);
        }

        // 绘制步数文字（使用动画进度值）
        String progressText = String.valueOf(animatedProgress);
        Paint.FontMetrics stepFontMetrics = stepTextPaint.getFontMetrics();
        float stepTextHeight = stepFontMetrics.bottom - stepFontMetrics.top;
        // With FontMetrics.top negative, this centres the text box on centerY: top -40, bottom 10
        // and centerY 75 give height 50, baseline 90 and a box from 50 to 100.
        float stepTextBaseline = centerY - stepTextHeight / 2 - stepFontMetrics.top;

        // The digits follow animatedProgress, so a 0→8000 animation shows 4000 at half a second,
        // the midpoint of the ease-in-out curve.
        canvas.drawText(progressText, centerX, stepTextBaseline, stepTextPaint);

        // 绘制标签文字
        labelTextPaint.getFontMetrics();

        // 设置标签文字位置，位于步数下方
        float labelTextBaseline = stepTextBaseline + (stepTextHeight / 5)
                + labelTextSize;

        // The label baseline lies one fifth of the step text height, plus the label size, below
        // the step baseline: with labelTextSize 42, 90 + 10 + 42 = 142.
        canvas.drawText(labelText, centerX, labelTextBaseline, labelTextPaint);

    }

    // 设置进度（带动画效果）
    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    // 设置进度（可选择是否使用动画）
    public void setProgress(int progress, boolean animated) {
        // 确保进度在0到maxProgress之间
        progress = Math.max(0, Math.min(progress, maxProgress));

        if (animated) {
            // Starts from currentProgress, which is already the previous animation's target, so an
            // interrupted animation resumes from that target, not from the number shown.
            startProgressAnimation(currentProgress, progress);
        } else {
            // A running animation is stopped so it no longer overwrites the value set here.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            // Both move together so the drawn number and getProgress agree at once.
            currentProgress = progress;
            animatedProgress = progress;
            invalidate();
        }
    }

    // 设置最大进度值
    public void setMaxProgress(int maxProgress) {
        // onDraw divides by this, hence the floor: 0 or -5 becomes 1.
        this.maxProgress = Math.max(1, maxProgress); // 确保最大值至少为1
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
        // Fixed one-second length whatever the distance; the interpolator eases in and out.
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 只更新动画进度值，不修改 currentProgress
                animatedProgress = (int) animation.getAnimatedValue();
                // Each frame redraws both arc and number.
                invalidate();
            }
        });
        // currentProgress is set right after start(), so getProgress already returns the target
        // while the digits still count.
        progressAnimator.start();

        // 立即记录目标进度
        currentProgress = targetProgress;
    }

    // sp转px
    private float spToPx(float sp) {
        // Multiplies by density times font scale, e.g. 49sp at density 2 and scale 1.0 gives 98px.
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
