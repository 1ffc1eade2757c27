/*
 * Binds the community_agent_comment_header layout: a LinearLayout root holding a FontTextView
 * found under avg_score and a CustomRadarChart found under radar_chart. inflate produces the root
 * and hands it to bind, which resolves the two ids in that order and builds the binding only when
 * both exist, otherwise throwing with the missing id's resource name.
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

public final class CommunityAgentCommentHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FontTextView avgScore;

    /**
     * bind casts the view under radar_chart straight to CustomRadarChart, so the layout must
     * declare that class, or a subclass, for the id.
     */
    @NonNull
    public final CustomRadarChart radarChart;

    private CommunityAgentCommentHeaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull FontTextView avgScore, @NonNull CustomRadarChart radarChart) {
        this.rootLayout = rootLayout;
        this.avgScore = avgScore;
        this.radarChart = radarChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommunityAgentCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityAgentCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params, while attachToRoot false leaves
        // attaching to the explicit addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.community_agent_comment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityAgentCommentHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // If avg_score is found and radar_chart is not, id was last set to radar_chart, so that is
        // the name the exception reports.
        missingId: {
            id = R.id.avg_score;
            FontTextView avgScore = ViewBindings.findChildViewById(rootView, id);
            if (avgScore == null) {
                break missingId;
            }

            id = R.id.radar_chart;
            CustomRadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
            if (radarChart == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout.
            return new CommunityAgentCommentHeaderBinding((LinearLayout) rootView, avgScore,
                    radarChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
