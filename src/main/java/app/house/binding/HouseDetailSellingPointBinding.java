/*
 * Inflates the house_detail_selling_point layout and keeps typed references to its LinearLayout
 * root, a plain View and two FontTextViews. Both inflate overloads end in bind. bind checks the
 * children in a fixed order and either builds the holder or throws with the name of the first one
 * that is missing.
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

public final class HouseDetailSellingPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView houseSellingPoint;

  @NonNull
  public final FontTextView houseSellingPointView;

  /**
   * Private, so only bind creates instances, once all three children are known to be non-null.
   */
  private HouseDetailSellingPointBinding(@NonNull LinearLayout root, @NonNull View centerLine,
      @NonNull FontTextView houseSellingPoint, @NonNull FontTextView houseSellingPointView) {
    this.root = root;
    this.centerLine = centerLine;
    this.houseSellingPoint = houseSellingPoint;
    this.houseSellingPointView = houseSellingPointView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseDetailSellingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the root's layout params are not resolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailSellingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the root happens below, which is why
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.house_detail_selling_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailSellingPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The order is center_line, house_selling_point, house_selling_point_view. If both text views
    // are missing, the jump happens at house_selling_point, so only that name appears in the
    // message.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.house_selling_point;
      FontTextView houseSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (houseSellingPoint == null) {
        break missingId;
      }

      id = R.id.house_selling_point_view;
      FontTextView houseSellingPointView = ViewBindings.findChildViewById(rootView, id);
      if (houseSellingPointView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new HouseDetailSellingPointBinding((LinearLayout) rootView, centerLine,
          houseSellingPoint, houseSellingPointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller of bind or inflate never gets a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
