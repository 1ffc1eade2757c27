/*
 * Gives typed, non-null access to the three required children of an inflated layout whose root is
 * a FrameLayout: two TextViews and a LinearLayout. Callers inflate the layout or pass an existing
 * root to bind, and both routes end in bind. bind looks up count, district_layout and name in that
 * order and builds the instance only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class MapDistrictCircleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView count;
    @NonNull
    public final LinearLayout districtLayout;
    @NonNull
    public final TextView name;

    /**
     * Private, so instances are only built by bind once all three views are found.
     */
    private MapDistrictCircleBinding(@NonNull FrameLayout rootView, @NonNull TextView count, @NonNull LinearLayout districtLayout, @NonNull TextView name) {
        this.rootView = rootView;
        this.count = count;
        this.districtLayout = districtLayout;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapDistrictCircleBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Each id assignment comes before its search, so a null result leaves id pointing at
            // the missing view when control leaves the block.
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
            if (count != null) {
                id = R.id.district_layout;
                LinearLayout districtLayout = ViewBindings.findChildViewById(rootView, R.id.district_layout);
                if (districtLayout != null) {
                    id = R.id.name;
                    // name is searched in the root's children and their subtrees, never in the
                    // root itself.
                    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                        // Example: if only district_layout is missing, id stays at
                        // R.id.district_layout, name is never searched, and the exception names
                        // district_layout.
                        return new MapDistrictCircleBinding((FrameLayout) rootView, count, districtLayout,
                                name);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MapDistrictCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapDistrictCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root the parent's layout params while keeping
        // the inflated view as the return value.
        View view = inflater.inflate(R.layout.map_district_circle, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; the one-argument inflate passes null
            // with false.
            parent.addView(view);
        }
        return bind(view);
    }
}
