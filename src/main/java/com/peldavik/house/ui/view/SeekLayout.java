/*
 * Turns a horizontal drag of the child with id photoView into a number and reports it to an
 * OnMoveListener. ViewDragHelper moves the thumb, and clampViewPositionHorizontal keeps it between
 * minLeft and maxLeft, switches the end labels and calls onThumbMove. After inflation a posted
 * runnable measures the widths and then replays setCity. Only after that step can setCity set up
 * the two scales: minNum to centerNum on the left half, and centerNum to maxNum on the right half.
 * startThumbAnim adds two sliding arrow hints, and the first drag removes them.
 */
package com.peldavik.house.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.base.util.DensityUtil;

public class SeekLayout extends RelativeLayout {

    /**
     * Receives every touch event from onInterceptTouchEvent and onTouchEvent.
     */
    private ViewDragHelper dragHelper;

    TextView minMoneyView;
    TextView maxMoneyView;
    View thumbView;
    View baseLine;
    ImageView leftArrow;
    ImageView rightArrow;

    /**
     * Pixel positions set by the posted runnable in onFinishInflate; they stay 0 until it runs.
     */
    public int thumbWidth;
    int minLeft;
    int maxLeft;
    int centerSize;

    /**
     * Scale values: the UnitSize fields hold how many pixels make one unitNum step on each half.
     */
    private int minNum;
    private int maxNum;
    private int unitNum;
    private int centerNum;
    private int leftCount;
    private double leftUnitSize;
    private int rightCount;
    private double rightUnitSize;
    /**
     * Kept so the posted runnable can apply a city that was chosen before measuring finished.
     */
    String cityId;

    /**
     * Set to null on the first drag; startThumbAnim builds them again when they are null.
     */
    TranslateAnimation leftAnimation;
    TranslateAnimation rightAnimation;


    public SeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each arrow slides 15dp outward, the left one to the left and the right one to the right,
     * repeating every 800 ms.
     */
    private void initAnim() {
        int unit = DensityUtil.dp2px(15);
        leftAnimation = new TranslateAnimation(0, -unit, 0, 0);
        leftAnimation.setRepeatCount(Integer.MAX_VALUE);
        leftAnimation.setDuration(800);
        rightAnimation = new TranslateAnimation(0, unit, 0, 0);
        rightAnimation.setRepeatCount(Integer.MAX_VALUE);
        rightAnimation.setDuration(800);
    }

    private void initView() {
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the thumb can be dragged; all other children ignore drags.
                return child.getId() == R.id.photoView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The first drag step cancels both hint animations and removes both arrows, so the
                // hint ends as soon as the user drags.
                if (child.getId() == R.id.photoView) {
                    if (leftAnimation != null) {
                        leftAnimation.cancel();
                        leftAnimation = null;
                    }
                    if (rightAnimation != null) {
                        rightAnimation.cancel();
                        rightAnimation = null;
                    }
                    if (leftArrow != null) {
                        leftArrow.clearAnimation();
                        removeView(leftArrow);
                        leftArrow = null;
                    }
                    if (rightArrow != null) {
                        rightArrow.clearAnimation();
                        removeView(rightArrow);
                        rightArrow = null;
                    }
                    if (left < minLeft) {
                        left = minLeft;
                    } else if (left > maxLeft) {
                        left = maxLeft;
                    }

                    // The min label hides while the thumb covers the left end, and the max label
                    // hides near the right end. Example with thumbWidth 60 and maxLeft 540: left
                    // 50 hides min, 300 shows both, and 500 is past 480 so it hides max.
                    if (left <= thumbWidth) {
                        minMoneyView.setVisibility(View.INVISIBLE);
                        maxMoneyView.setVisibility(View.VISIBLE);
                    } else if (left > thumbWidth && left <= maxLeft - child.getWidth()) {
                        minMoneyView.setVisibility(View.VISIBLE);
                        maxMoneyView.setVisibility(View.VISIBLE);
                    } else {
                        minMoneyView.setVisibility(View.VISIBLE);
                        maxMoneyView.setVisibility(View.INVISIBLE);
                    }

                    // Reports the clamped position, the same value that is returned below.
                    onThumbMove(left);
                } else {
                    left = super.clampViewPositionHorizontal(child, left, dx);
                }
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Vertical movement is locked to the thumb's current top.
                return child.getId() == R.id.photoView ? child.getTop()
                        : super.clampViewPositionVertical(child, top, dy);
            }
        });
    }

    /**
     * Example for city 4101 with centerSize 450: leftUnitSize is 45, so left 100 gives 2*10+20 =
     * 40. rightUnitSize is 450/38 ≈ 11.84, so left 500 gives 4*10+120 = 160. Offsets are
     * truncated, so the number moves in whole unitNum steps.
     */
    final void onThumbMove(int left) {
        int currentNum;
        // Each half spans centerSize pixels. Positions past centerSize are measured from the
        // centre on the right-hand scale.
        if (left < centerSize) {
            int leftOffset = (int) (left / leftUnitSize);
            currentNum = leftOffset * unitNum + minNum;
        } else {
            int rightOffset = (int) ((left - centerSize) / rightUnitSize);
            currentNum = rightOffset * unitNum + centerNum;
        }
        // The listener is optional; with none set, nothing is reported.
        if (mOnMoveListener != null) {
            mOnMoveListener.onMove(currentNum);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        minMoneyView = (TextView) findViewById(R.id.minMoneyView);
        maxMoneyView = (TextView) findViewById(R.id.maxMoneyView);
        thumbView = findViewById(R.id.photoView);
        // Posted so the widths are read after layout; during inflation getWidth is still 0.
        thumbView.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                thumbWidth = thumbView.getWidth();
                // Example: layout 600 wide, thumb 60, no padding gives maxLeft 540, minLeft 0 and
                // centerSize 270.
                maxLeft = getWidth() - thumbWidth;
                minLeft = getPaddingLeft();
                centerSize = (maxLeft - minLeft) / 2;


                baseLine = findViewById(R.id.baseLine);
                MarginLayoutParams lp = (MarginLayoutParams) baseLine.getLayoutParams();
                // Insets the base line by half a thumb at each end, so its ends meet the thumb
                // centre at both extremes.
                lp.leftMargin = thumbWidth / 2;
                lp.rightMargin = thumbWidth / 2;
                baseLine.setLayoutParams(lp);

                setCity(cityId);
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch events go to ViewDragHelper; returning true keeps the rest of the gesture coming
        // here.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }


    /**
     * A null id is ignored. Any other id is stored before the centerSize check, so the posted
     * runnable can apply it once measuring is done.
     */
    public void setCity(String id) {
        if (id == null) {
            return;
        }
        this.cityId = id;
        if (centerSize == 0) {
            return;
        }
        if (cityId.equals("4101")) {
            setMinNum(20);
            setMaxNum(500);
            unitNum = 10;
            centerNum = 120;
        } else if (cityId.equals("4201")) {
            // keeps the current range
        } else if (cityId.equals("4403")) {
            setMinNum(100);
            setMaxNum(1500);
            unitNum = 20;
            centerNum = 400;
        }
        // If no city has set a step yet, for example an id matching none of the branches, this
        // returns early and the division below never runs.
        if (unitNum == 0) {
            return;
        }
        // Example for 4403: leftCount = (400-100)/20 = 15 and rightCount = (1500-400)/20 = 55.
        // Each count divides centerSize into that half's step width.
        leftCount = (centerNum - minNum) / unitNum;
        leftUnitSize = centerSize / (double) leftCount;

        rightCount = (maxNum - centerNum) / unitNum;
        rightUnitSize = centerSize / (double) rightCount;
    }


    /**
     * Also writes the label with the 万 suffix, so it needs onFinishInflate to have found
     * maxMoneyView.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        maxMoneyView.setText(maxNum + "万");
    }

    /**
     * Same as setMaxNum, but for the lower label.
     */
    public void setMinNum(int minNum) {
        this.minNum = minNum;
        minMoneyView.setText(minNum + "万");
    }


    private OnMoveListener mOnMoveListener;

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        mOnMoveListener = onMoveListener;
    }

    public interface OnMoveListener {
        void onMove(int num);
    }


    /**
     * Does nothing before inflation has found the thumb.
     */
    public void startThumbAnim() {
        if (thumbView == null) {
            return;
        }
        if (leftAnimation == null || rightAnimation == null) {
            initAnim();
        }


        // The arrows sit on each side of the thumb, aligned to the bottom with a 20dp margin.
        leftArrow = new ImageView(getContext());
        leftArrow.setImageResource(R.drawable.ic_chevron_left);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.LEFT_OF, R.id.photoView);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp1.bottomMargin = DensityUtil.dp2px(20);
        leftArrow.setLayoutParams(lp1);

        leftArrow.setAnimation(leftAnimation);

        rightArrow = new ImageView(getContext());
        rightArrow.setImageResource(R.drawable.ic_chevron_right);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.photoView);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp2.bottomMargin = DensityUtil.dp2px(20);
        rightArrow.setLayoutParams(lp2);

        rightArrow.setAnimation(rightAnimation);

        addView(leftArrow);
        addView(rightArrow);
        // Starts both animations at once instead of waiting for the next draw.
        leftAnimation.startNow();
        rightAnimation.startNow();
    }

}
