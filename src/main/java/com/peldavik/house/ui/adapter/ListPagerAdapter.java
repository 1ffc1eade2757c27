/*
 * Pages through a caller-supplied list of ready-made views, adding a view to the pager when its
 * page is created and removing it when the page is destroyed.
 */
package com.peldavik.house.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * This is the caller's list itself, not a copy, and its size is the page count.
     */
    private ArrayList<View> pageViews;

    public ListPagerAdapter(ArrayList<View> pageViews) {
        this.pageViews = pageViews;
    }

    /**
     * This overload receives the container as a plain View, so it is cast to ViewPager before the
     * view is removed.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
