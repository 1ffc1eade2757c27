/*
 * Wraps the frame_text layout, a FrameLayout root holding an ImageView and two TextViews, and
 * exposes them as typed fields. Both inflate overloads funnel into bind. bind looks up the three
 * children in a fixed order and fails on the first one missing; only after all three are found
 * does it cast the root and build the holder. bind alone serves views inflated by other code.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching sizes the root with layout params from
        // parent. addView below attaches it only when asked, and needs parent to be non-null in
        // that case.
        View root = inflater.inflate(buildinfo.R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // Lookups run icon, then title, then subtitle. If both frame_icon and frame_title are
        // absent, only frame_icon is named in the exception, because the first break skips the
        // rest.
        missingId: {
            id = buildinfo.R.id.frame_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = buildinfo.R.id.frame_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = buildinfo.R.id.frame_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            return new FrameTextBinding((FrameLayout) rootView, icon, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
