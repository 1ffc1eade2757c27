/*
 * Binds the item_second_house_horizontal layout, a RelativeLayout holding a card, a house image,
 * video and VR logo images, and text views for name, price, type and unit price. inflate builds
 * the view tree and passes its root to bind. bind resolves eight children by ID in a fixed order
 * and constructs the binding only when each is found, and getRoot returns the root. The eight view
 * fields are final and set once, so they stay tied to the same views for the life of the instance.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

/**
 * Use the {@link SecondHouseHorizontalBinding#inflate} static method to create a new binding instance.
 */
public final class SecondHouseHorizontalBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Identifier of {@link CardView} with ID {@code cvImg}.
   */
  @androidx.annotation.NonNull
  public final CardView imageCard;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code ivHouse}.
   */
  @androidx.annotation.NonNull
  public final ImageView houseImage;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code ivVideoLogo}.
   */
  @androidx.annotation.NonNull
  public final ImageView videoLogo;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code ivVrLogo}.
   */
  @androidx.annotation.NonNull
  public final ImageView vrLogo;

  /**
   * Identifier of {@link TextView} with ID {@code tvHouseName}.
   */
  @androidx.annotation.NonNull
  public final TextView houseName;

  /**
   * Identifier of {@link TextView} with ID {@code tvHousePrice}.
   */
  @androidx.annotation.NonNull
  public final TextView housePrice;

  /**
   * Identifier of {@link TextView} with ID {@code tvHouseType}.
   */
  @androidx.annotation.NonNull
  public final TextView houseType;

  /**
   * Identifier of {@link TextView} with ID {@code tvHouseUnitPrice}.
   */
  @androidx.annotation.NonNull
  public final TextView unitPrice;

  /**
   * Private, taking the root plus all eight views; bind calls it only after each lookup has
   * returned non-null.
   */
  private SecondHouseHorizontalBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull CardView imageCard, @androidx.annotation.NonNull ImageView houseImage,
      @androidx.annotation.NonNull ImageView videoLogo, @androidx.annotation.NonNull ImageView vrLogo, @androidx.annotation.NonNull TextView houseName,
      @androidx.annotation.NonNull TextView housePrice, @androidx.annotation.NonNull TextView houseType, @androidx.annotation.NonNull TextView unitPrice) {
    this.root = root;
    this.imageCard = imageCard;
    this.houseImage = houseImage;
    this.videoLogo = videoLogo;
    this.vrLogo = vrLogo;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.houseType = houseType;
    this.unitPrice = unitPrice;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SecondHouseHorizontalBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.cvImg;
    // Eight lookups nest one inside another in the order cvImg, ivHouse, ivVideoLogo, ivVrLogo,
    // tvHouseName, tvHousePrice, tvHouseType, tvHouseUnitPrice. missingId is updated just before
    // each one.
    CardView imageCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvImg);
    if (imageCard != null) {
      missingId = R.id.ivHouse;
      ImageView houseImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHouse);
      if (houseImage != null) {
        missingId = R.id.ivVideoLogo;
        ImageView videoLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoLogo);
        if (videoLogo != null) {
          missingId = R.id.ivVrLogo;
          ImageView vrLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVrLogo);
          if (vrLogo != null) {
            missingId = R.id.tvHouseName;
            // Example: if the four image-related views exist but tvHouseName is absent, missingId
            // is tvHouseName when this check fails. The remaining three text lookups are skipped
            // and that name is reported.
            TextView houseName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHouseName);
            if (houseName != null) {
              missingId = R.id.tvHousePrice;
              TextView housePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHousePrice);
              if (housePrice != null) {
                missingId = R.id.tvHouseType;
                TextView houseType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHouseType);
                if (houseType != null) {
                  missingId = R.id.tvHouseUnitPrice;
                  // tvHouseUnitPrice is the last lookup; reaching its non-null branch means all
                  // eight views exist.
                  TextView unitPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHouseUnitPrice);
                  if (unitPrice != null) {
                    // Requires the layout's root to be a RelativeLayout; other root types throw
                    // ClassCastException.
                    return new SecondHouseHorizontalBinding((RelativeLayout) rootView, imageCard, houseImage,
                        videoLogo, vrLogo, houseName, housePrice, houseType, unitPrice);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the first missing view is reported, so a layout lacking several of these IDs surfaces
    // them one at a time.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static SecondHouseHorizontalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SecondHouseHorizontalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching. When attachToParent is true,
    // the explicit addView attaches the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_second_house_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
