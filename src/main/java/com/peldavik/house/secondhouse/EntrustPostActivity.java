/*
 * Collects an entrust request: the user chooses a community through the search screen and confirms
 * an owner phone number. The phone field starts with the session user's number, if any, and a text
 * watcher keeps it spaced as 3-4-4 while typing. Submitting checks that a community was chosen and
 * the phone is valid, then posts the community id, name and digits-only phone. After the response
 * the screen closes, with a success toast only for HTTP 200.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

/**
 * 委托发布
 */
public class EntrustPostActivity extends BaseActivity {
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.community_name_layout)
    RelativeLayout communityNameLayout;
    @BindView(R.id.community_name)
    FontTextView communityName;
    @BindView(R.id.owner_phone)
    EditText ownerPhone;
    @BindView(R.id.btn_submit)
    FontTextView btnSubmit;
    /**
     * Set only by the community search result; submit refuses to proceed while it is empty.
     */
    private String communityId;

    @Override
    protected String getPageTitle() {
        return "委托发布";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_post);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(EntrustPostActivity.this, "white");
        navigation.setOnNavigationListener(this);
        // With no logged-in user the field starts empty.
        String userPhone = SessionManager.getInstance().getUser()!=null?SessionManager.getInstance().getUser().getTelephone():"";
        ownerPhone.setText(StringUtils.formatPhone(userPhone));
        ownerPhone.clearFocus();
//        输入手机号时按 3-4-4 的格式插入空格
        ownerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text so spaces appear only at indexes 3 and 8: characters at those
                // indexes are always kept, other spaces are dropped, and a space is inserted when
                // the builder reaches length 4 or 9 with a non-space last character.
                if (s != null && s.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)
                                    && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // setText fires this watcher again, but the second pass builds the same
                    // string, so this check ends the repetition.
                    if (!sb.toString().equals(s.toString())) {
                        // Cursor placement example: typing the fourth digit of "1381" gives "138
                        // 1" with start 3 and before 0; index starts at 4, the space at index 3
                        // adds one, and the cursor lands at 5, after the new digit.
                        int index = start + 1;
                        // The rebuilt text is shorter than the edit position, so the text is left
                        // as typed.
                        if (sb.length() <= start) {
                            return;
                        }
                        if (sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else if (before == 1) {
                            index--;
                        }
                        ownerPhone.setText(sb.toString());
                        ownerPhone.setSelection(index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.community_name_layout, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_name_layout:
                openCommunitySearch();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 打开小区查询
     */
    private void openCommunitySearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("canSearch", false);
        intent.putExtra("isShowHot", false);
        intent.putExtra("isShowHistory", false);
        // The search screen opens without search, hot list or history, and its result comes back
        // under request code 116.
        startActivityForResult(intent, 116);
    }

    /***
     * 搜索小区的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 116 && resultCode == Activity.RESULT_OK && data != null) {
            // Both the id and the display name are taken from the result; the name shown is also
            // what submit sends.
            communityId = data.getStringExtra("communityId");
            String name = data.getStringExtra("communityName");
            communityName.setText(name);
        }
    }

    /**
     * 提交
     */
    private void submit() {
        if(StringUtils.isEmpty(communityId)){
            ToastUtils.showMessageRes(this, R.string.icon_error, R.string.community_can_not_null, Toast.LENGTH_SHORT);
            return;
        }
        String phone = ownerPhone.getText().toString().trim();
        if (!isValidPhone(phone)) {
            return;
        }
        addDisposable(ApiClient2.getInstance().submitEntrust(
                communityId,
                communityName.getText().toString(),
                phone.replace(" ", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitResponse, new HttpErrorConsumer(this::showSubmitError)));
    }

    private void showSubmitError(HttpError e) {
        String msg = e.getMessage();
        // This one server message is replaced with a shorter prompt; any other message is shown as
        // it is.
        if (msg.contains("您提交评论的速度太快了")) {
            msg = "请稍后提交";
        }
        ToastUtils.showMessage(EntrustPostActivity.this,
                getString(R.string.icon_error),
                msg,
                Toast.LENGTH_SHORT);
    }

    private void onSubmitResponse(Response<String> response) {
        // The screen closes for any response code, but the success toast only appears for 200.
        if(response.code() == 200){
            ToastUtils.showMessageRes(this, R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
        }
        finish();
    }

    private boolean isValidPhone(String phone) {
        // Spaces are stripped before checking, so a formatted "138 1234 5678" is tested as
        // "13812345678"; an empty result and an invalid number each show their own hint.
        phone = phone.replace(" ", "");
        if (!StringUtils.isEmpty(phone)) {
            boolean valid = RegexValidators.isPhoneNumber(phone);
            if (valid) {
                return true;
            } else {
                ToastUtils.showMessageRes(this,
                        R.string.icon_error,
                        R.string.phone_error_hint,
                        Toast.LENGTH_SHORT);
                return false;
            }
        } else {
            ToastUtils.showMessageRes(this,
                    R.string.icon_error,
                    R.string.phone_empty_hint,
                    Toast.LENGTH_SHORT);
            return false;
        }
    }
}
