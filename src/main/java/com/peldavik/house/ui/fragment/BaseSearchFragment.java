/*
 * Base for a search screen that combines a keyword box, live suggestions, stored search history
 * shown as chips, and a hot-search list. Each non-blank text change cancels the previous
 * suggestion request and starts a new one from createSuggestRequest, whose items fill the search
 * list. Picking a suggestion records it in the history database and passes it to onItemSelected.
 * The fragment arguments must be present; they supply the search type, an optional prefilled
 * keyword and the isShowHistory flag. That flag defaults to true and gates both loading and
 * recording history. All subscriptions are disposed in onDestroy.
 */
package com.peldavik.house.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.util.TextUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.SearchHistoryDao;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.adapter.BaseSearchAdapter;
import com.peldavik.multibase.ui.adapter.FlowLayoutManager;
import com.peldavik.multibase.ui.adapter.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import searchhistory.ChipAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseSearchFragment<T> extends Fragment implements AdapterView.OnItemClickListener {

    public List<T> suggestList;
    /**
     * Latest suggestion results, stored even when empty; the search list shows them only when they
     * are non-empty.
     */
    public List<T> searchResults;
    protected static final String SEARCH_KEY_ARG = "params-search-key";
    private static final String TAG = "BaseSearchFragment";
    private CompositeDisposable disposables;
    /**
     * Subscription for the current suggestion request, kept so the next keyword can cancel it.
     */
    private Disposable suggestDisposable;
    private FontEditText searchEdit;
    private ImageView clearButton;
    private TextView cancelButton;
    private LinearLayout historyLayout;
    private RecyclerView historyRecycler;
    private ChipAdapter historyChipAdapter;
    private RecyclerView hotRecycler;
    private ListView searchListView;
    private BaseSearchAdapter<T> searchAdapter;
    private BaseSearchAdapter<T> historyAdapter;
    /**
     * Read from the arguments in onCreate; when false, history is neither loaded nor recorded.
     */
    private boolean showHistory;
    private LinearLayout hotSearchLayout;
    private View rootView;


    private void initViews() {


        searchEdit = rootView.findViewById(R.id.etSearch);
        clearButton = rootView.findViewById(R.id.ivClear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                searchEdit.setText("");
            }
        });

        cancelButton = rootView.findViewById(R.id.tvCancel);
        // The prefilled keyword is set before the text watcher below is attached, so it fills the
        // box without starting a suggestion request.
        String oldQry = getArguments().getString(SEARCH_KEY_ARG);
        if (!StringUtils.isEmpty(oldQry)) {
            searchEdit.setText(oldQry);
            searchEdit.requestFocus();
        }

        // 搜索框的键盘搜索键点击回调
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {// 输入之后按下键盘上的搜索键

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword goes to the subclass's onSearchSubmitted and the history is hidden.
                // Returning false lets the default handling of the keyboard action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = v.getText().toString();
                    onSearchSubmitted(keyword);
                    hideHistory();
                }
                return false;
            }
        });

        // 为搜索框添加文本改变监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit toggles the clear button, requests suggestions and hides history.
                // Clearing the box therefore also hides history, but starts no new request.
                String keyword = s.toString();
                clearButton.setVisibility(StringUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                onQueryChanged(keyword);
                hideHistory();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getActivity().onBackPressed();
            }
        });

        // init history list
        historyLayout = rootView.findViewById(R.id.history_layout);
        historyRecycler = rootView.findViewById(R.id.rvSearchHistory);
        historyRecycler.setLayoutManager(new FlowLayoutManager());
        historyRecycler.addItemDecoration(new SpaceItemDecoration(16));
        historyChipAdapter = new ChipAdapter(getContext(), new ArrayList<>());
        historyChipAdapter.setOnItemClickListener(new ChipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull SearchHistory item) {
                // A history chip is turned back into an item by the subclass and selected
                // directly, without being recorded again.
                T searchItem = createItemFromHistory(item);
                onItemSelected(searchItem);
            }
        });
        historyRecycler.setAdapter(historyChipAdapter);

        hotRecycler = rootView.findViewById(R.id.rvHotSearch);
        hotRecycler.setLayoutManager(new FlowLayoutManager());
        hotRecycler.addItemDecoration(new SpaceItemDecoration(16));
        hotRecycler.setAdapter(createHotAdapter());

        searchListView = rootView.findViewById(R.id.search_list);
        searchListView.setOnItemClickListener(this);
        searchAdapter = createSearchAdapter();
        searchListView.setAdapter(searchAdapter);


        hotSearchLayout = rootView.findViewById(R.id.hot_search_hor_layout);

        // The clear-history button deletes the stored entries for the current city, user and
        // search type.
        rootView.findViewById(R.id.mll_clear_history).setOnClickListener(this::onClearHistoryClick);
    }


    private String getSearchType() {
        // Search type under which history is stored and looked up, taken from the "type" argument.
        return getArguments().getString("type");
    }

    private String getUserId() {
        return SessionManager.getInstance().getUserId();
    }

    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    protected abstract RecyclerView.Adapter createHotAdapter();

    protected abstract BaseSearchAdapter<T> createSearchAdapter();

    protected abstract BaseSearchAdapter<T> createHistoryAdapter();

    protected abstract T createItemFromHistory(SearchHistory item);

    protected abstract SearchHistory buildHistory(SearchHistory type, T item);

    public abstract void onSearchSubmitted(String text);

    protected abstract String getHotKeyword(int index);

    protected abstract Observable<ListResponse<T>> createHotSearchRequest();

    protected abstract Observable<ListResponse<T>> createSuggestRequest(String qry);

    /**
     * Null-checked because the method is public and may be called before initViews has assigned
     * the layout.
     */
    public void hideHistory() {
        if (historyLayout != null) {
            historyLayout.setVisibility(View.GONE);
        }
    }

    protected void loadHistoryIfEnabled() {
        if (showHistory) {
            loadHistory();
        }
    }

    /**
     * Looks up histories for the current city, user and search type. Results go to showHistory;
     * errors are only logged.
     */
    protected void loadHistory() {
        String userId = getUserId();
        String type = getSearchType();
        int cityId = getCityId();
        addDisposable(Zhen22DataBase.getInstance(getContext())
                .searchHistoryDao()
                .findHistories(cityId, userId, type)
                .subscribe(this::showHistory, this::logError));
    }

    public void onQueryChanged(String keyword) {
        // Blank keywords do nothing, so the last results stay on screen. Otherwise the previous
        // suggestion subscription is removed from the composite, which disposes it. Typing "ab"
        // and then "abc" cancels the "ab" request, so its late answer cannot replace the "abc"
        // results.
        if (TextUtil.hasText(keyword)) {
            if (suggestDisposable != null) {
                getDisposables().remove(suggestDisposable);
            }
            addDisposable(suggestDisposable = Observable.just(keyword)
                    .filter(TextUtil::hasText)
                    .flatMap(this::createSuggestRequest)
                    .map(ListResponse::getList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> onSearchResult(keyword, l), throwable -> ignoreError(throwable)));
            hideHistory();
        }
    }

    protected abstract void onItemSelected(T item);

    /**
     * The emitted value is ignored. The delete is keyed by city, user and type, and runs on the io
     * scheduler set in clearHistory.
     */
    private void deleteHistory(Integer result) throws Exception {
        String userId = getUserId();
        String type = getSearchType();
        int cityId = getCityId();
        Zhen22DataBase.getInstance(getContext())
                .searchHistoryDao()
                .deleteHistory(cityId, userId, type);
    }

    private int getCityId() {
        // The current city id must be a decimal string; a non-numeric id makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(CityManager.getInstance().getCurrentCityId());
    }

    private static void onHistoryCleared(Integer result) throws Exception {
    }

    private void onClearHistoryClick(View v) {
        clearHistory();
    }

    private void onSearchResult(String q, List<T> result) throws Exception {
        showResults(result, q);
    }

    protected void showResults(List<T> result, String qry) {
        // An empty result is stored but leaves the list unchanged; only a non-empty result is
        // shown, together with the query.
        this.searchResults = result;
        if (result.size() == 0) {
            return;
        }
        showSearchList(qry);
    }

    private static void insertHistory(SearchHistory history, SearchHistoryDao dao) throws Exception {
        dao.insert(history);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    protected void logError(Throwable throwable) {
        Log.e(TAG, "showThrowable: " + throwable);
    }

    protected void recordSearch(T item) {
        // Nothing is stored when history is disabled. Type, user and city are set here, the
        // subclass completes the entry from the item, and the insert runs on the io scheduler, off
        // the main thread.
        if (!showHistory) {
            return;
        }
        String userId = getUserId();
        String qry = getSearchType();
        SearchHistory history = new SearchHistory();
        history.setType(qry);
        history.setUserId(userId);
        history.setCityId(getCityId());
        SearchHistory insert = buildHistory(history, item);

        addDisposable(Observable.just(Zhen22DataBase.getInstance(getContext()).searchHistoryDao())
                .subscribeOn(Schedulers.io())
                .subscribe(dao -> insertHistory(insert, dao), this::logError));
    }


    /* 清空历史记录 */
    private void clearHistory() {
        // The delete runs on the io scheduler, while the history layout is hidden at once without
        // waiting for the delete to finish.
        addDisposable(Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::deleteHistory)
                .subscribe(BaseSearchFragment::onHistoryCleared, this::logError));
        historyLayout.setVisibility(View.GONE);
    }


    protected void addDisposable(Disposable d) {
        getDisposables().add(d);
    }


    protected void showHistory(List<SearchHistory> result) {
        // An empty history hides its section; otherwise the chips are replaced with the entries
        // found.
        if (result.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            historyChipAdapter.setHistories(result);
        }
    }

    protected void showSearchList(String qry) {
        // The first non-empty result makes the list visible and hides history; later results only
        // swap the items.
        if (searchListView.getVisibility() != View.VISIBLE) {
            searchListView.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        }

        searchAdapter.setKeyword(qry);
        searchAdapter.setItems(searchResults);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. History is shown by default when the flag is
        // missing.
        showHistory = getArguments().getBoolean("isShowHistory", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and reused, but history is reloaded each time the view is
        // created, so newly recorded searches appear.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_search, null);
            initViews();
        }
        loadHistoryIfEnabled();
        return rootView;
    }

    protected boolean isHistoryVisible() {
        return getArguments().getBoolean("isShowHistory", true)
                && historyAdapter != null
                && historyAdapter.getCount() > 0;
    }

    @Override
    public void onDestroy() {
        // Disposing the composite cancels any pending suggestion, history or insert subscriptions.
        // The composite is null when nothing was ever subscribed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        T item;

        if (parent.getId() == R.id.history_list) {
            item = historyAdapter.getItem(position);
        } else {
            // Items picked from the search list are recorded in history before onItemSelected
            // receives them.
            item = searchAdapter.getItem(position);
            recordSearch(item);
        }
        onItemSelected(item);
    }
}
