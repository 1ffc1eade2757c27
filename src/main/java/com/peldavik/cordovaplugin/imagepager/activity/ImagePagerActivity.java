/*
 * Shows a list of image URLs or paths as swipeable pages and keeps an "n/total" text indicator in
 * step with the visible page. onCreate reads the "imgList" and "index" extras and hands the list
 * to ImagePagerAdapter, which builds the pages through the support fragment manager. The indicator
 * is written once for the starting page and afterwards only from the pager's page-selected
 * callback. The back button and the system back key both close the activity, but only the system
 * back key sets a result code first.
 */
package com.peldavik.cordovaplugin.imagepager.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldavik.cordovaplugin.imagepager.adapter.ImagePagerAdapter;
import com.peldavik.house.R;
import com.peldavik.base.ui.view.ViewPagerEx;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
	/**
	 * Tag for the Log.d call that dumps the received list.
	 */
	private static final String logTag = "ImagePagerActivity";
	/**
	 * Total shown after the slash; stays 0 when the "imgList" extra is absent, so the indicator
	 * then reads e.g. "1/0".
	 */
	int imageCount = 0;
	TextView pageIndicator;

	@Override
	public void onBackPressed() {
		// Result code 222 is set before super.onBackPressed() finishes the activity, so the caller
		// receives it; the on-screen back button calls finish() directly and sets no result.
		setResult(222);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		Intent intent = getIntent();
		ArrayList<String> imgList = intent.getStringArrayListExtra("imgList");
		// Zero-based start page, defaulting to 0 when the caller sends no "index"; it is not
		// checked against the list size.
		int defaultPosition = intent.getIntExtra("index", 0);
		Log.d(logTag, "imgList: " + imgList);

		if (imgList != null) {
			imageCount = imgList.size();
		}

		ViewPagerEx viewPager = (ViewPagerEx) findViewById(R.id.pager);

		pageIndicator = (TextView) findViewById(R.id.pager_indicator);
		// Set by hand because the page-change listener is registered only after setCurrentItem, so
		// selecting the initial page reaches no listener; with index 2 and five images this shows
		// "3/5".
		pageIndicator.setText((defaultPosition + 1) + "/" + imageCount);
		findViewById(R.id.btn_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		ImagePagerAdapter adapter = new ImagePagerAdapter(
				getSupportFragmentManager());
		adapter.setImageList(imgList);
		// The adapter is attached before setCurrentItem so the pager has pages to move to.
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(defaultPosition);
		viewPager.addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Converts the zero-based position to a one-based label, e.g. position 0 of 4
				// gives "1/4".
				pageIndicator.setText((position + 1) + "/" + imageCount);
			}
		});
		viewPager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the pager still handles swipes
				// itself.
				return false;
			}
		});
	}
}
