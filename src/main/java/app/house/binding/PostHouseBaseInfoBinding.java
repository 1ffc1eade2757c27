/*
 * Binds a form screen whose root is a ScrollViewEx holding twenty required child views. These are
 * text and edit fields, RelativeLayout rows, icon views, a bottom button view, and a progress bar
 * with a number label. inflate builds the tree and passes it to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all twenty are found. The first missing id
 * is reported in a NullPointerException, and a child or root of an unexpected type fails with
 * ClassCastException.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostHouseBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollViewEx rootView;

  /**
   * A FontTextView, not a Button, so it is used through text-view methods such as setText and
   * setOnClickListener.
   */
  @NonNull
  public final FontTextView bottomBtn;

  @NonNull
  public final FontTextView communityName;

  @NonNull
  public final RelativeLayout communityNameLayout;

  @NonNull
  public final FontTextView communityPrice;

  /**
   * The only plain EditText here; the other edit fields are FontEditText.
   */
  @NonNull
  public final EditText houseTitle;

  @NonNull
  public final RelativeLayout houseTitleLayout;

  @NonNull
  public final FontTextView houseTitleView;

  @NonNull
  public final FontEditText housingArea;

  @NonNull
  public final RelativeLayout housingAreaLayout;

  @NonNull
  public final FontEditText housingPrice;

  @NonNull
  public final FontTextView housingUnit;

  @NonNull
  public final RelativeLayout housingUnitLayout;

  @NonNull
  public final IconTextView iconCommunityName;

  @NonNull
  public final FontTextView iconHousingArea;

  @NonNull
  public final FontTextView iconHousingPrice;

  @NonNull
  public final IconTextView iconHousingUnit;

  @NonNull
  public final FontEditText ownerName;

  /**
   * A FontTextView, unlike ownerName, so the layout does not make this field an editable input.
   */
  @NonNull
  public final FontTextView ownerPhone;

  /**
   * Typed as BootstrapProgressBar, so progress is set through that class's own methods.
   * progressNum is a separate text view for the number and is not updated by this binding.
   */
  @NonNull
  public final BootstrapProgressBar progressBar;

  @NonNull
  public final FontTextView progressNum;

  /**
   * Arguments follow the order of lookups in bind. Many share the FontTextView type, so swapping
   * two would still compile and would silently cross the fields.
   */
  private PostHouseBaseInfoBinding(@NonNull ScrollViewEx rootView, @NonNull FontTextView bottomBtn,
      @NonNull FontTextView communityName, @NonNull RelativeLayout communityNameLayout,
      @NonNull FontTextView communityPrice, @NonNull EditText houseTitle,
      @NonNull RelativeLayout houseTitleLayout, @NonNull FontTextView houseTitleView,
      @NonNull FontEditText housingArea, @NonNull RelativeLayout housingAreaLayout,
      @NonNull FontEditText housingPrice, @NonNull FontTextView housingUnit,
      @NonNull RelativeLayout housingUnitLayout, @NonNull IconTextView iconCommunityName,
      @NonNull FontTextView iconHousingArea, @NonNull FontTextView iconHousingPrice,
      @NonNull IconTextView iconHousingUnit, @NonNull FontEditText ownerName,
      @NonNull FontTextView ownerPhone, @NonNull BootstrapProgressBar progressBar,
      @NonNull FontTextView progressNum) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.communityPrice = communityPrice;
    this.houseTitle = houseTitle;
    this.houseTitleLayout = houseTitleLayout;
    this.houseTitleView = houseTitleView;
    this.housingArea = housingArea;
    this.housingAreaLayout = housingAreaLayout;
    this.housingPrice = housingPrice;
    this.housingUnit = housingUnit;
    this.housingUnitLayout = housingUnitLayout;
    this.iconCommunityName = iconCommunityName;
    this.iconHousingArea = iconHousingArea;
    this.iconHousingPrice = iconHousingPrice;
    this.iconHousingUnit = iconHousingUnit;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.progressBar = progressBar;
    this.progressNum = progressNum;
  }

  @Override
  @NonNull
  public ScrollViewEx getRoot() {
    // Returns the ScrollViewEx root, so its own methods can be called without a cast.
    return rootView;
  }

  @NonNull
  public static PostHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostHouseBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is fragment_post_house_base_info, whose name differs from this
    // class's. Attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_house_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHouseBaseInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The twenty lookups run in alphabetical order of id, and only the first missing one is
      // reported. For example, with housing_unit and owner_name both absent, the message names
      // housing_unit.
      id = R.id.bottom_btn;
      FontTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.community_name;
      FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_name_layout;
      RelativeLayout communityNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNameLayout == null) {
        break missingId;
      }

      id = R.id.community_price;
      FontTextView communityPrice = ViewBindings.findChildViewById(rootView, id);
      if (communityPrice == null) {
        break missingId;
      }

      // The result is assigned to an EditText. If the layout element is changed to a type that is
      // not an EditText, this assignment throws ClassCastException.
      id = R.id.house_title;
      EditText houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.house_title_layout;
      RelativeLayout houseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseTitleLayout == null) {
        break missingId;
      }

      id = R.id.house_title_view;
      FontTextView houseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (houseTitleView == null) {
        break missingId;
      }

      id = R.id.housing_area;
      FontEditText housingArea = ViewBindings.findChildViewById(rootView, id);
      if (housingArea == null) {
        break missingId;
      }

      id = R.id.housing_area_layout;
      RelativeLayout housingAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (housingAreaLayout == null) {
        break missingId;
      }

      id = R.id.housing_price;
      FontEditText housingPrice = ViewBindings.findChildViewById(rootView, id);
      if (housingPrice == null) {
        break missingId;
      }

      id = R.id.housing_unit;
      FontTextView housingUnit = ViewBindings.findChildViewById(rootView, id);
      if (housingUnit == null) {
        break missingId;
      }

      id = R.id.housing_unit_layout;
      RelativeLayout housingUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (housingUnitLayout == null) {
        break missingId;
      }

      id = R.id.icon_community_name;
      IconTextView iconCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunityName == null) {
        break missingId;
      }

      id = R.id.icon_housing_area;
      // The area and price icons are bound as FontTextView, while the community name and unit
      // icons use IconTextView. The layout types must match these declarations.
      FontTextView iconHousingArea = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingArea == null) {
        break missingId;
      }

      id = R.id.icon_housing_price;
      FontTextView iconHousingPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingPrice == null) {
        break missingId;
      }

      id = R.id.icon_housing_unit;
      IconTextView iconHousingUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconHousingUnit == null) {
        break missingId;
      }

      id = R.id.owner_name;
      FontEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.owner_phone;
      FontTextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // BootstrapProgressBar comes from the project's base UI package, and the layout element must
      // be that type or a subclass.
      BootstrapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      FontTextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      // The root is cast to ScrollViewEx only after all twenty children are found. A layout with a
      // different root type fails here.
      return new PostHouseBaseInfoBinding((ScrollViewEx) rootView, bottomBtn, communityName,
          communityNameLayout, communityPrice, houseTitle, houseTitleLayout, houseTitleView,
          housingArea, housingAreaLayout, housingPrice, housingUnit, housingUnitLayout,
          iconCommunityName, iconHousingArea, iconHousingPrice, iconHousingUnit, ownerName,
          ownerPhone, progressBar, progressNum);
    }
    // Reached only by a break, with id still naming the failed lookup. The message therefore
    // reports the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
