/*
 * Binds the top-agent item layout: a RelativeLayout root holding two text views, a circular
 * portrait and an icon. bind looks up the four children by id in field order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHouseIndexTopAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView agentDistrict;

  @NonNull
  public final FontTextView agentName;

  /**
   * Comes from the de.hdodenhof circleimageview library; the assignment from the generic lookup
   * requires that class, or a subclass, under agent_portrait.
   */
  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final ImageView iconAgentGold;

  /**
   * Private; only bind creates instances, after all four lookups have returned views.
   */
  private ItemHouseIndexTopAgentBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView agentDistrict, @NonNull FontTextView agentName,
      @NonNull CircleImageView agentPortrait, @NonNull ImageView iconAgentGold) {
    this.rootView = rootView;
    this.agentDistrict = agentDistrict;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.iconAgentGold = iconAgentGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseIndexTopAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseIndexTopAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_house_index_top_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseIndexTopAgentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // If agent_portrait alone is missing, district and name are found, id becomes
      // R.id.agent_portrait and the block is left before icon_agent_gold is looked up.
      id = R.id.agent_district;
      FontTextView agentDistrict = ViewBindings.findChildViewById(rootView, id);
      if (agentDistrict == null) {
        break missingId;
      }

      id = R.id.agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.icon_agent_gold;
      ImageView iconAgentGold = ViewBindings.findChildViewById(rootView, id);
      if (iconAgentGold == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all lookups have already passed.
      return new ItemHouseIndexTopAgentBinding((RelativeLayout) rootView, agentDistrict, agentName,
          agentPortrait, iconAgentGold);
    }
    // The missing view's resource name, for example package:id/agent_portrait, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
