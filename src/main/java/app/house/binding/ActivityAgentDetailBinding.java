/*
 * Holds typed references to the agent detail activity layout, so callers use fields instead of
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each of the nine required children by id, and binds the four included sub-layouts
 * through their own binding classes. It builds the instance only when every child is found. A
 * missing child stops binding with a NullPointerException that names its resource id, so a layout
 * edit that drops or renames an id fails on first inflation. All fields are final and set once in
 * the private constructor.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAgentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for an included sub-layout, made by that layout's own bind inside this class's bind.
   * Its inner views are reached through this object's fields, not listed here.
   */
  @NonNull
  public final AgentHistoryHonorBinding agentHistoryHonor;

  @NonNull
  public final ServiceHouseBinding agentHouse;

  @NonNull
  public final LayoutServiceCommBinding agentServiceComm;

  @NonNull
  public final LayoutServiceDynamicBinding agentDynamic;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button leaveMsgButton;

  @NonNull
  public final Button phoneCallButton;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAgentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AgentHistoryHonorBinding agentHistoryHonor, @NonNull ServiceHouseBinding agentHouse,
      @NonNull LayoutServiceCommBinding agentServiceComm,
      @NonNull LayoutServiceDynamicBinding agentDynamic, @NonNull LinearLayout bottomView,
      @NonNull Button leaveMsgButton, @NonNull Button phoneCallButton,
      @NonNull NavigationView navigation, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.agentHistoryHonor = agentHistoryHonor;
    this.agentHouse = agentHouse;
    this.agentServiceComm = agentServiceComm;
    this.agentDynamic = agentDynamic;
    this.bottomView = bottomView;
    this.leaveMsgButton = leaveMsgButton;
    this.phoneCallButton = phoneCallButton;
    this.navigation = navigation;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for the root. Attaching is done below by hand, so bind gets the root itself. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_agent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that returns null breaks out. Only that id
      // is reported, even when several are missing.
      id = R.id.agent_history_honor;
      View agentHistoryHonor = ViewBindings.findChildViewById(rootView, id);
      if (agentHistoryHonor == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if that layout lacks one of its required
      // views.
      AgentHistoryHonorBinding binding_agentHistoryHonor = AgentHistoryHonorBinding.bind(agentHistoryHonor);

      id = R.id.agent_house;
      View agentHouse = ViewBindings.findChildViewById(rootView, id);
      if (agentHouse == null) {
        break missingId;
      }
      ServiceHouseBinding binding_agentHouse = ServiceHouseBinding.bind(agentHouse);

      id = R.id.agent_service_comm;
      View agentServiceComm = ViewBindings.findChildViewById(rootView, id);
      if (agentServiceComm == null) {
        break missingId;
      }
      LayoutServiceCommBinding binding_agentServiceComm = LayoutServiceCommBinding.bind(agentServiceComm);

      id = R.id.agnet_dynamic;
      View agentDynamic = ViewBindings.findChildViewById(rootView, id);
      if (agentDynamic == null) {
        break missingId;
      }
      LayoutServiceDynamicBinding binding_agentDynamic = LayoutServiceDynamicBinding.bind(agentDynamic);

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_leave_msg;
      Button leaveMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveMsgButton == null) {
        break missingId;
      }

      id = R.id.btn_phone_call;
      Button phoneCallButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallButton == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind gets a view from another layout.
      return new ActivityAgentDetailBinding((RelativeLayout) rootView, binding_agentHistoryHonor,
          binding_agentHouse, binding_agentServiceComm, binding_agentDynamic, bottomView,
          leaveMsgButton, phoneCallButton, navigation, scrollView);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
