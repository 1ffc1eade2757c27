/*
 * Wraps the community_score_layout resource, whose LinearLayout root holds an agent comment
 * layout, two FontTextViews and a CustomRadarChart. inflate inflates the layout, attaches it to
 * the parent only when asked, and passes the root to bind. bind checks four ids in declaration
 * order and creates the binding only when all of them resolve, so the public fields are non-null
 * for the life of the object. Apart from rootView, the object keeps no state of its own.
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
import com.peldavik.house.ui.radar.CustomRadarChart;

public final class CommunityScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentCommentLayout;

  @NonNull
  public final FontTextView agentCommentWatchMoreText;

  @NonNull
  public final FontTextView avgScoreText;

  @NonNull
  public final CustomRadarChart radarChart;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private CommunityScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentCommentLayout, @NonNull FontTextView agentCommentWatchMoreText,
      @NonNull FontTextView avgScoreText, @NonNull CustomRadarChart radarChart) {
    this.rootView = rootView;
    this.agentCommentLayout = agentCommentLayout;
    this.agentCommentWatchMoreText = agentCommentWatchMoreText;
    this.avgScoreText = avgScoreText;
    this.radarChart = radarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params, and attachToParent is
    // false so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.agent_comment_layout;
      LinearLayout agentCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentCommentLayout == null) {
        break missingId;
      }

      id = R.id.agent_comment_watch_more;
      FontTextView agentCommentWatchMoreText = ViewBindings.findChildViewById(rootView, id);
      if (agentCommentWatchMoreText == null) {
        break missingId;
      }

      id = R.id.avg_score;
      FontTextView avgScoreText = ViewBindings.findChildViewById(rootView, id);
      if (avgScoreText == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      CustomRadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // inflated from another layout that happens to contain the same ids.
      return new CommunityScoreBinding((LinearLayout) rootView, agentCommentLayout,
          agentCommentWatchMoreText, avgScoreText, radarChart);
    }
    // Example: if agent_comment_layout, agent_comment_watch_more and avg_score resolve but
    // radar_chart does not, id equals R.id.radar_chart here, and the exception names radar_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
