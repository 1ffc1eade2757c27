/*
 * Supplies banner pages as ImageViews. createImageView makes a center-cropped page. The View
 * overload of displayImage casts the view and forwards it through the ImageView overload to
 * loadImage, which loads the path with Glide. Subclasses can override either step.
 */
package com.peldavik.base.ui.view.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 以ImageView为页的加载器；子类覆盖displayImage或loadImage，默认用Glide加载
 */
public abstract class ImageLoader implements ImageLoaderInterface {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast throws ClassCastException unless the view is an ImageView, so the page passed
        // in should come from createImageView.
        displayImage(context, path, (ImageView) imageView);
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public void loadImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
