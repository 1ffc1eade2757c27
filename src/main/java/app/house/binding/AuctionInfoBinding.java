/*
 * Holds typed references to the views of the auction_detail_auction_info_layout layout, so callers
 * can reach each child without their own findViewById calls. An inflate overload inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up all
 * thirty-four children by ID and passes them to the private constructor. bind can also be called
 * on a root inflated elsewhere, as long as that root is a LinearLayout holding every required ID.
 * The result is immutable: each public field is final and set once.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * non-null once construction succeeds, because bind will not build an instance while any lookup
 * returns null.
 */
public final class AuctionInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView accountBank;

  @NonNull
  public final FontTextView accountName;

  @NonNull
  public final FontTextView assessmentPriceName;

  @NonNull
  public final FontTextView auctionEvidence;

  @NonNull
  public final FontTextView auctionInfoTitle;

  @NonNull
  public final FontTextView auctionTimeName;

  @NonNull
  public final FontTextView bill;

  @NonNull
  public final FontTextView buildingAge;

  /**
   * The three center views are held as plain View, so only View methods such as visibility or
   * layout parameter changes are available without a cast.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final RelativeLayout detailInfoLayout;

  @NonNull
  public final FontTextView disposalUnit;

  @NonNull
  public final FontTextView electricNote;

  @NonNull
  public final FontTextView gasNote;

  /**
   * Bound to R.id.get_type, which does not match the field name, so search the layout for get_type
   * when renaming either side.
   */
  @NonNull
  public final FontTextView getTypeLabel;

  @NonNull
  public final FontTextView hasMortgage;

  @NonNull
  public final FontTextView heatingNote;

  @NonNull
  public final FontTextView houseKey;

  @NonNull
  public final FontTextView houseNumber;

  @NonNull
  public final FontTextView iconArrow;

  /**
   * Bound to R.id.is_empty; the field name drops the is_ prefix and adds Flag.
   */
  @NonNull
  public final FontTextView emptyFlag;

  /**
   * Bound to R.id.is_live_self; as with emptyFlag, the field name differs from the ID.
   */
  @NonNull
  public final FontTextView liveSelfFlag;

  @NonNull
  public final FontTextView landInfo;

  @NonNull
  public final FontTextView marketPriceName;

  @NonNull
  public final FontTextView marketPriceValue;

  @NonNull
  public final FontTextView ownerName;

  @NonNull
  public final FontTextView preemption;

  @NonNull
  public final FontTextView promiseMoneyName;

  /**
   * Container bound to R.id.provide_file. Apart from the root, it is the only field typed as
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout provideFile;

  @NonNull
  public final FontTextView rentingStatus;

  @NonNull
  public final FontTextView startPriceName;

  @NonNull
  public final FontTextView usedInfo;

  @NonNull
  public final FontTextView waterNote;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Most parameters share the FontTextView type, so a swapped argument would still compile; the
   * order must match the call in bind exactly.
   */
  private AuctionInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView accountBank,
      @NonNull FontTextView accountName, @NonNull FontTextView assessmentPriceName,
      @NonNull FontTextView auctionEvidence, @NonNull FontTextView auctionInfoTitle,
      @NonNull FontTextView auctionTimeName, @NonNull FontTextView bill,
      @NonNull FontTextView buildingAge, @NonNull View centerDivider, @NonNull View centerLine,
      @NonNull View centerPoint, @NonNull RelativeLayout detailInfoLayout,
      @NonNull FontTextView disposalUnit, @NonNull FontTextView electricNote,
      @NonNull FontTextView gasNote, @NonNull FontTextView getTypeLabel,
      @NonNull FontTextView hasMortgage, @NonNull FontTextView heatingNote,
      @NonNull FontTextView houseKey, @NonNull FontTextView houseNumber,
      @NonNull FontTextView iconArrow, @NonNull FontTextView emptyFlag,
      @NonNull FontTextView liveSelfFlag, @NonNull FontTextView landInfo,
      @NonNull FontTextView marketPriceName, @NonNull FontTextView marketPriceValue,
      @NonNull FontTextView ownerName, @NonNull FontTextView preemption,
      @NonNull FontTextView promiseMoneyName, @NonNull LinearLayout provideFile,
      @NonNull FontTextView rentingStatus, @NonNull FontTextView startPriceName,
      @NonNull FontTextView usedInfo, @NonNull FontTextView waterNote) {
    this.rootView = rootView;
    this.accountBank = accountBank;
    this.accountName = accountName;
    this.assessmentPriceName = assessmentPriceName;
    this.auctionEvidence = auctionEvidence;
    this.auctionInfoTitle = auctionInfoTitle;
    this.auctionTimeName = auctionTimeName;
    this.bill = bill;
    this.buildingAge = buildingAge;
    this.centerDivider = centerDivider;
    this.centerLine = centerLine;
    this.centerPoint = centerPoint;
    this.detailInfoLayout = detailInfoLayout;
    this.disposalUnit = disposalUnit;
    this.electricNote = electricNote;
    this.gasNote = gasNote;
    this.getTypeLabel = getTypeLabel;
    this.hasMortgage = hasMortgage;
    this.heatingNote = heatingNote;
    this.houseKey = houseKey;
    this.houseNumber = houseNumber;
    this.iconArrow = iconArrow;
    this.emptyFlag = emptyFlag;
    this.liveSelfFlag = liveSelfFlag;
    this.landInfo = landInfo;
    this.marketPriceName = marketPriceName;
    this.marketPriceValue = marketPriceValue;
    this.ownerName = ownerName;
    this.preemption = preemption;
    this.promiseMoneyName = promiseMoneyName;
    this.provideFile = provideFile;
    this.rentingStatus = rentingStatus;
    this.startPriceName = startPriceName;
    this.usedInfo = usedInfo;
    this.waterNote = waterNote;
  }

  /**
   * Returns the same view that bind received, narrowed from the View type that ViewBinding
   * declares to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not turned into
   * LayoutParams; use the three-argument overload when the view will live inside a container.
   */
  @NonNull
  public static AuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build matching LayoutParams. Attaching is
    // done separately below, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.auction_detail_auction_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required ID is missing, the exception is thrown even
    // though the view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child in field order and returns the binding only if all are found; otherwise it
   * throws on the first absent ID. The cast of rootView to LinearLayout runs only after all
   * lookups succeed, and fails with a ClassCastException if the root is another type.
   */
  @NonNull
  public static AuctionInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for. It is assigned before each lookup, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path below,
    // while success returns from inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.account_bank;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. If a view of another class carries the ID, the typed assignment throws
      // ClassCastException instead of returning null.
      FontTextView accountBank = ViewBindings.findChildViewById(rootView, id);
      if (accountBank == null) {
        break missingId;
      }

      id = R.id.account_name;
      FontTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.assessment_price_name;
      FontTextView assessmentPriceName = ViewBindings.findChildViewById(rootView, id);
      if (assessmentPriceName == null) {
        break missingId;
      }

      id = R.id.auction_evidence;
      FontTextView auctionEvidence = ViewBindings.findChildViewById(rootView, id);
      if (auctionEvidence == null) {
        break missingId;
      }

      id = R.id.auction_info_title;
      FontTextView auctionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoTitle == null) {
        break missingId;
      }

      id = R.id.auction_time_name;
      FontTextView auctionTimeName = ViewBindings.findChildViewById(rootView, id);
      if (auctionTimeName == null) {
        break missingId;
      }

      id = R.id.bill;
      FontTextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.building_age;
      FontTextView buildingAge = ViewBindings.findChildViewById(rootView, id);
      if (buildingAge == null) {
        break missingId;
      }

      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.detail_info_layout;
      RelativeLayout detailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = R.id.disposal_unit;
      FontTextView disposalUnit = ViewBindings.findChildViewById(rootView, id);
      if (disposalUnit == null) {
        break missingId;
      }

      id = R.id.electric_note;
      FontTextView electricNote = ViewBindings.findChildViewById(rootView, id);
      if (electricNote == null) {
        break missingId;
      }

      id = R.id.gas_note;
      FontTextView gasNote = ViewBindings.findChildViewById(rootView, id);
      if (gasNote == null) {
        break missingId;
      }

      id = R.id.get_type;
      FontTextView getTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (getTypeLabel == null) {
        break missingId;
      }

      id = R.id.has_mortgage;
      FontTextView hasMortgage = ViewBindings.findChildViewById(rootView, id);
      if (hasMortgage == null) {
        break missingId;
      }

      id = R.id.heating_note;
      FontTextView heatingNote = ViewBindings.findChildViewById(rootView, id);
      if (heatingNote == null) {
        break missingId;
      }

      id = R.id.house_key;
      FontTextView houseKey = ViewBindings.findChildViewById(rootView, id);
      if (houseKey == null) {
        break missingId;
      }

      id = R.id.house_number;
      FontTextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      FontTextView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.is_empty;
      FontTextView emptyFlag = ViewBindings.findChildViewById(rootView, id);
      if (emptyFlag == null) {
        break missingId;
      }

      id = R.id.is_live_self;
      FontTextView liveSelfFlag = ViewBindings.findChildViewById(rootView, id);
      if (liveSelfFlag == null) {
        break missingId;
      }

      id = R.id.land_info;
      FontTextView landInfo = ViewBindings.findChildViewById(rootView, id);
      if (landInfo == null) {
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

      id = R.id.owner_name;
      FontTextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.preemption;
      FontTextView preemption = ViewBindings.findChildViewById(rootView, id);
      if (preemption == null) {
        break missingId;
      }

      id = R.id.promise_money_name;
      FontTextView promiseMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (promiseMoneyName == null) {
        break missingId;
      }

      id = R.id.provide_file;
      LinearLayout provideFile = ViewBindings.findChildViewById(rootView, id);
      if (provideFile == null) {
        break missingId;
      }

      id = R.id.renting_status;
      FontTextView rentingStatus = ViewBindings.findChildViewById(rootView, id);
      if (rentingStatus == null) {
        break missingId;
      }

      id = R.id.start_price_name;
      FontTextView startPriceName = ViewBindings.findChildViewById(rootView, id);
      if (startPriceName == null) {
        break missingId;
      }

      id = R.id.used_info;
      FontTextView usedInfo = ViewBindings.findChildViewById(rootView, id);
      if (usedInfo == null) {
        break missingId;
      }

      id = R.id.water_note;
      FontTextView waterNote = ViewBindings.findChildViewById(rootView, id);
      if (waterNote == null) {
        break missingId;
      }

      // Reached only when every lookup above is non-null. The arguments are listed in constructor
      // order.
      return new AuctionInfoBinding((LinearLayout) rootView, accountBank, accountName,
          assessmentPriceName, auctionEvidence, auctionInfoTitle, auctionTimeName, bill,
          buildingAge, centerDivider, centerLine, centerPoint, detailInfoLayout, disposalUnit,
          electricNote, gasNote, getTypeLabel, hasMortgage, heatingNote, houseKey, houseNumber,
          iconArrow, emptyFlag, liveSelfFlag, landInfo, marketPriceName, marketPriceValue, ownerName,
          preemption, promiseMoneyName, provideFile, rentingStatus, startPriceName, usedInfo,
          waterNote);
    }
    // id still holds the value set before the failed lookup. For example, if every earlier view
    // was found but bill was not, it holds R.id.bill, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, rather than
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
