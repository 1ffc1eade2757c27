/*
 * Searches for agents by the text in the navigation field when the keyboard's search action fires,
 * then shows one of three result states. More than one match fills a list, exactly one fills a
 * detail card with call, SMS and sign-center actions, and none shows an empty hint with a report
 * link. Each show method sets the visibility of the card, hint, list and empty layouts together,
 * so only the current state's views are visible. The request is registered through addDisposable
 * and its result is handled on the Android main thread. Tapping a list row or the card opens
 * AgentDetailActivity with the agent's id.
 */
package com.peldavik.house.agent;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.signcenter.SignCenterMapActivity;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.AgentReportView;
import com.peldavik.house.version.assets.CityDataManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AgentSearchActivity extends BaseActivity implements SearchNavigationListener {

	private SearchNavigationView searchNavigation;

	/**
	 * Container of the single-result card; its own click and the left and right child layouts are
	 * rebound on every single result.
	 */
	private View containerLayout;
	/**
	 * Holds errorMsg, which shows the match-count hint above both the list and the card.
	 */
	private View hintLayout;
	private TextView errorMsg;
	private ListView searchList;
	private AgentListAdapter agentAdapter;

	/** 搜结结果为1时显示的经纪人信息卡 */
	private CircleImageView agentPortrait;
	private TextView agentName;
	private TextView agentCenter;
	private TextView satisfactionView;
	private TextView experienceView;
	private TextView dealCountView;

	/** 查询无果时显示 */
	private View emptyLayout;
	private TextView noResultHint;

	@Override
	protected String getPageName() {
		return "房小二搜索";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_search);
		StatusBarUtil.setStatusBarMode(this, "white");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {

		initSearchNavigation();

		hintLayout = findViewById(R.id.hint_layout);
		errorMsg = (TextView) findViewById(R.id.error_msg);

		searchList = (ListView) findViewById(R.id.search_list);
		agentAdapter = new AgentListAdapter(this);
		searchList.setAdapter(agentAdapter);
		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this,parent, view, position, id);
				// A null agent from the adapter makes the tap a no-op.
				if (parent.getAdapter() instanceof AgentListAdapter) {
					AgentListAdapter adapter = (AgentListAdapter) parent.getAdapter();
					HouseAgent agent = adapter.getAgent(position);
					if (agent != null) {
						openAgentDetail(agent);
					}
				}
			}
		});

		initAgentCard();
		initReportHint();
	}

	/** 查询无果时的举报提示 */
	private void initReportHint() {
		emptyLayout = findViewById(R.id.empty_layout);
		noResultHint = (TextView) findViewById(R.id.search_no_result_hint);
		TextView reportAgent = (TextView) findViewById(R.id.report_agent);
		String txt = getResources().getString(R.string.report_agent_hint);
		SpannableString spStr = new SpannableString(txt);
		ClickableSpan clickSpan = new ClickableSpan() {
			@Override
			@Instrumented
			public void onClick(View widget) {
				VdsAgent.onClick(this,widget);
				showReportDialog();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.theme_red));
			}
		};
		// The clickable part covers character offsets 3 and 4 of report_agent_hint, so that string
		// must be at least five characters long or setSpan throws.
		spStr.setSpan(clickSpan, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		reportAgent.setText(spStr);
		// Touches are mapped to a character offset by hand. A release opens the report dialog
		// only when it lands on a ClickableSpan; a press there is consumed, and any other touch
		// returns false and falls through.
		reportAgent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View widget, MotionEvent event) {
				TextView tv = (TextView) widget;
				CharSequence text = tv.getText();
				Spannable span = Spannable.Factory.getInstance().newSpannable(text);
				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
					int x = (int) event.getX();
					int y = (int) event.getY();
					// Converts the touch point from view coordinates to text-layout coordinates by
					// removing the padding and adding the scroll, before mapping it to a line and
					// character offset.
					x -= tv.getTotalPaddingLeft();
					y -= tv.getTotalPaddingTop();
					x += tv.getScrollX();
					y += tv.getScrollY();
					Layout layout = tv.getLayout();
					int line = layout.getLineForVertical(y);
					int off = layout.getOffsetForHorizontal(line, x);
					ClickableSpan[] spans = span.getSpans(off, off, ClickableSpan.class);
					if (spans.length != 0) {
						if (event.getAction() == MotionEvent.ACTION_UP) {
							spans[0].onClick(tv);
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	private void initAgentCard() {
		containerLayout = findViewById(R.id.container_layout);
		agentPortrait = (CircleImageView) findViewById(R.id.agent_portrait);
		agentName = (TextView) findViewById(R.id.tv_agent_name);
		TextView agentType = (TextView) findViewById(R.id.tv_agent_type);
		// The type label is a fixed string, not taken from the search result.
		agentType.setText(getResources().getString(R.string.house_agent));
		agentCenter = (TextView) findViewById(R.id.agent_center);
		satisfactionView = (TextView) findViewById(R.id.satisfaction_degree);
		experienceView = (TextView) findViewById(R.id.industry_experience);
		dealCountView = (TextView) findViewById(R.id.deal_count);
	}

	private void initSearchNavigation() {
		searchNavigation = (SearchNavigationView) findViewById(R.id.navigation);
		searchNavigation.setNavigationListener(this);
		searchNavigation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEARCH:
						doSearch();
						break;
				}
				// Returns false even after searching, so the editor action is not reported as
				// consumed.
				return false;
			}
		});
	}

	/**
	 * Picks the phone or name wording by whether the query is all digits; the regex also matches
	 * an empty string. For example, "13800" with count 3 formats the phone string with (3,
	 * "13800"), while "abc" uses the name string.
	 */
	private String getSearchHint(int count) {
		String text = searchNavigation.getEditText();
		String hint;
		// 是否为手机号
		if (text.matches("^[0-9]*$")) {
			hint = String.format(getResources().getString(R.string.search_agent_num_hint_phone), count, text);
		} else {
			hint = String.format(getResources().getString(R.string.search_agent_num_hint_name), count, text);
		}
		return hint;
	}

	private void doSearch() {
		String name = searchNavigation.getEditText();
		// An empty query sends no request, and without a network only a toast is shown.
		if (StringUtils.isNotEmpty(name)) {

			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.show(this, R.string.icon_error, R.string.error_not_connect_hint, Toast.LENGTH_SHORT);
				return;
			}

			// Maps the response to its list and observes on the main thread, because
			// onSearchResult touches views. Errors go through ErrorConsumer to onSearchError.
			addDisposable(ContentApi.getInstance().searchAgents(name)
																.map(ListResponse::getList)
																.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
																.subscribe(list -> onSearchResult(list), new ErrorConsumer(error -> onSearchError(error))));

		}
	}

	private void onSearchResult(List<HouseAgent> data) {
		// Size 5 shows the list, size 1 shows the card for element 0, and size 0 shows the empty
		// layout.
		if (data.size() > 1) {
			// 多个以列表形式展示
			showResultList(data);
		} else if (data.size() == 1) {
			// 1 个则直接显示经纪人信息卡
			showAgentDetail(data.get(0));
		} else {
			showNoResult();
		}
	}

	private void showNoResult() {
		containerLayout.setVisibility(View.GONE);
		hintLayout.setVisibility(View.GONE);
		searchList.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		String hint;
		String text = searchNavigation.getEditText();
		// Same digits-only test as getSearchHint, but these formats take only the query text, not
		// a count.
		if (text.matches("^[0-9]*$")) {
			hint = String.format(getResources().getString(R.string.search_agent_none_hint_phone), text);
		} else {
			hint = String.format(getResources().getString(R.string.search_agent_none_hint_name), text);
		}
		noResultHint.setText(hint);
	}

	private void showResultList(List<HouseAgent> data) {
		containerLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		searchList.setVisibility(View.VISIBLE);
		hintLayout.setVisibility(View.VISIBLE);
		String hint = getSearchHint(data.size());
		errorMsg.setText(hint);
		// The list is filled last, after its container and hint are made visible.
		agentAdapter.setData(data);
	}

	/**
	 * 单个查询结果的表现，分两部分：经纪人信息卡 + 操作建议 {拨打电话、短信沟通，跳转到经纪人详情页}
	 * @param agent 查询结果
	 */
	private void showAgentDetail(final HouseAgent agent) {
		searchList.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);

		hintLayout.setVisibility(View.VISIBLE);
		containerLayout.setVisibility(View.VISIBLE);
		// 经纪人信息提示
		String hint = getSearchHint(1);
		errorMsg.setText(hint);
		// 经纪人信息卡
		com.bumptech.glide.Glide.with(this).load(agent.getPhoto()).placeholder(R.drawable.portrait_default).into(agentPortrait);
		agentName.setText(agent.getName());
		agentName.setTextColor(Color.parseColor("#000000"));
		int centerId = agent.getCenter_id();
		CenterInfo center = CityDataManager.getInstance().getCenterInfo(centerId);
		// The center name and its click handler are set only when CenterCache knows this center
		// id, and cleared otherwise.
		if (center != null) {
			agentCenter.setText(center.getName());
			findViewById(R.id.sign_center_layout).setOnClickListener(new CenterClickListener(this, center));
		} else {
			agentCenter.setText("");
			findViewById(R.id.sign_center_layout).setOnClickListener(null);
		}

		// Satisfaction and experience come as strings and are shown as the integers
		// StringUtils.toInt returns. The deal count is shown as given.
		int satisfaction = StringUtils.toInt(agent.getSatisfaction());
		satisfactionView.setText(String.valueOf(satisfaction));
		int experience = StringUtils.toInt(agent.getExperience());
		experienceView.setText(String.valueOf(experience));
		dealCountView.setText(String.valueOf(agent.getDeal_count()));
		// 操作按钮
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("agent_id", agent.getId());
		containerLayout.setOnClickListener(new DetailClickListener(this, bundle));
		// The right layout dials and the left layout opens an SMS, both to the telephone of the
		// agent this card was built for.
		containerLayout.findViewById(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this,v);
				dialPhone(agent.getTelephone());
			}
		});
		containerLayout.findViewById(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this,v);
				sendSms(agent.getTelephone());
			}
		});
	}

	/**
	 * Opens AgentDetailActivity with the bundle it is given.
	 */
	final void onDetailClick(Bundle bundle, View view) {
		openActivity(AgentDetailActivity.class, bundle);
	}

	/**
	 * Opens the sign-center map for the given center.
	 */
	final void onCenterClick(CenterInfo center, View view) {
		openCenterMap(center);
	}

	private void openCenterMap(CenterInfo center) {
		Intent intent = new Intent(this, SignCenterMapActivity.class);
		// The center is passed as an Intent extra under the key "center".
		intent.putExtra("center", center);
		startActivity(intent);
	}

	private void openAgentDetail(HouseAgent agent) {
		// Unlike the card path, this bundle carries only agent_id and no extras from the incoming
		// intent.
		Intent intent = new Intent(this, AgentDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("agent_id", agent.getId());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void sendSms(String phone) {
		// An empty phone does nothing. Otherwise the SMS app opens on an "smsto:" URI addressed to
		// that number.
		if (StringUtils.isEmpty(phone)) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		startActivity(intent);
	}

	private void dialPhone(String phone) {
		if (StringUtils.isEmpty(phone)) {
			return;
		}
		Intent intent = null;
		try {
			// ACTION_DIAL only opens the dialer with the number filled in. Any exception thrown
			// while starting it is printed and the tap is ignored.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onSearchError(HttpError error) {

	}

	@Override
	public void onLeftClick() {
		onBackPressed();
	}

	@Override
	public void onEditTextClick() {

	}

	@Override
	public void onClearClick() {

	}

	@Override
	public void onRightClick() {

	}

	private void showReportDialog() {
		// The report view gets the current query text, i.e. the name or number that found no
		// agent.
		AgentReportView dialog = new AgentReportView(this, searchNavigation.getEditText());
		if (!((Object) dialog instanceof Dialog)) {
			dialog.show();
			return;
		}
		VdsAgent.showDialog((Dialog) (Object) dialog);
	}
}
