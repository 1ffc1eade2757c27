/*
 * Pages full images through fragments, creating a fresh ImagePagerFragment for each position's URL
 * with a default house drawable as fallback. setImages replaces the list, and because every page
 * reports POSITION_NONE, the pager drops and rebuilds all of its pages.
 */
package com.peldavik.house.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.ui.fragment.ImagePagerFragment;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();

    public ImagePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(images.get(position).getUrl(), R.drawable.house_default);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the ViewPager that no existing page keeps its place, so notifyDataSetChanged
        // recreates every page instead of showing stale images.
        return POSITION_NONE;
    }

    public String getImageId(int index) {
        return images.get(index).getId();
    }

    /**
     * Copies into the internal list. Null leaves the old images in place but still notifies.
     */
    public void setImages(ArrayList<ImageInfo> images) {
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }
}
