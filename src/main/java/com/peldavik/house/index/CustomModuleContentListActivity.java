/*
 * Screen that hosts the content list of one custom module. It reads the moduleName and moduleKey
 * extras, shows moduleName as the navigation title, and adds a CustomModuleContentListFragment
 * built with the key.
 */
package com.peldavik.house.index;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

/**
 * 自定义模块内容列表页面
 */
public class CustomModuleContentListActivity extends BaseActivity {

    @BindView(R.id.navigation)
    NavigationView navigation;

    @Override
    protected String getPageName() {
        return getIntent().getStringExtra("moduleName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_module_content_list);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, "white");
        navigation.setOnNavigationListener(this);
        navigation.setTextTitle(getPageName());
        String moduleKey = getIntent().getStringExtra("moduleKey");

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, CustomModuleContentListFragment.newInstance(moduleKey))
                    .commitAllowingStateLoss();
        }
    }
}
