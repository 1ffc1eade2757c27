/*
 * Web page activity that fills the screen and uses the base setup, with initData left empty. After
 * the base onCreate, it places the status bar view relative to the navigation bar and clears the
 * title and divider.
 */
package com.peldavik.house.webview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;

public class FullScreenWebViewActivity extends BaseCordovaActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_webview;
    }

    @Override
    public void initWebContainer() {
        ViewGroup webContainer = (ViewGroup) findViewById(R.id.web_container);
        webContainer.addView(appView.getView());
    }

    @Override
    public void initNavBar() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
    }


    @Override
    public ViewGroup.LayoutParams createWebLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so navigationView is assigned, and these calls override the
        // title and divider set by initTitleBar.
        StatusBarUtil.setStatusBarView(this, navigationView);
        navigationView.setTextTitle("");
        navigationView.setDividerVisibility(View.GONE);
    }
}
