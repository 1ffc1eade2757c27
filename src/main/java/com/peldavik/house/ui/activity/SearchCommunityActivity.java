/*
 * Lets the user pick a community, by typing in the navigation bar's search field or tapping a
 * listed name, and returns the choice to the caller. On start it requests the full community list.
 * Each text change either shows that list (empty text) or sends a search request with the typed
 * keyword; both requests use the same CommunitySearchCallback. The screen has four areas (search
 * results, community list, empty view, no-result view), and the show methods switch which ones are
 * visible. A chosen community is returned as string extras with RESULT_OK, and the activity
 * finishes.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.house.R;
import com.peldavik.house.api.ApiClient;
import com.peldavik.house.api.ResponseCallback;
import com.peldavik.house.model.Community;
import com.peldavik.house.net.RequestExecutor;
import com.peldavik.house.ui.adapter.CommunitySearchAdapter;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.network.request.ApiRequest;

import java.util.List;

public class SearchCommunityActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, NavigationView.OnNavigationListener {
    private static final String TAG = "SearchActivity";
    /**
     * Full community list, shown when the search text is empty; read by showCommunityList.
     */
    public List<Community> communities;
    /**
     * Latest search matches; pushed into the adapter by showSearchResults.
     */
    public List<Community> searchResults;
    LinearLayout emptyLayout;
    private CommunitySearchAdapter searchAdapter;
    private ListView resultListView;
    private LinearLayout communityListLayout;
    private LinearLayout noResultLayout;
    private NavigationView navigationView;
    private ResponseCallback searchCallback = new CommunitySearchCallback(this);

    private void bindViews() {
        setupSearchBar();
        this.emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        this.resultListView = (ListView) findViewById(R.id.lv_search_results);
        this.communityListLayout = (LinearLayout) findViewById(R.id.ll_community_list);
        this.noResultLayout = (LinearLayout) findViewById(R.id.ll_no_result);
        this.resultListView.setOnItemClickListener(this);
    }

    private void setupSearchBar() {
        this.navigationView = (NavigationView) findViewById(R.id.navigation);
        // Visibility 0 is View.VISIBLE, which shows the search field in the navigation bar.
        this.navigationView.setSearchViewVisibility(0);
        this.navigationView.setOnNavigationListener(this);
        this.navigationView.addTextChangedListener(this);
        this.navigationView.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * The adapter is created on the first call only; later calls reuse it and just replace its
     * data and keyword.
     */
    final void showSearchResults(String query) {
        if (this.searchAdapter == null) {
            this.searchAdapter = new CommunitySearchAdapter(this, query);
            this.resultListView.setAdapter(this.searchAdapter);
        }
        // Layouts are switched only when the result list is not already visible (0 is VISIBLE, 8
        // is GONE), so repeated searches just refresh the data.
        if (this.resultListView.getVisibility() != 0) {
            this.resultListView.setVisibility(0);
            this.communityListLayout.setVisibility(8);
            this.emptyLayout.setVisibility(8);
            this.noResultLayout.setVisibility(8);
        }
        this.searchAdapter.setCommunities(this.searchResults);
        this.searchAdapter.setKeyword(query);
        this.searchAdapter.notifyDataSetChanged();
    }

    private void loadCommunities() {
        RequestExecutor.execute(ApiClient.getInstance().getCommunitiesRequest(), this.searchCallback);
    }

    /**
     * Shows only the community list, full width, below the navigation bar (rule 3 is
     * RelativeLayout.BELOW) with a 50dp top margin.
     */
    final void showCommunityList() {
        int childCount = this.communityListLayout.getChildCount();
        this.emptyLayout.setVisibility(8);
        this.resultListView.setVisibility(8);
        this.communityListLayout.setVisibility(0);
        this.noResultLayout.setVisibility(8);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(3, R.id.navigation);
        layoutParams.topMargin = DensityUtil.dp2px(50);
        this.communityListLayout.setLayoutParams(layoutParams);
        // Names are added only while the layout has at most one child, so clearing the text again
        // does not append the list a second time. Nothing is added while communities is null or
        // empty.
        if (childCount <= 1 && this.communities != null && this.communities.size() > 0) {
            for (Community community : this.communities) {
                TextView textView = new FontTextView(this);
                textView.setText(community.getName());
                int id = community.getId();
                String name = community.getName();
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                // Gravity 1 centres each name horizontally. A tap goes to a CommunityClickListener
                // built with the community's id and name.
                textParams.gravity = 1;
                textParams.topMargin = DensityUtil.dp2px(10);
                textView.setLayoutParams(textParams);
                textView.setOnClickListener(new CommunityClickListener(this, id, name));
                this.communityListLayout.addView(textView);
            }
        }
    }

    /**
     * Shows the no-result view and keeps the community list visible below it, with a 20dp gap, so
     * names can still be chosen. The result list and the empty view are hidden.
     */
    final void showNoResult() {
        this.emptyLayout.setVisibility(8);
        this.resultListView.setVisibility(8);
        this.noResultLayout.setVisibility(0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(3, R.id.ll_no_result);
        layoutParams.topMargin = DensityUtil.dp2px(20);
        this.communityListLayout.setLayoutParams(layoutParams);
        this.communityListLayout.setVisibility(0);
    }

    public void searchCommunities(String str) {
        ApiRequest request = ApiClient.getInstance().getSearchCommunityRequest(str);
        // The keyword is attached as the request tag; the same searchCallback handles both this
        // request and the full-list request.
        request.setTag(str);
        RequestExecutor.execute(request, this.searchCallback);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        Log.v("yxy", "editText" + text.toString() + "==length==" + text.length());
        // Clearing the field returns to the full list instead of searching an empty keyword. Every
        // other change sends a new request, so typing sends one request per keystroke.
        if (StringUtils.isEmpty(text)) {
            showCommunityList();
        } else {
            searchCommunities(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.green));
        bindViews();
        loadCommunities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter rather than from searchResults, so the position matches
        // the row on screen.
        Community community = (Community) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("communityId", "" + community.getId());
        intent.putExtra("communityName", "" + community.getName());
        // -1 is RESULT_OK; the id is turned into a string by concatenation, so both extras are
        // strings.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onSearchViewClick() {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
