/*
 * Binds R.layout.recycler_refresh, a LinearLayout root that contains a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate the layout and forward its root to bind. bind
 * finds the two children by id, recyclerView first, and creates the binding only if both exist.
 * The fields then stay fixed for the binding's lifetime.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import buildinfo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@code recycler_refresh.xml}.
 */
public final class RecyclerRefreshBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout only once both lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RecyclerRefreshBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params without the layout being attached during inflation. Manual
    // attaching below then needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      final RecyclerView recyclerView;
      id = R.id.recyclerView;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      final SmartRefreshLayout refreshLayout;
      id = R.id.refreshLayout;
      // The view under this id must be a SmartRefreshLayout, otherwise this cast throws
      // ClassCastException rather than the missing-view error.
      refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new RecyclerRefreshBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Runs only after a break. If both views are missing, the message names recyclerView, because
    // it is searched first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
