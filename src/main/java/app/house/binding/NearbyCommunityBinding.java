/*
 * Binds nearby_community_layout, a LinearLayout root holding one NoScrollListView under
 * R.id.nearby_list. inflate creates the views and forwards them to bind. bind must find that list
 * before an instance exists, so nearbyList is never null on a built binding.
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

import com.peldavik.base.ui.view.NoScrollListView;
import com.peldavik.house.R;

/**
 * View binding for {@code R.layout.nearby_community_layout}.
 */
public final class NearbyCommunityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final NoScrollListView nearbyList;

    private NearbyCommunityBinding(@NonNull LinearLayout root,
            @NonNull NoScrollListView nearbyList) {
        this.root = root;
        this.nearbyList = nearbyList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NearbyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by hand next, and that
        // step fails with a null parent.
        final View root = inflater.inflate(R.layout.nearby_community_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyCommunityBinding bind(@NonNull View rootView) {
        // With one lookup, the missing ID is known without tracking. A null result throws at once
        // with R.id.nearby_list's resource name, and a view of another class under that ID fails
        // the assignment with ClassCastException.
        final NoScrollListView nearbyList = ViewBindings.findChildViewById(rootView, R.id.nearby_list);
        if (nearbyList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nearby_list)));
        }
        return new NearbyCommunityBinding((LinearLayout) rootView, nearbyList);
    }
}
