/*
 * A fragment that collects the basic fields of a house listing and reports each field's progress
 * to the hosting activity. Those fields are community, room layout, title, area, price and owner
 * name, and progress goes out through the toggleStep calls on PostHouseActivity, which every cast
 * here assumes is the host. The community comes back from SearchActivity and the layout comes from
 * a picker dialog. Once community, layout and area are all set, it fetches a suggested unit price
 * and shows it; otherwise the hint is hidden. Submitting validates the fields in a fixed order,
 * counts houses already published for the community, asks before republishing, then publishes and
 * hands the new id and community name to the activity.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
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
import com.peldavik.house.ui.activity.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PostHouseBaseInfoFragment extends Fragment implements View.OnClickListener, PositionListener {
    /**
     * Request code that onActivityResult matches to recognise the result of the community search
     * started by openCommunitySearch.
     */
    private static final int SEARCH_REQUEST_CODE = 111;

    /**
     * Holds the id string from the search result and is parsed with Integer.parseInt before each
     * request, so it must hold a decimal integer whenever isReadyToSubmit or submit lets a request
     * through.
     */
    private String communityId;
    /**
     * The three counts are set together from picker positions 0, 1 and 2, and stay null until the
     * first selection.
     */
    private String bedroomCount;   // 室
    private String livingRoomCount; // 厅
    private String bathroomCount;    // 卫

    /**
     * Cached so that a repeated onCreateView returns the same view and does not inflate or run
     * initViews a second time.
     */
    private View rootView;
    private TextView communityNameView;
    private TextView housingUnitView;
    private EditText houseTitleEdit;
    private EditText housingAreaEdit;
    private EditText housingPriceEdit;
    private EditText ownerNameEdit;
    private TextView ownerPhoneView;
    private TextView communityPriceView;

    private BootstrapProgressBar progressBar;
    private TextView progressNumView;

    /**
     * True after a picker selection and false after a cancel; the price lookup and submit read
     * this flag, not the count fields.
     */
    private boolean housingUnitSelected;

    private static final String TAG = "PostHouseBaseInfoFragment";

    /**
     * Time of the last submit that passed the one-second debounce; it is set before validation, so
     * rejected forms also restart the window.
     */
    private long lastClickTime;

    /**
     * 当完成下面表单后，通知PostHouseActivity，改变流程
     */
    boolean housingUnitNotified;   // 户型
    /**
     * Makes toggleStep10b(true) fire at most once per instance, even though fillOwnerInfo runs
     * both from initViews and after the user loads.
     */
    boolean phoneNotified = false;


    /**
     * Joins the three counts with their unit characters; for example "3", "2" and "1" give
     * "3室2厅1卫".
     */
    @NonNull
    private String getHousingUnitText() {
        StringBuilder sb = new StringBuilder();
        sb.append(bedroomCount).append("室");
        sb.append(livingRoomCount).append("厅");
        sb.append(bathroomCount).append("卫");
        return sb.toString();
    }

    /**
     * Uses the trimmed text, so a name of only spaces counts as empty.
     */
    private boolean isOwnerNameFilled() {
        if (StringUtils.isNotEmpty(getOwnerName())) {
            return true;
        }
        return false;
    }

    private String getOwnerName() {
        return ownerNameEdit.getText().toString().trim();
    }


    /**
     * Fetches the current user and handles the result on the main thread. A success is stored in
     * the session and written into the owner fields; a failure goes to a handler that does
     * nothing, so the fields keep whatever the session held before.
     */
    private void loadCurrentUser() {
        ApiClient2.getInstance().getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUserLoaded(user), throwable -> onUserError(throwable));
    }

    private void onUserLoaded(User user) throws Exception {
        SessionManager.getInstance().setUser(user);
        fillOwnerInfo();
    }

    private static void onUserError(Throwable throwable) throws Exception {
    }


    /**
     * The arguments bundle is empty, so the fragment reads no arguments.
     */
    public static PostHouseBaseInfoFragment newInstance() {
        Bundle args = new Bundle();
        PostHouseBaseInfoFragment fragment = new PostHouseBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called from doOnNext, so the loading indicator is closed before onPublishResult receives the
     * id.
     */
    private static void onPublishSuccess(Integer houseId) throws Exception {//发布成功
        ToastUtils.dismissLoading();
    }

    /**
     * Shows the server's message with an error icon, then calls onNavigationTitleClick on the host
     * activity.
     */
    private void onPublishError(HttpError httpError) {
        ToastUtils.showIconMessage(getActivity(), getResources().getString(R.string.icon_error), httpError.getMessage(), Toast.LENGTH_SHORT);
        ((PostHouseActivity) getActivity()).onNavigationTitleClick();
    }


    /**
     * Reads the "id" field of the publish response; this runs in map, before observeOn.
     */
    private static Integer parseHouseId(JSONObject json) throws Exception {
        return json.getInteger("id");
    }


    //把新建房源的id和小区名称传给PostHouseActivity
    private void onPublishResult(Integer houseId) {
        ((PostHouseActivity) getActivity()).onHouseCreated(houseId,
                communityNameView.getText().toString());
    }

    private boolean isHousingUnitSelected() {
        if (housingUnitSelected) {
            return true;
        }
        return false;
    }


    private boolean isHousingAreaFilled() {
        if (StringUtils.isNotEmpty(getHousingArea())) {
            return true;
        }
        return false;
    }

    private String getHousingArea() {
        return housingAreaEdit.getText().toString().trim();
    }


    private boolean isHousingPriceFilled() {
        if (StringUtils.isNotEmpty(getHousingPrice())) {
            return true;
        }
        return false;
    }


    private String getHousingPrice() {
        return housingPriceEdit.getText().toString().trim();
    }

    /**
     * Passes false for all three SearchActivity flags. The chosen community returns through
     * onActivityResult under SEARCH_REQUEST_CODE.
     */
    private void openCommunitySearch() {//搜索小区跳页面
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("canSearch", false);
        intent.putExtra("isShowHot", false);
        intent.putExtra("isShowHistory", false);
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    /**
     * Copies only the non-empty name and telephone of the session user into the form, and does
     * nothing when there is no session user. The phone shown is formatted, while publish sends the
     * raw telephone.
     */
    private void fillOwnerInfo() {
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            if (StringUtils.isNotEmpty(user.getName())) {
                ownerNameEdit.setText(user.getName());
            }
            if (StringUtils.isNotEmpty(user.getTelephone())) {
                // Setting the name above fires the owner-name watcher, so a prefilled name also
                // reports step 5l to the activity.
                String phone = StringUtils.formatPhone(user.getTelephone());
                ownerPhoneView.setText(phone);
                if (!phoneNotified) {
                    /**
                     * 本页的业主姓名、业主电话不需要填写，存入系统登录人员的相关信息
                     * 当是第一次进入本页时，通知PostHouseActivity，改变流程
                     */
                    phoneNotified = true;
                    ((PostHouseActivity) getActivity()).toggleStep10b(true);
                }
            }
        }
    }

    /**
     * Opens the single-select layout picker. A selection fills the three counts and tells the
     * activity that step 5h is done; a cancel clears the layout and withdraws step 5h. Either way
     * the price hint is refreshed or hidden.
     */
    private void openHousingUnitPicker() {
        SelectPickerDialogs.showSingleSelectPicker(getContext(), SingleSelectData.getHousingUnitData(), new SelectPickerDialogs.SelectResultListener() {
            @Override
            public void onSelected(List<String> selected) {
                // The picker result must hold at least three entries, in the order bedroom, living
                // room, bathroom.
                bedroomCount = selected.get(0);
                livingRoomCount = selected.get(1);
                bathroomCount = selected.get(2);
                housingUnitView.setText(getHousingUnitText());
                housingUnitSelected = true;
                // Only the change from unselected to selected is reported, so picking a second
                // layout does not notify again.
                if (!housingUnitNotified) {
                    housingUnitNotified = true;
                    ((PostHouseActivity) getActivity()).toggleStep5h(true);
                }
                //户型选择完成，如果符合建议单价条件就传服务器查询
                if (isReadyToSubmit()) {
                    requestUnitPrice();
                } else {
                    hideCommunityPrice();
                }
            }

            @Override
            public void onCancel() {
                // The counts keep their last values, but housingUnitSelected is false, so
                // isReadyToSubmit and submit treat the layout as missing.
                housingUnitView.setText("");
                housingUnitSelected = false;
                hideCommunityPrice();
                if (housingUnitNotified) {
                    housingUnitNotified = false;
                    ((PostHouseActivity) getActivity()).toggleStep5h(false);
                }
            }
        });
    }

    //动态展示发布进度
    @Override
    public void onPositionChanged(int position) {//根据进度位置的改变，更新进度显示的百分比
        // Both views are null until initViews runs, so progress updates that arrive earlier are
        // dropped; for example, position 45 sets the bar to 45 and the label to "45%".
        BootstrapProgressBar progress = this.progressBar;
        if (progress != null) {
            progress.setProgress(position);
        }
        TextView numView = this.progressNumView;
        if (numView != null) {
            numView.setText(position + "%");
        }
    }

    //弹出dialog 提示用户
    private void showRepublishConfirm() {
        // Confirm publishes anyway; cancel finishes the whole host activity rather than only
        // closing the dialog.
        ConfirmView confirmView = new ConfirmView(getContext());
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setTitle("您已发布过" + communityNameView.getText().toString() + "的房源，确定继续发布？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                publish();
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        });
        // Chooses between VdsAgent.showDialog, used when ConfirmView is a Dialog, and
        // ConfirmView's own show method.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }


    /**
     * Reads "unit_price" from the response; a value of 0 or less leaves the hint as it was.
     */
    private void onUnitPriceLoaded(JSONObject json) throws Exception {//联网获得当前小区的平均价格  此函数负责更新界面，显示建议价格
        int unitPrice = json.getIntValue("unit_price");
        if (unitPrice > 0) {
            // 获取单价成功,显示单价
            showUnitPriceHint(unitPrice);

        }
    }

    /**
     * Checks isReadyToSubmit again because the form may have changed while the request was in
     * flight, for example if the area was cleared. The integer goes into the suggest_price_hint
     * format string, and the result is rendered as HTML.
     */
    private void showUnitPriceHint(int unitPrice) {
        if (isReadyToSubmit()) { //更新界面，假如包含户型信息、面积信息和小区信息，才会显示
            communityPriceView.setVisibility(View.VISIBLE);
            String priceHint = String.format(getResources().getString(R.string.suggest_price_hint), unitPrice);
            communityPriceView.setText(Html.fromHtml(priceHint));    //String转换成特殊格式的字体
        }
    }

    private static void onUnitPriceError(Throwable throwable) throws Exception {
    }

    /**
     * Sends the community id as an integer, the bedroom count alone and the trimmed area. Results
     * are applied on the main thread, and failures go to an empty handler, so the hint simply
     * stays as it was.
     */
    private void requestUnitPrice() {   //从服务器读取小区的平均价格
        ApiClient2.getInstance().getUnitPrice(Integer.parseInt(communityId), bedroomCount, getHousingArea())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> onUnitPriceLoaded(json),
                        throwable -> onUnitPriceError(throwable));
    }

    private boolean isCommunitySelected() {
        if (StringUtils.isNotEmpty(communityId)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the "count" field of the duplicate-check response.
     */
    private static Integer parseCount(JSONObject json) throws Exception {
        return json.getInteger("count");
    }

    /**
     * Closes the loading indicator without a message, so the user can press submit again.
     */
    private static void onDuplicateCheckError(Throwable throwable) throws Exception {   // 网络出现错误
        ToastUtils.dismissLoading();
    }

    /**
     * With earlier listings for this community, the loading indicator is closed before asking;
     * with none, publish runs at once and shows its own loading text.
     */
    private void onDuplicateCheck(Integer count) throws Exception {    // 查重完成
        if (count > 0) {
            ToastUtils.dismissLoading();
            showRepublishConfirm(); // 提示是否要重复发布
        } else {
            publish();
        }
    }

    /**
     * 查重
     */
    private void checkDuplicate() {
        // The loading indicator shown here is closed by onDuplicateCheck or by
        // onDuplicateCheckError.
        ToastUtils.showLoading(getActivity(), "正在检查"); // 正在检查重复

        // parseCount runs before observeOn, on whatever thread delivers the response; only the
        // subscribe callbacks are moved to the main thread.
        ApiClient2.getInstance().getPublishedHouseCount(Integer.parseInt(communityId))
                .map(json -> parseCount(json))   //从Json中解析出已发布的数量
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中处理网络返回值
                .subscribe(count -> onDuplicateCheck(count), throwable -> onDuplicateCheckError(throwable));
    }

    /**
     * 隐藏建议价格
     */
    private void hideCommunityPrice() {
        communityPriceView.setVisibility(View.GONE);
    }

    /**
     * 是否满足查询建议单价的条件：
     * 小区已选择、户型已选择、面积已填写
     */
    public boolean isReadyToSubmit() {
        // Title, price and owner name are not checked here; only the suggested-price lookup relies
        // on this check, while submit checks every field itself.
        return isCommunitySelected() && isHousingUnitSelected() && isHousingAreaFilled();
    }

    /**
     * When no view has focus there is no window token to use, so the keyboard is left alone.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v == null)
            return;

        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 提交按钮
     */

    public void submit() {
        /**
         * 以一秒为间隔防止重复点击
         */
        long curr = System.currentTimeMillis();

        // With an accepted click at 0 ms, a click at 600 ms is ignored and one at 1100 ms is
        // accepted, because ignored clicks do not update lastClickTime.
        if (curr - lastClickTime < 1000) {
            // 如果1秒钟内重复点击，则直接返回，不进行后续的操作
            return;
        }

        lastClickTime = curr;
        //各项功能的判断
        if (!isCommunitySelected()) {
            // Only the first missing field, in the order of this chain, is reported; nothing is
            // sent until every field passes.
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.community_can_not_null,
                    Toast.LENGTH_SHORT);
        } else if (!isHousingUnitSelected()) {
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.housing_unit_can_not_null,
                    Toast.LENGTH_SHORT);
        } else if (!isHousingAreaFilled()) {
            //检查面积是否填写，未填写则弹出提示
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.housing_area_can_not_null,
                    Toast.LENGTH_SHORT);
        } else if (!isHouseTitleFilled()) {
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.house_title_not_null,
                    Toast.LENGTH_SHORT);
        } else if (!isHousingPriceFilled()) {
            //检查价格是否填写，未填写则弹出提示
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.housing_price_can_not_null,
                    Toast.LENGTH_SHORT);
        } else if (!isOwnerNameFilled()) {
            ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.owner_name_can_not_null,
                    Toast.LENGTH_SHORT);
        } else {
            // Publishing is reached only through the duplicate check, which either publishes or
            // asks first.
            checkDuplicate();
        }
    }

    /**
     * Sends the form fields in the order submitHouseInfo expects, with the session user's raw
     * telephone as the phone. The response is parsed for the new house id, the loading indicator
     * is closed, and the id goes to the activity; HTTP errors go to onPublishError.
     */
    private void publish() {
        ToastUtils.showLoading(getActivity(), "正在发布");

        //拿到当前使用登陆的用户信息
        User user = SessionManager.getInstance().getUser();

        // Without a session user, an empty phone string is sent.
        String phone = user != null ? user.getTelephone() : "";

        // Area, price, owner name and title are read at the moment of publishing, trimmed, not as
        // they were when submit passed.
        ApiClient2.getInstance().submitHouseInfo(communityId, bedroomCount, livingRoomCount, bathroomCount, getHousingArea(),
                getHousingPrice(), getOwnerName(), phone, getHouseTitle())
                .map(json -> parseHouseId(json))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(houseId -> onPublishSuccess(houseId)) //关闭加载提示
                .subscribe(houseId -> onPublishResult(houseId), new HttpErrorConsumer(error -> onPublishError(error)));
    }

    private String getHouseTitle() {
        return houseTitleEdit.getText().toString().trim();
    }

    private boolean isHouseTitleFilled() {
        if (StringUtils.isNotEmpty(getHouseTitle())) {
            return true;
        }
        return false;
    }

    /**
     * Only a successful community search that returns data changes the form; every result is still
     * passed on to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断请求码，结果码是否有效， Intent是否空的数据
        if (requestCode == SEARCH_REQUEST_CODE
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // 选定小区后，屏幕从下部上移，没有自动隐藏键盘。增加手动隐藏键盘
            hideKeyboard();

            // Step 5c is reported as done on every selection, and choosing a new community looks
            // up the price again or hides it.
            communityId = data.getStringExtra("communityId");
            String communityName = data.getStringExtra("communityName");
            communityNameView.setText(communityName);

            ((PostHouseActivity) getActivity()).toggleStep5c(true);
            if (isReadyToSubmit()) {
                requestUnitPrice();
            } else {
                //不论当前是否显示，都隐藏
                hideCommunityPrice();
            }

        }

        // Called after handling, for the matching result as well as for all others.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The keyboard is hidden before the search page or the picker opens, so it does not cover
        // them.
        switch (v.getId()) {
            case R.id.community_name_layout:
                hideKeyboard();
                openCommunitySearch();
                break;

            case R.id.housing_unit_layout:
                hideKeyboard();
                openHousingUnitPicker();
                break;

            case R.id.bottom_btn:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading the user before the view exists; initViews also calls fillOwnerInfo, so a
        // user already in the session shows up at once.
        loadCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity title is set on every onCreateView, including when the cached view is
        // reused.
        getActivity().setTitle("发布房源-基础信息录入页");

        if (rootView == null) {
            // Inflated with a null parent.
            rootView = inflater.inflate(R.layout.fragment_post_house_base_info, null);
            initViews();
        }
        return rootView;
    }

    /**
     * Binds the form views and attaches one watcher to each text field. Each watcher keeps its own
     * filled flag, so the activity is told when a field becomes non-empty and is not told again
     * until the field is cleared.
     */
    private void initViews() {
        progressNumView = rootView.findViewById(R.id.progress_num);    //进度百分比
        progressBar = rootView.findViewById(R.id.progress_bar);         //进度条

        communityNameView = rootView.findViewById(R.id.community_name); //小区名称
        housingUnitView = rootView.findViewById(R.id.housing_unit);//户型

        houseTitleEdit = rootView.findViewById(R.id.house_title);//房源标题
        // The title is capped at 20 characters: onTextChanged warns once the text reaches 20, and
        // afterTextChanged deletes the excess, so pasting 25 characters removes characters 20 to
        // 24. Android then calls the watcher again for that deletion.
        houseTitleEdit.addTextChangedListener(new TextWatcher() {
            boolean filled;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length()>=20){
                    Toast toast = Toast.makeText(getActivity(),"最多输入20个字符",Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                if(length>20){
                    editable.delete(20,length);
                }
                // Typing "a" then "ab" reports true once, while every change that leaves the title
                // blank reports false again.
                if (editable.toString().trim().length() > 0) {
                    if (filled) {
                        return;
                    }
                    filled = true;
                } else {
                    filled = false;
                }
                ((PostHouseActivity) getActivity()).toggleStep5e(filled);

            }
        });
        housingAreaEdit = rootView.findViewById(R.id.housing_area);
        housingAreaEdit.addTextChangedListener(new TextWatcher() {
            boolean filled;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the change from empty to filled triggers a price lookup, so later edits to
                // a non-empty area do not refresh the suggested price.
                if (editable.toString().trim().length() > 0) {

                    if (filled) {
                        return;
                    }
                    filled = true;
                    ((PostHouseActivity) getActivity()).toggleStep5f(true);
                    if (isReadyToSubmit()) {
                        //面积填写后，符合条件则查询建议单价
                        requestUnitPrice();
                    } else {
                        //不论当前是否显示，都隐藏
                        hideCommunityPrice();
                    }
                } else {
                    // Clearing the area always hides the hint and reports step 5f as not done.
                    hideCommunityPrice();
                    filled = false;
                    ((PostHouseActivity) getActivity()).toggleStep5f(false);
                }
            }
        });

        housingPriceEdit = rootView.findViewById(R.id.housing_price);//房源价格
        housingPriceEdit.addTextChangedListener(new TextWatcher() {
            boolean filled;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the title watcher, without a length cap: one true when filled,
                // and false on each change that leaves the field blank.
                if (editable.toString().trim().length() > 0) {
                    if (filled) {
                        return;
                    }
                    filled = true;
                } else {
                    filled = false;
                }
                ((PostHouseActivity) getActivity()).toggleStep5g(filled);

            }
        });

        ownerNameEdit = rootView.findViewById(R.id.owner_name);
        ownerNameEdit.addTextChangedListener(new TextWatcher() {
            boolean filled;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when fillOwnerInfo sets the name, so a prefilled name reports
                // step 5l.
                if (s.toString().trim().length() > 0) {
                    if (filled) {
                        return;
                    }
                    filled = true;
                } else {
                    filled = false;
                }
                ((PostHouseActivity) getActivity()).toggleStep5l(filled);
            }
        });

        ownerPhoneView = rootView.findViewById(R.id.owner_phone);    //业主电话
        communityPriceView = rootView.findViewById(R.id.community_price);    //建议售价
        // The hint stays hidden until showUnitPriceHint receives a positive price while the form
        // is ready.
        communityPriceView.setVisibility(View.GONE);

        rootView.findViewById(R.id.community_name_layout).setOnClickListener(this);
        rootView.findViewById(R.id.housing_unit_layout).setOnClickListener(this);
        rootView.findViewById(R.id.bottom_btn).setOnClickListener(this);

        // Fills the owner fields from any user the session already holds, before loadCurrentUser
        // has returned.
        fillOwnerInfo();//用登录用户的信息填充业主姓名和电话
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started, using the same page name so the two calls
        // pair up.
        MobclickAgent.onPageEnd("发布房源-基础信息录入页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timing on every resume.
        MobclickAgent.onPageStart("发布房源-基础信息录入页");
    }
}
