/*
 * Shows a single icon centered in a FrameLayout. The icon shows as selected while the tab is
 * selected or while hasSelectedItem is set, so it can stay highlighted after the tab itself is
 * deselected.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class MenuIconTab extends FrameLayout {

    private static final String TAG = "MenuIconTab";
    private ImageView iconView;
    /**
     * True while the menu behind this tab has an active choice; it is OR-ed with the tab's own
     * selected state.
     */
    boolean hasSelectedItem = false;

    public MenuIconTab(Context context, @DrawableRes int resourceId) {
        super(context);
        initIcon(resourceId);
    }

    private void initIcon(int resourceId) {
        iconView = new ImageView(getContext());
        iconView.setImageResource(resourceId);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        iconView.setLayoutParams(params);
        addView(iconView);

    }

    /**
     * Clears the flag and the icon's selected state, whatever state the tab itself is in.
     */
    public void deselect() {
        hasSelectedItem = false;
        iconView.setSelected(false);
    }

    public void setHasSelectedItem(boolean hasSelectedItem) {
        this.hasSelectedItem = hasSelectedItem;
        // With the flag off, the icon falls back to the tab's current selected state instead of
        // being forced off.
        iconView.setSelected(hasSelectedItem ? true : isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setSelected(selected || hasSelectedItem);
    }
}
