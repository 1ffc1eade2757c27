/*
 * Inflates the item_fav_house_layout layout and keeps typed references to its RelativeLayout root
 * and twenty-two required children. The children are nineteen FontTextViews, two LinearLayouts and
 * one ImageView. Both inflate overloads hand the tree to bind. bind looks up every child in a
 * fixed order, stops at the first absent one, and otherwise passes all of them to the private
 * constructor. The resulting holder is immutable, and callers work with the views through its
 * public fields.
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

public final class ItemFavHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nineteen of these fields share the FontTextView type, so the compiler cannot catch two of them
   * being swapped between bind and the constructor.
   */
  @NonNull
  public final FontTextView btnSimilarHouse;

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

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final FontTextView topLabel;

  @NonNull
  public final FontTextView totalCostSave;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvEntrust;

  @NonNull
  public final FontTextView tvExquisite;

  @NonNull
  public final FontTextView tvFreeTax;

  @NonNull
  public final FontTextView tvHasKey;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvPrice;

  @NonNull
  public final FontTextView tvProspect;

  @NonNull
  public final FontTextView tvSize;

  @NonNull
  public final FontTextView tvSubwayStation;

  @NonNull
  public final FontTextView tvType;

  @NonNull
  public final FontTextView tvUnitprice;

  @NonNull
  public final FontTextView updateContent;

  /**
   * The parameters follow the same order as the lookups in bind. Keep the argument list at the
   * return in step with it, because a swap between same-typed arguments still compiles and
   * silently binds the wrong view.
   */
  private ItemFavHouseLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FontTextView btnSimilarHouse, @NonNull LinearLayout costSaveLayout,
      @NonNull LinearLayout describeLayout, @NonNull FontTextView hadDelete,
      @NonNull FontTextView hadSale, @NonNull FontTextView isNew, @NonNull ImageView ivHouse,
      @NonNull FontTextView topLabel, @NonNull FontTextView totalCostSave,
      @NonNull FontTextView tvAddress, @NonNull FontTextView tvEntrust,
      @NonNull FontTextView tvExquisite, @NonNull FontTextView tvFreeTax,
      @NonNull FontTextView tvHasKey, @NonNull FontTextView tvName, @NonNull FontTextView tvPrice,
      @NonNull FontTextView tvProspect, @NonNull FontTextView tvSize,
      @NonNull FontTextView tvSubwayStation, @NonNull FontTextView tvType,
      @NonNull FontTextView tvUnitprice, @NonNull FontTextView updateContent) {
    this.root = root;
    this.btnSimilarHouse = btnSimilarHouse;
    this.costSaveLayout = costSaveLayout;
    this.describeLayout = describeLayout;
    this.hadDelete = hadDelete;
    this.hadSale = hadSale;
    this.isNew = isNew;
    this.ivHouse = ivHouse;
    this.topLabel = topLabel;
    this.totalCostSave = totalCostSave;
    this.tvAddress = tvAddress;
    this.tvEntrust = tvEntrust;
    this.tvExquisite = tvExquisite;
    this.tvFreeTax = tvFreeTax;
    this.tvHasKey = tvHasKey;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProspect = tvProspect;
    this.tvSize = tvSize;
    this.tvSubwayStation = tvSubwayStation;
    this.tvType = tvType;
    this.tvUnitprice = tvUnitprice;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use RelativeLayout members on
    // the root directly.
    return root;
  }

  @NonNull
  public static ItemFavHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Attaching is done by addView
    // below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fav_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavHouseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // All twenty-two lookups run in source order and the first miss ends the block. For example,
    // if tv_price and tv_size are both absent, the block is left at tv_price, the sixteenth check,
    // so tv_size is never looked up.
    missingId: {
      id = R.id.btn_similar_house;
      // findChildViewById is generic in the target type, so the view found is cast to the declared
      // variable type. A different view class under this id throws ClassCastException rather than
      // producing null.
      FontTextView btnSimilarHouse = ViewBindings.findChildViewById(rootView, id);
      if (btnSimilarHouse == null) {
        break missingId;
      }

      id = R.id.cost_save_layout;
      // Only this lookup and describe_layout expect a LinearLayout. Changing either container's
      // class in the layout requires changing the field type too.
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

      id = R.id.iv_house;
      // iv_house is the only ImageView lookup, and the only one not typed as a text or layout
      // view.
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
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
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      FontTextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_exquisite;
      FontTextView tvExquisite = ViewBindings.findChildViewById(rootView, id);
      if (tvExquisite == null) {
        break missingId;
      }

      id = R.id.tv_free_tax;
      FontTextView tvFreeTax = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTax == null) {
        break missingId;
      }

      id = R.id.tv_has_key;
      FontTextView tvHasKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHasKey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prospect;
      FontTextView tvProspect = ViewBindings.findChildViewById(rootView, id);
      if (tvProspect == null) {
        break missingId;
      }

      id = R.id.tv_size;
      FontTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_subway_station;
      FontTextView tvSubwayStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayStation == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unitprice;
      FontTextView tvUnitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitprice == null) {
        break missingId;
      }

      id = R.id.update_content;
      // This is the last check. Passing it means every one of the twenty-two children was found.
      FontTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root
      // element is another class.
      return new ItemFavHouseLayoutBinding((RelativeLayout) rootView, btnSimilarHouse,
          costSaveLayout, describeLayout, hadDelete, hadSale, isNew, ivHouse, topLabel,
          totalCostSave, tvAddress, tvEntrust, tvExquisite, tvFreeTax, tvHasKey, tvName, tvPrice,
          tvProspect, tvSize, tvSubwayStation, tvType, tvUnitprice, updateContent);
    }
    // id still holds the resource of the failed step. getResourceName turns it into a
    // package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
