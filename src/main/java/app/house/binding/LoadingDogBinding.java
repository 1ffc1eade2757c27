/*
 * Wraps the loading_dog layout, a LinearLayout root holding a single required ImageView. bind
 * finds that image under the root or throws a NullPointerException naming the missing id, and both
 * inflate methods inflate the layout and end in bind.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.house.R;

public final class LoadingDogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loadingDog;

    private LoadingDogBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingDog) {
        this.rootView = rootView;
        this.loadingDog = loadingDog;
    }

    /**
     * The root must be a LinearLayout; the cast on the return line throws ClassCastException
     * otherwise, and only after the image has been found.
     */
    @NonNull
    public static LoadingDogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.loading_dog;;
            ImageView loadingDog = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (loadingDog == null) {
                break missingId;
            }

            return new LoadingDogBinding((LinearLayout) rootView, loadingDog);
        }
        // Reached only when the single lookup above broke out, so the message always names
        // loading_dog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingDogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; attachment to the parent is
        // done by hand below, and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.loading_dog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
