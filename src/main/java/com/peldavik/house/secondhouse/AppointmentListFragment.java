/*
 * Shows one page at a time of appointments, filtered by the status, type and cancelled flag held
 * in the fragment arguments, with pull-to-refresh and load-more. onCreateView builds and wires the
 * views once, then calls resetAndLoad. Pull-to-refresh, the adapter callback and load-more all go
 * through loadData, which requests the rows starting at pageIndex times the page size. On success
 * it stops the refresh spinner, moves pagination forward and then replaces or appends rows. On
 * failure a first-page error shows the error layout, while a later page reports in the footer.
 * pageIndex is the state these steps share, and setting it to 0 makes the next load a refresh.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.house.ui.view.loadmore.PullToRefreshHeaderView;
import com.peldavik.house.ui.view.loadmore.LoadMoreContainer;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.view.AppointmentListFooterView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.List;

public class AppointmentListFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Status filter for current appointments; onCreateView compares the argument with it to pick
     * the empty hint and show the cancelled-list button.
     */
    public final static String STATUS_ACTIVE = "0,1,2";
    /**
     * Status filter for viewed houses; with it the empty hint changes and the cancelled-list
     * button is hidden.
     */
    public final static String STATUS_VIEWED = "3";

    public final static String STATUS_EMPTY = "";

    private View contentView;

    private PtrFrameLayout ptrFrame;
    private ListView listView;
    protected BaseListAdapter<Appointment> adapter;
    private LoadMoreListViewContainer loadMoreContainer;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private TextView emptyHint;
    private View emptyStepLayout;

    /**
     * Count of full pages loaded so far. 0 means the next load replaces the list instead of
     * appending to it.
     */
    protected int pageIndex = 0;

    private static final String STATUS = "status";
    private static final String TYPE = "type";


    private static final String IS_CANCEL = "isCancel";

    /**
     * Every setting lives in the arguments Bundle, which the other methods read back. isCancel 1
     * marks the cancelled-appointments list; for example, CancelAppointmentListActivity passes an
     * empty status, type 0 and isCancel 1.
     */
    public static AppointmentListFragment newInstance(String status, int type, int isCancel) {
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        args.putInt(TYPE, type);
        args.putInt(IS_CANCEL, isCancel);

        AppointmentListFragment fm = new AppointmentListFragment();
        fm.setArguments(args);
        return fm;
    }

    protected void loadData() {
        // Captured before the request because updatePagination raises pageIndex in doOnNext before
        // the subscriber runs. After a full first page of 3, pageIndex would already read 1 and
        // the rows would wrongly be appended.
        final boolean loadingForRefresh = pageIndex == 0;
        // The callbacks run on the main thread in this order: stop refreshing, update pagination,
        // then show the rows. An error skips the first two, stops refreshing itself and then shows
        // the error.
        createAppointmentObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleRefreshResult)
                .doOnNext(this::updatePagination)
                .subscribe(list -> handleLoadedPage(loadingForRefresh, list),
                        error -> handleLoadError(loadingForRefresh, error));
    }

    private void handleRefreshResult(List<Appointment> list) throws Exception {
        stopRefreshing();
    }

    private void updatePagination(List<Appointment> list) throws Exception {
        updateLoadMoreState(list.size());
    }

    private void handleLoadedPage(boolean loadingForRefresh, List<Appointment> list) throws Exception {
        showData(list, loadingForRefresh);
    }

    private void handleLoadError(boolean loadingForRefresh, Throwable error) throws Exception {
        stopRefreshing();
        showErrorView(loadingForRefresh);
    }

    protected Observable<List<Appointment>> createAppointmentObservable() {
        String status = getArguments().getString(STATUS);
        int isCancel = getArguments().getInt(IS_CANCEL, 0);
        int type = getArguments().getInt(TYPE, 0);

        // The offset is in rows, not pages. For example, pageIndex 2 with page size 3 requests
        // from offset 6.
        return ApiClient2.getInstance().getAppointments(status, type, isCancel, pageIndex * getPageSize());
    }

    protected BaseListAdapter<Appointment> createAdapter() {
        // The adapter is told whether this is the non-cancelled list, and it gets resetAndLoad so
        // it can reload from the first page.
        return new AppointmentListAdapter(getContext(), getArguments().getInt(IS_CANCEL, 0) == 0, this::resetAndLoad);
    }

    protected int getPageSize() {
        // Small page size: a reply with exactly 3 rows counts as having more.
        return 3;
    }

    /**
     * A full page (3 rows) advances pageIndex and reports more data. A shorter page such as 2
     * leaves pageIndex as it is and reports none. A reply of 0 rows is flagged empty. If the total
     * is a multiple of 3, one more request that returns 0 rows is needed to reach the end. The
     * footer stays visible at the end only in the cancelled list.
     */
    protected void updateLoadMoreState(int size) {

        boolean isEmpty = size == 0;
        boolean hasMore = false;
        if (size == getPageSize()) {
            pageIndex += 1;
            hasMore = true;
        }

        int isCancel = getArguments().getInt(IS_CANCEL, 0);
        boolean hideWhenNoMoreData = isCancel != 1;
        loadMoreContainer.loadMoreFinish(isEmpty, hasMore, hideWhenNoMoreData);

    }

    /**
     * clearFirst is true when the load began at page 0. Only then is the empty view chosen. An
     * empty later page just appends nothing.
     */
    protected void showData(List<Appointment> list, boolean clearFirst) {
        if (clearFirst) {
            adapter.setData(list);
            if (list.isEmpty()) {
                showEmptyView();
            } else {
                showListView();
            }
        } else {
            showListView();
            adapter.addData(list);
        }
    }

    protected void showListView() {
        listView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * The extra empty-state section is shown only for the non-cancelled list.
     */
    protected void showEmptyView() {
        boolean isValid = getArguments().getInt(IS_CANCEL, 0) == 0;
        if (isValid) {
            emptyStepLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStepLayout.setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * clearView is true for a failed refresh, which replaces everything with the error layout. A
     * failed later page keeps the rows loaded so far and shows the error in the footer with code
     * -1.
     */
    protected void showErrorView(boolean clearView) {
        if (clearView) {
            errorLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            loadMoreContainer.loadMoreError(-1, "加载失败");
        }
    }

    protected void stopRefreshing() {
        ptrFrame.refreshComplete();
    }

    protected boolean canRefresh() {
        return true;
    }

    /**
     * Shared entry point for the first load, pull-to-refresh and the adapter's reload callback.
     */
    private void resetAndLoad() {
        pageIndex = 0;
        loadData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is cached in the field, so a second onCreateView call reuses it
        // without reloading. The status-dependent text below still runs on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_appointment_list, null);
            ptrFrame = contentView.findViewById(R.id.ptr_frame_layout);
            emptyLayout = contentView.findViewById(R.id.empty_layout);
            errorLayout = contentView.findViewById(R.id.error_layout);
            emptyStepLayout = contentView.findViewById(R.id.empty_step_layout);

            contentView.findViewById(R.id.btn_appointment).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel_list).setOnClickListener(this);

            emptyHint = contentView.findViewById(R.id.empty_hint);

            PullToRefreshHeaderView header = new PullToRefreshHeaderView(getActivity());
            ptrFrame.setHeaderView(header);
            ptrFrame.addPtrUIHandler(header);
            ptrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    resetAndLoad();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts a refresh only when the list is scrolled to its top. listView
                    // is read when the pull happens, by which time it has been assigned below.
                    return canRefresh() && PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
                }
            });

            listView = ptrFrame.findViewById(R.id.list_view);
            adapter = createAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            loadMoreContainer = ptrFrame.findViewById(R.id.load_more_container);
            AppointmentListFooterView footer = new AppointmentListFooterView(getContext(), this::openCancelListFromFooter);
            loadMoreContainer.setLoadMoreView(footer);
            loadMoreContainer.setLoadMoreUIHandler(footer);

            loadMoreContainer.setLoadMoreHandler(this::onLoadMore);

            // Initial load. It runs only when the view is first built.
            resetAndLoad();
        }

        // The cancelled flag is checked after the status, so for cancelled lists its hint and
        // hidden button override whatever the status chose.
        String status = getArguments().getString(STATUS, "");
        if (status.equals(STATUS_VIEWED)) {
            emptyHint.setText("暂时还没有看过房子");
            contentView.findViewById(R.id.btn_cancel_list).setVisibility(View.GONE);
        } else if (status.equals(STATUS_ACTIVE)) {
            emptyHint.setText("暂无预约");
            contentView.findViewById(R.id.btn_cancel_list).setVisibility(View.VISIBLE);
        }

        // 是否是已取消预约
        if (getArguments().getInt(IS_CANCEL, 0) == 1) {
            emptyHint.setText("暂无已取消预约");

            contentView.findViewById(R.id.btn_cancel_list).setVisibility(View.GONE);
        }

        return contentView;
    }

    private void openCancelListFromFooter(View footer) {
        openCancelAppointmentList();
    }

    private void onLoadMore(LoadMoreContainer handler) {
        loadData();
    }

    private void openCancelAppointmentList() {
        startActivity(new Intent(getContext(), CancelAppointmentListActivity.class));
    }

    private void openHouseList() {
        startActivity(new Intent(getContext(), HouseListActivity.class));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_appointment:
                openHouseList();
                break;

            case R.id.btn_cancel_list:
                openCancelAppointmentList();
                break;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item clicks are only reported to the analytics agent; nothing else happens.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
