/*
 * Shows faces as a ViewPager of three grid pages and forwards taps to a FaceItemClickListener. The
 * constructor builds the grids once, each backed by a FaceItemAdapter over one slice of face
 * indices, and wraps them in a FacePagerAdapter. Every grid sends its clicks back to onItemClick
 * here, which reads the tapped cell's tag to choose between delete and selection.
 */
package com.peldavik.house.ui.view.chatinput.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceView extends ViewPager implements AdapterView.OnItemClickListener {

    private static final int COLUMNS = 9; //grid里的列数
    private static final int ROWS = 4; //grid里的行数
    /**
     * This is the total number of faces, and the last page's range is clamped to it.
     */
    private static final int FACE_COUNT = 79;//数目

    List<View> pages;
    private FacePagerAdapter adapter;
    private final int width;

    public FaceView(Context context, int width) {
        super(context);
        this.width = width;
        pages = new ArrayList<>();
        buildPages();
        if (adapter == null) {
            adapter = new FacePagerAdapter(pages);
            setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    //ViewPager的页数
    public int getPageCount() {
        return pages.size();
    }

    //创建多个表情pager
    private void buildPages() {
        int padding = DensityUtil.dp2px(getContext(),16);
        int allPadding = DensityUtil.dp2px(getContext(),12);
        // Page height comes from the width passed to the constructor minus 16dp top and bottom.
        // Page width comes from the screen width minus 12dp on each side.
        int pageheight = width-(padding*2);
        int pageWidth = DensityUtil.getScreenWidth(getContext()) - (allPadding*2);
        // Cell size passed to FaceItemAdapter is page width / 9 columns by page height / 4 rows.
        int horizontalSpacing = pageWidth/COLUMNS;
        int verticalSpacing = pageheight /ROWS;
        for (int i = 0; i < 3; i++) {
            NoScrollGridView gridView = new NoScrollGridView(getContext());
            gridView.setNumColumns(COLUMNS);
            gridView.setHorizontalSpacing(0);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setPadding(allPadding, padding, allPadding, padding);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setGravity(Gravity.CENTER);
            gridView.setLayoutParams(new ViewGroup.LayoutParams(pageWidth, pageheight));
            // Each page covers 35 faces: page 0 spans 0 to 35 and page 1 spans 35 to 70. Page 2
            // would reach 105 but is clamped to 79, so it holds 9 faces.
            int from = i * 35;
            int to = (i+1) * 35;
            if (to > FACE_COUNT) to = FACE_COUNT;
            gridView.setAdapter(new FaceItemAdapter(getContext(),from, to,horizontalSpacing,verticalSpacing));
            gridView.setOnItemClickListener(this);
            pages.add(gridView);
        }

    }

    private FaceItemClickListener faceClickListener;

    public void setOnFaceItemClickListener(FaceItemClickListener listener) {
        faceClickListener = listener;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click goes to VdsAgent first, before the null check, so it is passed on even when no
        // view is given.
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (view == null) return;
        // The cell's tag holds the face name, and the tag "Delete" marks the delete cell. The id
        // passed on to the listener is always 0.
        String name = (String) view.getTag();
        if (name.equals("Delete")) {
            if (faceClickListener != null)  faceClickListener.onDelete();
        } else {
            if (faceClickListener != null) faceClickListener.onFaceSelected(0,name);
        }
    }
}
