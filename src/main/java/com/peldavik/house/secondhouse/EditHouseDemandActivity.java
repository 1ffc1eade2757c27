/*
 * Lets the user build a home-buying demand from server-supplied filter menus and post it. On
 * creation, grids for price, rooms, area and other_habit get adapters, cached city filter menus
 * fill them and the district menu, and the saved demand from ApiClient2 is then restored into the
 * selection state. That state lives in selectedItems (grid categories, keyed by item value) plus
 * the district and business lists shown as removable chips; the adapters read selectedItems to
 * color cells. Submitting validates the form, folds the typed price range into the price
 * selection, joins each category's values into a parameter map and posts it; on success the demand
 * is stored in the session and the demand house list opens.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.DoubleColumnMultipleSelectMenuView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.menu.MenuResult;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.Demand;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.city.CityFiltersData;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.CityDataManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

/**
 * Extends BaseActivity, which declares the getPageTitle hook and supplies the context field used
 * when starting the list screen.
 */
public class EditHouseDemandActivity extends BaseActivity {
    private static final String TAG = "EditHouseDemandActivity";

    /**
     * Grid adapters keyed by category name ("price", "rooms", "area", "other_habit"); resetFilters
     * and submitDemand iterate over these keys.
     */
    private Map<String, MenuItemAdapter> adapters;
    /**
     * For each category, the chosen items keyed by their value, so a value can be selected only
     * once; MenuItemAdapter.getView reads this to highlight cells. A category may be absent, or
     * present with an empty map.
     */
    private Map<String, Map<String, MenuItem>> selectedItems;
    /**
     * Filter menus keyed by MenuData key; this stays null unless setMenuData received at least
     * eight menus, and several methods return early while it is null.
     */
    private Map<String, MenuData> menuDataMap;

    /**
     * District and business-area picks from the two-column menu, mirrored as chips in
     * selectedItemLayout.
     */
    protected  List<MenuItem> selectedDistricts;
    protected List<MenuItem> selectedBusinesses;

    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private EditText contentEdit;
    private FrameLayout districtMenuContainer;
    private LinearLayout selectedItemLayout;

    /**
     * First entry of the demand menu list; it is the data source for the district menu view.
     */
    private  MenuData demandMenuData;

    @Override
    protected  String getPageTitle() {
        return "定制买房需求";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_demand);

        // Maps and lists are created before initView because setupGridView stores adapters into
        // the map and the price watchers read selectedItems.
        selectedItems = new HashMap<>();
        adapters = new HashMap<>();
        selectedDistricts = new ArrayList<>();
        selectedBusinesses = new ArrayList<>();

        // initView must run first, because initData's setMenuData fills the adapters and district
        // container that initView creates.
        initView();
        initData();
    }

    private void initView() {
        StatusBarUtil.setTransparent(this);
        setupClickListeners();
        bindViews();
        // These category strings must match the MenuData keys, since refreshAdapter, restoreField
        // and submitDemand look up adapters and menus by the same name.
        setupGridView("price", R.id.price_grid_view);
        setupGridView("rooms", R.id.rooms_grid_view);
        setupGridView("area", R.id.area_grid_view);
        setupGridView("other_habit", R.id.other_grid_view);
        contentEdit = findViewById(R.id.edit_content);
        setupPriceWatchers();
        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);
    }

    private void initData(){

        CityFiltersData filtersData =  CityDataManager.getInstance().getCityFilters();
        // Without cached city filters or a demand menu list, the screen stays empty and no saved
        // demand is requested.
        if(null == filtersData){
            return ;
        }

        List<MenuData> menuList = filtersData.getHouseDemandMenu();
        if(null == menuList){
            return ;
        }

        // Index 0 is read without a size check, so the list must hold at least one entry.
        demandMenuData = menuList.get(0);

        // The saved demand is requested only after the menus are installed, since applyDemand
        // needs menuDataMap to map stored values back to menu items.
        setMenuData(toMenuDataMap(menuList));
        // The result is observed on the main thread because applyDemand touches views; errors only
        // go to logInitError.
        ApiClient2.getInstance()
                .getDemand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(demand -> applyDemand(demand), error -> logInitError(error));
    }

    /**
     * Only logs the message, so a failed fetch leaves the form unfilled.
     */
    private static void logInitError(Throwable err) throws Exception {
        Log.e(TAG, "initData: " + err.getMessage());
    }

    private void setupClickListeners() {
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
    }

    private void bindViews() {
        districtMenuContainer = findViewById(R.id.district_select_layout);
        selectedItemLayout = findViewById(R.id.select_item_layout);

        findViewById(R.id.district_layout).setOnClickListener(this::onDistrictLayoutClick);
    }

    private void setupGridView(String category, int gridViewId) {
        GridView gridView = findViewById(gridViewId);
        // Each grid gets its own adapter tagged with its category, so a cell tap reports which
        // category it belongs to.
        MenuItemAdapter adapter = new MenuItemAdapter(this, category, this::onItemSelected);
        gridView.setAdapter(adapter);
        adapters.put(category, adapter);
    }

    private void setupPriceWatchers() {
        minPriceEdit = findViewById(R.id.min_price);
        minPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Typing a custom minimum clears any price chip, so a typed range and a chip are
                // not both selected. Only non-empty text clears it, so blanking the boxes from
                // onItemSelected leaves the chip just chosen intact.
                if (s.toString().length() > 0) {
                    Map<String, MenuItem> priceItems = selectedItems.get("price");
                    if (priceItems != null) {
                        priceItems.clear();
                    }
                    adapters.get("price").notifyDataSetChanged();
                }
            }
        });

        maxPriceEdit = findViewById(R.id.max_price);
        maxPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the maximum box.
                if (s.toString().length() > 0) {
                    Map<String, MenuItem> priceItems = selectedItems.get("price");
                    if (priceItems != null) {
                        priceItems.clear();
                    }
                    adapters.get("price").notifyDataSetChanged();
                }
            }
        });
    }

    private void onOkClick(View v) {
        submitDemand();
    }

    private void resetFilters() {
        // Adapters are notified after the clear so every cell redraws unselected; the setText("")
        // calls below fire the price watchers with empty text, which skip clearing.
        selectedItems.clear();
        for (final String key : adapters.keySet()) {
            final MenuItemAdapter adapter = adapters.get(key);
            adapter.notifyDataSetChanged();
        }
        selectedDistricts.clear();
        selectedBusinesses.clear();
        selectedItemLayout.removeAllViews();
        selectedItemLayout.setVisibility(View.GONE);
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
        contentEdit.setText("");
    }

    private void toggleDistrictMenu() {
        // The menu view is built here only if setMenuData has not already added it. The current
        // district and business lists are pushed into it on every opening, so chips removed since
        // the last opening show as deselected.
        if (menuDataMap == null || menuDataMap.get("district") == null) return;

        if (districtMenuContainer.getVisibility() == View.VISIBLE) {
            districtMenuContainer.setVisibility(View.GONE);
        } else {
            if (districtMenuContainer.getChildCount() == 0) {
                createDistrictMenu();
            }
            getDistrictMenuView().setSelection(selectedDistricts, selectedBusinesses);
            districtMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When keys repeat, the last MenuData in list order wins.
     */
    private Map<String, MenuData> toMenuDataMap(final List<MenuData> individuals) {
        final Map<String, MenuData> kv = new HashMap<>();
        for (MenuData info : individuals) {
            kv.put(info.getKey(), info);
        }
        return kv;
    }

    /**
     * Taps toggle: a selected value is removed; otherwise price, age and floor replace the
     * previous choice, other_habit grows without limit, and any other category holds at most
     * three.
     */
    private void onItemSelected(String category, MenuItem item) {
        Map<String, MenuItem> categorySelectedItems = selectedItems.get(category);
        if (categorySelectedItems == null) categorySelectedItems = new HashMap<>();

        String value = item.getValue();
        if (categorySelectedItems.containsKey(value)) {
            categorySelectedItems.remove(value);
        } else {
            if (category.equals("price") || category.equals("age") || category.equals("floor")) {
                // single-choice categories
                categorySelectedItems.clear();
                categorySelectedItems.put(item.getValue(), item);
                // Picking a price chip blanks the custom range boxes; the watchers see empty text
                // and keep the chip.
                if (category.equals("price")) {
                    minPriceEdit.setText("");
                    maxPriceEdit.setText("");
                }
            } else {
                // Example: with rooms values 1, 2 and 3 chosen, tapping 4 shows the three-item
                // toast and returns before the map or the adapter changes.
                if (!category.equals("other_habit") && categorySelectedItems.size() >= 3) {
                    ToastUtils.showToast(this, R.string.icon_error, R.string.only_select_three_hint, Toast.LENGTH_SHORT);
                    return;
                }
                categorySelectedItems.put(item.getValue(), item);
            }
        }
        // Stored back because a fresh map was created when the category had none.
        selectedItems.put(category, categorySelectedItems);
        adapters.get(category).notifyDataSetChanged();
    }

    private void onSelectedItemClose(int index, MenuItem item, View view) {
        removeSelectedItem(index, item);
    }

    private void submitDemand() {
        // Nothing is posted before the menus load; menuDataMap also supplies the connectors used
        // below.
        if (menuDataMap == null) return;

        // Each check below fires only when the form is not entirely empty, so an empty form skips
        // all prompts and is posted with empty values. This one asks for a region when other
        // fields are filled but no district or business is chosen.
        boolean isSelectedAll = selectedDistricts.size() + selectedBusinesses.size() <= 0 && !isSelectionEmpty();
        if (isSelectedAll) {
            ToastUtils.showToastText(EditHouseDemandActivity.this, getString(R.string.icon_error), "请选择区域", Toast.LENGTH_SHORT);
            return;
        }

        // Range validation runs only if a box has text; for example, min 300 with max 200, or two
        // equal values, is rejected.
        if ((StringUtils.isNotEmpty(minPriceEdit.getText().toString()) || StringUtils.isNotEmpty(maxPriceEdit.getText().toString())) && !isPriceRangeValid()) {
            ToastUtils.showToast(this, R.string.icon_error, R.string.edit_value_error, Toast.LENGTH_SHORT);
            return;
        }

        // Must run before the price check, so that a typed range counts as a price selection.
        updatePriceFilter();

        isSelectedAll = (selectedItems.get("price") == null || selectedItems.get("price").isEmpty()) && !isSelectionEmpty();
        if (isSelectedAll) {
            ToastUtils.showToastText(EditHouseDemandActivity.this, getString(R.string.icon_error), "请选择价格", Toast.LENGTH_SHORT);
            return;
        }

        isSelectedAll = (selectedItems.get("rooms") == null || selectedItems.get("rooms").isEmpty()) && !isSelectionEmpty();
        if (isSelectedAll) {
            ToastUtils.showToastText(EditHouseDemandActivity.this, getString(R.string.icon_error), "请选择户型", Toast.LENGTH_SHORT);
            return;
        }

        isSelectedAll = (selectedItems.get("area") == null || selectedItems.get("area").isEmpty()) && !isSelectionEmpty();
        if (isSelectedAll) {
            ToastUtils.showToastText(EditHouseDemandActivity.this, getString(R.string.icon_error), "请选择面积", Toast.LENGTH_SHORT);
            return;
        }

        // Every grid category starts with an empty string, so unselected categories are still
        // sent.
        final Map<String, String> paramsMap = new HashMap<>();
        for (String key : adapters.keySet()) {
            paramsMap.put(key, "");
        }
        // Values are joined with the category's connector: with connector "|" and rooms 2 and 3
        // chosen, the value is "2|3" or "3|2", since HashMap key order is not fixed. A null
        // connector concatenates values with no separator.
        for (String key : selectedItems.keySet()) {
            StringBuilder stringBuilder = new StringBuilder();
            Map<String, MenuItem> map = selectedItems.get(key);
            if (map != null) {
                MenuData menuData = menuDataMap.get(key);
                List<String> values = new ArrayList<>(map.keySet());
                int size = values.size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append(values.get(i));
                    if (i != size - 1 && menuData.getConnector() != null) {
                        stringBuilder.append(menuData.getConnector());
                    }
                }
            }
            paramsMap.put(key, stringBuilder.toString());
        }

        // District and business values are joined with commas, which matches the comma split in
        // restoreField when the demand is loaded again.
        int len = selectedDistricts.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            stringBuilder.append(selectedDistricts.get(i).getValue());
            if (i != len - 1) {
                stringBuilder.append(",");
            }
        }
        paramsMap.put("district", stringBuilder.toString());
        len = selectedBusinesses.size();
        stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            stringBuilder.append(selectedBusinesses.get(i).getValue());
            if (i != len - 1) {
                stringBuilder.append(",");
            }
        }

        paramsMap.put("business", stringBuilder.toString());
        paramsMap.put("content", contentEdit.getText().toString());
        // On success the same parameter map is saved locally; HTTP errors go through
        // HttpErrorConsumer to a toast.
        ApiClient2.getInstance()
                .postOwnDemand(paramsMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSubmitResponse(paramsMap, response), new HttpErrorConsumer(error -> showError(error)));
    }

    /**
     * The response body is ignored; a successful response alone triggers saving.
     */
    private void onSubmitResponse(Map<String, String> paramsMap, ResponseBody response) throws Exception {
        saveDemand(paramsMap);
    }

    private void applyDemand(com.peldavik.house.data.model.Demand demand) {
        // Restoring needs menuDataMap to map stored values to menu items, and a demand without
        // parameters leaves the form untouched.
        if (menuDataMap == null) return;

        if (demand.getParamsMap() == null) return;

        // Districts and businesses are restored first and then drawn together as chips by
        // refreshSelectedItems.
        restoreField("district", demand.getDistrict());
        restoreField("business", demand.getBusiness());
        refreshSelectedItems();

        restoreField("price", demand.getPrice());
        restoreField("rooms", demand.getRooms());
        restoreField("area", demand.getArea());
        restoreField("other_habit", demand.getOther_habit());
        String content = demand.getContent();
        if (StringUtils.isNotEmpty(content)) {
            contentEdit.setText(content);
        }
    }

    /**
     * Stores the submitted map as the session demand and resets the stored demand house count,
     * then closes this screen and opens the demand house list.
     */
    private void saveDemand(Map<String, String> paramsMap) {
        Demand demand = new Demand(paramsMap);
        SessionManager.getInstance().setDemand(demand);
        PreferenceStore.clearDemandHouseCount();
        ToastUtils.showToast(this, R.string.icon_correct, R.string.save_success, Toast.LENGTH_SHORT);
        finish();
        startActivity(new Intent(context, DemandHouseListActivity.class));
    }

    /**
     * Rebuilds the selection state for one field from its stored string: single-choice fields
     * match one whole value, district and business split on commas, and other fields split on the
     * menu connector. Exceptions, such as a missing adapter or a null value, are printed and the
     * field is skipped.
     */
    private void restoreField(final String fieldName, final String fieldValue) {
        final MenuData menuList = menuDataMap.get(fieldName);

        List<MenuItem> items = new ArrayList<>();

        if (null != menuList) {
            items = menuList.getItems();
        }

        // A single-choice field selects the item whose value equals the whole stored string;
        // otherwise a price falls through to the custom range below.
        if (fieldName.equals("price") || fieldName.equals("age") || fieldName.equals("floor")) {
            try {
                for (MenuItem menuItem : items) {
                    if (menuItem.getValue().equals(fieldValue)) {
                        Map<String, MenuItem> paramsMap = new HashMap<>();
                        paramsMap.put(menuItem.getValue(), menuItem);
                        selectedItems.put(fieldName, paramsMap);
                        adapters.get(fieldName).notifyDataSetChanged();
                        break;
                    }
                }

                // a custom price is stored as "min,max", "min," or ",max"
                if ((fieldName.equals("price") && StringUtils.isNotEmpty(fieldValue))
                        && (selectedItems.get("price") == null || selectedItems.get("price").size() == 0)) {
                    // split drops trailing empty strings: "300,500" gives two parts for both
                    // boxes, ",500" gives "" and "500" so min is blanked and max gets 500, and
                    // "300," gives one part that ends with a comma, so only min is filled.
                    List<String> values = Arrays.asList(fieldValue.split(","));
                    if (values.size() == 2) {
                        minPriceEdit.setText(values.get(0));
                        maxPriceEdit.setText(values.get(1));
                    } else if (values.size() == 1 && fieldValue.startsWith(",")) {
                        maxPriceEdit.setText(values.get(0));
                    } else if (values.size() == 1 && fieldValue.endsWith(",")) {
                        minPriceEdit.setText(values.get(0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fieldName.equals("district")) {
            try {
                if (StringUtils.isEmpty(fieldValue)) {
                    return;
                }
                // Matching items are appended to selectedDistricts, which is not cleared here.
                List<String> values = Arrays.asList(fieldValue.split(","));
                for (MenuItem item : items) {
                    if (values.contains(item.getValue())) {
                        selectedDistricts.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fieldName.equals("business")) {
            try {
                if (StringUtils.isEmpty(fieldValue)) {
                    return;
                }
                List<String> values = Arrays.asList(fieldValue.split(","));
                // Business values are looked up among the children of every district item.
                MenuData districtMenuData = menuDataMap.get("district");
                for (MenuItem item : districtMenuData.getItems()) {
                    List<MenuItem> children = item.getChildren();
                    if (children != null) {
                        for (MenuItem childItem : children) {
                            if (values.contains(childItem.getValue())) {
                                selectedBusinesses.add(childItem);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if (fieldName.equals("content")) {
                if (StringUtils.isNotEmpty(fieldValue)) {
                    contentEdit.setText(fieldValue);
                }
                return;
            }

            if (menuList == null) return;

            try {
                // split takes a regex, so "|" is escaped; other connectors are passed as they are.
                String sp = menuList.getConnector();
                List<String> values = Arrays.asList(fieldValue.split(sp.equals("|") ? "\\|" : sp));
                Map<String, MenuItem> paramsMap = new HashMap<>();
                for (MenuItem menuItem : items) {
                    if (values.contains(menuItem.getValue())) {
                        paramsMap.put(menuItem.getValue(), menuItem);

                    }
                }
                // The category is stored even when no value matched, leaving an empty map that
                // still counts in isSelectionEmpty.
                selectedItems.put(fieldName, paramsMap);
                if (paramsMap.size() > 0) {
                    MenuItemAdapter adapter = adapters.get(fieldName);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * viewType 0 is a district chip and any other value is a business chip; the tag from
     * buildItemTag finds the chip's view.
     */
    private void removeSelectedItem(int viewType, MenuItem item) {
        String tag = buildItemTag(viewType, item);
        View v = selectedItemLayout.findViewWithTag(tag);
        if (v != null) {
            selectedItemLayout.removeView(v);
        }
        if (viewType == 0) {
            selectedDistricts.remove(item);
        } else {
            selectedBusinesses.remove(item);
        }
        if (selectedItemLayout.getChildCount() == 0) {
            selectedItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the typed range as an item with an empty name and the range string as its value, so min
     * 300 and max 500 give the value "300,500". A price category left with no items is removed, so
     * the price check sees it as empty.
     */
    private void updatePriceFilter() {
        Map<String, MenuItem> paramsMap = selectedItems.get("price");
        if (paramsMap == null) {
            paramsMap =  new HashMap<>();
        }

        String price = buildPriceTag();
        if (StringUtils.isNotEmpty(price)) {
            MenuItem item = new MenuItem();
            item.setName("");
            item.setValue(price);
            paramsMap.put(price, item);
            selectedItems.put("price", paramsMap);
        }

        if (paramsMap.size() == 0) {
            selectedItems.remove("price");
        }
    }

    /**
     * True only when there is no district, no business, no grid category entry (even one holding
     * an empty map) and no non-blank description.
     */
    private boolean isSelectionEmpty() {
        if (selectedDistricts.size() != 0) {
            return false;
        }
        if (selectedBusinesses.size() != 0) {
            return false;
        }
        if (selectedItems.size() != 0) {
            return false;
        }
        if (contentEdit.getText().toString().trim().length() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Both boxes empty is valid. One empty is valid only if RegexValidators.isDigits accepts both
     * strings. Both filled must be digits with min strictly below max, compared as BigInteger so
     * long inputs cannot overflow. Anything else is invalid.
     */
    private boolean isPriceRangeValid() {
        String minPrice = minPriceEdit.getText().toString();
        String maxPrice = maxPriceEdit.getText().toString();
        boolean valid = true;
        if (StringUtils.isEmpty(minPrice) && StringUtils.isEmpty(maxPrice)) {
            valid = true;
        } else if ((StringUtils.isEmpty(minPrice) || StringUtils.isEmpty(maxPrice))
                && RegexValidators.isDigits(minPrice) && RegexValidators.isDigits(maxPrice)) {
            valid = true;
        } else if (RegexValidators.isDigits(minPrice) && RegexValidators.isDigits(maxPrice)) {
            if (new BigInteger(minPrice).compareTo(new BigInteger(maxPrice)) >= 0) {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Replaces both lists with the menu's result, closes the menu and redraws the chips.
     */
    private void onDistrictSelectionChanged(MenuResult districtSelected, MenuResult businessSelected, String resultQueryType) {
        List<MenuItem> districtList = districtSelected.getSelectedItems();
        selectedDistricts.clear();
        if (districtList != null) {
            selectedDistricts.addAll(districtList);
        }
        List<MenuItem> businessList = businessSelected.getSelectedItems();
        selectedBusinesses.clear();
        if (businessList != null) {
            selectedBusinesses.addAll(businessList);
        }
        districtMenuContainer.setVisibility(View.GONE);
        refreshSelectedItems();
    }

    private void createDistrictMenu() {
        if(demandMenuData == null){
            return;
        }
        // The menu is half the screen tall; the "district" tag lets getDistrictMenuView find it
        // again.
        final DoubleColumnMultipleSelectMenuView menu = new DoubleColumnMultipleSelectMenuView(this, demandMenuData, 3, this::onDistrictSelectionChanged);
        menu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(this) / 2));
        menu.setTag("district");
        districtMenuContainer.addView(menu);
    }

    private  DoubleColumnMultipleSelectMenuView getDistrictMenuView() {
        return (DoubleColumnMultipleSelectMenuView) districtMenuContainer.findViewWithTag("district");
    }

    /**
     * Parses a JSON array into MenuData with fastjson; on a parse failure the error is printed and
     * an empty list is returned.
     */
    public List<MenuData> parseMenuList(String menuInfoJson){
        Log.d(TAG, "parseMenuInfo: " +Thread.currentThread().getName());

        try {
            return JSON.parseObject(menuInfoJson,new TypeReference<List<MenuData>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        return  new ArrayList<MenuData>();

    }

    /**
     * Chips are rebuilt from scratch, districts with type 0 and then businesses with type 1; the
     * row hides when no chip was added.
     */
    private void refreshSelectedItems() {
        selectedItemLayout.removeAllViews();

        if (selectedDistricts.size() != 0 || selectedBusinesses.size() != 0) {
            for (MenuItem item : selectedDistricts) {
                selectedItemLayout.addView(createSelectedItemView(0, item));
            }
            for (MenuItem item : selectedBusinesses) {
                selectedItemLayout.addView(createSelectedItemView(1, item));
            }
        }

        selectedItemLayout.setVisibility(selectedItemLayout.getChildCount() > 0 ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Each chip is 90 by 30 dp with a 20 dp right gap; its close button passes the same index to
     * removeSelectedItem, which rebuilds this tag to find the chip.
     */
    private View createSelectedItemView(int index, MenuItem menuItem) {
        View view = View.inflate(this, R.layout.item_select_menu, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(this, 90),
                DensityUtil.dp2px(this, 30)
        );
        params.rightMargin = DensityUtil.dp2px(this, 20);
        view.setLayoutParams(params);

        TextView name = view.findViewById(R.id.text);
        name.setText(menuItem.getName());
        view.findViewById(R.id.menu_close).setOnClickListener(v -> onSelectedItemClose(index, menuItem, v));

        view.setTag(buildItemTag(index, menuItem));
        return view;
    }

    // "d_" prefixes district tags, "b_" business area tags
    @NonNull
    private String buildItemTag(int index, MenuItem menuItem) {
        return (index == 0 ? "d_" : "b_") + menuItem.getValue();
    }

    /**
     * Encodes the boxes as "min,max", "min," or ",max", so only max 800 gives ",800"; both empty
     * gives an empty string.
     */
    private String buildPriceTag() {
        String minPrice = minPriceEdit.getText().toString();
        String maxPrice = maxPriceEdit.getText().toString();
        if (StringUtils.isNotEmpty(minPrice) && StringUtils.isEmpty(maxPrice)) {
            return minPrice + ",";
        } else if (StringUtils.isEmpty(minPrice) && StringUtils.isNotEmpty(maxPrice)) {
            return "," + maxPrice;
        } else if (StringUtils.isNotEmpty(minPrice) && StringUtils.isNotEmpty(maxPrice)) {
            return minPrice + "," + maxPrice;
        } else {
            return "";
        }
    }

    private void onDistrictLayoutClick(View view) {
        toggleDistrictMenu();
    }

    private void showError(HttpError error) {
        ToastUtils.showToastText(EditHouseDemandActivity.this, getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Copies the category's menu items into its adapter; a missing adapter or menu is printed and
     * skipped.
     */
    private void refreshAdapter(String category) {
        try {
            final MenuItemAdapter adapter = adapters.get(category);
            MenuData menuItem = menuDataMap.get(category);
            adapter.setItems(menuItem.getItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMenuData(Map<String, MenuData> menuList) {
        // Fewer than eight menus leaves menuDataMap null, so the grids stay empty and submitting,
        // restoring and the district menu do nothing.
        if (menuList.size() < 8) {
            return;
        }

        this.menuDataMap = menuList;

        createDistrictMenu();
        refreshAdapter("price");
        refreshAdapter("rooms");
        refreshAdapter("area");
        refreshAdapter("other_habit");
    }

    private interface MenuItemSelectListener {
        void onItemSelected(String category, MenuItem item);
    }

    /**
     * Grid adapter for one category. Its highlight state comes from the outer selectedItems, so
     * callers must call notifyDataSetChanged after changing that map.
     */
    private class MenuItemAdapter extends BaseAdapter {
        private final Context context;
        private final String category;
        private List<MenuItem> items;
        private final MenuItemSelectListener listener;

        public MenuItemAdapter(Context context, String category, MenuItemSelectListener listener) {
            this.context = context;
            // A null category falls back to "rooms".
            this.category = category == null ? "rooms" : category;
            this.listener = listener;
            this.items = new ArrayList<>();
        }

        private void notifyItemClicked(MenuItem item, View view) {
            if (listener != null) {
                listener.onItemSelected(category, item);
            }
        }

        @Override
        public MenuItem getItem(int index) {
            return items.get(index);
        }

        /**
         * Copies the given items into the adapter's own list and redraws; null leaves the grid
         * empty.
         */
        public void setItems(List<MenuItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new FontTextView is built on every call rather than reusing the passed view; its
            // color and background depend on whether the item's value is in selectedItems for this
            // category.
            final FontTextView textView = new FontTextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dp2px(context, 72),
                    DensityUtil.dp2px(context, 30)));
            textView.setGravity(Gravity.CENTER);
            final MenuItem editItem = getItem(i);
            Map<String, MenuItem> selectedItemsInCategory = selectedItems.get(category);
            if (selectedItemsInCategory != null && selectedItemsInCategory.keySet().contains(editItem.getValue())) {
                textView.setTextColor(context.getResources().getColor(R.color.theme_green));
                textView.setBackgroundResource(R.drawable.menu_item_bg_selected);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.main_font));
                textView.setBackgroundResource(R.drawable.menu_item_bg_normal);
            }
            textView.setTextSize(13);
            textView.setText(editItem.getName());
            // A tap forwards the category and item to the listener, which is onItemSelected for
            // every grid set up here.
            textView.setOnClickListener(v -> notifyItemClicked(editItem, v));
            return textView;
        }
    }

}
