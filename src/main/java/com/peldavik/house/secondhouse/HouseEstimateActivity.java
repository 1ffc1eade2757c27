/*
 * Collects an estimate request (community, floor area, layout and orientation) and opens the
 * result screen with the server's estimate. On create it loads the month's deal summary and a
 * hot-community list, both registered with the base activity's disposables. The community comes
 * back from a search screen under request code 116. Layout and orientation come from picker
 * dialogs that store the choices in fields. Submit checks the four inputs in order, requests the
 * estimate, copies the entered values into the result and starts the result activity on the main
 * thread.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.community.CommunityListActivity;
import com.peldavik.house.cordovaplugin.view.SelectPickerDialogs;
import com.peldavik.house.cordovaplugin.view.model.SingleSelectData;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MonthDealInfo;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.ui.view.CompScListView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HouseEstimateActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.housing_area)
    FontEditText housingArea;  //房屋面积

    @BindView(R.id.direction)
    FontTextView direction;  //房屋朝向

    @BindView(R.id.community_name_layout)
    RelativeLayout communityNameLayout;   //小区名称

    @BindView(R.id.housing_unit)
    FontTextView housingUnit;//房屋户型

    @BindView(R.id.deal_count)
    FontTextView dealCount; //成交数量

    @BindView(R.id.unit_price)
    FontTextView unitPrice;  //单价

    @BindView(R.id.city_name)
    FontTextView cityName;   //城市名称

    @BindView(R.id.month_num)
    FontTextView monthNum;  //月份

    @BindView(R.id.hot_comm_list)
    CompScListView hotCommList;  //热门小区列表

    @BindView(R.id.ll_hot)
    LinearLayout llHot;   //热门小区

    @BindView(R.id.housing_area_layout)
    RelativeLayout housingAreaLayout;  //房屋面积布局

    @BindView(R.id.housing_unit_layout)
    RelativeLayout housingUnitLayout;   //房屋户型布局

    @BindView(R.id.direction_layout)
    RelativeLayout directionLayout;   //房间朝向布局

    @BindView(R.id.community_name)
    FontTextView communityName;   //选择小区

    @BindView(R.id.month_info_layout)
    LinearLayout monthInfoLayout;   //月度成交信息布局

    @BindView(R.id.check_all)
    TextView checkAll;

    @BindView(R.id.navigation)
    NavigationView navigation;

    @BindView(R.id.month_info_title)
    LinearLayout monthInfoTitle;

    /**
     * Set only from the search screen's result, and submit stops while it is empty.
     */
    private String communityId;
    /**
     * Layout parts in the unit picker's column order. Cancelling the picker sets all three to
     * empty, and submit checks only room.
     */
    private String room, livingRoom, bathroom;
    /**
     * Created on the first non-empty hot list and reused for later loads.
     */
    private CommunityListAdapter communityAdapter;

    /**
     * A null or empty list hides the whole hot section. Otherwise the adapter's items are replaced
     * and the list is redrawn. Nothing here shows the section again once it is hidden.
     */
    private void showHotCommunities(List<BaseCommunity> list) {
        if (list == null || list.isEmpty()) {
            llHot.setVisibility(View.GONE);
            return;
        }
        if (communityAdapter == null) {
            communityAdapter = new CommunityListAdapter(this);
            communityAdapter.setSelectedIndex(0);
            hotCommList.setAdapter(communityAdapter);
        }
        communityAdapter.replaceItems(list);
        communityAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the month summary with the current city's name from CityManager, then the month, unit
     * price and deal count as plain number strings.
     */
    private void showMonthDealInfo(MonthDealInfo data) {
        cityName.setText(CityManager.getInstance().getCityName());
        monthNum.setText(String.valueOf(data.getMonth()));
        unitPrice.setText(String.valueOf(data.getUnit_price()));
        dealCount.setText(String.valueOf(data.getDeal_count()));
    }

    private void showEstimateError(HttpError err) {
        showError(err.getMessage());
    }

    /**
     * Both requests start together with no order between them, and each result is delivered on the
     * main thread before any views are touched.
     */
    private void initData() {
        addDisposable(ApiClient2.getInstance().getMonthDealSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMonthDealInfo, this::onMonthDealInfoError)
        );
        // Failures loading hot communities are dropped by ignoreError. Because observeOn comes
        // before map, extracting the list also runs on the main thread.
        addDisposable(ApiClient2.getInstance().getBaseCommunities()
                .observeOn(AndroidSchedulers.mainThread())
                .map(HouseEstimateActivity::extractList)
                .subscribe(this::showHotCommunities, this::ignoreError)
        );
    }

    /**
     * If the month summary fails, its title and body are hidden so empty numbers are not shown.
     */
    private void onMonthDealInfoError(Throwable t) {
        monthInfoTitle.setVisibility(View.GONE);
        monthInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Unwraps the list from a list response as a raw List, which the subscriber receives as a list
     * of BaseCommunity.
     */
    private static List extractList(ListResponse response) throws Exception {
        return response.getList();
    }

    /**
     * Copies the entered area, direction and room into the server's result, and the result's own
     * name into its community name, so the result screen holds both the server values and the
     * user's inputs.
     */
    private static EstimateResult fillEstimateResult(String area, String direction, String room, EstimateResult result) throws Exception {
        result.setCommunityName(result.getName());
        result.setArea(area);
        result.setDirection(direction);
        result.setRoom(room);
        return result;
    }

    private void openEstimateResult(EstimateResult result) {
        Intent intent = new Intent(this, HouseEstimateResultActivity.class);
        intent.putExtra("estimateResult", result);
        startActivity(intent);
    }

    public String getArea() {
        return housingArea.getText().toString();
    }

    public String getDirection() {
        return direction.getText().toString();
    }

    public String getRoom() {
        return room;
    }

    public String getCommunityId() {
        return communityId;
    }

    /**
     * Builds a label such as "3室2厅1卫" from room "3", living room "2" and bathroom "1".
     */
    private String formatHousingUnit() {
        StringBuilder sb = new StringBuilder();
        sb.append(room).append("室")
                .append(livingRoom).append("厅")
                .append(bathroom).append("卫");
        return sb.toString();
    }

    private void hideKeyboard() {
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null && imgr != null) {
            // getCurrentFocus可能返回null
            imgr.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Error and success toasts differ only in the icon string resource shown with the message.
     */
    public void showError(String message) {
        ToastUtils.show(this, getResources().getString(R.string.icon_error), message, Toast.LENGTH_SHORT);
    }

    public void showSuccess(String message) {
        ToastUtils.show(this, getResources().getString(R.string.icon_correct), message, Toast.LENGTH_SHORT);
    }

    @Override
    protected String getPageTitle() {
        return "估房价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_estimate);
        // The status bar is made transparent, which is why the navigation bar is later enlarged to
        // sit under it.
        StatusBarUtil.setTransparent(this, null);
        ButterKnife.bind(this);
        navigation.setOnNavigationListener(this);
        checkAll.setOnClickListener(this);

        hotCommList.setOnItemClickListener(this);
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // Posted so it runs after layout, when the bar's height is known. On KitKat and later, a
        // 48px bar with a 24px status bar becomes 72px tall with 24px of top padding, so its
        // content stays below the status bar.
        navigation.post(new Runnable() {
            @Override
            public void run() {
                int navHeight = navigation.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 设置navigationbar的高度
                    ViewGroup.MarginLayoutParams ll =
                            (ViewGroup.MarginLayoutParams) navigation.getLayoutParams();
                    ll.height = navHeight + statusBarHeight;
                    navigation.setLayoutParams(ll);
                    // 顶部留出状态栏高度
                    navigation.setPadding(0, statusBarHeight, 0, 0);
                }
            }
        });
        initData();
    }

    /**
     * Starts the given activity with the bundle's extras, and its result returns to
     * onActivityResult under requestCode.
     */
    public void startActivityWithBundle(Bundle bundle, Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.community_name_layout)
    public void onCommunityNameLayoutClicked() {
        Bundle bundle = new Bundle();
        //是否显示历史记录列表
        bundle.putBoolean("isShowHistory", false);
        //是否允许搜索
        bundle.putBoolean("canSearch", false);
        //是否显示热门搜索列表
        bundle.putBoolean("isShowHot", false);

        // onActivityResult matches 116 to read the chosen community's id and name.
        startActivityWithBundle(bundle, SearchActivity.class, 116);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data changes the selection; cancelling keeps the previous
        // community id and name.
        if (requestCode == 116) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String id = data.getStringExtra("communityId");
                    communityId = id;
                    String name = data.getStringExtra("communityName");
                    communityName.setText(name);
                }

            }
        }
    }

    @OnClick(R.id.direction_layout)
    public void onDirectionLayoutClicked() {
        SelectPickerDialogs.showSingleSelectPicker(this, SingleSelectData.getDirectionData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selectData) {
                // The single-column picker's choice is at index 0. Cancelling clears the text, so
                // submit will ask for a direction again.
                direction.setText(selectData.get(0));
            }

            @Override
            public void onCancel() {
                direction.setText("");
            }
        });
    }

    @OnClick(R.id.housing_unit_layout)
    public void onHousingUnitLayoutClicked() {
        // The area field may have the keyboard open, so the keyboard is hidden before the picker
        // shows.
        hideKeyboard();
        SelectPickerDialogs.showSingleSelectPicker(this, SingleSelectData.getHousingUnitData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selectData) {
                // The three picker columns map in order to rooms, living rooms and bathrooms.
                room = selectData.get(0);
                livingRoom = selectData.get(1);
                bathroom = selectData.get(2);
                housingUnit.setText(formatHousingUnit());
            }

            @Override
            public void onCancel() {
                housingUnit.setText("");
                room = "";
                livingRoom = "";
                bathroom = "";
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // Checks run in the order community, area, layout, direction. The first missing value
        // shows its error and stops the submit.
        String communityId = getCommunityId();
        if (StringUtils.isEmpty(communityId)) {
            showError("请选择小区");
            return;
        }
        String area = getArea();
        if (StringUtils.isEmpty(area)) {
            showError("请填写面积");
            return;
        }

        String room = getRoom();
        if (StringUtils.isEmpty(room)) {
            showError("请选择户型");
            return;
        }

        String direction = getDirection();
        if (StringUtils.isEmpty(direction)) {
            showError("请选择朝向");
            return;
        }

        // The result is filled with the entered values before it moves to the main thread, where
        // it is opened. Errors go to an HttpErrorConsumer wrapping showEstimateError, which shows
        // the HttpError's message as a toast.
        addDisposable(ApiClient2.getInstance().getEstimate(communityId, area, room, direction)
                .map(r -> fillEstimateResult(area, direction, room, r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openEstimateResult, new HttpErrorConsumer(this::showEstimateError))
        );
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the check-all link is registered with this click listener, and it opens the full
        // community list.
        switch (v.getId()) {
            case R.id.check_all:
                openActivity(CommunityListActivity.class, null);
                break;
            default:
                break;
        }
    }

    private void ignoreError(Throwable t) {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The item is read through the list's adapter, and a null item ends the click.
        BaseCommunity item = (BaseCommunity) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        // Only the id is copied into a new Community, so the detail screen receives a Community
        // carrying just this id.
        int communityIdNumber = item.getId();
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        Community community = new Community();
        community.setId(communityIdNumber);
        intent.putExtra("community", community);
        startActivity(intent);
    }

    @Override
    public void onNavigationRight() {
        // Shares the estimate page as a mini program card with a fixed title, page path and a
        // thumbnail bitmap decoded from resources.
        MiniProgramInfo info = new MiniProgramInfo();
        info.setTitle("示例平台估房价");
        info.setDescription("");
        info.setPath("pages/index/index");
        info.setUserName("YOUR_MINI_PROGRAM_ID");
        info.setThumbBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mini_program_share_estimate));
        ShareDialog shareDialog = new ShareDialog(this, info);
        // The cast through Object lets the type be checked at run time. If ShareDialog is a
        // Dialog, it is shown through VdsAgent.showDialog; otherwise show() is called directly.
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
    }

    @Override
    public void onNavigationBack() {
        onBackPressed();
    }
}
