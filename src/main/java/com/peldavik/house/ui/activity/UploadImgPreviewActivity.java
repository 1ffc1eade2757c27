/*
 * Shows the uploaded images passed in by intent as a swipeable preview, lets the user delete the
 * image on screen, and returns the edited list as the activity result. initData turns the incoming
 * UploadInfo list into an ImageInfo list in the same order for the pager adapter. onClick sends a
 * delete either straight to removeImage or through deleteFromNet, which calls a house or rent
 * endpoint and calls removeImage only on success. Both lists are kept in step by id. onBackPressed
 * returns the remaining uploads together with the ids whose network delete was requested but not
 * yet confirmed.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.UploadInfo;
import com.peldavik.house.ui.adapter.ImagePagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;

public class UploadImgPreviewActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<UploadInfo> uploadInfos;
    /**
     * An id is added when a network delete starts and removed when it succeeds, so any ids left
     * here are deletes still pending or failed.
     */
    private ArrayList<String> deletedIds;
    private TextView indexText;
    private ViewPagerEx pager;
    /**
     * Built from uploadInfos in the same order, so a pager position refers to the same image in
     * both lists until removeImage drops an id from each.
     */
    private ArrayList<ImageInfo> images;
    private ImagePagerAdapter pagerAdapter;
    private int startIndex;
    private int houseId;
    private boolean isDeleteFromNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_img_preview);
        // initData must run first because initView passes images and startIndex to the pager.
        initData();
        initView();
    }

    private void initView() {
        indexText = (TextView) findViewById(R.id.img_index);
        pager = (ViewPagerEx) findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setImages(images);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(startIndex);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexText.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached after setCurrentItem, so the first label is written here;
        // startIndex 2 with 5 images shows "3/5".
        indexText.setText((startIndex + 1) + "/" + images.size());
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    /**
     * The error detail is not used; every failure shows the same failed-delete toast.
     */
    private void showDeleteError(HttpError err) {
        ToastUtils.showIconToast(this, R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    /**
     * Removes the first entry with a matching id from each list; the break stops the for-each
     * right after the removal, before the iterator would throw ConcurrentModificationException.
     */
    private void removeImage(String id) {
        for (UploadInfo uploadInfo : uploadInfos) {
            if (uploadInfo.getId().equals(id)) {
                uploadInfos.remove(uploadInfo);
                break;
            }
        }
        for (ImageInfo imageInfo : images) {
            if (imageInfo.getId().equals(id)) {
                images.remove(imageInfo);
                break;
            }
        }
        ToastUtils.showIconToast(this, R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
        // Deleting the last image closes the screen through onBackPressed, which returns the
        // now-empty list; otherwise the adapter and the label are refreshed from the pager's
        // current item.
        if (uploadInfos.size() == 0) {
            onBackPressed();
        } else {
            pagerAdapter.setImages(images);
            indexText.setText(pager.getCurrentItem() + 1 + "/" + images.size());
        }
    }

    /**
     * The houseType extra chooses the endpoint: 0 for house images, 1 for rent images. Any other
     * value records the id and shows the progress message but sends no request. Results are
     * observed on the main thread so removeImage can update views, and failures leave the id in
     * deletedIds.
     */
    private void deleteFromNet(final String id) {
        deletedIds.add(id);
        ToastUtils.showMessage(this, "正在删除");
        Observable<String> observable = null;
        int houseType = getIntent().getIntExtra("houseType", 0);
        if (houseType == 0) {
            observable = ApiClient2.getInstance().deleteHouseImage(houseId, id).observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(response -> onNetDeleteSuccess(id, response),
                    new HttpErrorConsumer(error -> showDeleteError(error)));
        } else if (houseType == 1) {
            observable = ApiClient2.getInstance().deleteRentImage(houseId, id).observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(response -> onNetDeleteSuccessAlt(id, response),
                    new HttpErrorConsumer(error -> showDeleteError(error)));
        }
    }

    private void initData() {
        deletedIds = new ArrayList<>();
        // The loop below iterates this list directly, so the imgList extra must be present.
        uploadInfos = getIntent().getParcelableArrayListExtra("imgList");
        // Defaults to -1 when the caller sends no houseId.
        houseId = getIntent().getIntExtra("houseId", -1);
        isDeleteFromNet = getIntent().getBooleanExtra("isDeleteFromNet", false);
        images = new ArrayList<>();
        for (UploadInfo info : uploadInfos) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setId(info.getId());
            imageInfo.setUrl(info.getPath());
            images.add(imageInfo);
        }
        startIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected String getPageName() {
        return "已上传图片预览页面";
    }

    /**
     * Every exit, including the back_layout tap, sets RESULT_OK, so the caller gets the list back
     * even when nothing was deleted.
     */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("imgList", uploadInfos);
        result.putStringArrayListExtra("currentDeleteList", deletedIds);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The server response body is not read; only the id matters here.
     */
    private void onNetDeleteSuccess(String id, String response) throws Exception {
        removeImage(id);
        deletedIds.remove(id);
    }

    private void onNetDeleteSuccessAlt(String id, String response) throws Exception {
        removeImage(id);
        deletedIds.remove(id);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.tv_delete:
                // The delete targets the id the adapter reports for the page currently shown.
                int index = pager.getCurrentItem();
                String id = pagerAdapter.getImageId(index);
                if (isDeleteFromNet) {
                    deleteFromNet(id);
                } else
                    removeImage(id);
                break;
        }
    }

    private synchronized void setAsCover() {
        int index = pager.getCurrentItem();
        String id = pagerAdapter.getImageId(index);
        UploadInfo cover = null;
        for (UploadInfo uploadInfo : uploadInfos) {
            if (uploadInfo.getId().equals(id))
                cover = uploadInfo;
        }
        if (cover != null) {
            uploadInfos.remove(cover);
            uploadInfos.add(0, cover);
            ToastUtils.showIconToast(this, R.string.icon_correct, R.string.set_success, Toast.LENGTH_SHORT);
        }
    }
}
