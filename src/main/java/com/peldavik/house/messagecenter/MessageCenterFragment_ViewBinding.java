/*
 * Binds the views of a message center layout to fields of MessageCenterFragment and routes clicks
 * on its rows and its notification button to the fragment's handlers, following the ButterKnife
 * Unbinder pattern. The constructor looks up each view by id in the given root and fails if a view
 * is missing or has the wrong type. It attaches a debouncing click listener to each clickable view
 * and keeps its own reference to that view. unbind uses those references to detach the listeners.
 * unbind is valid once per binding and throws if called again.
 */
package com.peldavik.house.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null and treats that null as the sign that the bindings were
   * already cleared.
   */
  private MessageCenterFragment fragment;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment's own
   * fields are cleared separately.
   */
  private View newHouseUpdateLayoutView;
  private View orderMsgLayoutView;
  private View recommendMessageLayoutView;
  private View communityMsgLayoutView;
  private View houseUpdateLayoutView;
  private View houseDemandLayoutView;
  private View chatMessageLayoutView;
  /**
   * Held only for its listener, since the fragment gets no field for this button.
   */
  private View startNotifyButton;

  /**
   * Runs on the UI thread. Each findRequiredView call throws if the id is absent from source, and
   * the message string names the field or method that needed the view.
   */
  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType also casts and fails when the found view is not of the given class.
    fragment.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    fragment.notificationHintLayout = Utils.findRequiredView(source, R.id.notification_hint_layout, "field 'notificationHintLayout'");
    View view;
    // The local view is reused for each clickable row: the same View is stored in the fragment's
    // field and in this binding's field before its listener is attached.
    view = Utils.findRequiredView(source, R.id.new_house_update_layout, "field 'newHouseUpdateLayout' and method 'onNewHouseUpdateLayoutClicked'");
    // Stored as a plain View with no cast, unlike the other clickable rows.
    fragment.newHouseUpdateLayout = view;
    newHouseUpdateLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onNewHouseUpdateLayoutClicked();
      }
    });
    fragment.iconOrderMsgUnread = Utils.findRequiredViewAsType(source, R.id.icon_order_msg_unread, "field 'iconOrderMsgUnread'", TextView.class);
    fragment.orderMsgContent = Utils.findRequiredViewAsType(source, R.id.order_msg_content, "field 'orderMsgContent'", FontTextView.class);
    fragment.iconCommunityMsgUnread = Utils.findRequiredViewAsType(source, R.id.icon_community_msg_unread, "field 'iconCommunityMsgUnread'", TextView.class);
    fragment.communityMsgContent = Utils.findRequiredViewAsType(source, R.id.community_msg_content, "field 'communityMsgContent'", FontTextView.class);
    fragment.iconHouseUpdateUnread = Utils.findRequiredViewAsType(source, R.id.icon_house_update_unread, "field 'iconHouseUpdateUnread'", TextView.class);
    fragment.houseUpdateContent = Utils.findRequiredViewAsType(source, R.id.house_update_content, "field 'houseUpdateContent'", FontTextView.class);
    fragment.iconNewHouseUpdateUnread = Utils.findRequiredViewAsType(source, R.id.icon_new_house_update_unread, "field 'iconNewHouseUpdateUnread'", TextView.class);
    fragment.newHouseUpdateContent = Utils.findRequiredViewAsType(source, R.id.new_house_update_content, "field 'newHouseUpdateContent'", FontTextView.class);
    fragment.iconHouseDemandUnread = Utils.findRequiredViewAsType(source, R.id.icon_house_demand_unread, "field 'iconHouseDemandUnread'", TextView.class);
    fragment.recommendMessageUnread = Utils.findRequiredViewAsType(source, R.id.recommend_message_unread, "field 'recommendMessageUnread'", TextView.class);
    fragment.houseDemandContent = Utils.findRequiredViewAsType(source, R.id.house_demand_content, "field 'houseDemandContent'", FontTextView.class);
    fragment.chatMessageUnread = Utils.findRequiredViewAsType(source, R.id.chat_message_unread, "field 'chatMessageUnread'", FontTextView.class);
    fragment.chatMessageContent = Utils.findRequiredViewAsType(source, R.id.chat_message_content, "field 'chatMessageContent'", FontTextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.order_msg_layout, "field 'orderMsgLayout' and method 'onOrderMsgLayoutClicked'");
    // castView checks the view already found against RelativeLayout and throws with this message
    // if it does not match.
    fragment.orderMsgLayout = Utils.castView(view, R.id.order_msg_layout, "field 'orderMsgLayout'", RelativeLayout.class);
    orderMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onOrderMsgLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_message_layout, "field 'recommendMessageLayout' and method 'onRecommendMessageLayoutClicked'");
    fragment.recommendMessageLayout = Utils.castView(view, R.id.recommend_message_layout, "field 'recommendMessageLayout'", RelativeLayout.class);
    recommendMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onRecommendMessageLayoutClicked();
      }
    });
    fragment.recommendMessageContent = Utils.findRequiredViewAsType(source, R.id.recommend_message_content, "field 'recommendMessageContent'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.community_msg_layout, "field 'communityMsgLayout' and method 'onCommunityMsgLayoutClicked'");
    fragment.communityMsgLayout = Utils.castView(view, R.id.community_msg_layout, "field 'communityMsgLayout'", RelativeLayout.class);
    communityMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onCommunityMsgLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_update_layout, "field 'houseUpdateLayout' and method 'onHouseUpdateLayoutClicked'");
    fragment.houseUpdateLayout = Utils.castView(view, R.id.house_update_layout, "field 'houseUpdateLayout'", RelativeLayout.class);
    houseUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onHouseUpdateLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_demand_layout, "field 'houseDemandLayout' and method 'onHouseDemandLayoutClicked'");
    fragment.houseDemandLayout = Utils.castView(view, R.id.house_demand_layout, "field 'houseDemandLayout'", RelativeLayout.class);
    houseDemandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onHouseDemandLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_message_layout, "field 'chatMessageLayout' and method 'onChatMessageLayoutClicked'");
    fragment.chatMessageLayout = Utils.castView(view, R.id.chat_message_layout, "field 'chatMessageLayout'", RelativeLayout.class);
    chatMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onChatMessageLayoutClicked();
      }
    });
    // Only the click handler is bound for this button; nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_start_notify, "method 'onStartNotificationClicked'");
    startNotifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onStartNotificationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the field can be nulled right away, which makes any second
    // call reach the exception above.
    MessageCenterFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Drops every view reference the constructor assigned, so the fragment no longer points into
    // this layout.
    fragment.navigation = null;
    fragment.notificationHintLayout = null;
    fragment.newHouseUpdateLayout = null;
    fragment.iconOrderMsgUnread = null;
    fragment.orderMsgContent = null;
    fragment.iconCommunityMsgUnread = null;
    fragment.communityMsgContent = null;
    fragment.iconHouseUpdateUnread = null;
    fragment.houseUpdateContent = null;
    fragment.iconNewHouseUpdateUnread = null;
    fragment.newHouseUpdateContent = null;
    fragment.iconHouseDemandUnread = null;
    fragment.recommendMessageUnread = null;
    fragment.houseDemandContent = null;
    fragment.chatMessageUnread = null;
    fragment.chatMessageContent = null;
    fragment.refreshLayout = null;
    fragment.orderMsgLayout = null;
    fragment.recommendMessageLayout = null;
    fragment.recommendMessageContent = null;
    fragment.communityMsgLayout = null;
    fragment.houseUpdateLayout = null;
    fragment.houseDemandLayout = null;
    fragment.chatMessageLayout = null;

    // Removes each listener before dropping the reference; each listener captures the fragment, so
    // leaving it in place would keep the fragment reachable from the views.
    newHouseUpdateLayoutView.setOnClickListener(null);
    newHouseUpdateLayoutView = null;
    orderMsgLayoutView.setOnClickListener(null);
    orderMsgLayoutView = null;
    recommendMessageLayoutView.setOnClickListener(null);
    recommendMessageLayoutView = null;
    communityMsgLayoutView.setOnClickListener(null);
    communityMsgLayoutView = null;
    houseUpdateLayoutView.setOnClickListener(null);
    houseUpdateLayoutView = null;
    houseDemandLayoutView.setOnClickListener(null);
    houseDemandLayoutView = null;
    chatMessageLayoutView.setOnClickListener(null);
    chatMessageLayoutView = null;
    startNotifyButton.setOnClickListener(null);
    startNotifyButton = null;
  }
}
