/*
 * Binds a house row: a RelativeLayout root with a photo ImageView, two logo ImageViews, four font
 * text views and two plain TextViews. inflate builds the row from its resource and passes the root
 * to bind, which makes nine lookups in a fixed order. The first lookup that finds nothing ends the
 * search, and bind throws with that ID's resource name. A complete match returns a holder whose
 * final fields let a caller fill the row directly.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemRecommendHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * houseName, housePrice, houseSize and houseType are FontTextView, while topAuction and topLabel
   * are plain TextView, so FontTextView methods are available only on the first four.
   */
  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final ImageView housePhoto;

  @NonNull
  public final FontTextView housePrice;

  @NonNull
  public final FontTextView houseSize;

  @NonNull
  public final FontTextView houseType;

  /**
   * ivVideoLogo and ivVrLogo are separate required views; both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final ImageView ivVideoLogo;

  @NonNull
  public final ImageView ivVrLogo;

  @NonNull
  public final TextView topAuction;

  @NonNull
  public final TextView topLabel;

  private ItemRecommendHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView houseName, @NonNull ImageView housePhoto,
      @NonNull FontTextView housePrice, @NonNull FontTextView houseSize,
      @NonNull FontTextView houseType, @NonNull ImageView ivVideoLogo,
      @NonNull ImageView ivVrLogo, @NonNull TextView topAuction, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.houseName = houseName;
    this.housePhoto = housePhoto;
    this.housePrice = housePrice;
    this.houseSize = houseSize;
    this.houseType = houseType;
    this.ivVideoLogo = ivVideoLogo;
    this.ivVrLogo = ivVrLogo;
    this.topAuction = topAuction;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated with no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHouseBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups follow the order of the fields. For example, if only top_auction and top_label
    // are missing, the first seven succeed and id is R.id.top_auction at the break, so that is the
    // ID reported.
    missingId: {
      id = R.id.house_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_photo;
      ImageView housePhoto = ViewBindings.findChildViewById(rootView, id);
      if (housePhoto == null) {
        break missingId;
      }

      id = R.id.house_price;
      FontTextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.house_size;
      FontTextView houseSize = ViewBindings.findChildViewById(rootView, id);
      if (houseSize == null) {
        break missingId;
      }

      id = R.id.house_type;
      FontTextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.ivVideoLogo;
      ImageView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.ivVrLogo;
      ImageView ivVrLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVrLogo == null) {
        break missingId;
      }

      id = R.id.top_auction;
      TextView topAuction = ViewBindings.findChildViewById(rootView, id);
      if (topAuction == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemRecommendHouseBinding((RelativeLayout) rootView, houseName, housePhoto,
          housePrice, houseSize, houseType, ivVideoLogo, ivVrLogo, topAuction, topLabel);
    }
    // Reached only after a break; id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
