/*
 * Pairs page creation with image binding, so a banner can build a page view and then fill it from
 * any kind of path object.
 */
package com.peldavik.base.ui.view.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 轮播页的视图：createImageView建一页，displayImage把一张图(path)放进去
 */
public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
