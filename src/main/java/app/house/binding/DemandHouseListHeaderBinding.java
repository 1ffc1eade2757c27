/*
 * Wraps the demand_house_list_header_layout layout, whose LinearLayout root must contain one
 * FontTextView under demand_house_hint. inflate creates the layout, and bind finds that view or
 * throws with its resource name.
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

public final class DemandHouseListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView demandHouseHint;

  private DemandHouseListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView demandHouseHint) {
    this.rootView = rootView;
    this.demandHouseHint = demandHouseHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandHouseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandHouseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the value passed to bind is the layout's own LinearLayout; addView
    // attaches it afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.demand_house_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandHouseListHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.demand_house_hint;
      FontTextView demandHouseHint = ViewBindings.findChildViewById(rootView, id);
      if (demandHouseHint == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root other than a LinearLayout raises
      // ClassCastException, not the missing-view error.
      return new DemandHouseListHeaderBinding((LinearLayout) rootView, demandHouseHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
