/*
 * Pager adapter that shows one SimilarHouseFragment per house; setHouses rebuilds the whole page
 * list.
 */
package com.peldavik.house.secondhouse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.ui.view.wrapviewpager.WrappingFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HouseFragmentAdapter extends WrappingFragmentAdapter {
    private static final String TAG = "SaleHouseAdapter";
    /**
     * Holds the pages in the order of the houses last passed to setHouses; getItem and getCount
     * read it directly.
     */
    List<Fragment> fragments = new ArrayList<>();

    public HouseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as gone, so notifyDataSetChanged after setHouses
        // recreates all pages instead of keeping pages from the old list.
        return POSITION_NONE;
    }

    public void setHouses(List<BaseHouse> houses) {
        fragments.clear();
        for (BaseHouse house : houses) {
            fragments.add(SimilarHouseFragment.newInstance(house));
        }
        notifyDataSetChanged();
    }
}
