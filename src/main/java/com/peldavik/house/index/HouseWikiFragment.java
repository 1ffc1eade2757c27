/*
 * Hosts three tabs, buy, sell and decoration, each backed by a HouseWikiChildFragment added to
 * child_container with the category string as its tag. showChild creates each child on first use;
 * after that children are only shown or hidden, so each keeps its state while another tab is
 * active. currentTab tracks the selected tab view; onViewClicked ignores taps on it, otherwise
 * moves the selected state, shows the new child and hides the other two.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;

@Instrumented
public class HouseWikiFragment extends Fragment {

    public static HouseWikiFragment newInstance() {
        Bundle args = new Bundle();
        HouseWikiFragment fragment = new HouseWikiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These strings serve both as fragment tags and as the type passed to HouseWikiChildFragment,
     * so they must match the categories it recognizes.
     */
    public static final String BUY_HOUSE = "buy_house";
    public static final String SELLER_HOUSE = "seller_house";
    public static final String DECORATION = "decoration";

    @BindView(R.id.tab_buy_house)
    LinearLayout tabBuyHouse;
    @BindView(R.id.tab_decoration)
    LinearLayout tabDecoration;
    @BindView(R.id.tab_sale_house)
    LinearLayout tabSaleHouse;
    Unbinder unbinder;
    private LinearLayout currentTab;

    /**
     * Applies the state to the tab and to each of its direct children, so every child view can
     * reflect the selection.
     */
    private void setTabSelected(LinearLayout tab, boolean selected) {
        int len = tab.getChildCount();
        for (int i = 0; i < len; ++i) {
            tab.getChildAt(i).setSelected(selected);
        }
        tab.setSelected(selected);
    }

    /**
     * A child counts as visible only when it exists and isn't hidden; used after a view recreation
     * to find the tab that was active.
     */
    private boolean isChildVisible(String tag) {
        Fragment childFragment = getChildFragmentManager().findFragmentByTag(tag);
        return childFragment != null && !childFragment.isHidden();
    }

    private void hideChild(String tag) {
        Fragment childFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (childFragment != null) {
            getChildFragmentManager().beginTransaction().hide(childFragment).commitAllowingStateLoss();
        }
    }

    /**
     * A missing child is added under its tag in one transaction and shown in a second, both with
     * commitAllowingStateLoss; the tag is what lets findFragmentByTag find it on later calls.
     */
    public void showChild(String tag) {
        Fragment childFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (childFragment == null) {
            childFragment = HouseWikiChildFragment.newInstance(tag);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.child_container, childFragment, tag)
                    .commitAllowingStateLoss();
        }
        getChildFragmentManager().beginTransaction().show(childFragment).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house_wiki, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The buy tab is the initial selection, and its child is created here.
        // When the view is recreated, the tab of the restored visible child is kept instead.
        currentTab = tabBuyHouse;
        String tag = BUY_HOUSE;
        if (isChildVisible(SELLER_HOUSE)) {
            currentTab = tabSaleHouse;
            tag = SELLER_HOUSE;
        } else if (isChildVisible(DECORATION)) {
            currentTab = tabDecoration;
            tag = DECORATION;
        }
        setTabSelected(currentTab, true);
        showChild(tag);
        return rootView;
    }

    /**
     * Releases ButterKnife's bindings; the tab fields must not be used again until the next
     * onCreateView binds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tab_sale_house, R.id.tab_buy_house, R.id.tab_decoration})
    public void onViewClicked(View view) {
        String hideChild2;
        String tag;
        switch (view.getId()) {
            case R.id.tab_sale_house:
                // Taps on the tab that is already selected do nothing.
                if (currentTab == tabSaleHouse) {
                    return;
                }
                setTabSelected(currentTab, false);
                setTabSelected(tabSaleHouse, true);
                currentTab = tabSaleHouse;
                tag = SELLER_HOUSE;
                showChild(tag);
                hideChild(DECORATION);
                hideChild(BUY_HOUSE);
                return;
            case R.id.tab_buy_house:
                if (currentTab == tabBuyHouse) {
                    return;
                }
                // E.g. coming from decoration: its tab is deselected, buy is selected, the buy
                // child is shown or created, then the decoration and seller children are hidden;
                // hideChild skips any child that was never created.
                setTabSelected(currentTab, false);
                setTabSelected(tabBuyHouse, true);
                currentTab = tabBuyHouse;
                tag = BUY_HOUSE;
                showChild(tag);
                hideChild2 = DECORATION;
                hideChild(hideChild2);
                hideChild2 = SELLER_HOUSE;
                hideChild(hideChild2);
                return;
            case R.id.tab_decoration:
                if (currentTab == tabDecoration) {
                    return;
                }
                setTabSelected(currentTab, false);
                setTabSelected(tabDecoration, true);
                currentTab = tabDecoration;
                tag = DECORATION;
                showChild(tag);
                hideChild2 = BUY_HOUSE;
                hideChild(hideChild2);
                hideChild2 = SELLER_HOUSE;
                hideChild(hideChild2);
                return;
            default:
                return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
