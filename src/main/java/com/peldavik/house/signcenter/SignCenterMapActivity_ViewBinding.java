/*
 * Connects the three @BindView fields of SignCenterMapActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails if the id is missing or the view has another type. unbind clears the target
 * reference before nulling the fields, so a second call throws.
 */
package com.peldavik.house.signcenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class SignCenterMapActivity_ViewBinding implements Unbinder {
    private SignCenterMapActivity target;

    @UiThread
    public SignCenterMapActivity_ViewBinding(SignCenterMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignCenterMapActivity_ViewBinding(SignCenterMapActivity target, View source) {
        this.target = target;
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
        target.signCenterLayout = Utils.findRequiredViewAsType(source, R.id.sign_center_layout, "field 'signCenterLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCenterMapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.navigation = null;
        target.mapContainer = null;
        target.signCenterLayout = null;
    }
}
