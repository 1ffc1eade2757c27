/*
 * Shows the images passed in the intent as an album list and returns the id of the tapped image to
 * the calling activity. onCreate reads the list before initView because initView hands it to the
 * adapter. A tap sets RESULT_OK with the image's id under "itemId" and finishes. The back button
 * leaves with the default canceled result.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;

public class HouseGridAlbumActivity extends BaseActivity implements NavigationListener {

    private ListView listView;

    private ArrayList<ImageInfo> imageInfos;

    @Override
    protected String getPageTitle() {
        return "新房-全部图片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_grid_album);

        StatusBarUtil.setColor(this, Color.parseColor("#000000"));

        // The list arrives under "imgInfoList" and is passed to the adapter as received.
        imageInfos = getIntent().getParcelableArrayListExtra("imgInfoList");

        initView();
    }

    private void initView() {
        NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        listView = (ListView) findViewById(R.id.list_view);

        ImageAlbumAdapter adapter = new ImageAlbumAdapter(this, imageInfos);
        // The listener comes from ImageGridAdapter even though the adapter is an
        // ImageAlbumAdapter.
        adapter.setOnImageClickListener(new ImageGridAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(ImageInfo imageInfo) {
                Intent intent = new Intent();
                intent.putExtra("itemId", imageInfo.getId());
                // The caller reads the tapped image's id from the "itemId" extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }
}
