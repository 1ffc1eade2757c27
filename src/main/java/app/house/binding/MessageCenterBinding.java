/*
 * Binds the fragment_message_center layout to thirty-eight non-null child-view fields plus a
 * private LinearLayout root. The children are seventeen FontTextViews, five TextViews, seven
 * ImageViews, seven RelativeLayouts, one LinearLayout and one PtrFrameLayout. Both inflate
 * overloads pass the inflated root to bind, which resolves every id in the same order as the
 * fields and constructor parameters. The instance is built only after all lookups succeed; the
 * first missing id ends the search with a NullPointerException naming it.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class MessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView chatMessageCount;

  @NonNull
  public final FontTextView chatMessageTime;

  @NonNull
  public final RelativeLayout chatMessageLayout;

  @NonNull
  public final FontTextView chatMessageTitle;

  @NonNull
  public final FontTextView communityMsgCount;

  @NonNull
  public final FontTextView communityMsgTime;

  @NonNull
  public final RelativeLayout communityMsgLayout;

  @NonNull
  public final FontTextView communityMsgTitle;

  @NonNull
  public final FontTextView houseDemandCount;

  @NonNull
  public final RelativeLayout houseDemandLayout;

  @NonNull
  public final FontTextView houseDemandTitle;

  @NonNull
  public final FontTextView houseUpdateCount;

  @NonNull
  public final RelativeLayout houseUpdateLayout;

  @NonNull
  public final FontTextView houseUpdateTitle;

  @NonNull
  public final ImageView iconChatMessage;

  /**
   * Declared TextView and bound from icon_chat_message_unread; the field drops the icon prefix the
   * id carries, as do houseDemandUnread and houseUpdateUnread below.
   */
  @NonNull
  public final TextView chatMessageUnread;

  @NonNull
  public final ImageView iconHouseDemand;

  @NonNull
  public final TextView houseDemandUnread;

  @NonNull
  public final ImageView iconHouseUpdate;

  @NonNull
  public final TextView houseUpdateUnread;

  @NonNull
  public final ImageView iconMsgCenterCommunity;

  @NonNull
  public final ImageView iconMsgCenterOrder;

  @NonNull
  public final ImageView iconNewHouseUpdate;

  /**
   * Bound from icon_new_house_update_unread, not from an id containing count; newHouseUpdateTime
   * below comes from icon_new_house_update_time. Look these fields up by those ids when editing
   * the layout.
   */
  @NonNull
  public final TextView newHouseUpdateCount;

  @NonNull
  public final TextView newHouseUpdateTime;

  @NonNull
  public final ImageView iconRecommendMessage;

  /**
   * This field and recommendMessageLayout are looked up in bind by literal integer ids rather than
   * R.id constants. The layout's views must carry exactly those id values for bind to succeed.
   */
  @NonNull
  public final FontTextView recommendMessageCount;

  @NonNull
  public final RelativeLayout recommendMessageLayout;

  /**
   * Sits between the recommend fields in declaration order. bind and the constructor follow this
   * same order, so positions in all three lists line up.
   */
  @NonNull
  public final FontTextView newHouseUpdateTitle;

  /**
   * A LinearLayout child, unlike the RelativeLayout containers around it. The view under
   * order_msg_layout must be a LinearLayout or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout orderMsgLayout;

  @NonNull
  public final FontTextView orderMsgCount;

  @NonNull
  public final RelativeLayout orderMsgCountLayout;

  @NonNull
  public final FontTextView orderMsgTitle;

  @NonNull
  public final FontTextView recommendMessageTime;

  /**
   * Like recommendMessageCountExtra below, this is found in bind by a literal integer id, not a
   * named R.id constant.
   */
  @NonNull
  public final RelativeLayout recommendMessageLayoutExtra;

  @NonNull
  public final FontTextView recommendMessageTitle;

  @NonNull
  public final FontTextView recommendMessageCountExtra;

  /**
   * The view under ptr_refresh_layout must be a PtrFrameLayout or subclass, matching this declared
   * type.
   */
  @NonNull
  public final PtrFrameLayout ptrRefreshLayout;

  /**
   * Private, so bind is the only source of instances and every field is non-null once built. Many
   * FontTextView and RelativeLayout parameters sit in a row, so a swapped argument in bind would
   * compile and silently bind the wrong view; keep the argument list in step with this one.
   */
  private MessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView chatMessageCount, @NonNull FontTextView chatMessageTime,
      @NonNull RelativeLayout chatMessageLayout, @NonNull FontTextView chatMessageTitle,
      @NonNull FontTextView communityMsgCount, @NonNull FontTextView communityMsgTime,
      @NonNull RelativeLayout communityMsgLayout, @NonNull FontTextView communityMsgTitle,
      @NonNull FontTextView houseDemandCount, @NonNull RelativeLayout houseDemandLayout,
      @NonNull FontTextView houseDemandTitle, @NonNull FontTextView houseUpdateCount,
      @NonNull RelativeLayout houseUpdateLayout, @NonNull FontTextView houseUpdateTitle,
      @NonNull ImageView iconChatMessage, @NonNull TextView chatMessageUnread,
      @NonNull ImageView iconHouseDemand, @NonNull TextView houseDemandUnread,
      @NonNull ImageView iconHouseUpdate, @NonNull TextView houseUpdateUnread,
      @NonNull ImageView iconMsgCenterCommunity, @NonNull ImageView iconMsgCenterOrder,
      @NonNull ImageView iconNewHouseUpdate, @NonNull TextView newHouseUpdateCount,
      @NonNull TextView newHouseUpdateTime, @NonNull ImageView iconRecommendMessage,
      @NonNull FontTextView recommendMessageCount, @NonNull RelativeLayout recommendMessageLayout,
      @NonNull FontTextView newHouseUpdateTitle, @NonNull LinearLayout orderMsgLayout,
      @NonNull FontTextView orderMsgCount, @NonNull RelativeLayout orderMsgCountLayout,
      @NonNull FontTextView orderMsgTitle, @NonNull FontTextView recommendMessageTime,
      @NonNull RelativeLayout recommendMessageLayoutExtra,
      @NonNull FontTextView recommendMessageTitle, @NonNull FontTextView recommendMessageCountExtra,
      @NonNull PtrFrameLayout ptrRefreshLayout) {
    this.rootView = rootView;
    this.chatMessageCount = chatMessageCount;
    this.chatMessageTime = chatMessageTime;
    this.chatMessageLayout = chatMessageLayout;
    this.chatMessageTitle = chatMessageTitle;
    this.communityMsgCount = communityMsgCount;
    this.communityMsgTime = communityMsgTime;
    this.communityMsgLayout = communityMsgLayout;
    this.communityMsgTitle = communityMsgTitle;
    this.houseDemandCount = houseDemandCount;
    this.houseDemandLayout = houseDemandLayout;
    this.houseDemandTitle = houseDemandTitle;
    this.houseUpdateCount = houseUpdateCount;
    this.houseUpdateLayout = houseUpdateLayout;
    this.houseUpdateTitle = houseUpdateTitle;
    this.iconChatMessage = iconChatMessage;
    this.chatMessageUnread = chatMessageUnread;
    this.iconHouseDemand = iconHouseDemand;
    this.houseDemandUnread = houseDemandUnread;
    this.iconHouseUpdate = iconHouseUpdate;
    this.houseUpdateUnread = houseUpdateUnread;
    this.iconMsgCenterCommunity = iconMsgCenterCommunity;
    this.iconMsgCenterOrder = iconMsgCenterOrder;
    this.iconNewHouseUpdate = iconNewHouseUpdate;
    this.newHouseUpdateCount = newHouseUpdateCount;
    this.newHouseUpdateTime = newHouseUpdateTime;
    this.iconRecommendMessage = iconRecommendMessage;
    this.recommendMessageCount = recommendMessageCount;
    this.recommendMessageLayout = recommendMessageLayout;
    this.newHouseUpdateTitle = newHouseUpdateTitle;
    this.orderMsgLayout = orderMsgLayout;
    this.orderMsgCount = orderMsgCount;
    this.orderMsgCountLayout = orderMsgCountLayout;
    this.orderMsgTitle = orderMsgTitle;
    this.recommendMessageTime = recommendMessageTime;
    this.recommendMessageLayoutExtra = recommendMessageLayoutExtra;
    this.recommendMessageTitle = recommendMessageTitle;
    this.recommendMessageCountExtra = recommendMessageCountExtra;
    this.ptrRefreshLayout = ptrRefreshLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its XML layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the fragment_message_center root itself. With
    // true it would return parent, and bind would then search from parent and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The root is
    // added before bind runs, so a binding failure below still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup break straight to the shared error path after the
    // return, with id still set to the failed lookup. Without assigning id before each call, the
    // message would name the wrong view.
    missingId: {
      id = R.id.chat_message_count;
      // findChildViewById returns its generic type, so each local's declared type acts as the
      // cast. A view of an unrelated class under that id throws ClassCastException here instead of
      // being reported as missing.
      FontTextView chatMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCount == null) {
        break missingId;
      }

      id = R.id.chat_message_time;
      FontTextView chatMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      RelativeLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_title;
      FontTextView chatMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTitle == null) {
        break missingId;
      }

      id = R.id.community_msg_count;
      FontTextView communityMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgCount == null) {
        break missingId;
      }

      id = R.id.community_msg_time;
      FontTextView communityMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgTime == null) {
        break missingId;
      }

      id = R.id.community_msg_layout;
      RelativeLayout communityMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgLayout == null) {
        break missingId;
      }

      id = R.id.community_msg_title;
      FontTextView communityMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgTitle == null) {
        break missingId;
      }

      id = R.id.house_demand_count;
      FontTextView houseDemandCount = ViewBindings.findChildViewById(rootView, id);
      if (houseDemandCount == null) {
        break missingId;
      }

      id = R.id.house_demand_layout;
      RelativeLayout houseDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseDemandLayout == null) {
        break missingId;
      }

      id = R.id.house_demand_title;
      FontTextView houseDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseDemandTitle == null) {
        break missingId;
      }

      id = R.id.house_update_count;
      FontTextView houseUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (houseUpdateCount == null) {
        break missingId;
      }

      id = R.id.house_update_layout;
      RelativeLayout houseUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseUpdateLayout == null) {
        break missingId;
      }

      id = R.id.house_update_title;
      FontTextView houseUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseUpdateTitle == null) {
        break missingId;
      }

      // From here the icon and unread lookups alternate. Keep each id paired with its type as
      // shown, since icon_chat_message and icon_chat_message_unread differ only by suffix but need
      // ImageView and TextView.
      id = R.id.icon_chat_message;
      ImageView iconChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconChatMessage == null) {
        break missingId;
      }

      id = R.id.icon_chat_message_unread;
      TextView chatMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageUnread == null) {
        break missingId;
      }

      id = R.id.icon_house_demand;
      ImageView iconHouseDemand = ViewBindings.findChildViewById(rootView, id);
      if (iconHouseDemand == null) {
        break missingId;
      }

      id = R.id.icon_house_demand_unread;
      TextView houseDemandUnread = ViewBindings.findChildViewById(rootView, id);
      if (houseDemandUnread == null) {
        break missingId;
      }

      id = R.id.icon_house_update;
      ImageView iconHouseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconHouseUpdate == null) {
        break missingId;
      }

      id = R.id.icon_house_update_unread;
      TextView houseUpdateUnread = ViewBindings.findChildViewById(rootView, id);
      if (houseUpdateUnread == null) {
        break missingId;
      }

      id = R.id.icon_msg_center_community;
      ImageView iconMsgCenterCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iconMsgCenterCommunity == null) {
        break missingId;
      }

      id = R.id.icon_msg_center_order;
      ImageView iconMsgCenterOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconMsgCenterOrder == null) {
        break missingId;
      }

      id = R.id.icon_new_house_update;
      ImageView iconNewHouseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconNewHouseUpdate == null) {
        break missingId;
      }

      id = R.id.icon_new_house_update_unread;
      TextView newHouseUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (newHouseUpdateCount == null) {
        break missingId;
      }

      id = R.id.icon_new_house_update_time;
      TextView newHouseUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (newHouseUpdateTime == null) {
        break missingId;
      }

      id = R.id.icon_recommend_message;
      ImageView iconRecommendMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconRecommendMessage == null) {
        break missingId;
      }

      // A literal integer id instead of an R.id constant. On failure the message still comes from
      // getResourceName, so it reports whatever resource carries this value.
      id = 2131232188;
      FontTextView recommendMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageCount == null) {
        break missingId;
      }

      // Another literal id; the view carrying it must be a RelativeLayout or subclass to fit the
      // local's type.
      id = 2131232189;
      RelativeLayout recommendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageLayout == null) {
        break missingId;
      }

      id = R.id.new_house_update_title;
      FontTextView newHouseUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (newHouseUpdateTitle == null) {
        break missingId;
      }

      id = R.id.order_msg_layout;
      LinearLayout orderMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgLayout == null) {
        break missingId;
      }

      id = R.id.order_msg_count;
      FontTextView orderMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgCount == null) {
        break missingId;
      }

      id = R.id.order_msg_count_layout;
      RelativeLayout orderMsgCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgCountLayout == null) {
        break missingId;
      }

      id = R.id.order_msg_title;
      FontTextView orderMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgTitle == null) {
        break missingId;
      }

      id = R.id.recommend_message_time;
      FontTextView recommendMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageTime == null) {
        break missingId;
      }

      // Literal id again. If this view is absent, the exception reports this value's resource
      // name, after recommend_message_time has already been found.
      id = 2131232386;
      RelativeLayout recommendMessageLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageLayoutExtra == null) {
        break missingId;
      }

      id = R.id.recommend_message_title;
      FontTextView recommendMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageTitle == null) {
        break missingId;
      }

      // Last of the literal ids; the view under it must be a FontTextView, since that is the
      // local's type.
      id = 2131232388;
      FontTextView recommendMessageCountExtra = ViewBindings.findChildViewById(rootView, id);
      if (recommendMessageCountExtra == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the other thirty-seven views all exist.
      id = R.id.ptr_refresh_layout;
      PtrFrameLayout ptrRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A non-LinearLayout root with a
      // missing child reports the missing id first; one with all children present throws
      // ClassCastException here.
      return new MessageCenterBinding((LinearLayout) rootView, chatMessageCount, chatMessageTime,
          chatMessageLayout, chatMessageTitle, communityMsgCount, communityMsgTime,
          communityMsgLayout, communityMsgTitle, houseDemandCount, houseDemandLayout,
          houseDemandTitle, houseUpdateCount, houseUpdateLayout, houseUpdateTitle, iconChatMessage,
          chatMessageUnread, iconHouseDemand, houseDemandUnread, iconHouseUpdate, houseUpdateUnread,
          iconMsgCenterCommunity, iconMsgCenterOrder, iconNewHouseUpdate, newHouseUpdateCount,
          newHouseUpdateTime, iconRecommendMessage, recommendMessageCount, recommendMessageLayout,
          newHouseUpdateTitle, orderMsgLayout, orderMsgCount, orderMsgCountLayout, orderMsgTitle,
          recommendMessageTime, recommendMessageLayoutExtra, recommendMessageTitle,
          recommendMessageCountExtra, ptrRefreshLayout);
    }
    // Worked case: if chat_message_count is present but chat_message_time is absent, the second
    // lookup breaks with id = R.id.chat_message_time. The thrown message is then the prefix
    // followed by a name in package:id/chat_message_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
