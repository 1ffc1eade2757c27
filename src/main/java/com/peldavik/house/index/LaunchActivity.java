/*
 * Runs the splash screen: it shows a one-time privacy dialog, starts app initialization and a
 * permission check through LaunchPresenter, and waits for a "LaunchComplete" broadcast before
 * leaving. The presenter calls back through the View2 methods, either to show a launch image or to
 * ask the user to grant permissions in system settings. Once the broadcast arrives, leaving is
 * delayed so the screen stays up at least 3 seconds after onCreate. It then goes to MainActivity,
 * or on first install to PostHouseDemandActivity, unless a tap on the launch image has already
 * navigated away.
 */
package com.peldavik.house.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.dialog.AlertDialog;
import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.SpUtils;
import com.peldavik.house.R;
import com.peldavik.house.common.AppInitializer;
import com.peldavik.house.data.model.LaunchImg;
import com.peldavik.house.index.customDemand.PostHouseDemandActivity;
import com.peldavik.house.index.dialog.PrivacyDialog;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.AssetsConfig;
import com.peldavik.house.webview.WebViewActivity;

import java.io.File;

import app.urlscheme.UrlSchemeUtils;

public class LaunchActivity extends BaseActivity implements LaunchContract.View2 {

    private static final String TAG = "LaunchActivity";
    /**
     * Set in onCreate; scheduleNextPage measures the 3-second minimum display time from here.
     */
    private long startTime;
    private ImageView launchImg;
    private LaunchPresenter permissionHelper;
    private LaunchCompleteReceiver completeReceiver;
    private static final int PERMISSION_REQUEST_CODE = 111;


    /**
     * Set only when the user is sent to app settings, so that onResume re-runs the permission
     * check once they come back.
     */
    private boolean returnFromSettings = false;
    /**
     * Static, so onCreate resets it for each launch. Once the launch image is tapped, later
     * goToNextPage calls for that launch return without navigating.
     */
    private static boolean launchAdEnabled = true;

    @Override
    protected String getPageTitle() {
        return "启动页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean finishOnResume;

    /**
     * Clears returnFromSettings first, so later onResume calls do not start the check again.
     */
    private void startPermissionCheck(){
        returnFromSettings = false;
        permissionHelper.startInit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: "+System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        startTime = System.currentTimeMillis();
        // Resets the static flag, which may still be false from a launch whose image was tapped.
        launchAdEnabled = true;
        launchImg = findViewById(R.id.launch_img);
        permissionHelper = new LaunchPresenter(this);
        // Registered before the privacy dialog or permission check can run, so a completion
        // broadcast cannot be missed.
        registerLaunchReceiver();
        showPrivacyOrProceed();
    }

    private void showPrivacyOrProceed() {
        SharedPreferences sharedPreferences = getSharedPreferences("FIRSTRUN", Context.MODE_PRIVATE);
        // The "one" flag defaults to true, so the dialog appears until the user agrees once;
        // cancelling writes true again.
        if (sharedPreferences.getBoolean("one", true)) {
            PrivacyDialog dialog = new PrivacyDialog(context);
            VdsAgent.showDialog(dialog);
            dialog.setCancelable(false);
            dialog.setListener(new PrivacyDialog.Listener() {
                @Override
                public void onAgree() {
                    // commit writes synchronously, so the flag is stored before initialization
                    // starts.
                    sharedPreferences.edit().putBoolean("one", false).commit();
                    dialog.cancel();
                    AppInitializer.INSTANCE.init(LaunchActivity.this);
                    startPermissionCheck();
                }

                @Override
                public void onCancel() {
                    sharedPreferences.edit().putBoolean("one", true).commit();
                    // Declining privacy closes the splash without initializing or navigating.
                    finish();
                }
            });
        } else {
            AppInitializer.INSTANCE.init(this);
            startPermissionCheck();
        }
    }

    private  File getLaunchImageFile(String url) {
        // Cache file name is derived from the image URL, so the same URL maps to the same cached
        // file.
        return new File(AssetsConfig.getCacheDir(), com.peldavik.base.util.StringUtils.toFileName(url));
    }

    private void registerLaunchReceiver() {
        completeReceiver = new LaunchCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("LaunchComplete");
        registerReceiver(completeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 111 that carry permissions go to the presenter; anything
        // else falls through to the default handling.
        if (requestCode == PERMISSION_REQUEST_CODE && permissions.length > 0) {
            permissionHelper.onRequestPermissionsResult(grantResults, this);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setPresenter(LaunchContract.Presenter presenter) {
    }


    private void goToNextPage() {


        if (isDestroyed()) {
            return;
        }

        // False after the launch image was tapped; that click already started its own target and
        // finished this activity.
        if (!launchAdEnabled) {
            return;
        }
        // KEY_FIRST_INSTALL defaults to true, so the demand page shows on first run and the flag
        // is then cleared for later launches.
        if (!SpUtils.getInstance().getBoolean(MainActivity.KEY_FIRST_INSTALL, true)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            PostHouseDemandActivity.start(context, 2);
            SpUtils.getInstance().put(MainActivity.KEY_FIRST_INSTALL, false);
        }
        finish();

    }

    @Override
    public void showLaunchImage(LaunchImg img) {
        if (img == null) {
            return;
        }
        String image_url = img.getImage_url();
        // The image view becomes visible only for a non-empty URL; a load is attempted either way.
        if (com.peldavik.base.util.StringUtils.isNotEmpty(image_url)) {
            launchImg.setVisibility(View.VISIBLE);
        }
        String action = img.getAction();
        Log.e(TAG, "showLaunchBg: "+action);
        if (com.peldavik.base.util.StringUtils.isNotEmpty(action)) {
            launchImg.setOnClickListener(v -> {
                // Clearing the flag stops the delayed goToNextPage from also navigating after the
                // click.
                launchAdEnabled = false;
                String url = UrlSchemeUtils.getWebCommonUrl(action);
                // If the action does not resolve to a web URL, it is opened as a URL scheme;
                // otherwise it opens in the WebView with the image's login requirement.
                if (com.peldavik.base.util.StringUtils.isEmpty(url)) {
                    UrlSchemeUtils.openUrl(action, context);
                } else {
                    WebViewActivity.start(this, url, img.isNeed_login());
                }
                finish();
            });

        }
        File file = getLaunchImageFile(image_url);
        (file.exists() ? com.bumptech.glide.Glide.with(AppContext.get()).load(file) : com.bumptech.glide.Glide.with(getApplicationContext()).load(image_url)).into(launchImg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (returnFromSettings) {
            startPermissionCheck();
        }
        if (finishOnResume) {
            finish();
        }
    }

    @Override
    public void showDefaultBackground() {
        AlertDialog dialog = new AlertDialog(this);
        VdsAgent.showDialog(dialog);
        dialog.setTitle(R.string.permission_request);
        dialog.setMessage(R.string.permission_notify);
        dialog.setNegativeButton(R.string.cancel, (dialog1, which) -> finish());
        dialog.setPositiveButton(R.string.go_setting, (dialog1, which) -> openAppSettings());
    }

    private void openAppSettings() {
        // Flag is set before leaving, so onResume restarts the permission check on return.
        returnFromSettings = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void onLaunchComplete() {
        launchDone = true;
        // Also marks completion in LaunchPresenter's static field.
        LaunchPresenter.launchDone = true;

        if (timerFinished) {
            // 如果计时器已经结束，不重复执行
            return;
        }
        scheduleNextPage();
    }


    private boolean timerFinished;
    private boolean launchDone;

    private class LaunchCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            Log.d(TAG, "onReceive: "+action);
            if ("LaunchComplete".equals(action)) {
                onLaunchComplete();
            }
        }
    }


    public void scheduleNextPage() {
        // Remaining time to reach 3000 ms since onCreate, for example a broadcast at 1200 ms gives
        // a 1800 ms delay; at 3500 ms it gives -500, clamped to 0.
        long delay = 3000 - (System.currentTimeMillis() - startTime);
        if (delay < 0) {
            delay = 0;
        }
        new Handler().postDelayed(() -> goToNextPage(), delay);

    }
}
