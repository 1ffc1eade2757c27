/*
 * Binds item_renting_house_layout, whose RelativeLayout root holds an ImageView, two LinearLayouts
 * and seventeen FontTextViews. Either inflate overload builds the tree and passes it to bind. bind
 * resolves all twenty children by ID in a fixed order, then calls the private constructor with
 * them in that same order. Every view field is final and assigned only there, so a returned
 * binding never holds a null view and keeps the same views for its lifetime.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

/**
 * View binding for {@code R.layout.item_renting_house_layout}.
 */
public final class RentingHouseItemBinding implements ViewBinding {

    /**
     * Private. getRoot narrows the ViewBinding return type to RelativeLayout, so callers get the
     * concrete root without a cast.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * Child views are public final fields. Each name is the camel-case form of its ID; for
     * example, tvSubwayStation is looked up under R.id.tv_subway_station.
     */
    @NonNull
    public final LinearLayout describeLayout;
    @NonNull
    public final FontTextView isNew;
    @NonNull
    public final ImageView ivHouse;
    @NonNull
    public final LinearLayout llHouse;
    @NonNull
    public final FontTextView payType;
    @NonNull
    public final FontTextView topLabel;
    @NonNull
    public final FontTextView tvAddress;
    @NonNull
    public final FontTextView tvEntrust;
    @NonNull
    public final FontTextView tvExquisite;
    @NonNull
    public final FontTextView tvFreeTax;
    @NonNull
    public final FontTextView tvHasKey;
    @NonNull
    public final FontTextView tvInfo;
    @NonNull
    public final FontTextView tvName;
    @NonNull
    public final FontTextView tvPrice;
    @NonNull
    public final FontTextView tvProspect;
    @NonNull
    public final FontTextView tvQuality;
    @NonNull
    public final FontTextView tvSize;
    @NonNull
    public final FontTextView tvSubwayStation;
    @NonNull
    public final FontTextView tvType;
    @NonNull
    public final FontTextView updateContent;

    /**
     * Only bind calls this, after every lookup has succeeded. Arguments are positional and
     * seventeen share the FontTextView type, so swapping two still compiles but wires each field
     * to the wrong view.
     */
    private RentingHouseItemBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout describeLayout, @NonNull FontTextView isNew,
            @NonNull ImageView ivHouse, @NonNull LinearLayout llHouse,
            @NonNull FontTextView payType, @NonNull FontTextView topLabel,
            @NonNull FontTextView tvAddress, @NonNull FontTextView tvEntrust,
            @NonNull FontTextView tvExquisite, @NonNull FontTextView tvFreeTax,
            @NonNull FontTextView tvHasKey, @NonNull FontTextView tvInfo,
            @NonNull FontTextView tvName, @NonNull FontTextView tvPrice,
            @NonNull FontTextView tvProspect, @NonNull FontTextView tvQuality,
            @NonNull FontTextView tvSize, @NonNull FontTextView tvSubwayStation,
            @NonNull FontTextView tvType, @NonNull FontTextView updateContent) {
        this.root = root;
        this.describeLayout = describeLayout;
        this.isNew = isNew;
        this.ivHouse = ivHouse;
        this.llHouse = llHouse;
        this.payType = payType;
        this.topLabel = topLabel;
        this.tvAddress = tvAddress;
        this.tvEntrust = tvEntrust;
        this.tvExquisite = tvExquisite;
        this.tvFreeTax = tvFreeTax;
        this.tvHasKey = tvHasKey;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvProspect = tvProspect;
        this.tvQuality = tvQuality;
        this.tvSize = tvSize;
        this.tvSubwayStation = tvSubwayStation;
        this.tvType = tvType;
        this.updateContent = updateContent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RentingHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentingHouseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while not attaching lets the inflater build layout params for it. The
        // attach happens next by hand, so attachToParent true with a null parent throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.item_renting_house_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RentingHouseItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step overwrites it before searching, so when a break
        // leaves the block it names exactly the view that was absent.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the field names, which is also the order of
            // the constructor's parameters. The first null ends the search.
            id = R.id.describe_layout;
            LinearLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
            if (describeLayout == null) break missingId;

            id = R.id.is_new;
            FontTextView isNew = ViewBindings.findChildViewById(rootView, id);
            if (isNew == null) break missingId;

            // The only ImageView. A view of another class under this ID fails the implicit cast
            // from the generic result with ClassCastException.
            id = R.id.iv_house;
            ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
            if (ivHouse == null) break missingId;

            id = R.id.ll_house;
            LinearLayout llHouse = ViewBindings.findChildViewById(rootView, id);
            if (llHouse == null) break missingId;

            id = R.id.pay_type;
            FontTextView payType = ViewBindings.findChildViewById(rootView, id);
            if (payType == null) break missingId;

            id = R.id.top_label;
            FontTextView topLabel = ViewBindings.findChildViewById(rootView, id);
            if (topLabel == null) break missingId;

            id = R.id.tv_address;
            FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) break missingId;

            id = R.id.tv_entrust;
            FontTextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
            if (tvEntrust == null) break missingId;

            id = R.id.tv_exquisite;
            FontTextView tvExquisite = ViewBindings.findChildViewById(rootView, id);
            if (tvExquisite == null) break missingId;

            // Example: if this view is absent, id still holds R.id.tv_free_tax when the block
            // exits. The message then ends in the tv_free_tax resource name, and the ten IDs after
            // it are never searched.
            id = R.id.tv_free_tax;
            FontTextView tvFreeTax = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTax == null) break missingId;

            id = R.id.tv_has_key;
            FontTextView tvHasKey = ViewBindings.findChildViewById(rootView, id);
            if (tvHasKey == null) break missingId;

            id = R.id.tv_info;
            FontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) break missingId;

            id = R.id.tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;

            id = R.id.tv_price;
            FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) break missingId;

            id = R.id.tv_prospect;
            FontTextView tvProspect = ViewBindings.findChildViewById(rootView, id);
            if (tvProspect == null) break missingId;

            id = R.id.tv_quality;
            FontTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) break missingId;

            id = R.id.tv_size;
            FontTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) break missingId;

            id = R.id.tv_subway_station;
            FontTextView tvSubwayStation = ViewBindings.findChildViewById(rootView, id);
            if (tvSubwayStation == null) break missingId;

            id = R.id.tv_type;
            FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) break missingId;

            id = R.id.update_content;
            FontTextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) break missingId;

            // Reached only once all twenty views exist. The root cast runs last, so a root that is
            // not a RelativeLayout fails only after its children check out.
            return new RentingHouseItemBinding((RelativeLayout) rootView, describeLayout, isNew,
                    ivHouse, llHouse, payType, topLabel, tvAddress, tvEntrust, tvExquisite, tvFreeTax,
                    tvHasKey, tvInfo, tvName, tvPrice, tvProspect, tvQuality, tvSize, tvSubwayStation,
                    tvType, updateContent);
        }
        // getResourceName turns the int ID into its full package:id/entry name. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
