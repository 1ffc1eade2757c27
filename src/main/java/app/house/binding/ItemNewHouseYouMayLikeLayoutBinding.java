/*
 * Binds the item_new_house_you_may_like_layout layout, whose root is a LinearLayout, to fourteen
 * typed views. inflate builds the tree and calls bind. bind looks up thirteen children by id in a
 * fixed order that differs from the constructor's parameter order, and it uses the root itself as
 * rootLayout. If a child is missing, the lookups end and a NullPointerException names the first
 * absent id. rootLayout and the root are the same object, so changes made through either one
 * affect the same view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemNewHouseYouMayLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under agent_say_layout. bind only checks that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout agentSayLayout;

  @NonNull
  public final FontTextView address;

  @NonNull
  public final FontTextView area;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIsHot;

  @NonNull
  public final ImageView ivHouse;

  /**
   * Bound from tv_is_low_pay. Field names here follow the ids only loosely, so check bind before
   * renaming either side.
   */
  @NonNull
  public final FontTextView lowPayLabel;

  @NonNull
  public final FontTextView name;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView recommendReason;

  /**
   * Declared as TextView rather than FontTextView, so this field gives access only to TextView
   * methods.
   */
  @NonNull
  public final TextView sellState;

  /**
   * Bound from tag_layout. bind checks only that this FlowLayout exists, not that it has children.
   */
  @NonNull
  public final FlowLayout tagLayout;

  /**
   * Parameters follow field order, not the lookup order in bind, so when adding a view, match the
   * arguments by name rather than by position.
   */
  private ItemNewHouseYouMayLikeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentSayLayout, @NonNull FontTextView address,
      @NonNull FontTextView area, @NonNull View divider, @NonNull ImageView imgIsHot,
      @NonNull ImageView ivHouse, @NonNull FontTextView lowPayLabel, @NonNull FontTextView name,
      @NonNull LinearLayout rootLayout, @NonNull FontTextView price,
      @NonNull FontTextView priceLabel, @NonNull FontTextView recommendReason,
      @NonNull TextView sellState, @NonNull FlowLayout tagLayout) {
    this.rootView = rootView;
    this.agentSayLayout = agentSayLayout;
    this.address = address;
    this.area = area;
    this.divider = divider;
    this.imgIsHot = imgIsHot;
    this.ivHouse = ivHouse;
    this.lowPayLabel = lowPayLabel;
    this.name = name;
    this.rootLayout = rootLayout;
    this.price = price;
    this.priceLabel = priceLabel;
    this.recommendReason = recommendReason;
    this.sellState = sellState;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHouseYouMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHouseYouMayLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's LinearLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_new_house_you_may_like_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHouseYouMayLikeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agent_say_layout;
      LinearLayout agentSayLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentSayLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_is_hot;
      ImageView imgIsHot = ViewBindings.findChildViewById(rootView, id);
      if (imgIsHot == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException before recommend_reason and the later ids are checked,
      // even if one of them is missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.recommend_reason;
      FontTextView recommendReason = ViewBindings.findChildViewById(rootView, id);
      if (recommendReason == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_area;
      FontTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.tv_is_low_pay;
      FontTextView lowPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      FontTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sell_state;
      TextView sellState = ViewBindings.findChildViewById(rootView, id);
      if (sellState == null) {
        break missingId;
      }

      // The root is cast again to fill rootView; both casts give the same LinearLayout.
      return new ItemNewHouseYouMayLikeLayoutBinding((LinearLayout) rootView, agentSayLayout,
          address, area, divider, imgIsHot, ivHouse, lowPayLabel, name, rootLayout, price,
          priceLabel, recommendReason, sellState, tagLayout);
    }
    // Example: if tv_price and tv_sell_state are both absent, the lookups stop at tv_price, id
    // holds that id, and only tv_price appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
