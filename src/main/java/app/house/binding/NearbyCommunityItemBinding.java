/*
 * Binds the horizontal nearby-community item, a CardView root holding one image and five text
 * views for name, average price and its label, distance, and rent house count. inflate loads that
 * layout and hands it to bind, which checks every child before constructing the binding. If any id
 * is absent, bind stops at that point and throws with the resource name. Because the constructor
 * is private, every instance goes through this check.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NearbyCommunityItemBinding implements ViewBinding {
  /**
   * The item root is a CardView, and getRoot returns it with that type so callers can use
   * card-specific methods without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each child field below is assigned once in the constructor and, after a successful bind, is
   * never null.
   */
  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final TextView tvCommunityAvgPrice;

  @NonNull
  public final TextView tvCommunityDistance;

  @NonNull
  public final TextView tvTextAvgPrice;

  @NonNull
  public final TextView tvTextCommunityName;

  @NonNull
  public final TextView tvCommunityRentHouseNum;

  private NearbyCommunityItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCommunity,
      @NonNull TextView tvCommunityAvgPrice, @NonNull TextView tvCommunityDistance,
      @NonNull TextView tvTextAvgPrice, @NonNull TextView tvTextCommunityName,
      @NonNull TextView tvCommunityRentHouseNum) {
    this.rootView = rootView;
    this.ivCommunity = ivCommunity;
    this.tvCommunityAvgPrice = tvCommunityAvgPrice;
    this.tvCommunityDistance = tvCommunityDistance;
    this.tvTextAvgPrice = tvTextAvgPrice;
    this.tvTextCommunityName = tvTextCommunityName;
    this.tvCommunityRentHouseNum = tvCommunityRentHouseNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_nearby_community_horizontal_layout with the parent used only for layout
    // params. attachToParent true requires a non-null parent, because the view is then added
    // manually.
    View root = inflater.inflate(R.layout.item_nearby_community_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyCommunityItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The ids are checked in the same order as the constructor parameters. For example, if
    // ivCommunity resolves but tvCommunityAvgPrice does not, the loop exits at the second step and
    // the later ids are never looked up.
    missingId: {
      id = R.id.ivCommunity;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.tvCommunityAvgPrice;
      TextView tvCommunityAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvCommunityDistance;
      TextView tvCommunityDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityDistance == null) {
        break missingId;
      }

      id = R.id.tvTextAvgPrice;
      TextView tvTextAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvTextCommunityName;
      TextView tvTextCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCommunityName == null) {
        break missingId;
      }

      id = R.id.tvCommunityRentHouseNum;
      TextView tvCommunityRentHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityRentHouseNum == null) {
        break missingId;
      }

      // Several parameters are TextViews, so only position ties each found view to its field. The
      // cast fails if the layout root is not a CardView.
      return new NearbyCommunityItemBinding((CardView) rootView, ivCommunity, tvCommunityAvgPrice,
          tvCommunityDistance, tvTextAvgPrice, tvTextCommunityName, tvCommunityRentHouseNum);
    }
    // Builds the exception text from the last assigned id, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
