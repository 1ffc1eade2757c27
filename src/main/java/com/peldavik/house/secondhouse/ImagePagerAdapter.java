/*
 * Pager adapter that creates one ImagePagerFragment per image, passing the large image URL and the
 * type given at construction.
 */
package com.peldavik.house.secondhouse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.ui.fragment.ImagePagerFragment;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount is 0 until setImages gives a list.
     */
    private ArrayList<ImageInfo> images = new ArrayList<>();
    private final int type;

    public ImagePagerAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(images.get(position).getUrl_big(), type);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public String getImageTypeName(int position) {
        return images.get(position).getTypeName();
    }

    public void setImages(ArrayList<ImageInfo> images) {
        // A null list is ignored and the old one kept. A non-null list is stored as is, not
        // copied, so later changes the caller makes to it are seen by the adapter.
        if (images != null) {
            this.images = images;
        }
    }
}
