/*
 * Binds a recommended-house item layout rooted at a RelativeLayout. bind finds five required
 * children (a cover image and name, type, area and price texts), and the holder exposes them
 * through public final fields. inflate builds the tree and forwards its root to bind, and the
 * first missing ID ends binding with a NullPointerException naming it.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHouseIndexRecommendHouseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type directly, and bind's cast requires it.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final FontTextView houseArea;

  @NonNull public final ImageView houseCover;

  @NonNull public final FontTextView houseName;

  @NonNull public final FontTextView housePrice;

  @NonNull public final FontTextView houseType;

  private ItemHouseIndexRecommendHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView houseArea, @NonNull ImageView houseCover,
      @NonNull FontTextView houseName, @NonNull FontTextView housePrice,
      @NonNull FontTextView houseType) {
    this.rootView = rootView;
    this.houseArea = houseArea;
    this.houseCover = houseCover;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.houseType = houseType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseIndexRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseIndexRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the layout root, not the parent, is bound;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_house_index_recommend_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseIndexRecommendHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.house_area;
      // Four of the five lookups expect FontTextView; only house_cover is a plain ImageView.
      FontTextView houseArea = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.house_cover;
      ImageView houseCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (houseCover == null) {
        break missingId;
      }

      id = R.id.house_name;
      FontTextView houseName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_price;
      FontTextView housePrice = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.house_type;
      FontTextView houseType = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails this cast with ClassCastException, even
      // when all five children exist.
      return new ItemHouseIndexRecommendHouseBinding((RelativeLayout) rootView, houseArea,
          houseCover, houseName, housePrice, houseType);
    }
    // If house_name were the missing one, the first two lookups pass and id holds the house_name
    // ID when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
