/*
 * An image carousel built on ViewPager. The setters store configuration and return this for
 * chaining, and start builds a fresh adapter over the current images, which resets the pager to
 * the first page. Auto-play is a Runnable that re-posts itself while the playing flag is set. A
 * touch-down pauses it, a touch-up or cancel restarts it, and detaching from the window stops it.
 * Indicator dots are painted over the pages in dispatchDraw and repainted on each page change. The
 * image loader must be set before start, because the adapter calls it for every page.
 */
package com.peldavik.base.ui.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.banner.listener.OnBannerPageClickListener;
import com.peldavik.base.ui.view.banner.loader.ImageLoaderInterface;
import com.peldavik.base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播
 *
 * <p>setImages、setImageLoader后start；自动播放时每delayTime毫秒翻到下一张，末张后回到首张，
 * 手指按住时暂停。底部圆点指示当前页（bannerStyle为0时不显示）。</p>
 */
public class Banner extends ViewPager {
    /**
     * Values for setBannerStyle. Any style other than NOT_INDICATOR draws the dots.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * 指示器位置：5靠左，6居中，7靠右（3同靠左）
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * Filled by copying elements in setImages; the pager only picks up the list's contents when
     * start builds a new adapter.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerPageClickListener clickListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private int delayTime = 3000;
    private boolean autoPlay = true;
    /**
     * True between startAutoPlay and stopAutoPlay. The task checks it, so a run that is still
     * queued after stopping ends without re-posting.
     */
    private boolean playing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || images.size() < 2)
                return;
            // Wraps to page 0 after the last page and animates only forward steps, so the jump
            // back to the start is instant. Example: with 4 images on page 3, the target is 0 with
            // smoothScroll false.
            setCurrentItem((getCurrentItem() + 1) % images.size(), getCurrentItem() + 1 < images.size());
            // Re-posting keeps a single task cycling. With fewer than two images, or with playing
            // false, the task returns above and the cycle ends.
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Redraws on every page change so the indicator dots follow the new current item.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null)
            images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setBannerAnimation(BannerAnimation animation) {
        return this;
    }

    public Banner setBannerAnimation(BannerTransformers transformer) {
        return this;
    }

    public Banner setPageLimit(int limit) {
        setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * This and the next two setters all write the same field, so whichever was called last decides
     * which listener gets page clicks.
     */
    public Banner setOnBannerListener(OnBannerPageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerPageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Banner setOnBannerPageClickListener(OnBannerPageClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * 按当前图片建页，从第一张开始
     */
    public Banner start() {
        // Stops any running cycle first, so start never leaves two play tasks queued. The new
        // adapter makes the pager rebuild every page from the current images.
        stopAutoPlay();
        setAdapter(new BannerAdapter());
        if (autoPlay)
            startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing queued runs before posting keeps exactly one task in the queue, even when this
        // is called again on each touch-up.
        removeCallbacks(playTask);
        playing = true;
        postDelayed(playTask, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(playTask);
    }

    public void pause() {
        stopAutoPlay();
    }

    public void resume() {
        if (autoPlay)
            startAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With autoPlay off, touches never start or stop playback.
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN)
                stopAutoPlay();
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        // Draws no dots for a single image or an empty list.
        if (bannerStyle == NOT_INDICATOR || count < 2)
            return;
        float radius = DensityUtil.dp2px(getContext(), 3);
        // Dot centers sit three radii apart, and total is the distance from the first center to
        // the last. Example: radius 6px and 4 images give a gap of 18 and a total of 54; when
        // centered, the first dot is at (width - 54) / 2.
        float gap = radius * 3;
        float total = (count - 1) * gap;
        float startX;
        if (indicatorGravity == LEFT || indicatorGravity == 3)
            startX = gap;
        else if (indicatorGravity == RIGHT)
            startX = getWidth() - gap - total;
        else
            startX = (getWidth() - total) / 2f;
        // The dots sit one gap above the bottom edge.
        float y = getHeight() - gap;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getCurrentItem() ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            // getScrollX() is added because ViewPager scrolls its own canvas as pages move;
            // without it the dots would slide away with the first page.
            canvas.drawCircle(getScrollX() + startX + i * gap, y, radius, paint);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each instantiate asks the loader for a new view; views are not reused, and
            // destroyItem only removes them from the container.
            View view = imageLoader.createImageView(getContext());
            // LayoutParams here resolves to ViewPager.LayoutParams, inherited through the
            // enclosing Banner.
            container.addView(view, new LayoutParams());
            imageLoader.displayImage(getContext(), images.get(position), view);
            // position is captured for each page, so the click listener receives that page's index
            // into images.
            view.setOnClickListener(v -> {
                if (clickListener != null)
                    clickListener.onPageClick(position);
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
