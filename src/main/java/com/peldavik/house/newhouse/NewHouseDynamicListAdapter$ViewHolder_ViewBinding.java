/*
 * Fills NewHouseDynamicListAdapter.ViewHolder's title, content and time views from an inflated
 * row, and nulls them again on unbind. Each lookup is required and fails when the id is missing
 * from the row or the view is not a FontTextView. The holder's constructor runs this binding
 * through ButterKnife.bind.
 */
package com.peldavik.house.newhouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class NewHouseDynamicListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewHouseDynamicListAdapter.ViewHolder target;

    @UiThread
    public NewHouseDynamicListAdapter$ViewHolder_ViewBinding(NewHouseDynamicListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.dynamicTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_title, "field 'dynamicTitle'", FontTextView.class);
        target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamicContent'", FontTextView.class);
        target.dynamicTime = Utils.findRequiredViewAsType(source, R.id.dynamic_time, "field 'dynamicTime'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseDynamicListAdapter.ViewHolder target = this.target;
        // Unbinding works once. target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicTitle = null;
        target.dynamicContent = null;
        target.dynamicTime = null;
    }
}
