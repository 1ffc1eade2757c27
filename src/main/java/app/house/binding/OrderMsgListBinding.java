/*
 * Binds the item_order_msg_list layout, an order message row. It holds house details (image, name,
 * district, area, type, price), a contract number, a stage name and status, and a message time,
 * all under a LinearLayout root. inflate builds the tree and calls bind, which fetches the ten
 * children by id in a fixed order. bind either returns a binding holding all of them or throws
 * naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView contractNum;

  @NonNull
  public final FontTextView houseArea;

  @NonNull
  public final FontTextView houseDistrict;

  /**
   * The only child that is an ImageView; the other nine are FontTextView, and each cast in bind
   * must match the layout's actual class.
   */
  @NonNull
  public final ImageView houseImg;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final FontTextView housePrice;

  @NonNull
  public final FontTextView houseType;

  @NonNull
  public final FontTextView msgTime;

  @NonNull
  public final FontTextView stageName;

  @NonNull
  public final FontTextView stageStatus;

  private OrderMsgListBinding(@NonNull LinearLayout root, @NonNull FontTextView contractNum,
      @NonNull FontTextView houseArea, @NonNull FontTextView houseDistrict,
      @NonNull ImageView houseImg, @NonNull FontTextView houseName,
      @NonNull FontTextView housePrice, @NonNull FontTextView houseType,
      @NonNull FontTextView msgTime, @NonNull FontTextView stageName,
      @NonNull FontTextView stageStatus) {
    this.root = root;
    this.contractNum = contractNum;
    this.houseArea = houseArea;
    this.houseDistrict = houseDistrict;
    this.houseImg = houseImg;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.houseType = houseType;
    this.msgTime = msgTime;
    this.stageName = stageName;
    this.stageStatus = stageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root rather than the parent, which
    // bind relies on; parent only supplies layout parameters. Adding the view later means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMsgListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then looks up the view and breaks on null. For example, if house_price is
    // missing, the first five lookups succeed, the break happens with id at R.id.house_price, and
    // the exception names that resource. Lookups after the failure never run.
    missingId: {
      id = R.id.contract_num;
      FontTextView contractNum = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (contractNum == null) {
        break missingId;
      }

      id = R.id.house_area;
      FontTextView houseArea = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.house_district;
      FontTextView houseDistrict = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (houseDistrict == null) {
        break missingId;
      }

      id = R.id.house_img;
      ImageView houseImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (houseImg == null) {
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

      id = R.id.msg_time;
      FontTextView msgTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.stage_name;
      FontTextView stageName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (stageName == null) {
        break missingId;
      }

      id = R.id.stage_status;
      FontTextView stageStatus = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (stageStatus == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the fields, so adding a view means
      // changing the field, the parameter list, this call and the lookup sequence together.
      return new OrderMsgListBinding((LinearLayout) rootView, contractNum, houseArea,
          houseDistrict, houseImg, houseName, housePrice, houseType, msgTime, stageName,
          stageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
