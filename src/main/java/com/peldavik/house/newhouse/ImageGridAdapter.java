/*
 * Feeds one type's images into a grid of cells, loading each URL with Glide and passing taps to an
 * OnImageClickListener. Cell height is computed once in the constructor from the screen width.
 * Each call to getView makes a new ImageView, so convertView is not reused.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.data.model.NewHouseImageInfo;

import java.util.List;

/**
 * ================================================
 *
 * 相册图片列表适配器
 *
 * ================================================
 */
public class ImageGridAdapter extends BaseAdapter {

    int gap;
    int itemWidth;

    private Context context;
    private List<NewHouseImageInfo> images;
    private OnImageClickListener listener;

    public ImageGridAdapter(Context context, List<NewHouseImageInfo> images) {
        super();
        this.context = context;
        this.images = images;
        int spacing2 = DensityUtil.dip2px(context, 14);
        gap = DensityUtil.dip2px(this.context, 10);
        // Cell height is the screen width less 14 dp, split three ways. For example, if 14 dp
        // converts to 42 px on a 1080 px wide screen, each cell is (1080 - 42) / 3 = 346 px.
        itemWidth = (DensityUtil.getScreenWidth(this.context) - spacing2) / 3;
    }

    @Override
    public NewHouseImageInfo getItem(int position) {
        return images.get(position);
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageView imgView = new ImageView(context);
        imgView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, itemWidth));
        // Padding only on the top and right makes the gap between cells while the cell width stays
        // MATCH_PARENT.
        imgView.setPadding(0, gap, gap, 0);
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Loading through the application context ties the request to the application rather than
        // to the passed context.
        Glide.with(context.getApplicationContext())
                .load(getItem(position).getRealpicurl())
                .into(imgView);

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tap is first reported to VdsAgent, then passed on only when a listener is
                // set, with the item read from the position captured at bind time.
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onImageClick(getItem(position));
                }
            }
        });

        return imgView;
    }

    public interface OnImageClickListener {

        void onImageClick(NewHouseImageInfo item);
    }
}
