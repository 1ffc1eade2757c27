/*
 * Lists photo albums in a RecyclerView, showing each album's first image through Glide and its
 * name with the photo count. Taps are passed to an optional listener together with the album.
 * setAlbums replaces the whole list and redraws it.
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
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumViewHolder> {
    private Context context;
    private List<AlbumActivity.Album> albums;
    private OnItemClickListener listener;

    /**
     * Reads straight from the list, so a position outside 0 to getItemCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public AlbumActivity.Album getAlbum(int position){
        return albums.get(position);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView photoView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_album_name);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

    public AlbumListAdapter(Context context) {
        this.context = context;
        albums = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // The album is captured for the click handler, but the position is read again with
        // getAdapterPosition at tap time because the bound position can be out of date after the
        // list changes.
        final AlbumActivity.Album album = albums.get(position);
        Glide.with(context).load(album.getFirstImgPath()).into(holder.photoView);
        // The count goes in parentheses after the name, so an album of 12 photos reads "Name(12)".
        holder.nameView.setText(album.getAlbumName() + "(" + album.getPhotoNum() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps are ignored until setOnItemClickListener has been called.
                if(listener!=null){
                    listener.onItemClick(v, holder.getAdapterPosition(), album);
                }
            }
        });
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * A null argument is ignored and the current albums stay; a non-null list is stored as the
     * given reference rather than copied.
     */
    public void setAlbums(List<AlbumActivity.Album> albums) {
        if (albums != null) {
            this.albums = albums;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AlbumActivity.Album a);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
