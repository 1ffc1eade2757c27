/*
 * Binds SimilarHouseActivity's views: the constructor puts the ViewPager into the activity's
 * viewpager field and wires the close button to onViewClicked. unbind reverses this and can run
 * only once.
 */
package com.peldavik.house.secondhouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.house.R;

public class SimilarHouseActivity_ViewBinding implements Unbinder {
  private SimilarHouseActivity target;

  private View btnCloseView;

  @UiThread
  public SimilarHouseActivity_ViewBinding(SimilarHouseActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarHouseActivity_ViewBinding(final SimilarHouseActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the given field or method, when the id is missing
    // from the layout.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's close
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarHouseActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;

    // Removing the listener drops the button's reference back to the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
