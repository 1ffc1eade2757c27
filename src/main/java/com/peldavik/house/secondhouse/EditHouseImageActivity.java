/*
 * Lets the user manage a house's photos: existing images are loaded, split into an untyped
 * horizontal list and six typed grids, and new picks are uploaded one by one. initData fetches the
 * list, and setImageList groups it by type into the adapters. Tapping a grid cell either retries a
 * failed upload, opens the preview for an existing image, or picks new photos for that grid. Each
 * upload reports progress, and its completion calls submitIfReady, which sends the combined image
 * order once every grid has finished. On back, the total count and a cover path are returned to
 * the caller.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.view.OptionListView;
import com.peldavik.house.common.pictureSelector.GlideImageEngine;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.api.upload.UploadStatus;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.UploadInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.UploadImgPreviewActivity;
import com.peldavik.house.ui.adapter.NoTypeImgListAdapter;
import com.peldavik.house.ui.adapter.UploadImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 上传图片的页面
 */

public class EditHouseImageActivity extends BaseActivity implements OptionListView.OptionSelectListener, AdapterView.OnItemClickListener, NoTypeImgListAdapter.OnItemClickListener {

    private static final String TAG = "EditHouseImageActivity";

    /**
     * One adapter per image type 1 to 6; getAdapter maps a type number to its adapter and returns
     * null for any other type.
     */
    private UploadImageAdapter typeAdapter1, typeAdapter2, typeAdapter3, typeAdapter4, typeAdapter5, typeAdapter6;
    private View noTypeLayout;
    private NoTypeImgListAdapter noTypeAdapter;
    private int houseId;
    /**
     * Type of the grid whose add cell was tapped; set by showTypePicker and read later in the
     * photo-picker callback, so it must not change between the two.
     */
    private int selectedType;
    // 房源类型，决定调用哪组接口
    private int houseType;

    @Override
    protected String getPageTitle() {
        return "上传图片";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The grid preview returns the full, possibly reordered or reduced, typed list; it is
        // regrouped into the grids and the new order is sent to the server straight away.
        if (requestCode == 118 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<UploadInfo> imgList = data.getParcelableArrayListExtra("imgList");
            setImageList(imgList);
            submitImageOrder();
        } else if (requestCode == 1181 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<UploadInfo> imgList = data.getParcelableArrayListExtra("imgList");
            noTypeLayout.setVisibility(imgList == null || imgList.size() == 0 ? View.GONE : View.VISIBLE);
            noTypeAdapter.setImages(imgList);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Hands the caller the final image count and a cover image path so it can update its own
        // display without reloading.
        Intent intent = new Intent();
        intent.putExtra("count", getTotalCount());
        intent.putExtra("cover", getCoverPath());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    private int getTotalCount() {
        return getNoTypeCount() + getGridImageCount();
    }

    /**
     * Prefers the first untyped image, then the first typed image in grid order 1 to 6, else an
     * empty string; getAllUploads also renumbers every typed image's sort value as a side effect.
     */
    private String getCoverPath() {
        if (getNoTypeCount() > 0) {
            return noTypeAdapter.getImages().get(0).getPath();
        }
        if (getGridImageCount() > 0) {
            return getAllUploads().get(0).getPath();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_image);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
        initData();
    }

    private void initData() {
        houseId = getIntent().getIntExtra("houseId", 0);
        houseType = getIntent().getIntExtra("houseType", 0);
        ToastUtils.showLoading(this, "正在加载...");
        // Each ImageInfo in the response becomes an UploadInfo, and the collected list is applied
        // on the main thread; setImageList also dismisses the loading toast.
        fetchImages()
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .map(this::toUploadInfo)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setImageList, new HttpErrorConsumer(this::showError));
    }

    private Observable<ListResponse<ImageInfo>> fetchImages() {
        // The condition is true for every houseType except 1, so only 1 uses getImages; 0 and any
        // other value use getImageInfos.
        if (houseType == 0 || houseType != 1) {
            return ApiClient2.getInstance().getImageInfos(houseId);
        } else {
            return ApiClient2.getInstance().getImages(houseId);
        }
    }

    private void initView() {
        NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);

        GridView gridView1 = (NoScrollGridView) findViewById(R.id.img_grid_view_1);
        GridView gridView2 = (NoScrollGridView) findViewById(R.id.img_grid_view_2);
        GridView gridView3 = (NoScrollGridView) findViewById(R.id.img_grid_view_3);
        GridView gridView4 = (NoScrollGridView) findViewById(R.id.img_grid_view_4);
        GridView gridView5 = (NoScrollGridView) findViewById(R.id.img_grid_view_5);
        GridView gridView6 = (NoScrollGridView) findViewById(R.id.img_grid_view_6);

        // The tag is the image type a grid holds; the item click reads it back to know which type
        // a new pick belongs to.
        gridView1.setTag(1);
        gridView2.setTag(2);
        gridView3.setTag(3);
        gridView4.setTag(4);
        gridView5.setTag(5);
        gridView6.setTag(6);

        gridView1.setOnItemClickListener(this);
        gridView2.setOnItemClickListener(this);
        gridView3.setOnItemClickListener(this);
        gridView4.setOnItemClickListener(this);
        gridView5.setOnItemClickListener(this);
        gridView6.setOnItemClickListener(this);

        // Four cells per row after 74dp of padding, with integer division; e.g. a 1080px screen at
        // density 3 loses 222px, giving (1080 - 222) / 4 = 214px per image.
        int imgSize = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 74)) / 4;
        typeAdapter1 = new UploadImageAdapter(this, imgSize);
        typeAdapter2 = new UploadImageAdapter(this, imgSize);
        typeAdapter3 = new UploadImageAdapter(this, imgSize);
        typeAdapter4 = new UploadImageAdapter(this, imgSize);
        typeAdapter5 = new UploadImageAdapter(this, imgSize);
        typeAdapter6 = new UploadImageAdapter(this, imgSize);
        gridView1.setAdapter(typeAdapter1);
        gridView2.setAdapter(typeAdapter2);
        gridView3.setAdapter(typeAdapter3);
        gridView4.setAdapter(typeAdapter4);
        gridView5.setAdapter(typeAdapter5);
        gridView6.setAdapter(typeAdapter6);

        noTypeLayout = findViewById(R.id.no_type_img_layout);
        RecyclerView noTypeList = (RecyclerView) findViewById(R.id.no_type_img_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        noTypeList.setLayoutManager(manager);
        noTypeAdapter = new NoTypeImgListAdapter(this);
        noTypeAdapter.setOnItemClickListener(this);
        noTypeList.setAdapter(noTypeAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires NoTypeImgListAdapter.getImages to return an ArrayList, since the
        // intent extra needs one.
        ArrayList<UploadInfo> imgList = (ArrayList<UploadInfo>) noTypeAdapter.getImages();
        Intent intent = new Intent(this, UploadImgPreviewActivity.class);
        intent.putParcelableArrayListExtra("imgList", imgList);
        intent.putExtra("index", position);
        intent.putExtra("houseId", houseId);
        intent.putExtra("isDeleteFromNet", true);
        intent.putExtra("houseType", houseType);
        startActivityForResult(intent, 1181);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the analytics SDK before any handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        UploadImageAdapter adapter = (UploadImageAdapter) parent.getAdapter();
        UploadInfo item = adapter.getItem(position);
        // 上传失败的图片，点击后重新上传
        if (item != null && item.getStatus() == 3) {
            // A retry passes addExisting as true so the item is not added twice, and uses the
            // grid's current size as its position.
            startUploadTask(item, getAdapterSize(item.getType()), item.getType(), true);
            return;
        }
        // Retries are handled first so failed items can be restarted while others upload; previews
        // and new picks wait until every grid reports all uploads finished.
        if (!allAdaptersReady()) {
            return;
        }
        // Positions inside the uploads list are real images; the preview gets all typed images
        // combined, with the index of this item in that combined list.
        if (position < adapter.getUploads().size()) {
            ArrayList<UploadInfo> imgList = getAllUploads();
            Intent intent = new Intent(this, UploadImgPreviewActivity.class);
            intent.putParcelableArrayListExtra("imgList", imgList);
            intent.putExtra("index", imgList.indexOf(item));
            intent.putExtra("houseId", houseId);
            intent.putExtra("isDeleteFromNet", true);
            intent.putExtra("houseType", houseType);
            startActivityForResult(intent, 118);
            return;
        }
        // A position past the uploads is the extra cell after the images, so the grid's tag
        // decides the type of the photos picked next.
        showTypePicker((Integer) parent.getTag());
    }

    private void showTypePicker(int type) {
        selectedType = type;
        List<OptionItem> options = OptionListView.createPickPhotoOptions();
        OptionListView optionListView = new OptionListView(this, options);
        optionListView.setSelectListener(this);
        // When the option view is a Dialog it is shown through the analytics SDK so the dialog is
        // tracked; otherwise its own show is used.
        if (!((Object) optionListView instanceof Dialog)) {
            optionListView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) optionListView);
        }
    }

    @Override
    public void onSelect(OptionItem item) {
        if (item.getKey().equals("pickPhoto")) {
            // The gallery limit keeps the total at 12 images, untyped ones included; e.g. 3
            // untyped plus 5 typed images leaves room for 4.
            int imgCount = getTotalCount();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .isGif(false)
                    .maxSelectNum(12 - imgCount)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null) {
                                // Read once before the loop because each startUpload adds to the
                                // adapter; e.g. a grid with 3 images receiving 2 picks uploads
                                // them at positions 3 and 4.
                                int startPosition = getAdapterSize(selectedType);
                                for (int i = 0; i < result.size(); i++) {
                                    UploadInfo uploadInfo = new UploadInfo();
                                    // A temporary local id; onUploadStatus replaces it with the
                                    // server's id when the upload completes.
                                    uploadInfo.setId(StringUtils.randomId());
                                    uploadInfo.setPath(result.get(i).getRealPath());
                                    uploadInfo.setType(selectedType);
                                    startUpload(uploadInfo, startPosition + i, selectedType);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            com.peldavik.base.ui.toast.ToastUtils.showShort("取消选择");
                        }
                    });
        }
    }

    private UploadImageAdapter getAdapter(int type) {
        switch (type) {
            case 1: {
                return typeAdapter1;
            }
            case 2: {
                return typeAdapter2;
            }
            case 3: {
                return typeAdapter3;
            }
            case 4: {
                return typeAdapter4;
            }
            case 5: {
                return typeAdapter5;
            }
            case 6: {
                return typeAdapter6;
            }
            default: {
                return null;
            }
        }
    }

    private int getAdapterSize(int type) {
        UploadImageAdapter adapter = getAdapter(type);
        if (adapter != null) {
            return adapter.getUploads().size();
        }
        return 0;
    }

    private void notifyAllAdapters() {
        typeAdapter1.notifyDataSetChanged();
        typeAdapter2.notifyDataSetChanged();
        typeAdapter3.notifyDataSetChanged();
        typeAdapter4.notifyDataSetChanged();
        typeAdapter5.notifyDataSetChanged();
        typeAdapter6.notifyDataSetChanged();
    }

    private void startUpload(UploadInfo uploadInfo, int position, int type) {
        startUploadTask(uploadInfo, position, type, false);
    }

    /**
     * The item is added to its grid unless it is a retry, then uploaded; progress events update
     * it, an error goes to handleUploadError, and completion tries the order submit.
     */
    private void startUploadTask(final UploadInfo uploadInfo, int position, final int type, boolean addExisting) {
        if (!addExisting) {
            addToAdapter(uploadInfo, type);
        }
        // Status 1 marks the item as uploading until a completion sets 2 or a failure sets 3.
        uploadInfo.setStatus(1);
        Observable<UploadStatus> requestUpload = requestUpload(uploadInfo, position, type);
        requestUpload.observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onUploadProgress(uploadInfo, status),
                        new HttpErrorConsumer(e -> onUploadFailed(uploadInfo, type, e)),
                        this::submitIfReady);
    }

    private void onUploadFailed(final UploadInfo uploadInfo, final int type, final HttpError e) throws Exception {
        handleUploadError(e, uploadInfo, type);
    }

    private void onUploadProgress(final UploadInfo uploadInfo, final UploadStatus status) throws Exception {
        onUploadStatus(status, uploadInfo);
    }

    private Observable<UploadStatus> requestUpload(UploadInfo uploadInfo, int position, int type) {
        // Same rule as fetchImages: houseType 1 uses the rent upload, every other value the house
        // upload.
        if (houseType == 0 || houseType != 1) {
            return ApiClient2.getInstance().uploadHouseImage(uploadInfo.getPath(), houseId, position, type);
        } else {
            return ApiClient2.getInstance().uploadRentImage(uploadInfo.getPath(), houseId, position, type);
        }
    }

    /**
     * Called after each upload completes or a duplicate is dropped; the order is only sent once no
     * grid has an unfinished upload.
     */
    public void submitIfReady() {
        boolean ready = allAdaptersReady();
        if (ready) {
            submitImageOrder();
        }
    }

    /**
     * Skipped when no houseId was passed, since the default is 0.
     */
    private void submitImageOrder() {
        if (houseId <= 0) {
            return;
        }
        List<UploadInfo> uploads = getAllUploads();
        int noTypeCount = getNoTypeCount();

        int grdiSize = uploads.size();
        Map<String, String> imageMap = new HashMap<>();
        for (int i = 0; i < grdiSize; i++) {
            UploadInfo info = uploads.get(i);
            // Sort values are offset by the untyped count so untyped images come first; e.g. with
            // 2 untyped images, the first typed image of type 3 is sent as "2,3", keyed by its
            // server id.
            String value = (info.getSort() + noTypeCount) + "," + info.getType();
            imageMap.put(info.getId(), value);
            // Every typed image is set to status 4 and the grids are redrawn before the request is
            // sent.
            info.setStatus(4);
        }
        notifyAllAdapters();

        submitHouseImages(imageMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitSuccess, new HttpErrorConsumer(this::showError));
    }

    private void onSubmitSuccess(ResponseBody responseBody) throws Exception {
        resetAdapters();
    }

    /**
     * After the order is saved, each grid marks all its items as uploaded.
     */
    private void resetAdapters() {
        for (int type = 1; type < 7; type++) {
            UploadImageAdapter adapter = getAdapter(type);
            if (adapter != null) {
                adapter.markAllUploaded();
            }
        }
    }

    private Observable<ResponseBody> submitHouseImages(Map<String, String> map) {
        if (houseType == 0 || houseType != 1) {
            return ApiClient2.getInstance().updateImageSort(houseId, map);
        } else {
            return ApiClient2.getInstance().updateHouseImageSort(houseId, map);
        }
    }

    private int getGridImageCount() {
        return typeAdapter1.getUploads().size()
                + typeAdapter2.getUploads().size()
                + typeAdapter3.getUploads().size()
                + typeAdapter4.getUploads().size()
                + typeAdapter5.getUploads().size()
                + typeAdapter6.getUploads().size();
    }

    private int getNoTypeCount() {
        List<UploadInfo> noTypeImages = noTypeAdapter.getImages();
        return noTypeImages.size();
    }

    public void onUploadStatus(UploadStatus status, UploadInfo uploadInfo) {
        // Progress is stored on the item and all six grids are redrawn, since the item's grid is
        // not tracked here.
        Log.d(TAG, "onNext: " + status.getPercent());
        uploadInfo.setProgress(status.getPercent());
        if (status.isComplete()) {
            uploadInfo.setStatus(2);
            // The server id replaces the temporary id; submitImageOrder keys the order map by this
            // id.
            uploadInfo.setId(status.getSuccessId());
        }
        notifyAllAdapters();
    }

    private void markDuplicate(UploadInfo uploadInfo, int type) {
        UploadImageAdapter adapter = getAdapter(type);
        if (adapter == null) {
            return;
        }
        adapter.removeUpload(uploadInfo);
    }

    private void handleUploadError(HttpError e, UploadInfo uploadInfo, int type) {
        showError(e);
        // A duplicate image is removed from its grid rather than marked failed, and that removal
        // may leave every grid finished, so the order submit is tried again.
        if ("api.image_already_exist".equals(e.getCode())) {
            markDuplicate(uploadInfo, type);
            submitIfReady();
        } else {
            // Status 3 makes the item retryable through the grid click.
            uploadInfo.setStatus(3);
            notifyAllAdapters();
        }
    }

    /**
     * Stops at the first grid with an unfinished upload; an all-empty set of grids counts as
     * ready.
     */
    public boolean allAdaptersReady() {
        boolean ready = true;
        for (int type = 1; type < 7; type++) {
            UploadImageAdapter adapter = getAdapter(type);
            if (adapter != null && !adapter.allUploadsFinished()) {
                ready = false;
                break;
            }
        }
        return ready;
    }

    /**
     * Marks every loaded image as status 2 and builds one list per type, each sorted by sort
     * value; type 0 collects the untyped images.
     */
    private SparseArray<List<UploadInfo>> groupByType(List<UploadInfo> imageInfoList) {
        SparseArray<List<UploadInfo>> groupSparseArray = new SparseArray<>();
        for (UploadInfo imageInfo : imageInfoList) {
            imageInfo.setStatus(2);
            List<UploadInfo> imageInfos = groupSparseArray.get(imageInfo.getType());
            if (imageInfos == null) {
                imageInfos = new ArrayList<>();
            }
            imageInfos.add(imageInfo);
            sortBySort(imageInfos);
            groupSparseArray.put(imageInfo.getType(), imageInfos);
        }
        return groupSparseArray;
    }

    private void setImageList(List<UploadInfo> imageInfoList) {
        ToastUtils.dismissLoading();

        // The grids are emptied before regrouping so images removed in the preview do not remain.
        clearAdapters();

        SparseArray<List<UploadInfo>> groupSparseArray = groupByType(imageInfoList);
        int groupSize = groupSparseArray.size();
        if (groupSize <= 0) {
            return;
        }
        for (int i = 0; i < groupSize; i++) {
            int type = groupSparseArray.keyAt(i);
            // SparseArray keys iterate in ascending order, so type 0 is handled first when
            // present; the untyped list is only updated when key 0 exists.
            if (type == 0) {
                List<UploadInfo> noType = groupSparseArray.get(type);
                if (noType != null && noType.size() > 0) {
                    noTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    noTypeLayout.setVisibility(View.GONE);
                }
                noTypeAdapter.setImages(noType);
            } else {
                // Types outside 1 to 6 have no adapter and their images are not shown.
                UploadImageAdapter adapter = getAdapter(type);
                if (adapter != null) {
                    adapter.setUploads(groupSparseArray.get(type));
                }
            }
        }

        notifyAllAdapters();
    }

    private void clearAdapters() {
        // Empties all six grids so setImageList can refill them from a fresh list.
        typeAdapter1.setUploads(null);
        typeAdapter2.setUploads(null);
        typeAdapter3.setUploads(null);
        typeAdapter4.setUploads(null);
        typeAdapter5.setUploads(null);
        typeAdapter6.setUploads(null);
    }

    private void showError(HttpError e) {
        ToastUtils.showMessage(EditHouseImageActivity.this,
                getString(R.string.icon_error), e.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Ascending by sort value; entries with equal sort keep their order because Collections.sort
     * is stable.
     */
    private void sortBySort(List<UploadInfo> imageInfoList) {
        Collections.sort(imageInfoList, new Comparator<UploadInfo>() {
            @Override
            public int compare(UploadInfo o1, UploadInfo o2) {
                return o1.getSort() - o2.getSort();
            }
        });
    }

    /**
     * Loaded images start at status 2 and use their server URL as the path, so they display like
     * completed uploads.
     */
    private UploadInfo toUploadInfo(ImageInfo imageInfo) {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setId(imageInfo.getId());
        uploadInfo.setPath(imageInfo.getUrl());
        uploadInfo.setStatus(2);
        uploadInfo.setSort(imageInfo.getSort());
        uploadInfo.setType(imageInfo.getType());
        return uploadInfo;
    }

    private void addToAdapter(UploadInfo uploadInfo, int type) {
        UploadImageAdapter adapter = getAdapter(type);
        if (adapter == null) {
            return;
        }
        adapter.addUpload(uploadInfo);
    }

    /**
     * Combines the grids in type order 1 to 6 and rewrites each item's sort to its index in that
     * list, so sort becomes a position across all typed images.
     */
    private ArrayList<UploadInfo> getAllUploads() {
        ArrayList<UploadInfo> allUploads = new ArrayList<>();
        for (int type = 1; type < 7; type++) {
            UploadImageAdapter adapter = getAdapter(type);
            if (adapter != null) {
                allUploads.addAll(adapter.getUploads());
            }
        }
        int count = allUploads.size();
        for (int i = 0; i < count; i++) {
            allUploads.get(i).setSort(i);
        }
        return allUploads;
    }
}
