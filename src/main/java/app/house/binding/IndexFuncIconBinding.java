/*
 * Binds the index_func_icon_layout layout: a LinearLayout root holding a RelativeLayout, a plain
 * View and a RecyclerView, found under the ids rlIndicator, rlLine and rvFunc. The field names
 * differ from these ids, so changing an id in the layout means editing the matching lookup in
 * bind. inflate produces the root and delegates to bind, which builds the binding only after all
 * three children are found and otherwise throws naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class IndexFuncIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout indicatorLayout;

  /**
   * Bound to rlLine but typed as a plain View, so the lookup accepts any widget type with that id.
   */
  @NonNull
  public final View lineView;

  /**
   * Filled from the rvFunc id; adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView funcList;

  private IndexFuncIconBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout indicatorLayout, @NonNull View lineView,
      @NonNull RecyclerView funcList) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.lineView = lineView;
    this.funcList = funcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFuncIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFuncIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.index_func_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFuncIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order rlIndicator, rlLine, rvFunc, which decides which id is reported when
      // several are missing.
      id = R.id.rlIndicator;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.rlLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rvFunc;
      RecyclerView funcList = ViewBindings.findChildViewById(rootView, id);
      if (funcList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new IndexFuncIconBinding((LinearLayout) rootView, indicatorLayout, lineView, funcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
