/*
 * Shows the user's list of houses kept for comparison and lets them pick houses to compare, share
 * for a friends' vote, or delete. Each list of ids from CompareHouseManager goes through
 * loadHouses. The first list is fetched from the network and cached in houseMap, and later lists
 * are answered from that map. onHousesLoaded then switches between the empty view and the list and
 * hands the houses to the adapter. The right navigation button flips editMode, which the adapter
 * uses to keep one selection for comparing and a separate one for deleting; the adapter reports
 * each change back through onSelectionChanged so buttons can be enabled. Requests and timers are
 * registered through addDisposable.
 */
package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseCompareListActivity extends BaseActivity implements HouseCompareListAdapter.SelectionListener {

  public static final String TAG = "HouseCompareList";

  private NavigationView navigationView;
  private View editLayout;
  private View startVsLayout;
  private View startVoteButton;
  private View voteHintLayout;

  private View startVsButton;
  private View selectAllButton;
  private View bottomLayout;
  private View emptyLayout;
  private TextView emptyHintView;
  private RecyclerView houseList;

  private HouseCompareListAdapter adapter;
  /**
   * House objects keyed by house id, built once by buildHouseMap from the first network load;
   * every later id list is resolved only against this map.
   */
  private SparseArray<BaseHouse> houseMap;

  /**
   * True while the delete-selection bar is shown; read when relabelling the navigation button
   * after a reload and flipped by onNavigationRight.
   */
  private boolean editMode = false;

  @Override
  protected String getPageTitle() {
    return "对比清单";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_house_compare_list);
    StatusBarUtil.setStatusBarTheme(this, "white");
    initView();
    initData();
  }

  private void initView() {
    navigationView = (NavigationView) findViewById(R.id.navigation);
    navigationView.setOnNavigationListener(this);

    editLayout = findViewById(R.id.edit_layout);
    startVsLayout = findViewById(R.id.start_vs_layout);

    startVoteButton = findViewById(R.id.btn_start_vote);
    voteHintLayout = findViewById(R.id.vote_hint_layout);

    startVoteButton.setOnClickListener(view -> onStartVoteClick(view));

    startVsButton = findViewById(R.id.btn_start_vs);
    startVsButton.setOnClickListener(view -> onStartVsClick(view));

    selectAllButton = findViewById(R.id.btn_select_all);
    selectAllButton.setOnClickListener(view -> onSelectAllClick(view));
    findViewById(R.id.btn_delete).setOnClickListener(view -> onDeleteClick(view));

    bottomLayout = findViewById(R.id.bottom_layout);
    emptyLayout = findViewById(R.id.empty_layout);
    emptyHintView = (TextView) findViewById(R.id.empty_hint);
    emptyHintView.setText("暂无可对比的房源");
    findViewById(R.id.clean_invalid_house).setOnClickListener(view -> onCleanInvalidClick(view));

    houseList = (RecyclerView) findViewById(R.id.house_list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    houseList.setLayoutManager(layoutManager);

    adapter = new HouseCompareListAdapter(this);
    adapter.setSelectionListener(this);
    houseList.setAdapter(adapter);
  }

  //初始化房源数据
  private void initData() {
    // Each id list emitted by the compare manager is turned into houses and delivered on the main
    // thread. Because flatMap is used, a new emission starts a new lookup without cancelling an
    // earlier one. Errors are only logged.
    addDisposable(
        CompareHouseManager.getInstance().observeCompareIds()
            .toObservable().flatMap(ids -> loadHouses(ids))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onHousesLoaded,
                HouseCompareListActivity::logInitError));
  }

  private void onStartVoteClick(View view) {
    startVoteForSelected();
  }

  private void onStartVsClick(View view) {
    shareCompareList(adapter.getNormalCheckedIds());
  }

  private void onSelectAllClick(View view) {
    // The button's selected state records whether everything is checked. When it is selected a tap
    // clears the delete selection, otherwise it checks every house, and then the state flips.
    if (selectAllButton.isSelected()) {
      adapter.clearAllChecked();
    } else {
      adapter.checkAll();
    }
    selectAllButton.setSelected(!selectAllButton.isSelected());
  }

  private void onDeleteClick(View view) {
    deleteHouses(adapter.getEditCheckedIds());
  }

  private void onCleanInvalidClick(View view) {
    showCleanInvalidDialog();
  }

  private void onHousesLoaded(List<BaseHouse> houses) {
    // An empty list hides the list and the bottom bar and blanks the navigation text, so there is
    // nothing to edit.
    if (houses.size() == 0){
      emptyLayout.setVisibility(View.VISIBLE);
      houseList.setVisibility(View.GONE);
      navigationView.setRightText("");
      bottomLayout.setVisibility(View.GONE);
    } else {
      emptyLayout.setVisibility(View.GONE);
      houseList.setVisibility(View.VISIBLE);
      bottomLayout.setVisibility(View.VISIBLE);
      navigationView.setRightText(editMode ? "完成" : "编辑");

      // The vote button appears only when the current city id equals "4101"; for any other city it
      // is hidden.
      if (CityManager.getInstance().getCurrentCityId().equals("4101")) {
        startVoteButton.setVisibility(View.VISIBLE);
        // The hint shows only if its last stored show time, in seconds, is before the value
        // getTodayStartSeconds returns. Showing it stores the current time, which fails that check
        // on later loads the same day.
        if (PreferenceStore.getVoteHintShowTime() < TimeUtils.getTodayStartSeconds()) {
          showVoteHint();
        }
      } else {
        startVoteButton.setVisibility(View.GONE);
      }
    }
    adapter.setHouses(houses);

    // With no houses left in edit mode, nothing can be checked, so the select-all state is reset.
    if(houses.size() == 0 && editMode){
      selectAllButton.setSelected(false);
    }
  }

  private void showVoteHint() {
    voteHintLayout.setVisibility(View.VISIBLE);

    // Stored in seconds to match the comparison with the start of today in onHousesLoaded.
    PreferenceStore.saveVoteHintShowTime(System.currentTimeMillis() / 1000);

    // Hides the hint after five seconds. The disposable is kept so that a tap on the hint can
    // cancel this timer.
    io.reactivex.disposables.Disposable disposable = Observable.just(0)
        .delay(5L, TimeUnit.SECONDS)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::hideVoteHint,
            HouseCompareListActivity::logVoteHintError);
    addDisposable(disposable);

    voteHintLayout.setOnClickListener(view -> onVoteHintDismissed(disposable, view));
  }

  private void hideVoteHint(Integer integer) throws Exception {
    voteHintLayout.setVisibility(View.GONE);
  }

  private static void logVoteHintError(Throwable throwable) throws Exception {
    Log.e(TAG, "showChatTipLayout: error");
  }

  /**
   * Cancels the pending five-second timer before hiding, so it cannot fire later.
   */
  private void onVoteHintDismissed(io.reactivex.disposables.Disposable disposable, View view) {
    disposable.dispose();
    voteHintLayout.setVisibility(View.GONE);
  }

  private static void logInitError(Throwable throwable) throws Exception {
    Log.e(TAG, "initData: ");
  }

  /**
   * houseMap stays null until the first network load succeeds. That load's doOnNext builds the
   * map, and every later id list is served from it without a request.
   */
  private ObservableSource<List<BaseHouse>> loadHouses(List<Integer> ids) throws Exception {
    if (houseMap == null) {
      return CompareHouseManager.getInstance()
          .loadCompareHouses(ids)
          .doOnNext(this::buildHouseMap);
    } else {
      return loadHousesFromMap(ids);
    }
  }

  private ObservableSource<List<BaseHouse>> loadHousesFromMap(List<Integer> ids) {
    // Houses are added in the order of the ids.
    List<BaseHouse> houses = new ArrayList<>();
    for (Integer id : ids) {
      houses.add(houseMap.get(id));
    }
    return Observable.just(houses);
  }

  private void buildHouseMap(List<BaseHouse> houses) {
    // Replaces any earlier map with one keyed by house_id; if an id appears twice, the last house
    // wins.
    houseMap = new SparseArray<>();
    for (BaseHouse house : houses) {
      houseMap.put(house.getHouse_id(), house);
    }
  }

  @Override
  public void onNavigationRight() {
    // editMode is flipped and passed to the adapter first, so rows swap to the new mode's
    // selection. Entering edit mode slides in the delete bar and labels the button "完成"; leaving
    // it slides the compare bar back and shows "编辑".
    editMode = !editMode;
    adapter.setEditMode(editMode);
    if (editMode) {
      switchToNormalMode();
    } else {
      switchToEditMode();
    }
  }

  private void switchToNormalMode() {
    navigationView.setRightText("完成");
    slideInView(editLayout);
    slideOutView(startVsLayout);
  }

  private void switchToEditMode() {
    navigationView.setRightText("编辑");
    slideInView(startVsLayout);
    slideOutView(editLayout);
  }

  private void slideOutView(View view) {
    // The view is set GONE only when the slide-out ends, so it stays visible while it moves.
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    anim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(anim);
  }

  private void slideInView(View view) {
    // The view becomes VISIBLE as the animation starts; a view still GONE would not show the
    // slide-in.
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
    anim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(anim);
  }

  private void startVoteForSelected() {
    List<Integer> ids = adapter.getNormalCheckedIds();
    // Fewer than two checked houses do nothing. The ids are joined with commas, so [12, 34]
    // becomes "12,34".
    if (ids.size() < 2) {
      return;
    }
    requestVote(TextUtils.join(",", ids));
  }

  private void requestVote(final String houseIds) {
    // Shows a loading toast, then asks getUserCount with the joined ids. On success the loading
    // toast is dismissed and the returned number opens the share dialog as the vote id. On failure
    // an error toast is shown.
    ToastUtils.showLoading(this, "");
    addDisposable(
        ApiClient2.getInstance().getUserCount(houseIds)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext(HouseCompareListActivity::dismissToast)
            .subscribe(this::showShareDialog, this::showVoteError)
    );
  }

  private static void dismissToast(Integer integer) throws Exception {
    ToastUtils.dismiss();
  }

  private void showShareDialog(int voteId) {

    // Create the share dialog
    MiniProgramInfo miniInfo = new MiniProgramInfo();
    // The mini-program path carries the vote id, so id 57 gives "pages/vote/vote?id=57".
    miniInfo.setTitle("朋友帮选房");
    miniInfo.setDescription("");
    miniInfo.setPath("pages/vote/vote?id=" + voteId);
    miniInfo.setUserName("YOUR_MINI_PROGRAM_ID");
    miniInfo.setThumbBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mini_program_share_vote));
    ShareDialog dialog = new ShareDialog(this, miniInfo);
    // When the share dialog is a Dialog it is shown through the agent's showDialog helper;
    // otherwise show() is called directly.
    if (!((Object) dialog instanceof Dialog)) {
      dialog.show();
    } else {
      VdsAgent.showDialog((Dialog) (Object) dialog);
    }
  }

  private void showVoteError(Throwable error) throws Exception {
    ToastUtils.show(this, R.string.icon_error, R.string.vote_error, Toast.LENGTH_SHORT);
  }

  private void shareCompareList(List<Integer> houseIdsList) {

    // The list must be non-empty and its first id must be in houseMap, because that house supplies
    // the name in the share text; the compare button is enabled only when two or more houses are
    // checked. This request is not registered with addDisposable, and its result and errors are
    // ignored.
    ApiClient2.getInstance().compareHouses(houseIdsList)
        .subscribe(HouseCompareListActivity::onDeleteSuccess,
            HouseCompareListActivity::onDeleteError);
    // 埋点
    {
      HashMap<String, String> params = new HashMap<>();
      // The event records the comma-joined ids of the houses being compared.
      params.put("houseIds", TextUtils.join(",", houseIdsList));
      StatisticEventManager.getInstance().trackEvent("compare_house_remove", params);
    }
    // 拼接url and title
    String url = String.format("https://m.house.example/%s/house/compare/%s", CityManager.getInstance().getCitySubName(), TextUtils.join(",", houseIdsList));
    // Only the first id's house is named; the rest are counted, so three ids give "等3套".
    Integer id = houseIdsList.get(0);
    BaseHouse house = houseMap.get(id);

    ShareInfo shareInfo = new ShareInfo();
    shareInfo.setTitle("房源对比");
    shareInfo.setText(String.format("我在示例网把【%s】等%d套房源加入了对比,快来看看吧", house.getName(), houseIdsList.size()));

    shareInfo.setUrl(url);

    // 传递url and shareInfo.Title
    WebViewActivity.startWithShare(context, shareInfo, false);
  }

  private static void onDeleteSuccess(retrofit2.adapter.rxjava2.Result responseResult) throws Exception {
  }

  private static void onDeleteError(Throwable throwable) throws Exception {
  }

  @Override
  public void onSelectionChanged(boolean rightEntry, int checkedCount) {
    // rightEntry carries the adapter's edit mode. In edit mode, select-all is selected only when
    // every row is checked, so 3 of 5 checked unselects it. Otherwise the compare and vote buttons
    // need at least two checked houses.
    if (rightEntry) {
      if (checkedCount < adapter.getItemCount()) {
        selectAllButton.setSelected(false);
      } else {
        selectAllButton.setSelected(true);
      }
    } else {
      startVsButton.setEnabled(checkedCount >= 2);
      startVoteButton.setEnabled(checkedCount >= 2);
    }
  }

  private void showCleanInvalidDialog() {
    ConfirmView view = new ConfirmView(this);
    view.setTitle("清除无效房源");
    view.setContent("是否清除无效房源");
    view.showTwoButtons("否", "是");

    // onConfirm runs deleteInvalidHouses; onCancel does nothing.
    view.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
      @Override
      public void onConfirm() {
        deleteInvalidHouses();
      }

      @Override
      public void onCancel() {

      }
    });
    if (!((Object) view instanceof Dialog)) {
      view.show();
    } else {
      VdsAgent.showDialog((Dialog) (Object) view);
    }
  }

  private void deleteInvalidHouses() {
    // Collects houses with sell_status 1, the flag that shows the sold label in the adapter. They
    // are removed from the compare manager and dropped from every adapter selection list.
    List<BaseHouse> houses = adapter.getHouses();
    List<Integer> ids = new ArrayList<>();
      for (BaseHouse house : houses) {
        if (house.getSell_status() == 1) {
          ids.add(house.getHouse_id());
        }
      }
    deleteHouses(ids);
    adapter.removeIds(ids);
  }

  private void deleteHouses(List<Integer> ids) {
      // Removes each id from the compare manager one at a time; the adapter's rows are not changed
      // here.
      for (Integer id : ids) {
          CompareHouseManager.getInstance().removeCompare(id);
      }
  }
}
