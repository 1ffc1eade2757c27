/*
 * Hosts three tabs whose content fragments, tagged "index", "find" and "mine", share one container
 * and are switched by hide and show rather than replaced. A tab click recolours the six icon and
 * label views, then calls showFragment, which adds any fragment not yet in the manager and shows
 * only the chosen one. onCreate must run initViews before selectIndexTab, because the select
 * methods use the views it looks up. The back key needs two presses within two seconds to exit.
 */
package com.peldavik.house;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.house.index.FindFragment;
import com.peldavik.house.config.ApiUrls;
import com.peldavik.house.ui.fragment.IndexFragment;
import com.peldavik.house.ui.fragment.MineFragment;
import com.peldavik.base.util.StatusBarUtil;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private static final String logTag = "MainActivity";

    private TextView indexTabIcon;
    private TextView findTabIcon;
    private TextView mineTabIcon;
    private TextView indexTabLabel;
    private TextView findTabLabel;
    private TextView mineTabLabel;
    /**
     * Text colour for the active tab's icon and label, read from resources in onCreate before any
     * tab is selected.
     */
    private int selectedColor;
    private int normalColor;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    private void initViews() {
        findViewById(R.id.indexTab).setOnClickListener(this);
        findViewById(R.id.findTab).setOnClickListener(this);
        findViewById(R.id.mineTab).setOnClickListener(this);
        indexTabIcon = (TextView) findViewById(R.id.indexTabIcon);
        findTabIcon = (TextView) findViewById(R.id.findTabIcon);
        mineTabIcon = (TextView) findViewById(R.id.mineTabIcon);
        indexTabLabel = (TextView) findViewById(R.id.indexTabLabel);
        findTabLabel = (TextView) findViewById(R.id.findTabLabel);
        mineTabLabel = (TextView) findViewById(R.id.mineTabLabel);
    }

    /**
     * Looks up each fragment by tag and adds only those missing, so repeated calls or a restored
     * activity never stack duplicates. All three are created on the first call, even though only
     * one is shown. An index other than 0, 1 or 2 commits just the additions and changes no
     * visibility.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment findFragment = getSupportFragmentManager().findFragmentByTag("find");
        if (findFragment == null) {
            findFragment = FindFragment.newInstance(ApiUrls.getFindUrl());
            transaction.add(R.id.content, findFragment, "find");
        }

        Fragment indexFragment = getSupportFragmentManager().findFragmentByTag("index");
        if (indexFragment == null) {
            indexFragment = IndexFragment.newInstance();
            transaction.add(R.id.content, indexFragment, "index");
        }

        Fragment mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
            transaction.add(R.id.content, mineFragment, "mine");
        }

        if (index == 0) {
            transaction.hide(mineFragment);
            transaction.hide(findFragment);
            transaction.show(indexFragment);
        } else if (index == 1) {
            transaction.hide(mineFragment);
            transaction.hide(indexFragment);
            transaction.show(findFragment);
        } else if (index == 2) {
            transaction.hide(indexFragment);
            transaction.hide(findFragment);
            transaction.show(mineFragment);
        }

        transaction.commit();
    }

    /**
     * executePendingTransactions makes the add take effect at once, so the
     * findFragmentByTag("index") in showFragment, which runs right after via selectIndexTab, finds
     * this fragment instead of adding a second one.
     */
    private void addIndexFragment() {
        IndexFragment indexFragment = IndexFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.content, indexFragment, "index").commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Each select method sets one tab to selectedColor and the other two to normalColor, then
     * shows the matching fragment.
     */
    private void selectIndexTab() {
        indexTabIcon.setTextColor(selectedColor);
        findTabIcon.setTextColor(normalColor);
        mineTabIcon.setTextColor(normalColor);
        indexTabLabel.setTextColor(selectedColor);
        findTabLabel.setTextColor(normalColor);
        mineTabLabel.setTextColor(normalColor);
        showFragment(0);

    }

    private void selectFindTab() {
        indexTabIcon.setTextColor(normalColor);
        findTabIcon.setTextColor(selectedColor);
        mineTabIcon.setTextColor(normalColor);
        indexTabLabel.setTextColor(normalColor);
        findTabLabel.setTextColor(selectedColor);
        mineTabLabel.setTextColor(normalColor);
        showFragment(1);
    }

    private void selectMineTab() {
        indexTabIcon.setTextColor(normalColor);
        findTabIcon.setTextColor(normalColor);
        mineTabIcon.setTextColor(selectedColor);
        indexTabLabel.setTextColor(normalColor);
        findTabLabel.setTextColor(normalColor);
        mineTabLabel.setTextColor(selectedColor);
        showFragment(2);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the three tab containers fall through without effect.
        switch (v.getId()) {
            case R.id.indexTab:
                selectIndexTab();
                break;
            case R.id.findTab:
                selectFindTab();
                break;
            case R.id.mineTab:
                selectMineTab();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StatusBarUtil.setStatusBar(this);

        selectedColor = getResources().getColor(R.color.main_text_red);
        normalColor = getResources().getColor(R.color.label_text_dark_gray);

        initViews();

        // Only a fresh start adds the index fragment here; after recreation the fragment manager
        // restores the tagged fragments and showFragment finds them by tag.
        if (savedInstanceState == null) {
            addIndexFragment();
        }

        selectIndexTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the stored one shows the hint and becomes the new
            // reference. With a press at t=10000 and the next at t=11500, the gap of 1500 exits
            // the app. A next press at t=12500 instead gives a gap of 2500, so the hint, "Press
            // again to exit the program", shows again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                Zhen22Application.getInstance().exitApp();
            }
            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass call saves the fragment state that the savedInstanceState check in
        // onCreate relies on.
        super.onSaveInstanceState(outState);
    }
}
