/*
 * Lists messages: onCreate binds the navigation bar and a ListView backed by a MessageAdapter. It
 * then sends the messages request through RequestExecutor with a MessageCallback built around this
 * activity. The only navigation action handled is the left button, which goes back.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.ui.adapter.MessageAdapter;
import com.peldavik.house.ui.view.NavigationView;

public class MessageCenterActivity extends BaseActivity implements NavigationView.OnNavigationListener {
    MessageAdapter messageAdapter;
    private ListView messageListView;
    /**
     * Created at construction with a reference to this activity, and reused for the messages
     * request.
     */
    private ResponseCallback messageCallback = new MessageCallback(this);
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        initViews();
        // Runs after initViews, so messageAdapter exists before the request is sent.
        loadMessages();
    }

    private void initViews() {
        setupNavigation();
        this.messageListView = (ListView) findViewById(R.id.list_view);
        this.messageAdapter = new MessageAdapter(this);
        this.messageListView.setAdapter(this.messageAdapter);
    }

    private void loadMessages() {
        RequestExecutor.execute(ApiClient.getInstance().getMessagesRequest(), this.messageCallback);
    }

    public void setupNavigation() {
        this.navigationView = (NavigationView) findViewById(R.id.navigation);
        // Routes the bar's button clicks to this activity's onLeftClick, onRightClick and
        // onSearchViewClick.
        this.navigationView.setOnNavigationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onSearchViewClick() {
    }
}
