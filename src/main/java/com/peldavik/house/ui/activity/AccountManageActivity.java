/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, sex, name and
 * WeChat binding. onCreate reads the user from the application, fills the views and starts
 * listening for WeChat auth broadcasts. Taps open option or input dialogs, whose choices come back
 * through onOptionSelected or the nickname dialog listener. An avatar change runs through a
 * camera-then-crop or album flow in onActivityResult before it is uploaded. Every server change
 * goes through RequestExecutor with the one shared requestCallback, and the receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.peldavik.house.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldavik.cordovaplugin.view.dialog.InputDialog;
import com.peldavik.cordovaplugin.view.dialog.OptionCallback;
import com.peldavik.cordovaplugin.view.dialog.OptionListDialog;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.model.User;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 */
public class AccountManageActivity extends BaseActivity
        implements View.OnClickListener, OptionCallback, NavigationView.OnNavigationListener {

    /**
     * Loaded once in onCreate. When it is null the profile views are not filled, and taps on the
     * nickname and WeChat rows do nothing.
     */
    User user;

    private NavigationView navigationView;
    CircleImageView avatarView;
    private LinearLayout nicknameLayout;
    FontTextView nicknameText;
    private LinearLayout nameLayout;
    EditText nameEdit;
    private LinearLayout sexLayout;
    private FontTextView sexText;
    private LinearLayout phoneLayout;
    private FontTextView phoneText;
    private LinearLayout weixinLayout;
    FontTextView weixinText;

    private WeixinAuthReceiver accountReceiver;
    private IWXAPI wxApi;

    /**
     * One callback instance handles the responses to every request this screen sends: style
     * change, avatar upload, field update and name update.
     */
    private ResponseCallback requestCallback = new AccountRequestCallback(this);

    /**
     * Uses the name field's window token, so it acts on the window that holds that field.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        // The avatar and sex dialogs both use this activity as their option callback, and
        // onOptionSelected tells them apart by the item key.
        switch (v.getId()) {
            case R.id.user_avatar:
                List<OptionItem> items = OptionListDialog.avatarOptions();
                OptionListDialog dialog = new OptionListDialog(this, items);
                dialog.setOptionCallback(this);
                dialog.show();
                break;

            case R.id.layout_row_sex:
                List<OptionItem> opts = OptionListDialog.sexOptions();
                OptionListDialog sexDialog = new OptionListDialog(this, opts);
                sexDialog.setOptionCallback(this);
                sexDialog.show();
                break;

            case R.id.layout_row_nickname:
                if (user != null) {
                    showNicknameDialog();
                }
                break;

            case R.id.layout_row_phone:
                onPhoneRowClick();
                break;

            case R.id.layout_row_weixin:
                // Auth starts only for an account that is not yet bound, so tapping a bound
                // account's row does nothing.
                if (user != null && !user.isBind_weixin()) {
                    startWeixinAuth();
                }
                break;
        }
    }

    /**
     * Prefills the input with the current nickname and uses the nickname label as the hint. The
     * listener is given both this activity and the dialog.
     */
    private void showNicknameDialog() {
        InputDialog dialog = new InputDialog(this);
        dialog.setTitleText(R.string.dialog_title_nickname);
        dialog.setContentText(R.string.nickname_dialog_content);
        dialog.setButtonTexts(R.string.button_confirm, R.string.button_cancel);
        String nickname = user.getNickname();
        String hint = getResources().getString(R.string.label_nickname);
        dialog.setInputText(nickname, hint);
        dialog.setDialogListener(new NicknameDialogListener(this, dialog));
        dialog.show();
    }

    private void onPhoneRowClick() {
    }

    private void startWeixinAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * Keys come from the avatar and sex option dialogs. Request code 114 is the camera and 112 is
     * the album, and both are handled in onActivityResult. Sex is sent as 1 for male and 2 for
     * female, and the label is updated at once without waiting for the response.
     */
    @Override
    public void onOptionSelected(OptionItem item) {
        String key = item.getKey();
        if (key.equals("takePhoto")) {                  // 拍照上传头像
            Intent intent = ImageUtil.getCaptureIntent(this);
            startActivityForResult(intent, 114);
        } else if (key.equals("pickPhoto")) {           // 从相册选择头像
            Intent intent = new Intent(this, AlbumActivity.class);
            intent.putExtra("enableEdit", true);
            startActivityForResult(intent, 112);
        } else if (key.equals("changeStyle")) {          // 更换头像风格
            requestStyle();
        } else if (key.equals("male")) {                // 性别-男
            submitField("sex", "1");
            sexText.setText(R.string.option_sex_male);
        } else if (key.equals("female")) {              // 性别-女
            submitField("sex", "2");
            sexText.setText(R.string.option_sex_female);
        }
    }

    private void requestStyle() {
        RequestExecutor.execute(ApiClient.getInstance().changeStyle(), requestCallback);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        // A camera result (114) is not uploaded directly. It is sent to the crop screen with
        // tmp.jpg in the image directory, and that screen answers with 115.
        if (reqCode == 114
                && resultCode == Activity.RESULT_OK) {
            String dir = ApiUrls.getImageDir();
            Intent intent = ImageUtil.getCropIntent(this, ImageUtil.getUri(dir + "/tmp.jpg"));
            startActivityForResult(intent, 115);

        } else if ((reqCode == 115 ||
                    reqCode == 112) && resultCode == Activity.RESULT_OK) {
            // Crop (115) and album (112) results both read crop_portrait.jpg from the image
            // directory. compressImage returns the path that is shown locally at once and then
            // uploaded.
            String filePath = ApiUrls.getImageDir() + "/crop_portrait.jpg";
            String zippedFile = ImageUtil.compressImage(filePath, 1);

            com.bumptech.glide.Glide.with(this).load(new File(zippedFile))
                    .into(avatarView);

            RequestExecutor.execute(ApiClient.getInstance().uploadAvatar(zippedFile), requestCallback);
        }
        // Non-OK results and other request codes reach super without any action here.
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_account_manage);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The views must be found and their listeners bound before updateUserInfo writes into
        // them.
        user = Zhen22Application.getInstance().getUser();
        initViews();
        bindListeners();

        updateUserInfo();

        accountReceiver = new WeixinAuthReceiver(this); // 注册广播监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction("send_auth_response");
        // Only senders holding this package-scoped permission can deliver the broadcast to
        // accountReceiver.
        registerReceiver(accountReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. DialogUtils.dismiss then closes any shared
        // dialog that is still showing.
        unregisterReceiver(accountReceiver);
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        // If the name field has focus, making it unfocusable drops that focus first, so
        // NameFocusChangeListener sees the change before the screen closes.
        nameEdit.setFocusable(false);
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onSearchViewClick() {

    }

    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        avatarView = (CircleImageView) findViewById(R.id.user_avatar);
        nicknameLayout = (LinearLayout) findViewById(R.id.layout_row_nickname);
        nicknameText = (FontTextView) findViewById(R.id.label_nickname);
        nameEdit = (EditText) findViewById(R.id.edit_text_id);
        nameLayout = (LinearLayout) findViewById(R.id.layout_row_name);
        sexLayout = (LinearLayout) findViewById(R.id.layout_row_sex);
        sexText = (FontTextView) findViewById(R.id.label_sex);
        phoneLayout = (LinearLayout) findViewById(R.id.layout_row_phone);
        phoneText = (FontTextView) findViewById(R.id.label_phone);
        weixinLayout = (LinearLayout) findViewById(R.id.layout_row_weixin);
        weixinText = (FontTextView) findViewById(R.id.label_weixin);
    }

    private void bindListeners() {
        navigationView.setOnNavigationListener(this);
        avatarView.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        nameEdit.setOnFocusChangeListener(new NameFocusChangeListener(this));
    }

    private void updateUserInfo() {
        if (user == null) {
            handleNoUser();
            return;
        }

        // The views are filled only on the main thread and while the activity is alive; otherwise
        // nothing is updated. Glide loads through the application context, not the activity.
        if (com.bumptech.glide.util.Util.isOnMainThread() && !isDestroyed()) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(user.getHeadimgurl())
                    .placeholder(R.mipmap.user_icon)
                    .into(avatarView);

            nicknameText.setText(user.getNickname());
            nameEdit.setText(user.getName());
            sexText.setText(user.getSex_str());

            String phone = user.getTelephone();
            if (StringUtils.isNotEmpty(phone)) {
                // Numbers shorter than 11 characters leave the label unchanged. For example,
                // 12345678901 keeps its first 3 and last 4 characters and is shown as 123****8901.
                int phoneLabelLength = phone.length();
                // 手机号中间四位以 * 显示
                if (phoneLabelLength >= 11) {
                    String start = phone.substring(0, 3);
                    String end = phone.substring(phoneLabelLength - 4, phoneLabelLength);
                    phoneText.setText(start + "****" + end);
                }
            }

            // The WeChat label shows either the bound or the unbound text.
            if (user.isBind_weixin()) {
                weixinText.setText(R.string.label_weixin_active);
            } else {
                weixinText.setText(R.string.label_weixin_offline);
            }
        }
    }

    private void handleNoUser() {

    }

    /**
     * Sends a single field as a one-entry map. For example, submitField("sex", "2") sends {sex=2}.
     */
    final void submitField(String field, String value) {
        HashMap<String, String> values = new HashMap<>();
        values.put(field, value);
        RequestExecutor.execute(ApiClient.getInstance().updateUser(values), requestCallback);
    }

    /**
     * The name goes through its own updateName call rather than through the generic updateUser
     * map.
     */
    void submitValue(String value) {
        RequestExecutor.execute(ApiClient.getInstance().updateName(value), requestCallback);
    }

}
