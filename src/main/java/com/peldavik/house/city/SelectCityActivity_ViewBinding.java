/*
 * Finds the activity's five bound views under a root view and assigns them to its package-visible
 * fields; findRequiredViewAsType fails if a view is missing or of the wrong type. The one-argument
 * constructor uses the window's decor view as the root, so it only finds the views once
 * setContentView has run. unbind nulls the same five fields and allows only one call per binding.
 */
package com.peldavik.house.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.common.view.cityIndexBar.IndexBar.widget.IndexBar;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The decor view is the root of the whole window, so it contains the content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message raised when the id is missing
    // or has the wrong type.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.listView = null;
    target.refreshLayout = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
  }
}
