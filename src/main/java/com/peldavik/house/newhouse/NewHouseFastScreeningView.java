/*
 * Lays out a flow-wrapped set of small pill-shaped text tags built from a map, where each key is
 * the label and each value is stored as the view's tag. bind must come first: it stores the
 * context that addTagViews uses for the tag views and their sizes, since the constructors never
 * set that field. Clicks on any tag go to the FastChangeListener set through
 * setFastChangeListener. That listener can call selectOnly to reset every other tag to unselected
 * gray and then style the clicked one itself.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.graphics.Color;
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

public class NewHouseFastScreeningView extends FlowLayout implements View.OnClickListener {

    private String tag = NewHouseFastScreeningView.class.getSimpleName();

    private Context context;
    /**
     * Recreated in createItemParams on each addTagViews call, so it holds only the tags from the
     * most recent bind.
     */
    private ArrayList<TextView> tagViews;

    public NewHouseFastScreeningView(Context context) {
        super(context);
    }

    public NewHouseFastScreeningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHouseFastScreeningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All tags share one LayoutParams object, and they are added in the map's own iteration order.
     */
    private void addTagViews(@NonNull Map<String, Object> params) {
        ViewGroup.LayoutParams itemParams = createItemParams();
        for (Map.Entry<String, Object> item : params.entrySet()) {
            TextView tv = new FontTextView(context);
            tv.setTextSize(11f);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundResource(R.drawable.ellipse_bg);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getKey());
            tv.setSingleLine();
            // selectOnly matches tags by their values with equals, so two entries with equal
            // values are both treated as the clicked tag.
            tv.setTag(item.getValue());
            tv.setLayoutParams(itemParams);
            tv.setOnClickListener(this);
            addView(tv);
            tagViews.add(tv);
        }
    }

    private ViewGroup.LayoutParams createItemParams() {
        tagViews = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed 23dp by 60dp box replaces the WRAP_CONTENT and MATCH_PARENT sizes passed to the
        // constructor, so long labels are cut to one line by setSingleLine.
        layoutParams.height = DensityUtil.dip2px(context, 23);
        layoutParams.width = DensityUtil.dip2px(context, 60);
        layoutParams.leftMargin = DensityUtil.dip2px(context, 12);
        layoutParams.topMargin = DensityUtil.dip2px(context, 8);
        layoutParams.bottomMargin = DensityUtil.dip2px(context, 8);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    public void selectOnly(View v){
        for (TextView tv : tagViews){
            if (tv.getTag().equals(v.getTag())){
                //不做任何操作 让listener自己来修改状态
            } else {
                tv.setSelected(false);
                // Resets to the same gray each tag starts with in addTagViews.
                tv.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    public void bind(Context context, Map<String, Object> params) {
        this.context = context;
        if (params.isEmpty()) {
            // INVISIBLE rather than GONE, so an empty view still takes up its layout space.
            this.setVisibility(INVISIBLE);
        } else {
            this.setVisibility(VISIBLE);
            addTagViews(params);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        listener.onChanged(v);
    }

    private FastChangeListener listener;

    public interface FastChangeListener {
        void onChanged(View v);
    }

    public void setFastChangeListener(FastChangeListener listener) {
        this.listener = listener;
    }

}
