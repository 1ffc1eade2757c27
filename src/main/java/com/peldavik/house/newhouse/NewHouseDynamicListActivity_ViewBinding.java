/*
 * Binds NewHouseDynamicListActivity's navigationView and toolBarLayout, the fields marked with
 * BindView, and nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each lookup is required and fails when the id is
 * missing or the view has a different type.
 */
package com.peldavik.house.newhouse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class NewHouseDynamicListActivity_ViewBinding implements Unbinder {
    private NewHouseDynamicListActivity target;

    @UiThread
    public NewHouseDynamicListActivity_ViewBinding(NewHouseDynamicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHouseDynamicListActivity_ViewBinding(NewHouseDynamicListActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseDynamicListActivity target = this.target;
        // Unbinding works once. target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.toolBarLayout = null;
    }
}
