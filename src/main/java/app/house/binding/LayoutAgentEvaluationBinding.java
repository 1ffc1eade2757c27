/*
 * Gives typed, non-null access to two required FontTextView children, comment and comment_expend,
 * of an inflated layout whose root is a LinearLayout. Both inflate methods end in bind, which
 * finds the children in that order and throws a NullPointerException naming the first one missing.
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

public final class LayoutAgentEvaluationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FontTextView comment;
    @NonNull
    public final FontTextView commentExpend;

    private LayoutAgentEvaluationBinding(@NonNull LinearLayout rootView, @NonNull FontTextView comment, @NonNull FontTextView commentExpend) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentExpend = commentExpend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAgentEvaluationBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // id is updated before each search so the throw below can name the view that was not
            // found.
            id = R.id.comment;
            FontTextView comment = ViewBindings.findChildViewById(rootView, R.id.comment);
            if (comment != null) {
                id = R.id.comment_expend;
                FontTextView commentExpend = ViewBindings.findChildViewById(rootView, R.id.comment_expend);
                if (commentExpend != null) {
                    // The root is cast, not searched, since findChildViewById looks only below it;
                    // a root that is not a LinearLayout throws ClassCastException here.
                    return new LayoutAgentEvaluationBinding((LinearLayout) rootView, comment, commentExpend);
                }
            }
        }
        // Example: a layout with comment but without comment_expend leaves id at
        // R.id.comment_expend, and the message ends with id/comment_expend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutAgentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgentEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent set the root's layout params
        // and returns the root itself.
        View view = inflater.inflate(R.layout.layout_agent_evaluation, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }
}
