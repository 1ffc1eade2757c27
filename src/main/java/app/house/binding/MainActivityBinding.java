/*
 * Binds the activity_main layout, whose LinearLayout root holds a content panel plus the view pair
 * a tab host needs, under the platform tabhost and tabcontent IDs. inflate builds the tree and
 * hands it to bind. bind looks up the three children by ID and builds the instance only after all
 * are found, so every public field is non-null once construction succeeds.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.MyFragmentTabHost;
import com.peldavik.house.R;

/**
 * View binding for {@code R.layout.activity_main}.
 */
public final class MainActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final FrameLayout tabContent;
    @NonNull
    public final MyFragmentTabHost tabHost;

    private MainActivityBinding(@NonNull LinearLayout root,
            @NonNull FrameLayout contentPanel,
            @NonNull FrameLayout tabContent,
            @NonNull MyFragmentTabHost tabHost) {
        this.root = root;
        this.contentPanel = contentPanel;
        this.tabContent = tabContent;
        this.tabHost = tabHost;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried. After a break, the message therefore names the
        // first view that was missing, and later IDs are never looked up.
        int id;
        missingId: {
            id = R.id.contentPanel;
            FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) break missingId;

            // The two tab views use framework IDs rather than app IDs. If, say, the panel is found
            // but this lookup fails, the exception reads "Missing required view with ID:
            // android:id/tabcontent".
            id = android.R.id.tabcontent;
            FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
            if (tabContent == null) break missingId;

            id = android.R.id.tabhost;
            MyFragmentTabHost tabHost = ViewBindings.findChildViewById(rootView, id);
            if (tabHost == null) break missingId;

            // The root cast happens only after every child is found. A root that is not a
            // LinearLayout raises ClassCastException here.
            return new MainActivityBinding((LinearLayout) rootView, contentPanel, tabContent, tabHost);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
