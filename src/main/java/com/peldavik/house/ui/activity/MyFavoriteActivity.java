/*
 * Hosts a single favorites list fragment whose kind comes from the fav_type intent extra, and
 * gives the page a matching title. onCreate must read favType before initView, because
 * getPageTitle switches on it and the fragment is built with it. The optional tag extra is passed
 * on to the fragment as well.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.index.MyFavoriteFragment;

public class MyFavoriteActivity extends com.peldavik.house.ui.activity.BaseActivity  {

    /**
     * Read from the fav_type extra, with -1 when the extra is absent; a value that matches no case
     * gets the generic title.
     */
    private int favType;

    @Override
    protected String getPageTitle() {
        // Each known tab constant maps to its own title, which initView puts on the NavigationView
        // through setTextTitle.
        switch (favType) {
            case MyFavoriteFragment.SECOND_HOUSE_TAB:
                return "二手房收藏";
            case MyFavoriteFragment.NEW_HOUSE_TAB:
                return "新房收藏";
            case MyFavoriteFragment.AUCTION_HOUSE_TAB:
                return "法拍房收藏";
            case MyFavoriteFragment.RENT_HOUSE_TAB:
                return "租房收藏";
            case MyFavoriteFragment.COMMUNITY_TAB:
                return "小区收藏";
            case MyFavoriteFragment.AGENT_TAB:
                return "房小二";

                default:
                    return "我的收藏";
        }
    }

    private void initView() {
        ((NavigationView) findViewById(R.id.navigation)).setTextTitle(getPageTitle());
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(this);

        // On recreation the manager has already restored the fragment, so it is not added again.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_layout, MyFavoriteFragment.newInstance(true, getIntent().getStringExtra("tag"), favType));
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        StatusBarUtil.setStatusBarColor(this, "white");

        // Must be set before initView, which uses it for both the title and the new fragment.
        favType = getIntent().getIntExtra("fav_type", -1);

        initView();
    }
}
