/*
 * Shows upload thumbnails in a grid of square cells of a fixed pixel size, followed by an add cell
 * while there is room. Callers add, remove or replace UploadInfo entries and change their status,
 * and every such change triggers a redraw. A cell's status decides whether it shows progress text,
 * a warning icon or nothing over the image.
 */
package com.peldavik.house.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.data.model.UploadInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends BaseAdapter {

    private Context context;
    private int itemSize;
    /**
     * List of uploads in the order they were added; the extra add cell is not stored in it.
     */
    private ArrayList<UploadInfo> uploads;

    public UploadImageAdapter(Context context, int itemSize){
        this.context = context;
        this.itemSize = itemSize;
        uploads = new ArrayList<>();
    }

    public void addUpload(UploadInfo upload){
        uploads.add(upload);
        notifyDataSetChanged();
    }

    /**
     * Sets every upload to status 2, which getView shows with no progress text.
     */
    public void markAllUploaded(){
        for(UploadInfo info : uploads){
            info.setStatus(2);
        }
        notifyDataSetChanged();
    }

    public void removeUpload(UploadInfo upload){
        if(upload == null) return;
        uploads.remove(upload);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes made through it are not followed by a redraw.
     */
    public ArrayList<UploadInfo> getUploads(){
        return uploads;
    }

    @Override
    public int getCount() {
        // One cell is added for the add button and the total is capped at 12. With 11 uploads
        // there are 12 cells and the last is the add button; with 12 or more uploads only the
        // first 12 are shown and there is no add cell.
        int count = uploads.size() + 1;
        return count > 12 ? 12 : count;
    }

    @Override
    public UploadInfo getItem(int position) {
        // Positions past the uploads refer to the add cell, which has no item, so null is
        // returned.
        if(position < uploads.size()){
            return uploads.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, with no reuse of convertView, and sized to an
        // itemSize by itemSize square.
        View view = View.inflate(context, R.layout.item_upload_img, null);
        view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        TextView progressText = (TextView) view.findViewById(R.id.progress_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_item);
        if(position < uploads.size()){
            UploadInfo upload = uploads.get(position);
            String path = upload.getPath();
            if(path.contains("file://")){
                path = path.replace("file://", "");
            }
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
            // Status 3 shows the warning icon; statuses 2 and 4 hide the text; any other status
            // shows the upload's progress.
            if(upload.getStatus() == 3){
                progressText.setText(R.string.icon_warning);
                return view;
            }else if(upload.getStatus() == 2 || upload.getStatus() == 4){
                progressText.setVisibility(View.GONE);
                return view;
            }
            progressText.setText(upload.getProgress());
        }else{
            Glide.with(context.getApplicationContext()).load(R.drawable.img_add).into(imageView);
            progressText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 所有任务是否都已结束（没有状态为 1、3、4 的任务）
     */
    public boolean allUploadsFinished(){
        // Returns true for an empty list.
        for(UploadInfo info : uploads){
            if(info.getStatus() == 1 || info.getStatus() == 4 || info.getStatus() == 3){
                return false;
            }
        }
        return true;
    }

    public void setUploads(List<UploadInfo> uploads){
        this.uploads.clear();
        if(uploads != null){
            this.uploads.addAll(uploads);
        }
        notifyDataSetChanged();
    }
}
