/*
 * Wraps the index_month_info_layout layout, exposing five TextViews under a LinearLayout root. The
 * inflate methods produce the view and pass it to bind. bind resolves each child by ID in a fixed
 * order and constructs the object only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class IndexMonthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnHouseEstimate;

  @NonNull
  public final TextView dealCount;

  @NonNull
  public final TextView monthInfoCity;

  @NonNull
  public final TextView monthInfoTitle;

  @NonNull
  public final TextView unitPrice;

  private IndexMonthInfoBinding(@NonNull LinearLayout root,
      @NonNull TextView btnHouseEstimate, @NonNull TextView dealCount,
      @NonNull TextView monthInfoCity, @NonNull TextView monthInfoTitle,
      @NonNull TextView unitPrice) {
    this.root = root;
    this.btnHouseEstimate = btnHouseEstimate;
    this.dealCount = dealCount;
    this.monthInfoCity = monthInfoCity;
    this.monthInfoTitle = monthInfoTitle;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IndexMonthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stays detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMonthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent and still
    // returns the inflated root for bind. Attaching follows only when requested.
    View root = inflater.inflate(R.layout.index_month_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMonthInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The checks run btn_house_estimate, deal_count, month_info_city, month_info_title,
      // unit_price. When several are absent, only the earliest in this order is named.
      id = R.id.btn_house_estimate;
      // The result type is inferred as TextView, so a view with this ID that is not a TextView
      // fails with a ClassCastException. It is not reported as missing.
      TextView btnHouseEstimate = ViewBindings.findChildViewById(rootView, id);
      if (btnHouseEstimate == null) {
        break missingId;
      }

      id = R.id.deal_count;
      TextView dealCount = ViewBindings.findChildViewById(rootView, id);
      if (dealCount == null) {
        break missingId;
      }

      id = R.id.month_info_city;
      TextView monthInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoCity == null) {
        break missingId;
      }

      id = R.id.month_info_title;
      TextView monthInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthInfoTitle == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The five views are passed in
      // lookup order, which matches the constructor's parameters.
      return new IndexMonthInfoBinding((LinearLayout) rootView, btnHouseEstimate, dealCount,
          monthInfoCity, monthInfoTitle, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
