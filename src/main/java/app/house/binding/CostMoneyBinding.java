/*
 * Binds the item_cost_money layout, which holds two cost blocks, "other" and "own", split by a
 * divider view. Each block has a layout with name, money and description text views. inflate
 * builds the tree and calls bind, which fetches the nine children by id in a fixed order and fails
 * on the first missing one. It then builds the binding around the root cast to RelativeLayout. All
 * fields are final, so a binding stays tied to the one inflated tree.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CostMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as a plain View, so bind does not cast it and the layout may use any view class for the
   * divider.
   */
  @NonNull
  public final View centerDividerLine;

  @NonNull
  public final FontTextView otherCostDesc;

  @NonNull
  public final RelativeLayout otherCostLayout;

  @NonNull
  public final FontTextView otherCostMoney;

  @NonNull
  public final FontTextView otherCostName;

  @NonNull
  public final FontTextView ownCostDesc;

  @NonNull
  public final RelativeLayout ownCostLayout;

  @NonNull
  public final FontTextView ownCostMoney;

  @NonNull
  public final FontTextView ownCostName;

  private CostMoneyBinding(@NonNull RelativeLayout root, @NonNull View centerDividerLine,
      @NonNull FontTextView otherCostDesc, @NonNull RelativeLayout otherCostLayout,
      @NonNull FontTextView otherCostMoney, @NonNull FontTextView otherCostName,
      @NonNull FontTextView ownCostDesc, @NonNull RelativeLayout ownCostLayout,
      @NonNull FontTextView ownCostMoney, @NonNull FontTextView ownCostName) {
    this.root = root;
    this.centerDividerLine = centerDividerLine;
    this.otherCostDesc = otherCostDesc;
    this.otherCostLayout = otherCostLayout;
    this.otherCostMoney = otherCostMoney;
    this.otherCostName = otherCostName;
    this.ownCostDesc = ownCostDesc;
    this.ownCostLayout = ownCostLayout;
    this.ownCostMoney = ownCostMoney;
    this.ownCostName = ownCostName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CostMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the item's own root for bind,
    // not the parent; parent only supplies layout parameters. Adding the view by hand afterwards
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cost_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and breaks out on null, so the code after the block reports
    // exactly the first missing view, for example other_cost_money when only that one is absent.
    // Lookups after the first failure never run.
    missingId: {
      id = R.id.center_divider_line;
      View centerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerDividerLine == null) {
        break missingId;
      }

      id = R.id.other_cost_desc;
      FontTextView otherCostDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCostDesc == null) {
        break missingId;
      }

      id = R.id.other_cost_layout;
      RelativeLayout otherCostLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherCostLayout == null) {
        break missingId;
      }

      id = R.id.other_cost_money;
      FontTextView otherCostMoney = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCostMoney == null) {
        break missingId;
      }

      id = R.id.other_cost_name;
      FontTextView otherCostName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCostName == null) {
        break missingId;
      }

      // The four own* views are fetched under ids whose names differ from the field names. A
      // rename in the layout must be matched here and not in the field names.
      id = R.id.zhen22_cost_desc;
      FontTextView ownCostDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (ownCostDesc == null) {
        break missingId;
      }

      id = R.id.zhen22_cost_layout;
      RelativeLayout ownCostLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownCostLayout == null) {
        break missingId;
      }

      id = R.id.zhen22_cost_money;
      FontTextView ownCostMoney = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (ownCostMoney == null) {
        break missingId;
      }

      id = R.id.zhen22_cost_name;
      FontTextView ownCostName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (ownCostName == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; any other class
      // throws ClassCastException here, even when every child was found.
      return new CostMoneyBinding((RelativeLayout) rootView, centerDividerLine, otherCostDesc,
          otherCostLayout, otherCostMoney, otherCostName, ownCostDesc, ownCostLayout,
          ownCostMoney, ownCostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
