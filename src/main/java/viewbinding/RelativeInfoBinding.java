/*
 * Wraps the relative_info layout, a RelativeLayout root with eleven descendant views, and exposes
 * them as typed, non-null fields. The descendants are text fields, an avatar, an inner
 * RelativeLayout, a divider and two images. Both inflate overloads end in bind, which resolves
 * each child by id in a fixed order and throws on the first miss, so a returned binding has every
 * field set. bind can also wrap a view tree inflated by other code.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RelativeInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final CircleImageView avatar;
    /**
     * Looked up by id info_container, not container, so the field name and the layout id differ.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView badge;
    /**
     * Typed as plain View, so a view of any class with id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView detailText;
    /**
     * Argument order must match the call at the end of bind. Title, subtitle, badge, valueText,
     * hintText and detailText are all TextViews, so swapping two of them would still compile but
     * bind the wrong views.
     */
    private RelativeInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull CircleImageView avatar, @NonNull RelativeLayout container,
            @NonNull TextView badge, @NonNull View divider, @NonNull ImageView icon, @NonNull ImageView arrow,
            @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView detailText) {
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.container = container;
        this.badge = badge;
        this.divider = divider;
        this.icon = icon;
        this.arrow = arrow;
        this.valueText = valueText;
        this.hintText = hintText;
        this.detailText = detailText;
    }
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching is a separate step so it can be
        // skipped, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(buildinfo.R.layout.relative_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RelativeInfoBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // Eleven lookups run in field order, and each reassigns id before searching. If, say, the
        // fifth (badge) fails, id equals R.id.badge and the message below names the badge
        // resource, even if later views are also absent.
        missingId: {
            id = buildinfo.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = buildinfo.R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = buildinfo.R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = buildinfo.R.id.info_container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = buildinfo.R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = buildinfo.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = buildinfo.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = buildinfo.R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            id = buildinfo.R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = buildinfo.R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = buildinfo.R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            return new RelativeInfoBinding((RelativeLayout) rootView, title, subtitle, avatar,
                    container, badge, divider, icon, arrow, valueText, hintText, detailText);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, for a readable message; it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
