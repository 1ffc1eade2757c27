/*
 * Binds the activity_new_house_room_type_details layout, holding typed references to its
 * RelativeLayout root and fifteen descendants. These are an AccountContactBar, an ImageView, a
 * NestedScrollView, a TopBarSimple, a TagFlowLayout and ten TextViews. inflate builds the root and
 * passes it to bind, which looks the fifteen ids up one by one in declaration order. Only if every
 * one resolves does bind hand all views to the private constructor; the first id that resolves to
 * nothing ends the lookups and is reported by resource name in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.house.R;
import com.peldavik.multibase.view.TopBarSimple;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class RoomTypeDetailsBinding implements ViewBinding {
    /**
     * Root of the layout, private and returned by getRoot as a RelativeLayout, so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * A view type from another package; bind casts the view under acbAgent to AccountContactBar,
     * so the layout must declare that class or a subclass there.
     */
    @NonNull
    public final AccountContactBar acbAgent;

    @NonNull
    public final ImageView ivRoomType;

    /**
     * An androidx.core NestedScrollView; bind requires the view under nsvContent to be one.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * bind casts the view under tbSimple to TopBarSimple, so a different class under that id fails
     * at the cast.
     */
    @NonNull
    public final TopBarSimple tbSimple;

    /**
     * A TagFlowLayout found under tflTags; the same cast rule applies as for the other custom
     * types.
     */
    @NonNull
    public final TagFlowLayout tflTags;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPropertyType;

    @NonNull
    public final TextView tvRoomDirection;

    @NonNull
    public final TextView tvRoomTypeAdvantage;

    @NonNull
    public final TextView tvRoomTypeArea;

    @NonNull
    public final TextView tvRoomTypeDesc;

    @NonNull
    public final TextView tvRoomTypeDisadvantage;

    /**
     * Found under tv_sell_state, the one id here written in snake case rather than in the style of
     * the field name.
     */
    @NonNull
    public final TextView tvSellState;

    @NonNull
    public final TextView tvStructure;

    /**
     * Parameter order matches the lookup order in bind; being private, it only runs after all
     * fifteen lookups returned views.
     */
    private RoomTypeDetailsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AccountContactBar acbAgent, @NonNull ImageView ivRoomType,
            @NonNull NestedScrollView nsvContent, @NonNull TopBarSimple tbSimple,
            @NonNull TagFlowLayout tflTags, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvPropertyType, @NonNull TextView tvRoomDirection,
            @NonNull TextView tvRoomTypeAdvantage, @NonNull TextView tvRoomTypeArea,
            @NonNull TextView tvRoomTypeDesc, @NonNull TextView tvRoomTypeDisadvantage,
            @NonNull TextView tvSellState, @NonNull TextView tvStructure) {
        this.rootLayout = rootLayout;
        this.acbAgent = acbAgent;
        this.ivRoomType = ivRoomType;
        this.nsvContent = nsvContent;
        this.tbSimple = tbSimple;
        this.tflTags = tflTags;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPropertyType = tvPropertyType;
        this.tvRoomDirection = tvRoomDirection;
        this.tvRoomTypeAdvantage = tvRoomTypeAdvantage;
        this.tvRoomTypeArea = tvRoomTypeArea;
        this.tvRoomTypeDesc = tvRoomTypeDesc;
        this.tvRoomTypeDisadvantage = tvRoomTypeDisadvantage;
        this.tvSellState = tvSellState;
        this.tvStructure = tvStructure;
    }

    /**
     * Returns the same view bind received, so the root is the inflated or passed-in view itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoomTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build matching layout params
        // while the addView below does the attaching, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_house_room_type_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout lacking one of the fifteen ids
        // fails here.
        return bind(root);
    }

    @NonNull
    public static RoomTypeDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its resource name.
        int id;
        // Each step stores its id before the lookup, so a break leaves id on the first view that
        // came back null. If the first five views resolve but tvName does not, the block exits
        // after six lookups, tvPrice through tvStructure are never checked, and the message names
        // tvName.
        missingId: {
            id = R.id.acbAgent;
            AccountContactBar acbAgent = ViewBindings.findChildViewById(rootView, id);
            if (acbAgent == null) {
                break missingId;
            }

            id = R.id.ivRoomType;
            ImageView ivRoomType = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomType == null) {
                break missingId;
            }

            id = R.id.nsvContent;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.tbSimple;
            TopBarSimple tbSimple = ViewBindings.findChildViewById(rootView, id);
            if (tbSimple == null) {
                break missingId;
            }

            id = R.id.tflTags;
            TagFlowLayout tflTags = ViewBindings.findChildViewById(rootView, id);
            if (tflTags == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPropertyType;
            TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyType == null) {
                break missingId;
            }

            id = R.id.tvRoomDirection;
            TextView tvRoomDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomDirection == null) {
                break missingId;
            }

            id = R.id.tvRoomTypeAdvantage;
            TextView tvRoomTypeAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTypeAdvantage == null) {
                break missingId;
            }

            id = R.id.tvRoomTypeArea;
            TextView tvRoomTypeArea = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTypeArea == null) {
                break missingId;
            }

            id = R.id.tvRoomTypeDesc;
            TextView tvRoomTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTypeDesc == null) {
                break missingId;
            }

            id = R.id.tvRoomTypeDisadvantage;
            TextView tvRoomTypeDisadvantage = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTypeDisadvantage == null) {
                break missingId;
            }

            id = R.id.tv_sell_state;
            TextView tvSellState = ViewBindings.findChildViewById(rootView, id);
            if (tvSellState == null) {
                break missingId;
            }

            id = R.id.tvStructure;
            TextView tvStructure = ViewBindings.findChildViewById(rootView, id);
            if (tvStructure == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires rootView to be a
            // RelativeLayout.
            return new RoomTypeDetailsBinding((RelativeLayout) rootView, acbAgent, ivRoomType,
                    nsvContent, tbSimple, tflTags, tvName, tvPrice, tvPropertyType, tvRoomDirection,
                    tvRoomTypeAdvantage, tvRoomTypeArea, tvRoomTypeDesc, tvRoomTypeDisadvantage,
                    tvSellState, tvStructure);
        }
        // Reached only by a break, so id holds the failing id; its name comes from the root view's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
