/*
 * Wraps the map_sign_center_layout view tree, rooted at a LinearLayout, in typed fields for
 * twenty-seven child views. Both inflate overloads produce a root view and hand it to bind. bind
 * resolves the children one by one and constructs the binding only when all are present, so each
 * public field of an instance is non-null. Fields, constructor parameters and lookups all follow
 * the sort order of the ids. That is why agentName, taken from id name, sits after llCenterAgent
 * instead of beside the other agent fields. The first absent id aborts binding with an exception
 * naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AgentNameLayout;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MapSignCenterBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered covers come before agentCover because their ids agent2_cover and agent3_cover
   * sort ahead of agent_cover.
   */
  @NonNull
  public final CircleImageView agent2Cover;

  @NonNull
  public final CircleImageView agent3Cover;

  @NonNull
  public final CircleImageView agentCover;

  @NonNull
  public final FontTextView agentNum;

  /**
   * center1Name and center2Name are AgentNameLayout widgets, not text views, despite the name
   * suffix shared with the agentName fields.
   */
  @NonNull
  public final AgentNameLayout center1Name;

  @NonNull
  public final AgentNameLayout center2Name;

  @NonNull
  public final FontTextView centerAddress;

  @NonNull
  public final ImageView centerCover;

  @NonNull
  public final FontTextView centerDesc;

  @NonNull
  public final FontTextView centerDescTitle;

  @NonNull
  public final ImageView centerPhone;

  @NonNull
  public final FontTextView checkAll;

  /**
   * Typed as plain View, so a widget of any type at id divider binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCenterLocation;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llCenterAgent;

  /**
   * Bound from id name, not agent_name; agentName2 and agentName3 likewise come from ids name2 and
   * name3.
   */
  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final FontTextView agentName2;

  @NonNull
  public final FontTextView agentName3;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlEx;

  @NonNull
  public final RelativeLayout rlLook;

  @NonNull
  public final FontTextView topAgentNum;

  /**
   * Takes twenty-eight arguments, nine of them FontTextView and seven ImageView. The call in bind
   * must keep this exact order, since swapping two same-typed arguments still compiles but
   * silently attaches a field to the wrong view.
   */
  private MapSignCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView agent2Cover, @NonNull CircleImageView agent3Cover,
      @NonNull CircleImageView agentCover, @NonNull FontTextView agentNum,
      @NonNull AgentNameLayout center1Name, @NonNull AgentNameLayout center2Name,
      @NonNull FontTextView centerAddress, @NonNull ImageView centerCover,
      @NonNull FontTextView centerDesc, @NonNull FontTextView centerDescTitle,
      @NonNull ImageView centerPhone, @NonNull FontTextView checkAll, @NonNull View divider,
      @NonNull ImageView ivCenterLocation, @NonNull ImageView ivChange, @NonNull ImageView ivTag,
      @NonNull ImageView ivTag2, @NonNull ImageView ivTag3, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llCenterAgent, @NonNull FontTextView agentName,
      @NonNull FontTextView agentName2, @NonNull FontTextView agentName3,
      @NonNull RelativeLayout rlBusiness, @NonNull RelativeLayout rlEx,
      @NonNull RelativeLayout rlLook, @NonNull FontTextView topAgentNum) {
    this.rootView = rootView;
    this.agent2Cover = agent2Cover;
    this.agent3Cover = agent3Cover;
    this.agentCover = agentCover;
    this.agentNum = agentNum;
    this.center1Name = center1Name;
    this.center2Name = center2Name;
    this.centerAddress = centerAddress;
    this.centerCover = centerCover;
    this.centerDesc = centerDesc;
    this.centerDescTitle = centerDescTitle;
    this.centerPhone = centerPhone;
    this.checkAll = checkAll;
    this.divider = divider;
    this.ivCenterLocation = ivCenterLocation;
    this.ivChange = ivChange;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.llCenter = llCenter;
    this.llCenterAgent = llCenterAgent;
    this.agentName = agentName;
    this.agentName2 = agentName2;
    this.agentName3 = agentName3;
    this.rlBusiness = rlBusiness;
    this.rlEx = rlEx;
    this.rlLook = rlLook;
    this.topAgentNum = topAgentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root has no container layout params and is not attached.
   */
  @NonNull
  public static MapSignCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false so the layout's own root comes back rather
   * than parent, while parent still supplies layout params. Adding the root is then done
   * explicitly. attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MapSignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_sign_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one built by inflate. Each lookup result is typed
   * by its assignment, so a view of a different class at one of these ids fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static MapSignCenterBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before searching, which is what lets the code after the block
      // report the exact id that failed.
      id = R.id.agent2_cover;
      CircleImageView agent2Cover = ViewBindings.findChildViewById(rootView, id);
      if (agent2Cover == null) {
        break missingId;
      }

      id = R.id.agent3_cover;
      CircleImageView agent3Cover = ViewBindings.findChildViewById(rootView, id);
      if (agent3Cover == null) {
        break missingId;
      }

      id = R.id.agent_cover;
      CircleImageView agentCover = ViewBindings.findChildViewById(rootView, id);
      if (agentCover == null) {
        break missingId;
      }

      id = R.id.agent_num;
      FontTextView agentNum = ViewBindings.findChildViewById(rootView, id);
      if (agentNum == null) {
        break missingId;
      }

      id = R.id.center1Name;
      AgentNameLayout center1Name = ViewBindings.findChildViewById(rootView, id);
      if (center1Name == null) {
        break missingId;
      }

      id = R.id.center2Name;
      AgentNameLayout center2Name = ViewBindings.findChildViewById(rootView, id);
      if (center2Name == null) {
        break missingId;
      }

      id = R.id.center_address;
      FontTextView centerAddress = ViewBindings.findChildViewById(rootView, id);
      if (centerAddress == null) {
        break missingId;
      }

      id = R.id.center_cover;
      ImageView centerCover = ViewBindings.findChildViewById(rootView, id);
      if (centerCover == null) {
        break missingId;
      }

      id = R.id.center_desc;
      FontTextView centerDesc = ViewBindings.findChildViewById(rootView, id);
      if (centerDesc == null) {
        break missingId;
      }

      id = R.id.center_desc_title;
      FontTextView centerDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerDescTitle == null) {
        break missingId;
      }

      id = R.id.center_phone;
      ImageView centerPhone = ViewBindings.findChildViewById(rootView, id);
      if (centerPhone == null) {
        break missingId;
      }

      id = R.id.check_all;
      FontTextView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCenterLocation;
      ImageView ivCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLocation == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_center_agent;
      LinearLayout llCenterAgent = ViewBindings.findChildViewById(rootView, id);
      if (llCenterAgent == null) {
        break missingId;
      }

      // The id is the bare name, but the field is agentName; keep the two in step when renaming
      // either the field or the id.
      id = R.id.name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.name2;
      FontTextView agentName2 = ViewBindings.findChildViewById(rootView, id);
      if (agentName2 == null) {
        break missingId;
      }

      id = R.id.name3;
      FontTextView agentName3 = ViewBindings.findChildViewById(rootView, id);
      if (agentName3 == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_ex;
      RelativeLayout rlEx = ViewBindings.findChildViewById(rootView, id);
      if (rlEx == null) {
        break missingId;
      }

      id = R.id.rl_look;
      RelativeLayout rlLook = ViewBindings.findChildViewById(rootView, id);
      if (rlLook == null) {
        break missingId;
      }

      id = R.id.top_agent_num;
      FontTextView topAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (topAgentNum == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, and that check happens only
      // after all twenty-seven lookups succeed.
      return new MapSignCenterBinding((LinearLayout) rootView, agent2Cover, agent3Cover,
          agentCover, agentNum, center1Name, center2Name, centerAddress, centerCover, centerDesc,
          centerDescTitle, centerPhone, checkAll, divider, ivCenterLocation, ivChange, ivTag,
          ivTag2, ivTag3, llCenter, llCenterAgent, agentName, agentName2, agentName3, rlBusiness,
          rlEx, rlLook, topAgentNum);
    }
    // Reached only by a break. For example, if ivChange's id iv_change is the first absent one,
    // the fourteen earlier lookups have succeeded and the message names iv_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
