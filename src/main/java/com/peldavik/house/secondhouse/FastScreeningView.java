/*
 * Builds a flowing row of small pill-shaped text tags from a map and reports tag clicks to a
 * listener. Each map key becomes a tag's label, and each value is stored as that tag's view tag.
 * setData must come first: it stores the context and, through addTags and createTagLayoutParams,
 * creates the tagViews list that deselectOthers and setCurrentSelectedTag walk. By default the row
 * is single-select, so a click clears every tag whose value differs from the clicked one before
 * the listener is told.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class FastScreeningView extends FlowLayout implements View.OnClickListener {
    private String tag = "FastScreeningView";

    private Context context;
    
    private ArrayList<TextView> tagViews;
    
    private Boolean selectMulti = false;

    private FastChangeListener fastChangeListener;
    
    public FastScreeningView(Context context) {
        super(context);
    }

    public FastScreeningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScreeningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds one tag per map entry, in the map's iteration order. All tags share a single layout
     * params object, and each tag is also recorded in tagViews.
     */
    private void addTags(@NonNull Map tagsMap) {
        ViewGroup.LayoutParams layoutParams = createTagLayoutParams();

        Set<Map.Entry> entlyView = tagsMap.entrySet();
        for (Map.Entry entry : entlyView) {
            FontTextView tagView = new FontTextView(context);
            tagView.setTextSize(11);
            tagView.setTextColor(context.getResources().getColorStateList(R.color.menu_text_color));
            tagView.setBackgroundResource(R.drawable.ellipse_bg);
            tagView.setGravity(Gravity.CENTER);
            tagView.setText((CharSequence) entry.getKey());
            tagView.setSingleLine();
            tagView.setTag(entry.getValue());
            tagView.setLayoutParams(layoutParams);
            tagView.setOnClickListener(this);
            addView(tagView);
            tagViews.add(tagView);
        }

    }

    // Also starts a fresh list of tag views.
    private ViewGroup.LayoutParams createTagLayoutParams() {
        tagViews = new ArrayList<>();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The fixed 20dp height and 50dp width replace the WRAP_CONTENT and MATCH_PARENT passed to
        // the constructor, so every tag has the same size whatever the length of its label.
        lp.height = DensityUtil.dp2px(context, 20);
        lp.width = DensityUtil.dp2px(context, 50);
        lp.leftMargin = DensityUtil.dp2px(context, 8);
        lp.topMargin = DensityUtil.dp2px(context, 6);
        lp.bottomMargin = DensityUtil.dp2px(context, 6);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    public void deselectOthers(View view) {
        for (TextView tagView : tagViews) {
            // Tags are compared by value equals, so any tag whose value equals the clicked one
            // keeps its state. The clicked view's own selected state is not changed here.
            if(tagView.getTag().equals(view.getTag())) {
                continue;
            }
            tagView.setSelected(false);
        }
    }

    public void setData(Context context, Map data) {
        this.context = context;
        // An empty map makes the view INVISIBLE, so it keeps its space in the layout, and no tags
        // are added.
        if (data.isEmpty()) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            addTags(data);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // GrowingIO click tracking
        VdsAgent.onClick(this, view);
        if (!selectMulti) {
            deselectOthers(view);
        }
        fastChangeListener.onTagSelected(view);
    }

    /**
     * Marks every tag whose value equals tagVal as selected, without clearing the others.
     */
    public void setCurrentSelectedTag(String tagVal) {
        for (TextView tagView : tagViews) {
            if(tagView.getTag().equals(tagVal)) {
                tagView.setSelected(true);
            }
        }
    }

    public void setFastChangeListener(FastChangeListener listener) {
        fastChangeListener = listener;
    }

    public void setSelectMultiType(boolean isMulti) {
        selectMulti = isMulti;
    }

    public interface FastChangeListener {
        void onTagSelected(View view);
    }
}
