/*
 * Serves a pager of full-size image pages, one ImagePagerFragment per entry, built from the
 * entry's real picture URL and the house_default drawable. The list starts empty and is replaced
 * as a whole by setImages. getTypeName lets callers label a page by its picture type.
 */
package com.peldavik.house.newhouse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.ui.fragment.ImagePagerFragment;

import java.util.ArrayList;

/**
 * ================================================
 *
 * 图片大图浏览的Fragment适配器
 *
 * ================================================
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<NewHouseImageInfo> images;

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
        images = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(images.get(position).getRealpicurl(), R.drawable.house_default);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public String getTypeName(int position) {
        return images.get(position).getPictype_name();
    }

    /**
     * A null argument is ignored and the previous list kept; otherwise the given list is held by
     * reference.
     */
    public void setImages(ArrayList<NewHouseImageInfo> images) {
        if (null != images) {
            this.images = images;
        }
    }
}
