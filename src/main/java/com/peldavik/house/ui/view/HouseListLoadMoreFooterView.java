/*
 * Footer for a list's load-more flow. Its four LoadMoreUIHandler callbacks switch between a
 * loading row (spinning icon plus text), a finished row and an add-demand layout. onLoading starts
 * the spin, and the error, wait and finish callbacks stop it through hideLoadingIcon. The
 * add-demand layout appears only when loading ends with no more data and an empty result. Its
 * button calls the listener given at construction.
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

/**
 * @Description: 房源底部加载更多
 */
public class HouseListLoadMoreFooterView extends FrameLayout implements LoadMoreUIHandler {

  private ImageView mLoadingIcon;
  private TextView mTextView;
  private RotateAnimation loadingAnimation;
  /**
   * The listener may be null; in that case the add-demand button is left unwired.
   */
  private View.OnClickListener listener;
  private View loadingLayout;
  private View addDemandLayout;
  private View finishLayout;

  public HouseListLoadMoreFooterView(@NonNull Context context, View.OnClickListener listener) {
    super(context);
    this.listener = listener;
    setupView();
  }

  /**
   * cancel stops the rotation and clearAnimation detaches it from the icon, so the hidden icon
   * stops animating. This depends on initAnimation having already run in the constructor.
   */
  private void hideLoadingIcon() {
    loadingAnimation.cancel();
    mLoadingIcon.clearAnimation();
    mLoadingIcon.setVisibility(GONE);
  }

  private void initAnimation() {
    // The icon turns about its own centre. One turn takes 1000 ms, and 200 repeats give about 201
    // seconds of spinning at most.
    loadingAnimation = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    loadingAnimation.setDuration(1000);
    loadingAnimation.setRepeatMode(RotateAnimation.RESTART);
    loadingAnimation.setRepeatCount(200);
  }

  /**
   * All views and the animation are created here in the constructor, because any callback may
   * arrive first and needs them.
   */
  private void setupView() {
    LayoutInflater.from(getContext()).inflate(R.layout.house_list_load_more_footer, this);
    mLoadingIcon = (ImageView) findViewById(R.id.icon_loading);
    mTextView = (TextView) findViewById(R.id.load_more_default_footer_text_view);
    loadingLayout = this.findViewById(R.id.loading_layout);
    addDemandLayout = this.findViewById(R.id.add_demand_layout);
    finishLayout = this.findViewById(R.id.finish_layout);
    if (listener != null) {
      this.findViewById(R.id.btn_add_demand).setOnClickListener(listener);
    }
    initAnimation();
  }

  @Override
  public void onLoadError(LoadMoreContainer handler, int errorCode, String errorMessage) {
    // The icon is hidden but the loading row stays visible, so its text can show the load-failed
    // message.
    addDemandLayout.setVisibility(GONE);
    loadingLayout.setVisibility(VISIBLE);
    finishLayout.setVisibility(GONE);
    addDemandLayout.setVisibility(GONE);
    hideLoadingIcon();
    mTextView.setText("加载失败");
  }


  @Override
  public void onLoadFinish(LoadMoreContainer handler, boolean empty, boolean hasMore) {
    hideLoadingIcon();
    // With more data to come, the footer is made INVISIBLE rather than GONE, so it keeps its space
    // in the list.
    if (!hasMore) {
      finishLayout.setVisibility(VISIBLE);
      loadingLayout.setVisibility(GONE);
      setVisibility(VISIBLE);
      if (empty) {
        addDemandLayout.setVisibility(VISIBLE);
      } else {
        addDemandLayout.setVisibility(GONE);
      }
    } else {
      setVisibility(INVISIBLE);
    }
  }

  @Override
  public void onLoading(LoadMoreContainer handler) {
    loadingLayout.setVisibility(VISIBLE);
    finishLayout.setVisibility(GONE);
    setVisibility(VISIBLE);
    mLoadingIcon.setVisibility(VISIBLE);
    // startAnimation restarts from 0° on each call. The repeat count limits how long the icon
    // spins if no other callback stops it.
    mLoadingIcon.startAnimation(loadingAnimation);
    mTextView.setText(R.string.loading);
    addDemandLayout.setVisibility(GONE);
  }

  @Override
  public void onWaitToLoadMore(final LoadMoreContainer handler) {
    setVisibility(VISIBLE);
    addDemandLayout.setVisibility(GONE);
    loadingLayout.setVisibility(VISIBLE);
    finishLayout.setVisibility(GONE);
    hideLoadingIcon();
    mTextView.setText("开始加载");
  }

}
