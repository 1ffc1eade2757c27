/*
 * Shows the cities from CityRepository in a list. Tapping one stores its id in the application
 * object as the current city and closes the screen without setting a result. The left navigation
 * button goes back.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.peldavik.house.R;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.model.CityInfo;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.CityRepository;
import com.peldavik.base.util.StatusBarUtil;

import java.util.List;

public class SelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationView.OnNavigationListener {
    List<CityInfo> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green));
        // Loaded before the adapter is created. onItemClick indexes this list by row position, so
        // CityListAdapter's rows must follow the same order.
        this.cities = CityRepository.getCities();
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(this);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new CityListAdapter(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CityInfo city = this.cities.get(i);
        // The choice is kept in the application object instead of being returned through
        // setResult.
        Zhen22Application.getInstance().setCityId(city.getId());
        finish();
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
