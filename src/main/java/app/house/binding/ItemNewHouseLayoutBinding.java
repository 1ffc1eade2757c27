/*
 * Binds a new-house item layout. inflate builds the LinearLayout-rooted tree, and bind resolves
 * thirteen required children in a fixed order before the private constructor stores them. The
 * children are two image views, a Button, a FlowLayout for tags, a nested LinearLayout, a plain
 * TextView and seven font text views for name, address, area, prices, labels and recommendation
 * text. Binding stops at the first missing ID with a NullPointerException naming it, so a returned
 * holder has all thirteen fields set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewHouseLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout agentSayLayout;

  @NonNull public final TextView discountInfo;

  @NonNull public final Button imgAd;

  @NonNull public final ImageView imgIsHot;

  @NonNull public final ImageView ivHouse;

  @NonNull public final FontTextView recommendReason;

  @NonNull public final FlowLayout tagLayout;

  @NonNull public final FontTextView tvAddress;

  @NonNull public final FontTextView tvArea;

  @NonNull public final FontTextView tvIsLowPay;

  @NonNull public final FontTextView tvName;

  @NonNull public final FontTextView tvPrice;

  @NonNull public final FontTextView tvPriceLabel;

  /**
   * Only bind calls this, and only after every one of the thirteen lookups returned non-null.
   */
  private ItemNewHouseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentSayLayout, @NonNull TextView discountInfo, @NonNull Button imgAd,
      @NonNull ImageView imgIsHot, @NonNull ImageView ivHouse,
      @NonNull FontTextView recommendReason, @NonNull FlowLayout tagLayout,
      @NonNull FontTextView tvAddress, @NonNull FontTextView tvArea,
      @NonNull FontTextView tvIsLowPay, @NonNull FontTextView tvName,
      @NonNull FontTextView tvPrice, @NonNull FontTextView tvPriceLabel) {
    this.rootView = rootView;
    this.agentSayLayout = agentSayLayout;
    this.discountInfo = discountInfo;
    this.imgAd = imgAd;
    this.imgIsHot = imgIsHot;
    this.ivHouse = ivHouse;
    this.recommendReason = recommendReason;
    this.tagLayout = tagLayout;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvIsLowPay = tvIsLowPay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent there are no parent layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. With attachToParent
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHouseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.agent_say_layout;
      LinearLayout agentSayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agentSayLayout == null) {
        break missingId;
      }

      id = R.id.discount_info;
      // discountInfo is typed as TextView, so this ID accepts a TextView or any subclass.
      TextView discountInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.img_ad;
      // The view with ID img_ad is cast to Button. Any other class here throws ClassCastException,
      // while a missing view goes to the null check.
      Button imgAd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_is_hot;
      ImageView imgIsHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIsHot == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.recommend_reason;
      FontTextView recommendReason = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendReason == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // tag_layout must be the FlowLayout from com.peldavik.base.ui.view, or this cast throws.
      FlowLayout tagLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      FontTextView tvArea = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_is_low_pay;
      FontTextView tvIsLowPay = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIsLowPay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView tvPrice = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      FontTextView tvPriceLabel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor. The six FontTextView parameters from tvAddress
      // to tvPriceLabel sit side by side, so a swap still compiles but puts the wrong view in a
      // field.
      return new ItemNewHouseLayoutBinding((LinearLayout) rootView, agentSayLayout, discountInfo,
          imgAd, imgIsHot, ivHouse, recommendReason, tagLayout, tvAddress, tvArea, tvIsLowPay,
          tvName, tvPrice, tvPriceLabel);
    }
    // For example, if the first six lookups succeed and tag_layout is missing, id holds the
    // tag_layout ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
