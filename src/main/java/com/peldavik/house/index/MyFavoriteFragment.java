/*
 * Shows the favourites screen as a row of tabs, one per module enabled for the current city, each
 * backed by a child fragment in container_layout. onCreateView builds everything on first use or
 * after a city change: buildModules and initSelectedIndex pick the starting tab, then setupViews
 * creates the tabs, places the cursor and shows the matching fragment. Tab clicks go through
 * selectTab, which updates the selection, colours, navigation icons and cursor and switches
 * fragments. The navigation buttons act on the selected module's key, and the edit page's result
 * or EventBus change events refresh child fragments. The fragment is registered with EventBus from
 * onCreate until onDestroy.
 */
package com.peldavik.house.index;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import event.FavCommunityChangeEvent;
import event.FavNewHouseChangeEvent;
import event.FavRentHouseChangeEvent;
import event.FavSecondHouseChangeEvent;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.fav.FavAgentFragment;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.Module;
import com.peldavik.house.newhouse.NewHouseListFragment;
import com.peldavik.house.renthouse.RentingHouseFragment;
import com.peldavik.house.secondhouse.FavHouseListFragment;
import com.peldavik.house.ui.fragment.AuctionHouseListFragment;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.fragment.FavCommunityListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>我的收藏页面</p>
 */
public class MyFavoriteFragment extends Fragment implements NavigationListener {
    private static final String TAG = "MyFavoriteFragment";

    /**
     * Values passed as initialModule to newInstance; initSelectedIndex maps each to a module key.
     */
    public static final int SECOND_HOUSE_TAB = 150;
    public static final int NEW_HOUSE_TAB = 151;
    public static final int AUCTION_HOUSE_TAB = 152;
    public static final int RENT_HOUSE_TAB = 153;
    public static final int COMMUNITY_TAB = 154;
    public static final int AGENT_TAB = 155;

    private View rootView;

    /**
     * Ordered list of tabs; an index into it is the tab index used by tabViews, selectedIndex and
     * the cursor position.
     */
    private List<Module> modules;

    /**
     * Keyed by tab index 0..count-1; updateTabColors walks these keys with get(i).
     */
    private SparseArray<TextView> tabViews = new SparseArray<>();
    private int selectedIndex;  // 记录当前选择的标签

    /**
     * This field is static and holds the value from the most recent newInstance call; the tab
     * choice reads the per-instance "initialModule" argument instead.
     */
    private static int initialModule;
    /**
     * City the current views were built for; onCreateView compares it with the current city to
     * decide whether to rebuild.
     */
    private String cityId;

    /* 导航栏 */
    private NavigationView navigationView;

    private View cursorView;
    /**
     * Half of one tab's width: screen width / (2 * count), so tab i is centred at (2i + 1) *
     * tabWidth. Example: 1080 px and 6 tabs give tabWidth 90, and tab 2 is centred at 450.
     */
    private int tabWidth;
    private int cursorWidth;

    /**
     * Read in onCreate so it is ready when adjustNavigationPadding runs after setupViews.
     */
    private int statusBarHeight;

    /**
     * <p>默认选择的标签</p>
     */
    private void initSelectedIndex() {
        // Modules are rebuilt here, before setupViews, which reads them to create the tabs.
        modules = buildModules();

        // An empty tag matches no module key, so an unknown initialModule leaves selectedIndex as
        // described below.
        String tag = "";
        switch (getArguments().getInt("initialModule", 0)) {
            case SECOND_HOUSE_TAB:
                tag = "second_house";
                break;
            case NEW_HOUSE_TAB:
                tag = "new_house";
                break;
            case AUCTION_HOUSE_TAB:
                tag = "auction_house";
                break;
            case RENT_HOUSE_TAB:
                tag = "rent_house";
                break;
            case COMMUNITY_TAB:
                tag = "community";
                break;
            case AGENT_TAB:
                tag = "agent";
                break;
        }

        // If initialModule matches no case, or its module is disabled in this city, selectedIndex
        // keeps its previous value (0 on the first build), or 0 if that no longer fits the list.
        if (selectedIndex >= modules.size()) {
            selectedIndex = 0;
        }
        // Keys from buildModules are distinct, so at most one module matches and its position
        // becomes the selection.
        for (Module module : modules) {
            if (tag.equals(module.getKey())) {
                selectedIndex = modules.indexOf(module);
                break;
            }
        }
    }

    private void setupViews() {
        navigationView = rootView.findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        // With a back icon, the icon's own listener calls onBackClick, and onLeftClick returns
        // early so back is not triggered twice.
        if (getArguments().getBoolean("showIconBack", false)) {
            navigationView.setLeftIcon(R.string.icon_back);
            navigationView.getmLeftIconView().setOnClickListener(this::onBackClick);
        } else {
            // 我的页面，不需要返回按钮，4.4及以上版本手动处理状态栏padding
            navigationView.setLeftIcon(null);
            // Posted so the height and padding change runs on a later main-thread pass instead of
            // during view creation.
            navigationView.post(this::adjustNavigationPadding);
        }

        LinearLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);

        // 根据模块创建不同的标签
        int count = modules.size();
        // buildModules always adds the agent module, so count is at least 1 here.
        if (count == 0) {
            return;
        }

        tabWidth = DensityUtil.getScreenWidth(getContext()) / (2 * count);
        for (int i = 0; i < count; i++) {
            Module module = modules.get(i);
            // A "tag" argument equal to a module key overrides the index chosen from
            // initialModule.
            if (getArguments().getString("tag", "").equals(module.getKey())) {
                selectedIndex = i;
            }

            View tabView = createTabView(module, i);
            tabLayout.addView(tabView);
        }

        // 定位滑动条
        cursorView = rootView.findViewById(R.id.selected_cursor);
        // The cursor's width is known only after layout, so positioning is posted. Example:
        // tabWidth 90, selectedIndex 2 and cursor width 40 give x = 2*2*90 + 90 - 20 = 430.
        cursorView.post(new Runnable() {
            @Override
            public void run() {
                cursorWidth = cursorView.getWidth();
                cursorView.setX(selectedIndex * 2 * tabWidth + tabWidth - cursorWidth / 2);
            }
        });

        // 根据标签显示不同的内容
        updateNavigationIcons();
        // Colours are applied after every tab exists, because updateTabColors reads tabViews.
        updateTabColors(selectedIndex);
        showSelectedFragment();
    }

    private void onTabClick(int index, View v) {
        selectTab(index);
    }

    private View createTabView(Module module, int index) {
        View tabView = new FontTextView(getContext());
        ((TextView) tabView).setTextColor(Color.parseColor("#333333"));
        ((TextView) tabView).setTextSize(14);
        ((TextView) tabView).setText(module.getName());
        ((TextView) tabView).setGravity(Gravity.CENTER);
        ((TextView) tabView).setSingleLine();
        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabView.setOnClickListener((v) -> this.onTabClick(index, v));

        tabViews.put(index, (TextView) tabView);
        return tabView;
    }

    private void selectTab(int index) {
        // 已经选择了当前页面
        if (selectedIndex == index) {
            return;
        }

        int nextIndex = index;
        int prevIndex = selectedIndex;
        this.selectedIndex = nextIndex;
        updateTabColors(selectedIndex);
        updateNavigationIcons();

        // 更新滑动条位置
        animateCursor(prevIndex * 2 * tabWidth + tabWidth - cursorWidth / 2,
                nextIndex * 2 * tabWidth + tabWidth - cursorWidth / 2);

        // 更新底部显示页面
        showSelectedFragment();
    }

    private void showSelectedFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        String key = modules.get(selectedIndex).getKey();
        // Hides every fragment in the container whose tag is not the selected key, including
        // fragments for modules dropped after a city change.
        for (Fragment added : fragmentManager.getFragments()) {
            if (added.getId() == R.id.container_layout && !key.equals(added.getTag())) {
                ft.hide(added);
            }
        }
        Fragment fragment = null;
        // On the first call every module's fragment is added, tagged with its key, so later calls
        // and the event handlers find it by tag; only the selected one is shown.
        for (Module module : modules) {
            // 根据不同的模块显示不同的fragment，只需要一个相应字段去区分就行
            String k = module.getKey();
            fragment = fragmentManager.findFragmentByTag(k);
            if (fragment == null) {
                fragment = createFragment(k);
                ft.add(R.id.container_layout, fragment, k);
            }

            if (key.equals(k)) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }


        }

        // commit is asynchronous, so the show/hide state is applied on a later main-thread pass.
        ft.commit();
    }

    /**
     * Handles every key buildModules can produce; any other key gives null.
     */
    private Fragment createFragment(String key) {
        Fragment fragment = null;
        if (key.equals("second_house")) {
            fragment = FavHouseListFragment.newInstance();
        } else if (key.equals("new_house")) {
            fragment = NewHouseListFragment.newInstance(1);
        } else if (key.equals("rent_house")) {
            fragment = RentingHouseFragment.newInstance(1);
        } else if (key.equals("community")) {
            fragment = FavCommunityListFragment.newInstance();
        } else if (key.equals("auction_house")) {
            fragment = AuctionHouseListFragment.newInstance();
        } else if (key.equals("agent")) {
            fragment = FavAgentFragment.newInstance("", "");
        }
        return fragment;
    }

    private void animateCursor(float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(cursorView, "X", start, end);
        animator.setDuration(300);
        animator.start();
    }

    private void updateTabColors(int selectedIndex) {
        for (int i = 0, count = tabViews.size(); i < count; i++) {
            // Only the selected index gets theme_green; all other tabs use main_font.
            tabViews.get(i).setTextColor(getResources().getColor(i == selectedIndex ? R.color.theme_green : R.color.main_font));
        }
    }

    /**
     * Second-house and new-house tabs get share as the right icon and edit as the second icon;
     * other tabs get edit only. onRightClick and onExtraAction follow the same split.
     */
    private void updateNavigationIcons() {
        Module module = modules.get(selectedIndex);
        String key = module.getKey();
        if (key.equals("second_house") || key.equals("new_house")) {
            navigationView.setRightIcon(R.string.icon_share);
            navigationView.setRightSecondIcon(R.string.icon_edit);
        } else {
            navigationView.setRightIcon(R.string.icon_edit);
            navigationView.setRightSecondIcon(null);
        }
    }

    private void adjustNavigationPadding() {
        // From KITKAT on, the bar grows by the status bar height and is padded down by it, so its
        // content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = navigationView.getLayoutParams();
            params.height += statusBarHeight;

            navigationView.setLayoutParams(params);
            navigationView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    /**
     * The arguments set here are read by initSelectedIndex, setupViews and onLeftClick.
     */
    public static MyFavoriteFragment newInstance(boolean showIconBack, String tag, int initialModule) {
        MyFavoriteFragment.initialModule = initialModule;

        Bundle args = new Bundle();
        args.putBoolean("showIconBack", showIconBack);
        args.putString("tag", tag);
        args.putInt("initialModule", initialModule);
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The right icon shares for second-house and new-house tabs and edits for all others, as set
     * by updateNavigationIcons.
     */
    @Override
    public void onRightClick() {
        // 二手房和新房为分享按钮，其他为编辑按钮
        String key = modules.get(selectedIndex).getKey();
        if (key.equals("second_house") || key.equals("new_house")) {
            openSharePage();
        } else {
            openEditPage();
        }
    }

    @Override
    public void onLeftClick() {

        // 显示返回图标时，由图标自身处理返回
        if (getArguments().getBoolean("showIconBack", false)) {
            return;
        }
        getActivity().onBackPressed();
    }

    /**
     * Only second-house and new-house tabs show the second icon, which opens the edit page.
     */
    @Override
    public void onExtraAction() {
        String key = modules.get(selectedIndex).getKey();
        if (key.equals("second_house") || key.equals("new_house")) {
            openEditPage();
        }
    }

    /**
     * For second_house, the child list's filter params go along. Request code 130 is matched in
     * onActivityResult to refresh the list.
     */
    private void openEditPage() {
        Intent intent = new Intent(getContext(), FavEditActivity.class);
        String key = modules.get(selectedIndex).getKey();
        if (key.equals("second_house")) {
            intent.putExtra("params", ((FavHouseListFragment) getChildFragmentManager().findFragmentByTag(key)).getFilterParams());
        }

        intent.putExtra("module", key);
        startActivityForResult(intent, 130);
    }

    /**
     * Started without a result, so sharing does not trigger a refresh.
     */
    private void openSharePage() {
        Intent intent = new Intent(getContext(), FavShareActivity.class);
        String key = modules.get(selectedIndex).getKey();
        if (key.equals("second_house")) {
            intent.putExtra("params", ((FavHouseListFragment) getChildFragmentManager().findFragmentByTag(key)).getFilterParams());
        }

        intent.putExtra("module", modules.get(selectedIndex).getKey());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the selected tab's fragment after editing, but only if it is a
        // BaseRefreshFragment.
        if (requestCode == 130) {
            // 编辑完，刷新
            String key = modules.get(selectedIndex).getKey();
            Fragment fragment = getChildFragmentManager().findFragmentByTag(key);
            if (fragment instanceof BaseRefreshFragment) {
                ((BaseRefreshFragment) fragment).refresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());

        // Registered for the fragment's whole lifetime, so events also arrive while its view is
        // not created or not shown.
        EventBus.getDefault().register(this);
    }

    private List<Module> buildModules() {
        List<Module> modules = new ArrayList<>();
        // 需要根据开启的模块动态加载标签
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            modules.add(new Module("second_house", "二手房"));
        }
        if (CityManager.getInstance().isNewHouseEnabled()) {
            modules.add(new Module("new_house", "新房"));
        }
        if (CityManager.getInstance().isAuctionHouseEnabled()) {
            modules.add(new Module("auction_house", "法拍房"));
        }
        if (CityManager.getInstance().isRentHouseEnabled()) {
            modules.add(new Module("rent_house", "租房"));
        }
        // The community tab depends on the same second-house flag as the second-house tab.
        if (CityManager.getInstance().isSecondHouseEnabled()) {
            modules.add(new Module("community", "小区"));
        }
        // The agent tab is added for every city.
        modules.add(new Module("agent", "房小二"));
        return modules;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        String cityId = CityManager.getInstance().getCurrentCityId();
        // rootView is reused across onCreateView calls; a city change rebuilds the modules, the
        // selection and the views.
        if (rootView == null || !cityId.equals(this.cityId)) {
            this.cityId = cityId;
            initSelectedIndex();
            rootView = inflater.inflate(R.layout.fragment_my_favorite, null);
            setupViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }

    /* 通过eventbus通知刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityEvent(FavCommunityChangeEvent community) {
        // Runs on the main thread; the lookup gives null until showSelectedFragment has added the
        // community fragment.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("community");
        if (fragment != null && fragment instanceof FavCommunityListFragment) {
            ((FavCommunityListFragment) fragment).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondHouseEvent(FavSecondHouseChangeEvent event) {
        // Refreshes the second-house list only once it has been added under its key.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("second_house");
        if (fragment != null && fragment instanceof FavHouseListFragment) {
            ((FavHouseListFragment) fragment).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewHouseEvent(FavNewHouseChangeEvent event) {
        // The new-house list is looked up by its key and refreshed when present.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("new_house");
        if (fragment != null && fragment instanceof NewHouseListFragment) {
            ((NewHouseListFragment) fragment).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRentHouseEvent(FavRentHouseChangeEvent event) {
        // The rent list is refreshed only if its fragment exists and has the expected type.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("rent_house");
        if (fragment != null && fragment instanceof RentingHouseFragment) {
            ((RentingHouseFragment) fragment).refresh();
        }
    }
}
