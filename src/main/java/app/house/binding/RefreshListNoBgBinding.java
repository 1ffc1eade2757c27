/*
 * Binds the refresh_list_layout_no_bg layout, whose root is a PtrFrameLayout holding a ListView, a
 * LoadMoreListViewContainer, and an empty-state LinearLayout with an icon and three TextViews.
 * bind checks seven child ids in order. Once all are found, it stores the root twice: as rootView
 * for getRoot and as the public ptrLayout field. inflate always goes through bind, so a binding
 * exists only with every field non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListNoBgBinding implements ViewBinding {
  @NonNull
  private final PtrFrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView msgRemindText;

  @NonNull
  public final TextView retryText;

  /**
   * Same object as rootView, so calls made through ptrLayout and through getRoot act on one view.
   */
  @NonNull
  public final PtrFrameLayout ptrLayout;

  private RefreshListNoBgBinding(@NonNull PtrFrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyIcon, @NonNull ListView listView,
      @NonNull LoadMoreListViewContainer loadMoreContainer, @NonNull TextView msgText,
      @NonNull TextView msgRemindText, @NonNull TextView retryText,
      @NonNull PtrFrameLayout ptrLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyIcon = emptyIcon;
    this.listView = listView;
    this.loadMoreContainer = loadMoreContainer;
    this.msgText = msgText;
    this.msgRemindText = msgRemindText;
    this.retryText = retryText;
    this.ptrLayout = ptrLayout;
  }

  @Override
  @NonNull
  public PtrFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_list_layout_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListNoBgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Only the seven children are looked up by id; the root is taken as given. A root that is not
    // a PtrFrameLayout therefore fails at the cast below rather than with the missing-view
    // exception. The first null, e.g. list_view before mtv_retry, decides which name is reported.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon_empty;
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      LoadMoreListViewContainer loadMoreContainer = (LoadMoreListViewContainer) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.mtv_msg;
      TextView msgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.mtv__msg_remind;
      TextView msgRemindText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgRemindText == null) {
        break missingId;
      }

      id = R.id.mtv_retry;
      TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root itself is also exposed as the pull-to-refresh layout
      PtrFrameLayout ptrLayout = (PtrFrameLayout) rootView;

      // rootView and ptrLayout receive the same reference; the first argument casts rootView again
      // rather than reusing ptrLayout.
      return new RefreshListNoBgBinding((PtrFrameLayout) rootView, emptyLayout, emptyIcon, listView,
          loadMoreContainer, msgText, msgRemindText, retryText, ptrLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
