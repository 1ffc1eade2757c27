/*
 * Groups images by type name and shows one row per type, each with a "name(count)" title over a
 * grid of that type's images. Grouping happens once in the constructor, keeping types in the order
 * they are first seen, and rows are indexed in that order. The image click listener is handed to
 * each row's grid adapter when the row is bound.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAlbumAdapter extends BaseAdapter {

    // region Fields

    private final Context context;
    /**
     * Holds type names in first-seen order. This list, not the HashMap, fixes the order of the
     * rows.
     */
    private List<String> typeNames;
    private Map<String, List<ImageInfo>> imagesByType;
    private ImageGridAdapter.OnImageClickListener listener;
    // endregion

    // region Constructor
    public ImageAlbumAdapter(Context context, List<ImageInfo> images) {
        this.context = context;
        groupByType(images);
    }
    // endregion


    // region Private Methods

    private void groupByType(List<ImageInfo> images) {
        imagesByType = new HashMap<>();
        typeNames = new ArrayList<>();
        // For example, types A, B, A give typeNames [A, B], with A mapped to two images and B to
        // one.
        for (ImageInfo image : images) {
            String type = image.getTypeName();

            //按首次出现的顺序记录类型
            if (!typeNames.contains(type)) {
                typeNames.add(type);
            }
            List<ImageInfo> imagesOfType;
            if (!imagesByType.containsKey(type)) {
                imagesOfType = new ArrayList<>();
            } else {
                imagesOfType = imagesByType.get(type);
            }
            imagesOfType.add(image);
            imagesByType.put(type, imagesOfType);
        }
    }

    // endregion

    // region Override Methods
    @Override
    public List<ImageInfo> getItem(int position) {
        String typeName = typeNames.get(position);
        return imagesByType.get(typeName);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // There is one row for each distinct type.
        return typeNames.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        View layout;
        if (convertView == null) {
            layout = View.inflate(context, R.layout.item_house_grid_album, null);
            holder = new AlbumViewHolder();
            holder.typeNameText = (TextView) layout.findViewById(R.id.type_name);
            holder.imageGrid = (NoScrollGridView) layout.findViewById(R.id.img_grid_view);
            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (AlbumViewHolder) layout.getTag();
        }
        List<ImageInfo> imageList = getItem(position);
        String typeName = typeNames.get(position);
        // The title shows the group size, for example "A(2)".
        holder.typeNameText.setText(typeName + "(" + imageList.size() + ")");

        // A fresh grid adapter is built on every bind, so a recycled row always gets its current
        // group and the listener as it stands at bind time.
        ImageGridAdapter gridAdapter = new ImageGridAdapter(context, imageList);
        holder.imageGrid.setAdapter(gridAdapter);
        gridAdapter.setOnImageClickListener(listener);
        return layout;
    }
    // endregion

    // region Public Methods
    public void setOnImageClickListener(ImageGridAdapter.OnImageClickListener listener) {
        // This affects only rows bound after the call.
        this.listener = listener;
    }
    // endregion

    // region Inner Classes
    class AlbumViewHolder {
        TextView typeNameText;
        NoScrollGridView imageGrid;
    }
    // endregion
}
