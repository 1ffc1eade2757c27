/*
 * Holds typed references to the views of the auction_detail_base_info layout, so callers can fill
 * its text views without repeated lookups. Either inflate method creates the layout and passes its
 * root to bind. bind finds each required child by id under that root, stops at the first one that
 * is absent and throws with that id's resource name; otherwise it hands every view to the private
 * constructor. The root must be a RelativeLayout, because bind casts it once all lookups succeed.
 * The object keeps no state beyond these final references.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding always points at the view tree it was built from.
 */
public final class AuctionDetailBaseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is its view id in camel case, for example area_name becoming areaName; most
   * fields pair a ...Name view with a ...Value view for the same key.
   */
  @NonNull
  public final FontTextView areaName;

  @NonNull
  public final FontTextView areaValue;

  @NonNull
  public final FontTextView auctionDateName;

  @NonNull
  public final FontTextView auctionDateValue;

  @NonNull
  public final FontTextView bondName;

  @NonNull
  public final FontTextView bondValue;

  @NonNull
  public final FontTextView buildYearName;

  @NonNull
  public final FontTextView buildYearValue;

  /**
   * centerLine and divider are typed as plain View, so their lookups accept any view class found
   * under those ids.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FontTextView decoratingName;

  @NonNull
  public final FontTextView decoratingValue;

  @NonNull
  public final FontTextView directionName;

  @NonNull
  public final FontTextView directionValue;

  @NonNull
  public final FontTextView disposalUnitName;

  @NonNull
  public final FontTextView disposalUnitValue;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView firstAuctionName;

  @NonNull
  public final FontTextView firstAuctionValue;

  @NonNull
  public final FontTextView floorName;

  @NonNull
  public final FontTextView floorValue;

  /**
   * houseDescValue and houseDescView are two separate views, with the ids house_desc_value and
   * house_desc_view.
   */
  @NonNull
  public final FontTextView houseDescValue;

  @NonNull
  public final FontTextView houseDescView;

  @NonNull
  public final FontTextView houseName;

  @NonNull
  public final FontTextView marketPriceName;

  @NonNull
  public final FontTextView marketPriceValue;

  @NonNull
  public final FontTextView matingName;

  @NonNull
  public final FontTextView matingValue;

  /**
   * priceIncreaseName, like houseName, has no ...Value partner in this class.
   */
  @NonNull
  public final FontTextView priceIncreaseName;

  @NonNull
  public final FontTextView priceTitle;

  @NonNull
  public final FontTextView propertyTypeName;

  @NonNull
  public final FontTextView propertyTypeValue;

  @NonNull
  public final FontTextView provideDocName;

  @NonNull
  public final FontTextView provideDocValue;

  @NonNull
  public final FontTextView rentingStatusName;

  @NonNull
  public final FontTextView rentingStatusValue;

  @NonNull
  public final FontTextView roomTypeName;

  @NonNull
  public final FontTextView roomTypeValue;

  @NonNull
  public final FontTextView tvHouseTotalPrice;

  @NonNull
  public final FontTextView tvHouseUnitPrice;

  @NonNull
  public final FontTextView unitPriceTitle;

  /**
   * Takes the root and all 40 children in the order bind passes them; 38 of them share the
   * FontTextView type, so swapping two arguments would still compile and wire the wrong views.
   */
  private AuctionDetailBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView areaName, @NonNull FontTextView areaValue,
      @NonNull FontTextView auctionDateName, @NonNull FontTextView auctionDateValue,
      @NonNull FontTextView bondName, @NonNull FontTextView bondValue,
      @NonNull FontTextView buildYearName, @NonNull FontTextView buildYearValue,
      @NonNull View centerLine, @NonNull FontTextView decoratingName,
      @NonNull FontTextView decoratingValue, @NonNull FontTextView directionName,
      @NonNull FontTextView directionValue, @NonNull FontTextView disposalUnitName,
      @NonNull FontTextView disposalUnitValue, @NonNull View divider,
      @NonNull FontTextView firstAuctionName, @NonNull FontTextView firstAuctionValue,
      @NonNull FontTextView floorName, @NonNull FontTextView floorValue,
      @NonNull FontTextView houseDescValue, @NonNull FontTextView houseDescView,
      @NonNull FontTextView houseName, @NonNull FontTextView marketPriceName,
      @NonNull FontTextView marketPriceValue, @NonNull FontTextView matingName,
      @NonNull FontTextView matingValue, @NonNull FontTextView priceIncreaseName,
      @NonNull FontTextView priceTitle, @NonNull FontTextView propertyTypeName,
      @NonNull FontTextView propertyTypeValue, @NonNull FontTextView provideDocName,
      @NonNull FontTextView provideDocValue, @NonNull FontTextView rentingStatusName,
      @NonNull FontTextView rentingStatusValue, @NonNull FontTextView roomTypeName,
      @NonNull FontTextView roomTypeValue, @NonNull FontTextView tvHouseTotalPrice,
      @NonNull FontTextView tvHouseUnitPrice, @NonNull FontTextView unitPriceTitle) {
    // Only stores references and does no null check here, so the non-null guarantee comes from
    // bind alone.
    this.rootView = rootView;
    this.areaName = areaName;
    this.areaValue = areaValue;
    this.auctionDateName = auctionDateName;
    this.auctionDateValue = auctionDateValue;
    this.bondName = bondName;
    this.bondValue = bondValue;
    this.buildYearName = buildYearName;
    this.buildYearValue = buildYearValue;
    this.centerLine = centerLine;
    this.decoratingName = decoratingName;
    this.decoratingValue = decoratingValue;
    this.directionName = directionName;
    this.directionValue = directionValue;
    this.disposalUnitName = disposalUnitName;
    this.disposalUnitValue = disposalUnitValue;
    this.divider = divider;
    this.firstAuctionName = firstAuctionName;
    this.firstAuctionValue = firstAuctionValue;
    this.floorName = floorName;
    this.floorValue = floorValue;
    this.houseDescValue = houseDescValue;
    this.houseDescView = houseDescView;
    this.houseName = houseName;
    this.marketPriceName = marketPriceName;
    this.marketPriceValue = marketPriceValue;
    this.matingName = matingName;
    this.matingValue = matingValue;
    this.priceIncreaseName = priceIncreaseName;
    this.priceTitle = priceTitle;
    this.propertyTypeName = propertyTypeName;
    this.propertyTypeValue = propertyTypeValue;
    this.provideDocName = provideDocName;
    this.provideDocValue = provideDocValue;
    this.rentingStatusName = rentingStatusName;
    this.rentingStatusValue = rentingStatusValue;
    this.roomTypeName = roomTypeName;
    this.roomTypeValue = roomTypeValue;
    this.tvHouseTotalPrice = tvHouseTotalPrice;
    this.tvHouseUnitPrice = tvHouseUnitPrice;
    this.unitPriceTitle = unitPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, which is the inflated layout root when
    // inflate was used.
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static AuctionDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching is done
    // separately so that the value passed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.auction_detail_base_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Finds children with ViewBindings.findChildViewById, which searches the descendants of rootView
   * but not rootView itself, checking them in the order of the statements below.
   */
  @NonNull
  public static AuctionDetailBaseInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first is named: with
      // both bond_value and floor_name missing, the break happens at bond_value and the exception
      // names it.
      id = R.id.area_name;
      // The generic result is cast to FontTextView at this assignment, so a view of another class
      // under area_name throws ClassCastException instead of reaching the missing-view path.
      FontTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.area_value;
      FontTextView areaValue = ViewBindings.findChildViewById(rootView, id);
      if (areaValue == null) {
        break missingId;
      }

      id = R.id.auction_date_name;
      FontTextView auctionDateName = ViewBindings.findChildViewById(rootView, id);
      if (auctionDateName == null) {
        break missingId;
      }

      id = R.id.auction_date_value;
      FontTextView auctionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (auctionDateValue == null) {
        break missingId;
      }

      id = R.id.bond_name;
      FontTextView bondName = ViewBindings.findChildViewById(rootView, id);
      if (bondName == null) {
        break missingId;
      }

      id = R.id.bond_value;
      FontTextView bondValue = ViewBindings.findChildViewById(rootView, id);
      if (bondValue == null) {
        break missingId;
      }

      id = R.id.build_year_name;
      FontTextView buildYearName = ViewBindings.findChildViewById(rootView, id);
      if (buildYearName == null) {
        break missingId;
      }

      id = R.id.build_year_value;
      FontTextView buildYearValue = ViewBindings.findChildViewById(rootView, id);
      if (buildYearValue == null) {
        break missingId;
      }

      id = R.id.center_line;
      // Because this local is typed as View, any view class found under center_line passes.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.decorating_name;
      FontTextView decoratingName = ViewBindings.findChildViewById(rootView, id);
      if (decoratingName == null) {
        break missingId;
      }

      id = R.id.decorating_value;
      FontTextView decoratingValue = ViewBindings.findChildViewById(rootView, id);
      if (decoratingValue == null) {
        break missingId;
      }

      id = R.id.direction_name;
      FontTextView directionName = ViewBindings.findChildViewById(rootView, id);
      if (directionName == null) {
        break missingId;
      }

      id = R.id.direction_value;
      FontTextView directionValue = ViewBindings.findChildViewById(rootView, id);
      if (directionValue == null) {
        break missingId;
      }

      id = R.id.disposal_unit_name;
      FontTextView disposalUnitName = ViewBindings.findChildViewById(rootView, id);
      if (disposalUnitName == null) {
        break missingId;
      }

      id = R.id.disposal_unit_value;
      FontTextView disposalUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (disposalUnitValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_auction_name;
      FontTextView firstAuctionName = ViewBindings.findChildViewById(rootView, id);
      if (firstAuctionName == null) {
        break missingId;
      }

      id = R.id.first_auction_value;
      FontTextView firstAuctionValue = ViewBindings.findChildViewById(rootView, id);
      if (firstAuctionValue == null) {
        break missingId;
      }

      id = R.id.floor_name;
      FontTextView floorName = ViewBindings.findChildViewById(rootView, id);
      if (floorName == null) {
        break missingId;
      }

      id = R.id.floor_value;
      FontTextView floorValue = ViewBindings.findChildViewById(rootView, id);
      if (floorValue == null) {
        break missingId;
      }

      id = R.id.house_desc_value;
      FontTextView houseDescValue = ViewBindings.findChildViewById(rootView, id);
      if (houseDescValue == null) {
        break missingId;
      }

      id = R.id.house_desc_view;
      FontTextView houseDescView = ViewBindings.findChildViewById(rootView, id);
      if (houseDescView == null) {
        break missingId;
      }

      id = R.id.house_name;
      FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.market_price_name;
      FontTextView marketPriceName = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceName == null) {
        break missingId;
      }

      id = R.id.market_price_value;
      FontTextView marketPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceValue == null) {
        break missingId;
      }

      id = R.id.mating_name;
      FontTextView matingName = ViewBindings.findChildViewById(rootView, id);
      if (matingName == null) {
        break missingId;
      }

      id = R.id.mating_value;
      FontTextView matingValue = ViewBindings.findChildViewById(rootView, id);
      if (matingValue == null) {
        break missingId;
      }

      id = R.id.price_increase_name;
      FontTextView priceIncreaseName = ViewBindings.findChildViewById(rootView, id);
      if (priceIncreaseName == null) {
        break missingId;
      }

      id = R.id.price_title;
      FontTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.property_type_name;
      FontTextView propertyTypeName = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeName == null) {
        break missingId;
      }

      id = R.id.property_type_value;
      FontTextView propertyTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeValue == null) {
        break missingId;
      }

      id = R.id.provide_doc_name;
      FontTextView provideDocName = ViewBindings.findChildViewById(rootView, id);
      if (provideDocName == null) {
        break missingId;
      }

      id = R.id.provide_doc_value;
      FontTextView provideDocValue = ViewBindings.findChildViewById(rootView, id);
      if (provideDocValue == null) {
        break missingId;
      }

      id = R.id.renting_status_name;
      FontTextView rentingStatusName = ViewBindings.findChildViewById(rootView, id);
      if (rentingStatusName == null) {
        break missingId;
      }

      id = R.id.renting_status_value;
      FontTextView rentingStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (rentingStatusValue == null) {
        break missingId;
      }

      id = R.id.room_type_name;
      FontTextView roomTypeName = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeName == null) {
        break missingId;
      }

      id = R.id.room_type_value;
      FontTextView roomTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeValue == null) {
        break missingId;
      }

      // These are the last three checks; reaching the constructor call means all 40 lookups
      // returned non-null.
      id = R.id.tv_house_total_price;
      FontTextView tvHouseTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_unit_price;
      FontTextView tvHouseUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseUnitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_title;
      FontTextView unitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error; the argument order must
      // match the constructor's parameter order.
      return new AuctionDetailBaseInfoBinding((RelativeLayout) rootView, areaName, areaValue,
          auctionDateName, auctionDateValue, bondName, bondValue, buildYearName, buildYearValue,
          centerLine, decoratingName, decoratingValue, directionName, directionValue,
          disposalUnitName, disposalUnitValue, divider, firstAuctionName, firstAuctionValue,
          floorName, floorValue, houseDescValue, houseDescView, houseName, marketPriceName,
          marketPriceValue, matingName, matingValue, priceIncreaseName, priceTitle,
          propertyTypeName, propertyTypeValue, provideDocName, provideDocValue, rentingStatusName,
          rentingStatusValue, roomTypeName, roomTypeValue, tvHouseTotalPrice, tvHouseUnitPrice,
          unitPriceTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, and the layout mismatch surfaces as a NullPointerException
    // to any caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
