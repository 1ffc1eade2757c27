/*
 * Binds the city selection screen layout: a LinearLayout root with a content frame, an index bar,
 * a list, a navigation bar, a pull-to-refresh layout, and a side bar hint text. inflate builds the
 * tree and optionally attaches it, then bind checks all six children in a fixed order. A returned
 * instance holds every view; if any is missing, bind throws with the name of the first missing ID.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.common.view.cityIndexBar.IndexBar.widget.IndexBar;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class SelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final TextView sideBarHint;

  private SelectCityBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentLayout,
      @NonNull IndexBar indexBar, @NonNull RecyclerView listView, @NonNull NavigationView navigation,
      @NonNull PtrFrameLayout refreshLayout, @NonNull TextView sideBarHint) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.indexBar = indexBar;
    this.listView = listView;
    this.navigation = navigation;
    this.refreshLayout = refreshLayout;
    this.sideBarHint = sideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only while attachToParent is false, since the branch below calls addView
    // on it.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If, for example, the content frame and index bar are present but list_view is not, id is
      // left as R.id.list_view and the later three lookups never run.
      id = R.id.flContent;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The refresh layout is looked up like the others by ID, and each step overwrites id before
      // searching.
      id = R.id.refresh_layout;
      PtrFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView sideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (sideBarHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the arguments follow the constructor's
      // parameter order.
      return new SelectCityBinding((LinearLayout) rootView, contentLayout, indexBar, listView,
          navigation, refreshLayout, sideBarHint);
    }
    // The message uses the full resource name of the ID stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
