/*
 * Lets the user set a nickname and an avatar. The save button is enabled only while the nickname
 * field has text. Saving trims the text and then sends it, shows a hint, or asks for confirmation.
 * Choosing an avatar option either takes a camera photo and crops it, or picks an image from the
 * album; both paths end in onActivityResult, which compresses the cropped file, shows it and
 * uploads it. The user-info fetch, the nickname update and the avatar upload all report to one
 * shared ResponseCallback.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.cordovaplugin.view.dialog.OptionCallback;
import com.peldavik.cordovaplugin.view.dialog.OptionListDialog;
import com.peldavik.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善信息
 */
public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener, OptionCallback, NavigationView.OnNavigationListener {
    private NavigationView navigationView;
    CircleImageView avatarView;
    private TextView saveButton;
    private View avatarArea;
    private EditText nicknameInput;
    /**
     * Holds the trimmed text from the last saveNickname call and stays null until then; the back
     * key and the left navigation button check it before leaving.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color));
        // initViews must run before bindListeners, because bindListeners uses the saveButton and
        // avatarArea references it assigns.
        initViews();
        bindListeners();
        fetchUserInfo();
    }

    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setOnNavigationListener(this);
        avatarView = (CircleImageView) findViewById(R.id.avatar_image);
        avatarArea = findViewById(R.id.avatar_area);
        saveButton = (TextView) findViewById(R.id.save_button);
        nicknameInput = (EditText) findViewById(R.id.nickname);
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts here, spaces included, so "   " enables saving;
                // saveNickname then trims it to "" and shows the confirm dialog instead of
                // sending.
                if (s.length() > 0) {
                    saveButton.setEnabled(true);
                } else {
                    saveButton.setEnabled(false);
                }
            }
        });
    }

    private void bindListeners() {
        saveButton.setOnClickListener(this);
        avatarArea.setOnClickListener(this);

    }

    private void fetchUserInfo() {
        RequestExecutor.execute(ApiClient.getInstance().getUserInfo(), requestCallback);
    }

    /**
     * Assigned by a field initializer, so it exists before onCreate calls fetchUserInfo; all three
     * requests of this screen share this one callback.
     */
    private ResponseCallback requestCallback = new NicknameCallback(this);

    public void saveNickname() {
        // Three outcomes: "a" shows the short-nickname hint, "ab" or longer sends an update with
        // the single "nickname" parameter, and an empty result opens the confirm dialog.
        nickname = nicknameInput.getText().toString().trim();
        if (StringUtils.isNotEmpty(nickname)) {
            if (nickname.length() >= 2) {
                Map<String, String> params = new HashMap<>();
                params.put("nickname", nickname);
                RequestExecutor.execute(ApiClient.getInstance().updateUserInfo(params), requestCallback);
            } else {
                // The hint stays on screen for 1000 ms; onDestroy dismisses it in case the
                // activity closes sooner.
                DialogUtils.showHint(this, R.string.nickname, R.string.toast_short_nickname, 1000L);
            }
        } else {
            showConfirmDialog();
        }
    }

    @Override
    public void onOptionSelected(OptionItem item) {
        String key = item.getKey();
        // The "changeStyle" key opens no picker and only fetches the user info again.
        if (key.equals("takePhoto")) {
            Intent takePhotoIntent = ImageUtil.createCameraIntent(this);
            // Result code 114 is caught in onActivityResult, which chains it into the crop step
            // with code 115.
            startActivityForResult(takePhotoIntent, 114);
        } else if (key.equals("pickPhoto")) {
            Intent pickPhotoIntent = new Intent(this, AlbumActivity.class);
            pickPhotoIntent.putExtra("enableEdit", true);
            // The album screen is opened with editing enabled, and its result (112) is treated
            // like a finished crop.
            startActivityForResult(pickPhotoIntent, 112);
        } else if (key.equals("changeStyle")) {
            fetchUserInfo();
        }
    }

    public void showConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(R.string.cancel_edit_hint);
        confirmDialog.setButtonText(R.string.dialog_ok, R.string.dialog_cancel);
        confirmDialog.setOnButtonClickListener(new ConfirmDialogListener(this, confirmDialog));
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 114 && resultCode == RESULT_OK) {
            // Crops tmp.jpg from the image directory and comes back with request code 115.
            Intent cropPhotoIntent = ImageUtil.createCropIntent(this, ImageUtil.toUri(ApiUrls.getImageDir() + "/tmp.jpg"));
            startActivityForResult(cropPhotoIntent, 115);
        } else if ((requestCode == 115 || requestCode == 112)
                && resultCode == RESULT_OK) {
            // The crop path (115) and the album path (112) both read crop_portrait.jpg, so each
            // must leave its image at that path; the compressed file is shown locally before the
            // upload starts.
            String avatarFilePath = ImageUtil.compressImage(ApiUrls.getImageDir()
                    + "/crop_portrait.jpg", 1);
            Glide.with(this).load(new File(avatarFilePath)).into(avatarView);
            RequestExecutor.execute(ApiClient.getInstance().uploadAvatar(avatarFilePath), requestCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_area:
                List<OptionItem> items = OptionListDialog.getAvatarOptions();
                OptionListDialog avatarDialog = new OptionListDialog(this, items);
                avatarDialog.setOptionCallback(this);
                avatarDialog.show();
                break;
            case R.id.save_button:
                saveNickname();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismissHint();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Acts only on the first press (no repeats, ACTION_DOWN); the event is consumed while no
        // nickname has been saved, so the dialog appears instead of the screen closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (StringUtils.isEmpty(nickname)) {
                showConfirmDialog();
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onLeftClick() {
        // Asks for confirmation only when no nickname has been saved yet.
        if (StringUtils.isEmpty(nickname)) {
            showConfirmDialog();
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onSearchViewClick() {

    }
}
