/*
 * Binds a comment item layout. inflate builds the LinearLayout-rooted tree, bind resolves nine
 * required children in a fixed order, and the private constructor keeps them in public final
 * fields. The children cover the agent's name and portrait, the comment text and time, a show-more
 * control, two image views, a divider and a RelativeLayout container. The first missing ID ends
 * binding with a NullPointerException that names it, so a returned holder has every field set.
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

public final class ItemCommunityAgentCommentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AgentNameLayout agentName;

  @NonNull public final CircleImageView agentPortrait;

  @NonNull public final IconTextView btnShowMore;

  @NonNull public final FontTextView commentContent;

  @NonNull public final FontTextView commentTime;

  @NonNull public final View divider;

  @NonNull public final ImageView iconEssence;

  @NonNull public final ImageView ivTag;

  @NonNull public final RelativeLayout rlAgentLayout;

  /**
   * Called only from bind, once all nine views are found.
   */
  private ItemCommunityAgentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AgentNameLayout agentName, @NonNull CircleImageView agentPortrait,
      @NonNull IconTextView btnShowMore, @NonNull FontTextView commentContent,
      @NonNull FontTextView commentTime, @NonNull View divider, @NonNull ImageView iconEssence,
      @NonNull ImageView ivTag, @NonNull RelativeLayout rlAgentLayout) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.btnShowMore = btnShowMore;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.divider = divider;
    this.iconEssence = iconEssence;
    this.ivTag = ivTag;
    this.rlAgentLayout = rlAgentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAgentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the tree comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAgentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root. The optional attach below then adds
    // that root to parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_agent_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAgentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.agent_name;
      AgentNameLayout agentName = (AgentNameLayout) ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      // btnShowMore is an IconTextView, not the FontTextView used for the text fields, so the view
      // with this ID must be that class or the cast throws.
      IconTextView btnShowMore = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.comment_content;
      FontTextView commentContent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      FontTextView commentTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here: divider is kept as a plain View, so any view class with this ID is accepted
      // and only a missing view fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_essence;
      ImageView iconEssence = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEssence == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rlAgentLayout;
      RelativeLayout rlAgentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAgentLayout == null) {
        break missingId;
      }

      // The constructor takes nine views besides the root, in this exact order. commentContent and
      // commentTime share a type, so swapping them would compile but bind the wrong views.
      return new ItemCommunityAgentCommentBinding((LinearLayout) rootView, agentName, agentPortrait,
          btnShowMore, commentContent, commentTime, divider, iconEssence, ivTag, rlAgentLayout);
    }
    // For example, if every view up to comment_time is found but divider is not, id holds the
    // divider ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
