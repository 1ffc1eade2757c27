/*
 * Wraps the empty-state layout: a LinearLayout root holding a hint text view and an action text
 * view, both exposed as fields. Both inflate overloads end in bind, which builds the binding only
 * when both children are found.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnEmptyAction;

    @NonNull
    public final TextView emptyHint;

    private EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEmptyAction,
            @NonNull TextView emptyHint) {
        this.rootView = rootView;
        this.btnEmptyAction = btnEmptyAction;
        this.emptyHint = emptyHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent returns a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params and the
        // addView below does the attaching; attachToParent may be true only when parent is
        // non-null.
        View root = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.btn_empty_action;
            TextView btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyAction == null) {
                break missingId;
            }

            id = R.id.empty_hint;
            TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
            if (emptyHint == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException after both children were found.
            return new EmptyLayoutBinding((LinearLayout) rootView, btnEmptyAction, emptyHint);
        }
        // If only empty_hint is missing, id still holds R.id.empty_hint here and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
