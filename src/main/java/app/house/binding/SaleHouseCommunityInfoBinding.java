/*
 * Binds the sale-house community info section: an estimate button, a chart title and its
 * container, a house-count text and a line chart. inflate builds the tree from the layout resource
 * and passes it to bind. bind looks up the five children by id in a fixed order, returning a
 * binding only when all exist and otherwise throwing with the resource name of the first missing
 * one. The root is a RelativeLayout exposed through getRoot.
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

public final class SaleHouseCommunityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up from id btn_house_estimate_in_community; the field name does not follow the id.
   */
  @NonNull
  public final FontTextView estimateButton;

  @NonNull
  public final FontTextView chartName;

  @NonNull
  public final LinearLayout chartNameLayout;

  @NonNull
  public final FontTextView communityHouseCount;

  /**
   * The chart view type comes from the MPAndroidChart library, so the layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final LineChart lineChart;

  private SaleHouseCommunityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView estimateButton, @NonNull FontTextView chartName,
      @NonNull LinearLayout chartNameLayout, @NonNull FontTextView communityHouseCount,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.estimateButton = estimateButton;
    this.chartName = chartName;
    this.chartNameLayout = chartNameLayout;
    this.communityHouseCount = communityHouseCount;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleHouseCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleHouseCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; adding to it happens below and only when requested.
    View root = inflater.inflate(R.layout.sale_house_community_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleHouseCommunityInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view. Later ids are not checked, so one failure hides any
    // further missing views.
    missingId: {
      id = R.id.btn_house_estimate_in_community;
      FontTextView estimateButton = ViewBindings.findChildViewById(rootView, id);
      if (estimateButton == null) {
        break missingId;
      }

      id = R.id.chart_name;
      FontTextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.chart_name_layout;
      LinearLayout chartNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartNameLayout == null) {
        break missingId;
      }

      id = R.id.community_house_count;
      FontTextView communityHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (communityHouseCount == null) {
        break missingId;
      }

      // The chart is checked last, so a layout without the chart but also missing chart_name
      // reports chart_name.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise it throws ClassCastException.
      return new SaleHouseCommunityInfoBinding((RelativeLayout) rootView, estimateButton, chartName,
          chartNameLayout, communityHouseCount, lineChart);
    }
    // Converts the failing integer id into its package:id/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
