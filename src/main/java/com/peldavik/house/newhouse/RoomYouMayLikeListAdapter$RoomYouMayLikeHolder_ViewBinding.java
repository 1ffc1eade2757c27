/*
 * Binds and unbinds the view fields of a RoomYouMayLikeHolder. The constructor looks up each
 * field's view by id in the given root and stores it on the holder, and unbind clears the same
 * fields. Each lookup names its field, so a missing view or a view of the wrong type fails with
 * that name in the message. The binding keeps the holder until unbind, which can succeed only
 * once.
 */
package com.peldavik.house.newhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class RoomYouMayLikeListAdapter$RoomYouMayLikeHolder_ViewBinding implements Unbinder {
    private RoomYouMayLikeListAdapter.RoomYouMayLikeHolder target;

    @UiThread
    public RoomYouMayLikeListAdapter$RoomYouMayLikeHolder_ViewBinding(RoomYouMayLikeListAdapter.RoomYouMayLikeHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast
        // to the requested class; the string only labels the field in that error.
        target.ll_you_may_like = Utils.findRequiredViewAsType(source, R.id.ll_you_may_like, "field 'll_you_may_like'", LinearLayout.class);
        target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", FontTextView.class);
        target.img_is_hot = Utils.findRequiredViewAsType(source, R.id.img_is_hot, "field 'img_is_hot'", ImageView.class);
        target.tv_sell_state = Utils.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tv_sell_state'", TextView.class);
        target.tv_is_low_pay = Utils.findRequiredViewAsType(source, R.id.tv_is_low_pay, "field 'tv_is_low_pay'", FontTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", FontTextView.class);
        target.tv_price_label = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tv_price_label'", FontTextView.class);
        target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", FlowLayout.class);
        target.agent_say_layout = Utils.findRequiredViewAsType(source, R.id.agent_say_layout, "field 'agent_say_layout'", LinearLayout.class);
        target.recommend_reason = Utils.findRequiredViewAsType(source, R.id.recommend_reason, "field 'recommend_reason'", FontTextView.class);
        // The divider is bound as a plain View, so no cast is made.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomYouMayLikeListAdapter.RoomYouMayLikeHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so the binding no longer refers to
        // the holder from this point on.
        this.target = null;

        target.ll_you_may_like = null;
        target.iv_house = null;
        target.tv_name = null;
        target.img_is_hot = null;
        target.tv_sell_state = null;
        target.tv_is_low_pay = null;
        target.tv_price = null;
        target.tv_price_label = null;
        target.tag_layout = null;
        target.agent_say_layout = null;
        target.recommend_reason = null;
        target.divider = null;
    }
}
