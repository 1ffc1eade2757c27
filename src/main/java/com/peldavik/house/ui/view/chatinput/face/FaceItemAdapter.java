/*
 * Grid adapter for one page of emoji faces covering the indices start to end inclusive. Every
 * position but the last loads its face image from assets, and the last position shows a delete
 * icon. Each cell is faceWidth by faceHeight, with padding that centres a 28dp image inside it.
 * The tag on each cell, either "Delete" or the face index, tells the cells apart.
 */
package com.peldavik.house.ui.view.chatinput.face;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.peldavik.base.util.DisplayUtil;
import com.peldavik.house.R;

import java.io.InputStream;

/**
 * 表情item适配器
 */
public class FaceItemAdapter extends BaseAdapter {

    private final int start;
    private final int end;
    private final Context mContext;
    private final int faceWidth;
    private final int faceHeight;
    /**
     * Pixel size of the drawn face; the rest of the cell becomes padding.
     */
    private final int faceSize;

    public FaceItemAdapter(Context mContext, int start, int end, int faceWidth, int faceHeight) {
        this.mContext = mContext;
        this.start = start;
        this.end = end;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.faceSize = DisplayUtil.dip2px(mContext, 28);
    }

    @Override
    public int getCount() {
        // The range is inclusive, and its final slot is the delete button. Example: start=1 and
        // end=21 give 21 cells, where positions 0 to 19 are faces 1 to 20 and position 20 is
        // delete.
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int index = position + start;
        // Zero-pads to two digits: index 5 becomes "05", 12 stays "12", and 100 stays "100".
        String strIndex = String.format("%02d", index);
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new AbsListView.LayoutParams(faceWidth, faceHeight));
        // Example: a 120px cell with an 84px face gives 18px padding on each side; a cell smaller
        // than faceSize gives negative padding.
        int spaceW = (faceWidth - faceSize)/2;
        int spaceH = (faceHeight - faceSize)/2;
        imageView.setPadding(spaceW, spaceH, spaceW, spaceH);
        // 最后一项为删除按钮
        if (position == end - start) {
            imageView.setImageResource(R.drawable.face_del);
            imageView.setTag("Delete");
        } else {
            InputStream imageStream = null;
            try {
                String fileName = "face_" + strIndex + ".png";
                imageStream = mContext.getAssets().open("chat/face/" + fileName);
                if (imageStream != null) {
                    BitmapDrawable drawable=new BitmapDrawable(mContext.getResources(), imageStream);
                    imageStream.close();
                    imageView.setImageDrawable(drawable);
                    // The tag is the unpadded index, so face 5 is tagged "5", not "05".
                    imageView.setTag("" + index);
                }
            } catch (Exception e) {
                // A missing asset or read error is only logged; that cell is left blank and
                // untagged.
                e.printStackTrace();
            }
        }
        return imageView;
    }
}
