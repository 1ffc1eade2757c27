/*
 * Shows the signed-in user's profile (portrait, nickname, name, sex, masked phone, WeChat binding)
 * and lets the user edit it. Each onResume reloads currentUser from SessionManager and fills the
 * views. Taps are dispatched by view id in onClick to option dialogs, text prompts, the phone
 * screen or WeChat authorisation, and each edit goes to the server through ApiClient, with results
 * handled on the main thread. WeChat binding has two steps: sendWechatAuth stores a random state
 * and calls the WeChat SDK, then WxAuthReceiver gets the response broadcast and binds its code
 * only when the state matches.
 */
package com.peldavik.house.account;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.AppConfig;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.common.pictureSelector.GlideImageEngine;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.view.OptionListView;
import com.peldavik.house.cordovaplugin.view.view.PromptView;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;

import okhttp3.ResponseBody;

public class AccountManageActivity extends BaseActivity implements NavigationListener, View.OnClickListener, OptionListView.OptionSelectListener{

    private final static String TAG = AccountManageActivity.class.getSimpleName();

    /**
     * Created in onCreate with the configured WeChat app id; sendWechatAuth uses it to start
     * authorisation.
     */
    private IWXAPI wxApi;

    /**
     * Registered in onCreate and unregistered in onDestroy, so auth responses are heard only while
     * this activity exists.
     */
    private WxAuthReceiver authReceiver;

    /**
     * Random state of the pending WeChat request, or null when none is pending; WxAuthReceiver
     * compares each response against it and clears it after the first match.
     */
    private String authState;

    /**
     * Reloaded on every resume; while it is null, onClick ignores every tap it handles.
     */
    private User currentUser;

    private NavigationView navigationView;

    private CircleImageView portraitView;

    private LinearLayout nicknameLayout;
    private FontTextView nicknameText;

    private LinearLayout nameLayout;
    private FontTextView nameText;

    private LinearLayout sexLayout;
    private FontTextView sexText;

    private LinearLayout phoneLayout;
    private FontTextView phoneText;

    private LinearLayout wxLayout;
    private FontTextView wxText;

    /**
     * Has its own click listener, so opening account cancellation does not depend on a loaded
     * user.
     */
    private LinearLayout cancelAccountLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_manage);
        StatusBarUtil.setStatusBarColor(this, "white");
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);

        // initView must run before bindListeners, which dereferences the view fields that initView
        // fills.
        initView();
        bindListeners();

        authReceiver = new WxAuthReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("send_auth_response");
        // The permission argument lets only broadcasters holding this app-specific permission
        // deliver send_auth_response; the null handler makes onReceive run on the main thread.
        registerReceiver(authReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }




    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(authReceiver);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refilling on every resume shows whatever SessionManager holds when the user comes back
        // from screens such as ChangePhoneActivity.
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 101, a denied first permission shows the camera-permission toast; a
        // null or empty result array shows nothing.
        if(requestCode == 101){
            if(grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(this, R.string.icon_error, R.string.need_camera_permission, Toast.LENGTH_SHORT);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void bindListeners(){
        // Apart from the cancel-account row, every click lands in this activity's onClick, which
        // dispatches on view id.
        navigationView.setOnNavigationListener(this);
        portraitView.setOnClickListener(this);

        nicknameLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);

        phoneLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);

        cancelAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(context, CancelAccountActivity.class));
            }
        });
    }

    private void initView(){
        navigationView = (NavigationView)findViewById(R.id.navigation);
        portraitView = (CircleImageView)findViewById(R.id.user_portrait);
        nicknameLayout = (LinearLayout)findViewById(R.id.nickname_layout);
        nicknameText = (FontTextView)findViewById(R.id.user_nickname);
        nameText = (FontTextView)findViewById(R.id.user_name);
        nameLayout = (LinearLayout)findViewById(R.id.name_layout);
        sexLayout = (LinearLayout)findViewById(R.id.sex_layout);
        sexText = (FontTextView)findViewById(R.id.user_sex);
        phoneLayout = (LinearLayout)findViewById(R.id.bind_phone_layout);
        phoneText = (FontTextView)findViewById(R.id.user_phone);
        wxLayout = (LinearLayout)findViewById(R.id.bind_wx_layout);
        wxText = (FontTextView)findViewById(R.id.user_wechat);
        cancelAccountLayout = findViewById(R.id.llCancelAccount);
    }


    private void initData(){
        currentUser = SessionManager.getInstance().getUser();
        // With no session user, onNoUser is called and the views keep their layout defaults.
        if(currentUser == null){
            onNoUser();
            return ;
        }
        // Skipped off the main thread or once destroyed, because the Glide and view calls below
        // need the UI thread of a live activity.
        if (!Util.isOnMainThread() || isDestroyed()) {
            return;
        }

        Glide.with(this.getApplicationContext())
                .load(currentUser.getHeadimgurl())
                .placeholder(R.drawable.portrait_default)
                .into(portraitView);
        nicknameText.setText(currentUser.getNickname());
        nameText.setText(currentUser.getName());
        sexText.setText(currentUser.getSex_str());
        String phone = currentUser.getTelephone();

        // Masking keeps the first three and last four characters: 12345678901 (11 characters)
        // becomes 123****8901. A value that fails isPhoneNumber or is shorter than 11 leaves
        // phoneText unchanged.
        if(StringUtils.isPhoneNumber(phone)){
            int cnt = phone.length();
            if(cnt >= 11){
                String start = phone.substring(0,3);
                String end = phone.substring(cnt - 4,cnt);
                phone = start + "****" + end;
                phoneText.setText(phone);
                phoneText.setTextColor(getResources().getColor(R.color.main_font));
            }
        }


        // Besides the WeChat label, this branch sets phoneText's colour, overriding the main_font
        // set during masking: assist_font when WeChat is bound, main_font otherwise.
        if(currentUser.isBind_weixin()){
            wxText.setText(R.string.had_bind);
            phoneText.setTextColor(getResources().getColor(R.color.assist_font));
        }else{
            wxText.setText(R.string.un_bind);
            phoneText.setTextColor(getResources().getColor(R.color.main_font));
        }
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // No dialog, prompt or request starts until initData has loaded a user.
        if(currentUser == null){
            return ;
        }


        OptionListView list;
        switch (v.getId()) {
            case R.id.user_portrait:
                // Choices from this list come back through onSelect via the listener set below.
                List<OptionItem> items = OptionListView.createPhotoStyleOptions();
                list = new OptionListView(this, items);
                list.setSelectListener(this);
                // A list that is a Dialog is shown through VdsAgent.showDialog and anything else
                // through show; every dialog in this activity follows the same pattern.
                if (!((Object) list instanceof Dialog)) {
                    list.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) list);
                }
                break;
            case R.id.nickname_layout:
                editNickname();
                break;
            case R.id.name_layout:
                editName();
                break;
            case R.id.sex_layout:
                // Gender choices also arrive in onSelect, which turns them into sex codes.
                List<OptionItem> genders = OptionListView.createGenderOptions();
                list = new OptionListView(this, genders);
                list.setSelectListener(this);
                if (!((Object) list instanceof Dialog)) {
                    list.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) list);
                }
                break;
            case R.id.bind_phone_layout:
                openChangePhone();
                break;
            case R.id.bind_wx_layout:
                if(currentUser != null) {
                    // Authorisation starts only for an account not yet bound; tapping the row of a
                    // bound account does nothing.
                    if(!currentUser.isBind_weixin()) {
                        sendWechatAuth();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void sendWechatAuth(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 128 random bits printed as hex give at most 32 characters, fewer when leading digits are
        // zero. A new value replaces any earlier pending state, so a late response to an older
        // request is ignored.
        authState = new BigInteger(128, new SecureRandom()).toString(16);
        req.state = authState;
        wxApi.sendReq(req);
    }

    @Override
    public void onSelect(OptionItem item) {
        String key = item.getKey();
        // Keys other than the four checked below are ignored.
        if(key.equals("pickPhoto")){
            // Single-image gallery with a camera option, no GIFs, and a 1:1 crop at 300 by 300;
            // the cropped file's path is what gets uploaded.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .isEnableCrop(true)
                    .withAspectRatio(1,1)
                    .cropImageWideHigh(300,300)
                    .isGif(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Single selection mode means only the first item matters; an empty
                            // list shows a failure toast instead.
                            if(result.size() > 0){
                                String path = result.get(0).getCutPath();
                                Log.d(TAG, "onResult: " + path);
                                uploadPickedImage(path);
                            }else{
                                ToastUtils.show("获取图片失败");
                            }
                            Log.d(TAG, "onResult: " + result.size());
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.show("取消选择");
                        }
                    });
        }else if(key.equals("changeStyle")){
            changePortraitStyle();
        }else if(key.equals("male")){
            // Sex is sent as code 1 for male and 2 for female. The label changes at once, before
            // the server answers, and a failed request shows an error toast without restoring the
            // old label.
            updateField("sex", "1");
            sexText.setText(R.string.male);
        }else if(key.equals("female")){
            updateField("sex", "2");
            sexText.setText(R.string.female);
        }
    }

    private void editNickname(){
        PromptView prompt = new PromptView(this);
        prompt.setTitleRes(R.string.patch_nickname);
        prompt.setLimitHintRes(R.string.patch_nickname_hint);
        prompt.showTwoButtons(R.string.cancel, R.string.ok);
        prompt.fillInput(currentUser.getNickname(), getResources().getString(R.string.complete_info_hint));
        prompt.setOnCancelListener(new PromptView.PromptCancelListener() {
            @Override
            public void onSubmit(String text) {
                int cnt = text.length();
                // Accepts 2 to 20 characters inclusive. A 1- or 21-character entry gets the hint
                // toast and the prompt stays open for another try; a valid entry is sent, shown
                // and the prompt is closed.
                if(cnt < 2 || cnt > 20) {
                    ToastUtils.show(AccountManageActivity.this, R.string.icon_error, R.string.patch_nickname_hint, Toast.LENGTH_SHORT);
                }else{
                    updateField("nickname", text);
                    nicknameText.setText(text);
                    prompt.dismiss();
                }
            }

            @Override
            public void onCancel() {
                prompt.dismiss();
            }
        });
        if (!((Object) prompt instanceof Dialog)) {
            prompt.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) prompt);
        }
    }

    private void editName(){
        PromptView prompt = new PromptView(this);
        prompt.setTitleRes(R.string.patch_name);
        prompt.setLimitHintRes(R.string.patch_nickname_hint);
        prompt.showTwoButtons(R.string.cancel, R.string.ok);
        prompt.fillInput(currentUser.getName(), getResources().getString(R.string.complete_info_hint));
        prompt.setOnCancelListener(new PromptView.PromptCancelListener() {
            @Override
            public void onSubmit(String text) {
                int cnt = text.length();
                // Same 2-to-20 rule and hint text as the nickname prompt, but the value is sent as
                // the name field.
                if(cnt < 2 || cnt > 20) {
                    ToastUtils.show(AccountManageActivity.this, R.string.icon_error, R.string.patch_nickname_hint, Toast.LENGTH_SHORT);
                }else{
                    updateField("name", text);
                    nameText.setText(text);
                    prompt.dismiss();
                }
            }

            @Override
            public void onCancel() {
                prompt.dismiss();
            }
        });
        if (!((Object) prompt instanceof Dialog)) {
            prompt.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) prompt);
        }
    }

    private void uploadPickedImage(String path){
        // Compression and upload run on an io thread; only result handling switches to the main
        // thread.
        Disposable disposable = Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String imgPath) throws Exception {
                        // Compresses the picked path, which equals imgPath because the stream
                        // starts from just(path).
                        String compressPath = ImageUtil.compressFile(path);
                        return compressPath;
                    }
                })
                .flatMap(new Function<String, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(String s) throws Exception {
                        return ApiClient.getInstance().uploadImage(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject)throws Exception {
                        Log.d(TAG, "uploadImg: " + jsonObject);
                        // The response's url is loaded into the portrait view; unlike
                        // showPortrait, this path does not update currentUser's headimgurl.
                        String url = jsonObject.getString("url");
                        Glide.with(AccountManageActivity.this)
                                .load(url)
                                .into(portraitView);

                        ToastUtils.show("上传成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged and the user sees no toast.
                        Log.e(TAG, "uploadImg: ", throwable);
                    }
                });

        addDisposable(disposable);
    }




    /**重新处理返回按钮事件**/
    @Override
    public void onLeftClick() {
        // The navigation bar's left button behaves like the system back button.
        onBackPressed();
    }

    /**重新处理标题**/
    @Override
    protected String getPageTitle() {
        return "账号管理";
    }

    @Override
    public void onRightClick() {

    }

    private void updateField(String field, String params){

        // Sends one field and value pair; the response body is not read, so any value delivered to
        // the success consumer counts as saved.
        Disposable disposable = ApiClient.getInstance().sendMapRequest(field, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        onUpdateOk(body);
                    }
                }, new HttpErrorConsumer(new Consumer<HttpError>() {
                    @Override
                    public void accept(HttpError error) throws Exception {
                        showError(error);
                    }
                }));

        addDisposable(disposable);
    }

    private void onUpdateOk(@io.reactivex.annotations.NonNull ResponseBody body) throws Exception{
        showSuccessToast();
    }

    private void changePortraitStyle(){
        // Asks the server for a new avatar style, takes the url field from the JSON reply and
        // shows it on the main thread.
        ApiClient.getInstance().changeAvatarStyle()
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject json) throws Exception {
                        return json.getString("url");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showPortrait(s);
                    }
                }, new HttpErrorConsumer(new Consumer<HttpError>() {
                    @Override
                    public void accept(HttpError error) throws Exception {
                        showError(error);
                    }
                }));
    }

    private void bindWechat(String authCode){
        // Sends the WeChat auth code to the server; success shows the bound state and failure
        // shows the server's error message.
        ApiClient.getInstance().bindWechat(authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject json) throws Exception {
                        onWechatBoundResult(json);
                    }
                }, new HttpErrorConsumer(new Consumer<HttpError>() {
                    @Override
                    public void accept(HttpError httpError) throws Exception {
                        showError(httpError);
                    }
                }));
    }

    /**用户未登录**/
    private void onNoUser(){
    }

    private void openChangePhone(){
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    private void showError(HttpError error){
        ToastUtils.show(this, getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    private void showPortrait(String url){
        Glide.with(this.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.portrait_default)
                .into(portraitView);
        // Keeps the in-memory user in step with the portrait now displayed.
        currentUser.setHeadimgurl(url);
    }

    private void showSuccessToast(){
        ToastUtils.show(this, R.string.icon_correct, R.string.patch_success, Toast.LENGTH_SHORT);
    }

    private void onWechatBoundResult(JSONObject result) throws Exception{
        onWechatBound();
    }

    private void onWechatBound(){
        ToastUtils.show(this, R.string.icon_correct, R.string.bind_success, Toast.LENGTH_SHORT);
        // Sets a literal label, while initData uses the R.string.had_bind resource for the same
        // state.
        wxText.setText("已绑定");
    }



    private class WxAuthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The response arrives as a bundle under the key resp and is rebuilt into a
            // SendAuth.Resp to read its state, errCode and code.
            Bundle bundle = intent.getBundleExtra("resp");
            final SendAuth.Resp resp = new SendAuth.Resp(bundle);
            // A response is dropped when no request is pending or its state differs. Clearing
            // authState right after a match means a repeated broadcast of the same response is
            // ignored.
            if (authState == null || !authState.equals(resp.state)) {
                return;
            }
            authState = null;
            // Only success, user cancel and auth denied are handled; any other errCode ends
            // silently with nothing shown.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The one-time code from WeChat goes to bindWechat for the exchange on
                            // the server.
                            bindWechat(resp.code);
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ToastUtils.show(AccountManageActivity.this, R.string.icon_error, R.string.auth_cancel, Toast.LENGTH_SHORT);
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ToastUtils.show(AccountManageActivity.this, R.string.icon_error, R.string.auth_error, Toast.LENGTH_SHORT);
                        }
                    });
                    break;
            }
        }
    }


}
