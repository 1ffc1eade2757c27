/*
 * Holds typed references to the fourteen child views of the community detail title layout, all
 * found under one root view. Both ways in end at bind: inflate adds the layout's views straight
 * into a parent the caller supplies and then binds that parent, while bind can also be called on
 * any view that already contains them. Every field is set once in the private constructor, so a
 * built instance never holds a null reference; bind either finds all fourteen children or throws
 * before any object is made.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import java.util.Objects;

public final class CommunityDetailTitleBinding implements ViewBinding {
    /**
     * The view bind was called with; when built through inflate this is the caller's parent, not a
     * view created from the layout, so getRoot hands back a view the caller already owns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FontTextView auctionHouseCount;

    @NonNull
    public final RelativeLayout auctionHouseLayout;

    @NonNull
    public final FontTextView communityName;

    @NonNull
    public final FontTextView concern;

    @NonNull
    public final FontTextView concerned;

    @NonNull
    public final IconTextView iconAuctionHouse;

    @NonNull
    public final FontTextView iconAuctionHouseView;

    @NonNull
    public final FontTextView iconHasNewHouse;

    @NonNull
    public final IconTextView iconRentHouse;

    @NonNull
    public final IconTextView iconSecondHouse;

    @NonNull
    public final FontTextView rentHouseCount;

    @NonNull
    public final RelativeLayout rentHouseLayout;

    @NonNull
    public final FontTextView saleHouseCount;

    @NonNull
    public final RelativeLayout secondHouseLayout;

    /**
     * Private, so instances only come from bind, which has checked every argument for null first.
     */
    private CommunityDetailTitleBinding(@NonNull View rootView,
            @NonNull FontTextView auctionHouseCount, @NonNull RelativeLayout auctionHouseLayout,
            @NonNull FontTextView communityName, @NonNull FontTextView concern,
            @NonNull FontTextView concerned, @NonNull IconTextView iconAuctionHouse,
            @NonNull FontTextView iconAuctionHouseView, @NonNull FontTextView iconHasNewHouse,
            @NonNull IconTextView iconRentHouse, @NonNull IconTextView iconSecondHouse,
            @NonNull FontTextView rentHouseCount, @NonNull RelativeLayout rentHouseLayout,
            @NonNull FontTextView saleHouseCount, @NonNull RelativeLayout secondHouseLayout) {
        this.rootView = rootView;
        this.auctionHouseCount = auctionHouseCount;
        this.auctionHouseLayout = auctionHouseLayout;
        this.communityName = communityName;
        this.concern = concern;
        this.concerned = concerned;
        this.iconAuctionHouse = iconAuctionHouse;
        this.iconAuctionHouseView = iconAuctionHouseView;
        this.iconHasNewHouse = iconHasNewHouse;
        this.iconRentHouse = iconRentHouse;
        this.iconSecondHouse = iconSecondHouse;
        this.rentHouseCount = rentHouseCount;
        this.rentHouseLayout = rentHouseLayout;
        this.saleHouseCount = saleHouseCount;
        this.secondHouseLayout = secondHouseLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory because the inflated views have no single root of their own to
        // return; a null parent fails here with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, the two-argument LayoutInflater.inflate attaches the new
        // views to it, so they are already its children when bind searches.
        inflater.inflate(R.layout.community_detail_title, parent);
        // Binding parent means lookups walk all of parent's direct children in order; if parent
        // already held a view with one of these IDs in an earlier child, that earlier view is the
        // one found.
        return bind(parent);
    }

    @NonNull
    public static CommunityDetailTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // id always holds the ID of the lookup that just ran, so after a break it names the
        // missing view. Example: if concern, the fourth of fourteen, is absent, three lookups
        // succeed, the break leaves id at R.id.concern, and the other ten are never tried.
        missingId: {
            id = R.id.auction_house_count;
            // findChildViewById only searches below rootView, never rootView itself; if rootView
            // is not a ViewGroup it returns null, so this first check fails and the message names
            // auction_house_count.
            FontTextView auctionHouseCount = ViewBindings.findChildViewById(rootView, id);
            if (auctionHouseCount == null) {
                break missingId;
            }

            id = R.id.auction_house_layout;
            RelativeLayout auctionHouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (auctionHouseLayout == null) {
                break missingId;
            }

            id = R.id.community_name;
            FontTextView communityName = ViewBindings.findChildViewById(rootView, id);
            if (communityName == null) {
                break missingId;
            }

            id = R.id.concern;
            FontTextView concern = ViewBindings.findChildViewById(rootView, id);
            if (concern == null) {
                break missingId;
            }

            id = R.id.concerned;
            FontTextView concerned = ViewBindings.findChildViewById(rootView, id);
            if (concerned == null) {
                break missingId;
            }

            id = R.id.icon_auction_house;
            IconTextView iconAuctionHouse = ViewBindings.findChildViewById(rootView, id);
            if (iconAuctionHouse == null) {
                break missingId;
            }

            id = R.id.icon_auction_house_view;
            FontTextView iconAuctionHouseView = ViewBindings.findChildViewById(rootView, id);
            if (iconAuctionHouseView == null) {
                break missingId;
            }

            id = R.id.icon_has_new_house;
            FontTextView iconHasNewHouse = ViewBindings.findChildViewById(rootView, id);
            if (iconHasNewHouse == null) {
                break missingId;
            }

            id = R.id.icon_rent_house;
            IconTextView iconRentHouse = ViewBindings.findChildViewById(rootView, id);
            if (iconRentHouse == null) {
                break missingId;
            }

            id = R.id.icon_second_house;
            IconTextView iconSecondHouse = ViewBindings.findChildViewById(rootView, id);
            if (iconSecondHouse == null) {
                break missingId;
            }

            id = R.id.rent_house_count;
            FontTextView rentHouseCount = ViewBindings.findChildViewById(rootView, id);
            if (rentHouseCount == null) {
                break missingId;
            }

            id = R.id.rent_house_layout;
            RelativeLayout rentHouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (rentHouseLayout == null) {
                break missingId;
            }

            id = R.id.sale_house_count;
            FontTextView saleHouseCount = ViewBindings.findChildViewById(rootView, id);
            if (saleHouseCount == null) {
                break missingId;
            }

            id = R.id.second_house_layout;
            RelativeLayout secondHouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondHouseLayout == null) {
                break missingId;
            }

            return new CommunityDetailTitleBinding(rootView, auctionHouseCount, auctionHouseLayout,
                    communityName, concern, concerned, iconAuctionHouse, iconAuctionHouseView,
                    iconHasNewHouse, iconRentHouse, iconSecondHouse, rentHouseCount,
                    rentHouseLayout, saleHouseCount, secondHouseLayout);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view therefore fails at bind time rather than later when a
        // field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
