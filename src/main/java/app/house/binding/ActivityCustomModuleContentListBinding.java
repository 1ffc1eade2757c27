/*
 * Gives typed, non-null access to the two required children of an inflated layout whose root is a
 * LinearLayout: a FrameLayout with id container_layout and a NavigationView with id navigation.
 * Both inflate methods end in bind, which looks up each child in a fixed order and only then
 * builds an instance. If either child is absent, bind throws a NullPointerException naming the
 * first id it could not find, so every field of a constructed instance is set.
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

public final class ActivityCustomModuleContentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final NavigationView navigation;

    private ActivityCustomModuleContentListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerLayout, @NonNull NavigationView navigation) {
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
    public static ActivityCustomModuleContentListBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // id is set before each lookup, so when a lookup returns null and control falls out of
            // the block, the throw below reports exactly that view.
            id = R.id.container_layout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.container_layout);
            if (containerLayout != null) {
                id = R.id.navigation;
                NavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
                if (navigation != null) {
                    // The root is cast rather than searched, because findChildViewById only looks
                    // below the given view; a root that is not a LinearLayout fails here with
                    // ClassCastException.
                    return new ActivityCustomModuleContentListBinding((LinearLayout) rootView,
                            containerLayout, navigation);
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing navigation view gives
        // a message ending in id/navigation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCustomModuleContentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomModuleContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the
        // root, yet still returns the inflated view itself rather than the parent.
        View view = inflater.inflate(R.layout.activity_custom_module_content_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the one-argument inflate always passes
            // null together with false.
            parent.addView(view);
        }
        return bind(view);
    }
}
