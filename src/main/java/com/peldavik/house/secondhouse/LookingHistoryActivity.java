/*
 * Shows recent viewing records passed in the launching Intent under "weekHistory": a count
 * heading, a header row inflated into the ListView, and one LookingHistoryAdapter row per record.
 * The navigation bar reports clicks to this activity.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.util.ArrayList;

public class LookingHistoryActivity extends BaseActivity {
    @Override
    protected String getTitleText() {
        return "带看记录";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looking_history);
        StatusBarUtil.setStatusBarStyle(this,"white");

        // 获取历史记录
        ArrayList historyList = (ArrayList) getIntent().getSerializableExtra("weekHistory");

        NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);

        TextView lookingCountView = (TextView) findViewById(R.id.tv_looking_count);
        // The count is the list size, so 3 records give "最近7日共3次带看"; the extra must be present,
        // since a null list would throw here.
        String countTitle = String.format("最近7日共%d次带看", historyList.size());
        lookingCountView.setText(countTitle);

        View headerView = View.inflate(this, R.layout.looking_history_title_layout, null);
        ListView historyListView = (ListView) findViewById(R.id.history_list);
        // The header is added before setAdapter, which older Android versions required.
        historyListView.addHeaderView(headerView);

        BaseListAdapter lookingHistoryAdapter = new LookingHistoryAdapter(this);
        historyListView.setAdapter(lookingHistoryAdapter);

        // The records are handed to the adapter after it is attached, so the list shows them.
        lookingHistoryAdapter.replaceItems(historyList);
    }
}
