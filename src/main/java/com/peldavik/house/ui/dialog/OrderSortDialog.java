/*
 * A bottom sheet that lists sort options and colors the currently selected one with the theme
 * green. Callers either pass their own option list or get the built-in list of five price and area
 * orders. The rows are built by buildItemViews from BottomDialog.
 */
package com.peldavik.house.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public class OrderSortDialog extends BottomDialog {

    private List<String> orderOptions;
    private int currentSort;

    /**
     * Leaves orderOptions null, so onCreate fills in the default five options.
     */
    public OrderSortDialog(Context context, int sort) {
        super(context);
        currentSort = sort;
    }

    public OrderSortDialog(Context context, List<String> optionList, int currentSort) {
        super(context);
        orderOptions = optionList;
        this.currentSort = currentSort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default list is built here, in a fixed order: default, price ascending, price
        // descending, area ascending, area descending.
        if (orderOptions == null) {
            orderOptions = new ArrayList<>();
            orderOptions.add(context.getResources().getString(R.string.default_order));
            orderOptions.add(context.getResources().getString(R.string.price_order_asc));
            orderOptions.add(context.getResources().getString(R.string.price_order_desc));
            orderOptions.add(context.getResources().getString(R.string.area_order_asc));
            orderOptions.add(context.getResources().getString(R.string.area_order_desc));
        }
        LinearLayout layout = (LinearLayout) buildItemViews(orderOptions);
        // Finds the row whose tag equals the boxed currentSort. A row with that tag must exist, or
        // item is null and the color call below fails.
        TextView item = layout.findViewWithTag(currentSort);
        item.setTextColor(context.getResources().getColor(R.color.theme_green));
        setContentView(layout);
    }
}
