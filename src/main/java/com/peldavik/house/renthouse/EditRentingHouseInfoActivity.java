/*
 * Edits an existing rental listing. onCreate reads the house id, initView binds the widgets and
 * click handlers, and initData seeds the shared params map with default choices and then fetches
 * the house so onHouseLoaded can fill the form. Toggles, pickers and returning editors write their
 * fields into params as soon as the user acts, while the free-text fields are copied in by
 * collectParams only at submit time. validateAndSubmit checks the required fields in a fixed order
 * before submitHouse sends params as a patch; delete asks for confirmation first, and either
 * success closes the screen.
 */
package com.peldavik.house.renthouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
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
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.secondhouse.EditHouseImageActivity;
import com.peldavik.house.secondhouse.HouseDescEditActivity;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.adapter.rxjava2.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance handles every registered click and watches the text of both the payment and
 * mortgage fields, so onClick dispatches on the view id and afterTextChanged re-reads both fields
 * whichever one changed.
 */
public class EditRentingHouseInfoActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Read from the "houseId" intent extra, or 0 when it is absent. It is used for the load, patch
     * and delete calls and is passed to the image editor.
     */
    private int houseId;
    private View faceTalkBtn;
    private View payXBtn;
    private View wholeRentBtn;
    private View partRentBtn;
    private View showOwnerInfoBtn;
    private View agentInfoBtn;

    /**
     * contactType 1 means owner info and any other value means agent; payFace 1 means face-to-face
     * and 0 means explicit payment values; rentType 1 means part rent and any other value means
     * whole rent. All three start at 0, so each first setter call in initData differs from the
     * stored value and takes effect.
     */
    private int contactType;
    private int payFace;
    private int rentType;

    private EditText housingAreaEdit;
    private TextView housingPriceText;
    private TextView showTypeExplainText;
    private ImageView showTypeIcon;
    private EditText payNumEdit;
    private EditText mortgageNumEdit;

    /**
     * Gates validation. initData sets it true, it is set again when the loaded house has a nonzero
     * room count, and only cancelling the unit picker sets it false.
     */
    private boolean hasHousingUnit;
    /**
     * Patch body built up over the whole session. Keys are never removed, so a cleared picker
     * sends an empty string for its keys instead of leaving them out.
     */
    private Map<String, String> params;
    private TextView communityNameText;
    private TextView housingUnitText;
    private ImageView houseCoverImage;
    private TextView uploadImgText;
    private TextView imgIndexText;
    private TextView floorNumText;
    private TextView decoratingTypeText;
    private TextView directionText;
    private EditText buildingNumEdit;
    private EditText unitEdit;
    private EditText doorNumEdit;
    /**
     * Stay null until the unit picker reports a choice. Loaded room counts go straight to the
     * label and are not stored here.
     */
    private String roomsCount;
    private String hallsCount;
    private String washroomsCount;
    /**
     * Facilities currently chosen, either built from the loaded house or replaced by the picker.
     * It becomes null when the picker is cancelled. Each item's index is used to preselect options
     * when the picker reopens.
     */
    private List<OptionItem> selectedOptions;
    private TextView houseMatingText;
    private TextView houseDescText;
    /**
     * Raw description text. It is passed to the description editor and shown through the
     * house_desc_hint template.
     */
    private String houseDesc;

    /**
     * Returns early when the type is already current, so neither the UI nor params is rewritten.
     * For type 1 the explanation string is formatted with the session user's telephone, or with an
     * empty string when there is no user or no number.
     */
    private void setContactType(int type) {
        if (contactType == type) {
            return;
        }
        contactType = type;
        if (type == 1) {
            showOwnerInfoBtn.setSelected(true);
            agentInfoBtn.setSelected(false);
            String contactInfo = getString(R.string.show_owner_info_explain);
            User user = SessionManager.getInstance().getUser();
            String telephone = "";
            if (user != null) {
                telephone = user.getTelephone();
            }
            contactInfo = String.format(contactInfo, StringUtils.isEmpty(telephone) ? "" : telephone);
            showTypeExplainText.setText(contactInfo);
            showTypeExplainText.setTextColor(getResources().getColor(R.color.theme_red));
            showTypeIcon.setImageResource(R.drawable.icon_red_hint);
        } else {
            showOwnerInfoBtn.setSelected(false);
            agentInfoBtn.setSelected(true);
            showTypeExplainText.setText(R.string.show_agent_info_explain);
            showTypeExplainText.setTextColor(getResources().getColor(R.color.text_normal));
            showTypeIcon.setImageResource(R.drawable.icon_green_hint);
        }
        params.put("contact_type", String.valueOf(type));
    }

    /**
     * payFace is assigned before the fields are cleared. Clearing them fires afterTextChanged,
     * which calls setPayFace(1) again; that call hits the early return instead of recursing.
     * Choosing 1 wipes any typed payment and mortgage values.
     */
    private void setPayFace(int type) {
        if (payFace == type) {
            return;
        }
        payFace = type;
        if (type == 1) {
            faceTalkBtn.setSelected(true);
            payXBtn.setSelected(false);
            payNumEdit.setText("");
            mortgageNumEdit.setText("");
        } else {
            faceTalkBtn.setSelected(false);
            payXBtn.setSelected(true);
        }
        params.put("pay_face", String.valueOf(type));
    }

    /**
     * Type 1 selects the part-rent button. Any other value, including the default 2, selects whole
     * rent.
     */
    private void setRentType(int type) {
        if (rentType == type) {
            return;
        }
        rentType = type;
        if (type == 1) {
            partRentBtn.setSelected(true);
            wholeRentBtn.setSelected(false);
        } else {
            partRentBtn.setSelected(false);
            wholeRentBtn.setSelected(true);
        }
        params.put("rent_type", String.valueOf(type));
    }

    /**
     * Counts only trimmed text, so an area made of spaces is treated as empty.
     */
    private boolean isAreaFilled() {
        if (StringUtils.isNotEmpty(getArea())) {
            return true;
        }
        return false;
    }

    private boolean isPriceFilled() {
        if (StringUtils.isNotEmpty(getPrice())) {
            return true;
        }
        return false;
    }

    /**
     * Because initData already sets the flag, this check fails only after the unit picker has been
     * cancelled.
     */
    private boolean isHousingUnitChosen() {
        if (hasHousingUnit) {
            return true;
        }
        return false;
    }

    /**
     * The throwable is ignored. That is why onDeleteResponse can also pass the null error that a
     * non-successful HTTP reply carries.
     */
    private void onDeleteError(Throwable error) {
        ToastUtils.show(this, getResources().getString(R.string.icon_error), "删除失败",
                Toast.LENGTH_SHORT);
    }

    /**
     * Confirming runs deleteHouse. The cancel callback is empty, so nothing is sent.
     */
    private void showDeleteDialog() {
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
        // The cast through Object lets the instanceof test compile whatever ConfirmView extends. A
        // Dialog is shown via VdsAgent.showDialog, and anything else via its own show().
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    /**
     * The call emits a retrofit Result, so HTTP failures arrive in the success callback and are
     * sorted out by onDeleteResponse. The second lambda only sees errors raised by the stream
     * itself.
     */
    private void deleteHouse() {
        addDisposable(ApiClient2.getInstance().deleteRentingHouse(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDeleteResponse(response), error -> onDeleteError(error))
        );
    }

    /**
     * Closes the screen only after the success toast has been shown.
     */
    private void onDeleteSuccess() {
        ToastUtils.showRes(this, R.string.icon_correct, R.string.delete_success,
                Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * The text getters trim their field and are used by both validation and collectParams, so the
     * value that was checked is the value that is sent.
     */
    private String getBuilding() {
        return buildingNumEdit.getText().toString().trim();
    }

    private String getDoor() {
        return doorNumEdit.getText().toString().trim();
    }

    /**
     * Failures are wrapped in an HttpErrorConsumer, which hands onLoadError an HttpError. On
     * failure the form keeps the defaults that initData set.
     */
    private void loadHouseInfo() {
        addDisposable(ApiClient2.getInstance()
                .getRentingHouse(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(house -> onHouseLoaded(house),
                        new HttpErrorConsumer(error -> onLoadError(error))));
    }

    /**
     * Copies the trimmed text fields into params, so " 85 " is sent as area "85". Payment and
     * mortgage are copied only in mode 0, where the user has typed them.
     */
    private void collectParams() {
        params.put("area", getArea());
        params.put("price", getPrice());
        params.put("building", getBuilding());
        params.put("unit", getUnit());
        params.put("door", getDoor());
        if (payFace == 0) {
            params.put("payment", getPayment());
            params.put("mortgage", getMortgage());
        }
    }

    /**
     * Example: counts "3", "2" and "1" give "3室2厅1卫". It is only called after the picker has set
     * all three counts.
     */
    @NonNull
    private String formatHousingUnit() {
        return roomsCount + "室" + hallsCount + "厅" + washroomsCount + "卫";
    }

    private String getMortgage() {
        return mortgageNumEdit.getText().toString().trim();
    }

    private String getArea() {
        return housingAreaEdit.getText().toString().trim();
    }

    private String getPayment() {
        return payNumEdit.getText().toString().trim();
    }

    /**
     * Replaces the cover and the counter with the upload prompt. Used when a load or the image
     * editor reports no images.
     */
    private void showNoImage() {
        houseCoverImage.setVisibility(View.GONE);
        imgIndexText.setVisibility(View.GONE);
        uploadImgText.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no view has focus. When one does, the soft keyboard is hidden using that
     * view's window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Price is read from a TextView rather than an EditText. It is filled from the loaded price
     * when that price is nonzero.
     */
    private String getPrice() {
        return housingPriceText.getText().toString().trim();
    }

    private String getUnit() {
        return unitEdit.getText().toString().trim();
    }

    /**
     * The Runnable is posted so that it runs after layout, when getHeight returns the measured
     * height. The bar then grows by the status-bar height and gets the same amount of top padding,
     * which keeps its content below the translucent status bar set in onCreate. Example: a 48px
     * bar and a 24px status bar become 72px tall with 24px top padding. Before KitKat nothing
     * changes.
     */
    private void initNavigation() {
        final NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                int height = navigationView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
                    marginLayoutParams.height = height + statusBarHeight;
                    navigationView.setLayoutParams(marginLayoutParams);
                    navigationView.setPadding(0, statusBarHeight, 0, 0);
                }
            }
        });
    }

    /**
     * Only a Result carrying a successful HTTP response counts as success. Errors and failed
     * responses reach onDeleteError.
     */
    private void onDeleteResponse(Result response) throws Exception {
        // isError is tested first because a Result that holds an error has no response, so
        // response() is only read when it exists. For a non-2xx reply, response.error() is null.
        if (response.isError() || !response.response().isSuccessful()) {
            onDeleteError(response.error());
            return;
        }
        onDeleteSuccess();
    }

    /**
     * Shows a generic toast and ignores the error details. The screen stays open, so the user can
     * retry.
     */
    private void onPatchError(HttpError error) {
        ToastUtils.showRes(this, R.string.icon_error, R.string.patch_error,
                Toast.LENGTH_SHORT);
    }

    /**
     * collectParams must run first so that the latest typed text is in params. The whole map is
     * sent, including the choices initData seeded.
     */
    private void submitHouse() {
        collectParams();
        addDisposable(ApiClient2.getInstance().patchRentingHouse(houseId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> onPatchSuccess(object),
                        new HttpErrorConsumer(error -> onPatchError(error))));
    }

    /**
     * The response body is not read. A successful patch shows a toast and closes the screen.
     */
    private void onPatchSuccess(JSONObject object) {
        ToastUtils.showRes(this, R.string.icon_correct, R.string.patch_success,
                Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * The current text is passed as "content" only when it is non-empty. Request code 117 is
     * matched in onActivityResult, which reads the editor's reply from "houseDesc".
     */
    private void openHouseDescEditor() {

        Intent intent = new Intent(this, HouseDescEditActivity.class);
        if (StringUtils.isNotEmpty(houseDesc)) {
            intent.putExtra("content", houseDesc);
        }
        startActivityForResult(intent, 117);
    }

    /**
     * Checks the unit, area, price, building, unit number and door in that order. The first
     * missing one shows its own toast and stops the submit. Payment and mortgage are not checked.
     */
    private void validateAndSubmit() {
        if (!isHousingUnitChosen()) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.housing_unit_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (!isAreaFilled()) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.housing_area_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (!isPriceFilled()) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.rent_price_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isEmpty(getBuilding())) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.building_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isEmpty(getUnit())) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.unit_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isEmpty(getDoor())) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.door_can_not_null,
                    Toast.LENGTH_SHORT);
            return;
        }

        submitHouse();
    }

    /**
     * A null house leaves the defaults in place. Optional fields are written only when they are
     * nonzero or non-empty, so the others keep their placeholders. Loaded values go into views,
     * not params, except where the three setters see a change.
     */
    private void onHouseLoaded(RentingHouse house) {
        if (house == null) {
            return;
        }
        communityNameText.setText(house.getName());
        String cover = house.getCover();
        int image_count = house.getImage_count();
        // With zero images the upload prompt is shown instead of the cover.
        if (image_count > 0) {
            showCoverImage(image_count, cover);
        } else {
            showNoImage();
        }
        int rooms = house.getRooms();
        // A room count of 0 is treated as no layout, and the label is left alone. Example: 2
        // rooms, 1 hall and 1 washroom show "2室1厅1卫".
        if (rooms != 0) {
            hasHousingUnit = true;
            housingUnitText.setText(rooms + "室" + house.getHalls() + "厅" + house.getWashrooms() +
                    "卫");
        }
        String areaStr = house.getAreaStr();
        if (StringUtils.isNotEmpty(areaStr)) {
            housingAreaEdit.setText(areaStr);
        }
        // A price of 0 leaves the price field empty, so validation will ask for a price.
        int price = house.getPrice();
        if (price != 0) {
            housingPriceText.setText(String.valueOf(price));
        }
        int floor = house.getFloor();
        // Floor 0 is skipped. Otherwise floor and total floor fill the two placeholders of
        // floor_num_text.
        if (floor != 0) {
            String floorNum = getResources().getString(R.string.floor_num_text);
            floorNumText.setText(String.format(floorNum, String.valueOf(floor),
                    String.valueOf(house.getTotal_floor())));
        }
        String decorating_type = house.getDecorating_type();
        if (StringUtils.isNotEmpty(decorating_type)) {
            decoratingTypeText.setText(decorating_type);
        }

        String direction = house.getDirection();
        if (StringUtils.isNotEmpty(direction)) {
            directionText.setText(direction);
        }
        String building = house.getBuilding();
        if (StringUtils.isNotEmpty(building)) {
            buildingNumEdit.setText(building);
        }
        String unit = house.getUnit();
        if (StringUtils.isNotEmpty(unit)) {
            unitEdit.setText(unit);
        }
        String door = house.getDoor();
        if (StringUtils.isNotEmpty(door)) {
            doorNumEdit.setText(door);
        }

        // A support value of 2 marks the facility as provided
        selectedOptions = new ArrayList<>();
        // Indexes 0 to 7 are later handed to data.setSelect in pickHouseMating, so their order
        // must line up with the options from MultiSelectView.createEquipmentOptions.
        if (house.getSupport_bed() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(0)
                    .setKey("support_bed")
                    .setText("床")
                    .build());
        }
        if (house.getSupport_net() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(1)
                    .setKey("support_net")
                    .setText("宽带")
                    .build());
        }
        if (house.getSupport_tv() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(2)
                    .setKey("support_tv")
                    .setText("电视")
                    .build());
        }
        if (house.getSupport_washer() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(3)
                    .setKey("support_washer")
                    .setText("洗衣机")
                    .build());
        }
        if (house.getSupport_heating() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(4)
                    .setKey("support_heating")
                    .setText("暖气")
                    .build());
        }
        if (house.getSupport_air_conditioner() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(5)
                    .setKey("support_air_conditioner")
                    .setText("空调")
                    .build());
        }
        if (house.getSupport_fridge() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(6)
                    .setKey("support_fridge")
                    .setText("冰箱")
                    .build());
        }
        if (house.getSupport_heater() == 2) {
            selectedOptions.add(new OptionItem.Builder().setIndex(7)
                    .setKey("support_heater")
                    .setText("热水器")
                    .build());
        }
        // Rebuilds the facility label from selectedOptions, or clears it when nothing was marked.
        refreshMatingText();

        houseDesc = house.getHouse_desc();
        if (StringUtils.isNotEmpty(houseDesc)) {
            String descHintText = getResources().getString(R.string.house_desc_hint);
            // The description is wrapped in the house_desc_hint template and rendered through
            // Html.fromHtml, so the template's markup applies around the text.
            houseDescText.setText(Html.fromHtml(String.format(descHintText, houseDesc)));
        }

        int rent_type = house.getRent_type();
        // A rent type of 0 is mapped to 2, whole rent. Since initData already set 2, that case
        // returns early inside the setter.
        setRentType(rent_type == 0 ? 2 : rent_type);
        int contact_type = house.getContact_type();
        // A loaded 0 switches to agent; a loaded 1 matches the current value and changes nothing.
        setContactType(contact_type);
        int pay_face = house.getPay_face();
        setPayFace(pay_face);
        // Filling these fields fires afterTextChanged. String.valueOf of an int is never empty, so
        // it calls setPayFace(0), which is a no-op here. Example: payment 3 and mortgage 1 show
        // "3" and "1".
        if (pay_face == 0) {
            payNumEdit.setText(String.valueOf(house.getPayment()));
            mortgageNumEdit.setText(String.valueOf(house.getMortgage()));
        }
    }

    private void showCoverImage(int count, String cover) {
        houseCoverImage.setVisibility(View.VISIBLE);
        imgIndexText.setVisibility(View.VISIBLE);
        uploadImgText.setVisibility(View.GONE);
        if (cover.contains("file://")) {
            cover = cover.replace("file://", "");
        }
        ((RequestBuilder) Glide.with(getApplicationContext())
                .load(cover)
                .error(R.drawable.house_default))
                .into(houseCoverImage);
        imgIndexText.setText(count + "/12");
    }

    /**
     * params must exist before the setters run, since each one writes into it. initView must
     * already have run, since the setters touch views. The load comes last so server values
     * override these defaults.
     */
    private void initData() {
        params = new HashMap<>();
        hasHousingUnit = true;
        setPayFace(1);
        setRentType(2);
        setContactType(1);
        loadHouseInfo();
    }

    /**
     * The buttons' selected states are preset to match the defaults initData applies. The text
     * watcher on both payment fields is what moves payFace to 0, since only face_talk gets a click
     * handler for the payment mode.
     */
    private void initView() {
        initNavigation();
        communityNameText = (TextView) findViewById(R.id.community_name);
        housingUnitText = (TextView) findViewById(R.id.housing_unit);
        housingAreaEdit = (EditText) findViewById(R.id.housing_area);
        housingPriceText = (TextView) findViewById(R.id.housing_price);
        showTypeExplainText = (TextView) findViewById(R.id.show_type_explain);
        showTypeIcon = (ImageView) findViewById(R.id.show_type_icon);
        payNumEdit = (EditText) findViewById(R.id.pay_num);
        mortgageNumEdit = (EditText) findViewById(R.id.mortgage_num);
        faceTalkBtn = findViewById(R.id.face_talk_btn);
        faceTalkBtn.setSelected(true);
        payXBtn = findViewById(R.id.pay_x_btn);
        payXBtn.setSelected(false);
        wholeRentBtn = findViewById(R.id.whole_rent_btn);
        wholeRentBtn.setSelected(true);
        partRentBtn = findViewById(R.id.part_rent_btn);
        partRentBtn.setSelected(false);
        showOwnerInfoBtn = findViewById(R.id.show_owner_info_btn);
        showOwnerInfoBtn.setSelected(true);
        agentInfoBtn = findViewById(R.id.show_agent_info_btn);
        agentInfoBtn.setSelected(false);
        payNumEdit.addTextChangedListener(this);
        mortgageNumEdit.addTextChangedListener(this);

        houseCoverImage = (ImageView) findViewById(R.id.house_cover);
        uploadImgText = (TextView) findViewById(R.id.upload_img_text);
        imgIndexText = (TextView) findViewById(R.id.img_index);
        floorNumText = (TextView) findViewById(R.id.floor_num);
        decoratingTypeText = (TextView) findViewById(R.id.decorating_type);
        directionText = (TextView) findViewById(R.id.direction);
        houseMatingText = (TextView) findViewById(R.id.house_mating);
        buildingNumEdit = (EditText) findViewById(R.id.building_num);
        unitEdit = (EditText) findViewById(R.id.unit);
        doorNumEdit = (EditText) findViewById(R.id.door_num);
        houseDescText = (TextView) findViewById(R.id.house_desc);
        // Shows the empty-state hint until a load or the description editor supplies text.
        houseDescText.setText(Html.fromHtml(getString(R.string.detail_desc_hint)));
        houseDescText.setOnClickListener(this);


        findViewById(R.id.upload_img_layout).setOnClickListener(this);
        findViewById(R.id.floor_num_layout).setOnClickListener(this);
        findViewById(R.id.decorating_type_layout).setOnClickListener(this);
        findViewById(R.id.direction_layout).setOnClickListener(this);
        findViewById(R.id.community_name_layout).setOnClickListener(this);
        findViewById(R.id.housing_unit_layout).setOnClickListener(this);
        findViewById(R.id.house_mating_layout).setOnClickListener(this);
        findViewById(R.id.face_talk).setOnClickListener(this);
        findViewById(R.id.whole_rent).setOnClickListener(this);
        findViewById(R.id.part_rent).setOnClickListener(this);
        findViewById(R.id.show_owner_info).setOnClickListener(this);
        findViewById(R.id.show_agent_info).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.delete_btn).setOnClickListener(this);
    }

    /**
     * Takes the single chosen item as both the label and the "decorating_type" value. Cancel
     * clears the label and sends an empty string; pickDirection follows the same pattern for
     * "direction".
     */
    private void pickDecoratingType() {
        SelectPickerDialogs.showSingleSelectPicker(this,
                SingleSelectData.getDecoratingTypeData(),
                new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> items) {
                        decoratingTypeText.setText(items.get(0));
                        params.put("decorating_type", items.get(0));
                    }

                    @Override
                    public void onCancel() {
                        decoratingTypeText.setText("");
                        params.put("decorating_type", "");
                    }
                });
    }

    private void pickDirection() {
        SelectPickerDialogs.showSingleSelectPicker(this,
                SingleSelectData.getDirectionData(),
                new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> items) {
                        directionText.setText(items.get(0));
                        params.put("direction", items.get(0));
                    }

                    @Override
                    public void onCancel() {
                        directionText.setText("");
                        params.put("direction", "");
                    }
                });
    }

    /**
     * Shows the server's message from the HttpError. The form stays usable with its defaults.
     */
    private void onLoadError(HttpError error) {
        ToastUtils.show(this,getString(R.string.icon_error), error.getMessage(),Toast.LENGTH_SHORT);
    }

    /**
     * The picker returns two linked values: item 0 is the floor and item 1 is the total. Example:
     * "5" and "18" fill floor_num_text and send floor=5 and total_floor=18. Cancel blanks both
     * keys.
     */
    private void pickFloorNum() {
        SelectPickerDialogs.showRelateSelectPicker(this, RelateSelectData.getFloorNumData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> items) {
                String floorNum = getResources().getString(R.string.floor_num_text);
                floorNumText.setText(String.format(floorNum, items.get(0), items.get(1)));
                params.put("floor", items.get(0));
                params.put("total_floor", items.get(1));
            }

            @Override
            public void onCancel() {
                floorNumText.setText("");
                params.put("floor", "");
                params.put("total_floor", "");
            }
        });
    }

    /**
     * Options chosen earlier are preselected by their indexes. On selection the map starts from
     * ApiClient2's default support values and each chosen key is overwritten with "2", so any
     * facility not chosen takes its default. The labels are joined with commas, so bed and TV give
     * "床,电视".
     */
    private void pickHouseMating() {
        MultiSelectData data = MultiSelectView.createEquipmentOptions();
        if (selectedOptions != null) {
            List<Integer> selectedIndexes = new ArrayList<Integer>();
            for (OptionItem item : selectedOptions) {
                selectedIndexes.add(item.getIndex());
            }
            data.setSelect(selectedIndexes);
        }
        MultiSelectDialogs.show(this, data, new MultiSelectDialogs.MultiSelectListener() {
            @Override
            public void onSelected(List<OptionItem> options) {
                Map<String, String> featureParams = ApiClient2.getInstance().getDefaultSupportParams();
                StringBuilder features = new StringBuilder();
                int size = options.size();
                for (int i = 0; i < size; i++) {
                    OptionItem option = options.get(i);
                    features.append(option.getText());
                    if (i != size - 1) {
                        features.append(",");
                    }
                    featureParams.put(option.getKey(), "2");
                }
                selectedOptions = options;
                houseMatingText.setText(features.toString());
                params.putAll(featureParams);
            }

            @Override
            public void onCancel() {
                // Nulling the selection means the next open preselects nothing. Every support key
                // goes back to its default value.
                selectedOptions = null;
                Map<String, String> featureParams = ApiClient2.getInstance().getDefaultSupportParams();
                houseMatingText.setText("");
                params.putAll(featureParams);
            }
        });
    }

    /**
     * Items 0, 1 and 2 are rooms, halls and washrooms. Cancel blanks all three keys and clears the
     * flag, so validation blocks submit until a new choice is made.
     */
    private void pickHousingUnit() {
        SelectPickerDialogs.showSingleSelectPicker(this,
                SingleSelectData.getHousingUnitData(),
                new SelectPickerDialogs.SelectResultListener() {
                    @Override
                    public void onSelected(List<String> items) {
                        roomsCount = items.get(0);
                        hallsCount = items.get(1);
                        washroomsCount = items.get(2);
                        housingUnitText.setText(formatHousingUnit());
                        hasHousingUnit = true;
                        params.put("rooms", roomsCount);
                        params.put("halls", hallsCount);
                        params.put("washrooms", washroomsCount);
                    }

                    @Override
                    public void onCancel() {
                        housingUnitText.setText("");
                        hasHousingUnit = false;
                        params.put("rooms", "");
                        params.put("halls", "");
                        params.put("washrooms", "");
                    }
                });
    }

    /**
     * Uses the same comma join as the facility picker, so the label looks the same whether it came
     * from a load or from the picker.
     */
    private void refreshMatingText() {
        if (selectedOptions == null || selectedOptions.size() == 0) {
            houseMatingText.setText("");
            return;
        }
        int size = selectedOptions.size();
        StringBuilder selectedMating = new StringBuilder();
        for (int i = 0; i < size; i++) {
            selectedMating.append(selectedOptions.get(i).getText());
            if (i != size - 1) {
                selectedMating.append(",");
            }
        }
        houseMatingText.setText(selectedMating.toString());
    }

    @Override
    protected String getPageTitle() {
        return "编辑出租";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both payment fields. If either has text the mode becomes 0; if both are empty it
     * returns to 1. Example: typing "3" into payment selects the pay button, and deleting it while
     * mortgage is empty reselects face-to-face.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(getPayment()) && StringUtils.isEmpty(getMortgage())) {
            setPayFace(1);
        } else {
            setPayFace(0);
        }
    }

    /**
     * Code 117 needs RESULT_OK and data, and puts the new description into params at once. Code
     * 123 accepts any result code as long as data is present. A missing or non-positive count
     * shows the upload prompt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 117
                && resultCode == Activity.RESULT_OK && data != null) {
            houseDesc = data.getStringExtra("houseDesc");
            params.put("house_desc", houseDesc);
            String houseDescHint = getResources().getString(R.string.house_desc_hint);
            houseDescText.setText(Html.fromHtml(String.format(houseDescHint, houseDesc)));
        } else if (requestCode == 123 && data != null) {
            int count = data.getIntExtra("count", 0);
            if (count <= 0) {
                showNoImage();
            } else {
                String cover = data.getStringExtra("cover");
                showCoverImage(count, cover);
            }
        }
    }

    /**
     * super is not called, so the screen closes only through finish. "是" runs validateAndSubmit,
     * which leaves the screen open if validation or the patch fails. "否" closes without saving.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons("否", "是");
        confirmView.setTitle("是否保存修改？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                validateAndSubmit();
            }

            @Override
            public void onCancel() {
                finish();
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
        // VdsAgent.onClick receives every click before dispatch. Each branch hides the keyboard
        // before acting, and ids without a case fall through to default.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.submit_btn:
                hideKeyboard();
                validateAndSubmit();
                break;
            case R.id.delete_btn:
                hideKeyboard();
                showDeleteDialog();
                break;
            case R.id.face_talk:
                hideKeyboard();
                setPayFace(1);
                break;
            case R.id.whole_rent:
                hideKeyboard();
                setRentType(2);
                break;
            case R.id.part_rent:
                hideKeyboard();
                setRentType(1);
                break;
            case R.id.show_owner_info:
                hideKeyboard();
                setContactType(1);
                break;
            case R.id.show_agent_info:
                hideKeyboard();
                setContactType(0);
                break;
            case R.id.house_desc:
                hideKeyboard();
                openHouseDescEditor();
                break;
            case R.id.upload_img_layout:
                hideKeyboard();
                // The image editor gets the house id and houseType 1. Its reply arrives as request
                // code 123.
                Intent intent = new Intent(this, EditHouseImageActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseType", 1);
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
            case R.id.housing_unit_layout:
                hideKeyboard();
                pickHousingUnit();
                break;
            case R.id.house_mating_layout:
                hideKeyboard();
                pickHouseMating();
                break;
            default:
                break;
        }
    }

    /**
     * The layout must be set before any findViewById call. The translucent status bar set here is
     * what initNavigation pads for. initView must precede initData because the setters touch
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_renting_house_info);
        StatusBarUtil.setTranslucentStatusBar(this, null);
        Intent intent = getIntent();
        houseId = intent.getIntExtra("houseId", 0);
        initView();
        initData();
    }
}
