/*
 * Binds the item_recommend_new_house layout, exposing a name text, a photo image and a price text.
 * The inflate overloads create the view tree and hand it to bind, which checks the three children
 * in a fixed order before building the binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemRecommendNewHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final ImageView housePhoto;

  @NonNull
  public final FontTextView housePrice;

  /**
   * Only bind calls this constructor, so the arguments are never null.
   */
  private ItemRecommendNewHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView houseName, @NonNull ImageView housePhoto,
      @NonNull FontTextView housePrice) {
    this.rootView = rootView;
    this.houseName = houseName;
    this.housePhoto = housePhoto;
    this.housePrice = housePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout root, never the parent, because attach is false here; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.item_recommend_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNewHouseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block exits early on the first null lookup. With both house_photo and house_price
    // absent, the exception names house_photo because it is checked first.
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

      // Reached only when all three lookups returned views; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ItemRecommendNewHouseBinding((RelativeLayout) rootView, houseName, housePhoto,
          housePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
