/*
 * Shows a web page under the base activity's navigation bar, with the web view filling its
 * container. When started with a "category" extra, it fetches content details by the "id" extra,
 * builds share data from the response and shows the share icon, and reports a "click" event for
 * that id. Back navigation can go to MainActivity when the "isBackToHome" extra is set.
 */
package com.peldavik.house.webview;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.index.MainActivity;
import com.peldavik.house.share.ShareInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommonWebViewActivity extends BaseCordovaActivity {
    private static final String logTag = "CommonWebViewActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initWebContainer() {
        ViewGroup webContainer = (ViewGroup) findViewById(R.id.web_container);
        webContainer.addView(appView.getView());
    }

    @Override
    public void initNavBar() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
    }

    @Override
    public ViewGroup.LayoutParams createWebLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("category");
        // Without a "category" extra no details are fetched and no event is sent.
        if (StringUtils.isEmpty(type)) {
            return;
        }
        String id = getIntent().getStringExtra("id");
        // The request is held in the activity's disposables, so onDestroy cancels it.
        addDisposable(ContentApi.getInstance().getContentDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            handleKnowledgeDetail(object);

                        },
                        t -> {
                            logError(t);
                        }
                )
        );
        if (StringUtils.isNotEmpty(id)) {
            // Calls the method below, which posts a "click" event for the id; the result is only
            // logged.
            buildUrl(id);
        }
    }

    /**
     * Reads params.share from the response; without it, share info stays as the base activity set
     * it. The shared URL comes from the intent's "url" extra, not from the response.
     */
    private void handleKnowledgeDetail(JSONObject jsonObject) {
        Log.d(logTag, "getKnowledgeDetailSuccess: ");
        JSONObject params = jsonObject.getJSONObject("params");
        if (params != null) {
            JSONObject share = params.getJSONObject("share");
            if (share != null) {
                shareInfo = new ShareInfo();
                shareInfo.setImgPath(share.getString("imgPath"));
                shareInfo.setText(share.getString("text"));
                shareInfo.setTitle(share.getString("title"));
                shareInfo.setUrl(getIntent().getStringExtra("url"));
                navigationView.setRightIcon(R.string.icon_share);
            }
        }
    }

    private void buildUrl(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        ContentApi.getInstance().uploadEvent(
                id,
                "click").subscribe(
                result -> {
                    Log.d(logTag, "uploadNoticeInfo: Success");
                },
                error -> {
                    Log.d(logTag, "uploadNoticeInfo: Fail " + error.getMessage());
                }
        );
    }

    private void logError(Throwable t) {
        Log.e(logTag, "getError: " + t.getMessage());
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        boolean isBackToHome = intent.getBooleanExtra("isBackToHome", false);
        if (isBackToHome) {
            // Goes home only if the launch broadcast arrived or the service reports the feature
            // enabled; otherwise it falls through to normal back handling.
            if (launchComplete || isAuthenticated()) {
                Intent backIntent = new Intent(this, MainActivity.class);
                startActivity(backIntent);
                finish();
                return;
            }
        }
        super.onBackPressed();
    }
}
