/*
 * Runs the first step of posting a rental listing. The user picks a community on a search screen
 * and a room/hall/bath layout from a picker, types the area, price and pay/deposit counts, and
 * toggles pay mode, rent type and which contact info is shown. Three int mode fields mirror the
 * selected state of paired buttons, and the setters keep the two in step. On submit, the fields
 * are validated in order, then the server is asked how many listings the community already has; a
 * positive count needs confirmation before publishing. The publish call returns a house id that is
 * handed to the second step, and this activity finishes.
 */
package com.peldavik.house.renthouse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.view.SelectPickerDialogs;
import com.peldavik.house.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PostRentingHouseFirstActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Passed to startActivityForResult in openCommunitySearch and matched in onActivityResult;
     * only results carrying this code are read as a community choice.
     */
    private static final int REQUEST_COMMUNITY = 111;
    /**
     * Set true by the picker's selection callback and false on cancel; submit checks this flag
     * rather than testing the three count strings.
     */
    private boolean housingUnitSelected;               // 户型是否已经选择
    private int statusBarHeight;                       // 状态栏高度
    private ImageView showTypeIcon;                    // 暴露类型标识图标
    private TextView communityNameText;                // 小区名称
    private TextView housingUnitText;                  // 户型数量
    private EditText housingAreaEdit;                  // 房屋面积
    private TextView housingPriceText;                 // 出租价格
    private TextView showTypeExplainText;              // 显示方式说明控件
    private EditText payNumEdit;                       // 付X的数量
    private EditText mortgageNumEdit;                  // 押X的数量
    private View faceTalkBtn;                          // 面谈的按钮的
    private View payXBtn;                              // 付X押X的按钮
    private View wholeRentBtn;                         // 整租的按钮
    private View partRentBtn;                          // 合租的按钮
    private View showOwnerInfoBtn;                     // 展示房东信息的按钮
    private View showAgentInfoBtn;                     // 展示代理信息的按钮
    private String roomCount;                          // 房
    private String hallCount;                          // 厅
    private String bathroomCount;                      // 卫
    private String communityId;                        // 小区ID
    /**
     * The three mode fields start at Java's default 0; initData moves each to a non-zero value so
     * the setters' early returns don't skip the first view update.
     */
    private int payMode;                               // 支付方式：1.面谈      0.付X押X
    private int rentType;                              // 出租类型：1.合租      2.整租
    private int showType;                              // 上架类型：1.房东信息  0.代理信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_renting_house_first);
        //自定义样式状态栏
        StatusBarUtil.setStatusBar(this, null);
        //初始化界面
        initView();
        // 初始化数据
        initData();
    }

    @Override
    public void onBackPressed() {
        // The base back behaviour is never called, so back can only leave through the dialog's
        // confirm button; cancel keeps the page open.
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons("取消", "确认");
        confirmView.setTitle("确认放弃发布");
        confirmView.setContent("房源信息未完善，确认放弃发布？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                // doNothing
            }
        });
        // GrowingIO 弹窗统计
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    @Override
    protected String getPageName() {
        return "发布出租-第一步";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // doNothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // doNothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both pay and deposit edits: both trimmed fields empty gives mode 1
        // (face-to-face), otherwise mode 0. Example: typing "3" into the pay field switches to
        // mode 0 and selects the pay-X button; there is no click handler for that button, so
        // typing is the only way into mode 0.
        setPayMode(StringUtils.isEmpty(getPayNum()) && StringUtils.isEmpty(getMortgageNum()) ? 1 : 0);
    }

    /**
     * 小区选择返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, before the request code is checked.
        hideKeyboard();
        if (requestCode == REQUEST_COMMUNITY) {
            // A cancelled search or a missing Intent leaves any earlier community id and name
            // unchanged.
            if (resultCode == RESULT_OK && data != null) {
                communityId = data.getStringExtra("communityId");
                String communityName = data.getStringExtra("communityName");
                communityNameText.setText(communityName);
            }
        }
    }

    /**
     * 处理按钮的点击
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the switch handles it.
        VdsAgent.onClick(this, v);
        // Every handled branch hides the keyboard first, so an open area or count edit loses its
        // keyboard before a picker, dialog or request starts.
        switch (v.getId()) {
            case R.id.community_name_layout:    // 小区名字条目
                hideKeyboard();
                openCommunitySearch();
                break;
            case R.id.housing_unit_layout:      // 户型条目
                hideKeyboard();
                showHousingUnitPicker();
                break;
            case R.id.face_talk:                // 面谈按钮
                hideKeyboard();
                setPayMode(1);
                break;
            case R.id.whole_rent:               // 整租的按钮
                hideKeyboard();
                setRentType(2);
                break;
            case R.id.show_owner_info:          // 显示房东信息的按钮
                hideKeyboard();
                setShowType(1);
                break;
            case R.id.part_rent:                // 合租的按钮
                hideKeyboard();
                setRentType(1);
                break;
            case R.id.show_agent_info:          // 显示代理信息的按钮
                hideKeyboard();
                setShowType(0);
                break;
            case R.id.submit_btn:               // 提交的按钮
                hideKeyboard();
                submit();
                break;
            default:
                break;
        }
    }
    // ----------------------------- private methods -----------------------------------------//

    /**
     * 初始化界面
     */
    private void initView() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        // 解决沉浸式状态栏遮挡问题
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // 同布局设置状态栏高度
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                int height = navigationView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)navigationView.getLayoutParams();
                    layoutParams.height = height + statusBarHeight;
                    navigationView.setLayoutParams(layoutParams);
                    navigationView.setPadding(0, statusBarHeight,0 , 0);
                }
            }
        });


        communityNameText = (TextView) findViewById(R.id.community_name);
        housingUnitText = (TextView) findViewById(R.id.housing_unit);
        housingAreaEdit = (EditText) findViewById(R.id.housing_area);
        housingPriceText = (TextView) findViewById(R.id.housing_price);
        showTypeExplainText = (TextView) findViewById(R.id.show_type_explain);
        showTypeIcon = (ImageView) findViewById(R.id.show_type_icon);
        payNumEdit = (EditText) findViewById(R.id.pay_num);
        mortgageNumEdit = (EditText) findViewById(R.id.mortgage_num);
        faceTalkBtn = findViewById(R.id.face_talk_btn);
        // These initial selected states match the modes that initData applies right after.
        faceTalkBtn.setSelected(true);
        payXBtn = findViewById(R.id.pay_x_btn);
        payXBtn.setSelected(false);
        wholeRentBtn = findViewById(R.id.whole_rent_btn);
        wholeRentBtn.setSelected(true);
        partRentBtn = findViewById(R.id.part_rent_btn);
        partRentBtn.setSelected(false);
        showOwnerInfoBtn = findViewById(R.id.show_owner_info_btn);
        showOwnerInfoBtn.setSelected(true);
        showAgentInfoBtn = findViewById(R.id.show_agent_info_btn);
        showAgentInfoBtn.setSelected(false);
        // Click listeners go on the face_talk, whole_rent and other plain ids, while the *_btn
        // views found above only have their selected state toggled.
        findViewById(R.id.community_name_layout).setOnClickListener(this);
        findViewById(R.id.housing_unit_layout).setOnClickListener(this);
        findViewById(R.id.face_talk).setOnClickListener(this);
        findViewById(R.id.whole_rent).setOnClickListener(this);
        findViewById(R.id.part_rent).setOnClickListener(this);
        findViewById(R.id.show_owner_info).setOnClickListener(this);
        findViewById(R.id.show_agent_info).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);

        // Both edits share this activity as their TextWatcher, which drives pay mode from their
        // contents.
        payNumEdit.addTextChangedListener(this);
        mortgageNumEdit.addTextChangedListener(this);
    }

    /**
     * 设置暴露信息
     */
    private void setShowType(int type) {
        // Clicking the already active option does nothing.
        if (showType == type) {
            return;
        }
        showType = type;
        if (type == 1) {
            showOwnerInfoBtn.setSelected(true);
            showAgentInfoBtn.setSelected(false);
            // The resource is a format string with one argument, filled with the logged-in user's
            // phone; with no user the argument stays "".
            String format = getString(R.string.show_owner_info_explain);
            String phoneNumber = "";
            User user = SessionManager.getInstance().getUser();
            if (user != null) {
                phoneNumber = user.getTelephone();
            }
            // Resets phoneNumber to "" whenever StringUtils counts what getTelephone returned as
            // empty.
            if (StringUtils.isEmpty(phoneNumber)) {
                phoneNumber = "";
            }
            String explain = String.format(format, phoneNumber);
            showTypeExplainText.setText(explain);
            showTypeExplainText.setTextColor(getResources().getColor(R.color.theme_red));
            showTypeIcon.setImageResource(R.drawable.icon_red_hint);
        } else {
            showOwnerInfoBtn.setSelected(false);
            showAgentInfoBtn.setSelected(true);
            showTypeExplainText.setText(R.string.show_agent_info_explain);
            showTypeExplainText.setTextColor(getResources().getColor(R.color.text_normal));
            showTypeIcon.setImageResource(R.drawable.icon_green_hint);
        }
    }

    /**
     * 设置出租类型
     */
    private void setRentType(int type) {
        if (rentType == type) {
            return;
        }
        rentType = type;
        // 1 selects shared rent; any other value, in practice 2, selects whole rent.
        if (rentType == 1) {
            partRentBtn.setSelected(true);
            wholeRentBtn.setSelected(false);
        } else {
            partRentBtn.setSelected(false);
            wholeRentBtn.setSelected(true);
        }
    }

    /**
     * 设置支付方式
     */
    private void setPayMode(int type) {
        if (payMode == type) {
            return;
        }
        // The field is assigned before the edits are cleared, so the watcher calls that setText
        // triggers reach setPayMode(1) and return early instead of recursing.
        payMode = type;
        if (payMode == 1) {
            faceTalkBtn.setSelected(true);
            payXBtn.setSelected(false);
            // Switching to face-to-face drops any typed pay and deposit counts, so publish sends
            // empty strings for them in mode 1.
            payNumEdit.setText("");
            mortgageNumEdit.setText("");
        } else {
            faceTalkBtn.setSelected(false);
            payXBtn.setSelected(true);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Order is free here, since the three setters touch separate fields and views.
        setPayMode(1);
        setRentType(2);
        setShowType(1);
    }

    /**
     * 对输入的信息进行验证、提交接口前校验
     */
    private void submit() {
        // Checks run in order and only the first failure is shown. Example: with a community
        // chosen but no layout picked, the layout message appears and area and price are not
        // checked.
        int tipResId = 0;
        if (!isCommunityFilled()) {
            tipResId = R.string.community_can_not_null;
        } else if (!isHousingUnitSelected()) {
            tipResId = R.string.housing_unit_can_not_null;
        } else if (!isHousingAreaFilled()) {
            tipResId = R.string.housing_area_can_not_null;
        } else if (!isRentPriceFilled()) {
            tipResId = R.string.rent_price_can_not_null;
        } else {
            // Returns so the toast below never runs with tipResId still 0.
            checkHasPublished();
            return;
        }
        ToastUtils.showResToast(this, R.string.icon_error, tipResId, Toast.LENGTH_SHORT);
    }

    /**
     * 检查接口，查看该小区是否已经发布过
     */
    private void checkHasPublished() {
        ToastUtils.showLoading(this, "正在检查");
        // The community id string is parsed to int for this call, though publish sends the string.
        // The loading toast stays up until onCheckPublishedResult or showError dismisses it.
        ApiClient2.getInstance().getPublishedCount(Integer.parseInt(communityId))
                .map(PostRentingHouseFirstActivity::parseCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckPublishedResult, new HttpErrorConsumer(this::showError));
    }

    /**
     * 解析已发布的数量
     */
    private static Integer parseCount(JSONObject data) throws Exception {
        // Reads the "count" field of the response JSON.
        return data.getInteger("count");
    }

    private void onCheckPublishedResult(Integer count) throws Exception {
        // A positive count dismisses loading and asks the user. Zero or less publishes at once,
        // and publish shows its own loading text, which hideLoading or showError later dismisses.
        if (count > 0) {
            ToastUtils.dismissLoading();
            // 已发布过
            showRepublishConfirm();
        } else {
            publish();
        }
    }
    /**
     * 提交对应的数据(发布出租房屋)
     * 接口将返回该出租房屋Id
     */
    private void publish() {
        ToastUtils.showLoading(this, "正在发布");
        // Sends the layout counts from the picker, the trimmed area, price and pay/deposit
        // strings, and the three mode ints, in this argument order.
        ApiClient2.getInstance().submitRental(communityId, roomCount, hallCount, bathroomCount, getHousingArea(), getRentPrice(), payMode, getPayNum(), getMortgageNum(), rentType, showType)
                .map(PostRentingHouseFirstActivity::parseHouseId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PostRentingHouseFirstActivity::hideLoading)
                .subscribe(this::openSecondActivity, new HttpErrorConsumer(this::showError));
    }

    /**
     * 发布上传成功返回houseId,解析houseId
     */
    private static Integer parseHouseId(JSONObject data) throws Exception {
        // Reads the "id" field of the response JSON as the new house's id.
        return data.getInteger("id");
    }

    /**
     * The parameter is ignored; it only gives the method the shape of a Consumer<Integer> for
     * doOnNext.
     */
    private static void hideLoading(Integer i) throws Exception {
        ToastUtils.dismissLoading();
    }

    /**
     * 发布上传成功后打开第二个页面
     */
    private void openSecondActivity(Integer houseId) {
        // The id goes under the "houseId" extra, and finish removes this step so back from step
        // two does not return here.
        Intent intent = new Intent(this, PostRentingHouseSecondActivity.class);
        intent.putExtra("houseId", houseId);
        startActivity(intent);
        finish();
    }

    /**
     * 发布过，再次确认框
     */
    private void showRepublishConfirm() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        // The title embeds the community name as currently shown on the page.
        confirmView.setTitle("您已发布过" + communityNameText.getText().toString() + "的房源，确定继续发布？");
        // Confirm publishes anyway; cancel finishes the whole activity, discarding everything
        // entered on this page.
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                publish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // GrowingIO 弹窗统计
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    /**
     * 显示错误信息
     */
    private void showError(HttpError error) {
        // Serves as the error handler for both the count check and the publish request, so it
        // dismisses whichever loading toast is up.
        ToastUtils.dismissLoading();
        ToastUtils.showToast(this, getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * 进入搜索小区页面
     */
    private void openCommunitySearch() {
        Intent intent = new Intent(PostRentingHouseFirstActivity.this, SearchActivity.class);
        // The three boolean extras configure SearchActivity, and its pick comes back to
        // onActivityResult under REQUEST_COMMUNITY.
        intent.putExtra("canSearch", false);
        intent.putExtra("isShowHot", false);
        intent.putExtra("isShowHistory", false);
        startActivityForResult(intent, REQUEST_COMMUNITY);
    }

    /**
     * 显示户型选择面板
     */
    private void showHousingUnitPicker() {
        SelectPickerDialogs.showSingleSelectPicker(this, SingleSelectData.getHousingUnitData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> textList) {
                // The picker's result is read as at least three entries, ordered room, hall, bath.
                // Example: ["2","1","1"] shows "2室1厅1卫".
                roomCount = textList.get(0);
                hallCount = textList.get(1);
                bathroomCount = textList.get(2);
                housingUnitText.setText(getHousingUnitText());
                housingUnitSelected = true;
            }

            @Override
            public void onCancel() {
                // Cancelling clears an earlier choice too: the flag goes false, so submit rejects
                // the layout, though the old count strings stay set.
                housingUnitText.setText("");
                housingUnitSelected = false;
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @NonNull
    private String getHousingUnitText() {
        // Called only from onSelected, after all three counts are assigned.
        return roomCount + "室" + hallCount + "厅" + bathroomCount + "卫";
    }

    private boolean isCommunityFilled() {
        // Only checks that an id was returned by the search screen; the shown name is not
        // consulted.
        return StringUtils.isNotEmpty(communityId);
    }

    private boolean isHousingUnitSelected() {
        return housingUnitSelected;
    }

    private boolean isHousingAreaFilled() {
        return StringUtils.isNotEmpty(getHousingArea());
    }

    private boolean isRentPriceFilled() {
        return StringUtils.isNotEmpty(getRentPrice());
    }

    private String getHousingArea() {
        // Trimmed, so whitespace-only input counts as empty: "  " becomes "" and fails
        // isHousingAreaFilled.
        return housingAreaEdit.getText().toString().trim();
    }

    private String getRentPrice() {
        // The price is read from a TextView and trimmed the same way as the edits.
        return housingPriceText.getText().toString().trim();
    }

    private String getPayNum() {
        // Trimmed before use, both in the pay-mode watcher and in the publish request.
        return payNumEdit.getText().toString().trim();
    }

    private String getMortgageNum() {
        return mortgageNumEdit.getText().toString().trim();
    }

}
