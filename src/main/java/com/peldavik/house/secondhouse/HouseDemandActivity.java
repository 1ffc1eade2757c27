/*
 * Sends the user on to the right demand screen and then closes. Signed-out users go to login.
 * Otherwise the saved demand is fetched: an existing demand opens the demand house list, while no
 * demand or a failed fetch opens the demand editor. The editor's result (request 119) is passed
 * back to the caller before finishing, and an OK result for request 120 reloads the demand after a
 * one-second delay.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.index.customDemand.PostHouseDemandActivity;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class HouseDemandActivity extends BaseActivity {

  private static final String TAG = HouseDemandActivity.class.getSimpleName();

  @Override
  protected String getPageTitle() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns right after starting login, so no demand is fetched for a signed-out user.
    if (!SessionManager.getInstance().isLoggedIn()) {
      toLogin();
      return;
    }
    loadDemand();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request 120, cancel closes the screen and OK waits one second on a timer before
    // reloading.
    if (requestCode == 120 && resultCode == RESULT_CANCELED) {
      finish();
    } else if (requestCode == 120 && resultCode == RESULT_OK) {
      addDisposable(
          Observable.just(1)
              .delay(1L, TimeUnit.SECONDS)
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(this::onDelayFinished, HouseDemandActivity::logResultError));
    } else if (requestCode == 119 && resultCode == RESULT_CANCELED) {
      // Request 119 passes the editor's result code unchanged to the caller and finishes.
      setResult(RESULT_CANCELED);
      finish();
    } else if (requestCode == 119 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  private void onDelayFinished(Integer integer) throws Exception {
    loadDemand();
  }

  private static void logResultError(Throwable throwable) throws Exception {
    Log.e("-", "onActivityResult: ");
  }

  private void loadDemand() {
    addDisposable(ApiClient2.getInstance().getDemand()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onDemandLoaded, this::onDemandLoadError));
  }

  private void onDemandLoaded(Demand demand) {
    // A demand is stored in the session before the list opens and this screen finishes; a null
    // demand opens the editor instead.
    if (demand != null) {
      SessionManager.getInstance().setDemand(demand);
      openDemandList();
    } else {
      openEditDemand();
    }
  }

  private void onDemandLoadError(Throwable error) throws Exception {
    Log.e(TAG, "initData: " + error.getMessage());
    // A failed fetch is handled like a missing demand and opens the editor.
    openEditDemand();
  }

  private void openEditDemand() {
    Intent intent = new Intent(this, EditHouseDemandActivity.class);
    startActivityForResult(intent, 119);
  }

  private void openDemandList() {
    Intent intent = new Intent(context, DemandHouseListActivity.class);
    startActivity(intent);
    finish();
  }

  private void openPostDemand() {
    final Intent intent = PostHouseDemandActivity.createIntent(this.context, 1);
    // Uses the same request code 119 as the editor, so its result is passed back the same way.
    startActivityForResult(intent, 119);
  }
}
