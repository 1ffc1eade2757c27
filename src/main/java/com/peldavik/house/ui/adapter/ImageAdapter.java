package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the image pager of a house detail: a BannerPagerAdapter with one picture per ImageInfo
 * (VR and video covers included, as the caller puts them in). A tap hands the page's ImageInfo to
 * the listener.
 */
public class ImageAdapter extends BannerPagerAdapter {

    private final Context context;
    private ArrayList<ImageInfo> images;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(@NonNull ImageInfo imgInfo);
    }

    public ImageAdapter(Context context, ArrayList<ImageInfo> images) {
        super(context, new ArrayList<>(), R.drawable.house_default, null);
        this.context = context;
        setData(images);
    }

    /** Rebuilds the pages (the banner's image views) from the images. */
    public void setData(ArrayList<ImageInfo> images) {
        this.images = images;
        List<String> urls = new ArrayList<>();
        for (ImageInfo info : images) {
            urls.add(info.getUrl());
        }
        getImageViews().clear();
        getImageViews().addAll(new BannerPagerAdapter(context, urls, R.drawable.house_default, this::onPageClick).getImageViews());
        notifyDataSetChanged();
    }

    private void onPageClick(View view) {
        int position = getImageViews().indexOf(view);
        if (listener != null && position >= 0) listener.onImageClick(images.get(position));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // the page may be one setData has dropped
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt after setData
        return POSITION_NONE;
    }
}
