/*
 * Binds a title header layout for an agent detail page whose root is a RelativeLayout rather than
 * a LinearLayout. The header holds a name widget, a circular photo, a tag image, a portrait
 * container, four text views for description, experience, satisfaction and service area, and one
 * further image. Both inflate overloads pass the inflated root to bind. bind resolves the nine
 * children in a fixed order and constructs the instance only if every lookup succeeds; otherwise
 * it throws with the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAgentDetailTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final AgentNameLayout agentNameLayout;

  @androidx.annotation.NonNull
  public final CircleImageView imgAgentPhoto;

  @androidx.annotation.NonNull
  public final ImageView imgAgentTag;

  @androidx.annotation.NonNull
  public final RelativeLayout layoutPortrait;

  @androidx.annotation.NonNull
  public final FontTextView tvAgentDesc;

  @androidx.annotation.NonNull
  public final FontTextView tvExperience;

  @androidx.annotation.NonNull
  public final FontTextView tvSatisfaction;

  @androidx.annotation.NonNull
  public final FontTextView tvServiceArea;

  @androidx.annotation.NonNull
  public final ImageView imgWechat;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views, so every
   * public field is set.
   */
  private LayoutAgentDetailTitleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull AgentNameLayout agentNameLayout,
      @androidx.annotation.NonNull CircleImageView imgAgentPhoto,
      @androidx.annotation.NonNull ImageView imgAgentTag,
      @androidx.annotation.NonNull RelativeLayout layoutPortrait,
      @androidx.annotation.NonNull FontTextView tvAgentDesc,
      @androidx.annotation.NonNull FontTextView tvExperience,
      @androidx.annotation.NonNull FontTextView tvSatisfaction,
      @androidx.annotation.NonNull FontTextView tvServiceArea, @androidx.annotation.NonNull ImageView imgWechat) {
    this.rootView = rootView;
    this.agentNameLayout = agentNameLayout;
    this.imgAgentPhoto = imgAgentPhoto;
    this.imgAgentTag = imgAgentTag;
    this.layoutPortrait = layoutPortrait;
    this.tvAgentDesc = tvAgentDesc;
    this.tvExperience = tvExperience;
    this.tvSatisfaction = tvSatisfaction;
    this.tvServiceArea = tvServiceArea;
    this.imgWechat = imgWechat;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use RelativeLayout methods on the root
   * without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutAgentDetailTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent layout params; RelativeLayout rules on the
    // children still come from the layout.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutAgentDetailTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the header's own RelativeLayout; the inflater would return the
    // parent if it attached here.
    View root = inflater.inflate(R.layout.layout_agent_detail_title, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutAgentDetailTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agent_name_layout;
      // AgentNameLayout is a custom view type; if the view with this id is of another type, the
      // cast inside findChildViewById throws ClassCastException instead of the missing-view
      // exception.
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.agent_photo;
      CircleImageView imgAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentPhoto == null) {
        break missingId;
      }

      id = R.id.agent_tag;
      ImageView imgAgentTag = ViewBindings.findChildViewById(rootView, id);
      if (imgAgentTag == null) {
        break missingId;
      }

      id = R.id.rl_portrait;
      // layoutPortrait is itself a RelativeLayout found among the descendants and is distinct from
      // the root returned by getRoot().
      RelativeLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.tv_agent_desc;
      FontTextView tvAgentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentDesc == null) {
        break missingId;
      }

      // Field names shorten the ids (tvExperience from tv_agent_experience), so the error message
      // shows the id and not the field name.
      id = R.id.tv_agent_experience;
      FontTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_agent_satisfaction;
      FontTextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_agent_service_area;
      FontTextView tvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceArea == null) {
        break missingId;
      }

      // The last lookup: if only wechat is missing, all eight earlier views were found and then
      // discarded when the exception is thrown.
      id = R.id.wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot; a layout whose root is any other
      // type throws ClassCastException here.
      return new LayoutAgentDetailTitleBinding((RelativeLayout) rootView, agentNameLayout,
          imgAgentPhoto, imgAgentTag, layoutPortrait, tvAgentDesc, tvExperience, tvSatisfaction,
          tvServiceArea, imgWechat);
    }
    // If tv_agent_satisfaction is the first absent view, id holds it and the message ends in
    // id/tv_agent_satisfaction; service area and wechat are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
