/*
 * Shows the list of new-house update messages and marks those notices as read on the server. On
 * create it sets the layout and a white status bar, attaches the list fragment to the container,
 * then sends the mark-read request. The request's success callback reloads the shared unread
 * message count; a failure is only logged. The navigation bar's right button opens the favorites
 * screen.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;

import retrofit2.adapter.rxjava2.Result;

public class NewHouseUpdateMsgListActivity extends BaseActivity {
    private static final String TAG = "NewHouseUpdate";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_update_msg_list);
        StatusBarUtil.setStatusBarColor(this,"white");
        initView();
        // The mark-read request goes out on every onCreate, including when the activity is
        // recreated, after the view and fragment are set up.
        markUpdatesAsRead();

    }
    private void initView() {
        final NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        // The fragment is added only while the container is empty, so a fragment restored after
        // recreation is reused rather than stacked under a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, NewHouseUpdateMsgListFragment.newInstance()).commit();
        }
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, MyFavoriteActivity.class);
        // The favorites screen receives the string "new_house" under the key "tag".
        intent.putExtra("tag", "new_house");
        startActivity(intent);
    }
    private void markUpdatesAsRead() {
        // Both callbacks are static method references, so the subscription holds no reference to
        // this activity instance.
        ApiClient2.getInstance().markNewHouseChangedNoticesRead().subscribe(NewHouseUpdateMsgListActivity::onMarkReadSuccess, NewHouseUpdateMsgListActivity::onMarkReadError
        );
    }

    /**
     * The count is reloaded only after the server accepts the mark-read call, so it is fetched
     * once the notices are already read.
     */
    private static void onMarkReadSuccess(Result jsonResult) throws Exception {
        MessageCountManager.getInstance().loadCount(); // 联动刷新未读消息数
        Log.d(TAG, "changeReadStatus: Success");
    }

    private static void onMarkReadError(Throwable throwable) throws Exception {
        Log.e(TAG, "changeReadStatus: Error" + throwable.getMessage());
    }

    @Override
    protected String getActivityTitle() {
        return "楼盘动态";
    }


}
