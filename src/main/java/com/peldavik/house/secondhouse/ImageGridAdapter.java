/*
 * Supplies square cells for an image grid, loading each URL with Glide and reporting a tap to an
 * optional listener with the tapped ImageInfo.
 */
package com.peldavik.house.secondhouse;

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
import com.peldavik.house.data.model.ImageInfo;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    // region Fields
    private Context context;
    private List<ImageInfo> images;
    private OnImageClickListener listener;

    //padding 只在上、右两边，左侧和底部无padding
    int padding;

    //itemSize 包括padding
    int itemSize;

    // endregion

    // region Constructor
    public ImageGridAdapter(Context context, List<ImageInfo> images) {
        this.context = context;
        this.images = images;
        padding = DensityUtil.dip2px(context, 16);
        // itemSize is 16dp of padding plus 90dp, so the image area inside each cell is 90dp
        // square.
        itemSize = DensityUtil.dip2px(context, 16) + DensityUtil.dip2px(context, 90);
    }
    // endregion

    // region Override Methods
    @Override
    public ImageInfo getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call builds a new cell.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        imageView.setPadding(0, padding, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is bound to the application context rather than to the view's context.
        Glide.with(context.getApplicationContext()).load(getItem(position).getUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener is read at tap time, so one set after binding still receives taps.
                // With none set, the tap only reaches VdsAgent.onClick.
                if (listener != null) {
                    listener.onImageClick(getItem(position));
                }
            }
        });
        return imageView;
    }
    // endregion

    // region Public Methods
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }
    // endregion

    // region Inner Classes
    public interface OnImageClickListener {
        void onImageClick(ImageInfo imageInfo);
    }
    // endregion
}
