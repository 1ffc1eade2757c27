/*
 * Binds the index_near_community layout to non-null fields for six views: a LinearLayout, a
 * RecyclerView, two FontTextViews and two TextViews. inflate produces the root from the layout and
 * passes it to bind; bind can also take a root inflated elsewhere. bind looks the six ids up in
 * order and stops at the first absent one, throwing NullPointerException with its resource name,
 * so a returned binding has every field set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class IndexNearCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same type as the root, but a separate child found under location_permission_layout.
   */
  @NonNull
  public final LinearLayout locationPermissionLayout;

  /**
   * Bound from R.id.rvNearbyCommunity; the field name differs from the id, so trace it to the
   * layout by the id.
   */
  @NonNull
  public final RecyclerView nearbyCommunityList;

  /**
   * locationText and locationErrorText come from tv_location and tv_location_error, and the two
   * TextView fields below come from tvNearbyCommunityErrorInfo and tvOpenLocationPermission. The
   * ids mix snake_case and camelCase, so each must be matched exactly as written.
   */
  @NonNull
  public final FontTextView locationText;

  @NonNull
  public final FontTextView locationErrorText;

  @NonNull
  public final TextView nearbyCommunityErrorInfoText;

  @NonNull
  public final TextView openLocationPermissionText;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Argument order in
   * bind must match this list: swapping either same-typed pair would still compile but bind the
   * wrong views.
   */
  private IndexNearCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationPermissionLayout, @NonNull RecyclerView nearbyCommunityList,
      @NonNull FontTextView locationText, @NonNull FontTextView locationErrorText,
      @NonNull TextView nearbyCommunityErrorInfoText, @NonNull TextView openLocationPermissionText) {
    this.rootView = rootView;
    this.locationPermissionLayout = locationPermissionLayout;
    this.nearbyCommunityList = nearbyCommunityList;
    this.locationText = locationText;
    this.locationErrorText = locationErrorText;
    this.nearbyCommunityErrorInfoText = nearbyCommunityErrorInfoText;
    this.openLocationPermissionText = openLocationPermissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexNearCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexNearCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent; attaching
    // afterwards with addView keeps bind working on that root.
    View root = inflater.inflate(R.layout.index_near_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexNearCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.location_permission_layout;
      LinearLayout locationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.rvNearbyCommunity;
      RecyclerView nearbyCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyCommunityList == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_location_error;
      FontTextView locationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (locationErrorText == null) {
        break missingId;
      }

      id = R.id.tvNearbyCommunityErrorInfo;
      TextView nearbyCommunityErrorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (nearbyCommunityErrorInfoText == null) {
        break missingId;
      }

      id = R.id.tvOpenLocationPermission;
      TextView openLocationPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (openLocationPermissionText == null) {
        break missingId;
      }

      return new IndexNearCommunityBinding((LinearLayout) rootView, locationPermissionLayout,
          nearbyCommunityList, locationText, locationErrorText, nearbyCommunityErrorInfoText,
          openLocationPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
