/*
 * Wraps the image_view layout, whose only view is an ImageView root, exposed both as root and as
 * image. inflate creates it and bind casts it, so no child search is needed.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final ImageView root;
    @NonNull
    public final ImageView image;
    private ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.root = rootView;
        this.image = image;
    }
    @NonNull
    @Override
    public ImageView getRoot() {
        return root;
    }
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it. With
        // false, the view stays detached while still taking layout params from parent when one is
        // given.
        View root = inflater.inflate(buildinfo.R.layout.image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        ImageView imageView = (ImageView) rootView;
        return new ImageViewBinding((ImageView) rootView, imageView);
    }
}
