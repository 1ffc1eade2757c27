/*
 * Shows an edit form for one house listing whose id comes from the launching intent, fills it from
 * the server detail, and sends the user's edits back as an update or deletes the listing. onCreate
 * creates houseParams, starts the detail load and wires the views; bindHouseDetail then fills the
 * form and sets house, and click handling waits on that. Pickers, switches and sub-screens write
 * their results into the shared houseParams map and the matching views. On save, putBaseParams
 * adds the typed fields, updateHouse posts the map, and the reply's private_count decides between
 * closing the page and a republish prompt.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.SwitchView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.pickerview.TimePickerView;
import com.peldavik.base.ui.view.pickerview.view.BasePickerView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.view.MultiSelectDialogs;
import com.peldavik.house.cordovaplugin.view.SelectPickerDialogs;
import com.peldavik.house.cordovaplugin.view.model.MultiSelectData;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.model.RelateSelectData;
import com.peldavik.house.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.cordovaplugin.view.view.MultiSelectView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.OwnHouseDetail;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for every tappable row and as state listener for both switches, so
 * onClick and onStateChanged dispatch on the view that fired.
 */
public class EditHouseActivity extends BaseActivity implements View.OnClickListener
        , SwitchView.OnStateChangedListener {

    /**
     * Shown only when the detail or the image editor reports at least one image; showNoImage and
     * showCoverImage toggle it against uploadImgText and imgIndex.
     */
    private ImageView houseCover;
    /**
     * Read-only labels filled by binding and by the pickers; housingUnit and the picker rows never
     * feed houseParams themselves.
     */
    private TextView uploadImgText, imgIndex, communityName, housingUnit, hasMortgage, isOnly, ownerPhone,
            decoratingType, floorNum, buyTime, houseMating, houseDescView, direction;
    /**
     * Elevator state is sent as "1"/"0", accept-mortgage state as "1"/"2".
     */
    private SwitchView elevatorSwitch, acceptMortgageSwitch;
    /**
     * Free-text inputs read on save through the trimmed get*Text helpers.
     */
    private EditText housingArea, housingPrice, ownerName, houseTitle, buildingNum, unitNum, doorNum;

    /**
     * Taken from the "houseId" intent extra with 0 as default, and used for the detail load,
     * update, delete and image editor.
     */
    private int houseId;
    /**
     * Stays null until the detail load succeeds; onClick ignores every tap while it is null.
     */
    private OwnHouseDetail house;
    /**
     * Currently selected feature options, rebuilt from the detail and replaced by the multi-select
     * dialog; null after the dialog is cancelled.
     */
    private List<OptionItem> optionItems;
    /**
     * Latest description text, shown through the house_desc_hint format and passed to the
     * description editor.
     */
    private String houseDesc;

    /**
     * Scaled touch slop, used as the unit for the scroll distance that hides the keyboard.
     */
    private int touchSlop;
    /**
     * Pending edits to send: created empty in onCreate, filled by pickers, switches and results,
     * and topped up with the typed fields by putBaseParams just before the update.
     */
    private Map<String, String> houseParams;

    /**
     * Set by binding a non-zero room count or by picking a unit, cleared by cancelling the unit
     * picker; this flag, not the label text, is what save checks.
     */
    private boolean hasHousingUnit;

    /**
     * True when the trimmed area input is non-empty, so a value of only spaces counts as missing.
     */
    private boolean hasAreaFilled() {
        if (StringUtils.isNotEmpty(getAreaText())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasPriceFilled() {
        if (StringUtils.isNotEmpty(getPriceText())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Relies on the hasHousingUnit flag, so a unit loaded from the server passes even though
     * rooms, halls and washrooms were never put into houseParams.
     */
    private boolean hasUnitFilled() {
        if (hasHousingUnit) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hasOwnerNameFilled() {
        if (StringUtils.isNotEmpty(getOwnerNameText())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a fixed failure text; the throwable's message is not displayed.
     */
    private void showDeleteError(Throwable e) {
        Resources resources = getResources();
        ToastUtils.showTextToast(this, resources.getString(R.string.icon_error)
                ,"删除失败", Toast.LENGTH_SHORT);
    }

    /**
     * Asks before deleting; only the confirm callback calls deleteHouse, and cancel just lets the
     * dialog close.
     */
    private void confirmDelete() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.setTitle("确认删除房源?");
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                deleteHouse();
            }

            @Override
            public void onCancel() {

            }
        });
        // Either branch shows the view; when ConfirmView is a Dialog it is shown through
        // VdsAgent.showDialog, otherwise through its own show.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    /**
     * Sends houseId through deleteHouse; any reply counts as success and closes the page, any
     * error shows a failure toast and leaves it open.
     */
    private void deleteHouse() {
        // The subscription is registered with addDisposable, and observeOn moves both callbacks
        // onto the main thread so they can touch views and finish the activity.
        addDisposable(ApiClient2.getInstance()
                .deleteHouse(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDeleteResponse(response),
                        throwable -> showDeleteError(throwable)));
    }


    /**
     * Reached from any delete reply, including from the republish prompt, and always closes the
     * page after the toast.
     */
    private void onDeleteSuccess() {
        ToastUtils.showToast(this
                    , R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
        finish();
    }

    private String getBuildingText() {
        return buildingNum.getText().toString().trim();
    }

    private String getDoorText() {
        return doorNum.getText().toString().trim();
    }

    /**
     * The detail arrives through observeOn on the main thread after onCreate has returned, so
     * initView has already found the views that bindHouseDetail writes into; HttpErrorConsumer
     * turns a failure into an HttpError for onLoadError.
     */
    private void loadHouseDetail() {
        addDisposable(ApiClient2.getInstance()
                .getOwnHouseDetail(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(house -> bindHouseDetail(house)
                        , new HttpErrorConsumer(error -> onLoadError(error))));
    }

    /**
     * Overwrites the six typed-field keys from the current inputs on every save, so they are
     * always sent even if unchanged; buildings, units and doors are trimmed strings and may be
     * empty.
     */
    private void putBaseParams() {
        houseParams.put("area", getAreaText());
        houseParams.put("price", getPriceText());
        houseParams.put("building", getBuildingText());
        houseParams.put("unit", getUnitText());
        houseParams.put("door", getDoorText());
        houseParams.put("title", getTitleText());
    }

    protected String getTitleText() {
        return houseTitle.getText().toString().trim();
    }

    /**
     * Reads rooms, halls and washrooms back from houseParams, so it must run after the unit picker
     * has put all three; for 3, 2 and 1 it yields "3室2厅1卫".
     */
    private @NonNull String formatRoomsText() {
        return houseParams.get("rooms") + "室" + houseParams.get("halls") + "厅" +
                houseParams.get("washrooms") + "卫";
    }

    private String getOwnerNameText() {
        return ownerName.getText().toString().trim();
    }

    private String getAreaText() {
        return housingArea.getText().toString().trim();
    }

    private String getPriceText() {
        return housingPrice.getText().toString().trim();
    }

    private String getUnitText() {
        return unitNum.getText().toString().trim();
    }

    private void showNoImage() {
        houseCover.setVisibility(View.GONE);
        imgIndex.setVisibility(View.GONE);
        uploadImgText.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the focused view's window token, so nothing happens when no view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE));
        View view = this.getCurrentFocus();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The reply body is not inspected; any emitted value counts as a successful delete.
     */
    private void onDeleteResponse(String response) throws Exception {
        onDeleteSuccess();
    }

    /**
     * A positive count means the server reports the same listing as already published, which leads
     * to the republish prompt instead of closing; zero or a missing key ends in the success toast
     * and finish.
     */
    private void onPatchCheck(Integer count) throws Exception {
        if (count > 0) {
            showRepublishConfirm();
        } else {
            onPatchSuccess();
        }
    }

    private void onPatchSuccess() {
        ToastUtils.showToast(this
                    , R.string.icon_correct, R.string.patch_success, Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Returns the private_count field of a JSON text, falling back to 0 when the text cannot be
     * parsed or the key is absent, because getInt throws JSONException in both cases.
     */
    private int parsePrivateCount(String json) {
        try {
            return new JSONObject(json).getInt("private_count");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Base fields are added first so the request carries both the typed inputs and everything the
     * pickers stored earlier.
     */
    private void updateHouse() {
        putBaseParams();
        ApiClient2.getInstance()
                .updateHouse(houseId, houseParams)
                .map(json -> {
                    // A reply without private_count maps to 0, which onPatchCheck treats as a
                    // normal success.
                    if (json.containsKey("private_count")) {
                        return json.getInteger("private_count");
                    } else {
                        return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> onPatchCheck(count),
                        new HttpErrorConsumer(error -> onUpdateError(error)));
    }

    private void onUpdateError(HttpError error) {
        ToastUtils.showTextToast(this
                , getResources().getString(R.string.icon_error)
                , error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Request code 117 is matched in onActivityResult; the current description goes out as
     * "content" only when non-empty, and the edited text comes back as "houseDesc".
     */
    private void openDescEditor() {
        Intent intent = new Intent(this, HouseDescEditActivity.class);
        if (StringUtils.isNotEmpty(houseDesc)) {
            intent.putExtra("content", houseDesc);
        }
        startActivityForResult(intent, 117);
    }

    /**
     * Checks run in a fixed order and the first missing field picks the message, e.g. a set unit
     * with an empty area reports the area even if price and owner are also empty; only when all
     * four pass is updateHouse called.
     */
    private void saveHouse() {
        int resId;
        if (!hasUnitFilled()) {
            resId = R.string.housing_unit_can_not_null;
        } else if (!hasAreaFilled()) {
            resId = R.string.housing_area_can_not_null;
        } else if (!hasPriceFilled()) {
            resId = R.string.housing_price_can_not_null;
        } else if (!hasOwnerNameFilled()) {
            resId = R.string.owner_name_can_not_null;
        } else {
            updateHouse();
            return;
        }

        ToastUtils.showToast(this
                , R.string.icon_error, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Looks up every view, registers this activity for taps and switch changes, and caps the title
     * input; it also reads touchSlop before the scroll listener that uses it is attached.
     */
    private void initView() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        ScrollViewEx scrollViewEx = findViewById(R.id.scroll_view);
        houseCover = findViewById(R.id.house_cover);
        findViewById(R.id.upload_img_layout).setOnClickListener(this);
        uploadImgText = findViewById(R.id.upload_img_text);
        imgIndex = findViewById(R.id.img_index);
        communityName = findViewById(R.id.community_name);
        housingUnit = findViewById(R.id.housing_unit);
        housingArea = findViewById(R.id.housing_area);
        housingPrice = findViewById(R.id.housing_price);
        ownerName = findViewById(R.id.owner_name);
        ownerPhone = findViewById(R.id.owner_phone);
        houseTitle = findViewById(R.id.house_title);
        houseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                int num = str.toString().length();
                if (num > 20) {
                    str.delete(20, num);
                }
            }
        });
        houseDescView = findViewById(R.id.house_desc);
        buyTime = findViewById(R.id.buy_time);
        buildingNum = findViewById(R.id.building_num);
        unitNum = findViewById(R.id.unit);
        doorNum = findViewById(R.id.door_num);
        floorNum = findViewById(R.id.floor_num);
        elevatorSwitch = findViewById(R.id.has_elevator);
        elevatorSwitch.setOnStateChangedListener(this);
        decoratingType = findViewById(R.id.decorating_type);
        direction = findViewById(R.id.direction);
        hasMortgage = findViewById(R.id.has_mortgage);
        isOnly = findViewById(R.id.is_only);
        acceptMortgageSwitch = findViewById(R.id.accept_mortgage);
        acceptMortgageSwitch.setOnStateChangedListener(this);
        houseMating = findViewById(R.id.house_mating);
        houseDescView.setOnClickListener(this);
        houseCover.setOnClickListener(this);
        findViewById(R.id.floor_num_layout).setOnClickListener(this);
        findViewById(R.id.decorating_type_layout).setOnClickListener(this);
        findViewById(R.id.direction_layout).setOnClickListener(this);
        findViewById(R.id.has_mortgage_layout).setOnClickListener(this);
        findViewById(R.id.is_only_layout).setOnClickListener(this);
        findViewById(R.id.house_mating_layout).setOnClickListener(this);
        findViewById(R.id.buy_time_layout).setOnClickListener(this);
        findViewById(R.id.housing_unit_layout).setOnClickListener(this);
        findViewById(R.id.save_btn).setOnClickListener(this);
        findViewById(R.id.delete_btn).setOnClickListener(this);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // hide the keyboard on a moderate scroll
        scrollViewEx.setOnScrollChangeListener(new ScrollViewEx.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Direction is ignored; only the size of the step matters.
                int offY = Math.abs(oldScrollY - scrollY);
                Log.d("====", "offY: " + offY + "--------mTouchSlop" + touchSlop);
                // Both bounds are exclusive: with a touch slop of 8, steps of 9 through 55 pixels
                // hide the keyboard, while tiny jitters and large flings do not.
                if (offY > touchSlop && offY < touchSlop * 7) {
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Copies the server detail into the form without writing houseParams for the bound fields, so
     * only fields the user changes later, plus the base fields, are sent on save; it also sets
     * house, which unlocks onClick.
     */
    private void bindHouseDetail(OwnHouseDetail detail) {
        house = detail;
        //house cover
        String cover = detail.getCover();
        int imgCount = detail.getImage_count();
        if (imgCount > 0) {
            Glide.with(getApplicationContext())
                    .load(cover)
                    .error(R.drawable.house_default)
                    .into(houseCover);
            showCoverImage(imgCount, cover);
        } else {
            showNoImage();
        }
        //community name
        String name = detail.getName();
        if (StringUtils.isNotEmpty(name)) {
            communityName.setText(name);
        }
        int rooms = detail.getRooms();
        // A room count of 0 is treated as no unit set, leaving the label empty and hasHousingUnit
        // false so save asks for it.
        if (rooms != 0) {
            hasHousingUnit = true;
            housingUnit.setText(String.format("%d室%d厅%d卫", rooms
                    , detail.getHalls(), detail.getWashrooms()));
        }
        // The formatted area has its ㎡ sign removed so the editable field holds only the number.
        housingArea.setText(FormatUtils.formatArea(detail.getArea()).replace("㎡", ""));
        long price = detail.getPrice();
        if (price != 0) {
            housingPrice.setText(FormatUtils.formatTenThousand(price));
        }
        int floor = detail.getFloor();
        // Floor 0 is treated as unknown and leaves the label empty.
        if (floor != 0) {
            floorNum.setText(String.format("第%d层，共%d层", floor, detail.getTotal_floor()));
        }
        int hasElevator = detail.getHas_elevator();
        // Only the value 1 turns the elevator switch on; any other value leaves it in its layout
        // state.
        if (hasElevator == 1) {
            elevatorSwitch.setState(true);
        }
        String dType = detail.getDecorating_type();
        if (StringUtils.isNotEmpty(dType)) {
            decoratingType.setText(dType);
        }
        String dir = detail.getDirection();
        if (StringUtils.isNotEmpty(dir)) {
            direction.setText(dir);
        }
        String building = detail.getBuilding();
        if (StringUtils.isNotEmpty(building)) {
            buildingNum.setText(building);
        }
        String unit = detail.getUnit();
        if (StringUtils.isNotEmpty(unit)) {
            unitNum.setText(unit);
        }
        String door = detail.getDoor();
        if (StringUtils.isNotEmpty(door)) {
            doorNum.setText(door);
        }
        // Each feature flag equal to 2 adds a labelled option keyed by its server field name;
        // these keys are what pickSupportOptions maps back to list positions, and the checks run
        // in the same order as those positions.
        optionItems = new ArrayList<>();
        // The returned map also gets "2" for each flag found, keyed the same way as the option.
        Map<String, String> gasParams = ApiClient2.getInstance().getGasFeatures();
        if (detail.getSupport_attic() == 2) {
            OptionItem item = new OptionItem();
            item.setText("阁楼");
            item.setKey("support_attic");
            optionItems.add(item);
            gasParams.put("support_attic", "2");
        }
        if (detail.getSupport_garden() == 2) {
            OptionItem item = new OptionItem();
            item.setText("花园/小院");
            item.setKey("support_garden");
            optionItems.add(item);
            gasParams.put("support_garden", "2");
        }
        if (detail.getSupport_terrace() == 2) {
            OptionItem item = new OptionItem();
            item.setText("露台");
            item.setKey("support_terrace");
            optionItems.add(item);
            gasParams.put("support_terrace", "2");
        }
        if (detail.getSupport_appliance() == 2) {
            OptionItem item = new OptionItem();
            item.setText("家电");
            item.setKey("support_appliance");
            optionItems.add(item);
            gasParams.put("support_appliance", "2");
        }
        if (detail.getSupport_furniture() == 2) {
            OptionItem item = new OptionItem();
            item.setText("家具");
            item.setKey("support_furniture");
            optionItems.add(item);
            gasParams.put("support_furniture", "2");
        }
        if (detail.getSupport_heating() == 2) {
            OptionItem item = new OptionItem();
            item.setText("暖气");
            item.setKey("support_heating");
            optionItems.add(item);
            gasParams.put("support_heating", "2");
        }
        if (detail.getSupport_parking() == 2) {
            OptionItem item = new OptionItem();
            item.setText("车位/车库");
            item.setKey("support_parking");
            optionItems.add(item);
            gasParams.put("support_parking", "2");
        }
        if (detail.getSupport_basement() == 2) {
            OptionItem item = new OptionItem();
            item.setText("储藏室/地下室");
            item.setKey("support_basement");
            optionItems.add(item);
            gasParams.put("support_basement", "2");
        }
        if (detail.getSupport_gas() == 2) {
            OptionItem item = new OptionItem();
            item.setText("天然气");
            item.setKey("support_gas");
            optionItems.add(item);
            gasParams.put("support_gas", "2");
        }
        refreshOptionsText();
        int mortgage = detail.getMortgage();
        // Codes 0, 1 and 2 map to three fixed labels; any other value leaves the label as it was.
        if (mortgage == 0) {
            hasMortgage.setText("不确定");
        } else if (mortgage == 1) {
            hasMortgage.setText("否");
        } else if (mortgage == 2) {
            hasMortgage.setText("是");
        }
        int isOnlyState = detail.getIs_only();
        if (isOnlyState == 0) {
            isOnly.setText("不确定");
        } else if (isOnlyState == 1) {
            isOnly.setText("否");
        } else if (isOnlyState == 2) {
            isOnly.setText("是");
        }
        int acceptMortgageState = detail.getAccept_mortgage();
        // Only the value 2 turns the switch off, so 0, 1 or any other value shows accept-mortgage
        // as on, the same mapping onStateChanged uses when sending "1" or "2".
        if (acceptMortgageState == 2) {
            acceptMortgageSwitch.setState(false);
        } else {
            acceptMortgageSwitch.setState(true);
        }
        try {
            long buyTimeInt = detail.getBuy_time();
            // The stored time is in seconds, so it is multiplied by 1000 for Calendar;
            // Calendar.MONTH counts from 0, hence the +1 before showing year and month.
            if (buyTimeInt > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(buyTimeInt*1000);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                buyTime.setText(year + "年" + month + "月");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = detail.getTitle();
        if (StringUtils.isNotEmpty(title)) {
            houseTitle.setText(title);
        }
        houseDesc = detail.getHouse_desc();
        // The description is shown through an HTML format string, so the text is rendered by
        // Html.fromHtml rather than as plain text.
        if (StringUtils.isNotEmpty(houseDesc)) {
            Resources resources = getResources();
            String html = resources.getString(R.string.house_desc_hint);
            houseDescView.setText(Html.fromHtml(String.format(html, houseDesc)));
        }
        String user_name = detail.getUser_name();
        if (StringUtils.isNotEmpty(user_name)) {
            ownerName.setText(user_name);
        }
        String phone = detail.getTelephone();
        if (StringUtils.isNotEmpty(phone)) {
            // The stored phone is shown formatted and is never sent back, so it is display-only
            // here.
            String fPhone = StringUtils.formatPhone(phone);
            ownerPhone.setText(fPhone);
        }

    }

    /**
     * Shared by binding and the image editor result; the index label always reads the count over a
     * fixed 12, e.g. "4/12".
     */
    private void showCoverImage(int count, String cover) {
        houseCover.setVisibility(View.VISIBLE);
        imgIndex.setVisibility(View.VISIBLE);
        uploadImgText.setVisibility(View.GONE);
        String img = cover;
        // Glide is given a bare path when the cover is a file URI.
        if (cover.contains("file://")) {
            img = cover.replace("file://", "");
        }
        Glide.with(getApplicationContext())
                .load(img)
                .error(R.drawable.second_house_default)
                .into(houseCover);
        imgIndex.setText(count + "/12");
    }

    /**
     * The first selected value is both shown and sent as decorating_type; cancelling clears the
     * label and sends an empty string.
     */
    private void pickDecoratingType() {
        SelectPickerDialogs.showSingleSelectPicker(this
                , SingleSelectData.getDecoratingTypeData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        decoratingType.setText(result.get(0));
                        houseParams.put("decorating_type", result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        decoratingType.setText("");
                        houseParams.put("decorating_type", "");
                    }
                });
    }

    /**
     * Same pattern as the decorating type: the first result value is shown and sent as direction,
     * and cancelling sends an empty string.
     */
    private void pickDirection() {
        SelectPickerDialogs.showSingleSelectPicker(this
                , SingleSelectData.getDirectionData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        direction.setText(result.get(0));
                        houseParams.put("direction", result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        direction.setText("");
                        houseParams.put("direction", "");
                    }
                });
    }

    private void onLoadError(HttpError error) {
        ToastUtils.showTextToast(this
                , getResources().getString(R.string.icon_error)
                , error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * The relate picker returns floor then total floor; both are sent as picked, and the total
     * also drives the elevator switch.
     */
    private void pickFloorNum() {
        SelectPickerDialogs.showRelateSelectPicker(this
                , RelateSelectData.getFloorNumData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        Resources resources = getResources();
                        String floor_num_text = resources.getString(R.string.floor_num_text);
                        floorNum.setText(String.format(floor_num_text, result.get(0)
                                , result.get(1)));
                        houseParams.put("floor", result.get(0));
                        houseParams.put("total_floor", result.get(1));
                        // A total of 7 or more forces the elevator on and sends "1", e.g. 12
                        // floors gives an elevator and 6 does not; an empty total falls through to
                        // off and "0", overriding any manual switch choice.
                        if (StringUtils.isNotEmpty(result.get(1))) {
                            int totalFloor = Integer.parseInt(result.get(1));
                            if (totalFloor >= 7) {
                                elevatorSwitch.setState(true);
                                houseParams.put("has_elevator", "1");
                                return;
                            }
                        }
                        elevatorSwitch.setState(false);
                        houseParams.put("has_elevator", "0");
                    }

                    // Cancelling clears both floor keys and also resets the elevator to off.
                    @Override
                    public void onCancel() {
                        floorNum.setText("");
                        houseParams.put("floor", "");
                        houseParams.put("total_floor", "");
                        elevatorSwitch.setState(false);
                        houseParams.put("has_elevator", "0");
                    }
                });
    }

    /**
     * The picker result is the code itself, and that code is sent; cancelling blanks the label but
     * sends "0", the same code the label shows as uncertain.
     */
    private void pickMortgage() {
        SelectPickerDialogs.showSingleSelectPicker(this
                , SingleSelectData.getHasMortgageData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        if (result.get(0).equals("0")) {
                            hasMortgage.setText("不确定");
                        } else if (result.get(0).equals("1")) {
                            hasMortgage.setText("否");
                        } else if (result.get(0).equals("2")) {
                            hasMortgage.setText("是");
                        }
                        houseParams.put("mortgage", result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        hasMortgage.setText("");
                        houseParams.put("mortgage", "0");
                    }
                });
    }


    /**
     * Preselects the dialog from optionItems by turning each key into its list position 0–8; keys
     * not in the chain are skipped, and a null list leaves the dialog with no preselection.
     */
    private void pickSupportOptions() {
        MultiSelectData data = MultiSelectView.createHouseFeatureOptions();
        if (optionItems != null) {
            List<Integer> slectionId = new ArrayList<>();
            for (OptionItem item : optionItems) {
                if (item.getKey().equals("support_attic")) {
                    slectionId.add(0);
                } else if (item.getKey().equals("support_garden")) {
                    slectionId.add(1);
                } else if (item.getKey().equals("support_terrace")) {
                    slectionId.add(2);
                } else if (item.getKey().equals("support_appliance")) {
                    slectionId.add(3);
                } else if (item.getKey().equals("support_furniture")) {
                    slectionId.add(4);
                } else if (item.getKey().equals("support_heating")) {
                    slectionId.add(5);
                } else if (item.getKey().equals("support_parking")) {
                    slectionId.add(6);
                } else if (item.getKey().equals("support_basement")) {
                    slectionId.add(7);
                } else if (item.getKey().equals("support_gas")) {
                    slectionId.add(8);
                }
            }
            data.setSelect(slectionId);
        }
        MultiSelectDialogs.show(this
                , data
                , new MultiSelectDialogs.MultiSelectListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling drops all selections and copies a fresh getGasFeatures map
                        // into houseParams, overwriting any feature values put earlier.
                        optionItems = null;
                        Map<String, String> params = ApiClient2.getInstance().getGasFeatures();
                        houseMating.setText("");
                        houseParams.putAll(params);
                    }

                    @Override
                    public void onSelected(List<OptionItem> items) {
                        // Starts from a fresh getGasFeatures map, marks each selected key with "2"
                        // and copies the whole map into houseParams, so keys left unselected take
                        // whatever value that map carries.
                        Map<String, String> params = ApiClient2.getInstance().getGasFeatures();
                        StringBuilder builder = new StringBuilder();
                        int size = items.size();
                        // Labels are joined with commas and no trailing separator, e.g. three
                        // items give "a,b,c".
                        for (int i = 0; i < size; i++) {
                            OptionItem item = items.get(i);
                            builder.append(item.getText());
                            if (i != size - 1) {
                                builder.append(",");
                            }
                            params.put(item.getKey(), "2");
                        }
                        optionItems = items;
                        houseMating.setText(builder.toString());
                        houseParams.putAll(params);
                    }
                });
    }

    /**
     * Shown when the update reply reports an existing listing; onCancel deletes the listing
     * through deleteHouse, while onConfirm does nothing and leaves the page open.
     */
    private void showRepublishConfirm() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons("删除", "仍要发布");
        // The title embeds whatever community name the label currently shows.
        confirmView.setTitle("您已发布过" + communityName.getText().toString() + "的该套房源，请勿重复发布房源。");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                deleteHouse();
            }
        });
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    /**
     * The picker returns rooms, halls and washrooms in that order; they go into houseParams before
     * formatRoomsText reads them back for the label.
     */
    private void pickHousingUnit() {
        SelectPickerDialogs.showSingleSelectPicker(this
                , SingleSelectData.getHousingUnitData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        String rooms = result.get(0);
                        String halls = result.get(1);
                        String washrooms = result.get(2);
                        hasHousingUnit = true;
                        houseParams.put("rooms", rooms);
                        houseParams.put("halls", halls);
                        houseParams.put("washrooms", washrooms);
                        housingUnit.setText(formatRoomsText());
                    }

                    // Cancelling clears the unit, so a later save fails the unit check until a
                    // unit is picked again.
                    @Override
                    public void onCancel() {
                        housingUnit.setText("");
                        hasHousingUnit = false;
                        houseParams.put("rooms", "");
                        houseParams.put("halls", "");
                        houseParams.put("washrooms", "");
                    }
                });
    }

    /**
     * Same code-to-label mapping as the mortgage picker; cancelling blanks the label and sends
     * "0".
     */
    private void pickIsOnly() {
        SelectPickerDialogs.showSingleSelectPicker(this
                , SingleSelectData.getIsOnlyData()
                , new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> result) {
                        if (result.get(0).equals("0")) {
                            isOnly.setText("不确定");
                        } else if (result.get(0).equals("1")) {
                            isOnly.setText("否");
                        } else if (result.get(0).equals("2")) {
                            isOnly.setText("是");
                        }
                        houseParams.put("is_only", result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        isOnly.setText("");
                        houseParams.put("is_only", "0");
                    }
                });
    }

    /**
     * An empty or null list clears the label; otherwise labels are joined with commas, e.g. two
     * items give "a,b".
     */
    private void refreshOptionsText() {
        if (optionItems == null || optionItems.size() == 0) {
            houseMating.setText("");
            return;
        }
        int size = optionItems.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            OptionItem item = optionItems.get(i);
            builder.append(item.getText());
            if (i != size - 1) {
                builder.append(",");
            }
        }
        houseMating.setText(builder.toString());
    }

    /**
     * Year-and-month picker bounded by a fixed start and the current time, opening at now; it
     * cannot be dismissed by touching outside but offers a clear action.
     */
    private void showBuyTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(Long.parseLong("-946771200000"));
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());
        BasePickerView buyTimePV = new TimePickerView.TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            buyTime.setText(year + "年" + month + "月");
            // Stored in seconds to match what binding reads, e.g. a date at 1500000000000 ms is
            // sent as "1500000000".
            houseParams.put("buy_time", String.valueOf((int) (date.getTime()/1000)));
        })
                .setDate(endDate)
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setCyclic(false)
                .setRangeDate(startDate, endDate)
                .setClearable(true)
                .setOnClearListener(() -> onBuyTimeCleared())
                .setCancelable(false).build();
        if (!(buyTimePV instanceof Dialog)) {
            buyTimePV.show();
        } else {
            VdsAgent.showDialog(buyTimePV);
        }
    }

    /**
     * The navigation bar's right action does nothing on this page.
     */
    @Override
    public void onRightClick() {}

    /**
     * Routes the navigation back arrow through the same unsaved-changes prompt as the system back
     * key.
     */
    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onStateChanged(View v, boolean isOpen) {
        if (v == acceptMortgageSwitch) {
            acceptMortgageSwitch.setState(isOpen);
            if (isOpen) {
                houseParams.put("accept_mortgage", "1");
            } else {
                houseParams.put("accept_mortgage", "2");
            }
        } else if (v == elevatorSwitch) {
            elevatorSwitch.setState(isOpen);
            if (isOpen) {
                houseParams.put("has_elevator", "1");
            } else {
                houseParams.put("has_elevator", "0");
            }
        }
    }

    /**
     * Clearing sends an empty buy_time rather than removing the key, so the cleared value is sent
     * with the next save.
     */
    private void onBuyTimeCleared() {
        buyTime.setText("");
        houseParams.put("buy_time", "");
    }


    @Override
    protected String getPageTitle() {
        return "编辑房源";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 117) {
            if (resultCode == RESULT_OK && data != null) {
                houseDesc = data.getStringExtra("houseDesc");
                houseParams.put("house_desc", houseDesc);
                Resources resources = getResources();
                String html = resources.getString(R.string.house_desc_hint);
                houseDescView.setText(Html.fromHtml(String.format(html, houseDesc)));
            }
        } else if (requestCode == 123) {
            if (data != null) {
                int count = data.getIntExtra("count", 0);
                // A count of zero or less, or a missing count extra, switches back to the upload
                // prompt.
                if (count <= 0) {
                    showNoImage();
                } else {
                    String cover = data.getStringExtra("cover");
                    showCoverImage(count, cover);
                }
            }
        }
    }

    /**
     * Replaces the default back behaviour: super is not called, so the page closes only through
     * finish when the prompt is confirmed, and cancel keeps the edits in place.
     */
    @Override
    public void onBackPressed() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setTitle("房源信息未保存");
        confirmView.setContent("您编辑的房源信息还未保存，确认返回？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (house == null) return;
        switch (v.getId()) {
            // Request code 123 ties this launch to the image branch of onActivityResult; the house
            // id lets the image editor work on the same listing.
            case R.id.upload_img_layout:
                hideKeyboard();
                Intent intent = new Intent(this, EditHouseImageActivity.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 123);
                break;
            case R.id.floor_num_layout:
                hideKeyboard();
                pickFloorNum();
                break;
            case R.id.decorating_type_layout:
                hideKeyboard();
                pickDecoratingType();
                break;
            case R.id.direction_layout:
                hideKeyboard();
                pickDirection();
                break;
            case R.id.has_mortgage_layout:
                hideKeyboard();
                pickMortgage();
                break;
            case R.id.is_only_layout:
                hideKeyboard();
                pickIsOnly();
                break;
            case R.id.house_mating_layout:
                hideKeyboard();
                pickSupportOptions();
                break;
            case R.id.buy_time_layout:
                hideKeyboard();
                showBuyTimePicker();
                break;
            case R.id.housing_unit_layout:
                hideKeyboard();
                pickHousingUnit();
                break;
            case R.id.house_desc:
                hideKeyboard();
                openDescEditor();
                break;
            // Saving validates first; the update request is sent only when all required fields
            // pass.
            case R.id.save_btn:
                hideKeyboard();
                saveHouse();
                break;
            case R.id.delete_btn:
                hideKeyboard();
                confirmDelete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house);
        StatusBarUtil.setStatusBarStyle(this, "white");
        houseId = getIntent().getIntExtra("houseId", 0);
        houseParams = new HashMap<>();
        loadHouseDetail();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
