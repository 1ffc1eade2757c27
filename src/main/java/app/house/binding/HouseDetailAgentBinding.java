/*
 * Binds the house_detail_agent layout, which shows an agent's name, portrait, chat and phone
 * buttons, a speech line, a tag icon and a prospect area with two text views. inflate creates the
 * view tree from the layout resource and optionally adds it to a parent, then calls bind. bind
 * looks up nine children by id, in the order the fields are declared, and only builds an instance
 * when all of them are found. The root is typed as LinearLayout, and getRoot() returns that same
 * object.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseDetailAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentNameLayout agentName;

  @NonNull
  public final CircleImageView agentPortrait;

  /**
   * Both this field and telephone are CircleImageView instances; they are found under the
   * civProspectAgent ids rather than the names used for the fields.
   */
  @NonNull
  public final CircleImageView onlineChat;

  @NonNull
  public final CircleImageView telephone;

  @NonNull
  public final IconTextView saySomething;

  @NonNull
  public final ImageView tagIcon;

  /**
   * This container is found independently of hasProspect and prospectDetail. Binding does not
   * check whether those two views sit inside it.
   */
  @NonNull
  public final RelativeLayout prospectLayout;

  @NonNull
  public final FontTextView hasProspect;

  @NonNull
  public final FontTextView prospectDetail;

  private HouseDetailAgentBinding(@NonNull LinearLayout rootView, @NonNull AgentNameLayout agentName,
      @NonNull CircleImageView agentPortrait, @NonNull CircleImageView onlineChat,
      @NonNull CircleImageView telephone, @NonNull IconTextView saySomething,
      @NonNull ImageView tagIcon, @NonNull RelativeLayout prospectLayout,
      @NonNull FontTextView hasProspect, @NonNull FontTextView prospectDetail) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.onlineChat = onlineChat;
    this.telephone = telephone;
    this.saySomething = saySomething;
    this.tagIcon = tagIcon;
    this.prospectLayout = prospectLayout;
    this.hasProspect = hasProspect;
    this.prospectDetail = prospectDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value as the
    // layout's own root, not the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.house_detail_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailAgentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the break it names the first missing view. For
    // example, if the first four views exist but itv_agent_say is absent, id holds
    // R.id.itv_agent_say and none of the last four views are searched.
    missingId: {
      id = R.id.agent_name;
      AgentNameLayout agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.civProspectAgentOnlineChat;
      CircleImageView onlineChat = ViewBindings.findChildViewById(rootView, id);
      if (onlineChat == null) {
        break missingId;
      }

      id = R.id.civProspectAgentTelephone;
      CircleImageView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.itv_agent_say;
      IconTextView saySomething = ViewBindings.findChildViewById(rootView, id);
      if (saySomething == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.rlProspectAgent;
      RelativeLayout prospectLayout = ViewBindings.findChildViewById(rootView, id);
      if (prospectLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_has_prospect;
      FontTextView hasProspect = ViewBindings.findChildViewById(rootView, id);
      if (hasProspect == null) {
        break missingId;
      }

      id = R.id.tv_agent_prospect_detail;
      FontTextView prospectDetail = ViewBindings.findChildViewById(rootView, id);
      if (prospectDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even though every child was found.
      return new HouseDetailAgentBinding((LinearLayout) rootView, agentName, agentPortrait,
          onlineChat, telephone, saySomething, tagIcon, prospectLayout, hasProspect,
          prospectDetail);
    }
    // Converts the id to its package:type/name string so the failure names the view, for example
    // ending in id/iv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
