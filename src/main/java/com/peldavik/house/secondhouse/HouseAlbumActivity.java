/*
 * Shows a house's images in a swipeable pager, with a horizontal tab strip of image types.
 * readIntentExtras loads the image list and builds a per-type index: type order, first pager
 * position and count. It must run before initView, which reads that index and the default image
 * id. Page changes, tab taps and a result from the grid album each set the pager position.
 * updateForPosition then keeps the title and selected tab in line with the current image's type.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen album of house images, grouped by image type.
 */
public class HouseAlbumActivity extends BaseActivity {
    private static final String TAG = "HouseAlbumActivity";

    /**
     * Taken from the "index" extra, 0 when absent.
     */
    private int currentIndex; // index of the image selected on entry
    /**
     * Number of images per type name.
     */
    private Map<String, Integer> countByType;
    /**
     * Pager position of the first image of each type, used to jump there from a tab.
     */
    private Map<String, Integer> beginIndexByType;

    /**
     * Type names in order of first appearance, which is also the tab order.
     */
    private List<String> typeList;

    private NavigationView mNav;
    private ImagePagerAdapter pagerAdapter;
    private ViewPagerEx viewPager;
    private TabAdapter typeAdapter;
    private ArrayList<ImageInfo> imgInfoList;

    // default image resource id for the pager
    private int viewImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_album);
        StatusBarUtil.setColor(HouseAlbumActivity.this, Color.parseColor("#000000"));
        // Must come before initView, which uses the lists and maps built here.
        readIntentExtras();
        initView();
    }

    private void initView() {
        mNav = (NavigationView) findViewById(R.id.navigation);
        mNav.setOnNavigationListener(this);
        viewPager = (ViewPagerEx) findViewById(R.id.image_pager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), viewImg);
        pagerAdapter.setImages(imgInfoList);
        viewPager.setAdapter(pagerAdapter);

        // Set before the listener is added, so no onPageSelected fires for it; updateForPosition
        // is called directly at the end instead.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateForPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This local shadows the typeList field, so the field is reached through this.typeList
        // below.
        RecyclerView typeList = (RecyclerView) findViewById(R.id.type_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeList.setLayoutManager(linearLayoutManager);
        typeAdapter = new TabAdapter(this, this.typeList, countByType);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnTabSelectedListener(new TabAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Tab position to type name to first position of that type. Moving the pager fires
                // onPageSelected, which updates the title and tab.
                String typeName = HouseAlbumActivity.this.typeList.get(position);
                Integer index = beginIndexByType.get(typeName);
                viewPager.setCurrentItem(index);
            }
        });

        updateForPosition(currentIndex);
    }

    private void readIntentExtras() {
        imgInfoList = getIntent().getParcelableArrayListExtra("imgInfoList");
        buildTypeIndex();
        currentIndex = getIntent().getIntExtra("index", 0);
        viewImg = getIntent().getIntExtra("defaultImgId", R.drawable.house_default);
    }

    @Override
    public void onNavigationRight() {
        Intent intent = new Intent(this, HouseGridAlbumActivity.class);
        intent.putParcelableArrayListExtra("imgInfoList", imgInfoList);
        // Request code 111 is the one onActivityResult checks for.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onNavigationBack() {
        onBackPressed();
    }

    private void updateForPosition(int position) {
        // The title shows the current image's type, and the tab at that type's index in typeList
        // is selected.
        String type1 = pagerAdapter.getImageTypeName(position);
        mNav.setTextTitle(type1);
        int index1 = typeList.indexOf(type1);
        typeAdapter.setSelectedPosition(index1, false);
        Integer count = countByType.get(type1);
        int bindex = beginIndexByType.get(type1);
    }

    /**
     * Types A, A, B, A give typeList [A, B], first positions {A: 0, B: 2} and counts {A: 3, B: 1}.
     */
    private void buildTypeIndex() {
        this.typeList = new ArrayList<>();
        beginIndexByType = new HashMap<>();
        countByType = new HashMap<>();

        int index = 0;
        for (ImageInfo ii: imgInfoList) {
            String type = ii.getTypeName();
            if (!this.typeList.contains(type)) {
                this.typeList.add(type);
            }
            // Only the first position seen is stored, so later images of the type do not overwrite
            // it.
            if (!beginIndexByType.containsKey(type)) {
                beginIndexByType.put(type, index);
            }

            if (countByType.containsKey(type)) {
                Integer count = countByType.get(type);
                countByType.put(type, count + 1);
            } else {
                countByType.put(type, 1);
            }
            index++;
        }
        Log.d(TAG, "parseImgInfoList: ");

    }

    @Override
    protected String getToolbarTitle() {
        return "二手房相册";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the grid album with data is handled. The pager moves to
        // the first image whose id equals the returned itemId, and the title and tab are updated.
        // An unknown id changes nothing.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            String itemId = data.getStringExtra("itemId");
            int size = imgInfoList.size();
            for (int position = 0; position < size; position++) {
                if (imgInfoList.get(position).getId().equals(itemId)) {
                    viewPager.setCurrentItem(position);
                    updateForPosition(position);
                    break;
                }
            }
        }
        // The base class still receives every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
