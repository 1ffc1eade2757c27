/*
 * Shows album photos in a four-column RecyclerView grid of square cells. Each image is loaded
 * through Glide, and a select marker's text and color follow the photo's select flag. Tapping the
 * marker hands the photo to the select listener and then rebinds that cell, so any change the
 * listener makes to the flag is redrawn. Tapping elsewhere in the cell goes to the item click
 * listener. The photo list comes from setPhotos, and both listeners are read at click time, so
 * they may be set before or after binding.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private List<AlbumActivity.Photo> photos;

    private Context context;

    private OnPhotoClickListener itemClickListener;

    private OnPhotoSelectListener selectListener;

    /**
     * When true, every bound cell hides its select marker. The flag is fixed at construction, so a
     * recycled cell never needs the marker shown again.
     */
    private boolean hideSelect;

    /**
     * Side length in pixels of each square cell, computed once in the constructor.
     */
    private int itemWidth;

    public AlbumAdapter(Context context, boolean hideSelect) {
        this.context = context;
        this.hideSelect = hideSelect;
        // Screen width minus two 10dp outer margins and three 5dp gaps between the four columns.
        // For example, on a 1080px screen where 10dp is 30px and 5dp is 15px, 1080 - 60 - 45 =
        // 975, and integer division by 4 gives 243px per cell.
        int total = DensityUtil.getScreenWidth(context)
                - 2 * DensityUtil.dp2px(context, 10)
                - 3 * DensityUtil.dp2px(context, 5);
        itemWidth = total / 4;
        photos = new ArrayList<AlbumActivity.Photo>();
    }

    public AlbumActivity.Photo getPhoto(int position) {
        return photos.get(position);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder albumViewHolder, int i) {
        final AlbumActivity.Photo photo = photos.get(i);
        Glide.with(context).load(photo.getPath()).into(albumViewHolder.photoImage);
        if (hideSelect) {
            albumViewHolder.selectButton.setVisibility(View.GONE);
        }
        if (photo.isSelect()) {
            albumViewHolder.selectButton.setText(R.string.icon_selected);
            albumViewHolder.selectButton
                    .setTextColor(context.getResources().getColor(R.color.theme_green));
        } else {
            albumViewHolder.selectButton.setText(R.string.icon_selected_none);
            albumViewHolder.selectButton
                    .setTextColor(context.getResources().getColor(R.color.assist_font));
        }
        albumViewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (selectListener != null) {
                    // Passes the flag as it stands before any change; the listener decides what
                    // the new state is.
                    selectListener.onSelectChanged(photo.isSelect(), photo);
                }
                // The position is read at click time, because the index bound earlier can be stale
                // after inserts or removals.
                notifyItemChanged(albumViewHolder.getAdapterPosition());
            }
        });
        albumViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(albumViewHolder.getAdapterPosition(), photo);
                }
            }
        });
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, viewGroup, false);
        // Forces each cell to itemWidth by itemWidth, so it is square whatever size the item
        // layout declares.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(itemWidth, itemWidth));
        return new AlbumViewHolder(view);
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSelectListener(OnPhotoSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Keeps the given list itself rather than a copy. Null is ignored and the current photos stay.
     */
    public void setPhotos(List<AlbumActivity.Photo> photos) {
        if (photos != null) {
            this.photos = photos;
            notifyDataSetChanged();
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        TextView selectButton;

        ImageView photoImage;

        public AlbumViewHolder(View view) {
            super(view);
            selectButton = (TextView) view.findViewById(R.id.select_btn);
            photoImage = (ImageView) view.findViewById(R.id.iv_photo);
        }
    }

    public interface OnPhotoClickListener {

        void onItemClick(int position, AlbumActivity.Photo photo);
    }

    public interface OnPhotoSelectListener {

        void onSelectChanged(boolean newStatus, AlbumActivity.Photo photo);
    }

}
