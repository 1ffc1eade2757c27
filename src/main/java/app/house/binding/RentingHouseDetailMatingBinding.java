/*
 * Gives typed access to the views of the renting_house_detail_mating layout: eight LinearLayout
 * rows and one FontTextView. inflate builds the layout and passes its root to bind, which looks up
 * all nine children by id in a fixed order and builds the instance only if every one is found.
 * Otherwise it throws a NullPointerException naming the first missing child. The root must be a
 * LinearLayout, the same type as most of its children.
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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * Each field is final and set only by the private constructor, so a binding keeps the views it was
 * bound with.
 */
public final class RentingHouseDetailMatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each LinearLayout field comes from the snake_case id of its name, e.g. airConditionerLayout
     * from R.id.air_conditioner_layout and washerLayout from R.id.washer_layout.
     */
    @NonNull
    public final LinearLayout airConditionerLayout;

    @NonNull
    public final LinearLayout bedLayout;

    @NonNull
    public final LinearLayout fridgeLayout;

    @NonNull
    public final LinearLayout heaterLayout;

    @NonNull
    public final LinearLayout heatingLayout;

    /**
     * The only field that is not a LinearLayout, and the only one whose id differs from its name:
     * it is bound from R.id.house_desc.
     */
    @NonNull
    public final FontTextView houseDescText;

    @NonNull
    public final LinearLayout netLayout;

    /**
     * Despite its name this is a LinearLayout bound from R.id.tv_layout, not a TextView.
     */
    @NonNull
    public final LinearLayout tvLayout;

    @NonNull
    public final LinearLayout washerLayout;

    /**
     * Parameter order matches the argument order in bind; because eight parameters share the
     * LinearLayout type, swapping two still compiles but binds each field to the other row.
     */
    private RentingHouseDetailMatingBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout airConditionerLayout,
                                            @NonNull LinearLayout bedLayout,
                                            @NonNull LinearLayout fridgeLayout,
                                            @NonNull LinearLayout heaterLayout,
                                            @NonNull LinearLayout heatingLayout,
                                            @NonNull FontTextView houseDescText,
                                            @NonNull LinearLayout netLayout,
                                            @NonNull LinearLayout tvLayout,
                                            @NonNull LinearLayout washerLayout) {
        this.rootView = rootView;
        this.airConditionerLayout = airConditionerLayout;
        this.bedLayout = bedLayout;
        this.fridgeLayout = fridgeLayout;
        this.heaterLayout = heaterLayout;
        this.heatingLayout = heatingLayout;
        this.houseDescText = houseDescText;
        this.netLayout = netLayout;
        this.tvLayout = tvLayout;
        this.washerLayout = washerLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RentingHouseDetailMatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root returns detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentingHouseDetailMatingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater never attaches; attaching is done below so parent still supplies layout
        // params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.renting_house_detail_mating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentingHouseDetailMatingBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so a failed chain leaves the first missing id
        // for the message.
        int id;
        // The labeled block only scopes the nested checks; any null result falls out of it to the
        // throw below.
        missingId:
        {
            // Lookups run in alphabetical id order; if heater_layout is missing, id stays
            // R.id.heater_layout and heating_layout, house_desc, net_layout, tv_layout and
            // washer_layout are never searched.
            id = R.id.air_conditioner_layout;
            LinearLayout airConditionerLayout = ViewBindings.findChildViewById(rootView, id);
            if (airConditionerLayout != null) {
                id = R.id.bed_layout;
                LinearLayout bedLayout = ViewBindings.findChildViewById(rootView, id);
                if (bedLayout != null) {
                    id = R.id.fridge_layout;
                    LinearLayout fridgeLayout = ViewBindings.findChildViewById(rootView, id);
                    if (fridgeLayout != null) {
                        id = R.id.heater_layout;
                        LinearLayout heaterLayout = ViewBindings.findChildViewById(rootView, id);
                        if (heaterLayout != null) {
                            id = R.id.heating_layout;
                            LinearLayout heatingLayout = ViewBindings.findChildViewById(rootView, id);
                            if (heatingLayout != null) {
                                id = R.id.house_desc;
                                FontTextView houseDesc = ViewBindings.findChildViewById(rootView, id);
                                if (houseDesc != null) {
                                    id = R.id.net_layout;
                                    LinearLayout netLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (netLayout != null) {
                                        id = R.id.tv_layout;
                                        LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (tvLayout != null) {
                                            id = R.id.washer_layout;
                                            LinearLayout washerLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (washerLayout != null) {
                                                // Reached only when all nine lookups succeeded; the
                                                // cast needs the root to be a LinearLayout,
                                                // otherwise a ClassCastException is thrown instead.
                                                return new RentingHouseDetailMatingBinding((LinearLayout) rootView, airConditionerLayout, bedLayout, fridgeLayout, heaterLayout, heatingLayout, houseDesc, netLayout, tvLayout, washerLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
