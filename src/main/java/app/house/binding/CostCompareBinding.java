/*
 * Inflates a layout with a LinearLayout root and binds five required children: a divider View, a
 * LinearLayout container and three FontTextView totals. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. It returns the binding only when all five are found
 * and otherwise throws a NullPointerException naming the first missing id. The fields are public
 * and final, so callers read the views straight from the binding once bind returns.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class CostCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final LinearLayout costList;

  @NonNull
  public final FontTextView otherTotalCost;

  @NonNull
  public final FontTextView totalSave;

  @NonNull
  public final FontTextView ownTotalCost;

  private CostCompareBinding(@NonNull LinearLayout rootView, @NonNull View centerDivider,
                             @NonNull LinearLayout costList, @NonNull FontTextView otherTotalCost,
                             @NonNull FontTextView totalSave, @NonNull FontTextView ownTotalCost) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.costList = costList;
    this.otherTotalCost = otherTotalCost;
    this.totalSave = totalSave;
    this.ownTotalCost = ownTotalCost;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the inflated view and
    // never the parent. The attach is done by addView below, which fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cost_compare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostCompareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup runs only after the previous one succeeded. If cost_list and total_save are both
    // absent, the search stops at cost_list, and total_save is never checked.
    missingId: {
      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.cost_list;
      LinearLayout costList = ViewBindings.findChildViewById(rootView, id);
      if (costList == null) {
        break missingId;
      }

      id = R.id.other_total_cost;
      FontTextView otherTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (otherTotalCost == null) {
        break missingId;
      }

      id = R.id.total_save;
      FontTextView totalSave = ViewBindings.findChildViewById(rootView, id);
      if (totalSave == null) {
        break missingId;
      }

      // This lookup fills the ownTotalCost field, even though its id name differs from the field
      // name.
      id = R.id.zhen22_total_cost;
      FontTextView ownTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (ownTotalCost == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new CostCompareBinding((LinearLayout) rootView, centerDivider, costList,
          otherTotalCost, totalSave, ownTotalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
