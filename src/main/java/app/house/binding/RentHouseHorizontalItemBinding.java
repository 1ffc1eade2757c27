/*
 * Binds the horizontal rent-house list item: a RelativeLayout root containing an image card, its
 * image and five text views for name, price, price info, type and contact type. inflate creates
 * the item from item_rent_house_horizontal_layout and passes it to bind, and bind also works on an
 * existing row view. bind checks seven ids in a fixed order and builds the holder only when every
 * one is present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class RentHouseHorizontalItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView houseImage;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView housePrice;

  @NonNull
  public final TextView housePriceInfo;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView rentContactType;

  private RentHouseHorizontalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView imageCard, @NonNull ImageView houseImage, @NonNull TextView houseName,
      @NonNull TextView housePrice, @NonNull TextView housePriceInfo, @NonNull TextView houseType,
      @NonNull TextView rentContactType) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.houseImage = houseImage;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.housePriceInfo = housePriceInfo;
    this.houseType = houseType;
    this.rentContactType = rentContactType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentHouseHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentHouseHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the row;
    // the manual addView then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rent_house_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentHouseHorizontalItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    // Order matters for the report. cvImg is checked before ivHouse, so if both are absent the
    // message names cvImg. A row missing only tvRentContactType passes six lookups before failing
    // on the last.
    missingId: {
      id = R.id.cvImg;
      CardView imageCard = ViewBindings.findChildViewById(rootView, R.id.cvImg);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.ivHouse;
      ImageView houseImage = ViewBindings.findChildViewById(rootView, R.id.ivHouse);
      if (houseImage == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView houseName = ViewBindings.findChildViewById(rootView, R.id.tvHouseName);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.tvHousePrice;
      TextView housePrice = ViewBindings.findChildViewById(rootView, R.id.tvHousePrice);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.tvHousePriceInfo;
      TextView housePriceInfo = ViewBindings.findChildViewById(rootView, R.id.tvHousePriceInfo);
      if (housePriceInfo == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, R.id.tvHouseType);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.tvRentContactType;
      TextView rentContactType = ViewBindings.findChildViewById(rootView, R.id.tvRentContactType);
      if (rentContactType == null) {
        break missingId;
      }

      // Every child reference passed here is non-null, matching the @NonNull public fields that
      // callers read without checks.
      return new RentHouseHorizontalItemBinding((RelativeLayout) rootView, imageCard, houseImage,
          houseName, housePrice, housePriceInfo, houseType, rentContactType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
