/*
 * Shows a list of sign centers by hosting a SignCenterListFragment under the tag "list" and wiring
 * the title bar. The bar has a back button, a map button that opens SignCenterListMapActivity, and
 * a search field that opens SearchActivity for a result. The fragment starts from the current
 * city's coordinates. A search result writes the chosen community's id into the fragment's
 * arguments, asks the fragment to reload, and shows the community name in the search field.
 */
package com.peldavik.house.signcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.base.util.LatLng;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.SearchActivity;

public class SignCenterListActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView mapButton;
    private TextView searchView;

    /**
     * Looks the fragment up by tag first, so an instance already in the container, including one
     * restored after recreation, is reused. Only when none exists is a new one built from the
     * current city's a_lat and a_lng.
     */
    private SignCenterListFragment getListFragment(){
        SignCenterListFragment fragment = (SignCenterListFragment)getSupportFragmentManager().findFragmentByTag("list");
        if(fragment==null){
            CityInfo cityinfo = CityManager.getInstance().getCurrentCity();
            LatLng locaiton = new LatLng(cityinfo.getA_lat(),cityinfo.getA_lng());
            fragment = SignCenterListFragment.newInstance(locaiton);
        }
        return fragment;
    }

    private void initView(){

        backButton = (ImageView)findViewById(R.id.ivBack);
        mapButton = (ImageView)findViewById(R.id.ivMapFind);
        searchView = (TextView)findViewById(R.id.title_search_view);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        // Adding only when the tag is absent keeps a restored fragment from getting a second copy
        // stacked with it.
        if(getSupportFragmentManager().findFragmentByTag("list")==null){
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,getListFragment(),"list").commit();
        }
    }

    /**
     * Ties the result handled in onActivityResult back to the request made in openSearch.
     */
    final static private int SEARCH_REQUEST_CODE = 111;
    public void openSearch(){

        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("canSearch", false);
        intent.putExtra("isShowHot", false);
        intent.putExtra("isShowHistory", false);
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    public void openMap() {
        Intent intent = new Intent(this, SignCenterListMapActivity.class);
        startActivity(intent);
    }
    @Override
    protected String getTitleText() {
        return "门店列表";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from other requests, cancelled searches and a missing Intent are all ignored.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            String cid = data.getStringExtra("communityId");
            String name = data.getStringExtra("communityName");

            searchView.setText(name);
            SignCenterListFragment fragment = getListFragment();
            // The fragment's arguments are the Bundle that also holds lat and lng, so cid is
            // stored beside them before the refresh starts.
            Bundle bundle = fragment.getArguments();
            bundle.putString("cid",cid);
            fragment.reloadList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_center_list);
        initView();
    }
}
