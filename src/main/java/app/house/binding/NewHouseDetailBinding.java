/*
 * Binds new_house_detail_content, a detail page built from many included sections plus a few
 * direct views. bind walks the ids in a fixed order. For each included section it finds the
 * container and immediately hands it to that section's own binding, so the result is a tree of
 * bindings under one object. Direct views are stored as found, and the root itself doubles as
 * contentLayout. Construction happens only after every lookup succeeds; otherwise the first
 * missing id is reported in a NullPointerException.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bindings for {@code new_house_detail_content.xml}.
 */
public final class NewHouseDetailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * One of nine fields that hold a nested binding rather than a View; each included section's
   * views are reached through these binding objects.
   */
  @androidx.annotation.NonNull
  public final NewHouseDetailAgentSayBinding agentSay;

  @androidx.annotation.NonNull
  public final CheckBox cbSubscribePropertyChange;

  /**
   * Refers to the same object as root, because bind passes the cast rootView for both; it is never
   * looked up by id.
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final HouseHistoryBinding houseHistory;

  @androidx.annotation.NonNull
  public final RecommendHouseBinding houseRecommend;

  @androidx.annotation.NonNull
  public final ImageView bookingRoom;

  @androidx.annotation.NonNull
  public final AgentNewHouseBinding agentNewHouse;

  @androidx.annotation.NonNull
  public final NewHouseDynamicBinding newHouseDynamic;

  @androidx.annotation.NonNull
  public final NewHouseDetailRecommendBinding newHouseRecommend;

  @androidx.annotation.NonNull
  public final NewHouseScoreBinding newHouseScore;

  @androidx.annotation.NonNull
  public final NewHouseDetailRoomTypeBinding roomType;

  /**
   * address, locationAndAround and tell are found under tv_address, tv_location_and_around and
   * tv_tell, and a missing-view message names the layout id, not the field.
   */
  @androidx.annotation.NonNull
  public final FontTextView address;

  @androidx.annotation.NonNull
  public final FontTextView locationAndAround;

  @androidx.annotation.NonNull
  public final FontTextView tell;

  @androidx.annotation.NonNull
  public final NewHouseDetailYouLikeLayoutBinding youMayLike;

  private NewHouseDetailBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull NewHouseDetailAgentSayBinding agentSay,
      @androidx.annotation.NonNull CheckBox cbSubscribePropertyChange,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull HouseHistoryBinding houseHistory,
      @androidx.annotation.NonNull RecommendHouseBinding houseRecommend,
      @androidx.annotation.NonNull ImageView bookingRoom,
      @androidx.annotation.NonNull AgentNewHouseBinding agentNewHouse,
      @androidx.annotation.NonNull NewHouseDynamicBinding newHouseDynamic,
      @androidx.annotation.NonNull NewHouseDetailRecommendBinding newHouseRecommend,
      @androidx.annotation.NonNull NewHouseScoreBinding newHouseScore,
      @androidx.annotation.NonNull NewHouseDetailRoomTypeBinding roomType, @androidx.annotation.NonNull FontTextView address,
      @androidx.annotation.NonNull FontTextView locationAndAround, @androidx.annotation.NonNull FontTextView tell,
      @androidx.annotation.NonNull NewHouseDetailYouLikeLayoutBinding youMayLike) {
    this.root = root;
    this.agentSay = agentSay;
    this.cbSubscribePropertyChange = cbSubscribePropertyChange;
    this.contentLayout = contentLayout;
    this.houseHistory = houseHistory;
    this.houseRecommend = houseRecommend;
    this.bookingRoom = bookingRoom;
    this.agentNewHouse = agentNewHouse;
    this.newHouseDynamic = newHouseDynamic;
    this.newHouseRecommend = newHouseRecommend;
    this.newHouseScore = newHouseScore;
    this.roomType = roomType;
    this.address = address;
    this.locationAndAround = locationAndAround;
    this.tell = tell;
    this.youMayLike = youMayLike;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the inflated tree unattached; the caller must add getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_house_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewHouseDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each included layout is bound right after its container is found. A view missing inside
      // agent_say_layout therefore throws from NewHouseDetailAgentSayBinding.bind before any later id in this
      // layout is checked.
      id = R.id.agent_say_layout;
      View agentSayLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentSayLayout == null) {
        break missingId;
      }
      // Because the section is bound now instead of after all lookups, this nested binding is
      // created even if a later id turns out to be missing and the outer binding is never built.
      NewHouseDetailAgentSayBinding agentSay = NewHouseDetailAgentSayBinding.bind(agentSayLayout);

      id = R.id.cb_subscribe_property_change;
      CheckBox cbSubscribePropertyChange = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscribePropertyChange == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself. This cast throws
      // ClassCastException for a non-LinearLayout root before the remaining ids are checked, so a
      // missing agent_say_layout or checkbox is still reported but a later missing id is not.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.house_history_layout;
      View houseHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseHistoryLayout == null) {
        break missingId;
      }
      HouseHistoryBinding houseHistory = HouseHistoryBinding.bind(houseHistoryLayout);

      id = R.id.house_recommend_layout;
      View houseRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseRecommendLayout == null) {
        break missingId;
      }
      RecommendHouseBinding houseRecommend = RecommendHouseBinding.bind(houseRecommendLayout);

      id = R.id.iv_booking_room;
      ImageView bookingRoom = ViewBindings.findChildViewById(rootView, id);
      if (bookingRoom == null) {
        break missingId;
      }

      id = R.id.layout_agent_new_house;
      View layoutAgentNewHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentNewHouse == null) {
        break missingId;
      }
      AgentNewHouseBinding agentNewHouse = AgentNewHouseBinding.bind(layoutAgentNewHouse);

      id = R.id.new_house_dynamic;
      View newHouseDynamic = ViewBindings.findChildViewById(rootView, id);
      if (newHouseDynamic == null) {
        break missingId;
      }
      NewHouseDynamicBinding newHouseDynamicBinding = NewHouseDynamicBinding.bind(newHouseDynamic);

      id = R.id.new_house_recommend_layout;
      View newHouseRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHouseRecommendLayout == null) {
        break missingId;
      }
      NewHouseDetailRecommendBinding newHouseRecommend = NewHouseDetailRecommendBinding.bind(newHouseRecommendLayout);

      id = R.id.new_house_score_layout;
      View newHouseScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHouseScoreLayout == null) {
        break missingId;
      }
      NewHouseScoreBinding newHouseScore = NewHouseScoreBinding.bind(newHouseScoreLayout);

      id = R.id.room_type_layout;
      View roomTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeLayout == null) {
        break missingId;
      }
      NewHouseDetailRoomTypeBinding roomType = NewHouseDetailRoomTypeBinding.bind(roomTypeLayout);

      id = R.id.tv_address;
      FontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_location_and_around;
      FontTextView locationAndAround = ViewBindings.findChildViewById(rootView, id);
      if (locationAndAround == null) {
        break missingId;
      }

      id = R.id.tv_tell;
      FontTextView tell = ViewBindings.findChildViewById(rootView, id);
      if (tell == null) {
        break missingId;
      }

      id = R.id.you_may_like;
      View youMayLike = ViewBindings.findChildViewById(rootView, id);
      if (youMayLike == null) {
        break missingId;
      }
      // you_may_like is the last lookup, so its nested binding is built only after every other
      // section has been bound.
      NewHouseDetailYouLikeLayoutBinding youMayLikeBinding = NewHouseDetailYouLikeLayoutBinding.bind(youMayLike);

      // Arguments must follow the private constructor's parameter order; neighbours of the same
      // type, such as the three FontTextViews, would still compile if swapped.
      return new NewHouseDetailBinding((LinearLayout) rootView, agentSay, cbSubscribePropertyChange,
          contentLayout, houseHistory, houseRecommend, bookingRoom, agentNewHouse,
          newHouseDynamicBinding, newHouseRecommend, newHouseScore, roomType, address,
          locationAndAround, tell, youMayLikeBinding);
    }
    // id still holds the lookup that broke out, for example R.id.tv_tell when only that view is
    // absent, and getResourceName gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
