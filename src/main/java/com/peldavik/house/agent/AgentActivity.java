/*
 * Hosts a landing screen whose header fades in and whose search box shrinks as its scroll view
 * moves. Once the scroll passes stickHeight, the navigation bar switches from a transparent skin
 * to its default skin with its own search field. A runnable posted 100 ms after creation measures
 * the navigation bar, the search box and stickHeight. Until it runs, stickHeight, editTextWidth
 * and fullSearchWidth stay 0. Taps on the search box or the navigation edit text open
 * AgentSearchActivity, and the submit button shows the leave-message dialog.
 */
package com.peldavik.house.agent;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.dialog.LeaveMessageDialog;

public class AgentActivity extends BaseActivity implements View.OnClickListener, SearchNavigationListener {

	private static final String TAG = "AgentActivity";
	private View headerBackground;
	private ScrollViewEx scrollView;
	private View searchLayout;
	private SearchNavigationView navigationView;

	private int themeGreen;
	private int statusBarHeight;
	/** 导航栏和搜索栏联动切换的临界Y */
	private int stickHeight;
	/**
	 * Width the search box shrinks to, read from the navigation bar's edit text, so the two line
	 * up when the bars swap.
	 */
	private int editTextWidth;
	/** 全屏显示时的搜索栏的宽度 */
	private int fullSearchWidth;

	@Override
	protected String getPageName() {
		return "房小二";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent);
		// The translucent status bar lets the header draw under it, which is why initNavigation
		// later pads the navigation bar by statusBarHeight.
		StatusBarUtil.setTranslucent(this, null);
		themeGreen = getResources().getColor(R.color.theme_green);
		statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
		initViews();
	}

	private void initViews() {
		initNavigation();

		headerBackground = findViewById(R.id.header_background);
		searchLayout = findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(this);
		scrollView = (ScrollViewEx) findViewById(R.id.scroll_view);
		scrollView.setOnScrollChangeListener(new ScrollViewEx.ScrollChangeListener() {
			@Override
			public void onScrollChange(int scrollX, int scrollY, int oldX, int oldY) {
				Log.d(TAG, "onScrollChange: " + scrollY + "-----stickHeight: " + stickHeight);
				// Example with stickHeight 400 and a search box 100 high: threshold is 200 and
				// maxEffectY is 300. At scrollY 250, alpha is 50/200 = 0.25, giving an alpha byte
				// of 63.
				int threshold = stickHeight / 2;
				int maxEffectY = stickHeight - searchLayout.getHeight();
				//透明度
				if (scrollY > threshold) {
					float alpha = Math.max(0f, Math.min(1f, (float) (scrollY - threshold) / threshold));
					int color = Color.argb((int) (255 * alpha), 1, 155, 121);
					headerBackground.setBackgroundColor(color);

					// Continuing the example at scrollY 250: distanceLeft is 50 and maxDistance is
					// 100, so ratio is 0.5 and the width sits halfway between full and edit-text
					// width. At 300 it reaches editTextWidth. Past 300 distanceLeft is negative
					// and the width is left as last set.
					int distanceLeft = maxEffectY - scrollY;
					if (distanceLeft >= 0) {
						int maxDistance = maxEffectY - threshold;
						float ratio = 1 - (float) distanceLeft / (float) maxDistance;

						int widthDelta = (int)((fullSearchWidth - editTextWidth) * ratio);
						ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
						lp.width = fullSearchWidth - widthDelta;
						searchLayout.setLayoutParams(lp);
					}
				} else {
					// At or above the top half the header is fully transparent and the search box
					// is restored to the width measured at startup.
					headerBackground.setBackgroundColor(Color.TRANSPARENT);
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) searchLayout.getLayoutParams();
					lp.width = fullSearchWidth;
					searchLayout.setLayoutParams(lp);
				}

				// This check runs on every scroll event, so the skin is reapplied even when it has
				// not changed.
				if (scrollY >= stickHeight) {
					applyDefaultNavigation();
				} else {
					applyLightNavigation();
				}
			}
		});

		findViewById(R.id.submit_message).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		int id = view.getId();
		switch (id) {
			case R.id.submit_message:
				showMessageDialog();
				break;
			case R.id.search_layout:
				// The last case has no break, which is harmless since nothing follows it.
				openSearch();
        }
	}

	/**
	 * Same look that initNavigation sets up at startup: transparent skin, grey circle icons in
	 * white, and the edit text hidden.
	 */
	private void applyLightNavigation(){
		navigationView.setSkin(SearchNavigationView.SKIN_TRANSPARENT);
		navigationView.setLeftIconBackground(R.drawable.gray_circle_bg);
		navigationView.setRightIconBackground(R.drawable.gray_circle_bg);
		navigationView.setLeftIconColor(Color.WHITE);
		navigationView.setRightIconColor(Color.WHITE);
		navigationView.setEditTextVisibility(View.INVISIBLE);
	}

	private void applyDefaultNavigation(){
		navigationView.setSkin(SearchNavigationView.SKIN_DEFAULT);
		navigationView.setVisibility(View.VISIBLE);
		navigationView.setEditTextVisibility(View.VISIBLE);
	}

	public void initNavigation() {
		navigationView = (SearchNavigationView) findViewById(R.id.navigation);
		navigationView.setNavigationListener(this);
		// The delay lets layout finish so the heights, widths and getTop below are nonzero. Scroll
		// events that arrive earlier see stickHeight 0.
		navigationView.postDelayed(new Runnable() {
			@Override
			public void run() {
				int height = navigationView.getHeight();
				editTextWidth = navigationView.getEditTextWidth();
				fullSearchWidth = searchLayout.getWidth();

				//4.4及以上版本使用
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					// 调整高度和padding
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
					// On API 19+ the bar grows by the status bar height and pads its content down
					// by the same amount. This keeps its icons below the translucent status bar,
					// and stickHeight is measured without that strip.
					lp.height = height + statusBarHeight;
					navigationView.setLayoutParams(lp);
					navigationView.setPadding(0, statusBarHeight, 0, 0);
					stickHeight = searchLayout.getTop() - statusBarHeight;
				} else {
					stickHeight = searchLayout.getTop();
				}

				//stickHeight 向上偏移6dp
				stickHeight -= DisplayUtil.dp2px(getApplicationContext(),6);
			}
		}, 100);
		navigationView.setSkin(SearchNavigationView.SKIN_TRANSPARENT);
		navigationView.setEditTextVisibility(View.INVISIBLE);
		navigationView.setRightIconBackground(R.drawable.gray_circle_bg);
		navigationView.setLeftIconBackground(R.drawable.gray_circle_bg);
		navigationView.setLeftIconColor(Color.WHITE);
		navigationView.setRightIconColor(Color.WHITE);

	}

	@Override
	public void onEditTextClick() {
		openSearch();
	}

	@Override
	public void onClearClick() {
	}

	@Override
	public void onRightClick() {

	}

	private void openSearch() {
		Intent intent = new Intent(this, AgentSearchActivity.class);
		startActivity(intent);
	}

	private void showMessageDialog() {
		LeaveMessageDialog dialog = new LeaveMessageDialog(this);
		if (!(dialog instanceof Dialog)) {
			dialog.show();
			return;
		}
		VdsAgent.showDialog(dialog);
	}
}
