/*
 * Binds the activity_subway_house layout, a ConstraintLayout root with one FrameLayout under
 * flContent. inflate builds the root and passes it to bind, which returns a binding only if
 * flContent is found and otherwise throws naming that id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class SubwayHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under flContent; it is the single child lookup bind performs.
     */
    @NonNull
    public final FrameLayout flContent;

    private SubwayHouseBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout flContent) {
        this.rootLayout = rootLayout;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SubwayHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubwayHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachToParent true leads to addView on parent,
        // which then must be non-null.
        View root = inflater.inflate(R.layout.activity_subway_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubwayHouseBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // With a single lookup, any break here means flContent was missing, and id holds its id.
        missingId: {
            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast.
            return new SubwayHouseBinding((ConstraintLayout) rootView, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
