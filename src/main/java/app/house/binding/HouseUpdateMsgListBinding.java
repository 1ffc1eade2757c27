/*
 * Binds the house update message list screen: a LinearLayout root holding a NavigationView and a
 * FrameLayout container, both required. inflate builds the tree and hands its root to bind, which
 * fails with the name of the first missing child.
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

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class HouseUpdateMsgListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final NavigationView navigation;

    private HouseUpdateMsgListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseUpdateMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseUpdateMsgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root gets layout params from parent without being added;
        // attaching is left to addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_house_update_msg_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseUpdateMsgListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.container_layout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.navigation;
            // If container_layout was found but navigation is missing, id now holds
            // R.id.navigation and the break reports that name.
            NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after
            // both lookups succeed.
            return new HouseUpdateMsgListBinding((LinearLayout) rootView, containerLayout,
                    navigation);
        }
        // getResourceName turns the failing numeric ID into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
