/*
 * Shows the Album list handed over by AlbumActivity as a vertical list and returns the name of the
 * tapped album. The list comes from the "album_list" extra in onCreate and is given to the adapter
 * in initView, and the tapped album's name goes back under "albumName" before the screen closes.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.adapter.AlbumListAdapter;

import java.util.ArrayList;

/**
 * 相册列表页
 */
public class AlbumListActivity extends BaseActivity implements AlbumListAdapter.OnItemClickListener, NavigationListener {

    /**
     * Filled from the intent in onCreate before initView passes it to the adapter.
     */
    ArrayList<AlbumActivity.Album> albums;

    private void initView() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        RecyclerView albumListView = findViewById(R.id.album_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        albumListView.setLayoutManager(layoutManager);
        AlbumListAdapter albumListAdapter = new AlbumListAdapter(this);
        albumListView.setAdapter(albumListAdapter);
        albumListAdapter.setAlbums(albums);
        albumListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    protected String getPageName() {
        return "相册列表";
    }

    @Override
    public void onItemClick(View view, int position, AlbumActivity.Album album) {
        Intent intent = new Intent();
        // getAlbumName gives "" rather than null for an album with no name.
        intent.putExtra("albumName", album.getAlbumName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        StatusBarUtil.setStatusBarColor(this, "white");

        // Must be read before initView, which hands this list to the adapter.
        albums = getIntent().getParcelableArrayListExtra("album_list");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
