/*
 * Pages a fixed list of views. Each page's key object is the View itself, added to the container
 * in instantiateItem and removed in destroyItem, so isViewFromObject is an identity check.
 */
package com.peldavik.house.index;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private ArrayList<View> views=new ArrayList<>();

    public ViewListPagerAdapter(List<View> views) {
        // The list is copied, so later changes to the caller's list don't affect paging; null
        // gives zero pages.
        if (views != null) {
            this.views.addAll(views);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup view, int position, @NonNull Object object) {
        view.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
