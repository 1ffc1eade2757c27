/*
 * Pages through the photos handed over by AlbumPhotoCache, starting at the passed index, and lets
 * the user toggle the shown photo's selection with the navigation bar's right icon. Selection is
 * kept both as each Photo's flag and in selectedPaths, which starts as the caller's list. Leaving
 * returns that list with isUpload false (left button) or true (complete button). Photos and
 * selection go into saved state, so a re-created screen restores them instead of reading the
 * cleared cache.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.utils.AlbumPhotoCache;

import java.util.ArrayList;

import v2.PhotoPagerAdapter;

/**
 * 图片预览页
 */
public class AlbumPreviewActivity extends BaseActivity implements NavigationListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    //选择上限
    private int selectLimit;
    //当前显示的图片列表
    private ArrayList<AlbumActivity.Photo> photos;
    //当前显示图片索引
    private int currentIndex;
    //已选中图片
    private ArrayList<String> selectedPaths;
    private ViewPagerEx viewPager;
    private ArrayList<String> photoPaths;
    private NavigationView navigationView;
    //选中图片数量
    private TextView selectCountView;

    /**
     * Reads the flag as set on the Photo objects that were handed over, so photos already chosen
     * in the grid show as selected.
     */
    private boolean isPhotoSelected(int index) {
        return this.photos.get(index).isSelect();
    }

    private void initView() {
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        selectCountView = findViewById(R.id.tv_select_count);
        TextView completeBtn = findViewById(R.id.tv_complete);
        completeBtn.setOnClickListener(this);

        // Page positions match indexes in photos because photoPaths is built from that list in
        // order, so currentIndex and page numbers can be used as list indexes.
        viewPager = findViewById(R.id.pager);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        adapter.setPhotoPaths(photoPaths);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);

        if (isPhotoSelected(currentIndex)) {
            navigationView.setRightIcon(R.string.icon_selected);
            navigationView.setRightIconColor(getResources().getColor(R.color.theme_green));
        } else {
            navigationView.setRightIcon(R.string.icon_selected_none);
            navigationView.setRightIconColor(getResources().getColor(R.color.assist_font));
        }
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Keeps the same order as photos so page N shows photos.get(N).
     */
    private void buildPhotoPaths() {
        photoPaths = new ArrayList<>();
        for (AlbumActivity.Photo photo : photos) {
            photoPaths.add(photo.getPath());
        }
    }

    /**
     * 获取参数
     */
    private void readIntentExtras() {
        selectLimit = getIntent().getIntExtra("selectLimit", 12);

        photos = new ArrayList<>();
        // The list is copied before the shared cache is cleared, so a later preview cannot pick up
        // this list. A re-created screen takes its list from the saved state instead.
        ArrayList<AlbumActivity.Photo> tmpPhotos = AlbumPhotoCache.getPhotos();
        if (tmpPhotos != null) {
            photos.addAll(tmpPhotos);
        }
        AlbumPhotoCache.clear();
        // A missing list becomes empty, so toggling can add to it.
        selectedPaths = getIntent().getStringArrayListExtra("selectList");
        if (null == selectedPaths) {
            selectedPaths = new ArrayList<String>();
        }
        // Without an index the pager opens on the first photo.
        currentIndex = getIntent().getIntExtra("index", 0);
        buildPhotoPaths();
    }

    /**
     * 获取选择的图片model
     */
    private ArrayList<AlbumActivity.Photo> getSelectedPhotos() {
        ArrayList<AlbumActivity.Photo> photos = new ArrayList<AlbumActivity.Photo>();
        for (AlbumActivity.Photo photo : this.photos) {
            if (photo.isSelect()) {
                photos.add(photo);
            }
        }
        return photos;
    }

    /**
     * AlbumActivity rebuilds every Photo flag from this list and, when isUpload is true, finishes
     * with it.
     */
    private void finishWithResult(boolean isUpload) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selectList", selectedPaths);
        intent.putExtra("isUpload", isUpload);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Toggles the photo on the current page under the same limit rule as the grid; with a limit of
     * 3 and 3 chosen, an unselected page only shows a toast. The count badge is hidden again when
     * the selection drops to zero.
     */
    @Override
    public void onRightClick() {
        int index = viewPager.getCurrentItem();
        AlbumActivity.Photo photo = photos.get(index);
        if (photo.isSelect()) { //已经选中，需要取消选中
            selectedPaths.remove(photo.getPath());
            navigationView.setRightIcon(R.string.icon_selected_none);
            navigationView.setRightIconColor(getResources().getColor(R.color.assist_font));
            photo.setSelect(false);
        } else if (selectedPaths.size() >= selectLimit) {
            //如果达到图片选择上限，不能再选中更多图片
            Toast.makeText(this, "最多12张", Toast.LENGTH_SHORT).show();
        } else {
            selectedPaths.add(photo.getPath());
            photo.setSelect(true);
            navigationView.setRightIcon(R.string.icon_selected);
            navigationView.setRightIconColor(getResources().getColor(R.color.theme_green));
        }
        //更新预览图片上的选择数量
        if (selectedPaths.size() > 0) {
            String selectCount = "" + selectedPaths.size();
            selectCountView.setText(selectCount);
            selectCountView.setVisibility(View.VISIBLE);
        } else {
            String selectCount = "";
            selectCountView.setText(selectCount);
            selectCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        // Leaving by the left button still returns the edited selection, only without asking the
        // caller to finish.
        finishWithResult(false);
    }

    @Override
    protected String getPageName() {
        return "图片预览页面";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                finishWithResult(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_preview);
        StatusBarUtil.setStatusBarColor(this, "white");

        readIntentExtras();
        // Extras are read first, which clears the cache; saved state then replaces the list and
        // selection, and the paths are rebuilt so the pager matches the restored list.
        if (savedInstanceState != null) {
            photos = savedInstanceState.getParcelableArrayList("photos");
            selectedPaths = savedInstanceState.getStringArrayList("selectList");
            buildPhotoPaths();
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("photos", photos);
        outState.putStringArrayList("selectList", selectedPaths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the right icon in step with the selection state of the page now shown.
        if (isPhotoSelected(position)) {
            navigationView.setRightIcon(R.string.icon_selected);
            navigationView.setRightIconColor(getResources().getColor(R.color.theme_green));
        } else {
            navigationView.setRightIcon(R.string.icon_selected_none);
            navigationView.setRightIconColor(getResources().getColor(R.color.assist_font));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
