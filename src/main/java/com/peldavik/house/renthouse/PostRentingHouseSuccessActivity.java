package com.peldavik.house.renthouse;

import android.os.Bundle;
import android.view.View;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

/**
 * Last step of posting a rental (opened by PostRentingHouseSecondActivity with the houseId).
 * Completing it returns to the screen the posting was started from.
 */
public class PostRentingHouseSuccessActivity extends BaseActivity {

    @Override
    protected String getPageTitle() {
        return "发布出租-成功";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_renting_house_success);
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(this);
        findViewById(R.id.complete_btn).setOnClickListener(this::onCompleteClick);
    }

    private void onCompleteClick(View v) {
        finish();
    }
}
