/*
 * Shows every image of a new-house listing through AlbumGridAdapter. The images come from the
 * parcelable list extra "imgInfoList". Tapping an image returns that image's id as "itemId" with
 * RESULT_OK and closes the screen, so a caller that started it for a result gets the id in
 * onActivityResult.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseImageInfo;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;

public class NewHouseGridAlbumActivity extends BaseActivity implements NavigationListener {

    private ListView listView;
    private ArrayList<NewHouseImageInfo> images;

    @Override
    protected String getPageTitle() {
        return "新房-全部图片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_grid_album);
        StatusBarUtil.setStatusBarColor(this, "white");
        // Read before initView, because the adapter is built from this list.
        images = getIntent().getParcelableArrayListExtra("imgInfoList");
        initView();
    }

    private void initView() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        listView = (ListView) findViewById(R.id.list_view);
        AlbumGridAdapter adapter = new AlbumGridAdapter(this, images);
        adapter.setListener(new ImageGridAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(NewHouseImageInfo item) {
                Intent intent = new Intent();
                // Only the id is sent back, so the caller must find the image in its own data.
                intent.putExtra("itemId", item.getId());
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
        // Leaving through back sets no result, so the caller gets the default RESULT_CANCELED with
        // no "itemId".
        onBackPressed();
    }
}
