/*
 * Binds a list item layout describing an agent, with a RelativeLayout root and nine children: text
 * fields, images, a CircleImageView, an AgentNameLayout and a nested RelativeLayout around the
 * image. inflate builds the tree, optionally adds it to a parent, and calls bind. bind fetches
 * each child by id in a fixed order and throws with the name of the first one absent. Field names
 * don't always match the ids: agentWorkAge comes from agnet_work_age, scholarIcon from iv_scholar
 * and agentImageLayout from rl_agent_image, so a search by field name won't find the layout ids.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAgentDisplayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agentArea;

  @NonNull
  public final CircleImageView agentImage;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  @NonNull
  public final ImageView agentTag;

  @NonNull
  public final FontTextView agentWorkAge;

  @NonNull
  public final FontTextView approve;

  @NonNull
  public final ImageView scholarIcon;

  /**
   * Found by id as a descendant of the root, separate from the root RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout agentImageLayout;

  /**
   * Private; instances exist only once bind has found all nine children, passed in the same order
   * as these parameters.
   */
  private ItemAgentDisplayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agentArea, @NonNull CircleImageView agentImage,
      @NonNull FontTextView agentName, @NonNull AgentNameLayout agentNameLayout,
      @NonNull ImageView agentTag, @NonNull FontTextView agentWorkAge,
      @NonNull FontTextView approve, @NonNull ImageView scholarIcon,
      @NonNull RelativeLayout agentImageLayout) {
    this.rootView = rootView;
    this.agentArea = agentArea;
    this.agentImage = agentImage;
    this.agentName = agentName;
    this.agentNameLayout = agentNameLayout;
    this.agentTag = agentTag;
    this.agentWorkAge = agentWorkAge;
    this.approve = approve;
    this.scholarIcon = scholarIcon;
    this.agentImageLayout = agentImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentDisplayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* values have nothing to resolve against. Passing the
    // container to the three-argument overload with false avoids that while still leaving
    // attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentDisplayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_agent_display_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentDisplayListBinding bind(@NonNull View rootView) {
    int id;
    // Each generic findChildViewById result is cast to the declared type on assignment. A view
    // with a matching id but a different class therefore fails with ClassCastException rather than
    // reaching the error path.
    missingId: {
      id = R.id.agent_area;
      TextView agentArea = ViewBindings.findChildViewById(rootView, id);
      if (agentArea == null) {
        break missingId;
      }

      id = R.id.agent_image;
      CircleImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_name_layout;
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.agent_tag;
      ImageView agentTag = ViewBindings.findChildViewById(rootView, id);
      if (agentTag == null) {
        break missingId;
      }

      id = R.id.agnet_work_age;
      FontTextView agentWorkAge = ViewBindings.findChildViewById(rootView, id);
      if (agentWorkAge == null) {
        break missingId;
      }

      id = R.id.approve;
      FontTextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.iv_scholar;
      ImageView scholarIcon = ViewBindings.findChildViewById(rootView, id);
      if (scholarIcon == null) {
        break missingId;
      }

      id = R.id.rl_agent_image;
      RelativeLayout agentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentImageLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException even
      // after all lookups succeeded.
      return new ItemAgentDisplayListBinding((RelativeLayout) rootView, agentArea, agentImage,
          agentName, agentNameLayout, agentTag, agentWorkAge, approve, scholarIcon,
          agentImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
