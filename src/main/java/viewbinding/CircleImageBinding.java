/*
 * Wraps the circle_image layout, whose root view is itself the CircleImageView, so there are no
 * children to search. inflate builds the view and hands it to bind, which casts the root and
 * stores it twice.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class CircleImageBinding implements ViewBinding {
    @NonNull
    private final CircleImageView root;
    /**
     * Refers to the same object as root, since the layout has a single view.
     */
    @NonNull
    public final CircleImageView avatar;
    private CircleImageBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView avatar) {
        this.root = rootView;
        this.avatar = avatar;
    }
    @NonNull
    @Override
    public CircleImageView getRoot() {
        return root;
    }
    @NonNull
    public static CircleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CircleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(buildinfo.R.layout.circle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static CircleImageBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView; a root
        // of another type fails at the cast below with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        CircleImageView imageView = (CircleImageView) rootView;
        return new CircleImageBinding((CircleImageView) rootView, imageView);
    }
}
