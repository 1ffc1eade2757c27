/*
 * Connects the activity_chat_setting layout to typed fields. inflate builds the view tree from the
 * layout resource, can add it to a parent, and passes the tree to bind. bind finds six child views
 * by id and stores them, together with the LinearLayout root, in final fields of one instance. The
 * constructor is private, so every instance comes from bind and holds views that were all found.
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

import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgentNameLayout agentName;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final ImageView ivAgentNext;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TopBarSimple topBar;

  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AgentNameLayout agentName, @NonNull CircleImageView agentPortrait,
      @NonNull ImageView ivAgentNext, @NonNull RelativeLayout reportLayout,
      @NonNull RelativeLayout userLayout, @NonNull TopBarSimple topBar) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.agentPortrait = agentPortrait;
    this.ivAgentNext = ivAgentNext;
    this.reportLayout = reportLayout;
    this.userLayout = userLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params here;
    // attaching is done by the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this block leaves id
    // naming the first view not found, and later views are not searched. Example: if agent_name is
    // found but agent_portrait is absent, id holds R.id.agent_portrait and the exception message
    // ends with id/agent_portrait.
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

      id = R.id.ivAgentNext;
      ImageView ivAgentNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentNext == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.rlUserLayout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tbSimple;
      TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChatSettingBinding((LinearLayout) rootView, agentName, agentPortrait,
          ivAgentNext, reportLayout, userLayout, topBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
