/*
 * Wraps the item_account_house_horizontal_layout view tree in an object with typed, non-null
 * references to its RelativeLayout root and six child views. Both inflate overloads end in bind.
 * bind looks the children up by id in a fixed order, then either passes them to the private
 * constructor or throws naming the first id it could not find. A binding is thus only created with
 * every field set, and callers reach the views through the public final fields or getRoot.
 */
package app.house.binding;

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

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class AccountHouseHorizontalItemBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with its concrete RelativeLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final FontTextView houseName;

    @NonNull
    public final ImageView housePhoto;

    @NonNull
    public final FontTextView housePrice;

    @NonNull
    public final FontTextView houseSize;

    @NonNull
    public final FontTextView houseType;

    /**
     * The only child typed as a plain TextView; bind casts the view under top_auction to TextView
     * rather than FontTextView.
     */
    @NonNull
    public final TextView topAuction;

    /**
     * Private, so bind is the only way to build one, and bind calls it only after every lookup
     * returned a view.
     */
    private AccountHouseHorizontalItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FontTextView houseName, @NonNull ImageView housePhoto,
            @NonNull FontTextView housePrice, @NonNull FontTextView houseSize,
            @NonNull FontTextView houseType, @NonNull TextView topAuction) {
        this.rootLayout = rootLayout;
        this.houseName = houseName;
        this.housePhoto = housePhoto;
        this.housePrice = housePrice;
        this.houseSize = houseSize;
        this.houseType = houseType;
        this.topAuction = topAuction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AccountHouseHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated without parent-derived layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountHouseHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attachToRoot false so it can build matching
        // layout params, and attaching is done by the addView below; since addView is called on
        // parent, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_account_house_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountHouseHorizontalItemBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first missing view. For
        // example, if house_name is found but house_photo is not, the block exits after two
        // lookups, house_price onward are never checked, and the message names house_photo.
        missingId: {
            id = R.id.house_name;
            FontTextView houseName = ViewBindings.findChildViewById(rootView, id);
            if (houseName == null) {
                break missingId;
            }

            id = R.id.house_photo;
            ImageView housePhoto = ViewBindings.findChildViewById(rootView, id);
            if (housePhoto == null) {
                break missingId;
            }

            id = R.id.house_price;
            FontTextView housePrice = ViewBindings.findChildViewById(rootView, id);
            if (housePrice == null) {
                break missingId;
            }

            id = R.id.house_size;
            FontTextView houseSize = ViewBindings.findChildViewById(rootView, id);
            if (houseSize == null) {
                break missingId;
            }

            id = R.id.house_type;
            FontTextView houseType = ViewBindings.findChildViewById(rootView, id);
            if (houseType == null) {
                break missingId;
            }

            id = R.id.top_auction;
            TextView topAuction = ViewBindings.findChildViewById(rootView, id);
            if (topAuction == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires rootView itself to be
            // a RelativeLayout.
            return new AccountHouseHorizontalItemBinding((RelativeLayout) rootView, houseName,
                    housePhoto, housePrice, houseSize, houseType, topAuction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
