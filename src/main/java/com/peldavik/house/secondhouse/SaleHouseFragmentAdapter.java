/*
 * Keeps one SaleHouseInfoFragment per owned house and serves them as pager pages. Every change
 * ends in notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, the pager drops
 * and recreates all pages each time.
 */
package com.peldavik.house.secondhouse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.ui.view.wrapviewpager.WrappingFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class SaleHouseFragmentAdapter extends WrappingFragmentAdapter {
    // region Constants
    private static final String TAG = "SaleHouseAdapter";
    // endregion

    // region Fields
    List<Fragment> fragments = new ArrayList<>();
    // endregion


    // region Constructor

    public SaleHouseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    // endregion

    // region Override Methods
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 刷新时让所有页面重新创建
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void refresh(int position) {
        // Triggers the same full rebuild of every page as the other changes.
        notifyDataSetChanged();
    }
    // endregion

    // region Public Methods
    public void removeHouse(int houseId) {
        for (Fragment fragment : fragments) {
            // Each fragment's house is read from its "house" argument.
            OwnHouse oldHouse = (OwnHouse) fragment.getArguments().getSerializable("house");
            if (oldHouse != null && houseId == oldHouse.getId()) {
                // Only the first match is removed. The break is needed because removing from the
                // list inside a for-each would make the next iteration throw
                // ConcurrentModificationException.
                fragments.remove(fragment);
                break;
            }
        }
        // The adapter notifies even when no fragment matched.
        notifyDataSetChanged();
    }

    public void setHouses(List<OwnHouse> houses) {
        // Replaces all pages with one new fragment per house.
        fragments.clear();
        for (OwnHouse house : houses) {
            fragments.add(SaleHouseInfoFragment.newInstance(house));
        }
        notifyDataSetChanged();
    }
    // endregion
}
