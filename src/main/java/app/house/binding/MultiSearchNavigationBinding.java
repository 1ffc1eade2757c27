/*
 * Gives typed access to the views of the multi_search_navigation_layout: a cancel control, a
 * FontEditText, an arrow icon and a type tag. inflate builds the layout and hands its root to
 * bind, which looks up the four children by id, throws a NullPointerException naming the first one
 * missing, and otherwise builds the instance. The root must be a LinearLayout.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class MultiSearchNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names differ from ids: cancelButton, communityNameInput, arrowIcon and typeTag come
     * from R.id.cancel_btn, R.id.community_name_edit, R.id.icon_arrow and R.id.type_tag.
     */
    @NonNull
    public final FontTextView cancelButton;

    @NonNull
    public final FontEditText communityNameInput;

    @NonNull
    public final IconTextView arrowIcon;

    @NonNull
    public final FontTextView typeTag;

    private MultiSearchNavigationBinding(@NonNull LinearLayout rootView, @NonNull FontTextView cancelButton,
                                         @NonNull FontEditText communityNameInput, @NonNull IconTextView arrowIcon,
                                         @NonNull FontTextView typeTag) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.communityNameInput = communityNameInput;
        this.arrowIcon = arrowIcon;
        this.typeTag = typeTag;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiSearchNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and done by hand below, so parent only supplies layout
        // params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.multi_search_navigation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiSearchNavigationBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so after a failure it holds the first missing id.
        int id;
        missingId:
        {
            // Order is cancel_btn, community_name_edit, icon_arrow, type_tag; for example, a
            // missing icon_arrow leaves id at R.id.icon_arrow and type_tag is never searched.
            id = R.id.cancel_btn;
            FontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn != null) {
                id = R.id.community_name_edit;
                FontEditText communityNameEdit = ViewBindings.findChildViewById(rootView, id);
                if (communityNameEdit != null) {
                    id = R.id.icon_arrow;
                    IconTextView iconArrow = ViewBindings.findChildViewById(rootView, id);
                    if (iconArrow != null) {
                        id = R.id.type_tag;
                        FontTextView typeTag = ViewBindings.findChildViewById(rootView, id);
                        if (typeTag != null) {
                            // The cast needs the root to be a LinearLayout, otherwise a
                            // ClassCastException is thrown rather than the missing-view error.
                            return new MultiSearchNavigationBinding((LinearLayout) rootView, cancelBtn, communityNameEdit, iconArrow, typeTag);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
