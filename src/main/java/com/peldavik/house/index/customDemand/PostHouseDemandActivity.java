/*
 * Runs a house-demand subscription flow as up to three fragments (choose service, step one, step
 * two), all added to R.id.container_layout and switched by hiding the others and showing one. Each
 * fragment hands its choices to setStepParams, which stores them under the step key and moves on:
 * step one opens step two, and step two merges every stored map, posts it, and on success saves
 * the demand and finishes. The intent extra postType sets which step shows first, where back
 * navigation leads, and whether leaving reopens MainActivity. currentStep drives onBackClick, and
 * menuData (from cached city filters, or reloaded after a city pick) feeds both form steps.
 */
package com.peldavik.house.index.customDemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.Demand;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.city.CityFiltersData;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.renthouse.OwnRentingHouseActivity;
import com.peldavik.house.secondhouse.SaleHouseIndexActivity;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

public class PostHouseDemandActivity extends BaseActivity {
    private static final String TAG = "PostHouseDemandActivity";
    public static final String STEP_CHOICE_SERVER = "choice_server";
    public static final String STEP_FIRST = "first";
    public static final String STEP_SECOND = "second";
    /**
     * Intent extra key written by start and createIntent and read in initData; when it is absent,
     * postType falls back to 1 (TYPE_FIRST_STEP).
     */
    private static final String KEY_TYPE = "parmas-key-type";
    private ImageView backButton;
    private TextView breakView;
    private ArrayList<MenuData> menuData;
    public static final int TYPE_FIRST_STEP = 1;
    public static final int TYPE_CHOICE_SERVER = 2;
    private int postType = 1;

    /**
     * Stays null until a step is shown, and onBackClick ignores back clicks while it is null.
     */
    private String currentStep;
    /**
     * One map per STEP_* key; a later call for the same step replaces the whole map, and
     * submitDemand merges all of them into one request.
     */
    private Map<String, Map<String, String>> stepParams = new HashMap<>();

    private ChoiceServerTypeFragment choiceServerFragment; //选择服务类型
    private PostHouseDemandFirstFragment firstFragment; //订阅步骤1
    private PostHouseDemandSecondFragment secondFragment; //订阅步骤2


    protected String getPageName() {
        return "订阅需求";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_post_house_demand;
    }

    @Override
    public void initData() {
        postType = getIntent().getIntExtra(KEY_TYPE, 1);
        CityDataManager cityDataManager = CityDataManager.getInstance();
        CityFiltersData cityFilters = cityDataManager.getCityFilters();
        // With no cached filters or no demand menu, initData returns before showing any step, so
        // the container stays empty and currentStep stays null.
        if (cityFilters == null) {
            return;
        }
        ArrayList<MenuData> demandData = (ArrayList<MenuData>) cityFilters.getHouseDemandMenu();
        if (demandData == null) {
            return;
        }
        setMenuData(demandData);
        // Any postType other than 1 or 2 shows no step.
        if (postType == TYPE_CHOICE_SERVER) {
            showChoiceServerStep();
        } else if (postType == TYPE_FIRST_STEP) {
            showFirstStep();
        }

    }

    @Override
    public void initView() {
        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the status bar, which the next line makes transparent.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); // 如果要透明就设置这个
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        backButton = findViewById(R.id.ivBack);
        breakView = findViewById(R.id.tvBreak);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        // Opens MainActivity without finishing this activity.
        breakView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回首页
                Intent intent = new Intent(PostHouseDemandActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }


    public static void start(Context context, int parmsType) {
        Intent intent = new Intent(context, PostHouseDemandActivity.class);
        intent.putExtra(KEY_TYPE, parmsType);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, int parmsType) {
        Intent intent = new Intent(context, PostHouseDemandActivity.class);
        intent.putExtra(KEY_TYPE, parmsType);
        return intent;
    }

    /**
     * Action 11 stores a city id and reloads menus for it; 12 and 13 open the selling and renting
     * screens only for a logged-in session; any other action does nothing.
     */
    public void onMenuAction(int action, @NonNull String data) {
        Intent intent;
        switch (action) {
            case 11:
                //选择城市
                Map<String, String> params = new HashMap<>();
                params.put("city_id", data);
                // Stored under the choice-server key so that submitDemand sends city_id together
                // with the form steps' values.
                stepParams.put(STEP_CHOICE_SERVER, params);
                loadCityFilters(data);
                break;
            case 12://卖房（需登录）

                // A logged-out user is sent to login and the action is dropped, so it must be
                // triggered again after logging in.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, OneKeyLoginActivity.class);
                    this.startActivity(intent);
                    return;
                }
                intent = new Intent(mcontext, SaleHouseIndexActivity.class);
                this.startActivity(intent);
                break;
            case 13://租房（需登录）
                if (!SessionManager.getInstance().isLoggedIn()) {
                    intent = new Intent(this, OneKeyLoginActivity.class);
                    this.startActivity(intent);
                    return;
                }
                intent = new Intent(mcontext, OwnRentingHouseActivity.class);
                this.startActivity(intent);
                break;
        }
    }

    /**
     * Choice step asks before leaving; step one returns to the choice step only when the flow
     * started there, otherwise it asks; step two returns to step one, whose fragment was only
     * hidden and keeps its state.
     */
    public void onBackClick() {
        if (currentStep == null) {
            return;
        }
        if (currentStep.equals(STEP_CHOICE_SERVER)) {
            // 如果当前是选择服务，询问用户是否离开
            showLeaveConfirm();
        } else if (currentStep.equals(STEP_FIRST)) {
            // 如果当前是第一步，返回选择服务或询问用户是否离开
            if (postType == TYPE_CHOICE_SERVER) {
                showChoiceServerStep();
            } else if (postType == TYPE_FIRST_STEP) {
                showLeaveConfirm();
            }

        } else if (currentStep.equals(STEP_SECOND)) {
            // 如果当前是第二步，返回第一步
            showFirstStep();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to each attached fragment so that screens they started can
        // report back.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Storing STEP_FIRST opens step two and storing STEP_SECOND submits; any other key, such as
     * STEP_CHOICE_SERVER, is only stored.
     */
    public void setStepParams(String step, Map<String, String> params) {
        stepParams.put(step, params);
        if (step.equals(STEP_FIRST)) {
            showSecondStep();
        } else if (step.equals(STEP_SECOND)) {
            submitDemand();
        }
    }

    private void showFirstStep() {
        // These params only matter when the fragment is first created; later calls reuse the
        // existing instance and ignore them.
        Map<String, String> params = stepParams.get(STEP_FIRST);
        if (menuData != null && menuData.size() > 1) {
            MenuData areaMenu = menuData.get(1);
        }
        // Each fragment is created and added once; later visits show the same instance, keeping
        // its input.
        if (firstFragment == null) {
            firstFragment = PostHouseDemandFirstFragment.newInstance(params, menuData);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, firstFragment).commit();
        }

        // 隐藏其他 fragment
        hideFragments();

        // 显示第一步
        getSupportFragmentManager().beginTransaction().show(firstFragment).commit();
        currentStep = STEP_FIRST;
    }

    private void showSecondStep() {
        // Without menu data step two is not shown, and currentStep stays STEP_FIRST.
        if (menuData == null) {
            return;
        }

        // Null on the first visit, so the fragment is created with null rooms and area.
        Map<String, String> params = stepParams.get(STEP_SECOND);
        String rooms = null;
        String area = null;
        if (params != null) {
            area = params.get("area");
            rooms = params.get("rooms");
        }

        if (secondFragment == null) {
            secondFragment = PostHouseDemandSecondFragment.newInstance(rooms, area, menuData);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, secondFragment).commit();
        }

        // 隐藏其他 fragment
        hideFragments();
        // 显示第二步
        getSupportFragmentManager().beginTransaction().show(secondFragment).commit();
        currentStep = STEP_SECOND;
    }

    /**
     * Keys that appear in more than one step's map keep the value from whichever map is merged
     * last, and HashMap gives no fixed order; for example city_id from the choice step joins
     * district, business, price and rooms from step one.
     */
    private void submitDemand() {
        // Merge all params
        Map<String, String> allParams = new HashMap<>();
        for (String key : stepParams.keySet()) {
            Map<String, String> params = stepParams.get(key);
            if (params != null) {
                allParams.putAll(params);
            }
        }

        Log.d(TAG, "postSelectDemand: " + allParams.toString());
        // The result is handled on the main thread: success goes to onDemandSaved, and any HTTP
        // error shows a toast while the user stays on step two.
        ApiClient2.getInstance()
                .postOwnDemand(allParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onDemandSaved(allParams, response),
                        new HttpErrorConsumer(this::showPostError)
                );
    }

    private void hideFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments not yet created are null and skipped, and ones already hidden are left alone;
        // the hide transaction is committed before the caller's show, so the chosen fragment ends
        // up visible.
        if (choiceServerFragment != null && !choiceServerFragment.isHidden()) {
            transaction.hide(choiceServerFragment);
        }

        if (firstFragment != null && !firstFragment.isHidden()) {
            transaction.hide(firstFragment);
        }

        if (secondFragment != null && !secondFragment.isHidden()) {
            transaction.hide(secondFragment);
        }

        transaction.commit();
    }

    private void showChoiceServerStep() {
        if (choiceServerFragment == null) {
            choiceServerFragment = ChoiceServerTypeFragment.newInstance("", "");
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, choiceServerFragment).commit();
        }

        // 隐藏其他 fragment
        hideFragments();

        // 显示选择服务
        getSupportFragmentManager().beginTransaction().show(choiceServerFragment).commit();
        currentStep = STEP_CHOICE_SERVER;
    }


    /**
     * Reloads the menus for the chosen city; a non-empty result replaces menuData and opens step
     * one.
     */
    private void loadCityFilters(String cityId) {
        CityDataManager.getInstance().loadCityFilters(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onHouseDemandMenuLoaded,
                        new HttpErrorConsumer(this::onMenuLoadError)
                );

    }


    private void setMenuData(ArrayList<MenuData> menuData) {
        this.menuData = menuData;
    }


    /**
     * Leaving finishes the activity and, when the flow began at the choice step, also reopens
     * MainActivity; cancelling does nothing here.
     */
    private void showLeaveConfirm() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons("取消", "离开");
        confirmView.setTitle("");
        confirmView.setContent("订阅需求未保存，是否确认离开？");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
                if (postType == TYPE_CHOICE_SERVER) {
                    //返回首页
                    Intent intent = new Intent(PostHouseDemandActivity.this, MainActivity.class);
                    startActivity(intent);

                }

            }

            @Override
            public void onCancel() {
            }
        });
        confirmView.show();
    }


    /**
     * An empty menu list leaves menuData and the current step unchanged.
     */
    private void onHouseDemandMenuLoaded(CityFiltersData cityFiltersData) throws Exception {
        ArrayList<MenuData> demandData = (ArrayList<MenuData>) cityFiltersData.getHouseDemandMenu();
        if (!demandData.isEmpty()) {
            setMenuData(demandData);
            showFirstStep();
        }
    }

    private void onMenuLoadError(HttpError error) {
        Log.e("网络错误", error.getMessage());
        ToastUtils.show(error.getMessage());
    }

    /**
     * The response body is not read; any successful response counts as saved.
     */
    private void onDemandSaved(Map<String, String> params, ResponseBody responseBody) throws Exception {
        saveDemand(params);
    }

    private void showPostError(HttpError error) {
        // 显示 toast
        ToastUtils.show(this, getString(R.string.icon_error), error.getMessage(), Toast.LENGTH_SHORT);
    }


    /**
     * Stores the demand in the session and clears the stored demand house count before finishing;
     * when the flow began at the choice step, MainActivity is opened with key-show-demand-first
     * set to true.
     */
    private void saveDemand(Map<String, String> params) {
        Demand demand = new Demand(params);
        SessionManager.getInstance().setDemand(demand);
        PreferenceStore.clearDemandHouseCount();
        ToastUtils.showRes(this, R.string.icon_correct, R.string.save_success, Toast.LENGTH_SHORT);
        finish();

        if (postType == TYPE_CHOICE_SERVER) {//跳转到首页
            Intent heatIntent = new Intent(mcontext, MainActivity.class);
            heatIntent.putExtra("key-show-demand-first", true);
            startActivity(heatIntent);
        }


    }


}
