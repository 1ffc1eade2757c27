/*
 * Wraps the FrameLayout root of activity_empty and binds no child views. Both inflate overloads
 * build the view and pass it to bind, which only null-checks and casts it, so a view inflated
 * elsewhere can be bound too.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavik.house.R;

import java.util.Objects;

/**
 * View binding for {@code R.layout.activity_empty}.
 */
public final class EmptyActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    private EmptyActivityBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for it. Attaching is done
        // by hand next, so parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyActivityBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new EmptyActivityBinding((FrameLayout) rootView);
    }
}
