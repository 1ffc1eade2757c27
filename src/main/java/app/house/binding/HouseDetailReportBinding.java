/*
 * Wraps the house_detail_report layout, whose RelativeLayout root holds one required text view.
 * Either inflate overload inflates the layout and passes the result to bind, which finds that view
 * by ID. If the view is absent, bind throws a NullPointerException carrying the ID's resource
 * name.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView houseReport;

  private HouseDetailReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView houseReport) {
    this.rootView = rootView;
    this.houseReport = houseReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens in the branch below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.house_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.house_report;
      FontTextView houseReport = ViewBindings.findChildViewById(rootView, id);
      if (houseReport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new HouseDetailReportBinding((RelativeLayout) rootView, houseReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
