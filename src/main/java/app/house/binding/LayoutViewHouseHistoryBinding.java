/*
 * Binds the layout_view_house_history layout: a LinearLayout root holding a background view, a
 * RecyclerView, a SmartRefreshHorizontal and a title TextView. Callers either inflate through the
 * two inflate overloads or hand an already inflated root to bind. Both paths end in the same
 * lookup sequence, which fails with a NullPointerException naming the first absent id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutViewHouseHistoryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final View bgHalf;

  @androidx.annotation.NonNull
  public final RecyclerView rvHistory;

  @androidx.annotation.NonNull
  public final SmartRefreshHorizontal srhlContent;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private LayoutViewHouseHistoryBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull View bgHalf, @androidx.annotation.NonNull RecyclerView rvHistory,
      @androidx.annotation.NonNull SmartRefreshHorizontal srhlContent,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgHalf = bgHalf;
    this.rvHistory = rvHistory;
    this.srhlContent = srhlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewHouseHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewHouseHistoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. The manual addView below does that when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_house_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewHouseHistoryBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in the order bgHalf, rvHistory, srhlContent, tvTitle. The first null exits
    // the block, and id still holds that resource.
    missingId: {
      id = R.id.bgHalf;
      // Kept as a plain View with no cast, so any widget type with id bgHalf is accepted.
      View bgHalf = ViewBindings.findChildViewById(rootView, id);
      if (bgHalf == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srhlContent;
      SmartRefreshHorizontal srhlContent = (SmartRefreshHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (srhlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new LayoutViewHouseHistoryBinding((LinearLayout) rootView, bgHalf, rvHistory, srhlContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
