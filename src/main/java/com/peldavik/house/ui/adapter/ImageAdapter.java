package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;

import java.util.ArrayList;

/**
 * Pages of the image pager of a house detail: one picture per ImageInfo (VR and video covers
 * included, as the caller puts them in). A tap hands the page's ImageInfo to the listener.
 */
public class ImageAdapter extends PagerAdapter {

    private final Context context;
    private ArrayList<ImageInfo> images;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(@NonNull ImageInfo imgInfo);
    }

    public ImageAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    public void setData(ArrayList<ImageInfo> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageInfo info = images.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(info.getUrl()).placeholder(R.drawable.house_default).into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onImageClick(info);
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt after setData
        return POSITION_NONE;
    }
}
