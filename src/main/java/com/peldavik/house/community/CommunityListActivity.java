package com.peldavik.house.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.common.view.widget.SearchTopBar;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.chat.view.ConversationListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.dialog.BottomDialog;
import com.peldavik.house.ui.dialog.OrderSortDialog;
import com.peldavik.house.ui.view.BottomDoubleSelectView;
import com.peldavik.house.version.assets.CityDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Community list screen with a top search bar, a two-level filter, a sort order and an optional
 * special toggle. All of these edit the params of the "list" fragment and then refresh it.
 */
public class CommunityListActivity extends BaseActivity implements View.OnClickListener {
    private SearchTopBar searchTopBar;
    private MenuData filterMenu;
    private String firstFilterValue;
    private String secondFilterValue;
    private int orderIndex;
    private HotBusiness business;
    private TextView specialView;
    private ConversationViewModel conversationViewModel;
    private String logTag=CommunityListActivity.class.getSimpleName();
    @Override
    protected String getPageTitle() {
        return "小区列表";
    }

    /***
     * 初始化顶部文本选择筛选内容
     */
    private void initData() {
        CityData cityData = CityDataManager.getInstance().getCityData();
        if (cityData == null) {
            return;
        }
        List<MenuData> menuDataList = cityData.getHouseFilter();
        // The unread-message badge is only set up when the city has at least one house filter
        // menu. Otherwise the badge stays unset.
        if (menuDataList != null && menuDataList.size() >= 1) {
            setFilterMenu(menuDataList.get(0));
            conversationViewModel = new ViewModelProvider(this,
                    InjectorChatUtils.provideConversationViewModelFactory(context)).get(
                    logTag, ConversationViewModel.class);
            conversationViewModel.queryUnReadMsgCount();
            conversationViewModel.getUiUnReadMessageCount().observe(this, resource->{
                searchTopBar.setRedPointNum(resource.getData()); // 更新标题栏红点数
            });
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        searchTopBar = findViewById(R.id.searchTopBar);
        searchTopBar.setOnClearClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resetFilter();
            }
        });
        searchTopBar.setOnIconRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
        searchTopBar.setOnIconLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
        searchTopBar.setOnRlEditClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openSearch();
            }
        });
        // This replaces the right-icon listener set above. Only this one, which opens login or the
        // conversation list, takes effect.
        searchTopBar.setOnIconRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.d(logTag,"onClick: 跳转到会话页");
                if (!SessionManager.getInstance().isLoggedIn()) {
                    startLogin();
                } else {
                    Intent intent = new Intent(context, ConversationListActivity.class);
                    startActivity(intent);
                }
            }
        });
        specialView = (TextView) findViewById(R.id.special_view);
        CityManager.getInstance().getCurrentCityId();
        // The special toggle row is shown only for city id "4101" and hidden for every other city.
        if(CityManager.getInstance().getCurrentCityId().equals("4101")){
            findViewById(R.id.special_layout).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.special_layout).setVisibility(View.GONE);
        }
        CommunityListFragment fragment;
        // A business passed in the intent restricts the list to its bid, hides the filter and
        // special controls, and shows its name in the search bar.
        if (business != null) {
            findViewById(R.id.filter_layout).setVisibility(View.GONE);
            specialView.setVisibility(View.GONE);
            fragment = CommunityListFragment.newInstanceWithBid(business.getBid());
            searchTopBar.setEditText(business.getName());
        } else {
            fragment = CommunityListFragment.newInstance();
        }
        // Added under the tag "list", which getCommunityListFragment relies on to find it later.
        if (getSupportFragmentManager().findFragmentByTag("list") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment, "list")
                    .commit();
        }
        findViewById(R.id.filter_layout).setOnClickListener(this);
        findViewById(R.id.order_layout).setOnClickListener(this);
        specialView.setOnClickListener(this);

    }

    /***
     * 点击搜索
     */
    public void openSearch() {
        Intent intent = new Intent(this, CommunitySearchActivity.class);
        // Request code 116 must match the check in onActivityResult.
        startActivityForResult(intent, 116);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116) {
            if (resultCode == RESULT_OK && data != null) {
                Intent intent = null;
                // Type 0 opens the result page for one community, and type 1 reopens this screen
                // for a business. Any other type returns without leaving. On a match this activity
                // finishes, so the new screen replaces it.
                switch (data.getIntExtra("type", -1)) {
                    case 0:
                        BaseCommunity bCommunity = data.getParcelableExtra("community");
                        intent = new Intent(this, CommunitySearchResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("community", bCommunity);
                        intent.putExtras(bundle);
                        break;
                    case 1:
                        HotBusiness business = data.getParcelableExtra("business");
                        intent = new Intent(this, CommunityListActivity.class);
                        intent.putExtra("business", business);
                        break;
                }
                if (intent == null) {
                    return;
                }
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CommunityListFragment fragment = getCommunityListFragment();
        switch (view.getId()) {
            case R.id.filter_layout: {
                if (filterMenu == null) {
                    return;
                }
                BottomDoubleSelectView bottomDoubleSelectView = new BottomDoubleSelectView(this, filterMenu, firstFilterValue, secondFilterValue,
                        (clickEvent1, clickEvent2, option) -> {
                            fragment.removeParam(clickEvent1.getKey());
                            fragment.removeParam(clickEvent2.getKey());
                            String value1 = clickEvent1.getValue();
                            String value2 = clickEvent2.getValue();
                            if (!StringUtils.isEmpty(value1) || !StringUtils.isEmpty(value2)) {
                                if (StringUtils.isNotEmpty(value1) && StringUtils.isEmpty(value2)) {
                                    fragment.putParam(clickEvent1.getKey(), value1);
                                } else if (StringUtils.isNotEmpty(value1) && StringUtils.isNotEmpty(value2)) {
                                    fragment.putParam(clickEvent1.getKey(), value1);
                                    fragment.putParam(clickEvent2.getKey(), value2);
                                }
                            }
                            firstFilterValue = value1;
                            secondFilterValue = value2;
                            fragment.stopRefresh();
                        });
                VdsAgent.showDialog(bottomDoubleSelectView);
                return;
            }
            case R.id.order_layout: {
                List<String> orderOptions = getOrderOptions();
                BottomDialog bottomDialog = new OrderSortDialog(this, orderOptions, orderIndex);
                bottomDialog.setOnItemClickListener((view1, position) -> {
                    // Picking the current option again does nothing and skips the refresh.
                    if (orderIndex == position) {
                        return;
                    }
                    orderIndex = position;
                    String order = "";
                    // Position 1 sorts by average price descending and 2 ascending. Position 0
                    // sends an empty order, which is the default.
                    switch (position) {
                        case 1:
                            order = "price_avg|-1";
                            break;
                        case 2:
                            order = "price_avg|1";
                            break;
                    }
                    fragment.putParam("@order", order);
                    fragment.stopRefresh();

                });
                VdsAgent.showDialog(bottomDialog);
                break;
            }
            case R.id.special_view: {

                // The selected state is the source of truth. Each tap flips it and adds or removes
                // auction=1 accordingly.
                if (specialView.isSelected()) {
                    specialView.setSelected(false);
                    fragment.removeParam("auction");
                } else {
                    specialView.setSelected(true);
                    fragment.putParam("auction", "1");
                }
                fragment.stopRefresh();
                break;
            }
        }
    }


    /***
     * 重置筛选项
     */
    public void resetFilter() {
        // Undoes the business mode: the controls are shown again and the bid and every other
        // fragment argument are dropped before the refresh.
        findViewById(R.id.filter_layout).setVisibility(View.VISIBLE);
        specialView.setVisibility(View.VISIBLE);
        CommunityListFragment fragment = getCommunityListFragment();
        fragment.removeParam("bid");
        fragment.getArguments().clear();
        fragment.stopRefresh();
    }

    private CommunityListFragment getCommunityListFragment() {
        // Falls back to adding a fresh list fragment under the same tag, so later lookups find it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("list");
        if (fragment != null && fragment instanceof CommunityListFragment) {
            return (CommunityListFragment) fragment;
        }

        CommunityListFragment listFragment = CommunityListFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_layout, listFragment, "list")
                .commit();
        return listFragment;
    }

    private List<String> getOrderOptions() {
        List<String> list = new ArrayList<>();
        list.add("默认");
        list.add("均价由高到低");
        list.add("均价由低到高");
        return list;
    }

    private MenuData parseMenuData(String data) {
        try {
            List<MenuData> menuDataList = JSON.parseObject(data, new TypeReference<List<MenuData>>() {
            }.getType());
            if (menuDataList != null && menuDataList.size() > 0) {
                return menuDataList.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setFilterMenu(MenuData menuData) {
        filterMenu = menuData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_list);
        // 修改状态栏颜色
        StatusBarUtil.setStatusBarColor(this, "white");
        // Must be read before initView, which branches on business.
        business = (HotBusiness) getIntent().getParcelableExtra("business");
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
