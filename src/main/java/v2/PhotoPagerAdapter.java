/*
 * Serves a pager one ImagePagerFragment per stored path, handing R.drawable.house_default to each
 * page along with its path. The adapter keeps its own list: setPhotoPaths empties it, copies in
 * the given paths (null counts as empty), then calls notifyDataSetChanged so the pager reads the
 * new count from getCount.
 */
package v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.house.R;
import com.peldavik.house.ui.fragment.ImagePagerFragment;

import java.util.ArrayList;

/**
 * 相册预览：每页一张本地图片
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> photoPaths = new ArrayList<>();

    public PhotoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePagerFragment.newInstance(photoPaths.get(position), R.drawable.house_default);
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths.clear();
        if (photoPaths != null) {
            this.photoPaths.addAll(photoPaths);
        }
        notifyDataSetChanged();
    }
}
