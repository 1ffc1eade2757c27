/*
 * Binds the item_house_detail_recommend_new_house layout, exposing a photo and three text views
 * for a recommended house's area, name and price. inflate builds the tree and passes its root to
 * bind, which finds the four views in the order house_area, house_name, house_photo, house_price.
 * An instance is created only when all four are present, and getRoot returns the RelativeLayout
 * root.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Use the {@link RecommendNewHouseBinding#inflate} static method to create a new binding instance.
 */
public final class RecommendNewHouseBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Identifier of {@link FontTextView} with ID {@code house_area}.
   */
  @androidx.annotation.NonNull
  public final FontTextView houseArea;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code house_name}.
   */
  @androidx.annotation.NonNull
  public final FontTextView houseName;

  /**
   * Identifier of {@link android.widget.ImageView} with ID {@code house_photo}.
   */
  @androidx.annotation.NonNull
  public final ImageView housePhoto;

  /**
   * Identifier of {@link FontTextView} with ID {@code house_price}.
   */
  @androidx.annotation.NonNull
  public final FontTextView housePrice;

  /**
   * Private, so every binding comes from bind with all four views resolved.
   */
  private RecommendNewHouseBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull FontTextView houseArea,
      @androidx.annotation.NonNull FontTextView houseName, @androidx.annotation.NonNull ImageView housePhoto,
      @androidx.annotation.NonNull FontTextView housePrice) {
    this.root = root;
    this.houseArea = houseArea;
    this.houseName = houseName;
    this.housePhoto = housePhoto;
    this.housePrice = housePrice;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RecommendNewHouseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its ID
    int missingId = R.id.house_area;
    // The four lookups are nested, each running only after the one before succeeded. For example,
    // when house_area and house_name exist but house_photo is absent, house_price is never
    // searched and missingId stays house_photo.
    FontTextView houseArea = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.house_area);
    if (houseArea != null) {
      missingId = R.id.house_name;
      // house_name is cast to FontTextView to match the field type, so the layout must declare
      // that view as a FontTextView or a ClassCastException follows.
      FontTextView houseName = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.house_name);
      if (houseName != null) {
        missingId = R.id.house_photo;
        ImageView housePhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.house_photo);
        if (housePhoto != null) {
          missingId = R.id.house_price;
          FontTextView housePrice = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.house_price);
          if (housePrice != null) {
            // The layout's root must be a RelativeLayout for this cast.
            return new RecommendNewHouseBinding((RelativeLayout) rootView, houseArea, houseName, housePhoto,
                housePrice);
          }
        }
      }
    }
    // Turns the recorded ID into its resource name for the exception, so the message identifies
    // which of the four views the layout lacks.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @androidx.annotation.NonNull
  public static RecommendNewHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecommendNewHouseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment waits for the addView below, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_house_detail_recommend_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
