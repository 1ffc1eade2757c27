/*
 * Binds the house detail base-info section to eighteen public fields: text views, an image, a
 * RecyclerView, two containers, a plain View and a nested binding for the included title layout.
 * bind looks up each child by id in field order. It leaves the block at the first one missing and
 * throws a NullPointerException with that id's resource name. The view found under title_layout is
 * not stored itself; it is handed to HouseDetailTitleBinding.bind and the returned binding is
 * kept. inflate creates the tree from the layout resource and always finishes through bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailBaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout weiXinLook;

  @NonNull
  public final FontTextView btnAppointmentInHasKey;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries center_line and no
   * narrower cast is applied.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView commitName;

  @NonNull
  public final FontTextView commitNameView;

  @NonNull
  public final FontTextView firstPay;

  @NonNull
  public final FontTextView firstPayView;

  @NonNull
  public final FontTextView houseCode;

  @NonNull
  public final FontTextView houseCodeView;

  @NonNull
  public final FontTextView housePrice;

  @NonNull
  public final FontTextView houseSize;

  @NonNull
  public final ImageView iconCalc;

  @NonNull
  public final FontTextView monthPay;

  @NonNull
  public final FontTextView monthPayView;

  @NonNull
  public final RecyclerView rvBaseKeyValue;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Holds the nested binding built from the title_layout view, not that view itself.
   */
  @NonNull
  public final HouseDetailTitleBinding titleLayout;

  @NonNull
  public final FontTextView tvBaseInfoHouseType;

  /**
   * Private; bind is its only caller and passes nineteen values, the root plus one per public
   * field, in field order.
   */
  private HouseDetailBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout weiXinLook, @NonNull FontTextView btnAppointmentInHasKey,
      @NonNull View centerLine, @NonNull FontTextView commitName,
      @NonNull FontTextView commitNameView, @NonNull FontTextView firstPay,
      @NonNull FontTextView firstPayView, @NonNull FontTextView houseCode,
      @NonNull FontTextView houseCodeView, @NonNull FontTextView housePrice,
      @NonNull FontTextView houseSize, @NonNull ImageView iconCalc,
      @NonNull FontTextView monthPay, @NonNull FontTextView monthPayView,
      @NonNull RecyclerView rvBaseKeyValue, @NonNull LinearLayout tabLayout,
      @NonNull HouseDetailTitleBinding titleLayout, @NonNull FontTextView tvBaseInfoHouseType) {
    this.rootView = rootView;
    this.weiXinLook = weiXinLook;
    this.btnAppointmentInHasKey = btnAppointmentInHasKey;
    this.centerLine = centerLine;
    this.commitName = commitName;
    this.commitNameView = commitNameView;
    this.firstPay = firstPay;
    this.firstPayView = firstPayView;
    this.houseCode = houseCode;
    this.houseCodeView = houseCodeView;
    this.housePrice = housePrice;
    this.houseSize = houseSize;
    this.iconCalc = iconCalc;
    this.monthPay = monthPay;
    this.monthPayView = monthPayView;
    this.rvBaseKeyValue = rvBaseKeyValue;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvBaseInfoHouseType = tvBaseInfoHouseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.house_detail_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailBaseInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Order matters for reporting: when several views are absent, the one checked first is the
      // one named in the exception.
      id = R.id.Wei_Xin_Look;
      RelativeLayout weiXinLook = ViewBindings.findChildViewById(rootView, id);
      if (weiXinLook == null) {
        break missingId;
      }

      id = R.id.btn_appointment_in_has_key;
      FontTextView btnAppointmentInHasKey = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentInHasKey == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.commit_name;
      FontTextView commitName = ViewBindings.findChildViewById(rootView, id);
      if (commitName == null) {
        break missingId;
      }

      id = R.id.commit_name_view;
      FontTextView commitNameView = ViewBindings.findChildViewById(rootView, id);
      if (commitNameView == null) {
        break missingId;
      }

      id = R.id.first_pay;
      FontTextView firstPay = ViewBindings.findChildViewById(rootView, id);
      if (firstPay == null) {
        break missingId;
      }

      id = R.id.first_pay_view;
      FontTextView firstPayView = ViewBindings.findChildViewById(rootView, id);
      if (firstPayView == null) {
        break missingId;
      }

      id = R.id.house_code;
      FontTextView houseCode = ViewBindings.findChildViewById(rootView, id);
      if (houseCode == null) {
        break missingId;
      }

      id = R.id.house_code_view;
      FontTextView houseCodeView = ViewBindings.findChildViewById(rootView, id);
      if (houseCodeView == null) {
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

      id = R.id.icon_calc;
      ImageView iconCalc = ViewBindings.findChildViewById(rootView, id);
      if (iconCalc == null) {
        break missingId;
      }

      id = R.id.month_pay;
      FontTextView monthPay = ViewBindings.findChildViewById(rootView, id);
      if (monthPay == null) {
        break missingId;
      }

      id = R.id.month_pay_view;
      FontTextView monthPayView = ViewBindings.findChildViewById(rootView, id);
      if (monthPayView == null) {
        break missingId;
      }

      id = R.id.rvBaseKeyValue;
      // findChildViewById is generic, so the type check happens at this assignment; a view of
      // another class under rvBaseKeyValue throws ClassCastException rather than the missing-view
      // exception.
      RecyclerView rvBaseKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseKeyValue == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View first because it is only needed as input to the nested binding's
      // bind call.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the last lookup, so any exception thrown by the nested bind surfaces before
      // tv_base_info_house_type is checked; a missing title_layout itself is still caught by the
      // null test above.
      HouseDetailTitleBinding binding_titleLayout = HouseDetailTitleBinding.bind(titleLayout);

      id = R.id.tv_base_info_house_type;
      FontTextView tvBaseInfoHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoHouseType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the nested binding takes the place of the
      // raw title view in the argument list.
      return new HouseDetailBaseInfoBinding((LinearLayout) rootView, weiXinLook,
          btnAppointmentInHasKey, centerLine, commitName, commitNameView, firstPay, firstPayView,
          houseCode, houseCodeView, housePrice, houseSize, iconCalc, monthPay, monthPayView,
          rvBaseKeyValue, tabLayout, binding_titleLayout, tvBaseInfoHouseType);
    }
    // If only house_size is absent, the first ten lookups pass, id holds R.id.house_size, and the
    // message ends with its name in package:id/house_size form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
