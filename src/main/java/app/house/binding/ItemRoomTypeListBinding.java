/*
 * Binds the item_room_type_list layout, a RelativeLayout root with seven required children: a
 * content LinearLayout, an image, a tag flow layout and four text views. inflate produces the root
 * and passes it to bind, which looks up each id in turn and returns a populated instance or throws
 * naming the first missing id.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemRoomTypeListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * A LinearLayout found beneath the RelativeLayout root; getRoot returns the RelativeLayout,
     * not this.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llContent;

    @androidx.annotation.NonNull
    public final FontTextView roomTypeArea;

    @androidx.annotation.NonNull
    public final ImageView roomTypeImg;

    /**
     * Typed as plain TextView while the other text fields are FontTextView, so only this one
     * accepts any TextView class in the layout.
     */
    @androidx.annotation.NonNull
    public final TextView roomTypeName;

    @androidx.annotation.NonNull
    public final FontTextView roomTypePrice;

    @androidx.annotation.NonNull
    public final FontTextView sellState;

    /**
     * The layout's tflTags view must be a TagFlowLayout or the cast in bind fails.
     */
    @androidx.annotation.NonNull
    public final TagFlowLayout tflTags;

    private ItemRoomTypeListBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llContent, @androidx.annotation.NonNull FontTextView roomTypeArea, @androidx.annotation.NonNull ImageView roomTypeImg, @androidx.annotation.NonNull TextView roomTypeName, @androidx.annotation.NonNull FontTextView roomTypePrice, @androidx.annotation.NonNull FontTextView sellState, @androidx.annotation.NonNull TagFlowLayout tflTags) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.roomTypeArea = roomTypeArea;
        this.roomTypeImg = roomTypeImg;
        this.roomTypeName = roomTypeName;
        this.roomTypePrice = roomTypePrice;
        this.sellState = sellState;
        this.tflTags = tflTags;
    }

    /**
     * Checks seven ids in the order llContent, room_type_area, room_type_img, room_type_name,
     * room_type_price, sell_state, tflTags.
     */
    @androidx.annotation.NonNull
    public static ItemRoomTypeListBinding bind(@androidx.annotation.NonNull View rootView) {
        // Stays set after the break so the error names the failing lookup.
        int id;
        missingId:
        {
            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.room_type_area;
            FontTextView roomTypeArea = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (roomTypeArea == null) {
                break missingId;
            }

            id = R.id.room_type_img;
            ImageView roomTypeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (roomTypeImg == null) {
                break missingId;
            }

            id = R.id.room_type_name;
            TextView roomTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roomTypeName == null) {
                break missingId;
            }

            id = R.id.room_type_price;
            FontTextView roomTypePrice = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (roomTypePrice == null) {
                break missingId;
            }

            id = R.id.sell_state;
            FontTextView sellState = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (sellState == null) {
                break missingId;
            }

            id = R.id.tflTags;
            TagFlowLayout tflTags = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tflTags == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root class throws ClassCastException
            // even when every child was found.
            return new ItemRoomTypeListBinding((RelativeLayout) rootView, llContent, roomTypeArea, roomTypeImg, roomTypeName, roomTypePrice, sellState, tflTags);
        }
        // Example: if room_type_img and sell_state are both missing, room_type_img is checked
        // first, so the message names package:id/room_type_img and sell_state is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemRoomTypeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRoomTypeListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the return value the item root for bind; parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.item_room_type_list, parent, false);
        // A parent must be passed when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
