/*
 * Binds a deal information item: a LinearLayout root holding a house image, a nested LinearLayout
 * and seven FontTextViews for status, order number, name, address, price, size and type. Callers
 * use an inflate overload, which creates the tree and calls bind. bind looks up each child by id
 * in a fixed order. It returns a binding with final references to all of them, or throws naming
 * the first id not found. Several fields are named differently from their ids; for example,
 * houseImage comes from iv_house and housePrice from tv_price.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView dealStatus;

  @NonNull
  public final ImageView houseImage;

  @NonNull
  public final FontTextView orderNumber;

  /**
   * A LinearLayout found by id beneath the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FontTextView houseAddress;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final FontTextView housePrice;

  @NonNull
  public final FontTextView houseSize;

  @NonNull
  public final FontTextView houseType;

  /**
   * Parameter order matches the lookup order in bind; reordering one requires reordering the
   * constructor call there.
   */
  private ItemDealInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView dealStatus,
      @NonNull ImageView houseImage, @NonNull FontTextView orderNumber,
      @NonNull LinearLayout rightLayout, @NonNull FontTextView houseAddress,
      @NonNull FontTextView houseName, @NonNull FontTextView housePrice,
      @NonNull FontTextView houseSize, @NonNull FontTextView houseType) {
    this.rootView = rootView;
    this.dealStatus = dealStatus;
    this.houseImage = houseImage;
    this.orderNumber = orderNumber;
    this.rightLayout = rightLayout;
    this.houseAddress = houseAddress;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.houseSize = houseSize;
    this.houseType = houseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching on the next line needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels each of the nine failed lookups to the single throw below, with id
    // left at the failing one.
    missingId: {
      id = R.id.deal_status;
      FontTextView dealStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealStatus == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView houseImage = ViewBindings.findChildViewById(rootView, id);
      if (houseImage == null) {
        break missingId;
      }

      id = R.id.order_number;
      FontTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView houseAddress = ViewBindings.findChildViewById(rootView, id);
      if (houseAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      FontTextView houseSize = ViewBindings.findChildViewById(rootView, id);
      if (houseSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDealInfoBinding((LinearLayout) rootView, dealStatus, houseImage, orderNumber,
          rightLayout, houseAddress, houseName, housePrice, houseSize, houseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name. For example, if only tv_size is absent, the name ends
    // in id/tv_size.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
