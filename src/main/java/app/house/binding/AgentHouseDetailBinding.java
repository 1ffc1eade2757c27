/*
 * Binds the agent house-detail item layout to typed references for its 28 child views, so callers
 * can fill in text, images and badges without looking up ids themselves. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up every child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Because the
 * constructor is private and is called only after all lookups succeed, every public field of a
 * returned binding refers to a real view.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Holds one inflated item's views. The fields are final and set once, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class AgentHouseDetailBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as the layout's
   * RelativeLayout root.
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

  @NonNull
  public final ImageView ivHouse;

  /**
   * The id looked up for this field is ivHouseVRIcon, so the field name differs from the resource
   * name in letter case.
   */
  @NonNull
  public final ImageView ivHouseVrIcon;

  @NonNull
  public final ImageView ivHouseVideoIcon;

  @NonNull
  public final LinearLayout llDownPrice;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final FontTextView topLabel;

  @NonNull
  public final FontTextView totalCostSave;

  @NonNull
  public final FontTextView tvAddress;

  /**
   * This is the only text field typed as a plain TextView; bind fetches it with that type, so the
   * layout element must be a TextView or subclass.
   */
  @NonNull
  public final TextView tvDownPrice;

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
  public final FontTextView tvQuality;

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

  @NonNull
  public final FontTextView videoLook;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field is ever left
   * null.
   */
  private AgentHouseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout costSaveLayout, @NonNull LinearLayout describeLayout,
      @NonNull FontTextView hadDelete, @NonNull FontTextView hadSale, @NonNull FontTextView isNew,
      @NonNull ImageView ivHouse, @NonNull ImageView ivHouseVrIcon,
      @NonNull ImageView ivHouseVideoIcon, @NonNull LinearLayout llDownPrice,
      @NonNull LinearLayout llHouse, @NonNull FontTextView topLabel,
      @NonNull FontTextView totalCostSave, @NonNull FontTextView tvAddress,
      @NonNull TextView tvDownPrice, @NonNull FontTextView tvEntrust,
      @NonNull FontTextView tvExquisite, @NonNull FontTextView tvFreeTax,
      @NonNull FontTextView tvHasKey, @NonNull FontTextView tvName, @NonNull FontTextView tvPrice,
      @NonNull FontTextView tvProspect, @NonNull FontTextView tvQuality,
      @NonNull FontTextView tvSize, @NonNull FontTextView tvSubwayStation,
      @NonNull FontTextView tvType, @NonNull FontTextView tvUnitprice,
      @NonNull FontTextView updateContent, @NonNull FontTextView videoLook) {
    this.rootView = rootView;
    this.costSaveLayout = costSaveLayout;
    this.describeLayout = describeLayout;
    this.hadDelete = hadDelete;
    this.hadSale = hadSale;
    this.isNew = isNew;
    this.ivHouse = ivHouse;
    this.ivHouseVrIcon = ivHouseVrIcon;
    this.ivHouseVideoIcon = ivHouseVideoIcon;
    this.llDownPrice = llDownPrice;
    this.llHouse = llHouse;
    this.topLabel = topLabel;
    this.totalCostSave = totalCostSave;
    this.tvAddress = tvAddress;
    this.tvDownPrice = tvDownPrice;
    this.tvEntrust = tvEntrust;
    this.tvExquisite = tvExquisite;
    this.tvFreeTax = tvFreeTax;
    this.tvHasKey = tvHasKey;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProspect = tvProspect;
    this.tvQuality = tvQuality;
    this.tvSize = tvSize;
    this.tvSubwayStation = tvSubwayStation;
    this.tvType = tvType;
    this.tvUnitprice = tvUnitprice;
    this.updateContent = updateContent;
    this.videoLook = videoLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout size attributes are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static AgentHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list items, pass the list as parent with attachToParent false so the root gets the list's
   * layout parameters and the list stays in charge of adding it.
   */
  @NonNull
  public static AgentHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_agent_detail, parent, false);
    // A true flag with a null parent throws at addView, because the null is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any addView, so a missing child is reported only after the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout, not only on trees made by
   * inflate.
   */
  @NonNull
  public static AgentHouseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call. The id variable
    // carries the failing id out of the block.
    missingId: {
      // Lookups run in field order. If both had_sale and tv_name are missing, the message names
      // had_sale because it is checked first.
      id = R.id.cost_save_layout;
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
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.ivHouseVRIcon;
      ImageView ivHouseVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVrIcon == null) {
        break missingId;
      }

      id = R.id.ivHouseVideoIcon;
      ImageView ivHouseVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseVideoIcon == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, so each field's id must be checked against the layout
      // rather than inferred from the field name.
      id = R.id.llDownPrice;
      LinearLayout llDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDownPrice == null) {
        break missingId;
      }

      id = R.id.ll_house;
      LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
      if (llHouse == null) {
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

      // The expected type must match the declared one, here TextView, since findChildViewById
      // returns the found view cast to the variable's type.
      id = R.id.tvDownPrice;
      TextView tvDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPrice == null) {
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

      id = R.id.tv_quality;
      FontTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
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
      FontTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // Last lookup. Only when this one succeeds does control reach the constructor below.
      id = R.id.video_look;
      FontTextView videoLook = ViewBindings.findChildViewById(rootView, id);
      if (videoLook == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A layout whose root changes type
      // fails here with ClassCastException rather than with the missing-view message.
      return new AgentHouseDetailBinding((RelativeLayout) rootView, costSaveLayout, describeLayout,
          hadDelete, hadSale, isNew, ivHouse, ivHouseVrIcon, ivHouseVideoIcon, llDownPrice,
          llHouse, topLabel, totalCostSave, tvAddress, tvDownPrice, tvEntrust, tvExquisite,
          tvFreeTax, tvHasKey, tvName, tvPrice, tvProspect, tvQuality, tvSize, tvSubwayStation,
          tvType, tvUnitprice, updateContent, videoLook);
    }
    // getResourceName gives the full package:id/name form, for example a missing had_sale reports
    // as <package>:id/had_sale.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException even though no null was dereferenced, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
