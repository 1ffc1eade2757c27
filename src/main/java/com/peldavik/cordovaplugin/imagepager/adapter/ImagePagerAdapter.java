/*
 * Feeds a ViewPager one ImagePagerFragment per image URL, each with a house placeholder drawable,
 * from an internal list that setImageList replaces as a whole. Only the current page is resumed.
 */
package com.peldavik.cordovaplugin.imagepager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.house.R;
import com.peldavik.house.ui.fragment.ImagePagerFragment;

import java.util.ArrayList;

/**
 * 大图浏览的 Fragment 适配器，每页一张图片地址
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<String> imageList = new ArrayList<>();

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(imageList.get(position), R.drawable.house_default);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, so a replaced list never shows fragments that hold old URLs.
        return POSITION_NONE;
    }

    /**
     * null 时清空
     */
    public void setImageList(ArrayList<String> images) {
        // The caller's list is copied, so later edits to it are not seen until setImageList runs
        // again.
        imageList.clear();
        if (images != null) {
            imageList.addAll(images);
        }
        notifyDataSetChanged();
    }
}
