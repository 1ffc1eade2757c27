/*
 * Shows houses that match the user's subscription demand through DemandHouseListFragment, tagged
 * "list". If the intent's containerFilter extra is true, the Demand in the "data" extra is handed
 * straight to the fragment. Otherwise loadDemand fetches the demand from the API, and
 * showDemandList either adds the fragment or swaps its "demand" argument before calling refresh. A
 * failed fetch logs the error and closes the screen. The right navigation button opens the demand
 * editor, and when it returns RESULT_OK the demand is fetched again.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DemandHouseListActivity extends BaseActivity {

    private final static String TAG = DemandHouseListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_house_list);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
    }

    @Override
    protected String getPageTitle() {
        return "订阅房源";
    }

    private void initView() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        if (getIntent().getBooleanExtra("containerFilter", false)) {
            // Checked by tag, so a recreated activity keeps its restored fragment instead of
            // adding another.
            if (getSupportFragmentManager().findFragmentByTag("list") == null) {
                DemandHouseListFragment listFragment = DemandHouseListFragment.newInstance(getIntent().getParcelableExtra("data"));
                getSupportFragmentManager().beginTransaction().add(R.id.container_layout, listFragment, "list").commit();
            }
        } else {
            loadDemand();
        }
    }

    private void showDemandList(Demand demand) throws Exception {
        // Runs on every successful fetch, including after an edit, so it must handle a fragment
        // that already exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("list");

        if (fragment == null) {
            DemandHouseListFragment listFragment = DemandHouseListFragment.newInstance(demand);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, listFragment, "list").commit();
            // Pointing fragment at the new instance lets the single refresh call below cover both
            // branches.
            fragment = listFragment;
        } else {
            // The existing fragment's argument Bundle is updated in place, so the same instance
            // shows the new demand.
            fragment.getArguments().remove("demand");
            fragment.getArguments().putParcelable("demand", demand);
        }
        ((DemandHouseListFragment) fragment).refresh();

    }

    /**
     * Any failure to fetch the demand closes the screen, even on a reload after editing.
     */
    private void handleInitError(Throwable error) throws Exception {
        Log.e(TAG, "initData: " + error.getMessage());
        finish();
    }

    private void loadDemand() {
        ApiClient2.getInstance().getDemand().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDemandList, this::handleInitError);

    }

    @Override
    public void onRightClick() {
        // Request code 119 links this launch to the check in onActivityResult.
        startActivityForResult(new Intent(this, EditHouseDemandActivity.class), 119);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an edit that returns RESULT_OK triggers a new fetch; a cancelled edit leaves the
        // list as it is.
        if (requestCode == 119 && resultCode == RESULT_OK) {
            loadDemand();
        }
    }
}
