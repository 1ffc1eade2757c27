/*
 * Connects FavEditActivity's annotated fields to views in its layout and routes clicks on the
 * select-all icon, select-all text and delete button to the activity. The constructor looks up
 * each required view, casts it to the field's type and installs a debouncing click listener.
 * unbind reverses this once: it nulls the fields, detaches the listeners and rejects a second
 * call.
 */
package com.peldavik.house.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FavEditActivity_ViewBinding implements Unbinder {
  private FavEditActivity target;

  /**
   * This and the next two view fields keep the clicked views so that unbind can remove their
   * listeners.
   */
  private View selectAllIconView;

  private View selectAllTextView;

  private View deleteFavView;

  @UiThread
  public FavEditActivity_ViewBinding(FavEditActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavEditActivity_ViewBinding(FavEditActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type; the quoted text names the
    // field in that error.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", NavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.btnEmptyAction = Utils.findRequiredViewAsType(source, R.id.btn_empty_action, "field 'btnEmptyAction'", TextView.class);
    target.loadMoreContainer = Utils.findRequiredViewAsType(source, R.id.load_more_container, "field 'loadMoreContainer'", LoadMoreListViewContainer.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131232396, "field 'refreshLayout'", PtrFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onIvSelectAllClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    selectAllIconView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not toggle twice or send two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onTvSelectAllClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", FontTextView.class);
    selectAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_fav, "field 'btnDeleteFav' and method 'onBtnDeleteFavClicked'");
    target.btnDeleteFav = Utils.castView(view, R.id.btn_delete_fav, "field 'btnDeleteFav'", FontTextView.class);
    deleteFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDeleteFavClicked();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    FavEditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.listView = null;
    target.emptyHint = null;
    target.btnEmptyAction = null;
    target.loadMoreContainer = null;
    target.refreshLayout = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.btnDeleteFav = null;
    target.emptyLayout = null;

    // Detaching the listeners stops the views from holding on to the activity through the click
    // callbacks.
    selectAllIconView.setOnClickListener(null);
    selectAllIconView = null;
    selectAllTextView.setOnClickListener(null);
    selectAllTextView = null;
    deleteFavView.setOnClickListener(null);
    deleteFavView = null;
  }
}
