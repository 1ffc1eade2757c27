/*
 * Wraps the frame_top_bar layout, a LinearLayout root holding a FrameLayout with id container and
 * a TopBarSimple with id simple_top_bar. inflate creates the view tree and passes it to bind. bind
 * checks the children in order and builds the holder once both are found, or throws naming the
 * first absent id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.multibase.view.TopBarSimple;

public final class FrameTopBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Found by id container, the same id TopBarSimpleBinding looks up in its own layout; each
     * binding searches only under the rootView it is given.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TopBarSimple topBar;
    private FrameTopBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull TopBarSimple topBar) {
        this.root = rootView;
        this.container = container;
        this.topBar = topBar;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static FrameTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FrameTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(buildinfo.R.layout.frame_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FrameTopBarBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = buildinfo.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = buildinfo.R.id.simple_top_bar;
            TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // The cast happens only after both lookups succeed, so a missing child is reported
            // before a wrong root type. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new FrameTopBarBinding((LinearLayout) rootView, container, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
