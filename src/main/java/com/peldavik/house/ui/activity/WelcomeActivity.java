/*
 * Runs a five-page guide before the main screen. initViews inflates the pages and finds the
 * indicator dots, figures and buttons. setupPager then hands the pages to the ViewPager through a
 * list adapter, and showStatistics fills the first four pages with numbers grouped by
 * addThousandSeparators. initViews has to run before the other setup steps, because they use the
 * views it assigns. The enter button on the last page and the skip button both open MainActivity
 * and finish this screen.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.house.MainActivity;
import com.peldavik.house.R;
import com.peldavik.house.agent.AgentBinder;
import com.peldavik.house.stats.CacheHelper;
import com.peldavik.house.ui.adapter.ViewListPagerAdapter;
import com.peldavik.base.util.StatusBarUtil;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Pages in display order, so an index here matches the pager position and the dot at the same
	 * index in indicators.
	 */
	private ArrayList<View> pageViews;
	private ImageView[] indicators;

	private ViewListPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    private View guidePage1;
	private View guidePage2;
	private View guidePage3;
	private View guidePage4;
	private View guidePage5;

	private TextView moneyText;
	private TextView ordersText;
	private TextView callsText;
	private TextView hoursText;

    private TextView enterButton;
	TextView skipButton;
	int statusBarHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        StatusBarUtil.setTranslucentStatus(this);
        AgentBinder.setAgentEnabled(false);
        initViews();
        setupPageListener();
        setupPager();
        showStatistics();
    }

    private void initViews() {
	    indicators = new ImageView[5];
	    indicators[0] = (ImageView) findViewById(R.id.img_1);
	    indicators[1] = (ImageView) findViewById(R.id.img_2);
	    indicators[2] = (ImageView) findViewById(R.id.img_3);
	    indicators[3] = (ImageView) findViewById(R.id.img_4);
	    indicators[4] = (ImageView) findViewById(R.id.img_5);
	    // The first dot starts selected because the pager opens on page 0.
	    indicators[0].setSelected(true);
	    viewPager = (ViewPager) findViewById(R.id.guide_vp_guidepage);

	    // Pages are inflated without a parent, so they stay detached until setupPager gives them
	    // to the pager adapter.
	    guidePage1 = LayoutInflater.from(this).inflate(R.layout.guide_page_1, null);
        guidePage2 = LayoutInflater.from(this).inflate(R.layout.guide_page_2, null);
        guidePage3 = LayoutInflater.from(this).inflate(R.layout.guide_page_3, null);
        guidePage4 = LayoutInflater.from(this).inflate(R.layout.guide_page_4, null);
        guidePage5 = LayoutInflater.from(this).inflate(R.layout.guide_page_5, null);
	    moneyText = (TextView) guidePage1.findViewById(R.id.tv_money);
	    ordersText = (TextView) guidePage2.findViewById(R.id.tv_orders);
	    callsText = (TextView) guidePage3.findViewById(R.id.tv_calls);
	    hoursText = (TextView) guidePage4.findViewById(R.id.tv_hours);

        enterButton = (TextView) guidePage5.findViewById(R.id.guide_tv_enter);
        skipButton = (TextView) findViewById(R.id.guide_tv_skip);
        // The status bar height is stored before the layout task is posted, and the posted task
        // runs later on the main thread, after the skip button is attached.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        skipButton.post(new WelcomeLayoutTask(this));

        enterButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    /**
     * Clears every dot and selects only the one at position, so a position outside 0 to 4 leaves
     * all dots cleared.
     */
    private void highlightIndicator(int position) {
        for (int i=0; i<indicators.length; i++) {
            indicators[i].setSelected(false);
            if (position == i) {
                indicators[position].setSelected(true);
            }
        }
    }

    private void showStatistics() {
        // Only the money figure comes from CacheHelper, and it becomes a string by concatenation
        // before the separators go in. The other three figures are fixed strings.
        moneyText.setText(addThousandSeparators("" + CacheHelper.money) + "元");
        ordersText.setText(addThousandSeparators("257603432") + "次");
        callsText.setText(addThousandSeparators("357603432") + "次");
        hoursText.setText(addThousandSeparators("457603432") + "小时");
    }

    private void setupPageListener() {
        PageChangeListener2 pageListener = new PageChangeListener2(this);
        viewPager.setOnPageChangeListener(pageListener);
    }

    private void setupPager() {
        pageViews = new ArrayList<>();
        pageViews.add(guidePage1);
        pageViews.add(guidePage2);
        pageViews.add(guidePage3);
        pageViews.add(guidePage4);
        pageViews.add(guidePage5);

        pagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * finish() removes this screen, so pressing Back from MainActivity does not return to the
     * guide.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Inserts a comma before every third digit, counting from the end. For example, "1234"
     * becomes "1,234" and "257603432" becomes "257,603,432". Commas go in from the right, so the
     * positions still to come are not moved. A string of three digits or fewer comes back unchanged.
     */
    public String addThousandSeparators(String str) {   //str是原始不带逗号的数字字符串
        StringBuffer sb = new StringBuffer(str);
        int i = str.length(), n = 3; //循环控制
        // Each pass steps i back by three and stops once i reaches zero or below, so no comma
        // lands at the very start. For "123456", i goes to 3 and then to 0, giving "123,456".
        while((i -= n) > 0) {
            sb.insert(i, ",");
        }
        return sb.toString(); //返回添加了分隔符的字符串
    }



    @Override
    public void onClick(View v) {
        // Both ids lead to the same exit, and clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.guide_tv_enter:
                goToMain();
                break;
            case R.id.guide_tv_skip:
                goToMain();
                break;
        }
    }
}
