/*
 * Binds agent_info_layout, a RelativeLayout holding fifteen children that are looked up by ID and
 * stored in final public fields. inflate builds the tree and always routes through bind. bind
 * resolves the children in a fixed order and stops with a NullPointerException naming the first
 * absent ID, so a returned holder has every field set. The root is exposed twice: as the private
 * rootView returned by getRoot and as the public rootLayout. Both refer to the same object.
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
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgentInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView agentCenter;

  @NonNull
  public final LinearLayout agentCenterLayout;

  @NonNull
  public final LinearLayout agentInfoLayout;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final View centerLine;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FontTextView dealCount;

  @NonNull
  public final RelativeLayout dealCountLayout;

  @NonNull
  public final RelativeLayout experienceLayout;

  @NonNull
  public final FontTextView industryExperience;

  @NonNull
  public final ImageView ivScholar;

  @NonNull
  public final FontTextView scholarText;

  /**
   * Declared as FontTextView but resolved from the right_layout ID, so the view carrying
   * right_layout in the layout must be a FontTextView.
   */
  @NonNull
  public final FontTextView rightText;

  @NonNull
  public final FontTextView satisfactionDegree;

  @NonNull
  public final FontTextView agentName;

  @NonNull
  public final FontTextView agentType;

  private AgentInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView agentCenter, @NonNull LinearLayout agentCenterLayout,
      @NonNull LinearLayout agentInfoLayout, @NonNull CircleImageView agentPortrait,
      @NonNull View centerLine, @NonNull RelativeLayout rootLayout, @NonNull FontTextView dealCount,
      @NonNull RelativeLayout dealCountLayout, @NonNull RelativeLayout experienceLayout,
      @NonNull FontTextView industryExperience, @NonNull ImageView ivScholar,
      @NonNull FontTextView scholarText, @NonNull FontTextView rightText,
      @NonNull FontTextView satisfactionDegree, @NonNull FontTextView agentName,
      @NonNull FontTextView agentType) {
    this.rootView = rootView;
    this.agentCenter = agentCenter;
    this.agentCenterLayout = agentCenterLayout;
    this.agentInfoLayout = agentInfoLayout;
    this.agentPortrait = agentPortrait;
    this.centerLine = centerLine;
    this.rootLayout = rootLayout;
    this.dealCount = dealCount;
    this.dealCountLayout = dealCountLayout;
    this.experienceLayout = experienceLayout;
    this.industryExperience = industryExperience;
    this.ivScholar = ivScholar;
    this.scholarText = scholarText;
    this.rightText = rightText;
    this.satisfactionDegree = satisfactionDegree;
    this.agentName = agentName;
    this.agentType = agentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The addView below does
    // the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.agent_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentInfoLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step stores the ID it is about to search for, then breaks out on null, leaving id
    // pointing at the failed view. For example, if every view through center_line is found but
    // deal_count is not, id is R.id.deal_count when the block exits. findChildViewById is generic,
    // so a view of the wrong class under an expected ID fails at its assignment with
    // ClassCastException rather than reaching the message code.
    missingId: {
      id = R.id.agent_center;
      FontTextView agentCenter = ViewBindings.findChildViewById(rootView, id);
      if (agentCenter == null) {
        break missingId;
      }

      id = R.id.agent_center_layout;
      LinearLayout agentCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentCenterLayout == null) {
        break missingId;
      }

      id = R.id.agent_info_layout;
      LinearLayout agentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoLayout == null) {
        break missingId;
      }

      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so this step can never break. id still holds
      // R.id.center_line here, but is overwritten before the next search.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.deal_count;
      FontTextView dealCount = ViewBindings.findChildViewById(rootView, id);
      if (dealCount == null) {
        break missingId;
      }

      id = R.id.deal_count_layout;
      RelativeLayout dealCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealCountLayout == null) {
        break missingId;
      }

      id = R.id.experience_layout;
      RelativeLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.industry_experience;
      FontTextView industryExperience = ViewBindings.findChildViewById(rootView, id);
      if (industryExperience == null) {
        break missingId;
      }

      id = R.id.iv_scholar;
      ImageView ivScholar = ViewBindings.findChildViewById(rootView, id);
      if (ivScholar == null) {
        break missingId;
      }

      id = R.id.scholar_text;
      FontTextView scholarText = ViewBindings.findChildViewById(rootView, id);
      if (scholarText == null) {
        break missingId;
      }

      // The ID is right_layout while the variable and field are rightText. The layout pairs them,
      // not the names.
      id = R.id.right_layout;
      FontTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.satisfaction_degree;
      FontTextView satisfactionDegree = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDegree == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      FontTextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_type;
      FontTextView agentType = ViewBindings.findChildViewById(rootView, id);
      if (agentType == null) {
        break missingId;
      }

      // rootView is cast a second time here, for the private root field. Both casts succeed or
      // fail together, since they cast the same object.
      return new AgentInfoLayoutBinding((RelativeLayout) rootView, agentCenter, agentCenterLayout,
          agentInfoLayout, agentPortrait, centerLine, rootLayout, dealCount, dealCountLayout,
          experienceLayout, industryExperience, ivScholar, scholarText, rightText,
          satisfactionDegree, agentName, agentType);
    }
    // Runs only after a break. id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
