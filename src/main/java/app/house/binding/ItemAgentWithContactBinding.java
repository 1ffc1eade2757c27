/*
 * Binds an agent row layout: three CircleImageViews, an AgentNameLayout and a TextView under a
 * RelativeLayout root. Callers usually go through inflate, which inflates without attaching, adds
 * the row to the parent if asked, and then calls bind. bind can also be handed a row that already
 * exists. Children are resolved in ID-name order and stored in final public fields, and the first
 * missing one ends binding with a NullPointerException.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ItemAgentWithContactBinding generated from item_agent_with_contact.xml
 */
public final class ItemAgentWithContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView agentAvatar;

  @NonNull
  public final AgentNameLayout agentNameLayout;

  @NonNull
  public final CircleImageView agentPhoto;

  /**
   * Filled from the agent_rank ID, not from an ID named after the field.
   */
  @NonNull
  public final CircleImageView agentBadge;

  /**
   * Looked up under contact_layout. If that ID is not a TextView in the layout, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView agentContact;

  private ItemAgentWithContactBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView agentAvatar, @NonNull AgentNameLayout agentNameLayout,
      @NonNull CircleImageView agentPhoto, @NonNull CircleImageView agentBadge,
      @NonNull TextView agentContact) {
    this.root = root;
    this.agentAvatar = agentAvatar;
    this.agentNameLayout = agentNameLayout;
    this.agentPhoto = agentPhoto;
    this.agentBadge = agentBadge;
    this.agentContact = agentContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAgentWithContactBinding bind(@NonNull View view) {
    int id;
    // Each step stores the ID before searching, so breaking out leaves id on the view that failed.
    // For example, if agent_photo and agent_rank are both absent, only agent_photo is reported.
    missingId: {
      id = R.id.agent_avatar;
      CircleImageView agentAvatar = ViewBindings.findChildViewById(view, id);
      if (agentAvatar == null) {
        break missingId;
      }

      id = R.id.agent_name_layout;
      AgentNameLayout agentNameLayout = ViewBindings.findChildViewById(view, id);
      if (agentNameLayout == null) {
        break missingId;
      }

      id = R.id.agent_photo;
      CircleImageView agentPhoto = ViewBindings.findChildViewById(view, id);
      if (agentPhoto == null) {
        break missingId;
      }

      id = R.id.agent_rank;
      CircleImageView agentBadge = ViewBindings.findChildViewById(view, id);
      if (agentBadge == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      TextView agentContact = ViewBindings.findChildViewById(view, id);
      if (agentContact == null) {
        break missingId;
      }

      return new ItemAgentWithContactBinding((RelativeLayout) view, agentAvatar, agentNameLayout,
          agentPhoto, agentBadge, agentContact);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAgentWithContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ItemAgentWithContactBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, a null parent makes
    // addView throw.
    View view = layoutInflater.inflate(R.layout.item_agent_with_contact, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
