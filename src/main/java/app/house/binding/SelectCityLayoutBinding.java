/*
 * Gives typed access to a LinearLayout root holding an ImageView and two FontTextViews from one
 * layout resource. The inflate overloads inflate that layout and pass its root to bind. Bind looks
 * up the three children by ID and either builds the binding or throws naming the first absent
 * view. All view references are final and fixed at construction.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class SelectCityLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView cityBg;

    @NonNull
    public final FontTextView cityName;

    @NonNull
    public final FontTextView cityNameEn;

    private SelectCityLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView cityBg,
            @NonNull FontTextView cityName, @NonNull FontTextView cityNameEn) {
        this.root = root;
        this.cityBg = cityBg;
        this.cityName = cityName;
        this.cityNameEn = cityNameEn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below; the parent is passed only so its layout
        // params are applied, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.select_city_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCityLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; the first one missing is reported by its ID.
        int id;
        // Breaking out of this block leaves id at the failed lookup; for example, with city_name
        // missing, city_bg passes, id becomes city_name, and that name is reported.
        missingId: {
            id = R.id.city_bg;
            ImageView cityBg = ViewBindings.findChildViewById(rootView, id);
            if (cityBg == null) {
                break missingId;
            }

            id = R.id.city_name;
            FontTextView cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.city_name_en;
            FontTextView cityNameEn = ViewBindings.findChildViewById(rootView, id);
            if (cityNameEn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new SelectCityLayoutBinding((LinearLayout) rootView, cityBg, cityName, cityNameEn);
        }
        // Resolves the numeric ID to its resource name so the exception points at the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
