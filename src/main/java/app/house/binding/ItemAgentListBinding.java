/*
 * Binds one row layout: a RelativeLayout with an AgentNameLayout, three CircleImageViews, two
 * LinearLayouts and two TextViews. inflate creates the row and calls bind, which looks up eight
 * children in declaration order and throws naming the first missing one. The private constructor
 * runs only after all eight are found, so every public field is non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ItemAgentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AgentNameLayout agentBaseInfo;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final CircleImageView circleImageSecond;

  @NonNull
  public final CircleImageView circleImageThird;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final LinearLayout llStory;

  @NonNull
  public final TextView tvServerArea;

  @NonNull
  public final TextView tvStoryName;

  /**
   * Arguments arrive in the same order as the lookups in bind.
   */
  private ItemAgentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AgentNameLayout agentBaseInfo, @NonNull CircleImageView agentPortrait,
      @NonNull CircleImageView circleImageSecond, @NonNull CircleImageView circleImageThird,
      @NonNull LinearLayout llServer, @NonNull LinearLayout llStory,
      @NonNull TextView tvServerArea, @NonNull TextView tvStoryName) {
    this.rootView = rootView;
    this.agentBaseInfo = agentBaseInfo;
    this.agentPortrait = agentPortrait;
    this.circleImageSecond = circleImageSecond;
    this.circleImageThird = circleImageThird;
    this.llServer = llServer;
    this.llStory = llStory;
    this.tvServerArea = tvServerArea;
    this.tvStoryName = tvStoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the row's root element are not applied until
    // it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is false even when attachToParent is true; attaching by hand
    // keeps the returned view as the row root, which bind needs.
    View root = inflater.inflate(R.layout.item_agent_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // The view found under this ID must be an AgentNameLayout or the assignment throws
      // ClassCastException; a null result means the ID is absent below rootView.
      id = R.id.agentBaseInfo;
      AgentNameLayout agentBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (agentBaseInfo == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      // The three CircleImageViews share one type, so swapping their IDs in the layout would still
      // bind without error, but to different views.
      id = R.id.circleImageSecond;
      CircleImageView circleImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (circleImageSecond == null) {
        break missingId;
      }

      id = R.id.circleImageThird;
      CircleImageView circleImageThird = ViewBindings.findChildViewById(rootView, id);
      if (circleImageThird == null) {
        break missingId;
      }

      id = R.id.llServer;
      LinearLayout llServer = ViewBindings.findChildViewById(rootView, id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.llStory;
      LinearLayout llStory = ViewBindings.findChildViewById(rootView, id);
      if (llStory == null) {
        break missingId;
      }

      id = R.id.tvServerArea;
      TextView tvServerArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServerArea == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      TextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      return new ItemAgentListBinding((RelativeLayout) rootView, agentBaseInfo, agentPortrait,
          circleImageSecond, circleImageThird, llServer, llStory, tvServerArea, tvStoryName);
    }
    // id holds whichever ID failed, so the message names exactly one view even if several are
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
