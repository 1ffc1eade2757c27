/*
 * Shows a searchable list of agents under a header that holds a district picker, a pager of
 * centers with dot indicators and a total count. A district tap loads that district's centers.
 * Showing them selects the first center and reloads the agents. Page swipes, searches, clears,
 * scroll-to-end and the more row also call loadAgents, which builds its query from the shared
 * fields districtId, centerId, keyword, offset and the honor flag. Results come back on the main
 * thread into handleAgentResponse, where loadState decides between replacing and appending the
 * rows. initView must run before any load, since responses write into the header and adapter it
 * creates.
 */
package com.peldavik.house.agent;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.SearchNavigationListener;
import com.peldavik.base.ui.view.navigation.SearchNavigationView;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.config.LoadState;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.District_;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.LoadMoreRecycleView;
import com.peldavik.house.ui.view.entryview.EntryItem;
import com.peldavik.house.ui.view.entryview.EntryView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

//中介市场列表
public class AgentListActivity extends BaseActivity implements View.OnClickListener,
        LoadMoreRecycleView.LoadMoreListener, AgentDisplayListAdapter.OnAgentClickListener, SearchNavigationListener {
    private LoadMoreRecycleView recyclerList;
    //暂无中介
    private LinearLayout noAgentLayout;

    private SearchNavigationView navigationView;
    private FontTextView totalAgentText;
    private ImageView checkDetailIcon;
    private EntryView entryView;

    private List<EntryItem> entryItems;
    private List<HouseAgent> agents;
    private AgentDisplayListAdapter adapter;
    private View headerView;
    private ViewPager centerPager;
    private LinearLayout pointLayout;
    private String keyword;

    private List<CenterInfo> centers;

    private AgentCenterPageAdapter centerAdapter;

    /**
     * -1 means no district filter, and generateQuery only sends did when the value differs from
     * -1.
     */
    private int districtId = -1;
    private int offset = 0;
    private boolean loggedIn;
    /**
     * Set from the intent extra on create, then from the selected center page. -1 leaves center_id
     * out of the query.
     */
    private int centerId = -1;
    /**
     * True after the more row is tapped. It makes later onLoadMore pages ask for is_honor=0 until
     * resetAndLoad clears it.
     */
    private boolean honorOnly = false;

    /**
     * Tells handleAgentResponse whether the next response replaces the list (LOAD_REFRESH) or
     * appends to it (LOAD_MORE). It is set to LOAD_FINISH after each handled response.
     */
    private LoadState loadState = LoadState.LOAD_REFRESH;

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * One dot per center, rebuilt by rebuildPoints and indexed like the pager pages.
     */
    private FontTextView[] pointViews;

    /**
     * An empty result hides the pager and returns early, so centerId keeps its earlier value and
     * no agent reload happens. Otherwise the center list is replaced, the pager adapter and its
     * page listener are created on first use, and the dots are rebuilt. The first center then
     * becomes the filter before a fresh load.
     */
    private void showCenters(List<CenterInfo> centerList) {
        if (centerList.isEmpty()) {
            centerPager.setVisibility(View.GONE);
            return;
        }

        centers.clear();
        centers = centerList;
        if (centerAdapter == null) {
            initCenterPager();
        }
        centerAdapter.setItems(centers);
        centerPager.setAdapter(centerAdapter);
        centerPager.setVisibility(View.VISIBLE);
        rebuildPoints();
        centerId = centerList.get(0).getId();
        resetAndLoad();
    }

    /**
     * The argument is sent as is_honor. The subscription is handed to addDisposable, and both
     * callbacks run on the main thread.
     */
    private void loadAgents(int notHonor) {
        addDisposable(ApiClient2.getInstance().getMaterialAgents(generateQuery(notHonor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onAgentsLoaded,
                        this::onAgentsError
                ));
    }

    /**
     * Starts a new query from the first page with is_honor=1 and honorOnly cleared. The adapter's
     * more row is switched off before the request goes out.
     */
    private void resetAndLoad() {
        offset = 0;
        loadState = LoadState.LOAD_REFRESH;
        honorOnly = false;
        if (adapter != null) {
            adapter.setMoreEnabled(false);
        }
        loadAgents(1);
    }

    private void showList() {
        recyclerList.setVisibility(View.VISIBLE);
        noAgentLayout.setVisibility(View.GONE);
    }

    private void onLoadError(HttpError error) {

    }

    /**
     * Feeds a ready list through the same refresh path as a network response, then marks the
     * adapter as finished loading.
     */
    private void showAgents(List<HouseAgent> agentList) {
        loadState = LoadState.LOAD_REFRESH;
        ListResponse<HouseAgent> response = new ListResponse<>();
        response.setList(agentList);
        handleAgentResponse(response);
        adapter.setLoadFinished();
    }

    /**
     * The total line and list visibility are updated on every response. In LOAD_FINISH state
     * neither switch branch runs, so the rows stay as they are.
     */
    private void handleAgentResponse(ListResponse<HouseAgent> response) {
        totalAgentText.setText(String.format(getResources().getString(R.string.agent_list_find), response.getTotal()));
        showList();
        switch (loadState) {
            case LOAD_REFRESH:
                // An empty refresh clears the rows and shows the empty layout, even though
                // showList has just hidden it.
                if (response.getList().isEmpty()) {
                    agents.clear();
                    adapter.notifyDataSetChanged();
                    recyclerList.loadFinish();
                    noAgentLayout.setVisibility(View.VISIBLE);
                } else {
                    agents.clear();
                    // From here on, agents is the response's own list and is also the list passed
                    // to the adapter, so a later LOAD_MORE appends to that same list.
                    agents = response.getList();
                    adapter.setExtraCount(-1);
                    adapter.setAgents(agents);
                    // Reattaching the adapter makes the list redraw from its first row.
                    recyclerList.setAdapter(adapter);
                    recyclerList.loadFinish();
                }

                break;
            case LOAD_MORE:

                // An empty page only ends loading on the list view, and the rows already shown
                // stay.
                if (response.getList().isEmpty()) {
                    recyclerList.loadFinish();

                } else {
                    agents.addAll(response.getList());
                    recyclerList.getAdapter().notifyDataSetChanged();
                }
                break;
        }
        loadState = LoadState.LOAD_FINISH;
    }

    /**
     * Shared by the agent and center requests. It shows the throwable's message as a long toast.
     * Since makeText returns a Toast, the second branch is the one that runs, passing it to
     * VdsAgent.showToast.
     */
    private void onAgentsError(Throwable throwable) throws Exception {
        Toast toast = Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    private void onAgentsLoaded(ListResponse<HouseAgent> response) throws Exception {
        handleAgentResponse(response);
    }

    /**
     * With no connection, only an error toast appears and the keyword stays unchanged. A search
     * restarts at offset 0 with is_honor=0 and keeps the current district and center filters.
     * Unlike resetAndLoad, it leaves honorOnly and the adapter's more row as they are.
     */
    private void searchByKeyword() {
        String text = navigationView.getEditText();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(this, R.string.icon_error,
                    R.string.error_not_connect_hint, Toast.LENGTH_SHORT);
            return;
        }
        keyword = text;
        offset = 0;
        loadState = LoadState.LOAD_REFRESH;
        loadAgents(0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the detail icon in the header is wired here, and it opens the agent web page.
        int id = v.getId();
        if (id == R.id.iv_check_detail) {
            WebViewActivity.start(context, H5UrlBuilder.getAgentAppUrl());
        }
    }

    /**
     * Highlights the dot at index and unselects every other dot. An index outside the array leaves
     * all dots unselected.
     */
    private void updatePointSelection(int index) {
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[i].setBackground(getResources().getDrawable(i == index ? R.drawable.shape_circle_point : R.drawable.shape_circle_point_unselect));
        }
    }

    /**
     * Reads the new centers list, so it must run after centers is replaced. The sizes are raw
     * pixels: each dot is 14 by 14 with 8 on every side. The cast works because adding a view to a
     * LinearLayout gives it LinearLayout.LayoutParams.
     */
    private void rebuildPoints() {
        pointLayout.removeAllViews();
        pointViews = new FontTextView[centers.size()];
        for (int i = 0; i < pointViews.length; i++) {
            FontTextView pointView = new FontTextView(this);
            pointLayout.addView(pointView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pointView.getLayoutParams();
            layoutParams.width = 14;
            layoutParams.height = 14;
            layoutParams.setMargins(8, 8, 8, 8);
            pointView.setLayoutParams(layoutParams);
            pointView.setBackground(getResources().getDrawable(R.drawable.shape_circle_point_unselect));

            pointViews[i] = pointView;
        }
        // Returns the pager to the first page, matching the first center chosen in showCenters.
        centerPager.setCurrentItem(0);
        updatePointSelection(0);
    }

    /**
     * Center failures go to the same toast handler as agent failures.
     */
    private void loadCenters(int districtId) {
        addDisposable(ApiClient2.getInstance().getCenterInfoList(districtId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onCentersLoaded,
                        this::onAgentsError
                ));
    }

    private void onCentersLoaded(List<CenterInfo> centerList) throws Exception {
        showCenters(centerList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        // The value is -1 when the extra is absent, which leaves center_id out of the first query.
        centerId = getIntent().getIntExtra("centerId", -1);
        initView();
        // The first load uses is_honor=1 with no district or keyword set.
        loadAgents(1);
    }

    private void initView() {
        // Inflated without a parent and attached to the list through adapter.setHeaderView below.
        // The lookups on headerView therefore work before it is shown.
        headerView = LayoutInflater.from(this).inflate(R.layout.agent_list_header, null, false);
        agents = new ArrayList<>();
        navigationView = findViewById(R.id.navigation);
        navigationView.makeParentFocusable();
        navigationView.setNavigationListener(this);
        totalAgentText = headerView.findViewById(R.id.total_agent);
        noAgentLayout = findViewById(R.id.no_agent_layout);
        checkDetailIcon = headerView.findViewById(R.id.iv_check_detail);
        centerPager = headerView.findViewById(R.id.viewpager);
        pointLayout = headerView.findViewById(R.id.point_layout);
        checkDetailIcon.setOnClickListener(this);

        entryView = headerView.findViewById(R.id.entry);
        entryItems = new ArrayList<>();
        centers = new ArrayList<>();
        // Fills entryItems before that list is passed to the entry view.
        loadDistricts();
        entryView.setEntryItemList(entryItems);
        entryView.setOnItemClickListener(this::onEntryClick);

        recyclerList = findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setmLoadMoreListener(this);

        adapter = new AgentDisplayListAdapter(this);
        adapter.setHeaderView(headerView);
        adapter.setListener(this);
        // The adapter starts with the same empty list that agents holds.
        adapter.setAgents(agents);

        recyclerList.setAdapter(adapter);

        navigationView.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Created once, on the first non-empty center list. Each page selection makes that page's
     * center the filter, restarts the agent list and moves the highlighted dot.
     */
    private void initCenterPager() {
        centerAdapter = new AgentCenterPageAdapter(this);
        centerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Indexes the current centers list, which showCenters keeps in step with the pager
                // adapter.
                CenterInfo centerInfo = centers.get(i);
                centerId = centerInfo.getId();
                resetAndLoad();
                updatePointSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds one entry per district of the current city data, copying only the id and name.
     */
    private void loadDistricts() {
        List<District_> districts = CityDataManager.getInstance().getCityData().getDistrictList();
        for (District_ district : districts) {
            EntryItem entryItem = new EntryItem();
            entryItem.setId(district.getId());
            entryItem.setName(district.getName());
            entryItems.add(entryItem);
        }
    }

    /**
     * Only stores the district and fetches its centers. Agents reload once the centers arrive, and
     * only if that list is not empty.
     */
    private void onEntryClick(EntryView.EntryItemView itemView) {
        districtId = itemView.getItem().getId();
        loadCenters(districtId);
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            searchByKeyword();
        }
        // Returns false so the key event is not consumed after a search starts.
        return false;
    }

    @Override
    public void onEditTextClick() {

    }

    @Override
    public void onClearClick() {
        // Clearing drops the keyword and restarts the list through resetAndLoad, which also clears
        // honorOnly.
        keyword = "";
        resetAndLoad();
    }

    private Map<String, String> generateQuery(int notHonor) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("@limit", "10");
        queryMap.put("@offset", String.valueOf(offset));
        if (districtId != -1) {
            queryMap.put("did", String.valueOf(districtId));
        }
        if (centerId != -1) {
            queryMap.put("center_id", String.valueOf(centerId));
        }
        if (StringUtils.isNotEmpty(keyword)) {
            queryMap.put("key", keyword);
        }
        queryMap.put("is_honor", String.valueOf(notHonor));
        return queryMap;
    }

    @Override
    public void onLoadMore() {
        loadState = LoadState.LOAD_MORE;
        // The next offset is the adapter's item count minus 2. If the adapter reports 12 items,
        // the request starts from row 10.
        offset = recyclerList.getAdapter().getItemCount() - 2;
        // After the more row has been tapped, pages ask for is_honor=0; otherwise they ask for
        // is_honor=1.
        loadAgents(honorOnly ? 0 : 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed each time the screen returns to the foreground.
        loggedIn = SessionManager.getInstance().isLoggedIn();
    }

    @Override
    public void onAgentClick(List<HouseAgent> agentList, int position) {
        // Adapter positions run one ahead of the agents list, so position 1 opens agents.get(0).
        // The agentList argument is not read.
        HouseAgent agent = agents.get(position - 1);
        // 打开个人页
        AgentDetailActivity.start(context, agent.getId(), agent.getName());

    }

    @Override
    public void onMoreClick() {
        // Switches later pages to is_honor=0 and fetches the next page at once.
        honorOnly = true;
        onLoadMore();
    }
}
