/*
 * Popup listing search modules as tappable rows. The row whose module key matches the initial key
 * starts selected. tagViews maps each module key to its row. A tap goes through selectKey, which
 * marks only that key's row selected, notifies the optional listener, then dismisses. The height
 * of the tag container is sized from the module count before the rows are added.
 */
package com.peldavik.house.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Module;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTypePopupWindow extends PopupWindow {

    private final Context context;

    public interface OnSelectListener {
        void onSelect(String key);
    }

    private final LinearLayout tagLayout;
    /**
     * Maps module key to row view. If two modules share a key, only the later row stays in the
     * map. The map is emptied on every dismiss.
     */
    private Map<String, View> tagViews;

    public SearchTypePopupWindow(Context context, List<Module> modules, String key) {
        super(context);
        this.context = context;
        setBackgroundDrawable(null);
        setBackgroundDrawable(new ColorDrawable(0));
        View rootView = View.inflate(context, R.layout.search_type_popup_window, null);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.tag_layout);
        tagViews = new HashMap<>();
        // For example, 3 modules give 3*40+10 = 130dp, converted to pixels. The 40dp per module
        // matches the row height, and the 0.5dp dividers are not counted.
        int height = DensityUtil.dpToPxInt(context, modules.size() * 40 + 10);
        FrameLayout.LayoutParams lp
                = (FrameLayout.LayoutParams) tagLayout.getLayoutParams();
        lp.height = height;
        tagLayout.setLayoutParams(lp);
        addTags(modules);
        // An unknown or null key matches no row, so nothing starts selected.
        View selectView = tagViews.get(key);
        if(selectView != null) {
            selectView.setSelected(true);
        }
        setContentView(rootView);
        // Unlike BasePopupWindow, this popup wraps its content and does not set itself focusable.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addTags(List<Module> modules) {
        int count = modules.size();
        for(int i = 0; i < count; i++) {
            Module module = modules.get(i);
            TextView tagView = createTagView(module);
            tagViews.put(module.getKey(), tagView);
            tagLayout.addView(tagView);
            if(i != count - 1) {
                View divider = createDivider();
                tagLayout.addView(divider);
            }
        }
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundResource(R.color.divider);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 0.5f)
        );
        divider.setLayoutParams(lp);
        return divider;
    }

    private TextView createTagView(Module module) {
        TextView tagView = new FontTextView(context);
        tagView.setText(module.getName());
        tagView.setTextColor(context.getResources().getColor(R.color.search_type_text_color));
        tagView.setTextSize(16);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSelected(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPxInt(context, 40)
        );
        tagView.setLayoutParams(lp);
        tagView.setOnClickListener(view -> onTagClick(module, view));
        return tagView;
    }

    private void onTagClick(Module module, View view) {
        selectKey(module.getKey());
    }

    private void selectKey(String key) {
        for(String tagKey : tagViews.keySet()) {
            View tagView = tagViews.get(tagKey);
            // Exactly the rows whose key equals the tapped key are selected, and all others are
            // cleared.
            tagView.setSelected(tagKey.equals(key));
        }
        // The listener is optional. Without one, a tap only updates the selection and dismisses.
        if(listener != null) {
            listener.onSelect(key);
        }
        // Dismissing after the callback lets the listener run while the popup is still showing.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Each dismiss empties the key map, including dismissals not caused by a tap. The row
        // views stay in tagLayout.
        tagViews.clear();
        super.dismiss();
    }

    /**
     * Null until setListener is called.
     */
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

}
