/*
 * Hosts the house-dynamics list fragment above a bottom toolbar with favorite, booking and, when a
 * phone number was passed, phone consultation. onCreate reads the house id, start index, name,
 * share info, favorite id and phone from the intent, adds NewHouseDynamicListFragment if the
 * container is empty, and builds the toolbar. Favorite state lives in favId, where a non-empty
 * value means favorited. addFavorite and loadFavoriteStatus set it and removeFavorite clears it.
 * Each of these ends in updateFavoriteView, which posts a HouseFavEvent on EventBus and restyles
 * the favorite item. A result with request code 120 and RESULT_OK reloads the favorite status.
 */
package com.peldavik.house.newhouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import event.HouseFavEvent;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.common.utilCode.common.PhoneCallHelper;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.toolbar.ToolBarView;
import com.peldavik.house.cordovaplugin.toolbar.model.ToolBarConfig;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.PostBookingHouseInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewHouseDynamicListActivity extends BaseActivity {

    @BindView(R.id.navigation)
    NavigationView navigationView;

    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;

    private static final String TAG = "DynamicListActivity";

    /**
     * From the "id" extra, 0 if absent; findKeyById matches favorite records against it.
     */
    private int houseId;
    private int index;
    private ShareInfo shareInfo;
    private String telephone;
    /**
     * Favorite record id; non-empty means favorited. It is null after a removal and "" when
     * loadFavoriteStatus finds no match.
     */
    private String favId;
    private String name;

    @Override
    protected String getPageTitle() {
        return "楼盘动态";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_dynamic);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, "white");

        houseId = getIntent().getIntExtra("id", 0);
        index = getIntent().getIntExtra("index", 0);
        name = getIntent().getStringExtra("name");
        shareInfo = getIntent().getParcelableExtra("shareInfo");
        favId = getIntent().getStringExtra("favId");
        telephone = getIntent().getStringExtra("telephone");
        navigationView.setOnNavigationListener(this);

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty. commitAllowingStateLoss does not throw if state
        // was already saved.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            NewHouseDynamicListFragment dynamicListFragment = NewHouseDynamicListFragment.newInstance(houseId, index);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, dynamicListFragment)
                    .commitAllowingStateLoss();
        }

        setupToolBar();
    }

    /**
     * 加载楼盘收藏状态
     */
    private void loadFavoriteStatus() {
        // Fetches the user's favorite map and picks the key whose value equals houseId. That key
        // is stored in favId before observeOn, then turned into a boolean for updateFavoriteView
        // on the main thread.
        addDisposable(ApiClient
                .getInstance()
                .getFavShort()
                .map(favShortResponse -> extractFavId(favShortResponse))
                .doOnNext(tempFavId -> NewHouseDynamicListActivity.this.setFavId(tempFavId))
                .map(tempFavId -> StringUtils.isNotEmpty(tempFavId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(has -> updateFavoriteView((boolean) has),
                        error -> logFavShortError((Throwable) error)));
    }

    private void setupToolBar() {
        // ButterKnife already bound toolBarLayout; this lookup by the same id returns the same
        // view.
        toolBarLayout = (LinearLayout) findViewById(R.id.tool_bar_layout);
        addToolBarItems(buildToolBarConfigs(), toolBarLayout);
    }

    @NonNull
    private List<ToolBarConfig> buildToolBarConfigs() {
        List<ToolBarConfig> list = new ArrayList<>();
        // List order is layout order. Weights 1, 2, 2 split the width: with all three items,
        // favorite gets 1/5 and the other two 2/5 each; without the phone item, 1/3 and 2/3.
        list.add(new ToolBarConfig.Builder()
                .setKey("favorite")
                .setIcon("&#xe624;")
                .setWeight(1)
                .setSkin(1)
                .build());

        list.add(new ToolBarConfig.Builder()
                .setKey("booking_room")
                .setIcon("&#xe602;")
                .setText("预约看房")
                .setWeight(2)
                .setSkin(3)
                .build());

        // The phone item exists only when a non-empty number came in the intent.
        if (StringUtils.isNotEmpty(telephone)) {
            list.add(new ToolBarConfig.Builder()
                    .setKey("phone_ask")
                    .setIcon("&#xe608;")
                    .setText("电话咨询")
                    .setWeight(2)
                    .setSkin(2)
                    .build());
        }
        return list;
    }

    private void addToolBarItems(List<ToolBarConfig> list, LinearLayout layout) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ToolBarConfig model = list.get(i);
            ToolBarView view = new ToolBarView(NewHouseDynamicListActivity.this, model);

            // Zero width plus weight makes LinearLayout share the free space by weight; dividers
            // keep their fixed width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = model.getWeight();
            view.setLayoutParams(params);

            view.setOnClickListener(v -> onToolBarItemClick(v));
            layout.addView(view);

            // A divider goes between item i and the next item only when the next item's skin is 1
            // or 4. With the configs built here (skins 1, 3, 2), skin 1 is only on the first item,
            // so no divider is added.
            if (i < count - 1 && (list.get(i + 1).getSkin() == 1 || list.get(i + 1).getSkin() == 4)) {
                layout.addView(createDivider());
            }
        }

        /*已收藏时显示收藏状态*/
        if (StringUtils.isNotEmpty(favId)) {
            // Gives the same styling as updateFavoriteView(true) for a favorite id passed in the
            // intent, but posts no event.
            ToolBarView view = (ToolBarView) layout.findViewWithTag("favorite");
            view.setEnabled(true);
            view.setSelected(true);
            IconTextView icon = (IconTextView) view.findViewWithTag("icon");
            icon.setTextColor(Color.parseColor("#EF6F7C"));
            icon.setText(R.string.icon_found_liked);
        }
    }

    private View createDivider() {
        View line = new View(this);
        line.setBackgroundResource(R.color.divider);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.divider), ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = params.bottomMargin = DensityUtil.dpToPx(this, 10);
        line.setLayoutParams(params);
        return line;
    }

    private void onToolBarItemClick(View view) {
        // Dispatches on the clicked view's tag; a tag matching no branch does nothing.
        String tag = (String) view.getTag();
        if (tag.equals("share")) {
            /*开启分享*/
            showShareDialog();
        } else if (tag.equals("favorite")) {
            onFavoriteClick(view);
        } else if (tag.equals("phone_ask")) {
            PhoneCallHelper.INSTANCE.callPhone(context, telephone);
        } else if (tag.equals("booking_room")) {
            /*预约看房提交资料*/
            showBookingDialog();
        }
    }

    private void showShareDialog() {
        // Without a "shareInfo" extra, nothing is shown.
        if (shareInfo == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this, shareInfo);
        // Goes through VdsAgent.showDialog when the dialog is an Android Dialog, otherwise through
        // its own show().
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    /**
     * 预约看房提交电话资料
     */
    private void showBookingDialog() {
        // The booking view gets the house id as a string together with the house name.
        PostBookingHouseInfoView infoView = new PostBookingHouseInfoView(this, String.valueOf(houseId), name);
        if (!((Object) infoView instanceof Dialog)) {
            infoView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) infoView);
        }
    }


    private void onFavoriteClick(View view) {
        /*目前用户是否已经登录*/
        SessionManager manager = SessionManager.getInstance();
        // For a logged-in user, the item's selected state, which follows favId, decides between
        // removing and adding. Otherwise startLogin runs and the item stays enabled.
        if (manager.isLoggedIn()) {
            /*判断当前已收藏*/
            if (view.isSelected()) {
                removeFavorite();
            } else {
                /*添加收藏*/
                addFavorite();
            }
            // Disabled while the request runs so repeat taps are blocked. updateFavoriteView, or
            // onFavoriteRequestFailed on failure, enables it again.
            view.setEnabled(false);
        } else {
            /*未登录状态开启登录页面*/
            startLogin();
        }
    }

    private void addFavorite() {
        // Parses "id" from the response JSON and stores it as a string. The doOnNext steps run
        // before observeOn, on the thread the request emits on; only the final subscribe runs on
        // the main thread.
        ApiClient.getInstance()
                .addFavorite(houseId)
                .map(responseBody -> parseFavoriteId(responseBody))
                .map(favId -> String.valueOf(favId))
                .doOnNext(id -> NewHouseDynamicListActivity.this.postFavoriteEvent(id))
                .doOnNext(id -> setFavId(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> NewHouseDynamicListActivity.this.onFavoriteAdded(id),
                        error -> onFavoriteRequestFailed(error));
    }

    /**
     * A response without "id" gives null, which RxJava 2's map rejects, so the error reaches
     * onFavoriteRequestFailed.
     */
    private static Integer parseFavoriteId(JSONObject json) throws Exception {
        return json.getInteger("id");
    }

    private static void ignoreError(Throwable error) throws Exception {
    }

    /**
     * Only re-enables the item. favId changes only after success, so the selection, icon and favId
     * keep their state from before the tap.
     */
    private void onFavoriteRequestFailed(Throwable error) {
        Log.d(TAG, "favorite-error: " + error.getMessage());
        View view = toolBarLayout.findViewWithTag("favorite");
        if (view != null) {
            view.setEnabled(true);
        }
    }

    private void postFavoriteEvent(String id) throws Exception {
        // Always reports the house as added, using the new record id.
        EventBus.getDefault().post(new HouseFavEvent(houseId, id, true));
    }

    private void onFavoriteAdded(String id) throws Exception {
        updateFavoriteView(true);
    }

    private void setFavId(String id) {
        this.favId = id;
    }

    private void removeFavorite() {
        // clearFavId nulls favId before updateFavoriteView runs, so the HouseFavEvent posted for a
        // removal carries a null id.
        ApiClient.getInstance()
                .deleteFavorite(favId)
                .doOnNext(id -> clearFavId(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> NewHouseDynamicListActivity.this.onFavoriteRemoved(id),
                        error -> onFavoriteRequestFailed(error));
    }

    private void clearFavId(String id) throws Exception {
        favId = null;
    }

    private void onFavoriteRemoved(String id) throws Exception {
        updateFavoriteView(false);
    }

    private void updateFavoriteView(boolean favorite) {
        // Posts the current favId along with the new state, so every caller must update favId
        // first.
        EventBus.getDefault().post(new HouseFavEvent(houseId, favId, favorite));

        ToolBarView view = (ToolBarView) toolBarLayout.findViewWithTag("favorite");
        if (view == null) return;

        // Re-enables the item that onFavoriteClick disabled while the request ran.
        view.setEnabled(true);
        view.setSelected(favorite);
        IconTextView icon = (IconTextView) view.findViewWithTag("icon");
        if (favorite) {
            icon.setTextColor(Color.parseColor("#EF6F7C"));
            icon.setText(R.string.icon_found_liked);
        } else {
            icon.setTextColor(Color.parseColor("#666666"));
            icon.setText(R.string.icon_found_like);
        }
    }

    private static void ignoreRemoveError(Throwable error) throws Exception {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the favorite state from the server because it may have changed while the other
        // screen was open.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            loadFavoriteStatus();
        }
    }

    private String extractFavId(FavShortResponse response) throws Exception {
        return findKeyById(response.getList());
    }

    /**
     * Maps favorite record keys to house ids and returns the first key whose value equals houseId,
     * or "" when none does, including for an empty map. For example, {"17": 5, "23": 8} with
     * houseId 8 gives "23". The Integer value is unboxed before the comparison. If several keys
     * match, the map's iteration order decides which one is returned.
     */
    private String findKeyById(Map<String, Integer> list) {
        String key = "";
        Iterator it = list.keySet().iterator();
        while (it.hasNext()) {
            key = (String) it.next();
            if (list.get(key) == houseId) {
                return key;
            }
        }
        return "";
    }

    private static void logFavShortError(Throwable error) throws Exception {
        // Only logs; the favorite item keeps its current look.
        Log.d(TAG, "getFavShort-error: " + error.getMessage());
    }
}
