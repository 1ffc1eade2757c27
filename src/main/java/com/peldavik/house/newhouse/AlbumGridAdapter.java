/*
 * Shows images grouped by their picture type name. The constructor groups the list once, and each
 * row of this grid is one type: a title with the image count, and an inner NoScrollGridView driven
 * by an ImageGridAdapter over that type's images. The click listener set here is handed to each
 * inner adapter when its row is bound, so rows bound before setListener keep the old listener
 * until they are bound again.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.house.R;
import com.peldavik.house.data.model.NewHouseImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 *
 * 按图片类型分组的相册Grid适配器
 *
 * ================================================
 */
public class AlbumGridAdapter extends BaseAdapter {

    private final Context context;
    private List<String> typeNames;
    private Map<String, List<NewHouseImageInfo>> groupedImages;
    private ImageGridAdapter.OnImageClickListener listener;

    public AlbumGridAdapter(Context context, List<NewHouseImageInfo> images) {
        this.context = context;
        groupImages(images);
    }

    /**
     * Builds typeNames in first-seen order and a map from each name to its images in input order.
     * For example, types A, B, A give typeNames [A, B], with A holding the first and third images.
     * A null type name also works, since ArrayList and HashMap both accept null. Putting an
     * existing list back changes nothing, because it is the same object.
     */
    private void groupImages(List<NewHouseImageInfo> images) {
        groupedImages = new HashMap<>();
        typeNames = new ArrayList<>();
        for (NewHouseImageInfo image : images) {
            String typeName = image.getPictype_name();
            List<NewHouseImageInfo> imgList;
            if (!typeNames.contains(typeName)) {
                typeNames.add(typeName);
            }
            if (!groupedImages.containsKey(typeName)) {
                imgList = new ArrayList<>();
            } else {
                imgList = groupedImages.get(typeName);
            }
            imgList.add(image);
            groupedImages.put(typeName, imgList);
        }
    }

    /**
     * Returns the whole image list of one type, looked up through the ordered names so that
     * positions follow typeNames.
     */
    @Override
    public List<NewHouseImageInfo> getItem(int position) {
        String typeName = typeNames.get(position);
        return groupedImages.get(typeName);
    }

    public void setListener(ImageGridAdapter.OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return typeNames.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumViewHolder holder;
        if (null == convertView) {
            holder = new AlbumViewHolder();
            convertView = View.inflate(context, R.layout.item_new_house_grid_album, null);
            holder.typeTitle = (TextView) convertView.findViewById(R.id.type_name);
            holder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.img_grid_view);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        List<NewHouseImageInfo> imgList = getItem(position);
        String typeName = typeNames.get(position);
        // A type with 3 images is titled with its name followed by (3).
        holder.typeTitle.setText(typeName + "(" + imgList.size() + ")");

        // A new inner adapter is made on every bind, because a recycled row may have shown another
        // type.
        ImageGridAdapter adapter = new ImageGridAdapter(context, imgList);
        holder.imageGrid.setAdapter(adapter);
        adapter.setListener(listener);

        return convertView;
    }

    class AlbumViewHolder {
        TextView typeTitle;
        NoScrollGridView imageGrid;
    }
}
