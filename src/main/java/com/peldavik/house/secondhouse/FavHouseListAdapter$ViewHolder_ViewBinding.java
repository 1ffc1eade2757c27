/*
 * Connects each view field of FavHouseListAdapter.ViewHolder to the matching view inside an
 * inflated row, and releases those references on request. The constructor looks up every id in the
 * source view, checks its type and writes it into the holder. unbind later clears the holder's
 * fields and this object's own reference to it. The two methods must run in that order, and unbind
 * may succeed only once per instance.
 */
package com.peldavik.house.secondhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.R;

public class FavHouseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. The constructor sets it and unbind clears it, so a null value marks
     * an instance whose bindings are already released.
     */
    private FavHouseListAdapter.ViewHolder target;

    @UiThread
    public FavHouseListAdapter$ViewHolder_ViewBinding(FavHouseListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source and the view to be of the given class.
        // Butter Knife's Utils throws an IllegalStateException otherwise, with the quoted field
        // description in its message, so a layout change that drops or retypes one of these ids
        // fails as soon as a row is bound.
        target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'ivHouse'", ImageView.class);
        target.hadSale = Utils.findRequiredViewAsType(source, R.id.had_sale, "field 'hadSale'", FontTextView.class);
        target.hadDelete = Utils.findRequiredViewAsType(source, R.id.had_delete, "field 'hadDelete'", FontTextView.class);
        target.topLabel = Utils.findRequiredViewAsType(source, R.id.top_label, "field 'topLabel'", FontTextView.class);
        target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", FontTextView.class);
        target.isNew = Utils.findRequiredViewAsType(source, R.id.is_new, "field 'isNew'", FontTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", FontTextView.class);
        target.tvHasKey = Utils.findRequiredViewAsType(source, R.id.tv_has_key, "field 'tvHasKey'", FontTextView.class);
        target.tvFreeTax = Utils.findRequiredViewAsType(source, R.id.tv_free_tax, "field 'tvFreeTax'", FontTextView.class);
        target.tvSubwayStation = Utils.findRequiredViewAsType(source, R.id.tv_subway_station, "field 'tvSubwayStation'", FontTextView.class);
        target.tvProspect = Utils.findRequiredViewAsType(source, R.id.tv_prospect, "field 'tvProspect'", FontTextView.class);
        target.tvExquisite = Utils.findRequiredViewAsType(source, R.id.tv_exquisite, "field 'tvExquisite'", FontTextView.class);
        target.tvEntrust = Utils.findRequiredViewAsType(source, R.id.tv_entrust, "field 'tvEntrust'", FontTextView.class);
        target.describeLayout = Utils.findRequiredViewAsType(source, R.id.describe_layout, "field 'describeLayout'", LinearLayout.class);
        target.btnSimilarHouse = Utils.findRequiredViewAsType(source, R.id.btn_similar_house, "field 'btnSimilarHouse'", FontTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
        // The field name differs from its id here: unitPriceView is filled from tv_unitprice.
        target.unitPriceView = Utils.findRequiredViewAsType(source, R.id.tv_unitprice, "field 'unitPriceView'", FontTextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", FontTextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
        target.totalCostSave = Utils.findRequiredViewAsType(source, R.id.total_cost_save, "field 'totalCostSave'", FontTextView.class);
        target.costSaveLayout = Utils.findRequiredViewAsType(source, R.id.cost_save_layout, "field 'costSaveLayout'", LinearLayout.class);
        // The divider is bound as a plain View, so no type check applies to it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference before clearing it, so the fields below can still be nulled after
        // this instance forgets its holder.
        FavHouseListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor set, so the holder no longer keeps the row's
        // views reachable.
        target.ivHouse = null;
        target.hadSale = null;
        target.hadDelete = null;
        target.topLabel = null;
        target.updateContent = null;
        target.isNew = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvHasKey = null;
        target.tvFreeTax = null;
        target.tvSubwayStation = null;
        target.tvProspect = null;
        target.tvExquisite = null;
        target.tvEntrust = null;
        target.describeLayout = null;
        target.btnSimilarHouse = null;
        target.tvPrice = null;
        target.unitPriceView = null;
        target.tvType = null;
        target.tvSize = null;
        target.totalCostSave = null;
        target.costSaveLayout = null;
        target.divider = null;
    }
}
