/*
 * Hosts a web page in a container view and adds native features around it. onCreate binds
 * BaseInfoService, optionally builds a navigation bar from the "navBar" JSON extra, and loads the
 * "url" extra. When "showNavSelf" is true, it also shows its own back bar. A broadcast receiver
 * for "message.receive.new" and the bound service supply the unread count shown in the navigation
 * view. Login-dependent actions ask the service first and open LoginActivity when it is unbound or
 * reports no login; network calls started here are cancelled in onDestroy.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.peldavik.cordovaplugin.navbar.model.NavBarConfig;
import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.service.BaseInfoBinder;
import com.peldavik.house.service.BaseInfoService;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLoaderActivity extends BaseWebActivity {
    private boolean navSelf;
    /**
     * Calls started by fetchMessages, kept so onDestroy can cancel them; the list is created on
     * first use.
     */
    private List<okhttp3.Call> requests;
    /**
     * Binder of BaseInfoService; it stays null until bound, and each query method below returns a
     * fallback value while it is null.
     */
    BaseInfoBinder baseInfoService;
    private MessageReceiver messageReceiver;
    private ServiceConnection serviceConnection = new BaseInfoServiceConnection(this);

    private void registerMessageReceiver() {
        this.messageReceiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("message.receive.new");
        registerReceiver(this.messageReceiver, filter);
        // Pushes the current unread count now; if the service is not yet bound, this does nothing.
        initData();
    }

    @Override
    protected void initData() {
        // Needs both the navigation view and the service binder. The binder call may throw
        // RemoteException, which is printed and otherwise ignored.
        if (this.navigationView != null && this.baseInfoService != null) {
            try {
                this.navigationView.setUnreadCount(this.baseInfoService.getUnreadCount());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_loader;
    }

    /**
     * When logged in, sends the fetch request for the given callback name and records the call for
     * cancellation; otherwise opens the login screen. An unbound service counts as logged out.
     */
    public void fetchMessages(String callback) throws RemoteException {
        if (isLoggedIn()) {
            okhttp3.Call request = RequestExecutor.execute(ApiClient.getInstance().getFetchMessagesRequest(callback), new FetchMessagesCallback(this));
            if (this.requests == null) {
                this.requests = new ArrayList<>();
            }
            this.requests.add(request);
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void configureWebView() {
        ((ViewGroup) findViewById(R.id.fl_container)).addView(this.appView.getView());
    }

    @Override
    public void initViews() {
        // Hidden by default (8 is GONE); onCreate shows it only when showNavSelf is true.
        this.navigationView = (NavigationView) findViewById(R.id.navigation);
        this.navigationView.setOnNavigationListener(this);
        this.navigationView.setVisibility(8);
    }

    @Override
    public ViewGroup.LayoutParams getWebViewLayoutParams() {
        return new LinearLayout.LayoutParams(-1, -1);
    }

    public boolean isLoggedIn() throws RemoteException {
        if (this.baseInfoService != null) {
            return this.baseInfoService.isLoggedIn();
        }
        return false;
    }

    public String getUserId() throws RemoteException {
        if (this.baseInfoService != null) {
            return this.baseInfoService.getUserId();
        }
        return "";
    }

    public String getUserToken() throws RemoteException {
        if (this.baseInfoService != null) {
            return this.baseInfoService.getUserToken();
        }
        return "";
    }

    public void openConversation() throws RemoteException {
        if (isLoggedIn()) {
            startActivity(new Intent(this, ConversationActivity.class));
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running. The
        // connection is released in onDestroy.
        bindService(new Intent(this, BaseInfoService.class), this.serviceConnection, 1);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green));
        String url = getIntent().getStringExtra("url");
        String navBarData = getIntent().getStringExtra("navBar");
        // The extra must be a JSON object with a string "skin" and an object "data", and data is
        // mapped to NavBarConfig with Gson. Malformed JSON is printed, and the page still loads.
        if (StringUtils.isNotEmpty(navBarData)) {
            try {
                JSONObject json = new JSONObject(navBarData);
                String skin = json.getString("skin");
                JSONObject data = json.getJSONObject("data");
                showNavBar(new Gson().fromJson(data.toString(), NavBarConfig.class), skin);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotEmpty(url)) {
            loadUrl(url);
        }
        this.navSelf = getIntent().getBooleanExtra("showNavSelf", false);
        if (this.navSelf) {
            // Defaults to skin 0 and a null title when those extras are missing.
            int skin2 = getIntent().getIntExtra("skin", 0);
            String title = getIntent().getStringExtra("title");
            this.navigationView.setSkin(skin2);
            this.navigationView.setTitleText(title);
            this.navigationView.setLeftIcon(R.string.navbar_left_white);
            this.navigationView.setLeftText(getResources().getString(R.string.back));
            this.navigationView.setVisibility(0);
        }
        registerMessageReceiver();
    }

    @Override
    public void onDestroy() {
        // Pending calls are cancelled first, then the receiver, dialog and service connection are
        // released before super.onDestroy.
        if (this.requests != null) {
            for (okhttp3.Call request : this.requests) {
                request.cancel();
            }
        }
        unregisterReceiver(this.messageReceiver);
        DialogUtils.dismiss();
        unbindService(this.serviceConnection);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        // With its own bar, the press goes back; super.onLeftClick runs in both cases.
        if (this.navSelf) {
            onBackPressed();
        }
        super.onLeftClick();
    }

    @Override
    protected void onResume() {
        // Defers ResumeRunnable by 100 ms on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new ResumeRunnable(this), 100L);
        super.onResume();
    }
}
