/*
 * Binds the activity_post_renting_house_first layout and exposes twenty-eight of its views as
 * typed final fields: four FontEditText inputs, text and icon views, ImageView controls, container
 * layouts and a NavigationView. Instances are created through inflate or directly through bind.
 * bind looks up every child in alphabetical order of ID name and builds the binding only when all
 * of them exist, so the fields are never null. The layout root must be a LinearLayout, since bind
 * casts it.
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

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class PostRentingHouseFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView communityName;

  /**
   * Several views come in pairs named with a Layout suffix (communityNameLayout,
   * housingAreaLayout, housingUnitLayout) or a Btn suffix (faceTalkBtn, partRentBtn,
   * showAgentInfoBtn, showOwnerInfoBtn, wholeRentBtn). Both halves of each pair are exposed, and
   * any link between them is left to the caller.
   */
  @NonNull
  public final RelativeLayout communityNameLayout;

  @NonNull
  public final LinearLayout faceTalk;

  @NonNull
  public final ImageView faceTalkBtn;

  /**
   * This is one of four FontEditText fields, together with housingPrice, mortgageNum and payNum;
   * these are the only FontEditText views in the binding, and the rest are display or container
   * views.
   */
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

  /**
   * The icon fields do not share one type. iconCommunityName and iconHousingUnit are IconTextView,
   * while iconHousingArea and iconHousingPrice are FontTextView, so code that handles them
   * together must respect the declared types.
   */
  @NonNull
  public final IconTextView iconCommunityName;

  @NonNull
  public final FontTextView iconHousingArea;

  @NonNull
  public final FontTextView iconHousingPrice;

  @NonNull
  public final IconTextView iconHousingUnit;

  @NonNull
  public final FontEditText mortgageNum;

  /**
   * R.id.navigation is also looked up by LivingHouseIndexBinding. The search in bind is confined
   * to this root's descendants, so here it resolves to this layout's own view.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final LinearLayout partRent;

  @NonNull
  public final ImageView partRentBtn;

  @NonNull
  public final FontEditText payNum;

  @NonNull
  public final ImageView payXBtn;

  @NonNull
  public final LinearLayout showAgentInfo;

  @NonNull
  public final ImageView showAgentInfoBtn;

  @NonNull
  public final LinearLayout showOwnerInfo;

  @NonNull
  public final ImageView showOwnerInfoBtn;

  @NonNull
  public final FontTextView showTypeExplain;

  @NonNull
  public final ImageView showTypeIcon;

  @NonNull
  public final FontTextView submitBtn;

  @NonNull
  public final LinearLayout wholeRent;

  @NonNull
  public final ImageView wholeRentBtn;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind.
   * Adding a view means keeping the constructor, the field list and the return call in bind in
   * step.
   */
  private PostRentingHouseFirstBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView communityName, @NonNull RelativeLayout communityNameLayout,
      @NonNull LinearLayout faceTalk, @NonNull ImageView faceTalkBtn,
      @NonNull FontEditText housingArea, @NonNull RelativeLayout housingAreaLayout,
      @NonNull FontEditText housingPrice, @NonNull FontTextView housingUnit,
      @NonNull RelativeLayout housingUnitLayout, @NonNull IconTextView iconCommunityName,
      @NonNull FontTextView iconHousingArea, @NonNull FontTextView iconHousingPrice,
      @NonNull IconTextView iconHousingUnit, @NonNull FontEditText mortgageNum,
      @NonNull NavigationView navigation, @NonNull LinearLayout partRent,
      @NonNull ImageView partRentBtn, @NonNull FontEditText payNum, @NonNull ImageView payXBtn,
      @NonNull LinearLayout showAgentInfo, @NonNull ImageView showAgentInfoBtn,
      @NonNull LinearLayout showOwnerInfo, @NonNull ImageView showOwnerInfoBtn,
      @NonNull FontTextView showTypeExplain, @NonNull ImageView showTypeIcon,
      @NonNull FontTextView submitBtn, @NonNull LinearLayout wholeRent,
      @NonNull ImageView wholeRentBtn) {
    // These are assignments only. No view is touched or configured here, so listeners and initial
    // state come from the caller or the layout.
    this.rootView = rootView;
    this.communityName = communityName;
    this.communityNameLayout = communityNameLayout;
    this.faceTalk = faceTalk;
    this.faceTalkBtn = faceTalkBtn;
    this.housingArea = housingArea;
    this.housingAreaLayout = housingAreaLayout;
    this.housingPrice = housingPrice;
    this.housingUnit = housingUnit;
    this.housingUnitLayout = housingUnitLayout;
    this.iconCommunityName = iconCommunityName;
    this.iconHousingArea = iconHousingArea;
    this.iconHousingPrice = iconHousingPrice;
    this.iconHousingUnit = iconHousingUnit;
    this.mortgageNum = mortgageNum;
    this.navigation = navigation;
    this.partRent = partRent;
    this.partRentBtn = partRentBtn;
    this.payNum = payNum;
    this.payXBtn = payXBtn;
    this.showAgentInfo = showAgentInfo;
    this.showAgentInfoBtn = showAgentInfoBtn;
    this.showOwnerInfo = showOwnerInfo;
    this.showOwnerInfoBtn = showOwnerInfoBtn;
    this.showTypeExplain = showTypeExplain;
    this.showTypeIcon = showTypeIcon;
    this.submitBtn = submitBtn;
    this.wholeRent = wholeRent;
    this.wholeRentBtn = wholeRentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRentingHouseFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout parameters are made for the root and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRentingHouseFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces attach off in the inflater and then adds the view by hand, so attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_renting_house_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRentingHouseFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so a break leaves id naming the first absent
    // view. If housing_price is missing, the search stops after six matches, and the views after
    // it, such as mortgage_num, are never looked up.
    missingId: {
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

      id = R.id.face_talk;
      LinearLayout faceTalk = ViewBindings.findChildViewById(rootView, id);
      if (faceTalk == null) {
        break missingId;
      }

      id = R.id.face_talk_btn;
      ImageView faceTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceTalkBtn == null) {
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

      // icon_community_name is requested as IconTextView, and the found view is cast to that type
      // on assignment. A layout that used another class under this ID would fail with
      // ClassCastException rather than the missing-view error.
      id = R.id.icon_community_name;
      IconTextView iconCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunityName == null) {
        break missingId;
      }

      id = R.id.icon_housing_area;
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

      id = R.id.mortgage_num;
      FontEditText mortgageNum = ViewBindings.findChildViewById(rootView, id);
      if (mortgageNum == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.part_rent;
      LinearLayout partRent = ViewBindings.findChildViewById(rootView, id);
      if (partRent == null) {
        break missingId;
      }

      id = R.id.part_rent_btn;
      ImageView partRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (partRentBtn == null) {
        break missingId;
      }

      id = R.id.pay_num;
      FontEditText payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.pay_x_btn;
      ImageView payXBtn = ViewBindings.findChildViewById(rootView, id);
      if (payXBtn == null) {
        break missingId;
      }

      id = R.id.show_agent_info;
      LinearLayout showAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (showAgentInfo == null) {
        break missingId;
      }

      id = R.id.show_agent_info_btn;
      ImageView showAgentInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAgentInfoBtn == null) {
        break missingId;
      }

      id = R.id.show_owner_info;
      LinearLayout showOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (showOwnerInfo == null) {
        break missingId;
      }

      id = R.id.show_owner_info_btn;
      ImageView showOwnerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOwnerInfoBtn == null) {
        break missingId;
      }

      id = R.id.show_type_explain;
      FontTextView showTypeExplain = ViewBindings.findChildViewById(rootView, id);
      if (showTypeExplain == null) {
        break missingId;
      }

      id = R.id.show_type_icon;
      ImageView showTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (showTypeIcon == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      FontTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.whole_rent;
      LinearLayout wholeRent = ViewBindings.findChildViewById(rootView, id);
      if (wholeRent == null) {
        break missingId;
      }

      // This is the last of the checks; passing it means every one of the twenty-eight views was
      // found.
      id = R.id.whole_rent_btn;
      ImageView wholeRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholeRentBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children were found, so a wrong root
      // type surfaces as ClassCastException, not as a missing ID.
      return new PostRentingHouseFirstBinding((LinearLayout) rootView, communityName,
          communityNameLayout, faceTalk, faceTalkBtn, housingArea, housingAreaLayout, housingPrice,
          housingUnit, housingUnitLayout, iconCommunityName, iconHousingArea, iconHousingPrice,
          iconHousingUnit, mortgageNum, navigation, partRent, partRentBtn, payNum, payXBtn,
          showAgentInfo, showAgentInfoBtn, showOwnerInfo, showOwnerInfoBtn, showTypeExplain,
          showTypeIcon, submitBtn, wholeRent, wholeRentBtn);
    }
    // Resolves id to its resource entry name for the message. If the stored ID has no name in the
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
