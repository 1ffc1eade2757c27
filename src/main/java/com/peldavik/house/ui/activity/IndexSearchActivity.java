/*
 * Sets up a tabbed pager of four search fragments, one per house type, labelled from TITLES at the
 * same index. The pages are created once in onCreate and returned by position, so pages and TITLES
 * must stay the same length and in the same order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed and the others stay started.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldavik.house.auction.AuctionHouseSearchFragment;
import com.peldavik.house.newhouse.NewHouseSearchFragment;
import com.peldavik.house.renthouse.RentingHouseSearchFragment;
import com.peldavik.house.search.secondHouse.SecondHouseSearchFragment;

import app.house.binding.ActivityIndexSearchBinding;

/**
 * 首页搜索：二手房、新房、租房、法拍房四类搜索页，选中结果后各自打开对应列表
 */
public class IndexSearchActivity extends BaseActivity {

    private static final String[] TITLES = {"二手房", "新房", "租房", "法拍房"};

    @Override
    protected String getPageTitle() {
        return "首页搜索";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIndexSearchBinding binding = ActivityIndexSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Fragment[] pages = {
                SecondHouseSearchFragment.newInstance(true, true, true, ""),
                NewHouseSearchFragment.newInstance(true, true, false, true, ""),
                RentingHouseSearchFragment.newInstance(true, true, ""),
                AuctionHouseSearchFragment.newInstance(true, true, true, "")
        };
        binding.houseTypePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager has no
                // fragment for that position. After the activity is recreated, the restored
                // fragment is used and this array's instance is never attached.
                return pages[position];
            }

            @Override
            public int getCount() {
                // The count comes from pages while labels come from TITLES. A shorter TITLES would
                // make getPageTitle throw for the extra positions.
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Creates one tab per adapter page with its title, and keeps tab selection and swiping in
        // step.
        binding.houseTypeTabs.setupWithViewPager(binding.houseTypePager);
    }
}
