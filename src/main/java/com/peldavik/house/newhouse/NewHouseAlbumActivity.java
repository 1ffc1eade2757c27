/*
 * Full-screen album of new-house images grouped by picture type. readIntentData takes the image
 * list and start index from the intent. parseImageInfos then derives the type names in
 * first-appearance order, each type's first index and each type's count, all of which initView
 * needs to build the pager and the horizontal type strip. Page swipes, type taps and the grid
 * album's result all move the pager and go through updatePageInfo, which refreshes the overall
 * counter, the selected type and the per-type counter. The right navigation button opens
 * NewHouseGridAlbumActivity with request code 111; the itemId it returns is matched back to a
 * pager position.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHouseAlbumActivity extends BaseActivity implements NavigationListener {

    private static final String TAG = "NewHouseAlbumActivity";

    /**
     * Images as received in the intent. Their positions are the pager positions and the indexes
     * stored in typeFirstIndex.
     */
    ArrayList<NewHouseImageInfo> imageList;
    /**
     * Starting pager position from the "index" extra, or 0 if it is absent.
     */
    int currentIndex;

    private NavigationView navigationView;
    private TextView indexText;
    private ImagePagerAdapter pagerAdapter;
    private NewHouseImageTypeListAdapter typeAdapter;
    /**
     * Distinct type names in the order they first appear in imageList; strip positions match this
     * list. typeFirstIndex and typeCounts are keyed by the same names.
     */
    private List<String> typeNames;
    private Map<String, Integer> typeFirstIndex;
    private Map<String, Integer> typeCounts;

    private ViewPagerEx viewPager;

    @Override
    protected String getPageTitle() {
        return "新房相册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_album);
        StatusBarUtil.setStatusBarColor(this, "white");
        // readIntentData must run before initView, which reads imageList, typeNames and
        // currentIndex. The "imgInfoList" extra must be present, since parseImageInfos calls
        // size() on it.
        readIntentData();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles results from the grid album started in onRightClick.
        if (requestCode != 111 || resultCode != RESULT_OK || data == null) {
            return;
        }

        // Linear search by image id; the first match wins. If no image has that id (including 0
        // when the extra is absent), the current page stays.
        int itemId = data.getIntExtra("itemId", 0);
        int count = imageList.size();
        for (int i = 0; i < count; i++) {
            if (imageList.get(i).getId() == itemId) {
                viewPager.setCurrentItem(i);
                updatePageInfo(i);
                return;
            }
        }
    }

    private void initView() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        indexText = (TextView) findViewById(R.id.img_type_index);

        viewPager = (ViewPagerEx) findViewById(R.id.image_pager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setImages(imageList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        // The listener is added after setCurrentItem, so the starting position never reaches
        // onPageSelected. The direct updatePageInfo(currentIndex) at the end of initView covers
        // it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        RecyclerView typeList = (RecyclerView) findViewById(R.id.type_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeList.setLayoutManager(layoutManager);
        typeAdapter = new NewHouseImageTypeListAdapter(this);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setItems(typeNames);
        typeAdapter.setOnSelectListener(new NewHouseImageTypeListAdapter.OnTypeSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Strip positions match typeNames, so the tapped name maps straight to the index
                // of its type's first image.
                String typeName = typeNames.get(position);
                Integer index = typeFirstIndex.get(typeName);
                viewPager.setCurrentItem(index);
            }
        });

        updatePageInfo(currentIndex);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        imageList = intent.getParcelableArrayListExtra("imgInfoList");
        parseImageInfos();
        currentIndex = intent.getIntExtra("index", 0);
    }

    /**
     * 更新顶部导航栏显示
     * 切换时需要更新的信息：
     * 当前图片页数/总页数
     * 当前类别名/类别的图片总数
     */
    private void updatePageInfo(int index) {
        // Overall counter, one-based. For example, index 4 of 10 images shows "5/10".
        navigationView.setTextTitle((index + 1) + "/" + imageList.size());
        String typeName = pagerAdapter.getTypeName(index);
        int typeIndex = typeNames.indexOf(typeName);
        typeAdapter.setSelectedPosition(typeIndex, false);
        Integer typeCount = typeCounts.get(typeName);
        // Counts the earlier images of this type in imageList. Example: a type first at index 3
        // with 4 images, at index 5 it shows the type name then "3/4".
        int imgIndex = 0;
        for (int i = 0; i < index; i++) {
            if (TextUtils.equals(imageList.get(i).getPictype_name(), typeName)) {
                imgIndex++;
            }
        }
        indexText.setText(typeName + (imgIndex + 1) + "/" + typeCount);
    }

    private void parseImageInfos() {
        typeNames = new ArrayList<>();
        typeFirstIndex = new HashMap<>();
        typeCounts = new HashMap<>();
        // Example: types A, A, B, A give typeNames [A, B], typeFirstIndex {A:0, B:2} and
        // typeCounts {A:3, B:1}. At index 3, updatePageInfo counts two earlier A images and shows
        // A "3/3".
        int count = imageList.size();
        for (int i = 0; i < count; i++) {
            NewHouseImageInfo info = imageList.get(i);
            String typeName = info.getPictype_name();
            if (!typeNames.contains(typeName)) {
                typeNames.add(typeName);
            }
            if (!typeFirstIndex.containsKey(typeName)) {
                typeFirstIndex.put(typeName, i);
            }
            if (typeCounts.containsKey(typeName)) {
                Integer c = typeCounts.get(typeName);
                typeCounts.put(typeName, c + 1);
            } else {
                typeCounts.put(typeName, 1);
            }
        }
        Log.d(TAG, "parseImgInfoList: ");
    }

    @Override
    public void onRightClick() {
        Intent i = new Intent(this, NewHouseGridAlbumActivity.class);
        // Passes the same list on; the chosen image comes back in onActivityResult under request
        // code 111.
        i.putParcelableArrayListExtra("imgInfoList", imageList);
        startActivityForResult(i, 111);
    }

    @Override
    public void onLeftClick() {
        this.onBackPressed();
    }
}
