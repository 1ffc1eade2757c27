/*
 * Runs a four-step wizard for a housing demand subscription. Each step is a fragment placed in one
 * container and built from a slice of the city's demand menu plus whatever the user picked on that
 * step before. Fragments report through onStepSaved, which stores the step's map in demandMap
 * under the step id and shows the next step; after "fourth", all step maps are merged and posted.
 * Back navigation saves the visible step's selection and steps backward, so revisiting a step
 * restores its values. currentStep holds the tag of the visible fragment and drives back handling.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.ConfigManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.Demand;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PostHouseDemandActivity extends BaseActivity {

    private static final String TAG = "PostHouseDemandActivity";

    /**
     * Demand menu taken from the city data; stays null when the city data or its menu is absent.
     * Steps pick entries by position 0 through 5, so the show methods expect at least six entries.
     */
    private List<MenuData> menuData;

    /**
     * Per-step selections keyed by step id ("first" to "fourth"), each being the map a step
     * produced. Every save overwrites the entry, so going back and forward keeps the latest
     * choice.
     */
    private Map<String, Map<String, String>> demandMap;

    private void setMenuData(List<MenuData> menuData) {
        this.menuData = menuData;
    }

    /**
     * Success path of submitDemand: the merged map becomes the session's Demand and ConfigManager
     * is notified, then the activity returns RESULT_OK and closes.
     */
    private void onDemandSaved(Map<String, String> result) {
        Demand demand = new Demand(result);
        SessionManager.getInstance().setDemand(demand);
        ConfigManager.notifyDemandChanged();
        ToastUtils.show(this, R.string.icon_correct, R.string.save_success, 0);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Tag of the step on screen; stays null until a show method runs, and back presses do nothing
     * while it is null.
     */
    private String currentStep;

    private void showError(HttpError e) {
        ToastUtils.show(this, getString(R.string.icon_error), e.getMessage(),
                0);
    }

    @Override
    protected String getPageTitle() {
        return "订阅需求";
    }

    /**
     * Any parse failure is printed and yields an empty list instead of null.
     */
    public List<MenuData> parseMenuData(String jsonString) {
        try {
            return JSON.parseObject(jsonString, new TypeReference<List<MenuData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_house_demand);
        StatusBarUtil.setStyle(this, "white");

        // Must exist before initNavigation, because showFirstStep reads from it.
        demandMap = new HashMap<>();

        // Loaded before navigation so the first step receives its menu entry.
        loadMenuData();

        initNavigation();

    }

    private void initNavigation() {
        final NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        showFirstStep();
    }

    private void loadMenuData() {
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return;
        }
        List<MenuData> menuData = cityData.getHouseDemandMenu();
        if (menuData == null) {
            return;
        }
        setMenuData(menuData);
    }

    /**
     * Called by the step fragments. The result is stored before advancing, so the next step and
     * submitDemand can see it; an unknown id is stored but does not advance.
     */
    public void onStepSaved(String stepId, Map<String, String> result) {
        demandMap.put(stepId, result);
        if (stepId.equals("first")) {
            showSecondStep();
        } else if (stepId.equals("second")) {
            showThirdStep();
        } else if (stepId.equals("third")) {
            showFourthStep();
        } else if (stepId.equals("fourth")) {
            submitDemand();
        }
    }

    @Override
    public void onBackPressed() {
        // No step shown yet, so back is swallowed and the activity stays open.
        if (currentStep == null) {
            return;
        }
        // Leaving from the first step drops all input, so the user must confirm; cancel only
        // dismisses the dialog.
        if (currentStep.equals("first")) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setButtonTexts("取消", "离开");
            dialog.setTitleText("");
            dialog.setMessageText("订阅需求未保存，是否确认离开？");
            dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onDone() {
                    PostHouseDemandActivity.this.finish();
                }
            });
            dialog.show();

        } else if (currentStep.equals("second")) {
            // Later steps save what is on screen before stepping back, so moving forward again
            // restores it through the show methods.
            saveSecondStep();
            showFirstStep();
        } else if (currentStep.equals("third")) {
            saveThirdStep();
            showSecondStep();
        } else if (currentStep.equals("fourth")) {
            saveFourthStep();
            showThirdStep();
        }
    }

    /**
     * The fragment is found by the tag it was added with; if it is absent, the stored value stays
     * as it was.
     */
    private void saveFourthStep() {
        PostHouseDemandFourthFragment fragment = (PostHouseDemandFourthFragment) getSupportFragmentManager().findFragmentByTag("fourth");
        if (fragment != null) {
            Map<String, String> fourthResult = fragment.collectSelection();
            demandMap.put("fourth", fourthResult);
        }
    }

    private void saveThirdStep() {
        PostHouseDemandThirdFragment fragment = (PostHouseDemandThirdFragment) getSupportFragmentManager().findFragmentByTag("third");
        if (fragment != null) {
            Map<String, String> thirdResult = fragment.collectSelection();
            demandMap.put("third", thirdResult);
        }
    }

    private void saveSecondStep() {
        PostHouseDemandSecondFragment fragment = (PostHouseDemandSecondFragment) getSupportFragmentManager().findFragmentByTag("second");
        if (fragment != null) {
            Map<String, String> secondResult = fragment.collectSelection();
            demandMap.put("second", secondResult);
        }
    }

    private void showFirstStep() {
        // Menu entry 1 feeds the first step; with no menu, null is passed and that fragment's next
        // button then does nothing.
        PostHouseDemandFirstFragment fragment = PostHouseDemandFirstFragment.newInstance(demandMap.get("first"), menuData != null ? menuData.get(1) : null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "first").commit();
        currentStep = "first";
    }

    private void showSecondStep() {
        // Without a menu the step is not shown and currentStep keeps its previous value.
        if (menuData == null) {
            return;
        }
        Map<String, String> demand = demandMap.get("second");
        String areaValue = null;
        String roomValue = null;
        if (demand != null) {
            areaValue = demand.get("area");
            roomValue = demand.get("rooms");
        }
        // Entries 2 and 3 feed this step, with earlier "rooms" and "area" values restored.
        PostHouseDemandSecondFragment fragment = PostHouseDemandSecondFragment.newInstance(roomValue, areaValue, menuData.get(2), menuData.get(3));
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "second").commit();
        currentStep = "second";
    }

    private void showThirdStep() {
        if (menuData == null) {
            return;
        }
        // Entry 0 feeds the third step, with its earlier map passed whole.
        PostHouseDemandThirdFragment fragment = PostHouseDemandThirdFragment.newInstance(demandMap.get("third"), menuData.get(0));
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "third").commit();
        currentStep = "third";
    }

    private void showFourthStep() {
        if (menuData == null) {
            return;
        }
        // Earlier values are read under "direction" and "decorating" and passed as the first two
        // arguments.
        Map<String, String> demand = demandMap.get("fourth");
        String floorValue = null;
        String decoValue = null;
        if (demand != null) {
            floorValue = demand.get("direction");
            decoValue = demand.get("decorating");
        }
        // Entries 4 and 5 feed the last step.
        PostHouseDemandFourthFragment fragment = PostHouseDemandFourthFragment.newInstance(floorValue, decoValue, menuData.get(4), menuData.get(5));
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "fourth").commit();
        currentStep = "fourth";
    }

    /**
     * Flattens every step map into one request body. If two steps share a key, the one iterated
     * later wins, and HashMap iteration order is unspecified. result is final so the success
     * callback builds the Demand from exactly what was posted.
     */
    private void submitDemand() {
        final Map<String, String> result = new HashMap<>();
        Set<String> stepSet = demandMap.keySet();
        for (String stepId : stepSet) {
            Map<String, String> stepResult = demandMap.get(stepId);
            if (stepResult != null) {
                result.putAll(stepResult);
            }
        }
        // Results are observed on the main thread because the callbacks show toasts and finish the
        // activity. An error only shows a toast, leaving the user on the last step.
        ContentApi.getInstance().postDemand(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDemandSaved(result),
                        new ErrorConsumer(e -> showError(e)));
    }


}
