/*
 * Second step of a house-demand form: it shows a single area grid and an "other preferences" grid,
 * and on the Next button it packs the chosen values into a form map for the hosting
 * PostHouseDemandActivity. The menu list and the preselected area come from the fragment arguments
 * written by newInstance. onCreateView builds the views and empty adapters, then onViewCreated
 * fills them from the arguments, so the adapters always exist before any items are set. A chosen
 * area is restored by matching its value against the area menu's items.
 */
package com.peldavik.house.index.customDemand;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldavik.base.ui.view.NoScrollGridView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.secondhouse.adapter.TagFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostHouseDemandSecondFragment extends Fragment {
    private static final String TAG = PostHouseDemandSecondFragment.class.getSimpleName();
    private static final String MENU_DATA_KEY = "second_house_demand_menu_data";

    /**
     * Keyed by item value, so one value can be preselected only once; filled by restoreSelection.
     */
    protected Map<String, MenuItem> selectedAreas;
    protected Map<String, MenuItem> selectedRooms;
    private View nextButton;
    private NoScrollGridView otherGridView;
    private View rootView;
    private TagFilterAdapter areaAdapter;
    private TagFilterAdapter otherAdapter;
    private TagFilterAdapter roomAdapter;
    /**
     * Reused on every submit: cleared and refilled, and the same instance is handed to the
     * activity each time.
     */
    private HashMap<String, String> formData = new HashMap<>();
    private MenuData menuData;
    protected int itemWidth;
    protected int itemHeight;

    public PostHouseDemandSecondFragment() {
    }


    /**
     * The display name stored under "area" is what restoreSelection later matches against item
     * values; "rooms" is stored but not read in this class.
     */
    public static PostHouseDemandSecondFragment newInstance(String roomLabel, String displayName,
                                                            ArrayList<MenuData> menuDataList) {
        PostHouseDemandSecondFragment fragment = new PostHouseDemandSecondFragment();
        Bundle args = new Bundle();
        args.putString("rooms", roomLabel);
        args.putString("area", displayName);
        args.putSerializable(MENU_DATA_KEY, menuDataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedRooms = new HashMap<>();
        selectedAreas = new HashMap<>();
        itemHeight = DensityUtil.dp2px(getContext(), 40);
        // Three columns across the screen width minus 72dp, e.g. a 1080px screen at density 3
        // gives (1080 - 216) / 3 = 288px per item.
        itemWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 72)) / 3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated, such as on return from the
        // back stack, initViews and its adapters are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_house_demand_second, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so areaAdapter and otherAdapter already exist when items are
        // set.
        loadMenuData();
    }

    @SuppressWarnings("unchecked")
    private void loadMenuData() {
        Bundle args = getArguments();
        ArrayList<MenuData> menuDataList = (ArrayList<MenuData>) args
                .getSerializable(MENU_DATA_KEY);

        // The area menu is taken from position 3 of the list.
        menuData = menuDataList.get(3);
        if (menuData != null) {
            restoreSelection(menuData.getItems());
        }

        // The other-preferences menu sits at position 8; with fewer than nine menus that grid
        // stays empty.
        if (menuDataList.size() >= 9) {
            MenuData otherMenuData = menuDataList.get(8);
            otherAdapter.setItems(otherMenuData.getItems());
        }
    }

    private void initViews() {
        GridView areaGridView = (GridView) rootView.findViewById(R.id.area_grid_view);
        areaAdapter = new TagFilterAdapter(getContext(), new ArrayList<MenuItem>());
        areaGridView.setAdapter(areaAdapter);

        otherGridView = (NoScrollGridView) rootView.findViewById(R.id.other_grid_view);
        otherAdapter = new TagFilterAdapter(getContext(), new ArrayList<MenuItem>());
        // Up to 20 preference tags can be chosen at once.
        otherAdapter.setMaxSelectable(20);
        otherGridView.setAdapter(otherAdapter);

        nextButton = rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(view -> onNextClick(view));
    }

    private void onNextClick(View view) {
        submitSelection();
    }

    private boolean canProceed() {
        return false;
    }

    /**
     * An empty area selection shows a toast and returns before formData is touched; the preference
     * list may be empty.
     */
    private void submitSelection() {
        ArrayList<MenuItem> selectedItems = areaAdapter.getSelectedItems();
        Log.d(TAG, "onBtnClick: " + selectedItems.toString());
        if (selectedItems.size() == 0) {
            ToastUtils.showShort("请选择面积");
            return;
        }

        ArrayList<MenuItem> otherItems = otherAdapter.getSelectedItems();
        Log.d(TAG, "onBtnClick: " + otherItems.toString());

        // Areas are joined with "|" and preferences with ",", e.g. area values a and b give "a|b".
        String areas = MenuData.fmtParamStrByMenuItems(selectedItems, "|");
        Log.d(TAG, "最终选择面积：" + areas);
        String otherHabits = MenuData.fmtParamStrByMenuItems(otherItems, ",");
        Log.d(TAG, "最终选择其他偏好：" + otherHabits);

        formData.clear();
        formData.put("area", areas);
        formData.put("other_habit", otherHabits);
        Log.d(TAG, "买房需求第二步最终数据: " + formData);


        // The form is forwarded only when the host is a PostHouseDemandActivity; otherwise it just
        // stays in formData.
        if (this.getActivity() instanceof PostHouseDemandActivity) {
            ((PostHouseDemandActivity) this.getActivity()).setStepParams(PostHouseDemandActivity.STEP_SECOND, formData);
        }
    }


    private void restoreSelection(List<MenuItem> menuItems) {
        // A null or empty argument preselects nothing. Only the first item with a matching value
        // is preselected.
        String areaStr = this.getArguments().getString("area", null);
        if (StringUtils.isNotEmpty(areaStr)) {
            for (MenuItem menuItem : menuItems) {
                if (menuItem.getValue().equals(areaStr)) {
                    selectedAreas.put(menuItem.getValue(), menuItem);
                    break;
                }
            }

        }

        // Items are set before the selection so that the preselected item is one of the shown
        // items.
        areaAdapter.setItems(menuItems);
        areaAdapter.setSelectedItems(new ArrayList<>(selectedAreas.values()));
    }


    /**
     * Joins selected room values with "," under "rooms" and area values with "|" under "area",
     * e.g. rooms 1 and 2 give "1,2". Order follows HashMap iteration, not the order of selection,
     * and empty maps give "".
     */
    protected Map<String, String> buildSelectedParams() {
        Map<String, String> params = new HashMap<>();
        StringBuilder roomParamBuilder = new StringBuilder();
        List<MenuItem> selectedRoomItems = new ArrayList<>(selectedRooms.values());
        int roomSize = selectedRoomItems.size();

        for (int i = 0; i < roomSize; i++) {
            MenuItem item = selectedRoomItems.get(i);
            roomParamBuilder.append(item.getValue());
            if (i != roomSize - 1) {
                roomParamBuilder.append(",");
            }
        }
        params.put("rooms", roomParamBuilder.toString());

        StringBuilder areaParamBuilder = new StringBuilder();
        List<MenuItem> selectedAreaItems = new ArrayList<>(selectedAreas.values());
        int areaSize = selectedAreaItems.size();

        for (int i = 0; i < areaSize; i++) {
            areaParamBuilder.append(selectedAreaItems.get(i).getValue());
            if (i != areaSize - 1) {
                areaParamBuilder.append("|");
            }
        }
        params.put("area", areaParamBuilder.toString());

        return params;
    }
}
