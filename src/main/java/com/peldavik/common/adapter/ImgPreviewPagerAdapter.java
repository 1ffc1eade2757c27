/*
 * Pages through a list of image URLs. instantiateItem builds one full-size ImageView per page on
 * demand, loads it with Glide and adds it to the container; destroyItem removes that same view.
 */
package com.peldavik.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：每页一张图片
 */
public class ImgPreviewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imgUrls = new ArrayList<>();

    public ImgPreviewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the caller's list into the adapter's own, so later changes by the caller do not alter
     * paging, then notifies the pager.
     */
    public void setImgUrls(ArrayList<String> urls) {
        imgUrls.clear();
        imgUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the ImageView returned by instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(imgUrls.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page after
        // notifyDataSetChanged, so new URLs from setImgUrls replace images already on screen.
        return POSITION_NONE;
    }
}
