/*
 * Wraps the fragment_mine layout in one object that holds a typed reference to each required child
 * view, so callers reach views through fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every child by id in a fixed
 * order, stops at the first one that is absent and throws an exception naming that id's resource.
 * If all are found, bind passes them to the private constructor, which stores each reference once
 * in a final field. getRoot then returns the root RelativeLayout for the caller to display or
 * attach.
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
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AgentNameLayout agentName;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final RelativeLayout applyExclusiveLayout;

  @NonNull
  public final TextView applyExclusiveName;

  @NonNull
  public final TextView btnApplyExclusive;

  @NonNull
  public final LinearLayout btnContactAgent;

  @NonNull
  public final LinearLayout btnContactIm;

  @NonNull
  public final FontTextView dealCount;

  @NonNull
  public final RelativeLayout dealCountLayout;

  @NonNull
  public final CircleImageView defaultAgentImg;

  @NonNull
  public final RelativeLayout evaluateLayout;

  @NonNull
  public final RelativeLayout exclusiveAgentLayout;

  @NonNull
  public final FontTextView experience;

  @NonNull
  public final RelativeLayout experienceLayout;

  @NonNull
  public final LinearLayout favAgentLayout;

  @NonNull
  public final LinearLayout favAuctionLayout;

  @NonNull
  public final LinearLayout favCommLayout;

  @NonNull
  public final LinearLayout favNewLayout;

  @NonNull
  public final LinearLayout favRentLayout;

  @NonNull
  public final LinearLayout favSecondLayout;

  /**
   * Typed as plain View, so any view class carrying the header_bg id satisfies the lookup in bind.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout houseAppointmentLayout;

  @NonNull
  public final LinearLayout houseRequirementLayout;

  @NonNull
  public final IconTextView iconAboutUs;

  @NonNull
  public final ImageView iconEva;

  @NonNull
  public final IconTextView iconHelp;

  @NonNull
  public final ImageView iconJoin;

  @NonNull
  public final IconTextView iconServicePhone;

  @NonNull
  public final RelativeLayout joinLayout;

  /**
   * Bound from the id llMyAgent, not a snake-case id matching the field name, so search the layout
   * for llMyAgent when changing it.
   */
  @NonNull
  public final LinearLayout myAgentLayout;

  /**
   * Holds a nested binding built from the view with id login_layout, so the views inside that
   * block are reached through this object's own fields rather than through fields here.
   */
  @NonNull
  public final LoginLayoutNewBinding loginLayout;

  @NonNull
  public final RelativeLayout mineAboutUs;

  @NonNull
  public final FontTextView mineAccountManage;

  @NonNull
  public final FontTextView mineAgentNum;

  @NonNull
  public final FontTextView mineAuctionNum;

  @NonNull
  public final FontTextView mineCommNum;

  @NonNull
  public final LinearLayout mineCoupons;

  @NonNull
  public final LinearLayout mineFuncLayout;

  @NonNull
  public final LinearLayout mineInviteFriend;

  /**
   * Bound from the id mine_iv_photo.
   */
  @NonNull
  public final CircleImageView minePhoto;

  /**
   * Bound from the id mine_iv_setting, and typed as IconTextView rather than ImageView.
   */
  @NonNull
  public final IconTextView mineSetting;

  /**
   * Bound from the id mine_ll_help.
   */
  @NonNull
  public final RelativeLayout mineHelpLayout;

  /**
   * Bound from the id mine_ll_order.
   */
  @NonNull
  public final LinearLayout mineOrderLayout;

  @NonNull
  public final FontTextView mineName;

  @NonNull
  public final FontTextView mineNewNum;

  @NonNull
  public final FontTextView mineRentNum;

  @NonNull
  public final FontTextView mineSecondNum;

  @NonNull
  public final LinearLayout mineWatchHistory;

  @NonNull
  public final LinearLayout myFavoriteLayout;

  @NonNull
  public final LinearLayout saleHouseLayout;

  @NonNull
  public final FontTextView satisfactionDegree;

  @NonNull
  public final FontTextView serviceDistrict;

  @NonNull
  public final RelativeLayout servicePhoneLayout;

  /**
   * Bound from the id tvChangeMsg.
   */
  @NonNull
  public final TextView changeMsgText;

  /**
   * Bound from the id tv_service_phone, while the nearby servicePhoneLayout and iconServicePhone
   * come from ids that match their own names.
   */
  @NonNull
  public final FontTextView servicePhone;

  /**
   * Bound from the id tvUnbind.
   */
  @NonNull
  public final TextView unbindText;

  /**
   * Looked up last in bind, so a failure here means every earlier lookup succeeded.
   */
  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Only bind calls this, once every lookup has returned a view. Arguments are matched by
   * position, and many neighbouring parameters share a type, for example the LinearLayout and
   * FontTextView runs. Swapping two names here or in the call inside bind still compiles but puts
   * the wrong view in a field, so keep both lists in the same order.
   */
  private MineFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AgentNameLayout agentName,
      @NonNull CircleImageView agentPortrait, @NonNull RelativeLayout applyExclusiveLayout,
      @NonNull TextView applyExclusiveName, @NonNull TextView btnApplyExclusive,
      @NonNull LinearLayout btnContactAgent, @NonNull LinearLayout btnContactIm,
      @NonNull FontTextView dealCount, @NonNull RelativeLayout dealCountLayout,
      @NonNull CircleImageView defaultAgentImg, @NonNull RelativeLayout evaluateLayout,
      @NonNull RelativeLayout exclusiveAgentLayout, @NonNull FontTextView experience,
      @NonNull RelativeLayout experienceLayout, @NonNull LinearLayout favAgentLayout,
      @NonNull LinearLayout favAuctionLayout, @NonNull LinearLayout favCommLayout,
      @NonNull LinearLayout favNewLayout, @NonNull LinearLayout favRentLayout,
      @NonNull LinearLayout favSecondLayout, @NonNull View headerBg,
      @NonNull LinearLayout houseAppointmentLayout, @NonNull LinearLayout houseRequirementLayout,
      @NonNull IconTextView iconAboutUs, @NonNull ImageView iconEva, @NonNull IconTextView iconHelp,
      @NonNull ImageView iconJoin, @NonNull IconTextView iconServicePhone,
      @NonNull RelativeLayout joinLayout, @NonNull LinearLayout myAgentLayout,
      @NonNull LoginLayoutNewBinding loginLayout, @NonNull RelativeLayout mineAboutUs,
      @NonNull FontTextView mineAccountManage, @NonNull FontTextView mineAgentNum,
      @NonNull FontTextView mineAuctionNum, @NonNull FontTextView mineCommNum,
      @NonNull LinearLayout mineCoupons, @NonNull LinearLayout mineFuncLayout,
      @NonNull LinearLayout mineInviteFriend, @NonNull CircleImageView minePhoto,
      @NonNull IconTextView mineSetting, @NonNull RelativeLayout mineHelpLayout,
      @NonNull LinearLayout mineOrderLayout, @NonNull FontTextView mineName,
      @NonNull FontTextView mineNewNum, @NonNull FontTextView mineRentNum,
      @NonNull FontTextView mineSecondNum, @NonNull LinearLayout mineWatchHistory,
      @NonNull LinearLayout myFavoriteLayout, @NonNull LinearLayout saleHouseLayout,
      @NonNull FontTextView satisfactionDegree, @NonNull FontTextView serviceDistrict,
      @NonNull RelativeLayout servicePhoneLayout, @NonNull TextView changeMsgText,
      @NonNull FontTextView servicePhone, @NonNull TextView unbindText,
      @NonNull RelativeLayout userInfoLayout) {
    // Each assignment copies a reference only; nothing in the view tree is changed by building a
    // binding.
    this.rootView = rootView;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.applyExclusiveLayout = applyExclusiveLayout;
    this.applyExclusiveName = applyExclusiveName;
    this.btnApplyExclusive = btnApplyExclusive;
    this.btnContactAgent = btnContactAgent;
    this.btnContactIm = btnContactIm;
    this.dealCount = dealCount;
    this.dealCountLayout = dealCountLayout;
    this.defaultAgentImg = defaultAgentImg;
    this.evaluateLayout = evaluateLayout;
    this.exclusiveAgentLayout = exclusiveAgentLayout;
    this.experience = experience;
    this.experienceLayout = experienceLayout;
    this.favAgentLayout = favAgentLayout;
    this.favAuctionLayout = favAuctionLayout;
    this.favCommLayout = favCommLayout;
    this.favNewLayout = favNewLayout;
    this.favRentLayout = favRentLayout;
    this.favSecondLayout = favSecondLayout;
    this.headerBg = headerBg;
    this.houseAppointmentLayout = houseAppointmentLayout;
    this.houseRequirementLayout = houseRequirementLayout;
    this.iconAboutUs = iconAboutUs;
    this.iconEva = iconEva;
    this.iconHelp = iconHelp;
    this.iconJoin = iconJoin;
    this.iconServicePhone = iconServicePhone;
    this.joinLayout = joinLayout;
    this.myAgentLayout = myAgentLayout;
    // Stores the nested binding object, not the raw login_layout view that bind found.
    this.loginLayout = loginLayout;
    this.mineAboutUs = mineAboutUs;
    this.mineAccountManage = mineAccountManage;
    this.mineAgentNum = mineAgentNum;
    this.mineAuctionNum = mineAuctionNum;
    this.mineCommNum = mineCommNum;
    this.mineCoupons = mineCoupons;
    this.mineFuncLayout = mineFuncLayout;
    this.mineInviteFriend = mineInviteFriend;
    this.minePhoto = minePhoto;
    this.mineSetting = mineSetting;
    this.mineHelpLayout = mineHelpLayout;
    this.mineOrderLayout = mineOrderLayout;
    this.mineName = mineName;
    this.mineNewNum = mineNewNum;
    this.mineRentNum = mineRentNum;
    this.mineSecondNum = mineSecondNum;
    this.mineWatchHistory = mineWatchHistory;
    this.myFavoriteLayout = myFavoriteLayout;
    this.saleHouseLayout = saleHouseLayout;
    this.satisfactionDegree = satisfactionDegree;
    this.serviceDistrict = serviceDistrict;
    this.servicePhoneLayout = servicePhoneLayout;
    this.changeMsgText = changeMsgText;
    this.servicePhone = servicePhone;
    this.unbindText = unbindText;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Returns the same view object that was passed to bind, so repeated calls give one instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers typically pass this to the fragment or container that will show the screen.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes in the XML are not applied until
   * the view is added to some parent.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form so both overloads share one inflation and lookup path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. LayoutInflater returns the parent instead of the
    // new root when it attaches, and bind needs the layout's own RelativeLayout root. Passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation, so the caller's choice is honoured while root
    // still refers to the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups and the failure for a missing view happen in bind, so inflate adds no
    // checks of its own.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the root of fragment_mine: it is cast to that type at
   * the end, and a different class would fail there with ClassCastException after all lookups had
   * succeeded.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when control
    // leaves the block early.
    int id;
    // Each break missingId jumps past the return at the end of this block to the throw below, so
    // the first absent view ends the search; views after it are not looked up and only that one id
    // is reported.
    missingId: {
      // Every step sets id before its lookup, which keeps id equal to the view being searched for
      // at the moment a check fails.
      id = R.id.agent_name;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null if none has it; the result is cast to the declared type of the local.
      AgentNameLayout agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.apply_exclusive_layout;
      RelativeLayout applyExclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyExclusiveLayout == null) {
        break missingId;
      }

      id = R.id.apply_exclusive_name;
      TextView applyExclusiveName = ViewBindings.findChildViewById(rootView, id);
      if (applyExclusiveName == null) {
        break missingId;
      }

      id = R.id.btn_apply_exclusive;
      TextView btnApplyExclusive = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyExclusive == null) {
        break missingId;
      }

      id = R.id.btn_contact_agent;
      LinearLayout btnContactAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnContactAgent == null) {
        break missingId;
      }

      id = R.id.btn_contact_im;
      LinearLayout btnContactIm = ViewBindings.findChildViewById(rootView, id);
      if (btnContactIm == null) {
        break missingId;
      }

      id = R.id.deal_count;
      FontTextView dealCount = ViewBindings.findChildViewById(rootView, id);
      if (dealCount == null) {
        break missingId;
      }

      id = R.id.deal_count_layout;
      RelativeLayout dealCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealCountLayout == null) {
        break missingId;
      }

      id = R.id.default_agent_img;
      CircleImageView defaultAgentImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultAgentImg == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      RelativeLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_agent_layout;
      RelativeLayout exclusiveAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveAgentLayout == null) {
        break missingId;
      }

      id = R.id.experience;
      FontTextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.experience_layout;
      RelativeLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.fav_agent_layout;
      LinearLayout favAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (favAgentLayout == null) {
        break missingId;
      }

      id = R.id.fav_auction_layout;
      LinearLayout favAuctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (favAuctionLayout == null) {
        break missingId;
      }

      id = R.id.fav_comm_layout;
      LinearLayout favCommLayout = ViewBindings.findChildViewById(rootView, id);
      if (favCommLayout == null) {
        break missingId;
      }

      id = R.id.fav_new_layout;
      LinearLayout favNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (favNewLayout == null) {
        break missingId;
      }

      id = R.id.fav_rent_layout;
      LinearLayout favRentLayout = ViewBindings.findChildViewById(rootView, id);
      if (favRentLayout == null) {
        break missingId;
      }

      id = R.id.fav_second_layout;
      LinearLayout favSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (favSecondLayout == null) {
        break missingId;
      }

      id = R.id.header_bg;
      // Declared as View, so no type narrowing happens for this id; any view tagged header_bg is
      // accepted.
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.house_appointment_layout;
      LinearLayout houseAppointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseAppointmentLayout == null) {
        break missingId;
      }

      id = R.id.house_requirement_layout;
      LinearLayout houseRequirementLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseRequirementLayout == null) {
        break missingId;
      }

      id = R.id.icon_about_us;
      IconTextView iconAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (iconAboutUs == null) {
        break missingId;
      }

      id = R.id.icon_eva;
      ImageView iconEva = ViewBindings.findChildViewById(rootView, id);
      if (iconEva == null) {
        break missingId;
      }

      id = R.id.icon_help;
      IconTextView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.icon_join;
      ImageView iconJoin = ViewBindings.findChildViewById(rootView, id);
      if (iconJoin == null) {
        break missingId;
      }

      id = R.id.icon_service_phone;
      IconTextView iconServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (iconServicePhone == null) {
        break missingId;
      }

      id = R.id.join_layout;
      RelativeLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      // The id differs from the local and field name myAgentLayout; renaming either side does not
      // rename the other.
      id = R.id.llMyAgent;
      LinearLayout myAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAgentLayout == null) {
        break missingId;
      }

      id = R.id.login_layout;
      // Found as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null. The local
      // name differs from loginLayout because that name already refers to the raw view.
      LoginLayoutNewBinding binding_loginLayout = LoginLayoutNewBinding.bind(loginLayout);

      id = R.id.mine_about_us;
      RelativeLayout mineAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUs == null) {
        break missingId;
      }

      id = R.id.mine_account_manage;
      FontTextView mineAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (mineAccountManage == null) {
        break missingId;
      }

      id = R.id.mine_agent_num;
      FontTextView mineAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (mineAgentNum == null) {
        break missingId;
      }

      id = R.id.mine_auction_num;
      FontTextView mineAuctionNum = ViewBindings.findChildViewById(rootView, id);
      if (mineAuctionNum == null) {
        break missingId;
      }

      id = R.id.mine_comm_num;
      FontTextView mineCommNum = ViewBindings.findChildViewById(rootView, id);
      if (mineCommNum == null) {
        break missingId;
      }

      id = R.id.mine_coupons;
      LinearLayout mineCoupons = ViewBindings.findChildViewById(rootView, id);
      if (mineCoupons == null) {
        break missingId;
      }

      id = R.id.mine_func_layout;
      LinearLayout mineFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineFuncLayout == null) {
        break missingId;
      }

      id = R.id.mine_invite_friend;
      LinearLayout mineInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (mineInviteFriend == null) {
        break missingId;
      }

      // From here the ids mine_iv_photo, mine_iv_setting, mine_ll_help and mine_ll_order map to
      // fields whose names drop the iv and ll parts.
      id = R.id.mine_iv_photo;
      CircleImageView minePhoto = ViewBindings.findChildViewById(rootView, id);
      if (minePhoto == null) {
        break missingId;
      }

      id = R.id.mine_iv_setting;
      IconTextView mineSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.mine_ll_help;
      RelativeLayout mineHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineHelpLayout == null) {
        break missingId;
      }

      id = R.id.mine_ll_order;
      LinearLayout mineOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderLayout == null) {
        break missingId;
      }

      id = R.id.mine_name;
      FontTextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_new_num;
      FontTextView mineNewNum = ViewBindings.findChildViewById(rootView, id);
      if (mineNewNum == null) {
        break missingId;
      }

      id = R.id.mine_rent_num;
      FontTextView mineRentNum = ViewBindings.findChildViewById(rootView, id);
      if (mineRentNum == null) {
        break missingId;
      }

      id = R.id.mine_second_num;
      FontTextView mineSecondNum = ViewBindings.findChildViewById(rootView, id);
      if (mineSecondNum == null) {
        break missingId;
      }

      id = R.id.mine_watch_history;
      LinearLayout mineWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (mineWatchHistory == null) {
        break missingId;
      }

      id = R.id.my_favorite_layout;
      LinearLayout myFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.sale_house_layout;
      LinearLayout saleHouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleHouseLayout == null) {
        break missingId;
      }

      id = R.id.satisfaction_degree;
      FontTextView satisfactionDegree = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDegree == null) {
        break missingId;
      }

      id = R.id.service_district;
      FontTextView serviceDistrict = ViewBindings.findChildViewById(rootView, id);
      if (serviceDistrict == null) {
        break missingId;
      }

      id = R.id.service_phone_layout;
      RelativeLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLayout == null) {
        break missingId;
      }

      // Ids in this stretch mix camelCase and snake_case, for example tvChangeMsg,
      // tv_service_phone and tvUnbind; the field names use neither form.
      id = R.id.tvChangeMsg;
      TextView changeMsgText = ViewBindings.findChildViewById(rootView, id);
      if (changeMsgText == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      FontTextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.tvUnbind;
      TextView unbindText = ViewBindings.findChildViewById(rootView, id);
      if (unbindText == null) {
        break missingId;
      }

      // Last lookup; passing this check is the only way to reach the return statement below.
      id = R.id.user_info_layout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups have passed. The argument
      // order must match the constructor parameters position by position.
      return new MineFragmentBinding((RelativeLayout) rootView, agentName, agentPortrait,
          applyExclusiveLayout, applyExclusiveName, btnApplyExclusive, btnContactAgent, btnContactIm,
          dealCount, dealCountLayout, defaultAgentImg, evaluateLayout, exclusiveAgentLayout,
          experience, experienceLayout, favAgentLayout, favAuctionLayout, favCommLayout,
          favNewLayout, favRentLayout, favSecondLayout, headerBg, houseAppointmentLayout,
          houseRequirementLayout, iconAboutUs, iconEva, iconHelp, iconJoin, iconServicePhone,
          joinLayout, myAgentLayout, binding_loginLayout, mineAboutUs, mineAccountManage,
          mineAgentNum, mineAuctionNum, mineCommNum, mineCoupons, mineFuncLayout, mineInviteFriend,
          minePhoto, mineSetting, mineHelpLayout, mineOrderLayout, mineName, mineNewNum,
          mineRentNum, mineSecondNum, mineWatchHistory, myFavoriteLayout, saleHouseLayout,
          satisfactionDegree, serviceDistrict, servicePhoneLayout, changeMsgText, servicePhone,
          unbindText, userInfoLayout);
    }
    // Reached only when a required child view is missing; id holds the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the id still held in id, in the form package:id/entry. For
    // example, if the search for mine_coupons fails, id still equals R.id.mine_coupons, so the
    // message ends with that entry name. The exception is a NullPointerException rather than a
    // checked exception, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
