/*
 * Collects the second step of a rental listing (cover images, floor, decoration, orientation,
 * equipment, building, unit and door numbers, and a free-text description) and sends it as a patch
 * for the house whose id came in the intent. Pickers, the description editor and the image editor
 * write their answers into the shared houseParams map as the user goes, while the three text
 * inputs are copied in only at submit. submitHouse validates, collects, runs the patch on an io
 * thread and moves to the success page when the stream completes. Back is intercepted by a confirm
 * dialog, so leaving without submitting needs an explicit confirmation.
 */
package com.peldavik.house.renthouse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.secondhouse.EditHouseImageActivity;
import com.peldavik.house.secondhouse.HouseDescEditActivity;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostRentingHouseSecondActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Every key sent in the patch request. Keys are added only when a picker, an editor or submit
     * writes them. The map is created in initData, which onCreate runs before any listener can
     * fire.
     */
    private Map<String, String> houseParams;
    private ImageView houseCover;
    private TextView uploadImgText;
    private TextView imgIndexText;
    private TextView floorNumText;
    private TextView decoratingTypeText;
    private TextView directionText;
    private TextView houseMatingText;
    private EditText buildingNumInput;
    private EditText unitInput;
    private EditText doorNumInput;
    private TextView houseDescText;
    /**
     * Id of the house being completed, read from the intent with 0 as the default;
     * buildPostRequest sends nothing unless it is above 0.
     */
    private int houseId;
    /**
     * Last description returned by the editor; it is passed back so the editor reopens with the
     * current text.
     */
    private String houseDesc;
    /**
     * Equipment options picked last time, used to preselect them by index when the picker reopens;
     * null after a cancel.
     */
    private List<OptionItem> selectedOptions;

    @Override
    protected String getPageTitle() {
        return "发布出租-第二步";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 117 pairs with openHouseDescEditor, and the description is only taken when
        // the editor reports RESULT_OK.
        if (requestCode == 117) {
            if (resultCode == RESULT_OK && data != null) {
                houseDesc = data.getStringExtra("houseDesc");
                houseParams.put("house_desc", houseDesc);
                Resources resources = getResources();
                String text = resources.getString(R.string.house_desc_hint);
                // house_desc_hint is a format string holding HTML, so the text is formatted first
                // and then parsed into styled spans.
                String desc = String.format(text, houseDesc);
                Spanned spanned = Html.fromHtml(desc);
                houseDescText.setText(spanned);
            }
        } else if (requestCode == 123) {
            // The image editor result (123) is handled whenever data comes back, whatever the
            // resultCode; a count of 0 or below brings the upload prompt back.
            if (data != null) {
                int imgCount = data.getIntExtra("count", 0);
                if (imgCount <= 0) {
                    showNoCover();
                } else {
                    String localCoverImg = data.getStringExtra("cover");
                    showCover(imgCount, localCoverImg);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_renting_house_second);
        // The status bar goes translucent here, which is why initView pushes the navigation bar
        // content below it.
        StatusBarUtil.setTranslucentStatusBar(this, null);
        // initView runs before initData, but houseParams is still ready in time because the click
        // listeners only fire after onCreate returns.
        initView();
        initData();
    }

    private void initData() {
        houseParams = new HashMap<String, String>();
        houseId = getIntent().getIntExtra("houseId", 0);
    }

    private void initView() {
        final NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        final int statusBarHeight= StatusBarUtil.getStatusBarHeight(this);
        // Posted so it runs after layout, when getHeight returns the measured height. For example,
        // a 48px bar under a 24px status bar becomes 72px tall with 24px of top padding.
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                int height = navigationView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
                    lp.height = (statusBarHeight + height);
                    navigationView.setLayoutParams(lp);
                    navigationView.setPadding(0, statusBarHeight, 0, 0);
                }
            }
        });
        houseCover = findViewById(R.id.house_cover);
        uploadImgText = findViewById(R.id.upload_img_text);
        imgIndexText = findViewById(R.id.img_index);
        floorNumText = findViewById(R.id.floor_num);
        decoratingTypeText = findViewById(R.id.decorating_type);
        directionText = findViewById(R.id.direction);
        houseMatingText = findViewById(R.id.house_mating);
        buildingNumInput = findViewById(R.id.building_num);
        unitInput = findViewById(R.id.unit);
        doorNumInput = findViewById(R.id.door_num);
        houseDescText = findViewById(R.id.house_desc);
        houseDescText.setText(Html.fromHtml(getString(R.string.detail_desc_hint)));
        houseDescText.setOnClickListener(this);
        findViewById(R.id.upload_img_layout).setOnClickListener(this);
        findViewById(R.id.floor_num_layout).setOnClickListener(this);
        findViewById(R.id.decorating_type_layout).setOnClickListener(this);
        findViewById(R.id.direction_layout).setOnClickListener(this);
        findViewById(R.id.house_mating_layout).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);

    }

    private void openHouseDescEditor() {
        Intent intent = new Intent(this, HouseDescEditActivity.class);
        // Only a non-empty description is passed, so on first open the editor gets no content
        // extra.
        if (StringUtils.isNotEmpty(houseDesc)) {
            intent.putExtra("content", houseDesc);
        }
        startActivityForResult(intent, 117);
    }

    private void submitHouse() {
        // Validation only reads the three text inputs; picker fields may still be unset and are
        // then simply absent from houseParams.
        boolean isValid = validateInput();
        if (!isValid) return;
        ToastUtils.showLoading(this, "正在保存");
        // Building, unit and door enter the map only here, after validation, so the map always
        // holds at least these three keys when it reaches buildPostRequest.
        collectInputs();
        // Completion, not onSaveSuccess, leads to the success page. A patch emits its JSON and
        // then completes, while an empty request completes with no item, so the user reaches the
        // success page without the save toast. An error goes to onSaveError and ends the stream
        // without completing, so the activity stays open.
        addDisposable(Observable.just(houseParams)
                .subscribeOn(Schedulers.io())
                .flatMap(map -> buildPostRequest(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> onSaveSuccess((JSONObject) jsonObject),
                        new HttpErrorConsumer(httpError -> onSaveError(httpError)),
                        () -> gotoSuccessPage())
        );
    }

    private void showNoCover() {
        houseCover.setVisibility(View.GONE);
        imgIndexText.setVisibility(View.GONE);
        uploadImgText.setVisibility(View.VISIBLE);
    }

    private void showCover(int imgCount, String localCoverImg) {
        houseCover.setVisibility(View.VISIBLE);
        imgIndexText.setVisibility(View.VISIBLE);
        uploadImgText.setVisibility(View.GONE);
        if (localCoverImg.contains("file://")) {
            localCoverImg = localCoverImg.replace("file://", "");
        }

        // The house_default drawable is shown if the image cannot be loaded.
        RequestBuilder gq = (RequestBuilder) Glide
                .with(getApplicationContext())
                .load(localCoverImg)
                .error(R.drawable.house_default);
        gq.into(houseCover);
        // Shows the count against 12; for example, 3 images gives 3/12.
        imgIndexText.setText(imgCount + "/12");
    }

    private void chooseDecoratingType() {
        SingleSelectData singleSelectData = SingleSelectData.getDecoratingTypeData();
        SelectPickerDialogs.showSingleSelectPicker(this, singleSelectData, new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> retRes) {
                // A single picker returns one value at index 0, which is both shown and sent
                // unchanged.
                String decoratingType = retRes.get(0);
                decoratingTypeText.setText(decoratingType);
                houseParams.put("decorating_type", decoratingType);
            }

            @Override
            public void onCancel() {
                // Cancelling clears the choice but still stores the key with an empty value, so
                // the key is sent as empty rather than left out; chooseDirection does the same.
                decoratingTypeText.setText("");
                houseParams.put("decorating_type", "");
            }
        });
    }

    private void chooseDirection() {
        SingleSelectData singleSelectData = SingleSelectData.getDirectionData();
        SelectPickerDialogs.showSingleSelectPicker(this, singleSelectData, new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> retRes) {
                String directionType = retRes.get(0);
                directionText.setText(directionType);
                houseParams.put("direction", directionType);
            }

            @Override
            public void onCancel() {
                directionText.setText("");
                houseParams.put("direction", "");
            }
        });
    }

    private void chooseFloor() {
        RelateSelectData relateSelectData = RelateSelectData.getFloorNumData();
        SelectPickerDialogs.showRelateSelectPicker(this, relateSelectData, new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> retRes) {
                Resources resources = getResources();
                String text = resources.getString(R.string.floor_num_text);
                // The related picker returns the floor at index 0 and the total at index 1, and
                // both fill floor_num_text, e.g. floor 5 of 18.
                String floorNum = retRes.get(0);
                String totalFloor = retRes.get(1);
                floorNumText.setText(String.format(text, floorNum, totalFloor));
                houseParams.put("floor", floorNum);
                houseParams.put("total_floor", totalFloor);
            }

            @Override
            public void onCancel() {
                floorNumText.setText("");
                houseParams.put("floor", "");
                houseParams.put("total_floor", "");
            }
        });
    }

    private void chooseHouseMating() {
        MultiSelectData multiSelectData = MultiSelectView.createEquipmentOptions();
        // Rebuilds the previous selection from the stored options' indexes, so the dialog opens
        // with those options already ticked.
        if (selectedOptions != null) {
            List<Integer> selectIndexOptions = new ArrayList<Integer>();
            for (OptionItem optionItem : selectedOptions) {
                selectIndexOptions.add(optionItem.getIndex());
            }
            multiSelectData.setSelect(selectIndexOptions);
        }
        MultiSelectDialogs.show(this, multiSelectData, new MultiSelectDialogs.MultiSelectListener() {
            @Override
            public void onSelected(List<OptionItem> items) {
                // Starts from the map getGasFeatures returns, sets each chosen option's key to "2"
                // on it, and merges the whole map into houseParams. Unchosen keys are therefore
                // sent with whatever value that map already holds.
                Map<String, String> gasFeatures = ApiClient2.getInstance().getGasFeatures();
                StringBuilder rs = new StringBuilder();
                final int size = items.size();
                for (int i = 0; i < size; i++) {
                    OptionItem item = items.get(i);
                    rs.append(item.getText());
                    // A comma follows every item but the last, so three items give A,B,C.
                    if (i != (size - 1)) rs.append(",");
                    gasFeatures.put(item.getKey(), "2");
                }
                selectedOptions = items;
                houseMatingText.setText(rs.toString());
                houseParams.putAll(gasFeatures);
            }

            @Override
            public void onCancel() {
                selectedOptions = null;
                // On cancel the map is merged without marking any key, and the stored selection is
                // forgotten.
                Map<String, String> gasFeatures = ApiClient2.getInstance().getGasFeatures();
                houseMatingText.setText("");
                houseParams.putAll(gasFeatures);
            }
        });
    }

    private boolean validateInput() {
        // Checks building, unit and door in that order and reports only the first empty one. A tip
        // of 0 means nothing is missing, since resource ids are positive.
        int tip = 0;
        if (StringUtils.isEmpty(getBuildingNum())) {
            tip = R.string.building_can_not_null;
        } else if (StringUtils.isEmpty(getUnitNum())) {
            tip = R.string.unit_can_not_null;
        } else if (StringUtils.isEmpty(getDoorNum())) {
            tip = R.string.door_can_not_null;
        }
        if (tip > 0) {
            ToastUtils.showIconToast(this, R.string.icon_error, tip, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private String getBuildingNum() {
        // The text is trimmed, so input of only spaces counts as empty.
        return buildingNumInput.getText().toString().trim();
    }

    private String getUnitNum() {
        return unitInput.getText().toString().trim();
    }

    private String getDoorNum() {
        return doorNumInput.getText().toString().trim();
    }

    private void collectInputs() {
        houseParams.put("building", getBuildingNum());
        houseParams.put("unit", getUnitNum());
        houseParams.put("door", getDoorNum());
    }

    private ObservableSource buildPostRequest(Map map) throws Exception {
        // After collectInputs the map is never empty, so houseId alone decides in practice. With
        // no id an empty Observable is returned, which completes at once without any request.
        if (map.size() > 0 && houseId > 0) {
            ApiClient2 houseClient = ApiClient2.getInstance();
            return houseClient.patchRentingHouse(houseId, map);
        } else {
            return Observable.empty();
        }
    }

    /**
     * Shows the success toast only; the loading toast is dismissed later by gotoSuccessPage on
     * completion.
     */
    private void onSaveSuccess(JSONObject jsonObject) {
        ToastUtils.showIconToast(this, R.string.icon_correct, R.string.save_success, Toast.LENGTH_SHORT);
    }

    private void gotoSuccessPage() {
        ToastUtils.dismissLoading();
        Intent intent = new Intent(this, PostRentingHouseSuccessActivity.class);
        intent.putExtra("houseId", houseId);
        startActivity(intent);
        // finish removes this step, so going back from the success page does not return here.
        finish();
    }

    private void onSaveError(HttpError error) {
        ToastUtils.dismissLoading();
        ToastUtils.showIconToast(this, R.string.icon_error, R.string.save_fail, Toast.LENGTH_SHORT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (currentFocusView != null) {
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 2);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only leaves through the dialog's confirm
        // button.
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons("取消", "确认");
        confirmView.setTitle("确认不再继续完善");
        confirmView.setContent("房源信息未完善，确认不再继续完善？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        // The Object cast lets instanceof compile whatever ConfirmView's type is. A Dialog is
        // shown through VdsAgent.showDialog, and anything else through its own show method.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.upload_img_layout:
                // Every branch hides the keyboard first, before a picker, dialog or new screen
                // opens.
                hideKeyboard();
                Intent intent = new Intent(this, EditHouseImageActivity.class);
                intent.putExtra("houseId", houseId);
                // houseType 1 is passed along with houseId, and the image editor's result returns
                // through request code 123.
                intent.putExtra("houseType", 1);
                startActivityForResult(intent, 123);
                break;
            case R.id.floor_num_layout:
                hideKeyboard();
                chooseFloor();
                break;
            case R.id.decorating_type_layout:
                hideKeyboard();
                chooseDecoratingType();
                break;
            case R.id.direction_layout:
                hideKeyboard();
                chooseDirection();
                break;
            case R.id.house_mating_layout:
                hideKeyboard();
                chooseHouseMating();
                break;
            case R.id.house_desc:
                hideKeyboard();
                openHouseDescEditor();
                break;
            case R.id.submit_btn:
                hideKeyboard();
                submitHouse();
                break;
        }
    }
}
