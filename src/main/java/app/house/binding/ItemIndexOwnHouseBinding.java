/*
 * Gives typed, non-null access to the eight required children of an inflated layout whose root is
 * a RelativeLayout. Callers either inflate the layout, optionally adding it to a parent, or hand
 * an already inflated root to bind; both paths end in bind. bind looks the views up one at a time
 * in alphabetical order of their id names and builds the instance only when all eight exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public final class ItemIndexOwnHouseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FontTextView houseArea;
    @NonNull
    public final ImageView houseImg;
    @NonNull
    public final FrameLayout houseImgLayout;
    @NonNull
    public final FontTextView housePrice;
    @NonNull
    public final FontTextView houseType;
    @NonNull
    public final ImageView ivLowShelf;
    @NonNull
    public final FontTextView tvLabel;
    /**
     * Typed as a plain View, so bind accepts any view class that carries view_mask.
     */
    @NonNull
    public final View viewMask;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the parameters
     * follow the same order as the lookups.
     */
    private ItemIndexOwnHouseBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView houseArea, @NonNull ImageView houseImg, @NonNull FrameLayout houseImgLayout, @NonNull FontTextView housePrice, @NonNull FontTextView houseType, @NonNull ImageView ivLowShelf, @NonNull FontTextView tvLabel, @NonNull View viewMask) {
        this.rootView = rootView;
        this.houseArea = houseArea;
        this.houseImg = houseImg;
        this.houseImgLayout = houseImgLayout;
        this.housePrice = housePrice;
        this.houseType = houseType;
        this.ivLowShelf = ivLowShelf;
        this.tvLabel = tvLabel;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexOwnHouseBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Each nested check is reached only if every earlier lookup found its view, so at most
            // one missing view is ever reported.
            id = R.id.house_area;
            // A match may sit at any depth below the root, found by searching each direct child's
            // subtree, but the root itself is never checked.
            FontTextView houseArea = ViewBindings.findChildViewById(rootView, R.id.house_area);
            if (houseArea != null) {
                id = R.id.house_img;
                ImageView houseImg = ViewBindings.findChildViewById(rootView, R.id.house_img);
                if (houseImg != null) {
                    id = R.id.house_img_layout;
                    FrameLayout houseImgLayout = ViewBindings.findChildViewById(rootView, R.id.house_img_layout);
                    if (houseImgLayout != null) {
                        id = R.id.house_price;
                        FontTextView housePrice = ViewBindings.findChildViewById(rootView, R.id.house_price);
                        if (housePrice != null) {
                            id = R.id.house_type;
                            FontTextView houseType = ViewBindings.findChildViewById(rootView, R.id.house_type);
                            if (houseType != null) {
                                id = R.id.iv_low_shelf;
                                ImageView ivLowShelf = ViewBindings.findChildViewById(rootView, R.id.iv_low_shelf);
                                if (ivLowShelf != null) {
                                    id = R.id.tv_label;
                                    FontTextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
                                    if (tvLabel != null) {
                                        id = R.id.view_mask;
                                        View viewMask = ViewBindings.findChildViewById(rootView, R.id.view_mask);
                                        // Example: if every view except tv_label is present, id
                                        // stops at R.id.tv_label, view_mask is never looked up,
                                        // and the exception names tv_label.
                                        if (viewMask != null) {
                                            // A root that is not a RelativeLayout fails this cast
                                            // with ClassCastException even when all eight children
                                            // were found.
                                            return new ItemIndexOwnHouseBinding((RelativeLayout) rootView, houseArea, houseImg, houseImgLayout,
                                                    housePrice, houseType, ivLowShelf, tvLabel, viewMask);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block; id then holds the last id tried, which
        // is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIndexOwnHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndexOwnHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply the root's layout
        // params, while the returned view stays the inflated root.
        View view = inflater.inflate(R.layout.item_index_own_house, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
