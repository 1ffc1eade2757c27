/*
 * Binds one list row: a LinearLayout root with two round image views, an agent name widget, three
 * font text views and a RelativeLayout. inflate builds the views from the row resource and calls
 * bind, which looks up all seven children in a fixed order. It stops at the first child that is
 * absent and throws with that child's resource name. On success the holder's public final fields
 * give direct access to each child, so a caller can fill the row without repeating ID searches.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgentLookCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * agentLookComment has the same type as agentPhoneIcon; only the ID bound to each one tells them
   * apart.
   */
  @NonNull
  public final CircleImageView agentLookComment;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  @NonNull
  public final CircleImageView agentPhoneIcon;

  @NonNull
  public final FontTextView lookCount;

  @NonNull
  public final FontTextView lookTime;

  @NonNull
  public final FontTextView prospectDetail;

  /**
   * Bound from R.id.rlAgentLayout, the one camel-case ID among this row's lookups.
   */
  @NonNull
  public final RelativeLayout rlAgentLayout;

  private ItemAgentLookCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView agentLookComment, @NonNull AgentNameLayout agentNameLayout,
      @NonNull CircleImageView agentPhoneIcon, @NonNull FontTextView lookCount,
      @NonNull FontTextView lookTime, @NonNull FontTextView prospectDetail,
      @NonNull RelativeLayout rlAgentLayout) {
    this.rootView = rootView;
    this.agentLookComment = agentLookComment;
    this.agentNameLayout = agentNameLayout;
    this.agentPhoneIcon = agentPhoneIcon;
    this.lookCount = lookCount;
    this.lookTime = lookTime;
    this.prospectDetail = prospectDetail;
    this.rlAgentLayout = rlAgentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentLookCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentLookCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only through addView below.
    // With attachToParent false, the row is returned detached for the caller to place.
    View root = inflater.inflate(R.layout.item_agent_look_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentLookCommentListBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order. For example, if look_count and look_time are both absent, id
    // still holds R.id.look_count at the break, so only that ID is reported.
    missingId: {
      id = R.id.agent_look_comment;
      CircleImageView agentLookComment = ViewBindings.findChildViewById(rootView, id);
      if (agentLookComment == null) {
        break missingId;
      }

      id = R.id.agent_name_layout;
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.agent_phone_icon;
      CircleImageView agentPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (agentPhoneIcon == null) {
        break missingId;
      }

      id = R.id.look_count;
      FontTextView lookCount = ViewBindings.findChildViewById(rootView, id);
      if (lookCount == null) {
        break missingId;
      }

      id = R.id.look_time;
      FontTextView lookTime = ViewBindings.findChildViewById(rootView, id);
      if (lookTime == null) {
        break missingId;
      }

      id = R.id.prospect_detail;
      FontTextView prospectDetail = ViewBindings.findChildViewById(rootView, id);
      if (prospectDetail == null) {
        break missingId;
      }

      id = R.id.rlAgentLayout;
      RelativeLayout rlAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAgentLayout == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemAgentLookCommentListBinding((LinearLayout) rootView, agentLookComment,
          agentNameLayout, agentPhoneIcon, lookCount, lookTime, prospectDetail, rlAgentLayout);
    }
    // The missing ID is resolved to its resource name so the exception identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
