/*
 * Lets a signed-in user book a viewing of a house. The screen shows their name and phone from the
 * session, and they pick a day within the next 14 days plus a period. onCreate reads the house id
 * and type from the intent, binds the views, and then builds the two option lists the picker
 * shows. The picker callback writes the chosen indices, the day's timestamp and the period key
 * into fields, and submitAppointment sends those fields with the typed name. A successful response
 * updates the session user's name and records the house in AppointmentRepository before the
 * activity finishes with RESULT_OK.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.pickerview.OptionsPickerDialog;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.view.model.OptionItem;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.repository.AppointmentRepository;
import com.peldavik.house.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.adapter.rxjava2.Result;

/**
 * 提交预约
 */
public class PostAppointmentActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PostAppointmentActivity";

    public static final String PARAM_HOUSE_TYPE = "param-house-type";
    /**
     * Intent extra key that readIntentExtras reads the house id from; it defaults to 0 when
     * absent.
     */
    public static final String HOUSE_ID_KEY = "houseId";

    private LinearLayout backButton;
    private TextView titleView;

    private EditText nameEdit;              // 姓名
    private TextView telephoneView; // 手机号码
    private TextView expectTimeView;        // 期望时间

    private int houseId;
    private int houseType;
    /**
     * Epoch seconds taken from the chosen day option's key; it is 0 until a time is picked or
     * after the selection is cleared.
     */
    private long expectTime;

    /**
     * The two index fields only restore the picker's position when it is reopened, while
     * selectedPeriod holds the parsed period key (0, 1 or 2) that is submitted.
     */
    private int selectedDayIndex;       // 用户选择的时间的dayIndex
    private int selectedPeriodIndex;    // 用户选择的时间的period
    private int selectedPeriod;         // 期望时间的period

    private List<OptionItem> dayOptions;
    private List<OptionItem> periodOptions;

    public static void start(Context context, int houseId, int houseType) {
    }

    @Override
    protected String getToolbarTitle() {
        return "预约看房";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submitAppointment();
                break;
            case R.id.expect_time_layout:
                // The keyboard from the name field is dismissed first so it does not cover the
                // picker dialog.
                hideKeyboard();
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_appointment);
        StatusBarUtil.setStatusBarTheme(this,"white");

        readIntentExtras();

        // initView must run before initData, because initData writes into nameEdit and
        // telephoneView, which are bound here.
        initView();

        initData();
    }

    /**
     * Only the name is validated. The expected time and period are sent as they stand, which is 0
     * and 0 when the user never picked a time.
     */
    private void submitAppointment() {
        String name = nameEdit.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showRes(this, R.string.icon_error, R.string.name_empty_hint, Toast.LENGTH_SHORT);
            return;
        }

        // The filter passes only responses without a transport error and with a successful HTTP
        // status. persistUserName runs on the emitting thread before observeOn moves the success
        // callback to the main thread, and error signals from the stream go to onSubmitFailed.
        ApiClient2.getInstance().submitExpectation(
                name,
                houseId,
                houseType,
                expectTime,
                selectedPeriod
        ).filter(response -> !response.isError() && response.response().isSuccessful())
        .doOnNext(this::persistUserName)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAppointmentSuccess,
                this::onSubmitFailed);
    }

    /**
     * The options are built before the user check, so the picker works even when there is no
     * session user. A null user just leaves the name and phone fields unfilled.
     */
    private void initData() {
        dayOptions = buildDayOptions();
        periodOptions = buildPeriodOptions();
        User user = SessionManager.getInstance().getUser();
        if (user == null) {
            Toast.makeText(this, "获取用户信息失败，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        nameEdit.setText(user.getName());
        telephoneView.setText(user.getTelephone());
    }

    private void onAppointmentSuccess(Result<String> response) {
        ToastUtils.showText(this, getString(R.string.icon_correct), "预约成功", Toast.LENGTH_SHORT);
        // A caller that started this screen for a result can use RESULT_OK to tell that the
        // booking went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initView() {
        backButton = (LinearLayout) findViewById(R.id.backbt);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("预约看房");

        final User user = SessionManager.getInstance().getUser();
        if (user == null) {
            Toast.makeText(this, "获取用户信息失败，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        nameEdit = findViewById(R.id.name);
        nameEdit.setText(user.getName());

        telephoneView = findViewById(R.id.telephone);
        telephoneView.setText(user.getTelephone());

        expectTimeView = findViewById(R.id.expect_time);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.expect_time_layout).setOnClickListener(this);
    }

    /**
     * Builds 14 entries, from today (i = 0) to 13 days ahead. Each one is keyed by the epoch
     * seconds of the current time plus i days, so it keeps the current time of day rather than
     * midnight. Calendar.add carries across month and year ends, and the label includes the short
     * weekday name.
     */
    private List<OptionItem> buildDayOptions() {
        List<OptionItem> options = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            final Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DAY_OF_MONTH, i);
            Date date = startDate.getTime();
            String dateStr = new SimpleDateFormat("yy年MM月dd日 EE").format(date);
            OptionItem dayItem = new OptionItem.Builder()
                    .setText(dateStr)
                    .setKey(String.valueOf(date.getTime() / 1000))
                    .build();
            options.add(dayItem);
        }
        return options;
    }

    /**
     * The keys are parsed with Integer.parseInt when chosen, so they must stay numeric. 0, 1 and 2
     * map to all day, morning and afternoon.
     */
    private List<OptionItem> buildPeriodOptions() {
        List<OptionItem> options = new ArrayList<>();
        options.add(new OptionItem.Builder().setKey("0").setText("全天").build());
        options.add(new OptionItem.Builder().setKey("1").setText("上午").build());
        options.add(new OptionItem.Builder().setKey("2").setText("下午").build());
        return options;
    }

    private void readIntentExtras() {
        houseId = getIntent().getIntExtra(HOUSE_ID_KEY, 0);
        // The house type comes from the "type" extra, and defaults to 0.
        houseType = getIntent().getIntExtra("type", 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 选择时间
    private OptionsPickerDialog.OnOptionsSelectListener timePicker = (options1, options2, options3, v) -> {
        // options1 indexes dayOptions and options2 indexes periodOptions; the third column is
        // never filled, because setPicker gets null for it. For example, picking (1, 2) sets
        // expectTime to tomorrow's key, sets selectedPeriod to 2, and shows that day's label
        // followed by "下午".
        selectedDayIndex = options1;
        selectedPeriodIndex = options2;
        OptionItem dayOption = dayOptions.get(options1);
        expectTime = Long.parseLong(dayOption.getKey());
        OptionItem periodOption = periodOptions.get(options2);
        selectedPeriod = Integer.parseInt(periodOption.getKey());
        expectTimeView.setText(dayOption.getText() + " " + periodOption.getText());
    };

    /**
     * Resets every selection field to its default, so the picker reopens at the first entries and
     * a submit sends 0 for both time and period.
     */
    private void clearTimeSelection() {
        selectedDayIndex = 0;
        selectedPeriodIndex = 0;
        expectTime = 0;
        selectedPeriod = 0;
        expectTimeView.setText("");
    }

    /**
     * The throwable goes to an HttpErrorConsumer built around showError, which toasts the message
     * of the HttpError it receives.
     */
    private void onSubmitFailed(Throwable error) throws Exception {
        new HttpErrorConsumer((e) -> showError(e)).accept(error);
    }

    /**
     * Runs only for successful responses. The session user's name is updated to the edited one,
     * and the house id is recorded as booked.
     */
    private void persistUserName(Result<String> response) {
        SessionManager.getInstance().getUser().setName(nameEdit.getText().toString());
        AppointmentRepository.getInstance(this).addAppointment(houseId);
    }

    private void showError(HttpError e) {
        ToastUtils.showText(this, getString(R.string.icon_error), e.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * The picker reopens at the last chosen indices. Its cancel button is labelled as a clear
     * button and wired to clearTimeSelection, and neither column wraps around.
     */
    private void showTimePicker() {
        OptionsPickerDialog pvOptions = new OptionsPickerDialog.Builder(this, timePicker)
                .setCyclic(false, false, false)
                .setSelectOptions(selectedDayIndex, selectedPeriodIndex)
                .setTitleText("期望时间")
                .setCancelText("清除")
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.theme_green))
                .setOnClearListener(this::clearTimeSelection)
                .setCancelable(true)
                .build();

        pvOptions.setPicker(dayOptions, periodOptions, null);
        pvOptions.show();
    }
}
