/*
 * Lets the user pick areas from a two-level menu and hands the picks to the hosting activity. The
 * first list shows districts, and the second shows the businesses of the current district. Picks
 * are held in two maps keyed by item value, one for whole districts and one for businesses, and
 * each pick is shown as a removable chip in selectedLayout. A new pick is refused once three are
 * held, unless it replaces another pick. Calls must run in this order: onCreate creates the maps,
 * then onCreateView inflates the view once and runs initViews, which reads the "data", "district"
 * and "business" arguments.
 */
package com.peldavik.house.secondhouse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public class PostHouseDemandThirdFragment extends Fragment {

    /**
     * Whole-district picks keyed by district value; onSecondLevelSelected never lets a district
     * and any of its businesses be picked at the same time.
     */
    private Map<String, MenuItem> selectedDistricts;
    /**
     * District whose children fill the second list; onFirstLevelSelected compares it by reference,
     * not by value.
     */
    protected MenuItem currentDistrict;
    /**
     * Maps a district value to its child list, as built by loadData; the stored list is null for a
     * district without children.
     */
    protected HashMap<String, List<MenuItem>> childrenByParent;
    protected Map<String, MenuItem> selectedBusinesses;
    /**
     * Row height in pixels for both lists (44dp), set in onCreate.
     */
    protected int itemHeight;
    private MenuData menuData;
    private FirstLevelAdapter districtAdapter;
    private SecondLevelAdapter businessAdapter;
    private LinearLayout selectedLayout;
    private View nextButton;
    private ListView firstList;
    private ListView secondList;
    /**
     * Left padding of rows in both lists, and right padding in the second list (14dp in pixels).
     */
    private int paddingPx;

    /**
     * Type 0 means a district pick and any other type means a business pick. The chip is found by
     * its tag, so the chip and the map entry go away together. needsUpdate lets callers that
     * redraw the list themselves skip the refresh here. The chip row is hidden once both maps are
     * empty.
     */
    private void removeSelection(int type, MenuItem item, boolean needsUpdate) {
        String tagName = buildTag(type, item);
        View target = selectedLayout.findViewWithTag(tagName);
        if (target != null) {
            selectedLayout.removeView(target);
        }
        if (type == 0) {
            selectedDistricts.remove(item.getValue());
            if (needsUpdate) {
                districtAdapter.notifyDataSetChanged();
            }
        } else {
            selectedBusinesses.remove(item.getValue());
            if (needsUpdate) {
                businessAdapter.notifyDataSetChanged();
            }
        }
        // force hide the selected items if no items
        if (selectionCount() == 0) {
            selectedLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    private String buildTag(int type, MenuItem men) {
        // The prefix keeps the levels apart: value "12" gives "d_12" for a district and "b_12" for
        // a business, so equal values at the two levels do not clash.
        return (type == 0 ? "d_" : "b_") + men.getValue();
    }

    /**
     * Must run after rootView is set. setupLists runs before the button state is set, because
     * loadData may already have filled picks from the arguments.
     */
    private void initViews() {
        nextButton = rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new SubmitClickListener(this));
        selectedLayout = (LinearLayout) rootView.findViewById(R.id.select_item_layout);
        firstList = (ListView) rootView.findViewById(R.id.first_list);
        secondList = (ListView) rootView.findViewById(R.id.second_list);
        setupLists();
        nextButton.setEnabled(!isSelectionEmpty());
    }

    private void setupLists() {
        // Without a "data" argument, neither list gets an adapter and nothing is preselected.
        menuData = (MenuData) getArguments().getSerializable("data");
        if (menuData == null) {
            return;
        }
        // loadData has to come first, since it sets currentDistrict and childrenByParent, which
        // the second adapter needs.
        loadData();
        districtAdapter = new FirstLevelAdapter(menuData.getItems(), item -> onFirstLevelSelected(item));
        firstList.setAdapter(districtAdapter);

        // The second list opens on the current district's children, or on an empty list if that
        // district has none.
        List<MenuItem> items = childrenByParent.get(currentDistrict.getValue());
        if (items == null) {
            items = new ArrayList<>();
        }
        businessAdapter = new SecondLevelAdapter(items, item -> onSecondLevelSelected(item));
        secondList.setAdapter(businessAdapter);
    }

    /**
     * Builds one chip, 100x40dp with a 20dp right margin. The tag from buildTag is how
     * addSelectedView and removeSelection find the chip later, and its close button routes to
     * onRemoveClick.
     */
    private View createSelectedView(final int type, final MenuItem item) {
        View ret = View.inflate(getContext(), R.layout.item_select_menu, null);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(DisplayUtil.dp2px(getContext(), 100), DisplayUtil.dp2px(getContext(), 40));
        lp.rightMargin = DisplayUtil.dp2px(getContext(), 20);
        ret.setLayoutParams(lp);
        TextView textView = (TextView) ret.findViewById(R.id.text);
        textView.setText(item.getName());

        ret.findViewById(R.id.menu_close).setOnClickListener(new RemoveClickListener(this, type, item));
        ret.setTag(buildTag(type, item));
        return ret;
    }

    /**
     * The preselection is stored only when defaultRange has at least two entries. For example,
     * {"district":"5","business":"7,9"} makes loadData open district 5 and pick businesses 7 and
     * 9.
     */
    public static PostHouseDemandThirdFragment newInstance(Map<String, String> defaultRange, MenuData menuData) {

        PostHouseDemandThirdFragment ret = new PostHouseDemandThirdFragment();
        Bundle args = new Bundle();
        if (defaultRange != null && defaultRange.size() >= 2) {
            String district = defaultRange.get("district");
            String business = defaultRange.get("business");
            args.putString("district", district);
            args.putString("business", business);
        }
        if (menuData != null) {
            args.putSerializable("data", menuData);
        }
        ret.setArguments(args);
        return ret;
    }

    /**
     * Any chip with the same tag is dropped first, so picking again moves the chip to the end
     * instead of showing it twice. Callers put the item in its map before calling, so the count
     * check sees it.
     */
    private void addSelectedView(int type, MenuItem item) {
        View exists = selectedLayout.findViewWithTag(buildTag(type, item));
        if (exists != null) {
            selectedLayout.removeView(exists);
        }
        View selected = createSelectedView(type, item);
        selectedLayout.addView(selected);
        if (selectionCount() > 0) {
            selectedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the district that is already current does nothing.
     */
    private void onFirstLevelSelected(MenuItem item) {
        if (currentDistrict == item) {
            return;
        }
        currentDistrict = item;

        // A district with an empty value empties the second list and clears every pick of both
        // levels.
        if (StringUtils.isEmpty(item.getValue())) {
            if (businessAdapter != null) {
                businessAdapter.replaceItems(new ArrayList<>());
            }
            selectedBusinesses.clear();
            selectedDistricts.clear();
            refreshSelectedViews();
        } else {

            // replaceItems accepts the null list stored for a district without children and shows
            // it as empty.
            List<MenuItem> items = childrenByParent.get(item.getValue());
            businessAdapter.replaceItems(items);

        }

        nextButton.setEnabled(!isSelectionEmpty());

        // Redraws the first list so the highlight follows the new current district.
        districtAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds childrenByParent from the menu and restores the state passed to newInstance. The
     * "district" argument only chooses which district is current and adds nothing to
     * selectedDistricts. The "business" argument preselects each child whose value it lists.
     */
    private void loadData() {

        childrenByParent = new HashMap<>();

        List<MenuItem> items = menuData.getItems();

        // 所有区域
        String districtValue = getArguments().getString("district");
        // 所有商圈
        String businessValue = getArguments().getString("business");

        List<String> businessList = new ArrayList<>();
        if (businessValue != null) {
            // "7,9" becomes ["7","9"]; values are not trimmed, so " 9" would match no child.
            businessList = Arrays.asList(businessValue.split(","));
        }

        for (MenuItem item : items) {
            String selfValue = item.getValue();
            // 每个区域的所有商圈
            List<MenuItem> children = item.getChildren();
            // The entry is stored even when children is null, so the key is still present for that
            // district.
            childrenByParent.put(selfValue, children);
            if (StringUtils.isNotEmpty(districtValue)
                    && districtValue.equals(selfValue)) {
                currentDistrict = item;
            }
            if (children == null) {
                continue;
            }
            for (MenuItem childItem : children) {
                String childItemValue = childItem.getValue();
                if (businessList.contains(childItemValue)) {
                    selectedBusinesses.put(childItemValue, childItem);
                }
            }
        }
        // If no district matches the argument, the item at index 1, the second first-level item,
        // becomes current.
        if (currentDistrict == null) {
            currentDistrict = items.get(1);
        }
        // Builds chips for any businesses preselected above.
        refreshSelectedViews();
    }

    /**
     * Skips the adapter refresh; onSecondLevelSelected redraws the second list once at its end.
     */
    private void removeSelectionSilently(int type, MenuItem item) {
        removeSelection(type, item, false);
    }

    /**
     * A child with an empty value stands for the whole current district, and every other child is
     * a business. Each tap toggles a pick, and picking one level for a district drops the other
     * level for that district.
     */
    private void onSecondLevelSelected(MenuItem item) {
        String itemValue = item.getValue();
        if (StringUtils.isEmpty(itemValue)) {

            // 取消选择全区
            if (selectedDistricts.containsKey(currentDistrict.getValue())) {
                selectedDistricts.remove(currentDistrict.getValue());
                removeSelectionSilently(0, currentDistrict);
            } else {
                // 选择全区，先处理之前选择的子项是否保留
                int count = selectionCount();
                List<MenuItem> children = getSelectedChildren();
                if (count >= 3 && children.size() == 0) {
                    showLimitHint();
                    return;
                }

                // A whole-district pick replaces that district's business picks.
                for (MenuItem child : children) {
                    selectedBusinesses.remove(child.getValue());
                    removeSelectionSilently(1, child);
                }

                selectedDistricts.put(currentDistrict.getValue(), currentDistrict);
                addSelectedView(0, currentDistrict);
            }
        } else {
            if (selectedBusinesses.containsKey(itemValue)) {
                selectedBusinesses.remove(item.getValue());
                removeSelectionSilently(1, item);
            } else {
                // At three picks a new business is refused, unless the current district is picked
                // whole. In that case the district chip is swapped for the business and the count
                // stays the same.
                if (selectionCount() >= 3 && !selectedDistricts.containsKey(currentDistrict.getValue())) {
                    showLimitHint();
                    return;
                }

                // Drops any whole-district pick for this district, so its businesses and the
                // district are never picked together; if there is none, the map and the chip row
                // are left as they are.
                selectedDistricts.remove(currentDistrict.getValue());
                removeSelectionSilently(0, currentDistrict);
                selectedBusinesses.put(itemValue, item);
                addSelectedView(1, item);

            }
        }
        if (isSelectionEmpty()) {
            // No items selected so far
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }

        // Redraws the check marks, including the whole-district row.
        businessAdapter.notifyDataSetChanged();
    }

    /**
     * Called from a chip's close button. removeSelection refreshes the list of the pick's own
     * level, and the business list is redrawn here in every case, since a district chip also
     * drives its whole-district row.
     */
    final void onRemoveClick(int type, MenuItem item, View v) {
        removeSelection(type, item, true);
        nextButton.setEnabled(!isSelectionEmpty());
        businessAdapter.notifyDataSetChanged();
    }

    private boolean isSelectionEmpty() {

        return selectionCount() <= 0;
    }

    final void onSubmitClick(View v) {
        notifyResult();
    }

    /**
     * Only a PostHouseDemandActivity host receives the picks, saved under step "third"; with any
     * other host the tap has no effect.
     */
    private void notifyResult() {
        if (getActivity() instanceof PostHouseDemandActivity) {
            PostHouseDemandActivity activity = (PostHouseDemandActivity) getActivity();
            Map<String, String> selection = collectSelection();

            activity.onStepSaved("third", selection);

        }
    }

    /**
     * This adds chips for selectedDistricts and for selectedBusinesses.
     */
    private void refreshSelectedViews() {
        // With no picks, every chip is removed and the row is hidden.
        if (selectionCount() == 0) {
            selectedLayout.removeAllViews();
            selectedLayout.setVisibility(View.GONE);
            return;
        }

        // Districts are appended before businesses, each group in the map's key order.
        Set<String> keys = selectedDistricts.keySet();
        for (String key : keys) {
            MenuItem item = selectedDistricts.get(key);
            View itemView = createSelectedView(0, item);
            selectedLayout.addView(itemView);
        }

        Set<String> businessKeys = selectedBusinesses.keySet();
        for (String key : businessKeys) {
            MenuItem item = selectedBusinesses.get(key);
            View itemView = createSelectedView(1, item);
            selectedLayout.addView(itemView);
        }

        selectedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The limit of three is checked against this combined count.
     */
    private int selectionCount() {
        return selectedDistricts.size()
                + selectedBusinesses.size();
    }

    /**
     * Returns the picked businesses of the current district, matched by value against
     * selectedBusinesses.
     */
    private List<MenuItem> getSelectedChildren() {
        List<MenuItem> ret = new ArrayList<>();
        List<MenuItem> children = childrenByParent.get(currentDistrict.getValue());

        for (MenuItem child : children) {
            if (selectedBusinesses.containsKey(child.getValue())) {
                ret.add(child);
            }
        }
        return ret;
    }

    private void showLimitHint() {
        // Shown when a pick would pass the limit of three.
        ToastUtils.show(getContext(), R.string.icon_error, R.string.only_select_three_hint, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The maps are created here because onCreateView, through initViews and loadData, writes
        // to them.
        super.onCreate(savedInstanceState);
        itemHeight = DisplayUtil.dp2px(getContext(), 44);
        paddingPx = DisplayUtil.dp2px(getContext(), 14);
        selectedDistricts = new HashMap<>();
        selectedBusinesses = new HashMap<>();
    }

    /**
     * Kept across calls so the view is inflated and set up only once.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Later calls reuse the same view, so the lists and picks survive while the fragment keeps
        // this instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_house_demand_third, null);
            initViews();
        }
        return rootView;
    }

    /**
     * Joins each map's values with commas. For example, districts {5} and businesses {7, 9} give
     * {"district":"5","business":"7,9"}, in the maps' iteration order. An empty map gives "".
     */
    protected Map<String, String> collectSelection() {

        Map<String, String> housingUrgentRange = new HashMap<>();
        StringBuilder ids = new StringBuilder();
        ArrayList<MenuItem> selectedDistrictItems = new ArrayList<>(this.selectedDistricts.values());

        int selectedDistrictSize = selectedDistrictItems.size();
        for (int i = 0; i < selectedDistrictSize; i++) {
            ids.append(selectedDistrictItems.get(i).getValue());
            // The comma goes only between values, never after the last one.
            if (i != selectedDistrictSize - 1) {
                ids.append(",");
            }
        }

        housingUrgentRange.put("district", ids.toString());

        StringBuilder businessIds2 = new StringBuilder();
        ArrayList<MenuItem> selectedBusinessesItems = new ArrayList<>(this.selectedBusinesses.values());

        int selectedBusinessesItemsSize = selectedBusinessesItems.size();
        for (int i = 0; i < selectedBusinessesItemsSize; i++) {
            businessIds2.append(selectedBusinessesItems.get(i).getValue());
            if (i != selectedBusinessesItemsSize - 1) {
                businessIds2.append(",");
            }
        }

        housingUrgentRange.put("business", businessIds2.toString());

        return housingUrgentRange;
    }

    /**
     * Lets each adapter pass a tapped item back to the fragment.
     */
    private interface MenuItemListener {

        void onItemSelected(MenuItem item);
    }

    /**
     * Adapter for the first list; it keeps its own copy of the items it is given.
     */
    class FirstLevelAdapter extends BaseAdapter {

        private List<MenuItem> items = new ArrayList<>();
        private final MenuItemListener listener;

        public FirstLevelAdapter(List<MenuItem> items, MenuItemListener listener) {
            this.items.addAll(items);
            this.listener = listener;
        }

        public MenuItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // New rows are built in code and recycled rows are reset to the normal colour. The
            // green highlight below is therefore set again on each bind, and a recycled row does
            // not stay green.
            if (convertView == null) {
                textView = new FontTextView(getContext());
                convertView = textView;
                textView.setTextSize(14);
                textView.setTextColor(getContext().getResources().getColor(R.color.main_font));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(paddingPx, 0, 0, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
                textView.setBackground(null);
            } else {
                textView = (TextView) convertView;
                textView.setTextColor(getContext().getResources().getColor(R.color.normal_font));
            }
            final MenuItem item = getItemAt(position);
            textView.setText(item.getName());
            // A row is green if its district is picked whole or is the current district.
            final boolean selected = selectedDistricts.containsKey(item.getValue()) ||
                    item.getValue().equals(currentDistrict.getValue());
            if (selected) {
                textView.setTextColor(getContext().getResources().getColor(R.color.theme_green));
            }
            // The listener is set again on each bind, so a recycled row reports its current item.
            convertView.setOnClickListener(new FirstLevelClickListener(this, item));
            return convertView;
        }

        final void onItemClicked(MenuItem item, View view) {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }

    }

    /**
     * Adapter for the second list; replaceItems swaps its rows when the current district changes.
     */
    class SecondLevelAdapter extends BaseAdapter {

        private List<MenuItem> items = new ArrayList<>();
        private final MenuItemListener listener;

        public SecondLevelAdapter(List<MenuItem> items, MenuItemListener listener) {
            this.items.addAll(items);
            this.listener = listener;
        }

        public MenuItem getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                textView = new FontTextView(getContext());
                convertView = textView;
                textView.setTextSize(14);
                textView.setTextColor(getContext().getResources().getColor(R.color.main_font));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(paddingPx, 0, paddingPx, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
                textView.setBackground(null);
            } else {
                textView = (TextView) convertView;
                textView.setTextColor(getContext().getResources().getColor(R.color.normal_font));
            }
            final MenuItem item = getItemAt(position);
            textView.setText(item.getName());
            Drawable drawable;
            // The row with an empty value is the whole-district option; its check mark follows
            // selectedDistricts for the current district.
            if (StringUtils.isEmpty(item.getValue())) {
                if (selectedDistricts.containsKey(currentDistrict.getValue())) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.theme_green));
                    drawable = getResources().getDrawable(R.drawable.icon_menu_selected);
                } else {
                    drawable = getResources().getDrawable(R.drawable.icon_menu_unselect);
                }
            } else if (selectedBusinesses.keySet().contains(item.getValue())) {
                textView.setTextColor(getContext().getResources().getColor(R.color.theme_green));
                drawable = getResources().getDrawable(R.drawable.icon_menu_selected);
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_menu_unselect);
            }

            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            textView.setCompoundDrawables(null, null, drawable, null);
            convertView.setOnClickListener(new SecondLevelClickListener(this, item));
            return convertView;
        }

        final void onItemClicked(MenuItem item, View view) {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }

        /**
         * Copies the given list; null gives an empty list.
         */
        public void replaceItems(List<MenuItem> data) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these lifecycle and visibility overrides also reports the change to the
        // GrowingIO agent.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
