/*
 * Collects step one of the demand form: areas picked in a drop-down popup (districts and business
 * areas, shown as removable chips), a price as a tag or a typed min/max range, and up to three
 * room types. Its arguments carry a menu list whose index 0 is the area menu, 1 the price menu and
 * 2 the room menu, plus an optional value used to preselect a price tag. On next it validates
 * area, then price, then rooms, joins each choice with commas into district, business, price and
 * rooms, and passes the map to the host activity as STEP_FIRST. Checking a price tag clears the
 * typed range and typing clears the tags, so only one price source is active at a time.
 */
package com.peldavik.house.index.customDemand;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldavik.base.ui.view.menu.DoubleColumnMultipleSelectMenuView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.menu.MenuResult;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.adapter.TagFilterAdapter;
import com.peldavik.house.ui.view.filtersView.FilterDropDownPopupWindow;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PostHouseDemandFirstFragment extends Fragment {
    private View nextButton;
    private TagFilterAdapter priceAdapter;
    private TagFilterAdapter roomAdapter;
    private static final String ARG_DATA = "data";
    /**
     * Keyed by item value and filled from the arguments to restore earlier choices.
     */
    protected Map<String, MenuItem> selectedPriceMap;
    protected Map<String, MenuItem> selectedRoomMap;
    /**
     * Computed in onCreate: the height is 40dp, and the width is a third of the screen width minus
     * 72dp; on a 1080px screen at density 3, (1080 - 216) / 3 = 288px.
     */
    protected int itemWidth;
    protected int itemHeight;
    /**
     * Both lists are replaced by each popup result and shrunk by chip removal;
     * refreshSelectedViews draws chips in their order.
     */
    protected ArrayList<MenuItem> selectedAreas = new ArrayList<>();
    protected ArrayList<MenuItem> selectedBusinessAreas = new ArrayList<>();

    private MenuData priceMenuData;
    private MenuData roomMenuData;
    private MenuData areaMenuData;
    private LinearLayout areaLayout;
    private LinearLayout selectedItemLayout;
    private FilterDropDownPopupWindow areaPopup;
    private View rootView;
    private EditText minPriceEdit, maxPriceEdit;

    /**
     * Cleared and refilled on each submit, and this same instance is what the activity stores for
     * STEP_FIRST.
     */
    private HashMap<String, String> selectedParams = new HashMap<>();

    private static final String TAG = PostHouseDemandFirstFragment.class.getSimpleName();

    public static PostHouseDemandFirstFragment newInstance(Map<String, String> params,
                                                           ArrayList<MenuData> data) {
        Bundle args = new Bundle();

        // The loop leaves value holding the last entry in the map's iteration order, so with
        // several keys only one value is passed on.
        if (params != null && params.size() > 0) {
            String value = null;
            Set<String> keys = params.keySet();
            for (String key : keys) {
                value = params.get(key);
            }
            args.putString("value", value);
        }

        if (data != null) {
            args.putSerializable(ARG_DATA, data);
        }

        PostHouseDemandFirstFragment fragment = new PostHouseDemandFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedPriceMap = new HashMap<>();
        selectedRoomMap = new HashMap<>();
        itemHeight = DensityUtil.dpToPx(getContext(), 40);
        itemWidth = (DensityUtil.getScreenWidth(getContext())
                - DensityUtil.dpToPx(getContext(), 72)) / 3;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The view is inflated once and kept, so selections survive when the fragment's view is
        // created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_house_demand_first, null);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initViews has created the adapters that readArguments fills.
        readArguments();
    }

    private void applyPriceMenu(MenuData menuData) {
        this.priceMenuData = menuData;
        List<MenuItem> items = menuData.getItems();
        // Preselects the first price item whose value equals the argument.
        String value = getArguments().getString("value", null);
        if (StringUtils.isNotEmpty(value)) {
            for (MenuItem item : items) {
                if (item.getValue().equals(value)) {
                    selectedPriceMap.put(value, item);
                    break;
                }
            }
        }

        priceAdapter.setItems(items);
        if (!selectedPriceMap.isEmpty()) {
            priceAdapter.setSelectedItems(new ArrayList<>(selectedPriceMap.values()));
        }
    }

    private void applyRoomMenu(List<MenuItem> items) {
        // A value such as "2,3" splits into ["2", "3"], and each room item with one of those
        // values is recorded in selectedRoomMap.
        String rooms = getArguments().getString("rooms", null);
        if (StringUtils.isNotEmpty(rooms)) {
            List<String> roomIds = Arrays.asList(rooms.split(","));
            for (MenuItem item : items) {
                if (roomIds.contains(item.getValue())) {
                    selectedRoomMap.put(item.getValue(), item);
                }
            }
        }

        roomAdapter.setItems(items);
    }

    /**
     * Rebuilds every chip, districts first with type 0 and then business areas with type 1, and
     * hides the row when there are none.
     */
    private void refreshSelectedViews() {
        selectedItemLayout.removeAllViews();
        for (MenuItem item : selectedAreas) {
            selectedItemLayout.addView(createSelectedView(0, item));
        }
        for (MenuItem item : selectedBusinessAreas) {
            selectedItemLayout.addView(createSelectedView(1, item));
        }

        if (selectedItemLayout.getChildCount() > 0) {
            selectedItemLayout.setVisibility(View.VISIBLE);
        } else {
            selectedItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 构建价格区间
     *
     * @return a string formatted like min,max
     */
    private String buildPriceRange() {
        String min = minPriceEdit.getText().toString();
        String max = maxPriceEdit.getText().toString();
        // Both fields must be all digits, non-empty, and max strictly above min: 100 and 300 give
        // "100,300", while 300 and 300 give "". BigInteger keeps very long inputs from
        // overflowing.
        if (RegexValidators.isDigits(min)
                && RegexValidators.isDigits(max)
                && StringUtils.isNotEmpty(min)
                && StringUtils.isNotEmpty(max)
                && new BigInteger(max).compareTo(new BigInteger(min)) > 0) {
            return min + "," + max;
        }

        return "";
    }

    /**
     * Builds a 90x30dp chip with a 20dp right margin whose tag lets removeSelectedItem find it
     * later.
     */
    private View createSelectedView(int type, MenuItem item) {
        View view = View.inflate(getContext(), R.layout.item_select_menu, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dpToPx(getContext(), 90),
                DensityUtil.dpToPx(getContext(), 30));
        params.rightMargin = DensityUtil.dpToPx(getContext(), 20);
        view.setLayoutParams(params);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(item.getName());
        view.findViewById(R.id.menu_close).setOnClickListener(v -> onRemoveClick(type, item, v));
        view.setTag(tagFor(type, item));
        return view;
    }

    @NonNull
    private String tagFor(int type, MenuItem item) {
        // The prefix keeps a district and a business area with the same value apart: value 5 gives
        // "d_5" or "b_5".
        return (type == 0 ? "d_" : "b_") + item.getValue();
    }

    private void readArguments() {
        // The list must hold at least three menus, in the order area, price, room.
        ArrayList<MenuData> menuDataList = (ArrayList<MenuData>) getArguments().getSerializable(ARG_DATA);
        MenuData menuData = menuDataList.get(1);
        this.priceMenuData = menuData;
        if (menuData != null) {
            applyPriceMenu(menuData);
        }

        MenuData roomMenuData = menuDataList.get(2);
        this.roomMenuData = roomMenuData;
        if (roomMenuData != null) {
            applyRoomMenu(roomMenuData.getItems());
        }

        // The area menu is only stored here; its popup is built on the first tap.
        this.areaMenuData = menuDataList.get(0);
    }

    private void createAreaPopup() {
        if (areaMenuData == null)
            return;
        // The popup takes areaLayout's width at the moment it is built and half the screen height.
        DoubleColumnMultipleSelectMenuView menuView = new DoubleColumnMultipleSelectMenuView(getContext(), areaMenuData, 3,
                (lastItem, lastIndex, lastTab) -> onAreaSelected(lastItem, lastIndex, lastTab));
        areaPopup = new FilterDropDownPopupWindow.Builder(getContext())
                .withContentView(menuView).withWidth(areaLayout.getWidth())
                .withHeight(DensityUtil.getScreenHeight(getContext()) / 2)
                .withOnDismissListener(new FilterDropDownPopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
    }

    private void initViews() {
        GridView priceView = (GridView) rootView.findViewById(R.id.price_grid_view);
        priceAdapter = new TagFilterAdapter(getContext(), new ArrayList<>());
        // Checking a price tag empties both typed fields so the tag is the only price source.
        priceAdapter.setCheckListener(new TagFilterAdapter.OnTagCheckedListener() {
            @Override
            public void onTagChecked(MenuItem item, Boolean isChecked) {
                if (isChecked) {
                    minPriceEdit.setText("");
                    maxPriceEdit.setText("");
                }
            }
        });
        priceView.setAdapter(priceAdapter);

        GridView roomView = (GridView) rootView.findViewById(R.id.room_grid_view);
        roomAdapter = new TagFilterAdapter(getContext(), new ArrayList<>());
        // At most three room types can be selected.
        roomAdapter.setMaxSelectable(3);
        roomView.setAdapter(roomAdapter);

        areaLayout = rootView.findViewById(R.id.llChoiceArea);
        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap; with no area menu, the popup stays null and the tap does
                // nothing.
                if (areaPopup == null) {
                    createAreaPopup();
                }

                if (areaPopup != null) {
                    areaPopup.showAsDropDown(areaLayout);
                }
            }
        });

        selectedItemLayout = rootView.findViewById(R.id.select_item_layout);

        nextButton = rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(v -> onNextClick(v));
        minPriceEdit = rootView.findViewById(R.id.min_editText);
        minPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed text clears the selected price tags; emptying the field does not
                // restore them.
                if (s.toString().length() > 0) {
                    priceAdapter.setSelectedItems(new ArrayList<>());
                }
            }
        });
        maxPriceEdit = rootView.findViewById(R.id.max_editText);
        maxPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    priceAdapter.setSelectedItems(new ArrayList<>());
                }
            }
        });
    }

    private boolean canProceed() {
        boolean enabled = false;
        return enabled;
    }

    private void onRemoveClick(int type, MenuItem item, View view) {
        removeSelectedItem(type, item);
    }

    /**
     * The popup result replaces both lists, where a null list leaves that group empty, then the
     * popup closes and the chips are redrawn.
     */
    private void onAreaSelected(MenuResult lastItem, MenuResult lastIndex, String lastTab) {
        List<MenuItem> fields = lastItem.getSelectedItems();
        selectedAreas.clear();
        if (fields != null) {
            selectedAreas.addAll(fields);
        }

        List<MenuItem> fields1 = lastIndex.getSelectedItems();
        selectedBusinessAreas.clear();
        if (fields1 != null) {
            selectedBusinessAreas.addAll(fields1);
        }
        areaPopup.dismiss();
        refreshSelectedViews();
    }

    private void onNextClick(View view) {
        submitSelection();
    }

    /**
     * Returns without a message when there is no price menu; otherwise area, then price, then
     * rooms are checked, and the first missing one shows a toast and stops the submit.
     */
    private void submitSelection() {
        if (priceMenuData == null)
            return;
        //选择区域
        Log.d(TAG, "选择区域: " + selectedAreas);
        Log.d(TAG, "选择商区: " + selectedBusinessAreas);
        if (selectedAreas.isEmpty() && selectedBusinessAreas.isEmpty()) {
            ToastUtils.show("请选择区域");
            return;
        }
        //区域
        String district = MenuData.fmtParamStrByMenuItems(this.selectedAreas, ",");
        Log.d(TAG, "最终所选区域值: " + district);
        //商区
        String business = MenuData.fmtParamStrByMenuItems(this.selectedBusinessAreas, ",");
        Log.d(TAG, "最终选择商圈值：" + business);

        //选择价格
        ArrayList<MenuItem> prices = priceAdapter.getSelectedItems();
        Log.d(TAG, "选择价格: " + prices.toString());

        String priceRange = buildPriceRange();
        if (prices.size() == 0 && priceRange.isEmpty()) {
            ToastUtils.show("请选择售价,或输入格式不正确");
            return;
        }

        //选择户型
        ArrayList<MenuItem> rooms = roomAdapter.getSelectedItems();
        Log.d(TAG, "选择户型: " + rooms.toString());

        if (rooms.size() == 0) {
            ToastUtils.show("请选择户型");
            return;
        }


        // Selected tags take precedence over the typed range.
        String price = prices.size() > 0 ? MenuData.fmtParamStrByMenuItems(prices, ",") : priceRange;
        Log.d(TAG, "最终所选价格：" + price);
        String room = MenuData.fmtParamStrByMenuItems(rooms, ",");
        Log.d(TAG, "最终所选户型：" + room);

        selectedParams.clear();
        selectedParams.put("district", district);
        selectedParams.put("business", business);
        selectedParams.put("price", price);
        selectedParams.put("rooms", room);
        Log.d(TAG, "第一步所有参数：" + selectedParams.toString());

        // Only a PostHouseDemandActivity host receives the map, and receiving it advances that
        // host to step two.
        if (getActivity() instanceof PostHouseDemandActivity) {
            (((PostHouseDemandActivity) getActivity())).setStepParams(PostHouseDemandActivity.STEP_FIRST, selectedParams);
        }
    }

    /**
     * Removes the chip found by its type-prefixed tag, then removes the item from the matching
     * list using MenuItem equality.
     */
    private void removeSelectedItem(int type, MenuItem item) {
        String tag = tagFor(type, item);
        View view = selectedItemLayout.findViewWithTag(tag);
        if (view != null) {
            selectedItemLayout.removeView(view);
        }

        ArrayList<MenuItem> areas = type == 0 ? selectedAreas : selectedBusinessAreas;
        areas.remove(item);
        // Hides the chip row once the last chip is gone.
        if (selectedItemLayout.getChildCount() == 0) {
            selectedItemLayout.setVisibility(View.GONE);
        }
    }
}
