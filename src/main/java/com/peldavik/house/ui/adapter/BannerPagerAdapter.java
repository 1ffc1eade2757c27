/*
 * Builds one full-size, center-cropped ImageView per banner URL up front and pages through them.
 * Glide shows the placeholder while an image loads and again if it fails. The views live as long
 * as the adapter, so instantiateItem and destroyItem only attach and detach the same view for a
 * position.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner PagerAdapter
 *
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Holds one view per URL in URL order, so pager position n is index n here.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();

    public BannerPagerAdapter(Context context, List<String> urls, int placeholder, View.OnClickListener clickListener) {
        for(String url : urls){
            ImageView imageView = new ImageView(context);
            if (clickListener != null) {
                imageView.setOnClickListener(clickListener);
            }
            ViewGroup.LayoutParams params = new ViewPager.LayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading with the application context ties the request to the app rather than to one
            // screen. dontAnimate stops the placeholder from fading into the loaded image.
            Glide.with(context.getApplicationContext()).load(url).error(placeholder).placeholder(placeholder).dontAnimate().into(imageView);
            imageViews.add(imageView);
        }
    }

    /**
     * Returns the live list, so changes made through it change the pages.
     */
    public List<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, so an identity comparison matches them.
        return view == object;
    }
}
