/*
 * Gives typed access to the views of one inflated layout: a FrameLayout root holding two
 * FontTextViews, a CircleImageView, a RatingBar, an EditText, an ImageView and a FlowLayout. Both
 * inflate overloads inflate the layout resource and pass its root to bind. Bind finds each child
 * by ID and builds the binding only when all seven are found. The root and children are stored in
 * final fields, so a binding always points at the same views.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PostAgentServiceScoreBinding implements ViewBinding {
    /**
     * Top-level view of the layout, exposed only through getRoot so callers can add it to a
     * hierarchy or set it as content.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FontTextView agentName;

    @NonNull
    public final CircleImageView agentPortrait;

    @NonNull
    public final RatingBar agentScore;

    @NonNull
    public final EditText commentContent;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final FontTextView postScore;

    @NonNull
    public final FlowLayout tagsLayout;

    private PostAgentServiceScoreBinding(@NonNull FrameLayout root,
            @NonNull FontTextView agentName, @NonNull CircleImageView agentPortrait,
            @NonNull RatingBar agentScore, @NonNull EditText commentContent, @NonNull ImageView closeIcon,
            @NonNull FontTextView postScore, @NonNull FlowLayout tagsLayout) {
        this.root = root;
        this.agentName = agentName;
        this.agentPortrait = agentPortrait;
        this.agentScore = agentScore;
        this.commentContent = commentContent;
        this.closeIcon = closeIcon;
        this.postScore = postScore;
        this.tagsLayout = tagsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PostAgentServiceScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostAgentServiceScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; passing the parent still lets its layout params apply. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.post_agent_service_score_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostAgentServiceScoreBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; the first one missing is reported by its ID.
        int id;
        // The labeled block lets any failed lookup break out with id still holding the ID that was
        // missing. Lookups run in a fixed order, so if both agent_name and tags_layout are absent,
        // agent_name is the one reported.
        missingId: {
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

            id = R.id.agent_score;
            RatingBar agentScore = ViewBindings.findChildViewById(rootView, id);
            if (agentScore == null) {
                break missingId;
            }

            id = R.id.comment_content;
            EditText commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.post_score;
            FontTextView postScore = ViewBindings.findChildViewById(rootView, id);
            if (postScore == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            FlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the layout's root to
            // be a FrameLayout and throws ClassCastException otherwise.
            return new PostAgentServiceScoreBinding((FrameLayout) rootView, agentName,
                    agentPortrait, agentScore, commentContent, closeIcon, postScore, tagsLayout);
        }
        // Turns the numeric ID into its resource name so the message names the view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
