/*
 * Gives typed, non-null access to the seventeen required children of an inflated layout whose root
 * is a RelativeLayout. The children are LinearLayouts, an ImageView, FontTextViews, an
 * IconTextView and plain TextViews. bind finds them one after another in alphabetical order of
 * their id names and builds the instance only when every search succeeds. At the first miss it
 * throws a NullPointerException naming that id. Callers reach bind either directly with an
 * existing root or through one of the two inflate methods, which inflate the layout and may add it
 * to a parent.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

public final class SimilarHouseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * btnFav, costSaveLayout and describeLayout are held as LinearLayout, so bind needs views of
     * that class under those ids.
     */
    @NonNull
    public final LinearLayout btnFav;
    @NonNull
    public final LinearLayout costSaveLayout;
    @NonNull
    public final LinearLayout describeLayout;
    @NonNull
    public final FontTextView houseAddress;
    @NonNull
    public final FontTextView houseArea;
    @NonNull
    public final ImageView houseCover;
    @NonNull
    public final FontTextView houseName;
    @NonNull
    public final FontTextView housePrice;
    @NonNull
    public final FontTextView houseType;
    /**
     * The only IconTextView here; its lookup comes after the FontTextViews named house_* and
     * before total_cost_save.
     */
    @NonNull
    public final IconTextView iconFav;
    /**
     * totalCostSave is a FontTextView like the house_* fields, while the tv_* fields that follow
     * are plain TextViews.
     */
    @NonNull
    public final FontTextView totalCostSave;
    /**
     * tvEntrust through tvSubwayStation are the last six lookups, so any miss among them means all
     * eleven earlier views were already found.
     */
    @NonNull
    public final TextView tvEntrust;
    @NonNull
    public final TextView tvExquisite;
    @NonNull
    public final TextView tvFreeTax;
    @NonNull
    public final TextView tvHasKey;
    @NonNull
    public final TextView tvProspect;
    @NonNull
    public final TextView tvSubwayStation;

    /**
     * Private, so only bind creates instances; its eighteen parameters are the root followed by
     * the seventeen children in lookup order.
     */
    private SimilarHouseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFav, @NonNull LinearLayout costSaveLayout, @NonNull LinearLayout describeLayout, @NonNull FontTextView houseAddress, @NonNull FontTextView houseArea, @NonNull ImageView houseCover, @NonNull FontTextView houseName, @NonNull FontTextView housePrice, @NonNull FontTextView houseType, @NonNull IconTextView iconFav, @NonNull FontTextView totalCostSave, @NonNull TextView tvEntrust, @NonNull TextView tvExquisite, @NonNull TextView tvFreeTax, @NonNull TextView tvHasKey, @NonNull TextView tvProspect, @NonNull TextView tvSubwayStation) {
        this.rootView = rootView;
        this.btnFav = btnFav;
        this.costSaveLayout = costSaveLayout;
        this.describeLayout = describeLayout;
        this.houseAddress = houseAddress;
        this.houseArea = houseArea;
        this.houseCover = houseCover;
        this.houseName = houseName;
        this.housePrice = housePrice;
        this.houseType = houseType;
        this.iconFav = iconFav;
        this.totalCostSave = totalCostSave;
        this.tvEntrust = tvEntrust;
        this.tvExquisite = tvExquisite;
        this.tvFreeTax = tvFreeTax;
        this.tvHasKey = tvHasKey;
        this.tvProspect = tvProspect;
        this.tvSubwayStation = tvSubwayStation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarHouseBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Each id assignment comes before its search, so when a search returns null and
            // control drops out of the block, id names that view.
            id = R.id.btn_fav;
            // Matches are searched in each direct child's subtree, so a view may be nested at any
            // depth, but the root itself is never matched.
            LinearLayout btnFav = ViewBindings.findChildViewById(rootView, R.id.btn_fav);
            if (btnFav != null) {
                id = R.id.cost_save_layout;
                LinearLayout costSaveLayout = ViewBindings.findChildViewById(rootView, R.id.cost_save_layout);
                if (costSaveLayout != null) {
                    id = R.id.describe_layout;
                    LinearLayout describeLayout = ViewBindings.findChildViewById(rootView, R.id.describe_layout);
                    if (describeLayout != null) {
                        id = R.id.house_address;
                        FontTextView houseAddress = ViewBindings.findChildViewById(rootView, R.id.house_address);
                        if (houseAddress != null) {
                            // house_area is also looked up by ItemIndexOwnHouseBinding; each bind
                            // searches only under its own root, so the shared name does not mix
                            // the two layouts.
                            id = R.id.house_area;
                            FontTextView houseArea = ViewBindings.findChildViewById(rootView, R.id.house_area);
                            if (houseArea != null) {
                                id = R.id.house_cover;
                                ImageView houseCover = ViewBindings.findChildViewById(rootView, R.id.house_cover);
                                if (houseCover != null) {
                                    id = R.id.house_name;
                                    FontTextView houseName = ViewBindings.findChildViewById(rootView, R.id.house_name);
                                    if (houseName != null) {
                                        id = R.id.house_price;
                                        FontTextView housePrice = ViewBindings.findChildViewById(rootView, R.id.house_price);
                                        if (housePrice != null) {
                                            id = R.id.house_type;
                                            FontTextView houseType = ViewBindings.findChildViewById(rootView, R.id.house_type);
                                            if (houseType != null) {
                                                id = R.id.icon_fav;
                                                // The generic findChildViewById result is assigned
                                                // to IconTextView, so a different view class under
                                                // icon_fav fails here with ClassCastException.
                                                IconTextView iconFav = ViewBindings.findChildViewById(rootView, R.id.icon_fav);
                                                if (iconFav != null) {
                                                    id = R.id.total_cost_save;
                                                    FontTextView totalCostSave = ViewBindings.findChildViewById(rootView, R.id.total_cost_save);
                                                    // Seventeen nested checks mean the first miss ends
                                                    // every later search; nothing after the missing view
                                                    // is looked up or reported.
                                                    if (totalCostSave != null) {
                                                        id = R.id.tv_entrust;
                                                        TextView tvEntrust = ViewBindings.findChildViewById(rootView, R.id.tv_entrust);
                                                        if (tvEntrust != null) {
                                                            id = R.id.tv_exquisite;
                                                            TextView tvExquisite = ViewBindings.findChildViewById(rootView, R.id.tv_exquisite);
                                                            if (tvExquisite != null) {
                                                                id = R.id.tv_free_tax;
                                                                TextView tvFreeTax = ViewBindings.findChildViewById(rootView, R.id.tv_free_tax);
                                                                if (tvFreeTax != null) {
                                                                    id = R.id.tv_has_key;
                                                                    TextView tvHasKey = ViewBindings.findChildViewById(rootView, R.id.tv_has_key);
                                                                    if (tvHasKey != null) {
                                                                        id = R.id.tv_prospect;
                                                                        TextView tvProspect = ViewBindings.findChildViewById(rootView, R.id.tv_prospect);
                                                                        if (tvProspect != null) {
                                                                            id = R.id.tv_subway_station;
                                                                            TextView tvSubwayStation = ViewBindings.findChildViewById(rootView, R.id.tv_subway_station);
                                                                            // Example: a layout lacking only tv_subway_station
                                                                            // passes sixteen checks, leaves id at
                                                                            // R.id.tv_subway_station, and throws with that name.
                                                                            if (tvSubwayStation != null) {
                                                                                // The root is cast rather than searched; a root that
                                                                                // is not a RelativeLayout throws ClassCastException
                                                                                // even if all seventeen children exist.
                                                                                return new SimilarHouseBinding((RelativeLayout) rootView, btnFav, costSaveLayout,
                                                                                        describeLayout, houseAddress, houseArea, houseCover, houseName, housePrice, houseType, iconFav, totalCostSave, tvEntrust,
                                                                                        tvExquisite, tvFreeTax, tvHasKey, tvProspect, tvSubwayStation);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block, never after a successful return, so id
        // always holds the first id whose search came back null.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the package:type/entry name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SimilarHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply the root's layout
        // params, while the call still returns the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.similar_house_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, and the view is added before bind
            // runs, so a bind failure still leaves it attached.
            parent.addView(view);
        }
        return bind(view);
    }
}
