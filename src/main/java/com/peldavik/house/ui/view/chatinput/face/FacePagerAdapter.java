/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page is the view at its index,
 * attached on instantiate and detached on destroy, and the view itself serves as the page key.
 */
package com.peldavik.house.ui.view.chatinput.face;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FacePagerAdapter extends PagerAdapter {

    private final List<View> views;

    public FacePagerAdapter(List<View> views) {
        this.views = views;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and is attached again when the page comes
        // back.
        container.removeView(views.get(position));

    }

    @Override
    public int getCount() {
        return views.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }

}
