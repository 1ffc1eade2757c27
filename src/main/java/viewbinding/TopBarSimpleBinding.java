/*
 * Wraps the top_bar_simple layout, a LinearLayout root holding a TopBarSimple with id top_bar and
 * a FrameLayout with id container. inflate creates the tree and passes it to bind. bind looks up
 * the bar first, then the container, and builds the holder only if both exist.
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

public final class TopBarSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Found under id top_bar, unlike FrameTopBarBinding, which finds its TopBarSimple under
     * simple_top_bar.
     */
    @NonNull
    public final TopBarSimple topBar;
    @NonNull
    public final FrameLayout container;
    private TopBarSimpleBinding(@NonNull LinearLayout rootView, @NonNull TopBarSimple topBar,
            @NonNull FrameLayout container) {
        this.root = rootView;
        this.topBar = topBar;
        this.container = container;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static TopBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static TopBarSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(buildinfo.R.layout.top_bar_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static TopBarSimpleBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // Because the bar is looked up first, a layout missing both views reports top_bar, and the
        // container lookup is never reached.
        missingId: {
            id = buildinfo.R.id.top_bar;
            TopBarSimple topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = buildinfo.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new TopBarSimpleBinding((LinearLayout) rootView, topBar, container);
        }
        // Reached only after a break, so id is always the one that failed. The
        // NullPointerException keeps the caller from getting a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
