/*
 * Wraps the views of the agent_recommend_layout resource so callers reach its portrait,
 * consultation button and divider as typed fields instead of repeated lookups. Both inflate
 * overloads create the view tree and hand it to bind. bind resolves each child by id and builds
 * the binding only once all three are found; otherwise it throws naming the first missing id.
 * Instances hold nothing beyond these view references.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AgentRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView agentPortrait;

  @NonNull
  public final FontTextView btnAgentConsultation;

  @NonNull
  public final View divider;

  private AgentRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView agentPortrait, @NonNull FontTextView btnAgentConsultation,
      @NonNull View divider) {
    this.rootView = rootView;
    this.agentPortrait = agentPortrait;
    this.btnAgentConsultation = btnAgentConsultation;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent, while
    // false keeps it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.agent_recommend_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentRecommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agent_portrait;
      CircleImageView agentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (agentPortrait == null) {
        break missingId;
      }

      id = R.id.btn_agent_consultation;
      FontTextView btnAgentConsultation = ViewBindings.findChildViewById(rootView, id);
      if (btnAgentConsultation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new AgentRecommendLayoutBinding((LinearLayout) rootView, agentPortrait,
          btnAgentConsultation, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
