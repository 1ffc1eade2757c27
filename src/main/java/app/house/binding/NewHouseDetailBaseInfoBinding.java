/*
 * Connects the views of the new_house_detail_base_info layout to typed final fields, so callers
 * can reach each view without doing their own lookups. A caller either inflates the layout through
 * one of the inflate overloads or passes an existing root view to bind, and both paths end in
 * bind. bind looks up each required id inside the root, stops at the first one it cannot find and
 * throws with that id's resource name, so an instance is only ever built with every field filled.
 * The root itself must be a LinearLayout, and getRoot hands it back so a caller can add it to a
 * screen.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Holds one reference per looked-up view plus the root. No field changes after construction, so an
 * instance is a fixed set of handles into one inflated view tree and stays useful for as long as
 * that tree is in use.
 */
public final class NewHouseDetailBaseInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the passed view to LinearLayout before
   * storing it, so a layout whose top view is another type fails with ClassCastException, and only
   * after every child lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentSayLayout;

  @NonNull
  public final FontTextView btnAddFav;

  @NonNull
  public final FontTextView commitTime;

  @NonNull
  public final FontTextView constructionArea;

  @NonNull
  public final LinearLayout constructionAreaLayout;

  @NonNull
  public final FontTextView constructionCategory;

  @NonNull
  public final LinearLayout constructionCategoryLayout;

  @NonNull
  public final LinearLayout detailInfoLayout;

  @NonNull
  public final FontTextView developer;

  @NonNull
  public final LinearLayout developerLayout;

  @NonNull
  public final FontTextView greeneryRatio;

  @NonNull
  public final LinearLayout greeneryRatioLayout;

  @NonNull
  public final FontTextView heatingType;

  @NonNull
  public final LinearLayout heatingTypeLayout;

  @NonNull
  public final FontTextView houseAddress;

  @NonNull
  public final ImageView houseAddressIcon;

  /**
   * The only RelativeLayout field here. If the layout changes this view's class, this field type
   * must change with it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout houseAddressLayout;

  @NonNull
  public final FontTextView houseAddressView;

  /**
   * Bound from R.id.house_open_cb as a CheckBox. If the view under that id is some other class,
   * bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CheckBox houseOpenCb;

  @NonNull
  public final ImageView iconCalc;

  /**
   * Bound from R.id.img_is_hot as a plain ImageView. Nothing here sets its image or visibility.
   */
  @NonNull
  public final ImageView imgIsHot;

  @NonNull
  public final FontTextView lastOpenTime;

  /**
   * Bound from R.id.ll_jd_coupon, so searching the layout file for the field name will not find
   * it. The gray field below is a separate view, bound from R.id.ll_jd_coupon_gray, and both are
   * required.
   */
  @NonNull
  public final LinearLayout jdCouponLayout;

  @NonNull
  public final LinearLayout jdCouponGrayLayout;

  /**
   * Bound from R.id.ll_property_detail; the field name drops the ll_ prefix and reorders the
   * words.
   */
  @NonNull
  public final LinearLayout propertyDetailLayout;

  /**
   * Bound from R.id.my_tab as a Material TabLayout. It is stored only as a view, with no tabs or
   * listeners added here.
   */
  @NonNull
  public final TabLayout myTab;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView parking;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final FontTextView preSell;

  @NonNull
  public final LinearLayout preSellLayout;

  @NonNull
  public final FontTextView priceAvg;

  /**
   * Bound from R.id.price_change_cb as a CheckBox, the second checkable view beside houseOpenCb.
   * Its checked state is not read or set in this class.
   */
  @NonNull
  public final CheckBox priceChangeCb;

  @NonNull
  public final FontTextView priceTotal;

  @NonNull
  public final FontTextView propertyAge;

  @NonNull
  public final LinearLayout propertyAgeLayout;

  @NonNull
  public final FontTextView propertyCompany;

  @NonNull
  public final LinearLayout propertyCompanyLayout;

  @NonNull
  public final FontTextView propertyCosts;

  @NonNull
  public final LinearLayout propertyCostsLayout;

  @NonNull
  public final FontTextView propertyType;

  @NonNull
  public final LinearLayout propertyTypeLayout;

  /**
   * Bound from R.id.recommend_reason; the Text suffix exists only in the field name.
   */
  @NonNull
  public final FontTextView recommendReasonText;

  @NonNull
  public final FontTextView renovate;

  @NonNull
  public final LinearLayout renovateLayout;

  @NonNull
  public final FontTextView roomNum;

  @NonNull
  public final LinearLayout roomNumLayout;

  @NonNull
  public final FontTextView saleAddress;

  @NonNull
  public final LinearLayout saleAddressLayout;

  /**
   * Bound from R.id.tag_layout as the app's FlowLayout type. Nothing here adds children to it.
   */
  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final FontTextView totalBuildingNum;

  @NonNull
  public final LinearLayout totalBuildingNumLayout;

  /**
   * This field and the ones through sellState come from ids with a tv_ prefix, for example
   * R.id.tv_build_area, which the field names drop.
   */
  @NonNull
  public final FontTextView buildArea;

  @NonNull
  public final FontTextView handHouse;

  /**
   * Bound from R.id.tv_house_address. This is a different view from houseAddress
   * (R.id.house_address) and houseAddressView (R.id.house_address_view). All three are required,
   * and because they share a type, swapping them when editing still compiles.
   */
  @NonNull
  public final FontTextView houseAddressText;

  @NonNull
  public final FontTextView houseType;

  @NonNull
  public final FontTextView isLowPay;

  @NonNull
  public final FontTextView priceUpdateTime;

  @NonNull
  public final FontTextView sellState;

  @NonNull
  public final FontTextView volumeRatio;

  @NonNull
  public final LinearLayout volumeRatioLayout;

  /**
   * A LinearLayout, not a text view. Its text and icon are the separate fields watchMoreText and
   * watchMoreIcon, bound from watch_more_text and watch_more_icon.
   */
  @NonNull
  public final LinearLayout watchMore;

  @NonNull
  public final ImageView watchMoreIcon;

  @NonNull
  public final FontTextView watchMoreText;

  @NonNull
  public final FontTextView waterElectric;

  @NonNull
  public final LinearLayout waterElectricLayout;

  private NewHouseDetailBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentSayLayout, @NonNull FontTextView btnAddFav,
      @NonNull FontTextView commitTime, @NonNull FontTextView constructionArea,
      @NonNull LinearLayout constructionAreaLayout, @NonNull FontTextView constructionCategory,
      @NonNull LinearLayout constructionCategoryLayout, @NonNull LinearLayout detailInfoLayout,
      @NonNull FontTextView developer, @NonNull LinearLayout developerLayout,
      @NonNull FontTextView greeneryRatio, @NonNull LinearLayout greeneryRatioLayout,
      @NonNull FontTextView heatingType, @NonNull LinearLayout heatingTypeLayout,
      @NonNull FontTextView houseAddress, @NonNull ImageView houseAddressIcon,
      @NonNull RelativeLayout houseAddressLayout, @NonNull FontTextView houseAddressView,
      @NonNull CheckBox houseOpenCb, @NonNull ImageView iconCalc, @NonNull ImageView imgIsHot,
      @NonNull FontTextView lastOpenTime, @NonNull LinearLayout jdCouponLayout,
      @NonNull LinearLayout jdCouponGrayLayout, @NonNull LinearLayout propertyDetailLayout,
      @NonNull TabLayout myTab, @NonNull FontTextView name, @NonNull FontTextView parking,
      @NonNull LinearLayout parkingLayout, @NonNull FontTextView preSell,
      @NonNull LinearLayout preSellLayout, @NonNull FontTextView priceAvg,
      @NonNull CheckBox priceChangeCb, @NonNull FontTextView priceTotal,
      @NonNull FontTextView propertyAge, @NonNull LinearLayout propertyAgeLayout,
      @NonNull FontTextView propertyCompany, @NonNull LinearLayout propertyCompanyLayout,
      @NonNull FontTextView propertyCosts, @NonNull LinearLayout propertyCostsLayout,
      @NonNull FontTextView propertyType, @NonNull LinearLayout propertyTypeLayout,
      @NonNull FontTextView recommendReasonText, @NonNull FontTextView renovate,
      @NonNull LinearLayout renovateLayout, @NonNull FontTextView roomNum,
      @NonNull LinearLayout roomNumLayout, @NonNull FontTextView saleAddress,
      @NonNull LinearLayout saleAddressLayout, @NonNull FlowLayout tagLayout,
      @NonNull FontTextView totalBuildingNum, @NonNull LinearLayout totalBuildingNumLayout,
      @NonNull FontTextView buildArea, @NonNull FontTextView handHouse,
      @NonNull FontTextView houseAddressText, @NonNull FontTextView houseType,
      @NonNull FontTextView isLowPay, @NonNull FontTextView priceUpdateTime,
      @NonNull FontTextView sellState, @NonNull FontTextView volumeRatio,
      @NonNull LinearLayout volumeRatioLayout, @NonNull LinearLayout watchMore,
      @NonNull ImageView watchMoreIcon, @NonNull FontTextView watchMoreText,
      @NonNull FontTextView waterElectric, @NonNull LinearLayout waterElectricLayout) {
    // Each argument is stored as the same reference it arrived as; no view is altered while the
    // fields are filled.
    this.rootView = rootView;
    this.agentSayLayout = agentSayLayout;
    this.btnAddFav = btnAddFav;
    this.commitTime = commitTime;
    this.constructionArea = constructionArea;
    this.constructionAreaLayout = constructionAreaLayout;
    this.constructionCategory = constructionCategory;
    this.constructionCategoryLayout = constructionCategoryLayout;
    this.detailInfoLayout = detailInfoLayout;
    this.developer = developer;
    this.developerLayout = developerLayout;
    this.greeneryRatio = greeneryRatio;
    this.greeneryRatioLayout = greeneryRatioLayout;
    this.heatingType = heatingType;
    this.heatingTypeLayout = heatingTypeLayout;
    this.houseAddress = houseAddress;
    this.houseAddressIcon = houseAddressIcon;
    this.houseAddressLayout = houseAddressLayout;
    this.houseAddressView = houseAddressView;
    this.houseOpenCb = houseOpenCb;
    this.iconCalc = iconCalc;
    this.imgIsHot = imgIsHot;
    this.lastOpenTime = lastOpenTime;
    this.jdCouponLayout = jdCouponLayout;
    this.jdCouponGrayLayout = jdCouponGrayLayout;
    this.propertyDetailLayout = propertyDetailLayout;
    this.myTab = myTab;
    this.name = name;
    this.parking = parking;
    this.parkingLayout = parkingLayout;
    this.preSell = preSell;
    this.preSellLayout = preSellLayout;
    this.priceAvg = priceAvg;
    this.priceChangeCb = priceChangeCb;
    this.priceTotal = priceTotal;
    this.propertyAge = propertyAge;
    this.propertyAgeLayout = propertyAgeLayout;
    this.propertyCompany = propertyCompany;
    this.propertyCompanyLayout = propertyCompanyLayout;
    this.propertyCosts = propertyCosts;
    this.propertyCostsLayout = propertyCostsLayout;
    this.propertyType = propertyType;
    this.propertyTypeLayout = propertyTypeLayout;
    this.recommendReasonText = recommendReasonText;
    this.renovate = renovate;
    this.renovateLayout = renovateLayout;
    this.roomNum = roomNum;
    this.roomNumLayout = roomNumLayout;
    this.saleAddress = saleAddress;
    this.saleAddressLayout = saleAddressLayout;
    this.tagLayout = tagLayout;
    this.totalBuildingNum = totalBuildingNum;
    this.totalBuildingNumLayout = totalBuildingNumLayout;
    this.buildArea = buildArea;
    this.handHouse = handHouse;
    this.houseAddressText = houseAddressText;
    this.houseType = houseType;
    this.isLowPay = isLowPay;
    this.priceUpdateTime = priceUpdateTime;
    this.sellState = sellState;
    this.volumeRatio = volumeRatio;
    this.volumeRatioLayout = volumeRatioLayout;
    this.watchMore = watchMore;
    this.watchMoreIcon = watchMoreIcon;
    this.watchMoreText = watchMoreText;
    this.waterElectric = waterElectric;
    this.waterElectricLayout = waterElectricLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. The return type is narrower than View,
    // which the ViewBinding interface allows as a covariant return.
    return rootView;
  }

  @NonNull
  public static NewHouseDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is not attached anywhere. With no parent to
    // build them from, the root's layout_ attributes are not turned into layout params until a
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the code then calls addView on it.
   */
  @NonNull
  public static NewHouseDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Passing parent still lets
    // the inflater build the root's layout params from it, so a non-null parent without attaching
    // still gives the root sized params for a later add.
    View root = inflater.inflate(R.layout.new_house_detail_base_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent throws NullPointerException here,
      // and otherwise the root is added after parent's existing children.
      parent.addView(root);
    }
    // Runs after the optional addView. If a required view is missing, the exception from bind
    // arrives after root has already joined parent.
    return bind(root);
  }

  /**
   * Binds to a tree that already exists, such as one inflated elsewhere. Any id below that is
   * missing from the root's descendants, or present with another view class, ends binding with an
   * exception, never with a partial object.
   */
  @NonNull
  public static NewHouseDetailBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this block to the throw below, while the success path
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found. The checks run in the order of the ids' names, from agent_say_layout to
      // water_electric_layout. For example, if both house_open_cb and tag_layout were missing, the
      // message would name house_open_cb.
      id = R.id.agent_say_layout;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // id. Its generic result is cast to the declared type on assignment, so a wrong class throws
      // instead of yielding null.
      LinearLayout agentSayLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentSayLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_fav;
      FontTextView btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.commit_time;
      FontTextView commitTime = ViewBindings.findChildViewById(rootView, id);
      if (commitTime == null) {
        break missingId;
      }

      id = R.id.construction_area;
      FontTextView constructionArea = ViewBindings.findChildViewById(rootView, id);
      if (constructionArea == null) {
        break missingId;
      }

      id = R.id.construction_area_layout;
      LinearLayout constructionAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (constructionAreaLayout == null) {
        break missingId;
      }

      id = R.id.construction_category;
      FontTextView constructionCategory = ViewBindings.findChildViewById(rootView, id);
      if (constructionCategory == null) {
        break missingId;
      }

      id = R.id.construction_category_layout;
      LinearLayout constructionCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (constructionCategoryLayout == null) {
        break missingId;
      }

      id = R.id.detail_info_layout;
      LinearLayout detailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = R.id.developer;
      FontTextView developer = ViewBindings.findChildViewById(rootView, id);
      if (developer == null) {
        break missingId;
      }

      id = R.id.developer_layout;
      LinearLayout developerLayout = ViewBindings.findChildViewById(rootView, id);
      if (developerLayout == null) {
        break missingId;
      }

      id = R.id.greenery_ratio;
      FontTextView greeneryRatio = ViewBindings.findChildViewById(rootView, id);
      if (greeneryRatio == null) {
        break missingId;
      }

      id = R.id.greenery_ratio_layout;
      LinearLayout greeneryRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (greeneryRatioLayout == null) {
        break missingId;
      }

      id = R.id.heating_type;
      FontTextView heatingType = ViewBindings.findChildViewById(rootView, id);
      if (heatingType == null) {
        break missingId;
      }

      id = R.id.heating_type_layout;
      LinearLayout heatingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (heatingTypeLayout == null) {
        break missingId;
      }

      id = R.id.house_address;
      FontTextView houseAddress = ViewBindings.findChildViewById(rootView, id);
      if (houseAddress == null) {
        break missingId;
      }

      id = R.id.house_address_icon;
      ImageView houseAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressIcon == null) {
        break missingId;
      }

      id = R.id.house_address_layout;
      RelativeLayout houseAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressLayout == null) {
        break missingId;
      }

      id = R.id.house_address_view;
      FontTextView houseAddressView = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressView == null) {
        break missingId;
      }

      id = R.id.house_open_cb;
      CheckBox houseOpenCb = ViewBindings.findChildViewById(rootView, id);
      if (houseOpenCb == null) {
        break missingId;
      }

      id = R.id.icon_calc;
      ImageView iconCalc = ViewBindings.findChildViewById(rootView, id);
      if (iconCalc == null) {
        break missingId;
      }

      id = R.id.img_is_hot;
      ImageView imgIsHot = ViewBindings.findChildViewById(rootView, id);
      if (imgIsHot == null) {
        break missingId;
      }

      id = R.id.last_open_time;
      FontTextView lastOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenTime == null) {
        break missingId;
      }

      // These three ids start with ll_, which is why their lookups sit between last_open_time and
      // my_tab in the order.
      id = R.id.ll_jd_coupon;
      LinearLayout jdCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdCouponLayout == null) {
        break missingId;
      }

      id = R.id.ll_jd_coupon_gray;
      LinearLayout jdCouponGrayLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdCouponGrayLayout == null) {
        break missingId;
      }

      id = R.id.ll_property_detail;
      LinearLayout propertyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyDetailLayout == null) {
        break missingId;
      }

      id = R.id.my_tab;
      TabLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parking;
      FontTextView parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.parking_layout;
      LinearLayout parkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingLayout == null) {
        break missingId;
      }

      id = R.id.pre_sell;
      FontTextView preSell = ViewBindings.findChildViewById(rootView, id);
      if (preSell == null) {
        break missingId;
      }

      id = R.id.pre_sell_layout;
      LinearLayout preSellLayout = ViewBindings.findChildViewById(rootView, id);
      if (preSellLayout == null) {
        break missingId;
      }

      id = R.id.price_avg;
      FontTextView priceAvg = ViewBindings.findChildViewById(rootView, id);
      if (priceAvg == null) {
        break missingId;
      }

      id = R.id.price_change_cb;
      CheckBox priceChangeCb = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeCb == null) {
        break missingId;
      }

      id = R.id.price_total;
      FontTextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.property_age;
      FontTextView propertyAge = ViewBindings.findChildViewById(rootView, id);
      if (propertyAge == null) {
        break missingId;
      }

      id = R.id.property_age_layout;
      LinearLayout propertyAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyAgeLayout == null) {
        break missingId;
      }

      id = R.id.property_company;
      FontTextView propertyCompany = ViewBindings.findChildViewById(rootView, id);
      if (propertyCompany == null) {
        break missingId;
      }

      id = R.id.property_company_layout;
      LinearLayout propertyCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyCompanyLayout == null) {
        break missingId;
      }

      id = R.id.property_costs;
      FontTextView propertyCosts = ViewBindings.findChildViewById(rootView, id);
      if (propertyCosts == null) {
        break missingId;
      }

      id = R.id.property_costs_layout;
      LinearLayout propertyCostsLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyCostsLayout == null) {
        break missingId;
      }

      id = R.id.property_type;
      FontTextView propertyType = ViewBindings.findChildViewById(rootView, id);
      if (propertyType == null) {
        break missingId;
      }

      id = R.id.property_type_layout;
      LinearLayout propertyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.recommend_reason;
      FontTextView recommendReasonText = ViewBindings.findChildViewById(rootView, id);
      if (recommendReasonText == null) {
        break missingId;
      }

      id = R.id.renovate;
      FontTextView renovate = ViewBindings.findChildViewById(rootView, id);
      if (renovate == null) {
        break missingId;
      }

      id = R.id.renovate_layout;
      LinearLayout renovateLayout = ViewBindings.findChildViewById(rootView, id);
      if (renovateLayout == null) {
        break missingId;
      }

      id = R.id.room_num;
      FontTextView roomNum = ViewBindings.findChildViewById(rootView, id);
      if (roomNum == null) {
        break missingId;
      }

      id = R.id.room_num_layout;
      LinearLayout roomNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNumLayout == null) {
        break missingId;
      }

      id = R.id.sale_address;
      FontTextView saleAddress = ViewBindings.findChildViewById(rootView, id);
      if (saleAddress == null) {
        break missingId;
      }

      id = R.id.sale_address_layout;
      LinearLayout saleAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleAddressLayout == null) {
        break missingId;
      }

      // The layout must declare FlowLayout, or a subclass of it, under tag_layout, or this
      // assignment throws ClassCastException.
      id = R.id.tag_layout;
      FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.total_building_num;
      FontTextView totalBuildingNum = ViewBindings.findChildViewById(rootView, id);
      if (totalBuildingNum == null) {
        break missingId;
      }

      id = R.id.total_building_num_layout;
      LinearLayout totalBuildingNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBuildingNumLayout == null) {
        break missingId;
      }

      // The tv_ ids sort after total_building_num_layout and before volume_ratio, which is why
      // these seven lookups fall between those two.
      id = R.id.tv_build_area;
      FontTextView buildArea = ViewBindings.findChildViewById(rootView, id);
      if (buildArea == null) {
        break missingId;
      }

      id = R.id.tv_hand_house;
      FontTextView handHouse = ViewBindings.findChildViewById(rootView, id);
      if (handHouse == null) {
        break missingId;
      }

      id = R.id.tv_house_address;
      FontTextView houseAddressText = ViewBindings.findChildViewById(rootView, id);
      if (houseAddressText == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      FontTextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.tv_is_low_pay;
      FontTextView isLowPay = ViewBindings.findChildViewById(rootView, id);
      if (isLowPay == null) {
        break missingId;
      }

      id = R.id.tv_price_update_time;
      FontTextView priceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (priceUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_sell_state;
      FontTextView sellState = ViewBindings.findChildViewById(rootView, id);
      if (sellState == null) {
        break missingId;
      }

      id = R.id.volume_ratio;
      FontTextView volumeRatio = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatio == null) {
        break missingId;
      }

      id = R.id.volume_ratio_layout;
      LinearLayout volumeRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioLayout == null) {
        break missingId;
      }

      id = R.id.watch_more;
      LinearLayout watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      id = R.id.watch_more_icon;
      ImageView watchMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchMoreIcon == null) {
        break missingId;
      }

      id = R.id.watch_more_text;
      FontTextView watchMoreText = ViewBindings.findChildViewById(rootView, id);
      if (watchMoreText == null) {
        break missingId;
      }

      id = R.id.water_electric;
      FontTextView waterElectric = ViewBindings.findChildViewById(rootView, id);
      if (waterElectric == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every id above was found with a matching
      // class.
      id = R.id.water_electric_layout;
      LinearLayout waterElectricLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterElectricLayout == null) {
        break missingId;
      }

      // Arguments are positional and many share a type. Swapping two FontTextView or LinearLayout
      // arguments still compiles but binds the wrong views, so keep this list in step with the
      // constructor's parameters. The cast makes a root that is not a LinearLayout throw
      // ClassCastException here, after all children were found.
      return new NewHouseDetailBaseInfoBinding((LinearLayout) rootView, agentSayLayout, btnAddFav,
          commitTime, constructionArea, constructionAreaLayout, constructionCategory,
          constructionCategoryLayout, detailInfoLayout, developer, developerLayout, greeneryRatio,
          greeneryRatioLayout, heatingType, heatingTypeLayout, houseAddress, houseAddressIcon,
          houseAddressLayout, houseAddressView, houseOpenCb, iconCalc, imgIsHot, lastOpenTime,
          jdCouponLayout, jdCouponGrayLayout, propertyDetailLayout, myTab, name, parking,
          parkingLayout, preSell, preSellLayout, priceAvg, priceChangeCb, priceTotal, propertyAge,
          propertyAgeLayout, propertyCompany, propertyCompanyLayout, propertyCosts,
          propertyCostsLayout, propertyType, propertyTypeLayout, recommendReasonText, renovate,
          renovateLayout, roomNum, roomNumLayout, saleAddress, saleAddressLayout, tagLayout,
          totalBuildingNum, totalBuildingNumLayout, buildArea, handHouse, houseAddressText,
          houseType, isLowPay, priceUpdateTime, sellState, volumeRatio, volumeRatioLayout,
          watchMore, watchMoreIcon, watchMoreText, waterElectric, waterElectricLayout);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the exact missing view. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no binding object
    // exists afterwards, so callers must not hold on to a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
