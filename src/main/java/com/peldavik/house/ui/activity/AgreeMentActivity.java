/*
 * Loads the agreement page in the inherited web loader, under a visible default-skin navigation
 * bar whose left button goes back.
 */
package com.peldavik.house.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.peldavik.house.R;
import com.peldavik.house.config.ApiUrls;

public class AgreeMentActivity extends WebLoaderActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // These calls use the inherited navigationView field, so they come after super.onCreate.
        navigationView.setVisibility(View.VISIBLE);
        navigationView.setSkin(0);
        navigationView.setLeftIcon(R.string.icon_return);
        navigationView.setLeftText(getResources().getString(R.string.navi_left_text));

        loadUrl(ApiUrls.getAgreementUrl());
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

}
