/*
 * Shows the device's JPEG and PNG images in a four-column grid, lets the user pick up to a limit,
 * and returns the picked paths to the caller. onCreate reads the limit and edit flag, starts a
 * background MediaStore query, then builds the views; the query's results reach the main thread
 * through ActivityHandler, which swaps in the loaded collections, builds the album list and then
 * refreshes the grid. Selection is held twice, as each Photo's flag and as selectedPaths, and the
 * grid toggle and the preview result update both together. Tapping the title narrows the grid to
 * one bucket via AlbumListActivity; tapping a photo opens AlbumPreviewActivity, or in edit mode a
 * crop screen whose success ends this one.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.ui.adapter.AlbumAdapter;
import com.peldavik.house.ui.view.GridItemDecoration;
import com.peldavik.house.utils.AlbumPhotoCache;
import com.peldavik.house.utils.ImageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 相册图片选择页
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener,
        AlbumAdapter.OnPhotoClickListener, NavigationListener, AlbumAdapter.OnPhotoSelectListener {

    private static final String TAG = "AlbumActivity";
    /** 相册选择请求码 */
    private static final int REQUEST_ALBUM_LIST = 111;
    /** 图片预览请求码 */
    private static final int REQUEST_PREVIEW = 222;
    /** 编辑图片请求码 */
    private static final int REQUEST_EDIT = 115;

    //选择上限
    private int selectLimit;

    /**
     * Created during construction on the main thread, so runnables and messages posted from the
     * loader thread run on the main thread in the order they were sent.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    //按相册名分组的图片
    private Map<String, List<Photo>> photosByBucket = new HashMap<>();
    //所有图片
    private ArrayList<Photo> allPhotos = new ArrayList<>();
    //相册图片适配器
    private AlbumAdapter photoAdapter;
    //已选中图片的路径列表
    private ArrayList<String> selectedPaths;
    //相册列表
    private ArrayList<Album> albums;
    //选中图片数量
    private TextView selectCountView;
    //当前显示相册名称
    private String currentAlbumName;
    //编辑模式
    private boolean editMode;

    /**
     * Must run after readIntentExtras, because editMode decides both whether the bottom bar is
     * hidden and how the adapter is built.
     */
    private void initView() {
        initNavigation();

        if (editMode) {
            //编辑模式下不需要底部栏
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }

        selectCountView = findViewById(R.id.tv_select_count);
        TextView previewBtn = findViewById(R.id.tv_preview);
        previewBtn.setOnClickListener(this);
        TextView completeBtn = findViewById(R.id.tv_complete);
        completeBtn.setOnClickListener(this);

        RecyclerView photoList = findViewById(R.id.photo_list);
        photoAdapter = new AlbumAdapter(this, editMode);
        photoAdapter.setOnItemClickListener(this);
        photoAdapter.setOnSelectListener(this);
        photoList.setAdapter(photoAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        photoList.setLayoutManager(layoutManager);
        // 5dp of spacing is converted to pixels for the current screen density before being given
        // to the grid decoration.
        int space = DensityUtil.dp2px(this, 5);
        photoList.addItemDecoration(new GridItemDecoration(space));
    }

    /**
     * Returns selectedPaths under "selectList" with isUpload false; reached from the complete
     * button or when the preview screen returns isUpload true.
     */
    private void onComplete() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selectList", selectedPaths);
        intent.putExtra("isUpload", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Zero selected shows an empty badge rather than "0"; three selected shows "3".
     */
    private void updateSelectCount() {
        String selectCount = selectedPaths.size() > 0 ? "" + selectedPaths.size() : "";
        selectCountView.setText(selectCount);
    }

    /**
     * Makes one Album per bucket key, with the bucket's photo count and its first photo as cover;
     * since the loader adds photos newest first, the cover is the newest image. Each list holds at
     * least one photo because a list is only created when a photo is added to it. Album order
     * follows HashMap iteration and is not sorted.
     */
    private void buildAlbums() {
        Set<String> bucketNames = photosByBucket.keySet();
        albums = new ArrayList<>();
        for (String name : bucketNames ) {
            Album album = new Album();
            album.setAlbumName(name);
            List<Photo> photos = photosByBucket.get(name);
            album.setPhotoNum(photos.size());
             album.setFirstImgPath(photos.get(0).getPath());
            albums.add(album);
        }
    }

    /**
     * 获得当前相册所有图片
     */
    private ArrayList<Photo> getCurrentPhotos() {
        ArrayList<Photo> photos = new ArrayList<>();
        // An empty name means no bucket has been picked yet, so the whole list is used; the cast
        // below holds because the loader stores only ArrayList values.
        if (StringUtils.isEmpty(currentAlbumName)) {
            photos = allPhotos;
        } else {
            photos = (ArrayList<Photo>) photosByBucket.get(currentAlbumName);
        }
        return photos;
    }

    /**
     * Queries MediaStore on a new thread for id, file path and bucket name of JPEG and PNG images,
     * newest first, and fills local collections rather than the fields, so the main thread only
     * ever sees complete lists. If the query returns no cursor, empty collections are handed over
     * and the grid shows nothing.
     */
    private void loadPhotos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri originalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final String[] projection = new String[] { MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
                final String[] selectionArgs = new String[] { "image/jpeg", "image/png"} ;
                final String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?";
                final String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
                Cursor cursor = getContentResolver().query(originalUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);
                final Map<String, List<Photo>> loadedByBucket = new HashMap<>();
                final ArrayList<Photo> loadedAll = new ArrayList<>();
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(0);
                        final String data = "file://" + cursor.getString(1) ;
                        final String dpn = cursor.getString(2);

                        Photo photo = new Photo();
                        photo.setId(id);
                        photo.setPath(data);
                        photo.setBucketDispalyName(dpn);

                        // Groups photos by bucket name, creating a bucket's list on its first
                        // photo; each photo also goes into the flat list in query order.
                        List<Photo> photos = loadedByBucket.get(dpn);
                        if (photos == null) {
                            photos = new ArrayList<Photo>();
                        }
                        photos.add(photo);
                        loadedAll.add(photo);
                        loadedByBucket.put(dpn, photos);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }

                // The post and the message go to the same handler queue in order, so the field
                // swap and buildAlbums finish before message 1 triggers refreshPhotos.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        photosByBucket = loadedByBucket;
                        allPhotos = loadedAll;
                        //创建相册列表
                        buildAlbums();
                    }
                });

                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 获取参数
     */
    private void readIntentExtras() {
        // A caller that passes no "selectLimit" gets 12; without "enableEdit" the screen selects
        // rather than edits.
        selectLimit = getIntent().getIntExtra("selectLimit", 12);
        editMode = getIntent().getBooleanExtra("enableEdit", false);
    }

    /**
     * 获取选择的图片model
     */
    private ArrayList<Photo> getSelectedPhotos() {
        // Scans allPhotos rather than the current bucket, so the result keeps the newest-first
        // order and includes selections made while viewing other buckets.
        ArrayList<Photo> photos = new ArrayList<Photo>();
        for (Photo photo : allPhotos) {
            if (photo.isSelect()) {
                photos.add(photo);
            }
        }
        return photos;
    }

    private void initNavigation() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
    }

    /**
     * Always shows the full list, regardless of any bucket picked earlier.
     */
    private void refreshPhotos() {
        photoAdapter.setPhotos(allPhotos);
    }

    /**
     * In edit mode a tap opens the crop intent instead of selecting. Otherwise the preview gets
     * the whole list now on screen, either all photos or the picked bucket, through
     * AlbumPhotoCache, plus the tapped index so it opens on the same photo.
     */
    @Override
    public void onItemClick(int index, Photo photo) {
        if (editMode) {
            Log.d(TAG, "onItemClick: " );
            startActivityForResult(ImageUtil.createCropIntentFromPath(this, photo.getPath()), REQUEST_EDIT);
        } else {
            Intent intent = new Intent(this, AlbumPreviewActivity.class);
            AlbumPhotoCache.setPhotos(getCurrentPhotos());  //图片预览数据通过缓存传递
            intent.putStringArrayListExtra("selectList", selectedPaths);
            intent.putExtra("selectLimit", selectLimit);
            intent.putExtra("index", index);
            startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }

    @Override
    public void onRightClick() {
        onBackPressed();
    }

    @Override
    public void onLeftClick() {
        //进入相册列表页面
        Intent intent = new Intent(this, AlbumListActivity.class);
        // Hands over the Album list built by buildAlbums as parcelables.
        intent.putParcelableArrayListExtra("album_list", albums);
        startActivityForResult(intent, REQUEST_ALBUM_LIST);
    }

    @Override
    protected String getPageName() {
        return "相册";
    }

    @Override
    public void onSelectChanged(boolean isSelect, Photo photo) {
        if (!editMode) {
            if (isSelect) {
                photo.setSelect(false);
                selectedPaths.remove(photo.getPath());
            } else if (selectedPaths.size() >= selectLimit) {
                Toast.makeText(this, "最多选择" + selectLimit + "张", Toast.LENGTH_SHORT).show();
            } else {
                selectedPaths.add(photo.getPath());
                photo.setSelect(true);
            }
            updateSelectCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ALBUM_LIST && resultCode == RESULT_OK && data != null) {
            //获取相册列表页面返回的数据
            String albumName = data.getStringExtra("albumName");
            // Remembering the name makes later taps preview the same bucket list that the grid now
            // shows.
            currentAlbumName = albumName;
            List<Photo> photos = photosByBucket.get(albumName);
            photoAdapter.setPhotos(photos);
        } else if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            //接受图片预览页面返回的数据
            boolean isUpload = data.getBooleanExtra("isUpload", true);
            ArrayList<String> selectPaths = data.getStringArrayListExtra("selectList");
            for (Photo photo : allPhotos) {
                photo.setSelect(false);
                if (selectPaths.contains(photo.getPath())) {
                    photo.setSelect(true);
                }
            }
            // The returned list replaces the local one, so later toggles and the result of
            // onComplete use it.
            selectedPaths = selectPaths;
            updateSelectCount();
            if (isUpload) {
                onComplete();
            }
            photoAdapter.notifyDataSetChanged();
        }  else if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // A successful crop ends this screen with RESULT_OK and no data.
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Previews only the selected photos, starting with the first of them.
            case R.id.tv_preview:  //预览按钮，选中时才可预览
                if (selectedPaths.size() <= 0) {
                    break;
                }
                Intent intent = new Intent(this, AlbumPreviewActivity.class);
                AlbumPhotoCache.setPhotos(getSelectedPhotos());
                intent.putStringArrayListExtra("selectList", selectedPaths);
                intent.putExtra("selectLimit", selectLimit);
                intent.putExtra("index", 0);
                startActivityForResult(intent, REQUEST_PREVIEW);
                break;
            case R.id.tv_complete:
                onComplete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        StatusBarUtil.setStatusBarColor(this, "white");

        // Extras are read before views are built, and selectedPaths exists before any tap can
        // reach onSelectChanged; photoAdapter is set by initView before the loader's queued
        // message can be handled on this thread.
        readIntentExtras();
        loadPhotos();
        selectedPaths = new ArrayList<String>();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parcelable image record (path, id, bucket name, selection flag) shared with the preview
     * screen, which stores these records in its saved state.
     */
    public static class Photo implements Parcelable {
        //图片地址
        String path;

        int id;

        //桶名 图片来源
        String bucketDispalyName;

        //是否选中
        boolean isSelect;

        public String getBucketDispalyName() {
            return bucketDispalyName;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns "" instead of null, so path comparisons and list lookups never see null.
         */
        public String getPath() {
            return path == null ? "" : path;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setBucketDispalyName(String bucketDispalyName) {
            this.bucketDispalyName = bucketDispalyName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeInt(this.id);
            dest.writeString(this.bucketDispalyName);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        public Photo() {
        }

        protected Photo(Parcel in) {
            this.path = in.readString();
            this.id = in.readInt();
            this.bucketDispalyName = in.readString();
            this.isSelect = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel source) {
                return new Photo(source);
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
    }

    /**
     * Parcelable bucket summary (name, photo count, cover path) passed to AlbumListActivity.
     */
    public static class Album implements Parcelable {
        String albumName;

        int photoNum;

        String firstImgPath;

        public String getAlbumName() {
            return albumName == null ? "" : albumName;
        }

        public String getFirstImgPath() {
            return firstImgPath == null ? "" : firstImgPath;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setFirstImgPath(String firstImgPath) {
            this.firstImgPath = firstImgPath;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in the same order the Album(Parcel) constructor reads: name, count, cover path.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.albumName);
            dest.writeInt(this.photoNum);
            dest.writeString(this.firstImgPath);
        }

        public Album() {
        }

        protected Album(Parcel in) {
            this.albumName = in.readString();
            this.photoNum = in.readInt();
            this.firstImgPath = in.readString();
        }

        public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
            @Override
            public Album createFromParcel(Parcel source) {
                return new Album(source);
            }

            @Override
            public Album[] newArray(int size) {
                return new Album[size];
            }
        };
    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a destroyed screen alive;
     * a message arriving after the activity is collected is dropped.
     */
    private static class ActivityHandler extends Handler {
        WeakReference<AlbumActivity> activityRef;

        public ActivityHandler(AlbumActivity activity) {
            activityRef = new WeakReference<AlbumActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AlbumActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 1) {  //图片加载完毕，刷新页面
                activity.refreshPhotos();
            }
        }
    }


}
