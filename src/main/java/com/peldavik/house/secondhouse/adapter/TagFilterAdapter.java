/*
 * Shows a list of tag checkboxes and keeps track of which tags are selected, with at most
 * maxSelectable of them (default 1). getView builds each row from the list in items and checks its
 * box when selectedItems contains that item. Tapping the row adds or removes the item in
 * selectedItems and tells an optional OnTagCheckedListener. setSelectedItems and setItems replace
 * the selection or the data, then refresh the rows through notifyDataSetChanged. Because
 * setSelectedItems checks against the current cap, call setMaxSelectable before pre-selecting
 * several tags.
 */
package com.peldavik.house.secondhouse.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public class TagFilterAdapter extends BaseAdapter {
    private static final String TAG = TagFilterAdapter.class.getSimpleName();
    private ArrayList<MenuItem> items;
    private Context context;

    public TagFilterAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String label;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = View.inflate(context, R.layout.comment_item_filter_tag_layout, null);
        CheckBox checkBox = rootView.findViewById(R.id.tvSelectTag);
        // The checkbox itself does not react to touches, so taps reach the row's click listener.
        // That listener is the only place that changes selectedItems, which keeps each box and the
        // list in step.
        checkBox.setClickable(false);
        MenuItem menuItem = getItem(position);
        checkBox.setText(menuItem.getName());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                Log.d(TAG, "onCheckedChanged: " + isChecked);
            }
        });
        // The box is checked when selectedItems.contains returns true, which depends on MenuItem
        // equality. This is how rows show the right state after notifyDataSetChanged rebuilds
        // them.
        checkBox.setChecked(selectedItems.contains(menuItem));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedItems.remove(menuItem);
                    // selectedItems and the checkbox are updated before the null check, so
                    // selection still works when no listener is set.
                    if (null == checkListener) return;
                    checkListener.onTagChecked(menuItem, false);
                } else {
                    // The cap is checked before adding anything. For example, with maxSelectable 2
                    // and two items already selected, tapping a third shows a toast with the limit
                    // and changes nothing. An existing selection is never swapped out for the new
                    // one.
                    if (selectedItems.size() == maxSelectable) {
                        ToastUtils.show("最大选择" + maxSelectable + "项");
                        return;
                    }
                    selectedItems.add(menuItem);
                    checkBox.setChecked(true);
                    if (null == checkListener) return;
                    checkListener.onTagChecked(menuItem, true);
                }
            }
        });
        return rootView;
    }

    private int maxSelectable = 1;
    private OnTagCheckedListener checkListener;
    private ArrayList<MenuItem> selectedItems = new ArrayList<>();

    /**
     * This returns the adapter's own list, not a copy, so a caller that edits it changes what the
     * rows show after the next refresh.
     */
    public ArrayList<MenuItem> getSelectedItems() {
        return selectedItems;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setCheckListener(OnTagCheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setSelectedItems(ArrayList<MenuItem> menuItems) {
        // A pre-selection longer than the current cap is rejected before the old selection is
        // touched. For example, three items with the default cap of 1 throw and leave the
        // selection as it was.
        if (menuItems.size() > maxSelectable) throw new ArrayIndexOutOfBoundsException("设置选中项大于最大可选项数量");
        selectedItems.clear();
        selectedItems.addAll(menuItems);
        notifyDataSetChanged();
    }

    public interface OnTagCheckedListener {
        void onTagChecked(MenuItem menuItem, Boolean isChecked);
    }

    public void setItems(List<MenuItem> menuItems) {
        // This empties the same list that was passed to the constructor. A null argument leaves
        // the adapter empty.
        items.clear();
        if (menuItems != null) {
            items.addAll(menuItems);
        }
        notifyDataSetChanged();
    }
}
