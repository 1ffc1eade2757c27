/*
 * Shows a list of houses: onCreate sends the own-houses request through RequestExecutor with a
 * HouseListCallback holding this activity. It then binds a ListView to a HouseAdapter set to
 * own-house mode. No navigation listener is attached here.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.model.House;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.ui.adapter.HouseAdapter;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.network.callback.Callback;

import java.util.List;

public class OwnHouseListActivity extends BaseActivity {
    private ListView houseListView;
    List<House> houses;
    private HouseAdapter houseAdapter;
    private NavigationView navigationView;
    /**
     * Callback built at construction around this activity and passed to the request in loadHouses.
     */
    private Callback loadCallback = new HouseListCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_house_list);
        loadHouses();
        this.navigationView = (NavigationView) findViewById(R.id.navigation);
        this.houseListView = (ListView) findViewById(R.id.lv_houses);
        this.houseAdapter = new HouseAdapter(this);
        // Puts the adapter in own-house mode before it is attached to the list.
        this.houseAdapter.setOwnHouse(true);
        this.houseListView.setAdapter(this.houseAdapter);
    }

    private void loadHouses() {
        RequestExecutor.execute(ApiClient.getInstance().getOwnHousesRequest(), this.loadCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
