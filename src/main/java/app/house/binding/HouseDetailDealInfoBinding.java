/*
 * Binds the house_detail_deal_info layout, a count text, a RelativeLayout and a LineChart under a
 * LinearLayout root, to non-null fields. Both inflate overloads route the inflated root into bind.
 * bind finds the three children by id in a fixed order and builds the instance only if all are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailDealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView communityDealCount;

  @NonNull
  public final RelativeLayout communityDealHistoryLayout;

  /**
   * The view under line_chart must be a LineChart or subclass, since findChildViewById's generic
   * result is cast on assignment.
   */
  @NonNull
  public final LineChart lineChart;

  private HouseDetailDealInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView communityDealCount,
      @NonNull RelativeLayout communityDealHistoryLayout, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.communityDealCount = communityDealCount;
    this.communityDealHistoryLayout = communityDealHistoryLayout;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_detail_deal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailDealInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.community_deal_count;
      FontTextView communityDealCount = ViewBindings.findChildViewById(rootView, id);
      if (communityDealCount == null) {
        break missingId;
      }

      id = R.id.community_deal_history_layout;
      RelativeLayout communityDealHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityDealHistoryLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all three children were found.
      return new HouseDetailDealInfoBinding((LinearLayout) rootView, communityDealCount,
          communityDealHistoryLayout, lineChart);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
