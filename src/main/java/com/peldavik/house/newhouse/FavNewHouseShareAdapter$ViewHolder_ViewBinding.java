/*
 * Fills the view fields of the share-list row holder from an inflated row and clears them again,
 * passing each lookup a field description for its error message; unbind may run only once per
 * binding.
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

public class FavNewHouseShareAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FavNewHouseShareAdapter.ViewHolder target;

    @UiThread
    public FavNewHouseShareAdapter$ViewHolder_ViewBinding(FavNewHouseShareAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'iconSelect'", ImageView.class);
        target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
        target.discountInfo = Utils.findRequiredViewAsType(source, R.id.discount_info, "field 'discountInfo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", FontTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
        target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tvPriceLabel'", FontTextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", FlowLayout.class);
        target.recommendReason = Utils.findRequiredViewAsType(source, R.id.recommend_reason, "field 'recommendReason'", TextView.class);
        target.agentSayLayout = Utils.findRequiredViewAsType(source, R.id.agent_say_layout, "field 'agentSayLayout'", LinearLayout.class);
        // The divider is looked up as a plain View, so any view type under that id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and nulled before the fields are cleared, so a second call sees null
        // and throws rather than clearing twice.
        FavNewHouseShareAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row's views.
        target.iconSelect = null;
        target.ivHouse = null;
        target.discountInfo = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvPriceLabel = null;
        target.tagLayout = null;
        target.recommendReason = null;
        target.agentSayLayout = null;
        target.divider = null;
    }
}
