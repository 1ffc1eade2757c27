/*
 * Searches for agents by the keyword typed in the navigation bar and shows the outcome in one of
 * three states: a single agent card, a result list, or an empty state with a report link.
 * performSearch sends a request only for a non-empty keyword, and the shared searchCallback
 * receives the response. Each show method sets the visibility of the list, card, panel and empty
 * view so that only its own state stays on screen. Hint texts use a number template or a name
 * template depending on whether the keyword is all digits.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.model.HouseAgent;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.stats.DataTasks;
import com.peldavik.house.ui.adapter.SearchResultAdapter;
import com.peldavik.house.ui.view.AgentReportView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 经纪人搜索页面
 */
public class AgentSearchActivity extends BaseActivity implements NavigationView.OnNavigationListener {

    private NavigationView navigationView;

    private TextView resultCountText;
    private View resultPanel;
    private ListView resultList;
    private SearchResultAdapter resultAdapter;

    private TextView hintText;
    private View emptyLayout;
    private TextView emptyText;

    private View agentCardLayout;
    private CircleImageView agentPhoto;
    private TextView agentName;
    private TextView agentTag;

    private TextView serviceAreaText;
    private TextView satisfactionText;
    private TextView experienceText;
    private TextView dealCountText;

    /**
     * A single callback serves every search request sent from this screen.
     */
    private ResponseCallback searchCallback = new AgentSearchCallback(this);

    /**
     * The template is chosen from the current search key, not from the results. For example, key
     * "8" with count 3 uses the number hint filled with (3, "8"), while "Li" uses the result hint.
     * The pattern also matches an empty key, which then takes the number template.
     */
    private String formatResultCount(int count) {
        String key = navigationView.getSearchKey();
        String pattern = "^[0-9]*$";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(key);
        String tpl;
        if (matcher.matches()) {
            tpl = getResources().getString(R.string.text_agent_search_number_hint);
        } else {
            tpl = getResources().getString(R.string.text_agent_search_result_hint);
        }
        return String.format(tpl, count, key);
    }

    private void initViews() {
        initNavigation();

        resultPanel = findViewById(R.id.list_result_layout);
        resultCountText = (TextView) findViewById(R.id.text_result_hint);

        resultList = (ListView) findViewById(R.id.id_result_list);
        resultAdapter = new SearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);

        // Taps on list rows go to AgentItemClickListener, which is given this activity.
        resultList.setOnItemClickListener(new AgentItemClickListener(this));
        initAgentCard();
        initEmptyView();
    }

    /**
     * Card state: the list and the empty view are hidden, and the count line always reads as one
     * result.
     */
    void showAgentCard(HouseAgent agent) {
        resultList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        resultPanel.setVisibility(View.VISIBLE);
        agentCardLayout.setVisibility(View.VISIBLE);

        String resultHint = formatResultCount(1);
        resultCountText.setText(resultHint);

        com.bumptech.glide.Glide.with(this).load(agent.getPhoto())
                .placeholder(R.mipmap.user_icon)
                .into(agentPhoto);

        agentName.setText(agent.getName());
        // The colour is reset to black every time a card is shown.
        agentName.setTextColor(Color.parseColor("#000000"));

        // Each detail row whose value is empty or zero is hidden, and shown again when a later
        // card has a value for it.
        if (StringUtils.isNotEmpty(agent.getService_area())) {
            serviceAreaText.setText(agent.getService_area());
            findViewById(R.id.wrapper_service_area).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.wrapper_service_area).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(agent.getSatisfaction())) {
            satisfactionText.setText(agent.getSatisfaction());
            findViewById(R.id.wrapper_satisfaction).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.wrapper_satisfaction).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(agent.getExperience())) {
            experienceText.setText(agent.getExperience());
            findViewById(R.id.wrapper_experience).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.wrapper_experience).setVisibility(View.GONE);
        }

        // The deal row is hidden for zero or a negative count. For example, 12 is shown as 12套.
        if (agent.getDeal_count() > 0) {
            dealCountText.setText(agent.getDeal_count() + "套");
            findViewById(R.id.wrapper_deal_count).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.wrapper_deal_count).setVisibility(View.GONE);
        }

        // The listeners are replaced on every call, so the buttons act on the agent currently
        // shown.
        View btnCall = agentCardLayout.findViewById(R.id.id_search_button_call);
        btnCall.setOnClickListener(new AgentCallClickListener(this, agent));

        View bindButton = agentCardLayout.findViewById(R.id.id_search_button_bind);
        bindButton.setOnClickListener(new AgentBindClickListener(this, agent));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. An empty
     * number does nothing.
     */
    void dialPhone(String phone) {
        if (!StringUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * List state. agents must be non-null because its size is read for the count line, and the
     * adapter then takes the list as its data.
     */
    void showSearchResults(List<HouseAgent> agents) {
        agentCardLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        resultPanel.setVisibility(View.VISIBLE);

        String resultHint = formatResultCount(agents.size());
        resultCountText.setText(resultHint);

        resultAdapter.setData(agents);
    }

    private void initEmptyView() {
        emptyLayout = findViewById(R.id.empty_view_layout);
        emptyText = (TextView) findViewById(R.id.search_hint);
        hintText = (TextView) findViewById(R.id.text_cant_find_hint);

        String rawText = getResources().getString(R.string.agent_search_no_find);
        SpannableString spannableString = new SpannableString(rawText);
        // Only the characters at indices 3 and 4 of the no-find text form the clickable span. If
        // that string resource changes, these offsets must be changed to match.
        spannableString.setSpan(new ReportClickableSpan(this), 3, 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hintText.setText(spannableString);
        hintText.setOnTouchListener(new CantFindHintTouchListener(this));
    }

    final void sendSms(String phone) {
        if (!StringUtils.isEmpty(phone)) {
            // smsto: opens a messaging app addressed to the number. An empty number does nothing.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            startActivity(intent);
        }
    }

    private void initAgentCard() {
        agentCardLayout = findViewById(R.id.search_item_layout);
        agentPhoto = (CircleImageView) findViewById(R.id.portrait);
        agentName = (TextView) findViewById(R.id.agent_name);
        agentTag = (TextView) findViewById(R.id.agent_tag);
        // The tag text is set once here and is not changed for each agent.
        agentTag.setText(getResources().getString(R.string.tag_certified_agent));

        serviceAreaText = (TextView) findViewById(R.id.service_area);
        satisfactionText = (TextView) findViewById(R.id.satisfaction);
        experienceText = (TextView) findViewById(R.id.experience);
        dealCountText = (TextView) findViewById(R.id.deal_count);
    }

    private void initNavigation() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setSearchViewVisibility(View.VISIBLE);
        navigationView.setSearchViewHint(R.string.navi_search_hint);
        navigationView.setOnNavigationListener(this);
        // Search is triggered through the editor action listener on the navigation bar's search
        // field.
        navigationView.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_search);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        initViews();
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        DataTasks.openMessages(this);
    }

    @Override
    public void onSearchViewClick() {

    }

    /**
     * An empty keyword is ignored, so neither a request nor a change of state happens.
     */
    final void performSearch() {
        String keyword = navigationView.getSearchKey();
        if (StringUtils.isNotEmpty(keyword)) {
            RequestExecutor.execute(ApiClient.getInstance().searchAgents(keyword), searchCallback);
        }
    }

    /**
     * Empty state: hides the list, panel and card. For example, keyword "123" uses the number
     * template and "Wang" uses the name template, each filled with the keyword.
     */
    final void showEmptyState() {
        resultList.setVisibility(View.GONE);
        resultPanel.setVisibility(View.GONE);
        agentCardLayout.setVisibility(View.GONE);

        emptyLayout.setVisibility(View.VISIBLE);
        String keyword = navigationView.getSearchKey();
        String pattern = "^[0-9]*$";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(keyword);

        String tpl;
        if (matcher.matches()) {
            tpl = getResources().getString(R.string.text_search_agent_number);
        } else {
            tpl = getResources().getString(R.string.text_search_agent_name);
        }
        emptyText.setText(String.format(tpl, keyword));
    }

    /**
     * The report dialog starts from the keyword the user searched for.
     */
    final void showReport() {
        String key = navigationView.getSearchKey();
        AgentReportView alertView = new AgentReportView(this, key);
        alertView.show();
    }
}
