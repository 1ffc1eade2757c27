/*
 * Gives typed access to the thirteen child views of the house owner detail section, under a
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an existing view to bind; both paths end in bind, which builds the instance only when all
 * thirteen children are present. Fields are final and set once, so the references stay fixed for
 * the life of the binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HouseDetailOwnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView acceptMortgage;

    @NonNull
    public final FontTextView btnOwnerChat;

    @NonNull
    public final FontTextView houseCount;

    @NonNull
    public final FontTextView houseDetail;

    @NonNull
    public final FontTextView isOnly;

    @NonNull
    public final LinearLayout isOnlyLayout;

    @NonNull
    public final IconTextView itvOwnerDetailTitle;

    @NonNull
    public final FontTextView ownerHouseCount;

    @NonNull
    public final FontTextView ownerName;

    /**
     * Typed as CircleImageView, so the view with ID owner_portrait must be of that class or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ownerPortrait;

    @NonNull
    public final RelativeLayout ownerTitle;

    @NonNull
    public final RelativeLayout rlUserLayout;

    @NonNull
    public final FontTextView tvOwnerDetailBuyTime;

    /**
     * Private, so the only way in is bind, after every argument has been checked for null.
     */
    private HouseDetailOwnerBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView acceptMortgage, @NonNull FontTextView btnOwnerChat,
            @NonNull FontTextView houseCount, @NonNull FontTextView houseDetail,
            @NonNull FontTextView isOnly, @NonNull LinearLayout isOnlyLayout,
            @NonNull IconTextView itvOwnerDetailTitle, @NonNull FontTextView ownerHouseCount,
            @NonNull FontTextView ownerName, @NonNull CircleImageView ownerPortrait,
            @NonNull RelativeLayout ownerTitle, @NonNull RelativeLayout rlUserLayout,
            @NonNull FontTextView tvOwnerDetailBuyTime) {
        this.rootView = rootView;
        this.acceptMortgage = acceptMortgage;
        this.btnOwnerChat = btnOwnerChat;
        this.houseCount = houseCount;
        this.houseDetail = houseDetail;
        this.isOnly = isOnly;
        this.isOnlyLayout = isOnlyLayout;
        this.itvOwnerDetailTitle = itvOwnerDetailTitle;
        this.ownerHouseCount = ownerHouseCount;
        this.ownerName = ownerName;
        this.ownerPortrait = ownerPortrait;
        this.ownerTitle = ownerTitle;
        this.rlUserLayout = rlUserLayout;
        this.tvOwnerDetailBuyTime = tvOwnerDetailBuyTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseDetailOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDetailOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it; addView then attaches it only on request and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.house_detail_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseDetailOwnerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by name.
        int id;
        // A failed lookup leaves this block with id still set to the failing ID. Example: if
        // owner_name, the ninth of thirteen, is absent, eight lookups succeed, id holds
        // R.id.owner_name, and the four after it are skipped.
        missingId: {
            id = R.id.accept_mortgage;
            // Searches only below rootView; a rootView that is not a ViewGroup yields null here,
            // so the error names accept_mortgage.
            FontTextView acceptMortgage = ViewBindings.findChildViewById(rootView, id);
            if (acceptMortgage == null) {
                break missingId;
            }

            id = R.id.btn_owner_chat;
            FontTextView btnOwnerChat = ViewBindings.findChildViewById(rootView, id);
            if (btnOwnerChat == null) {
                break missingId;
            }

            id = R.id.house_count;
            FontTextView houseCount = ViewBindings.findChildViewById(rootView, id);
            if (houseCount == null) {
                break missingId;
            }

            id = R.id.house_detail;
            FontTextView houseDetail = ViewBindings.findChildViewById(rootView, id);
            if (houseDetail == null) {
                break missingId;
            }

            id = R.id.is_only;
            FontTextView isOnly = ViewBindings.findChildViewById(rootView, id);
            if (isOnly == null) {
                break missingId;
            }

            id = R.id.is_only_layout;
            LinearLayout isOnlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (isOnlyLayout == null) {
                break missingId;
            }

            id = R.id.itv_owner_detail_title;
            IconTextView itvOwnerDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (itvOwnerDetailTitle == null) {
                break missingId;
            }

            id = R.id.owner_house_count;
            FontTextView ownerHouseCount = ViewBindings.findChildViewById(rootView, id);
            if (ownerHouseCount == null) {
                break missingId;
            }

            id = R.id.owner_name;
            FontTextView ownerName = ViewBindings.findChildViewById(rootView, id);
            if (ownerName == null) {
                break missingId;
            }

            id = R.id.owner_portrait;
            CircleImageView ownerPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ownerPortrait == null) {
                break missingId;
            }

            id = R.id.owner_title;
            RelativeLayout ownerTitle = ViewBindings.findChildViewById(rootView, id);
            if (ownerTitle == null) {
                break missingId;
            }

            id = R.id.rlUserLayout;
            RelativeLayout rlUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlUserLayout == null) {
                break missingId;
            }

            id = R.id.tv_owner_detail_buy_time;
            FontTextView tvOwnerDetailBuyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerDetailBuyTime == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a different root type throws
            // ClassCastException even though every child was found.
            return new HouseDetailOwnerBinding((LinearLayout) rootView, acceptMortgage,
                    btnOwnerChat, houseCount, houseDetail, isOnly, isOnlyLayout, itvOwnerDetailTitle,
                    ownerHouseCount, ownerName, ownerPortrait, ownerTitle, rlUserLayout,
                    tvOwnerDetailBuyTime);
        }
        // Converts the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view fails here at bind time, not on first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
