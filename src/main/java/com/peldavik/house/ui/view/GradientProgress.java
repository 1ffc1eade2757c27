/*
 * Draws a horizontal progress bar in three layers: a rounded background over the whole view, a
 * padded rounded bar whose width is progress/max of the view, and a repeating diagonal stripe
 * shader over that bar that shifts on every frame. onMeasure computes both rectangles from the
 * measured size, so a progress change shows only after a layout pass, which setProgress requests.
 * onDraw paints the layers in order and then calls invalidate, so the view keeps redrawing while
 * it is on screen.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

/**
 * 渐变进度条
 */
public class GradientProgress extends View  {
  private static final String TAG = "GradientProgress";
  private static final int DEFAULT_MAX = 100;

  /**
   * No method here assigns max, so progress works as a percentage. For example, progress 50 on a
   * 300 px wide view puts the bar's right edge at 150 px minus the padding.
   */
  private int max = DEFAULT_MAX;
  private int progress;
  private int progressColor;
  private int backgroundColor;
  private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private RectF progressRect = new RectF();
  private RectF backgroundRect = new RectF();
  private int progressBarHeight;
  private Shader moveShader;
  private float growOffset;
  private Matrix matrix = new Matrix();

  /**
   * When true, onDraw moves the stripe offset up by 2 px; when false, down by 2 px. onDraw flips
   * it after comparing the offset with the bar's top and bottom.
   */
  private boolean growDirection = true;
  private final float progressPadding;

  public GradientProgress(Context context) {
    this(context, null);
  }

  public GradientProgress(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The styled attributes are read by index, as the existing comment lists. The defaults are color
   * 0 for the bar, theme_green for the background, 2 dp of padding and a 20 dp bar height.
   */
  public GradientProgress(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray attributes =
            context.obtainStyledAttributes(attrs, R.styleable.GradientProgress);
    //属性下标：0 背景色，1 进度色，2 进度条高度，3 内边距
    progressColor = attributes.getColor(1, 0);
    progressPadding = attributes.getDimension(3,DensityUtil.dp2px(getContext(),2));
    backgroundColor = attributes.getColor(0, getResources().getColor(R.color.theme_green));
    float progressBarHeight = attributes.getDimension(2, DensityUtil.dp2px(getContext(),20));
    attributes.recycle();

    this.progressBarHeight = (int) progressBarHeight;
    // The gradient vector runs diagonally from (0, -h/3) to (h/3, 0), using int division. For h =
    // 61 that is 20 px on each axis. The first colour holds until the 0.4 stop and then jumps to
    // the last, which gives hard-edged stripes that REPEAT tiles across the bar.
    moveShader = new LinearGradient(0, -this.progressBarHeight / 3, this.progressBarHeight / 3, 0f,
            new int[]{0x30FFFFFF, 0x30FFFFFF, 0, 0},
            new float[]{0f, 0.4f, 0.4f, 1f},
            Shader.TileMode.REPEAT);
  }

  private void drawBackground(Canvas canvas) {
    int radius = DensityUtil.dp2px(getContext(), 10);
    backgroundPaint.setColor(backgroundColor);
    canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
  }
  @Override public void onDraw(Canvas canvas) {
    //绘制背景
    drawBackground(canvas);

    progressPaint.setColor(progressColor);
    int radius = DensityUtil.dp2px(getContext(), 10);
    canvas.drawRoundRect(progressRect,radius,radius,progressPaint);
    // The offset is recomputed from progressRect.top on every frame instead of being carried over,
    // so it always equals -progressPadding ± 2. For example, with 6 px of padding it is -8 or -4.
    growOffset = progressRect.top - progressPadding;
    if (growDirection) {
      growOffset -= 2;
    } else {
      growOffset += 2;
    }
    if (growOffset <= progressRect.top) {
      growDirection = false;
    } else if (growOffset >= progressRect.bottom) {
      growDirection = true;
    }
    //进度条移动
    matrix.postTranslate(0f, growOffset);
    moveShader.setLocalMatrix(matrix);
    progressPaint.setShader(moveShader);
    canvas.drawRoundRect(progressRect, 40f, 40f, progressPaint);
    // Removing the shader lets the next frame's solid pass paint plain progressColor again.
    progressPaint.setShader(null);

    // Calling invalidate from onDraw schedules the next frame right away, and this drives the
    // animation.
    invalidate();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (heightMeasureSpec < progressBarHeight) {
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(progressBarHeight, View.MeasureSpec.EXACTLY);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    backgroundRect.left = 0;
    backgroundRect.top = 0;
    backgroundRect.right = viewWidth;
    backgroundRect.bottom = viewHeight;

    progressRect.left = progressPadding;
    progressRect.top = progressPadding;
    // The width is computed in int arithmetic before the cast, so it truncates. On a 333 px view,
    // progress 33 gives 10989 / 100 = 109, so the right edge is 109 minus the padding. At progress
    // 0 the right edge falls to -padding, which is left of the left edge.
    progressRect.right = (float) (progress * viewWidth / max )- progressPadding;
    progressRect.bottom = (float) viewHeight - progressPadding;
  }

  private int viewWidth;
  private int viewHeight;

  /**
   * 设置进度
   */
  public void setProgress(int progress) {
    // The rectangles are rebuilt in onMeasure, so a new layout pass is requested for the bar width
    // to change.
    this.progress = progress;
    requestLayout();
  }

  /**
   * 设置进度颜色
   */
  public void setProgressColor(int progressColor) {
    // There is no explicit invalidate here, because onDraw already redraws continuously and picks
    // up the new colour on the next frame.
    this.progressColor = progressColor;
  }

}
