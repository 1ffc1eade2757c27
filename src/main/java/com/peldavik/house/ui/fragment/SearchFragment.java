/*
 * Base class for search screens. Subclasses supply the query call, the adapter and the handling of
 * a picked item. performSearch sends a query through queryData and takes the results on the main
 * thread, then shows the list with the query as a label, or shows the empty layout. The view tree
 * is built once and reused. All subscriptions are collected in a CompositeDisposable that is
 * disposed in onDestroy. A click within 500 ms of the last accepted click is ignored.
 */
package com.peldavik.house.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

public abstract class SearchFragment<T> extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Holds every live subscription. It is created in onCreate, and getDisposables creates it if
     * it is still null.
     */
    private CompositeDisposable disposables;
    private View rootView;

    private ListView listView;
    private BaseListAdapter<T> adapter;
    private View emptyLayout;
    /**
     * Time in milliseconds of the last click that reached onItemSelected.
     */
    private long lastClickTime;
    /**
     * The current search subscription, replaced on each non-empty query.
     */
    private Disposable searchDisposable;

    private void clearAdapter() {
        adapter.replaceItems(null);
    }

    private CompositeDisposable getDisposables() {
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    protected abstract Observable<List<T>> queryData(String query);

    protected abstract BaseListAdapter<T> createAdapter();

    protected abstract void onItemSelected(T t);

    protected void addDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.search_list);
        View headerView = getHeaderView();
        if(headerView != null) {
            listView.addHeaderView(headerView);
        }
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        TextView emptyHint = (TextView) rootView.findViewById(R.id.empty_hint);
        // The fragment needs arguments. The "emptyHint" value is optional, and when it is empty
        // the layout's own hint text stays.
        String hint = getArguments().getString("emptyHint");
        if(StringUtils.isNotEmpty(hint)) {
            emptyHint.setText(hint);
        }
        emptyLayout = rootView.findViewById(R.id.empty_layout);

    }

    public void performSearch(String query) {
        // CompositeDisposable.remove also disposes the old search, so results from an earlier
        // query cannot arrive after a newer one.
        if(searchDisposable != null) {
            getDisposables().remove(searchDisposable);
        }
        if(StringUtils.isNotEmpty(query)) {
            searchDisposable = Observable.just(query)
                    //根据keyword请求数据
                    .flatMap(this::queryData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onSearchResult(query, response),
                            SearchFragment::ignoreError);
            addDisposable(searchDisposable);
        }
        else {
            // An empty query only clears the adapter. The visibility of the list and the empty
            // layout stays as it was.
            clearAdapter();
        }
    }

    private void onSearchResult(String query, List<T> response) {
        handleResults(response, query);
    }

    // Search errors are ignored
    private static void ignoreError(Throwable e) {
    }

    private void showResults(List<T> response, String query) {
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.setLabel(query);
        adapter.replaceItems(response);
    }

    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void handleResults(List<T> response, String query) {
        // When there are zero results, only the empty layout is shown. The adapter keeps its
        // previous items, but they are hidden with the list.
        if(response.size() == 0) {
            showEmpty();
        }
        else {
            showResults(response, query);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the composite here replaces any instance that getDisposables made earlier.
        disposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Because the root view is reused, initViews runs once, and the header, adapter and
        // listener are not added again when the view is recreated.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, null);
            initViews();
        }
        return rootView;
    }

    protected View getHeaderView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any search still running, so no result reaches views after
        // destruction.
        if(disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        long now = System.currentTimeMillis();
        // For example, clicks at 1000, 1300 and 1600 ms: the second is dropped and does not update
        // lastClickTime, so the third passes because 600 ms have gone by since 1000.
        if(now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        // When a header view is present, ListView wraps the adapter, so the position counts the
        // header and the header row yields its own data item. The cast to T is unchecked.
        onItemSelected((T) adapterView.getAdapter().getItem(position));
    }
}
