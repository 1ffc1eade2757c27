/*
 * Binds the item_house_layout layout, exposing a RelativeLayout root and twenty-four child views:
 * layouts, images, many FontTextViews and a plain mask View. Several field names differ from their
 * ids, for example iv_house becomes houseImage, tv_unitprice becomes unitPriceText and view_mask
 * becomes maskView, so an id renamed in the layout must be renamed in bind too. inflate creates
 * the root and passes it to bind. bind checks each child in order and builds the binding only when
 * all are present, otherwise it throws a NullPointerException naming the first missing id. Every
 * public field is therefore non-null on any instance that exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemHouseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, so callers can treat the item root with
   * its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout costSaveLayout;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final FontTextView hadDelete;

  @NonNull
  public final FontTextView hadSale;

  @NonNull
  public final FontTextView isNew;

  /**
   * Filled from the iv_house id.
   */
  @NonNull
  public final ImageView houseImage;

  /**
   * Filled from the iv_low_shelf id.
   */
  @NonNull
  public final ImageView lowShelfImage;

  /**
   * Filled from the ll_house id, a LinearLayout separate from describeLayout and costSaveLayout.
   */
  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final FontTextView topLabel;

  @NonNull
  public final FontTextView totalCostSave;

  @NonNull
  public final FontTextView addressText;

  @NonNull
  public final FontTextView entrustText;

  @NonNull
  public final FontTextView exquisiteText;

  @NonNull
  public final FontTextView freeTaxText;

  @NonNull
  public final FontTextView hasKeyText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final FontTextView priceText;

  @NonNull
  public final FontTextView prospectText;

  @NonNull
  public final FontTextView sizeText;

  @NonNull
  public final FontTextView subwayStationText;

  @NonNull
  public final FontTextView typeText;

  /**
   * Filled from tv_unitprice, whose spelling differs from the field name; a search for
   * "unit_price" in the layout will not find it.
   */
  @NonNull
  public final FontTextView unitPriceText;

  @NonNull
  public final FontTextView updateContent;

  /**
   * Filled from view_mask and typed as a plain View, so any widget type with that id passes the
   * lookup.
   */
  @NonNull
  public final View maskView;

  /**
   * Private, so bind is the only creator; the twenty-four view parameters follow the lookup order
   * in bind, and since most share the FontTextView type, a reordered argument would compile but
   * bind views to the wrong fields.
   */
  private ItemHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout costSaveLayout, @NonNull LinearLayout describeLayout,
      @NonNull FontTextView hadDelete, @NonNull FontTextView hadSale, @NonNull FontTextView isNew,
      @NonNull ImageView houseImage, @NonNull ImageView lowShelfImage,
      @NonNull LinearLayout houseLayout, @NonNull FontTextView topLabel,
      @NonNull FontTextView totalCostSave, @NonNull FontTextView addressText,
      @NonNull FontTextView entrustText, @NonNull FontTextView exquisiteText,
      @NonNull FontTextView freeTaxText, @NonNull FontTextView hasKeyText,
      @NonNull FontTextView nameText, @NonNull FontTextView priceText,
      @NonNull FontTextView prospectText, @NonNull FontTextView sizeText,
      @NonNull FontTextView subwayStationText, @NonNull FontTextView typeText,
      @NonNull FontTextView unitPriceText, @NonNull FontTextView updateContent,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.costSaveLayout = costSaveLayout;
    this.describeLayout = describeLayout;
    this.hadDelete = hadDelete;
    this.hadSale = hadSale;
    this.isNew = isNew;
    this.houseImage = houseImage;
    this.lowShelfImage = lowShelfImage;
    this.houseLayout = houseLayout;
    this.topLabel = topLabel;
    this.totalCostSave = totalCostSave;
    this.addressText = addressText;
    this.entrustText = entrustText;
    this.exquisiteText = exquisiteText;
    this.freeTaxText = freeTaxText;
    this.hasKeyText = hasKeyText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.prospectText = prospectText;
    this.sizeText = sizeText;
    this.subwayStationText = subwayStationText;
    this.typeText = typeText;
    this.unitPriceText = unitPriceText;
    this.updateContent = updateContent;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without layout params from any container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params; the view is attached by hand below when
    // asked.
    View root = inflater.inflate(R.layout.item_house_layout, parent, false);
    if (attachToParent) {
      // This runs before bind, so a layout missing a child is already attached to parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the field order; with several views missing, the earliest here, starting at
      // cost_save_layout, is the one reported.
      id = R.id.cost_save_layout;
      // findChildViewById returns a generic type cast at this assignment, so a view of another
      // class with this id fails with ClassCastException, not the missing-view error.
      LinearLayout costSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (costSaveLayout == null) {
        break missingId;
      }

      id = R.id.describe_layout;
      LinearLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.had_delete;
      FontTextView hadDelete = ViewBindings.findChildViewById(rootView, id);
      if (hadDelete == null) {
        break missingId;
      }

      id = R.id.had_sale;
      FontTextView hadSale = ViewBindings.findChildViewById(rootView, id);
      if (hadSale == null) {
        break missingId;
      }

      id = R.id.is_new;
      FontTextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      // From here the ids no longer match the field names (iv_house, iv_low_shelf, ll_house,
      // tv_*), so take the id from this line, not from the field.
      id = R.id.iv_house;
      ImageView houseImage = ViewBindings.findChildViewById(rootView, id);
      if (houseImage == null) {
        break missingId;
      }

      id = R.id.iv_low_shelf;
      ImageView lowShelfImage = ViewBindings.findChildViewById(rootView, id);
      if (lowShelfImage == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.top_label;
      FontTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.total_cost_save;
      FontTextView totalCostSave = ViewBindings.findChildViewById(rootView, id);
      if (totalCostSave == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      FontTextView entrustText = ViewBindings.findChildViewById(rootView, id);
      if (entrustText == null) {
        break missingId;
      }

      id = R.id.tv_exquisite;
      FontTextView exquisiteText = ViewBindings.findChildViewById(rootView, id);
      if (exquisiteText == null) {
        break missingId;
      }

      id = R.id.tv_free_tax;
      FontTextView freeTaxText = ViewBindings.findChildViewById(rootView, id);
      if (freeTaxText == null) {
        break missingId;
      }

      id = R.id.tv_has_key;
      FontTextView hasKeyText = ViewBindings.findChildViewById(rootView, id);
      if (hasKeyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_prospect;
      FontTextView prospectText = ViewBindings.findChildViewById(rootView, id);
      if (prospectText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      FontTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_subway_station;
      FontTextView subwayStationText = ViewBindings.findChildViewById(rootView, id);
      if (subwayStationText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_unitprice;
      FontTextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      id = R.id.update_content;
      FontTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // Last of the twenty-four checks; passing it means every field below will be non-null.
      id = R.id.view_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, matching the type getRoot returns.
      return new ItemHouseBinding((RelativeLayout) rootView, costSaveLayout, describeLayout,
          hadDelete, hadSale, isNew, houseImage, lowShelfImage, houseLayout, topLabel,
          totalCostSave, addressText, entrustText, exquisiteText, freeTaxText, hasKeyText, nameText,
          priceText, prospectText, sizeText, subwayStationText, typeText, unitPriceText,
          updateContent, maskView);
    }
    // id holds the value set before the failed lookup, so a layout lacking tv_price reports
    // "Missing required view with ID: <package>:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
