/*
 * Binds the item_map_drawer_menu_grid layout, a LinearLayout root holding a divider, a
 * NoScrollGridView and a FontTextView title, into one object. inflate builds the view tree and
 * passes its root to bind, which looks up the three ids in order and throws on the first missing
 * one, so a returned instance has every field set.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemMapDrawerMenuGridBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Kept as a plain View with no cast, so the layout may use any view class under the divider
     * id.
     */
    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final NoScrollGridView gridLayout;

    @androidx.annotation.NonNull
    public final FontTextView menuTitle;

    private ItemMapDrawerMenuGridBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull NoScrollGridView gridLayout, @androidx.annotation.NonNull FontTextView menuTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.gridLayout = gridLayout;
        this.menuTitle = menuTitle;
    }

    /**
     * The lookup order divider, grid_layout, menu_title decides which id the error names when
     * several are absent; the root must be a LinearLayout holding all three.
     */
    @androidx.annotation.NonNull
    public static ItemMapDrawerMenuGridBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps its value past the break for the error message.
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.grid_layout;
            NoScrollGridView gridLayout = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.menu_title;
            FontTextView menuTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            return new ItemMapDrawerMenuGridBinding((LinearLayout) rootView, divider, gridLayout, menuTitle);
        }
        // Example: with only menu_title missing, the first two checks pass and the message ends
        // with the package:id/menu_title resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemMapDrawerMenuGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemMapDrawerMenuGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets the item root; attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_map_drawer_menu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
