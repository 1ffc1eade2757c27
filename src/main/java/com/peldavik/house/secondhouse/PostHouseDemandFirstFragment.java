/*
 * First wizard step: the user picks one price option from a three-column grid or types a min/max
 * range, and the value goes back to PostHouseDemandActivity under the menu entry's key. Typing in
 * either field clears the grid selection, and a grid pick takes precedence over typed text in
 * buildResult. newInstance carries the earlier value and the menu entry as arguments, and
 * initViews binds them once per view. The next button is enabled whenever a grid item is selected
 * or either field has text.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.NumberUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public class PostHouseDemandFirstFragment extends Fragment {

    /**
     * Selected grid items keyed by item value; holds at most one entry, since a new pick clears
     * the map first.
     */
    protected Map<String, MenuItem> selectedItems;
    protected int itemWidth;
    protected int itemPadding;
    private MenuData menuData;
    private View rootView;
    private MenuAdapter adapter;
    private View nextButton;
    private EditText minEditText;
    private EditText maxEditText;

    /**
     * The activity passes its stored first-step map, which buildResult fills with one key, so the
     * loop leaves that single value. A null or empty map adds no "value" argument.
     */
    public static PostHouseDemandFirstFragment newInstance(Map<String, String> demand, MenuData data) {
        Bundle bundle = new Bundle();
        if (demand != null && demand.size() > 0) {
            String v = null;
            Set<String> keySet = demand.keySet();
            for (String key : keySet) {
                v = demand.get(key);
            }
            bundle.putString("value", v);
        }
        if (data != null) {
            bundle.putSerializable("data", data);
        }
        PostHouseDemandFirstFragment fragment = new PostHouseDemandFirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedItems = new HashMap<>();

        // Cells are 40dp tall. The width splits the screen minus 72dp into three columns; for
        // example, a 1080px screen at 3x density gives (1080 - 216) / 3 = 288px.
        itemPadding = DisplayUtil.dpToPx(getContext(), 40);
        itemWidth = (DisplayUtil.getScreenWidth(getContext()) -
                DisplayUtil.dpToPx(getContext(), 72)) / 3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The view is kept across onCreateView calls, so initViews attaches its listeners only
            // once per fragment instance.
            rootView = inflater.inflate(R.layout.fragment_post_house_demand_first, null);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        GridView gridView = (GridView) rootView.findViewById(R.id.price_grid_view);
        adapter = new MenuAdapter(getContext(), item -> {
            onItemClicked(item);
        });
        gridView.setAdapter(adapter);

        // The menu entry is optional; without it the grid stays empty and menuData stays null.
        Serializable data = getArguments().getSerializable("data");
        if (data != null) {
            bindMenuData((MenuData) data);
        }

        nextButton = rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this::onNextClick);
        minEditText = (EditText) rootView.findViewById(R.id.min_editText);
        minEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any typed text drops the grid pick, so buildResult falls back to the range.
                // Emptying the field does not bring the pick back.
                if (editable.toString().length() > 0) {
                    selectedItems.clear();
                    adapter.notifyDataSetChanged();
                }
                nextButton.setEnabled(!isNothingSelected());
            }
        });
        maxEditText = (EditText) rootView.findViewById(R.id.max_editText);
        maxEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    selectedItems.clear();
                    adapter.notifyDataSetChanged();
                }
                nextButton.setEnabled(!isNothingSelected());
            }
        });

        // Sets the starting state, which already reflects any value restored by bindMenuData.
        nextButton.setEnabled(!isNothingSelected());
    }

    private void onNextClick(View view) {
        onNextClicked();
    }

    private void onNextClicked() {
        // With no menu entry there is no key to save under, so the click is ignored.
        if (menuData == null) {
            return;
        }
        if (!StringUtils.isNotEmpty(minEditText.getText().toString()) && !StringUtils.isNotEmpty(minEditText.getText().toString())
                || isRangeValid()) {
            if (getActivity() instanceof PostHouseDemandActivity) {
                ((PostHouseDemandActivity) getActivity()).onStepSaved("first", buildResult());
            }
        } else {
            // A rejected range shows an error toast and the step is not saved.
            ToastUtils.show(getContext(), R.string.icon_error, R.string.edit_value_error, 0);
        }
    }

    private void onItemClicked(MenuItem item) {
        // Clicking the selected item deselects it, and any other item replaces the selection, so
        // at most one stays selected. The edit texts are left untouched here.
        if (selectedItems.keySet().contains(item.getValue())) {
            selectedItems.remove(item.getValue());
        } else {
            selectedItems.clear();
            selectedItems.put(item.getValue(), item);
        }
        adapter.notifyDataSetChanged();
        nextButton.setEnabled(!isNothingSelected());
    }

    private boolean isNothingSelected() {
        return selectedItems.size() == 0 &&
                StringUtils.isEmpty(minEditText.getText().toString()) &&
                StringUtils.isEmpty(maxEditText.getText().toString());
    }

    /**
     * Both fields empty is accepted. If both are filled, or either filled field is not numeric,
     * both must be numeric with min strictly below max: "100"/"200" passes, "200"/"200" fails,
     * "abc"/"" fails. A single filled numeric field, such as min "100" with max empty, is
     * accepted. The values are compared as BigInteger, so long digit strings compare without
     * overflow.
     */
    private boolean isRangeValid() {
        String min = minEditText.getText().toString();
        String max = maxEditText.getText().toString();
        if (StringUtils.isEmpty(min) && StringUtils.isEmpty(max)) {
            return true;
        }
        if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)
                || !StringUtils.isEmpty(min) && !NumberUtil.isNumeric(min)
                || !StringUtils.isEmpty(max) && !NumberUtil.isNumeric(max)) {
            if (NumberUtil.isNumeric(min)) {
                if (!NumberUtil.isNumeric(max)) {
                    return false;
                }
                return new BigInteger(min).compareTo(new BigInteger(max)) < 0;
            }
            return false;
        }
        return true;
    }

    /**
     * A grid pick wins over typed text, and the loop takes its single key. With no pick the range
     * string is used, which is "" when both fields are empty.
     */
    private Map<String, String> buildResult() {
        Map<String, String> result = new HashMap<>();
        String value = "";
        if (selectedItems.size() > 0) {
            Set<String> values = selectedItems.keySet();
            for (String v : values) {
                value = v;
            }
        } else {
            value = buildRangeValue();
        }
        result.put(menuData.getKey(), value);
        return result;
    }

    /**
     * Encodes the range as "min,max" with a blank side left out: min "100" alone gives "100,", max
     * "300" alone gives ",300", and both give "100,300".
     */
    private String buildRangeValue() {
        String min = minEditText.getText().toString();
        String max = maxEditText.getText().toString();
        if (StringUtils.isNotEmpty(min) && StringUtils.isEmpty(max)) {
            return new StringBuilder().append(min).append(",").toString();
        } else if (StringUtils.isEmpty(min) && StringUtils.isNotEmpty(max)) {
            return new StringBuilder().append(",").append(max).toString();
        } else if (StringUtils.isNotEmpty(min) && StringUtils.isNotEmpty(max)) {
            return new StringBuilder().append(min).append(",").append(max).toString();
        }
        return "";
    }

    /**
     * Restores an earlier pick by exact value match. A saved range such as "100,300" matches no
     * item, so nothing is preselected and the fields stay empty. This runs before nextButton
     * exists; initViews sets the button state at its end.
     */
    public void bindMenuData(MenuData menuData) {
        this.menuData = menuData;
        List<MenuItem> items = menuData.getItems();
        String value = getArguments().getString("value", null);
        if (StringUtils.isNotEmpty(value)) {
            for (MenuItem item : items) {
                if (item.getValue().equals(value)) {
                    selectedItems.put(value, item);
                    break;
                }
            }
        }
        adapter.setItems(items);
    }

    private interface OnItemSelectedListener {
        void onItemSelected(MenuItem item);
    }

    /**
     * Inner class that reads the fragment's selectedItems, itemWidth and itemPadding, so calling
     * notifyDataSetChanged after a selection change repaints the highlights.
     */
    class MenuAdapter extends BaseAdapter {

        private final Context context;

        private final OnItemSelectedListener listener;

        private List<MenuItem> items;

        public MenuAdapter(Context context, OnItemSelectedListener listener) {
            this.context = context;
            this.listener = listener;
            this.items = new ArrayList<>();
        }

        public MenuItem getItemAt(int position) {
            return this.items.get(position);
        }

        final void handleItemClick(MenuItem item, View sender) {
            if (this.listener != null) {
                listener.onItemSelected(item);
            }
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list leave the
         * grid alone; null clears the grid.
         */
        public void setItems(List<MenuItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Every cell is a new FrameLayout wrapping a text view of fixed width and height.
            final FrameLayout view = new FrameLayout(context);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            final FontTextView textView = new FontTextView(context);
            FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(itemWidth, itemPadding);
            textViewParams.topMargin = DisplayUtil.dpToPx(context, 10);
            textViewParams.bottomMargin = DisplayUtil.dpToPx(context, 10);
            // Only the first two columns get a 20dp right margin: positions 0 and 1 have it,
            // position 2 (sequence 3) does not, so each row ends flush.
            int sequence = position + 1;
            if (sequence % 3 != 0) {
                textViewParams.rightMargin = DisplayUtil.dpToPx(context, 20);
            }
            textView.setLayoutParams(textViewParams);
            textView.setGravity(Gravity.CENTER);
            MenuItem item = this.getItemAt(position);
            textView.setTextSize(13);
            // Highlight follows membership in selectedItems, matched by item value.
            if (selectedItems.keySet().contains(item.getValue())) {
                textView.setTextColor(context.getResources().getColor(R.color.theme_green));
                textView.setBackgroundResource(R.drawable.menu_item_bg_selected);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.main_font));
                textView.setBackgroundResource(R.drawable.menu_item_bg_normal);
            }
            textView.setText(item.getName());
            // Clicks go through handleItemClick to the fragment's onItemClicked, which updates the
            // selection and refreshes the grid.
            textView.setOnClickListener(sender -> {
                handleItemClick(item, textView);
            });
            view.addView(textView);
            return view;
        }
    }
}
