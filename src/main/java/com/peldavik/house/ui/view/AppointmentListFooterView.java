/*
 * Load-more footer for the appointment list that switches between two child layouts. The default
 * layout shows a spinning icon and a status text. The custom layout is shown instead when loading
 * ends with no items at all. A click listener, if given, is attached to the btn_show_cancel view
 * in the inflated layout. Each LoadMoreUIHandler callback sets which layout, icon and text are
 * visible.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreUIHandler;
import com.peldavik.house.R;

public class AppointmentListFooterView extends FrameLayout implements LoadMoreUIHandler {

    private TextView mTextView;
    private ImageView mLoadingIcon;
    private RotateAnimation loadingAnimation;
    private View defaultLayout;
    private View customLayout;
    private final OnClickListener listener;

    /**
     * The listener may be null; in that case no click handler is attached.
     */
    public AppointmentListFooterView(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        setupView();
    }

    /**
     * The animation is cancelled and cleared before the icon is hidden, so the rotation does not
     * keep running on a gone view.
     */
    private void hideLoadingIcon() {
        loadingAnimation.cancel();
        mLoadingIcon.clearAnimation();
        mLoadingIcon.setVisibility(GONE);
    }

    private void initAnimation() {
        // The icon rotates about its own centre, one turn per 1000 ms. With 200 repeats it spins
        // 201 times, about 201 seconds, unless it is cancelled first.
        loadingAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatMode(RotateAnimation.RESTART);
        loadingAnimation.setRepeatCount(200);
    }

    private void setupView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.appointment_list_footer, this);
        mTextView = findViewById(R.id.load_more_default_footer_text_view);
        mLoadingIcon = findViewById(R.id.icon_loading);
        defaultLayout = findViewById(R.id.default_load_more_layout);
        customLayout = findViewById(R.id.add_demand_layout);
        if (listener != null) {
            findViewById(R.id.btn_show_cancel).setOnClickListener(listener);
        }
        // The animation is created at the end of setup, before any callback can use it.
        initAnimation();
    }

    @Override
    public void onLoading(LoadMoreContainer loadMoreHandler) {
        setVisibility(VISIBLE);
        defaultLayout.setVisibility(VISIBLE);
        customLayout.setVisibility(GONE);
        mLoadingIcon.setVisibility(View.VISIBLE);
        mLoadingIcon.startAnimation(loadingAnimation);
        mTextView.setText(R.string.loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer loadMoreHandler, boolean empty, boolean hasMore) {
        // When more pages remain, the footer becomes INVISIBLE, so it keeps its space. With no
        // more pages, an empty result shows the custom layout, and a non-empty one shows the
        // no-more-data text.
        hideLoadingIcon();
        if (!hasMore) {
            setVisibility(VISIBLE);
            if (empty) {
                defaultLayout.setVisibility(GONE);
                customLayout.setVisibility(VISIBLE);
            } else {
                defaultLayout.setVisibility(VISIBLE);
                customLayout.setVisibility(GONE);
                mLoadingIcon.setVisibility(View.GONE);
                mTextView.setText(R.string.no_more_data);
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer loadMoreHandler) {
        setVisibility(VISIBLE);
        defaultLayout.setVisibility(VISIBLE);
        customLayout.setVisibility(GONE);
        hideLoadingIcon();
        // The idle state before the next load hides the spinner and shows a fixed prompt.
        mTextView.setText("开始加载");
    }

    @Override
    public void onLoadError(LoadMoreContainer loadMoreHandler, int errorCode, String errorMessage) {
        // On error the footer's own visibility is left as it was; only the child layouts, icon and
        // text change.
        defaultLayout.setVisibility(VISIBLE);
        customLayout.setVisibility(GONE);
        hideLoadingIcon();
        mTextView.setText("加载失败");
    }
}
