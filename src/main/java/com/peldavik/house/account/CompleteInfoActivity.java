/*
 * Lets a user who has just logged in by phone choose a portrait and a nickname before the session
 * is kept. onCreate builds the views, wires the clicks and loads a random portrait from the API.
 * The portrait tap opens an option list, and onSelect either picks, crops and uploads a gallery
 * image or fetches a new random portrait. Submitting a valid nickname saves it and then runs
 * onRegisterSuccess, which reports, persists the login and returns RESULT_OK. Leaving without a
 * nickname goes through showExitConfirm, which logs out and returns RESULT_CANCELED. Every request
 * is added to one lazily created CompositeDisposable, which onDestroy disposes.
 */
package com.peldavik.house.account;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.cordovaplugin.view.view.OptionListView;
import com.peldavik.house.common.pictureSelector.GlideImageEngine;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.house.xlog.XLog;
import com.peldavik.multibase.utils.DeviceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener , OptionListView.OptionSelectListener {
    private static final String TAG = CompleteInfoActivity.class.getSimpleName();
    private NavigationView navigation;
    private View portraitLayout;
    private CircleImageView portraitImage;
    private EditText nicknameEdit;
    private TextView okButton;
    /**
     * Created on first use by getDisposable, so it stays null when no request has been made, and
     * onDestroy checks for that.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        // 状态栏颜色
        StatusBarUtil.setStatusBarColor(this, "white");

        initView();
        bindClickListeners();
        loadUserPortrait();
    }

    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Set only by submitNickname, so it stays null until the first submit even when the edit box
     * holds text; onKeyDown and onNavigationBack read it.
     */
    private String nickname;
    /**
     * Only the first ACTION_DOWN of the back key (repeat count 0) is handled here. With a nickname
     * already submitted, back behaves normally; otherwise the exit confirm opens and the key is
     * consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!StringUtils.isEmpty(nickname)) {
                return super.onKeyDown(keyCode, event);
            }
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 101 is handled. If the first permission in the result is refused, a
        // camera-permission toast is shown; an empty or null result shows nothing.
        if (requestCode == 101) {
            // 相机权限未授予时提示用户
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showWithIconRes(this, R.string.icon_error, R.string.need_camera_permission, Toast.LENGTH_SHORT);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Sends a "login" event whose one-entry map uses the event as the key and the category as the
     * value.
     */
    public void trackLoginEvent(String event, String category) {
        HashMap<String, String> map = new HashMap<>();
        map.put(event, category);
        MobclickAgent.onEvent(this, "login", map);
    }

    /**
     * Trims the input first, so a nickname made only of spaces counts as empty and opens the exit
     * confirm instead of being sent. A nickname of one character gets the length hint. A nickname
     * of two or more characters is saved, and the afterTextChanged watcher already caps it at 20.
     * On a save error, onLoginError logs the user out.
     */
    public void submitNickname() {
        nickname = nicknameEdit.getText().toString().trim();
        if (StringUtils.isNotEmpty(nickname)) {
            if (nickname.length() >= 2) {
                getDisposable().add(ApiClient2.getInstance().updateUserInfo("nickname", nickname)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onNicknameSaved, new HttpErrorConsumer(this::onLoginError)));
            } else {
                ToastUtils.showWithIconRes(this, R.string.icon_error, R.string.nickname_length_hint, Toast.LENGTH_SHORT);
            }
        } else {
            showExitConfirm();
        }
    }

    @Override
    protected String getPageTitle() {
        return "完善信息";
    }

    @Override
    public void onNavigationRight() {
    }

    /**
     * Does nothing when a nickname has been submitted, so the navigation back only acts through
     * the exit confirm.
     */
    @Override
    public void onNavigationBack() {
        if (StringUtils.isEmpty(nickname)) {
            showExitConfirm();
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_ok:
                submitNickname();
                break;
            // The options come from OptionListView.createPhotoStyleOptions, and this activity
            // receives the chosen item in onSelect.
            case R.id.portrait_layout:
                List<OptionItem> options = OptionListView.createPhotoStyleOptions();
                OptionListView dialog = new OptionListView(this, options);
                dialog.setSelectListener(this);
                // When the list is a Dialog it is shown through VdsAgent.showDialog; otherwise its
                // own show() is used.
                if (!((Object) dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                }
                break;
        }
    }
    /**
     * The response body is ignored, so any successful save moves straight on to onRegisterSuccess.
     */
    private void onNicknameSaved(okhttp3.ResponseBody response) throws Exception {
        onRegisterSuccess();
    }

    /**
     * Lazy creation. After onDestroy has disposed the composite, this returns the disposed one,
     * and RxJava disposes anything later added to it straight away.
     */
    @Override
    public CompositeDisposable getDisposable() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    private void showError(HttpError error) {
        ToastUtils.showWithIcon(this, getResources().getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Only the keys "pickPhoto" and "changeStyle" are acted on; any other key is ignored.
     */
    @Override
    public void onSelect(OptionItem item) {
        String key = item.getKey();
        if (key.equals("pickPhoto")) {
            // Opens a single-select image gallery with the camera allowed and GIFs excluded.
            // Cropping is forced to a 1:1 ratio at 300×300, so the result is read through
            // getCutPath.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(1)
                    .isCamera(true)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .cropImageWideHigh(300, 300)
                    .isGif(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Only the first item is used, which matches selectionMode(1). An
                            // empty list shows a failure toast.
                            if (result.size() > 0) {
                                LocalMedia media = result.get(0);
                                String path = media.getCutPath();
                                Log.d(TAG, "onResult: " + path);
                                uploadPortraitFile(path);
                            } else {
                                ToastUtils.showShort("获取图片失败");
                            }
                            Log.d(TAG, "onResult: " + result.size());
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showShort("取消选择");
                        }
                    });
        } else if (key.equals("changeStyle")) {
            // Replaces the current portrait with another random one from the API, the same call
            // onCreate makes.
            loadUserPortrait();
        }
    }

    /**
     * subscribeOn(Schedulers.io()) keeps compression and the upload call off the main thread.
     * observeOn switches back so that Glide and the toast run on the UI thread. Errors are only
     * logged, so a failed upload leaves the old portrait without any message.
     */
    private void uploadPortraitFile(final String path) {
        getDisposable().add(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(imgPath -> readImageFile(path, imgPath))
                .flatMap(file -> uploadPortrait(file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUploadedPortrait, e -> logUploadError(e)));
    }

    /**
     * Both arguments hold the same path, and only the first is passed to ImageUtil.compressImage;
     * the string it returns is what gets uploaded.
     */
    private static String readImageFile(String path, String imgPath) throws Exception {
        return ImageUtil.compressImage(path);
    }

    private static ObservableSource<JSONObject> uploadPortrait(final String path) throws Exception {
        return ApiClient2.getInstance().uploadImage(path);
    }

    /**
     * Shows the image from the response's "url" field with Glide, then toasts success.
     */
    private void showUploadedPortrait(JSONObject response) throws Exception {
        Log.d(TAG, "uploadImg: " + response);
        String url = response.getString("url");
        Glide.with(this).load(url).into(portraitImage);
        ToastUtils.showShort("上传成功");
    }

    /**
     * Logs the error only; nothing is shown to the user.
     */
    private static void logUploadError(Throwable e) throws Exception {
        Log.e(TAG, "uploadImg: ", e);
    }
    /**
     * Order matters. Device info and analytics are sent first, then persistLoginInfo, and the
     * RESULT_OK set before finish is what LoginActivity forwards for request 122.
     */
    private void onRegisterSuccess() {
        uploadUserInfo(SessionManager.getInstance().getLoginInfo());
        trackLoginEvent("手机号登录", "完善信息成功");
        StatisticEventManager.getInstance().trackEvent("phone_register", null);
        // A failure while building the JSON is swallowed, so the remaining events,
        // persistLoginInfo and finish still run.
        try {
            org.json.JSONObject trackObject = new org.json.JSONObject();
            trackObject.put("type", "phone");
            trackObject.put("uid", SessionManager.getInstance().getUserId());
            GrowingIO.getInstance().track("zhuce",trackObject);
        } catch (JSONException e) {

        }

        StatisticEventManager.getInstance().trackEvent("coupon", null);
        XLog.d("注册成功===", SessionManager.getInstance().getLoginInfo() + "");
        SessionManager.getInstance().persistLoginInfo();
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Sends the device id, the user id from the LoginInfo and the GrowingIO device id. Success and
     * failure both end in the empty onInfoDone, and onRegisterSuccess does not wait for this
     * request.
     */
    private void uploadUserInfo(final LoginInfo userInfo) {
        String devId = DeviceUtil.getDeviceId(this);
        String uid = userInfo.getUserId();
        String growingUid = GrowingIO.getInstance().getDeviceId();
        Disposable disposable = ApiClient2.getInstance().reportToutiao("0", "1", devId, uid, growingUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInfoSubmitted, e -> onInfoError(e));
        getDisposable().add(disposable);
    }

    /**
     * Logs the session out before showing the message, so a failed nickname save also ends the
     * login.
     */
    private void onLoginError(HttpError error) {
        SessionManager.getInstance().logout();
        ToastUtils.showWithIcon(this, getResources().getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }
    private void onInfoSubmitted(JSONObject response) throws Exception {
        onInfoDone();
    }

    private void onInfoError(Throwable e) {
        onInfoDone();
    }


    /**
     * Intentionally empty; the result of uploadUserInfo is not acted on.
     */
    private void onInfoDone() {
    }

    private void initView() {
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        portraitImage = findViewById(R.id.user_portrait);
        portraitLayout = findViewById(R.id.portrait_layout);
        okButton = (TextView) findViewById(R.id.btn_ok);
        nicknameEdit = (EditText) findViewById(R.id.nick_edit);
        // Keeps the nickname at 20 characters or fewer. Deleting the excess fires afterTextChanged
        // again, but the length is then 20 and nothing more is removed. For example, pasting 25
        // characters leaves the first 20.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int charCount = s.toString().length();
                if (charCount > 20) {
                    s.delete(20, charCount);
                }
            }
        });
    }

    /**
     * Maps the response to its "url" field off the main thread, then shows it on the main thread.
     * Request errors reach showError through HttpErrorConsumer.
     */
    private void loadUserPortrait() {
        getDisposable().add(ApiClient2.getInstance().getRandomPortrait()
                .map(CompleteInfoActivity::extractUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPortraitImage, new HttpErrorConsumer(this::showError)));
    }

    /**
     * Loading with the application context keeps the Glide request independent of this activity.
     * If the image fails to load, portrait_default is shown instead.
     */
    private void showPortraitImage(String url) {
        ((RequestBuilder) Glide.with(getApplicationContext()).load(url)
                .error(R.drawable.portrait_default))
                .into(portraitImage);
    }

    private static String extractUrl(JSONObject response) throws Exception {
        return response.getString("url");
    }

    /**
     * The title asks for a nickname. Cancel only closes the prompt. Confirm tracks the
     * cancellation, logs out and returns RESULT_CANCELED, which LoginActivity forwards for request
     * 122.
     */
    public void showExitConfirm() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.setTitleRes(R.string.complete_info_nickname);
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                trackLoginEvent("手机号登录", "取消完善信息");
                SessionManager.getInstance().logout();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        // Uses the same Dialog-or-show() dispatch as the photo option list.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    private void bindClickListeners() {
        okButton.setOnClickListener(this);
        portraitLayout.setOnClickListener(this);
    }
}
