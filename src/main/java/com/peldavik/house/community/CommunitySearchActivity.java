/*
 * Community search picker. With an empty keyword it shows hot community tags, hot business tags
 * and search history; while typing it shows CommunitySearchFragment instead. Hot communities come
 * from the API, hot businesses from bundled JSON and history from CommunityHistoryRepository. Each
 * of these loads hides its own section on error. Tags remember their type and index, and a click
 * resolves the item from the stored list. Any choice, from a tag, the history or the fragment,
 * ends in onSearchResult, which returns a "type" extra with a "community" or "business" payload
 * through setResult and closes the activity.
 */
package com.peldavik.house.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.CommunitySearchResult;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.CommunityHistoryRepository;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.version.assets.AssetsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchActivity extends BaseActivity implements
        SearchNavigationListener, TextWatcher, View.OnClickListener, CommunitySearchResultListener {
    private CommunitySearchFragment searchFragment;
    private View normalLayout;
    private FlowLayout hotBusinessLayout;
    private FlowLayout hotCommunityLayout;
    private View historyTitle;
    private ListView historyList;
    private CommunitySearchAdapter historyAdapter;
    private View cleanHistoryButton;

    /**
     * Kept so a tag index can be turned back into its item; set when the tags are built.
     */
    private List<HotBusiness> hotBusinesses;
    private List<BaseCommunity> communities;

    private void initView() {
        SearchNavigationView view = (SearchNavigationView) findViewById(R.id.navigation);
        view.setNavigationListener(this);
        view.addEditTextWatcher(this);
        view.setEditTextFocus(true);
        view.clearImeOptions();
        searchFragment = (CommunitySearchFragment) getSupportFragmentManager().findFragmentByTag("search");
        // Added under the tag "search", unless restored. afterTextChanged later shows or hides it
        // depending on the keyword.
        if (searchFragment == null) {
            searchFragment = CommunitySearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, searchFragment,
                    "search")
                    .commit();
        }

        normalLayout = findViewById(R.id.normal_layout);
        hotBusinessLayout = (FlowLayout) findViewById(R.id.hot_business_layout);
        hotCommunityLayout = (FlowLayout) findViewById(R.id.hot_community_layout);

        historyTitle = findViewById(R.id.history_title);

        cleanHistoryButton = findViewById(R.id.btn_clean_history);
        cleanHistoryButton.setOnClickListener(this);

        historyList = (ListView) findViewById(R.id.history_list);
        historyAdapter = new CommunitySearchAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                CommunitySearchResult result = (CommunitySearchResult) parent.getAdapter().getItem(position);
                if (result == null) return;
                onSearchResult(result);
            }
        });
    }

    private void initData() {
        loadHotCommunities();
        loadHotBusinesses();
        loadHistory();
    }

    /**
     * Type 0 resolves a community and type 1 a business; other values do nothing.
     */
    private void onTagClicked(int type, int index, View view) {
        switch (type) {
            case 0:
                openCommunityResult(index);
                break;
            case 1:
                openHotBusinessResult(index);
                break;
        }
    }

    /**
     * Sizes are in dp converted to pixels: 24 dp high, 10 dp top and right margins, 8 dp
     * horizontal padding. The click listener captures type and index for onTagClicked.
     */
    private TextView createTagView(String name, int i, int type) {
        TextView textView = new FontTextView(this);
        int margin = DensityUtil.dp2px(this, 10);
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil
                .dp2px(this, 24));
        lp.rightMargin = margin;
        lp.topMargin = margin;
        textView.setLayoutParams(lp);
        int padding = DensityUtil.dp2px(this, 8);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackgroundResource(R.drawable.white_corner2_bg);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setText(name);
        textView.setOnClickListener((View v) -> {
            onTagClicked(type, i, v);
        });

        return textView;
    }

    /**
     * Tag index i matches the position in hotBusinesses, so the click finds the same item.
     */
    private void showHotBusinesses(List<HotBusiness> data) {
        hotBusinesses = data;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TextView view = createTagView(data.get(i).getName(), i, 1);
            hotBusinessLayout.addView(view);
        }
    }

    private void hideHistory() {
        historyTitle.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        cleanHistoryButton.setVisibility(View.GONE);
    }

    private void showHistoryViews() {
        historyTitle.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.VISIBLE);
        cleanHistoryButton.setVisibility(View.VISIBLE);
    }

    private void openCommunityResult(int index) {
        BaseCommunity community = communities.get(index);
        onSearchResult(new CommunitySearchResult(0, community));
    }

    private void openHotBusinessResult(int index) {
        HotBusiness hotBusiness = hotBusinesses.get(index);
        onSearchResult(new CommunitySearchResult(1, hotBusiness));
    }

    private void showHotCommunities(List<BaseCommunity> data) {
        communities = data;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TextView view = createTagView(data.get(i).getName(), i, 0);
            hotCommunityLayout.addView(view);
        }
    }

    /**
     * A parse failure gives an empty list, which shows no tags without calling onHotBusinessError;
     * that handler runs only for errors from the asset stream.
     */
    private List<HotBusiness> parseHotBusinesses(String json) {
        try {
            List<HotBusiness> businesses = JSON.parseObject(json, new TypeReference<List<HotBusiness>>() {
            });
            return businesses;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private void loadHotBusinesses() {
        // Parsing runs before the switch to the main thread; only adding the views happens there.
        addDisposable(AssetsManager.getInstance().getHotBusinessJsonObservable()
                .map(this::parseHotBusinesses)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHotBusinesses, this::onHotBusinessError));
    }

    private void onHotBusinessError(Throwable throwable) {
        hotBusinessLayout.setVisibility(View.GONE);
        findViewById(R.id.hot_business_title).setVisibility(View.GONE);
    }

    private void onHotCommunityError(Throwable throwable) {
        hotCommunityLayout.setVisibility(View.GONE);
        findViewById(R.id.hot_community_title).setVisibility(View.GONE);
    }

    private void loadHotCommunities() {
        addDisposable(ApiClient2.getInstance().getHotCommunityList()
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHotCommunities, this::onHotCommunityError));
    }

    /**
     * An empty history hides the title, list and clear button; the adapter gets the list in both
     * cases.
     */
    private void showHistory(List<CommunitySearchResult> history) {
        if (history.size() == 0) {
            hideHistory();
        } else {
            showHistoryViews();
        }
        historyAdapter.replaceItems(history);
    }

    private void onSearchError(Throwable throwable) {
        hideHistory();
    }


    private void loadHistory() {
        addDisposable(CommunityHistoryRepository.getInstance(this)
                .getHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHistory, this::onSearchError));
    }

    @Override
    protected String getPageTitle() {
        return "小区搜索页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_search);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
        initData();
    }

    @Override
    public void onEditTextClick() {

    }

    @Override
    public void onClearClick() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        searchFragment.performSearch(keyword);
        if (StringUtils.isEmpty(keyword)) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment)
                    .commit();
            normalLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().show(searchFragment)
                    .commit();
        }
    }

    @Override
    public void onSearchResult(CommunitySearchResult result) {
        Intent data = new Intent();
        data.putExtra("type", result.getType());
        if (result.getType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("community", (BaseCommunity) result.getData());
            data.putExtras(bundle);
        } else {
            data.putExtra("business", (HotBusiness) result.getData());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Clears the stored history, empties the adapter and hides the history section.
            case R.id.btn_clean_history:
                CommunityHistoryRepository.getInstance(this).clearAllHistory();
                historyAdapter.replaceItems(null);
                hideHistory();
                break;
        }
    }
}
