/*
 * Holds the views of the owned-house list screen: a RelativeLayout root with a ListView, an
 * empty-state LinearLayout, a create-button text view and a NavigationView. Both inflate overloads
 * pass the inflated root to bind, and bind creates the binding only after all four children are
 * found, so every field is non-null.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;

public final class OwnHouseListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView createHouseBtn;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ListView houseList;

    @NonNull
    public final NavigationView navigation;

    /**
     * Private; bind is the sole caller and passes only views it has already checked.
     */
    private OwnHouseListBinding(@NonNull RelativeLayout rootView, @NonNull TextView createHouseBtn,
            @NonNull LinearLayout emptyLayout, @NonNull ListView houseList,
            @NonNull NavigationView navigation) {
        this.rootView = rootView;
        this.createHouseBtn = createHouseBtn;
        this.emptyLayout = emptyLayout;
        this.houseList = houseList;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnHouseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent without adding it; addView then attaches it on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_own_house_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnHouseListBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // Lookups run in field order, and a break leaves id on the failed lookup. Example: with
        // create_house_btn and empty_layout present but house_list absent, the third lookup
        // breaks, navigation is never searched, and the message names house_list.
        missingId: {
            id = R.id.create_house_btn;
            TextView createHouseBtn = ViewBindings.findChildViewById(rootView, id);
            if (createHouseBtn == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.house_list;
            ListView houseList = ViewBindings.findChildViewById(rootView, id);
            if (houseList == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other type throws ClassCastException
            // here.
            return new OwnHouseListBinding((RelativeLayout) rootView, createHouseBtn, emptyLayout,
                    houseList, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
