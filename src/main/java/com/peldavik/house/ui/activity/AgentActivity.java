/*
 * Hosts the agent web page inside a scrollable layout, under a native navigation bar that has a
 * search entry and an unread-message count. onCreate makes the status bar transparent, gives the
 * scroll layout the screen height, registers with EventCenter and loads the agent URL. The web
 * view is placed in the cordova container and handed to the scroll helper as its scrollable
 * container. The unread count is refreshed on resume and on every EventCenter notification, and
 * the observer is removed in onDestroy.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peldavik.house.R;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.event.EventCenter;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.ui.view.ScrollableLayout;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;

import java.util.Observable;
import java.util.Observer;

public class AgentActivity extends BaseWebActivity implements View.OnClickListener, Observer {

    ScrollableLayout scrollLayout;
    int lastOffset;
    int lastScrollY;
    int scrollThreshold;
    private int statusBarColor;

    View searchButton;
    View headerView;

    private void initScrollView() {
        scrollLayout = (ScrollableLayout) findViewById(R.id.agent_scrollable_layout);
        // The layout gets the full screen height in pixels as a fixed height instead of the height
        // from the layout file.
        int altura = DensityUtil.getScreenHeight();
        ViewGroup.LayoutParams params = scrollLayout.getLayoutParams();
        params.height = altura;
        scrollLayout.setLayoutParams(params);

        scrollLayout.setOnScrollListener(new AgentScrollListener(this));

        headerView = findViewById(R.id.agent_header);
        searchButton = findViewById(R.id.agent_bar);
        searchButton.setOnClickListener(this);
    }

    /**
     * Skin 2 has no left text and hides the search view, and both icons use the message icon.
     */
    final void applyLightSkin() {
        navigationView.setSkin(2);
        navigationView.setLeftText("");
        navigationView.setLeftIconBackground(R.mipmap.navi_ic_message_s);
        navigationView.setRightIconBackground(R.mipmap.navi_ic_message_s);
        navigationView.setSearchViewVisibility(View.INVISIBLE);
    }

    /**
     * Skin 0 restores the left text, makes the whole bar visible, and shows the search view again
     * and makes it clickable.
     */
    final void applyDefaultSkin() {
        navigationView.setSkin(0);
        navigationView.setLeftText(getResources().getString(R.string.navi_left_text));
        navigationView.setSearchViewClickAble();
        navigationView.setVisibility(View.VISIBLE);
        navigationView.setSearchViewVisibility(View.VISIBLE);
    }

    private void openSearch() {
        Intent intent = new Intent(this, AgentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Skips the update while navigationView has not been set.
        if (navigationView != null) {
            navigationView.setUnreadCount(DataTasks.getUnreadCount());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent;
    }

    @Override
    public void configureWebView() {
        FrameLayout container = (FrameLayout) findViewById(R.id.cordova_container);
        container.addView(appView.getView());
        // This reads scrollLayout, so initScrollView must have run before this method is called.
        scrollLayout.getHelper().setCurrentScrollableContainer(new AgentScrollableContainer(this));
    }

    @Override
    public void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setOnNavigationListener(this);
        // The runnable is queued to run on the UI thread once the navigation view is attached.
        navigationView.post(new AgentNavigationRunnable(this));

        navigationView.setSearchViewHint(R.string.navi_search_hint);
        navigationView.setSearchViewVisibility(View.INVISIBLE);
        navigationView.setRightIconBackground(R.mipmap.navi_ic_message_s);
        navigationView.setLeftIconBackground(R.mipmap.navi_ic_message_s);
    }

    @Override
    public ViewGroup.LayoutParams getWebViewLayoutParams() {
        // The height wraps the page content, so the web view takes its content height inside the
        // scroll layout instead of filling the frame.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agent_bar:
                openSearch();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparent(this);
        statusBarColor = getResources().getColor(R.color.colorPrimaryDark);
        initScrollView();

        registerDataObserver();

        loadUrl(ApiUrls.getAgentUrl());
    }

    @Override
    public void onDestroy() {
        EventCenter.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        // Refreshes the unread count each time the screen comes back to the foreground.
        initData();
        super.onResume();
    }

    @Override
    public void onRightClick() {
        DataTasks.openMessages(this);
    }

    @Override
    public void onSearchViewClick() {
        openSearch();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Any EventCenter notification refreshes the count, and the payload is ignored.
        if (observable instanceof EventCenter) {
            initData();
        }
    }

    /**
     * Loads the count once right away, then subscribes so later changes are picked up. onDestroy
     * removes the subscription so that EventCenter no longer holds this activity.
     */
    private void registerDataObserver() {
        initData();
        EventCenter.getInstance().addObserver(this);
    }

}
