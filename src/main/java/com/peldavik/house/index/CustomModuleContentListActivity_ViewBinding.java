/*
 * ButterKnife binding for the content list activity. It finds the navigation view in the window's
 * decor view and assigns it to the activity field, and unbind clears that field again.
 */
package com.peldavik.house.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class CustomModuleContentListActivity_ViewBinding implements Unbinder {
    private CustomModuleContentListActivity target;

    @UiThread
    public CustomModuleContentListActivity_ViewBinding(CustomModuleContentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomModuleContentListActivity_ViewBinding(CustomModuleContentListActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a NavigationView.
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomModuleContentListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation = null;
    }
}
