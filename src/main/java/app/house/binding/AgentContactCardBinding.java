/*
 * Binds the agent contact card, whose root is a LinearLayout, to typed fields for its avatars,
 * agent name block, tag icon and sign-center text. inflate loads the layout and hands the root to
 * bind. bind resolves nine children by id, throws naming the first one that is absent, and builds
 * the holder. Unlike the other fields, contentLayout is not looked up: it is the root view itself.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * root and contentLayout refer to the same LinearLayout instance, so a change made through either
 * one affects the whole card.
 */
public final class AgentContactCardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final CircleImageView agentChatAvatar;

  @androidx.annotation.NonNull
  public final CircleImageView agentPhoneAvatar;

  @androidx.annotation.NonNull
  public final RelativeLayout communityAgentLayout;

  @androidx.annotation.NonNull
  public final AgentNameLayout communityAgentNameLayout;

  @androidx.annotation.NonNull
  public final CircleImageView communityAgentPhoto;

  @androidx.annotation.NonNull
  public final ImageView tagIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout agentAvatarLayout;

  @androidx.annotation.NonNull
  public final TextView signCenter;

  @androidx.annotation.NonNull
  public final LinearLayout signCenterLayout;

  private AgentContactCardBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull CircleImageView agentChatAvatar,
      @androidx.annotation.NonNull CircleImageView agentPhoneAvatar,
      @androidx.annotation.NonNull RelativeLayout communityAgentLayout,
      @androidx.annotation.NonNull AgentNameLayout communityAgentNameLayout,
      @androidx.annotation.NonNull CircleImageView communityAgentPhoto,
      @androidx.annotation.NonNull ImageView tagIcon,
      @androidx.annotation.NonNull RelativeLayout agentAvatarLayout,
      @androidx.annotation.NonNull TextView signCenter, @androidx.annotation.NonNull LinearLayout signCenterLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.agentChatAvatar = agentChatAvatar;
    this.agentPhoneAvatar = agentPhoneAvatar;
    this.communityAgentLayout = communityAgentLayout;
    this.communityAgentNameLayout = communityAgentNameLayout;
    this.communityAgentPhoto = communityAgentPhoto;
    this.tagIcon = tagIcon;
    this.agentAvatarLayout = agentAvatarLayout;
    this.signCenter = signCenter;
    this.signCenterLayout = signCenterLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AgentContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AgentContactCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_agent_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AgentContactCardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is updated before each lookup so the break path can report exactly which child failed.
      // For example, if iv_tag is missing, the first five lookups succeed and the message names
      // iv_tag.
      id = R.id.civAgentChat;
      CircleImageView agentChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentChatAvatar == null) {
        break missingId;
      }

      id = R.id.civAgentPhone;
      CircleImageView agentPhoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentPhoneAvatar == null) {
        break missingId;
      }

      id = R.id.community_agent_layout;
      RelativeLayout communityAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityAgentLayout == null) {
        break missingId;
      }

      id = R.id.communityAgentNameLayout;
      // The child with this id must be an AgentNameLayout or a subclass, or the assignment throws
      // ClassCastException.
      AgentNameLayout communityAgentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityAgentNameLayout == null) {
        break missingId;
      }

      id = R.id.community_agent_photo;
      CircleImageView communityAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (communityAgentPhoto == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.rlAgentAvatar;
      RelativeLayout agentAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatarLayout == null) {
        break missingId;
      }

      id = R.id.sign_center;
      TextView signCenter = ViewBindings.findChildViewById(rootView, id);
      if (signCenter == null) {
        break missingId;
      }

      id = R.id.sign_center_layout;
      LinearLayout signCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (signCenterLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as contentLayout, to match the
      // constructor's parameter order.
      return new AgentContactCardBinding((LinearLayout) rootView, contentLayout, agentChatAvatar,
          agentPhoneAvatar, communityAgentLayout, communityAgentNameLayout, communityAgentPhoto,
          tagIcon, agentAvatarLayout, signCenter, signCenterLayout);
    }
    // id still holds the last id tried, so the resolved name is that of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
