/*
 * Wires the views of an EntrustPostActivity layout into the activity's fields, and sends clicks on
 * the community-name row and the submit button to the activity's onViewClicked. unbind undoes all
 * of this. The constructor must run after the activity's content view is set, because each lookup
 * throws if its id is absent.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public class EntrustPostActivity_ViewBinding implements Unbinder {
  private EntrustPostActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewCommunityNameLayout;

  private View viewBtnSubmit;

  @UiThread
  public EntrustPostActivity_ViewBinding(EntrustPostActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustPostActivity_ViewBinding(final EntrustPostActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.community_name_layout, "field 'communityNameLayout' and method 'onViewClicked'");
    target.communityNameLayout = Utils.castView(view, R.id.community_name_layout, "field 'communityNameLayout'", RelativeLayout.class);
    viewCommunityNameLayout = view;
    // The debouncing listener stops rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'ownerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", FontTextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustPostActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.communityName = null;
    target.communityNameLayout = null;
    target.ownerPhone = null;
    target.btnSubmit = null;

    viewCommunityNameLayout.setOnClickListener(null);
    viewCommunityNameLayout = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
