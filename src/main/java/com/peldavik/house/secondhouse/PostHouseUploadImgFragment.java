/*
 * Collects the description step of posting a house: a title typed inline and capped at 20
 * characters, a purchase year and month from a picker, and a long description and photos edited in
 * separate activities opened for a result. When the title, buy time or description switches
 * between filled and empty, the hosting PostHouseActivity is told through toggleStep5e,
 * toggleStep5b or toggleStep5d. getParams gathers the current values into request fields. Upload
 * progress arrives through onPositionChanged. The inflated view is cached in rootView, so views
 * and listeners are set up once and survive the view being recreated.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.view.bootstrap.BootstrapProgressBar;
import com.peldavik.base.ui.view.pickerview.TimePickerView;
import com.peldavik.base.ui.view.pickerview.view.BasePickerView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.ui.fragment.BasePatchHouseInfoFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传图片
 */
public class PostHouseUploadImgFragment extends BasePatchHouseInfoFragment implements View.OnClickListener,
        PositionListener {

    private final static String TAG = "PostHouseUploadImgFragment";

    private BootstrapProgressBar progressBar;

    private TextView progressNum;
    private boolean hasDesc;

    private String houseDesc;


    public String buyTime;
    private EditText titleEdit;
    private TextView descView;
    private TextView buyTimeView;

    private View rootView;
    private TextView uploadImgText;
    private TextView imgIndex;
    private ImageView coverImage;

    /**
     * Only acts when some view in the activity has focus; with no focused view there is no
     * keyboard window to dismiss.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        rootView.findViewById(R.id.house_title_layout).requestFocus();
        super.onResume();
        // Page start here and page end in onPause use the same page name, so the analytics SDK can
        // pair the two calls into one page visit.
        MobclickAgent.onPageStart("发布房源-房源说明页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发布房源-房源说明页");

    }

    /**
     * The house id goes into the fragment arguments, which survive recreation; openImageEditor
     * reads it back so the image editor works on the same house.
     */
    public static PostHouseUploadImgFragment newInstance(int houseId) {
        Bundle args = new Bundle();
        args.putInt("houseId", houseId);
        PostHouseUploadImgFragment fragment = new PostHouseUploadImgFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("发布房源-房源说明页");

        // Inflating only when rootView is null keeps the existing views, text and listeners when
        // the fragment's view is created again, and stops initView from running twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_post_house_upload_img, null);
            initView();
        }
        return rootView;
    }

    private void initView() {
        progressNum = (TextView) rootView.findViewById(R.id.progress_num);
        progressBar = (BootstrapProgressBar) rootView.findViewById(R.id.progress_bar);
        titleEdit = (EditText) rootView.findViewById(R.id.house_title);
        titleEdit.addTextChangedListener(new TextWatcher() {
            // Holds the last state reported to the activity, so toggleStep5e fires only on a
            // change between empty and non-empty. Typing "a" then "ab" reports true once; deleting
            // back to "" reports false once.
            public boolean hasText = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                // Deleting the excess fires afterTextChanged again with length 20, and that call
                // then passes the check. Pasting 25 characters keeps the first 20.
                if (len > 20) {
                    s.delete(20, len);
                }
                // The text is trimmed, so a title made only of spaces counts as empty.
                if (s.toString().trim().length() > 0) {
                    if (hasText) {
                        return;
                    } else {
                        hasText = true;
                    }
                } else {
                    hasText = false;
                }

                ((PostHouseActivity) getActivity()).toggleStep5e(hasText);
            }
        });
        descView = (TextView) rootView.findViewById(R.id.house_desc);
        descView.setText(Html.fromHtml(getString(R.string.detail_desc_hint)));
        buyTimeView = (TextView) rootView.findViewById(R.id.buy_time);
        descView.setOnClickListener(this);
        rootView.findViewById(R.id.buy_time_layout).setOnClickListener(this);

        rootView.findViewById(R.id.bottom_btn).setOnClickListener(this);
        rootView.findViewById(R.id.upload_img_layout).setOnClickListener(this);
        uploadImgText = (TextView) rootView.findViewById(R.id.upload_img_text);
        imgIndex = (TextView) rootView.findViewById(R.id.img_index);
        coverImage = (ImageView) rootView.findViewById(R.id.house_cover);
    }

    private void onDateSelected(Date date, View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March (2) is shown as "3月".
        int month = calendar.get(Calendar.MONTH) + 1;
        buyTimeView.setText(year + "年" + month + "月");

        //购房年份，传服务器的时候，秒数
        long second = date.getTime() / 1000;
        buyTime = String.valueOf((int)(second));
        // Like hasText, this flag makes toggleStep5b fire only when the state changes.
        if (!hasBuyTime) {
            hasBuyTime = true;
            ((PostHouseActivity)getActivity()).toggleStep5b(true);
        }
    }

    private void onDateCleared() {
        buyTimeView.setText("");
        // After a clear buyTime is an empty string rather than null, so getParams still sends
        // buy_time, with an empty value.
        buyTime = "";
        if (hasBuyTime) {
            hasBuyTime = false;
            ((PostHouseActivity)getActivity()).toggleStep5b(false);
        }
    }

    private void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The lower bound comes from a fixed epoch-millisecond constant. The upper bound and the
        // first selection are the current time, so future months can't be chosen.
        startDate.setTimeInMillis(Long.parseLong("-946771200000"));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());

        BasePickerView pvTime = new TimePickerView.TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            onDateSelected(date, v);
        })
                .setDate(endDate)
                .setType(TimePickerView.Type.YEAR_MONTH).setCyclic(false).setRangeDate(startDate, endDate).setClearable(true).setOnClearListener(() -> {
                    onDateCleared();
                }).setCancelable(false).build();

        //弹出时间选择的对话框
        if (!(pvTime instanceof Dialog)) {
            pvTime.show();
        } else {
            VdsAgent.showDialog(pvTime);
        }
    }
    boolean hasBuyTime;

    private void openImageEditor() {
        Intent intent = new Intent(getContext(), EditHouseImageActivity.class);
        intent.putExtra("houseId", getArguments().getInt("houseId"));
        // Request code 123 is the one matched by the image branch of onActivityResult.
        startActivityForResult(intent, 123);
    }

    private void openDescEditor() {
        Intent intent = new Intent(getContext(), HouseDescEditActivity.class);
        // A saved description is passed as "content" so the editor opens with it filled in; when
        // it is empty nothing is passed.
        if (StringUtils.isNotEmpty(houseDesc)) {
            intent.putExtra("content", houseDesc);
        }

        startActivityForResult(intent, 117);
    }

    @Override
    public void onPositionChanged(int progress) {
        // The same value drives the bar and the "%" label, so it is expected to lie in 0–100.
        progressBar.setProgress(progress);
        progressNum.setText(progress + "%");
    }

    @Override
    public Map<String, String> getParams() {
        // A key is added only when its value is set: house_desc when not null (even if empty),
        // title when non-empty after trimming, and buy_time when not null.
        Map<String, String> data = new HashMap<>();
        if (houseDesc != null) {
            data.put("house_desc", houseDesc);
        }

        String name = titleEdit.getText().toString().trim();
        if (StringUtils.isNotEmpty(name)) {
            data.put("title", name);
        }

        if (buyTime != null) {
            data.put("buy_time", buyTime);
        }

        return data;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null or empty "houseDesc" extra counts as clearing the description: the hint comes
        // back and the step is reported as unfilled.
        if (requestCode == 117 && resultCode == Activity.RESULT_OK && data != null) {
            houseDesc = data.getStringExtra("houseDesc");
            if (StringUtils.isEmpty(houseDesc)) {
                if (hasDesc) {
                    hasDesc = false;
                    ((PostHouseActivity)getActivity()).toggleStep5d(false);
                }
                descView.setText(Html.fromHtml(getString(R.string.detail_desc_hint)));
                return;
            }
            descView.setText("详细描述  " + houseDesc);
            if (!hasDesc) {
                hasDesc = true;
                ((PostHouseActivity)getActivity()).toggleStep5d(true);
            }
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {

            // A missing "count" extra defaults to 0 and is handled as no photos, which brings back
            // the upload prompt.
            int count = data.getIntExtra("count", 0);
            if (count <= 0) {
                coverImage.setVisibility(View.GONE);
                imgIndex.setVisibility(View.GONE);
                uploadImgText.setVisibility(View.VISIBLE);
                return;
            } else {
                coverImage.setVisibility(View.VISIBLE);
                imgIndex.setVisibility(View.VISIBLE);
                uploadImgText.setVisibility(View.GONE);

                String cover = data.getStringExtra("cover");
                if (cover.contains("file://")) {
                    cover = cover.replace("file://", "");
                }
                ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                        .load(cover)
                        .error(R.drawable.house_default))
                        .into(coverImage);
                // Shows the photo count out of 12; for example, 3 photos give "3/12".
                imgIndex.setText(count + "/12");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.house_desc:
                // The keyboard is hidden before the description editor or the date picker opens,
                // but not before the image editor.
                hideKeyboard();
                openDescEditor();
                break;
            case R.id.buy_time_layout:
                hideKeyboard();
                showTimePicker();
                break;

            case R.id.upload_img_layout:
                openImageEditor();
                break;

            case R.id.bottom_btn:
                ((PostHouseActivity)getActivity()).onSaveClick();
                break;

            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
