/*
 * Exposes the views of the activity_invite_friend layout as final fields: a LinearLayout root,
 * three LinearLayouts for the invite channels, a NavigationView and seven FontTextViews. Both
 * inflate overloads inflate the layout, attach it only when attachToParent is true, and call bind
 * on the inflated root. bind looks up eleven ids one by one in a fixed order and builds the
 * binding only after every lookup succeeds; the first missing id ends the lookup with an
 * exception. The object holds just these references and has no other state.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class InviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView activityRuleText;

  @NonNull
  public final LinearLayout inviteByMessageLayout;

  @NonNull
  public final LinearLayout inviteByQqLayout;

  @NonNull
  public final LinearLayout inviteByWechatLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FontTextView inviteDescText;

  @NonNull
  public final FontTextView inviteMsgText;

  @NonNull
  public final FontTextView inviteQqText;

  @NonNull
  public final FontTextView inviteRuleText;

  @NonNull
  public final FontTextView inviteUseInfoText;

  @NonNull
  public final FontTextView inviteWechatText;

  /**
   * Private, so every instance comes from bind with all eleven child views already checked for
   * null.
   */
  private InviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView activityRuleText, @NonNull LinearLayout inviteByMessageLayout,
      @NonNull LinearLayout inviteByQqLayout, @NonNull LinearLayout inviteByWechatLayout,
      @NonNull NavigationView navigationView, @NonNull FontTextView inviteDescText,
      @NonNull FontTextView inviteMsgText, @NonNull FontTextView inviteQqText,
      @NonNull FontTextView inviteRuleText, @NonNull FontTextView inviteUseInfoText,
      @NonNull FontTextView inviteWechatText) {
    this.rootView = rootView;
    this.activityRuleText = activityRuleText;
    this.inviteByMessageLayout = inviteByMessageLayout;
    this.inviteByQqLayout = inviteByQqLayout;
    this.inviteByWechatLayout = inviteByWechatLayout;
    this.navigationView = navigationView;
    this.inviteDescText = inviteDescText;
    this.inviteMsgText = inviteMsgText;
    this.inviteQqText = inviteQqText;
    this.inviteRuleText = inviteRuleText;
    this.inviteUseInfoText = inviteUseInfoText;
    this.inviteWechatText = inviteWechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is detached and its root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the inflated root as the return value; attaching it is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException on the null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups follow the constructor parameter order, so the exception always names the earliest
      // missing view in that order.
      id = R.id.activity_rule;
      FontTextView activityRuleText = ViewBindings.findChildViewById(rootView, id);
      if (activityRuleText == null) {
        break missingId;
      }

      id = R.id.invite_by_message;
      LinearLayout inviteByMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteByMessageLayout == null) {
        break missingId;
      }

      id = R.id.invite_by_qq;
      LinearLayout inviteByQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteByQqLayout == null) {
        break missingId;
      }

      id = R.id.invite_by_wechat;
      LinearLayout inviteByWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteByWechatLayout == null) {
        break missingId;
      }

      // The id navigation is the same R.id.navigation that PostHouseBinding resolves, so each
      // binding finds the NavigationView within its own root.
      id = R.id.navigation;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      FontTextView inviteDescText = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescText == null) {
        break missingId;
      }

      id = R.id.tv_invite_msg;
      FontTextView inviteMsgText = ViewBindings.findChildViewById(rootView, id);
      if (inviteMsgText == null) {
        break missingId;
      }

      id = R.id.tv_invite_qq;
      FontTextView inviteQqText = ViewBindings.findChildViewById(rootView, id);
      if (inviteQqText == null) {
        break missingId;
      }

      id = R.id.tv_invite_rule;
      FontTextView inviteRuleText = ViewBindings.findChildViewById(rootView, id);
      if (inviteRuleText == null) {
        break missingId;
      }

      id = R.id.tv_invite_use_info;
      FontTextView inviteUseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inviteUseInfoText == null) {
        break missingId;
      }

      id = R.id.tv_invite_wechat;
      FontTextView inviteWechatText = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechatText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new InviteFriendBinding((LinearLayout) rootView, activityRuleText,
          inviteByMessageLayout, inviteByQqLayout, inviteByWechatLayout, navigationView,
          inviteDescText, inviteMsgText, inviteQqText, inviteRuleText, inviteUseInfoText,
          inviteWechatText);
    }
    // Example: if invite_by_qq is absent, the lookup stops after activity_rule and
    // invite_by_message, id equals R.id.invite_by_qq, and the message ends with its
    // package:id/invite_by_qq name; the remaining eight ids are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
