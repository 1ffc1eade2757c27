/*
 * Binds the house_detail_header layout, a RelativeLayout root with a FontTextView and a
 * ViewPagerEx. Callers either inflate, which builds the root and passes it to bind, or call bind
 * on a view they already have. bind resolves img_index then viewpager and throws on the first one
 * absent, so a returned binding has both.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.ViewPagerEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class HouseDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FontTextView imgIndex;

    /**
     * Looked up under the id viewpager, which does not match the field name.
     */
    @NonNull
    public final ViewPagerEx photoPager;

    private HouseDetailHeaderBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FontTextView imgIndex, @NonNull ViewPagerEx photoPager) {
        this.rootLayout = rootLayout;
        this.imgIndex = imgIndex;
        this.photoPager = photoPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HouseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root is created detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.house_detail_header, parent, false);
        // addView is made on parent, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseDetailHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        missingId: {
            id = R.id.img_index;
            FontTextView imgIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPagerEx photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; rootView must be a RelativeLayout for the
            // cast.
            return new HouseDetailHeaderBinding((RelativeLayout) rootView, imgIndex, photoPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
