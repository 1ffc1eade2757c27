/*
 * A footer for the favourites list that reflects load-more progress and can show a block of
 * recommended houses. The container reports states through the LoadMoreUIHandler callbacks.
 * Loading shows a spinning icon, waiting and error show a text prompt, and a finished load shows
 * the finish layout only when the list has no data. setRecommendHouse renders each given house as
 * a FavHouseListAdapter row inside an embedded layout and opens HouseDetailActivity when a row is
 * tapped. The constructor sets up all the views and the animation before any callback can use
 * them.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.ui.view.loadmore.LoadMoreUIHandler;
import com.peldavik.house.R;
import com.peldavik.house.data.model.BaseHouse;

import java.util.List;

public class FavHouseListFooterView extends LinearLayout implements LoadMoreUIHandler {

    private View loadMoreLayout;
    private View finishLayout;
    private TextView loadMoreText;
    private ImageView loadingIcon;
    private RotateAnimation rotateAnimation;
    private LinearLayout houseListLayout;

    public FavHouseListFooterView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Stops the spinner in both places, the animation object and the view, then hides the icon.
     * Every callback except onLoading calls this.
     */
    private void hideLoading() {
        rotateAnimation.cancel();
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(GONE);
    }

    /**
     * Makes one full turn around the icon's centre per second and restarts 200 times after the
     * first run. Unless a callback cancels it, the spinner stops on its own after about 201
     * seconds.
     */
    private void initRotateAnimation() {
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(200);
    }

    private void initView() {
        // Inflates into this view itself, so the children found below are descendants of the
        // footer.
        LayoutInflater.from(getContext()).inflate(R.layout.fav_house_list_load_more_footer, this);
        loadMoreText = findViewById(R.id.load_more_default_footer_text_view);
        loadingIcon = findViewById(R.id.icon_loading);

        loadMoreLayout = findViewById(R.id.default_load_more_layout);
        finishLayout = findViewById(R.id.finish_layout);
        houseListLayout = findViewById(R.id.house_list);


        initRotateAnimation();
    }

    @Override
    public void onLoading(LoadMoreContainer loadMoreHandler) {
        setVisibility(VISIBLE);
        loadMoreLayout.setVisibility(VISIBLE);
        finishLayout.setVisibility(GONE);
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.startAnimation(rotateAnimation);
        loadMoreText.setText(R.string.loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer loadMoreHandler, boolean lastLoadDataIsEmpty, boolean hasListAdapterData) {
        hideLoading();
        // With no list data the footer stays visible and switches to the finish layout. With data
        // it becomes INVISIBLE, which keeps its space but hides the content.
        if (!hasListAdapterData) {
            setVisibility(VISIBLE);
            loadMoreLayout.setVisibility(GONE);
            finishLayout.setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }

    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer loadMoreHandler) {
        setVisibility(VISIBLE);
        loadMoreLayout.setVisibility(VISIBLE);
        finishLayout.setVisibility(GONE);
        hideLoading();
        loadMoreText.setText("开始加载");
    }

    @Override
    public void onLoadError(LoadMoreContainer loadMoreHandler, int errorCode, String errorMessage) {
        // Unlike the other callbacks, this does not set the footer's own visibility, so the error
        // text appears only if the footer is already visible.
        loadMoreLayout.setVisibility(VISIBLE);
        finishLayout.setVisibility(GONE);
        hideLoading();
        loadMoreText.setText("加载失败");
    }

    private void onRecommendClick(List<BaseHouse> houses, int position, View v) {
        openHouseDetail(houses.get(position));
    }

    public void setRecommendHouse(List<BaseHouse> houses) {
        // Clears the previous rows first, so a repeated call replaces the list rather than
        // appending to it.
        houseListLayout.removeAllViews();
        FavHouseListAdapter houseListAdapter = new FavHouseListAdapter(getContext());
        houseListAdapter.replaceItems(houses);
        int houseCount = houses.size();
        for (int i = 0; i < houseCount; i++) {
            // Passing null as the recycled view makes getView inflate a fresh row every time, and
            // on that path the null parent is never used.
            View houseView = houseListAdapter.getView(i, null, null);
            // The index is copied to a final local so that the click lambda opens the house at
            // this row's position.
            final int position = i;
            houseView.setOnClickListener(v -> onRecommendClick(houses, position, v));
            houseListLayout.addView(houseView);
        }

    }

    private void openHouseDetail(BaseHouse house) {
        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
        intent.putExtra("houseId", house.getHouse_id());
        getContext().startActivity(intent);

    }

}
