/*
 * Runs the launch flow: it requests any missing runtime permissions on API 23 and later, then
 * checks for an app update through AppUpdater. After that it starts location, cache and app
 * initialization and opens the welcome or main screen. The updater reports back through the
 * LaunchView methods: d enters the app unless a(AppVersionInfo) has already shown the update
 * dialog. If any permission is denied, the activity shows a hint and finishes without checking for
 * updates. A separate path enters the app on the second resume after a canceled result for request
 * code 222.
 */
package com.peldavik.house.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.peldavik.house.MainActivity;
import com.peldavik.house.R;
import com.peldavik.house.config.AgentBinder;
import com.peldavik.house.model.AppVersionInfo;
import com.peldavik.house.presenter.AppInitializer;
import com.peldavik.house.presenter.AppUpdater;
import com.peldavik.house.stats.CacheHelper;
import com.peldavik.house.ui.dialog.UpdateDialog;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.view.LaunchView;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity implements LaunchView {

  private static final String TAG = "LaunchActivity";
  /**
   * onRequestPermissionsResult checks for this code, and any other code goes to the superclass.
   */
  private static final int REQUEST_CODE_PERMISSIONS = 111;
  /**
   * This flag is set when the update dialog is shown, so a later d call does not also enter the
   * app.
   */
  private boolean updateShown;

  private AppUpdater updateManager;
  private boolean returnedFromSettings; //从请求码为222的页面取消返回后置为true
  /**
   * Resumes are counted only after returnedFromSettings has been set.
   */
  private int resumeCount;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);
    StatusBarUtil.setTransparent(this);
    requestRequiredPermissions();
    // requestRequiredPermissions sets permissionRequested, so checkUpdate runs here only when
    // nothing was requested; otherwise the permission result runs it.
    if (!permissionRequested) { //如果不需要申请权限, 则直接检查更新
      checkUpdate();
    }
  }

  /**
   * The field initializer runs at construction, so the flag is false before onCreate reads it.
   */
  private boolean permissionRequested = false;
  @SuppressWarnings("NewApi") private void requestRequiredPermissions() {
    // Below API 23 nothing is requested, and checkUpdate runs straight from onCreate.
    if (Build.VERSION.SDK_INT >= 23) { //这里判断为api23以上, 也就是6.0以上开始申请权限
      List<String> permissionList = new ArrayList<>();
      if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED) {
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
      }
      if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      }
      if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
      }
      if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
      }
      // Only permissions not yet granted are requested; if none are missing, permissionRequested
      // stays false.
      if (permissionList.size() > 0) {
        permissionRequested = true;
        requestPermissions(permissionList.toArray(new String[permissionList.size()]),
            REQUEST_CODE_PERMISSIONS);
      }
    }
  }

  //权限申请回调
  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String permissions[], @NonNull int[] grantResults) {
    if (requestCode == REQUEST_CODE_PERMISSIONS) {
      boolean allow = true;
      // Every permission must be granted, and a single denial blocks the update check. An empty
      // grantResults array leaves allow true.
      for (int grant : grantResults) {
        if (grant != PackageManager.PERMISSION_GRANTED) {
          allow = false;
          break;
        }
      }

      if (allow) {  //如果允许了,则检查一下版本；否则提示并关闭页面
        checkUpdate();
      } else {
        Toast.makeText(this, getString(R.string.permission_grant_hint), Toast.LENGTH_SHORT).show();
        finish();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onDestroy() {
    if (updateManager != null) {
      // updateManager exists only after checkUpdate has run.
      updateManager.detachView();
    }
    super.onDestroy();
  }

  private void checkUpdate() {
    // Each call creates and attaches a new updater.
    updateManager = new AppUpdater(); //更新
    updateManager.attachView(this); //绑定更新
    updateManager.checkUpdate();  //更新
  }

  /**
   * 进入app入口
   * 开启定位/初始化缓存/配置
   */
  final void enterApp() {
    // Location, cache and initializer all start before startMainOrWelcome finishes this activity.
    startLocation();

    CacheHelper.init(getApplicationContext());
    new AppInitializer().init();

    startMainOrWelcome();
  }

  private void startMainOrWelcome() {
    //如果是第一次进入app, 则Welcome页面; 否则进入主页
    if (AgentBinder.isFirstLaunch()) {
      startActivity(new Intent(this, WelcomeActivity.class));
    } else {
      startActivity(new Intent(this, MainActivity.class));
    }
    finish();
  }

  public AMapLocationClient locationClient = null;
  public AMapLocationListener locationListener = new LaunchLocationListener(this);
  public AMapLocationClientOption locationOption = null;

  private void startLocation() {
    // The client is built on the application context because this activity finishes right after
    // enterApp.
    locationClient = new AMapLocationClient(this.getApplicationContext());

    //设置定位监听
    locationClient.setLocationListener(locationListener);
//初始化定位参数
    locationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置返回地址信息
    locationOption.setNeedAddress(true);
//设置只定位一次
    locationOption.setOnceLocation(true);
//设置强制刷新WIFI
    locationOption.setWifiActiveScan(true);
//设置不允许模拟位置
    locationOption.setMockEnable(false);
//设置定位间隔,单位毫秒
    locationOption.setInterval(2000);
//给定位客户端对象设置定位参数
    locationClient.setLocationOption(locationOption);
//启动定位
    locationClient.startLocation();
  }

  /**
   * 以下几个方法为{@link LaunchView}实现方法 由于不需要处理 所以添加空实现
   * 可以不用管
   */
  @Override
  public void a() {

  }

  @Override
  public void b() {

  }

  @Override
  public void c() {

  }

  @Override
  public void d() {
    //如果已经弹出更新对话框, 则不在这里进入app
    if (!updateShown) {
      enterApp();
    }
  }

  @Override
  public void g() {

  }

  @Override
  public void a(Bundle pParams, Class pClazz) {

  }

  /**
   * The flag is set before the dialog is shown so that d will not enter the app as well.
   */
  @Override public void a(AppVersionInfo pInfo) {
    updateShown = true;
    UpdateDialog updateDialog = new UpdateDialog(this, pInfo);
    updateDialog.show();
    updateDialog.setListener(new UpdateDialogListener(this));
  }

  @Override
  protected void onResume() {
    // Example: once the flag is set, the first resume makes the count 1 and does nothing, and the
    // second calls enterApp. The count is never reset.
    if (returnedFromSettings) {
      resumeCount++;
      Log.d(TAG, "onResume: " +resumeCount);
      if (resumeCount == 2) {//第二次回到页面时进入app
        enterApp();
      }
    }
    super.onResume();
  }

  private static final int REQUEST_APP_SETTING = 222;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A resultCode of 0 is Activity.RESULT_CANCELED.
    if (requestCode == REQUEST_APP_SETTING && resultCode == 0) {
      returnedFromSettings = true;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
