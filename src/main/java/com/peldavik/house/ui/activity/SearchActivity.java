/*
 * Builds the launching intent through a static factory and, on first creation, puts one search
 * fragment into the page's container. The fragment is picked from the type extra and gets display
 * flags and the keyword from the same intent.
 */
package com.peldavik.house.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionHouseSearchFragment;
import com.peldavik.house.newhouse.NewHouseSearchFragment;
import com.peldavik.house.renthouse.RentingHouseSearchFragment;
import com.peldavik.house.search.secondHouse.SecondHouseSearchFragment;

/**
 * 搜索页面：按 "type" 装载对应模块的搜索 fragment（默认二手房），结果由 fragment 作为本页面的
 * result 返回，或由 fragment 直接打开列表页。
 */
public class SearchActivity extends BaseActivity {

    /**
     * Sets only the type and keyword, so createFragment falls back to true for isShowHot and
     * isShowHistory, and false for isFromIndex and needResult.
     */
    public static Intent createIntent(Context context, String type, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // After recreation the fragment manager restores the earlier fragment, so replacing it
        // again would reset its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_layout, createFragment(getIntent()))
                    .commit();
        }
    }

    private Fragment createFragment(Intent intent) {
        String type = intent.getStringExtra("type");
        String keyword = intent.getStringExtra("keyword");
        boolean isShowHot = intent.getBooleanExtra("isShowHot", true);
        boolean isShowHistory = intent.getBooleanExtra("isShowHistory", true);
        boolean isFromIndex = intent.getBooleanExtra("isFromIndex", false);
        // Null or unknown types fall through to the second-hand house fragment; the rent fragment
        // gets no history flag, and only the new-house fragment gets needResult.
        if ("rent_house".equals(type)) {
            return RentingHouseSearchFragment.newInstance(isShowHot, isFromIndex, keyword);
        } else if ("auction_house".equals(type)) {
            return AuctionHouseSearchFragment.newInstance(isShowHot, isShowHistory, isFromIndex, keyword);
        } else if ("new_house".equals(type)) {
            return NewHouseSearchFragment.newInstance(isShowHot, isFromIndex, intent.getBooleanExtra("needResult", false), isShowHistory, keyword);
        }
        return SecondHouseSearchFragment.newInstance(isShowHot, isShowHistory, isFromIndex, keyword);
    }
}
