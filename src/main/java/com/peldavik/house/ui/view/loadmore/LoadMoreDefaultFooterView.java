/*
 * Footer that shows load-more state as a spinning icon plus a text line. The state comes from
 * LoadMoreUIHandler callbacks; each callback stops the spinner except onLoading, which starts it.
 */
package com.peldavik.house.ui.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.house.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {


    private ImageView mLoadingIcon;
    private TextView mTextView;
    private RotateAnimation loadingAnimation;

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    /**
     * Called by three of the callbacks, so it needs initAnimation to have run in the constructor.
     */
    private void hideLoadingIcon() {
        loadingAnimation.cancel();
        mLoadingIcon.clearAnimation();
        mLoadingIcon.setVisibility(View.GONE);
    }

    private void initAnimation() {
        // Turns once per second around the icon's centre and restarts each turn, for up to 200
        // repeats.
        loadingAnimation = new RotateAnimation(0, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(1000L);
        loadingAnimation.setRepeatMode(Animation.RESTART);
        loadingAnimation.setRepeatCount(200);
    }


    private void setupViews() {
        // The views must be inflated before the lookups below, or findViewById would return null.
        LayoutInflater.from(getContext()).inflate(R.layout.cube_ptr_load_more_default_footer, this);
        mTextView = (TextView) findViewById(R.id.cube_ptr_load_more_text);
        mLoadingIcon = (ImageView) findViewById(R.id.cube_ptr_load_more_loading);
        initAnimation();
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        mLoadingIcon.setVisibility(View.VISIBLE);
        mLoadingIcon.startAnimation(loadingAnimation);
        mTextView.setText(R.string.load_more_loading);
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        hideLoadingIcon();
        mTextView.setText(R.string.load_more_loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        hideLoadingIcon();
        // With no more pages the footer stays visible with the no-more text whether or not the
        // result was empty. If more pages remain, INVISIBLE keeps its space.
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            mLoadingIcon.setVisibility(View.GONE);
            if (empty) {
                mTextView.setText(R.string.load_more_no_more);
            } else {
                mTextView.setText(R.string.load_more_no_more);
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        hideLoadingIcon();
        mTextView.setText(R.string.load_more_error);
    }
}
