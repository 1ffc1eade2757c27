/*
 * Connects FavShareActivity's annotated fields and click handlers to views under a root view, and
 * later detaches them. The constructor looks up each required view, casts it to the field's type
 * and stores it on the activity. The three clickable views are also kept here so unbind can remove
 * their listeners. unbind must be called at most once: it clears the target first, then nulls
 * every view field and click listener.
 */
package com.peldavik.house.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FavShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private FavShareActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View ivSelectAllView;

  private View tvSelectAllView;

  private View btnShareFavView;

  @UiThread
  public FavShareActivity_ViewBinding(FavShareActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavShareActivity_ViewBinding(final FavShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the view is absent or of
    // another type.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", NavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.btnEmptyAction = Utils.findRequiredViewAsType(source, R.id.btn_empty_action, "field 'btnEmptyAction'", TextView.class);
    target.loadMoreContainer = Utils.findRequiredViewAsType(source, R.id.load_more_container, "field 'loadMoreContainer'", LoadMoreListViewContainer.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131232396, "field 'refreshLayout'", PtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onIvSelectAllClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    // A debounced listener, so a burst of rapid taps does not all reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onTvSelectAllClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", FontTextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_fav, "field 'btnShareFav' and method 'onBtnShareFavClicked'");
    target.btnShareFav = Utils.castView(view, R.id.btn_share_fav, "field 'btnShareFav'", FontTextView.class);
    btnShareFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShareFavClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavShareActivity target = this.target;
    // A second unbind is an error because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.listView = null;
    target.emptyLayout = null;
    target.emptyHint = null;
    target.btnEmptyAction = null;
    target.loadMoreContainer = null;
    target.refreshLayout = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.btnShareFav = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    btnShareFavView.setOnClickListener(null);
    btnShareFavView = null;
  }
}
