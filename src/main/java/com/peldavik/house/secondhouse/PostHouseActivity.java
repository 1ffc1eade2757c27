/*
 * Runs a multi-step house-posting flow in one container by swapping fragments in this order: base
 * info, a completion page after the house is created, image upload, detail info, then a final
 * completion page. Fragments report filled fields through the toggle methods, which add or
 * subtract a weight from a running score in currentStep. That score is pushed to whichever current
 * fragment implements PositionListener, and pushed again 100 ms after each step swap. Save clicks
 * send the current fragment's params as an update for houseId, read counts from the reply, and
 * then advance the step. A nonzero private_count opens a duplicate-posting dialog that can delete
 * the house.
 */
package com.peldavik.house.secondhouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.fragment.BasePatchHouseInfoFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import io.reactivex.functions.Function;

public class PostHouseActivity extends BaseActivity implements NavigationListener {
    private static final String TAG = "PostHouseActivity";

    /**
     * The fragment last placed in container_layout. Every step method sets it right after commit,
     * and the save, back and progress logic all branch on its type.
     */
    private Fragment currentFragment;
    /**
     * Running completion score. It starts at 0 and is never reset between steps, so it carries
     * across fragments. For example, setHouseMatingFilled(true) followed by setDoorNumFilled(true)
     * gives 10 + 3 = 13.
     */
    private int currentStep;


    /**
     * Stays 0 until onHouseCreated. While it is not positive, saves send no request and the detail
     * screen is not opened.
     */
    private int houseId;
    private NavigationView navigationView;
    /**
     * Used only in the duplicate-posting dialog title, and null until onHouseCreated.
     */
    private String address;
    /**
     * Filled by parseCounts from the last successful save and passed to the final completion
     * fragment.
     */
    private long usersCount;

    /**
     * Time of the last accepted click, used for 1000 ms debouncing. It is updated only when a
     * click gets through.
     */
    private long lastHouseDetailClickTime;
    private long lastSaveClickTime;


    @Override
    protected String getPageTitle() {
        return "发布房源";
    }

    private void initNavigation() {
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
    }

    private void initView() {
        initNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_house);
        StatusBarUtil.applyStatusBar(this);
        initView();
        // The flow always starts at the base info form with a score of 0.
        showBaseInfoStep();
    }

    private void showBaseInfoStep() {
        PostHouseBaseInfoFragment fragment = PostHouseBaseInfoFragment.newInstance();
        // Each step uses replace with its own tag, "first" through "five", so only one step
        // fragment lives in the container at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "first").commit();
        this.currentFragment = fragment;
    }

    public int getHouseId() {
        return houseId;
    }

    public void onNavigationTitleClick() {

    }


    /**
     * Stores the id and address before swapping, because the completion fragment is built from
     * houseId and later dialogs read the address.
     */
    public void onHouseCreated(int houseId, String address) {
        this.houseId = houseId;
        this.address = address;
        showBaseInfoCompleteStep();
    }

    public void showUploadImgStep() {
        PostHouseUploadImgFragment fragment = PostHouseUploadImgFragment.newInstance(houseId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "third").commit();
        this.currentFragment = fragment;
        // commit() only schedules the transaction, so the current score is pushed after a 100 ms
        // delay rather than straight away to a fragment that is not yet attached.
        new Handler().postDelayed(this::onUploadImgShown, 100);
    }

    public void showHouseDetailInfoStep() {
        PostHouseDetailInfoFragment fragment = PostHouseDetailInfoFragment.newInstance(houseId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "fourth").commit();
        this.currentFragment = fragment;

        new Handler().postDelayed(this::onDetailInfoShown, 100);
    }

    private void showBaseInfoCompleteStep() {
        PostBaseInfoCompleteFragment fragment = PostBaseInfoCompleteFragment.newInstance(houseId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "second").commit();
        this.currentFragment = fragment;

        new Handler().postDelayed(this::onBaseInfoShown, 100);
    }

    public void onHouseDetailClick() {
        //防重复点击
        long now = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are dropped. For example, a click at
        // t=5000 is accepted, one at t=5600 is ignored, and one at t=6100 is accepted.
        if (now - lastHouseDetailClickTime < 1000) {
            return;
        }
        lastHouseDetailClickTime = now;

        // Before a house exists there is nothing to show, so the click is accepted but does
        // nothing.
        if (houseId > 0) {
            Intent intent = new Intent(PostHouseActivity.this, HouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            startActivity(intent);
        }
    }

    /**
     * Every toggle below follows the same pattern: true adds the field's weight and false
     * subtracts it, using weights of 2, 3, 4, 5 or 10. Nothing tracks per-field state, so two true
     * calls in a row count the field twice. Callers must pair each true with a later false.
     */
    public void setFloorNumFilled(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setBuildingNumFilled(boolean opened) {
        if (opened) {
            increaseStep(3);
        } else {
            decreaseStep(3);
        }
    }


    public void toggleStep5b(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep5c(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setUnitFilled(boolean opened) {
        if (opened) {
            increaseStep(3);
        } else {
            decreaseStep(3);
        }
    }


    public void toggleStep2(boolean opened) {
        if (opened) {
            increaseStep(2);
        } else {
            decreaseStep(2);
        }
    }


    public void setIsOnlyFilled(boolean opened) {
        if (opened) {
            increaseStep(4);
        } else {
            decreaseStep(4);
        }
    }


    public void setAcceptMortgageFilled(boolean opened) {
        if (opened) {
            increaseStep(4);
        } else {
            decreaseStep(4);
        }
    }


    public void toggleStep5d(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setHouseMatingFilled(boolean opened) {
        if (opened) {
            increaseStep(10);
        } else {
            decreaseStep(10);
        }
    }


    public void toggleStep5e(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep5f(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep5g(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep5h(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setDecoratingTypeFilled(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setDirectionFilled(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void setMortgageFilled(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep5l(boolean opened) {
        if (opened) {
            increaseStep(5);
        } else {
            decreaseStep(5);
        }
    }


    public void toggleStep10b(boolean opened) {
        if (opened) {
            increaseStep(10);
        } else {
            decreaseStep(10);
        }
    }


    public void setDoorNumFilled(boolean opened) {
        if (opened) {
            increaseStep(3);
        } else {
            decreaseStep(3);
        }
    }

    /**
     * 增加进度并通知当前页面
     */
    public void increaseStep(int step) {
        // There is no clamping, so the score can go below 0 or past any maximum the fragment
        // expects.
        this.currentStep += step;
        setFragmentStep(currentStep);
    }

    /**
     * 减少进度并通知当前页面
     */
    public void decreaseStep(int step) {
        this.currentStep -= step;
        setFragmentStep(currentStep);
    }

    public void setFragmentStep(int step) {
        // A fragment that does not implement PositionListener simply never sees the score. The
        // value stays in currentStep and is re-sent after the next step swap.
        if (currentFragment instanceof PositionListener) {
            ((PositionListener) currentFragment).onPositionChanged(step);
        }
    }

    public void onSaveClick() {
        //防重复提交
        long now = System.currentTimeMillis();
        if (now - lastSaveClickTime < 1000) {
            return;
        }
        lastSaveClickTime = now;

        // Only patch-style steps can save. On the base info form or a completion page, an accepted
        // click still sets the debounce time but sends nothing.
        if (currentFragment instanceof BasePatchHouseInfoFragment) {
            BasePatchHouseInfoFragment fragment = (BasePatchHouseInfoFragment) currentFragment;
            Map<String, String> params = fragment.getParams();
            saveHouseInfo(params);
        }
    }

    @SuppressLint("CheckResult")
    public void saveHouseInfo(Map<String, String> params) {
        // The loading toast is dismissed either in onSaveFinished or in showSaveError.
        ToastUtils.showLoading(this, "正在保存");

        Observable.just(params).subscribeOn(Schedulers.io()).flatMap(new Function<Map<String, String>, ObservableSource<JSONObject>>() {
            @Override
            public ObservableSource<JSONObject> apply(@NonNull Map<String, String> stringStringMap) throws Exception {
                // An empty map or a missing house id yields Observable.empty(). In that case
                // onSaveResult never runs, but onSaveFinished still fires, so the step advances
                // without any network call.
                if (stringStringMap.size() > 0 && houseId > 0) {
                    return ApiClient2.getInstance().updateHouse(houseId, stringStringMap);
                } else {
                    return Observable.empty();
                }
            }
        }).map(this::parseCounts).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSaveResult, new HttpErrorConsumer(this::showSaveError), this::onSaveFinished);

    }

    /**
     * For example, {"users_count":12,"private_count":1} sets usersCount to 12 and returns 1, which
     * opens the duplicate dialog. A reply without private_count returns 0 and leads to the success
     * toast.
     */
    private Integer parseCounts(JSONObject jsonObject) throws Exception {
        usersCount = jsonObject.getInteger("users_count");

        if (jsonObject.containsKey("private_count")) {
            Integer privateCount = jsonObject.getInteger("private_count");
            return privateCount;
        } else {
            return 0;
        }
    }

    /**
     * Any positive count is treated as an earlier posting of the same house.
     */
    private void onSaveResult(Integer privateCount) {
        if (privateCount > 0) {
            showDuplicatePublishDialog();
        } else {
            showSaveSuccess();
        }
    }

    /**
     * The cancel callback (button "删除") deletes the new house. The confirm callback (button
     * "仍要发布") does nothing, which keeps the house. Because onSaveFinished runs after this result,
     * the flow may already have moved to the next step behind the dialog.
     */
    private void showDuplicatePublishDialog() {
        ConfirmView dialog = new ConfirmView(this);
        dialog.showTwoButtons("删除", "仍要发布");
        dialog.setTitle("您已发布过" + address + "的该套房源，请勿重复发布房源。");
        dialog.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                deleteHouse();
            }
        });
        // 对话框交给 GrowingIO 统计后展示
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    @SuppressLint("CheckResult")
    private void deleteHouse() {
        // The reply is handled on the main thread. Success shows a toast and closes the activity.
        // Failure only shows a toast, and the activity stays open.
        ApiClient2.getInstance().deleteHouse(houseId).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onDeleteResponse, this::showDeleteError);
    }

    private void showDeleteError(Throwable throwable) {
        ToastUtils.showWithIconText(this, getResources().getString(R.string.icon_error), "删除失败", Toast.LENGTH_SHORT);
    }

    /**
     * The response body is ignored; any successful emission counts as a deletion.
     */
    private void onDeleteResponse(String s) throws Exception {
        onDeleteSucceeded();
    }

    private void onDeleteSucceeded() {
        ToastUtils.showWithIcon(this, R.string.icon_correct, R.string.delete_success, Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Runs on completion, after onSaveResult. Upload advances to detail info, and detail info
     * advances to the final page. Any other step stays put, apart from the loading toast being
     * dismissed.
     */
    private void onSaveFinished() {
        ToastUtils.dismiss();
        if (currentFragment instanceof PostHouseUploadImgFragment) {
            showHouseDetailInfoStep();
        } else if (currentFragment instanceof PostHouseDetailInfoFragment) {
            showDetailInfoCompleteStep();
        }
    }

    private void showDetailInfoCompleteStep() {
        // usersCount holds the value from the most recent save that returned a body. If the last
        // save sent no request, it still holds the earlier value, or 0 if none was ever set.
        PostDetailInfoCompleteFragment fragment = PostDetailInfoCompleteFragment.newInstance(houseId, usersCount);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, fragment, "five").commit();
        this.currentFragment = fragment;

        new Handler().postDelayed(this::onDetailCompleteShown, 100);
    }

    /**
     * Only dismisses the loading toast and reports the failure. The current step and the score are
     * left unchanged.
     */
    private void showSaveError(HttpError httpError) {
        ToastUtils.dismiss();
        ToastUtils.showWithIcon(this, R.string.icon_error, R.string.save_fail, Toast.LENGTH_SHORT);
    }

    private void showSaveSuccess() {
        ToastUtils.showWithIcon(this, R.string.icon_correct, R.string.save_success, Toast.LENGTH_SHORT);
    }

    /**
     * Each of these four callbacks re-sends the current score once the delayed post fires after a
     * step swap.
     */
    private void onDetailCompleteShown() {
        setFragmentStep(currentStep);
    }

    private void onDetailInfoShown() {
        setFragmentStep(currentStep);
    }

    private void onBaseInfoShown() {
        setFragmentStep(currentStep);
    }

    private void onUploadImgShown() {
        setFragmentStep(currentStep);
    }

    @Override
    public void onBackPressed() {
        // On the base info form, confirming exits. On patch steps, confirming exits to a list
        // screen. On the completion pages, back closes the activity at once.
        if (currentFragment instanceof PostHouseBaseInfoFragment) {
            ConfirmView dialog = new ConfirmView(this);
            dialog.showTwoButtons(R.string.cancel, R.string.ok);
            dialog.setTitle("确认取消发布");
            dialog.setContent("房源未发布，确认取消发布？");
            dialog.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // No house exists yet at this step, so closing loses only the form input.
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            if (!((Object) dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            }
        } else if (currentFragment instanceof BasePatchHouseInfoFragment) {
            ConfirmView dialog = new ConfirmView(this);
            dialog.showTwoButtons(R.string.cancel, R.string.ok);
            dialog.setTitle("房源信息未完善");
            dialog.setContent("房源信息未完善，确认不再继续完善？");
            dialog.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
                @Override
                public void onConfirm() {

                    Intent intent = null;
                    // The city id "4101" selects SaleHouseIndexActivity, and any other id opens
                    // HouseOwnActivity. getCurrentCityId() is dereferenced directly, so it must
                    // not return null here.
                    if (CityManager.getInstance().getCurrentCityId().equals("4101")) {
                        intent = new Intent(PostHouseActivity.this, SaleHouseIndexActivity.class);
                    } else {
                        intent = new Intent(PostHouseActivity.this, HouseOwnActivity.class);
                    }

                    // The list screen is started before finish() so the user lands on it instead
                    // of the previous screen.
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            if (!((Object) dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            }
        } else {
            finish();
        }
    }
}
