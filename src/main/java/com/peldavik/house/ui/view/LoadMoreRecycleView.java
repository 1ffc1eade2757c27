/*
 * Extends RecyclerView to ask a registered listener for more data when scrolling stops at the end
 * of the list. On each settle to idle, onScrollStateChanged finds the last visible adapter
 * position for grid, staggered or linear layout managers and compares it with the item count. The
 * listener set through setmLoadMoreListener fetches the next page, and loadFinish passes the
 * end-of-data signal to the adapter, which must be an AgentDisplayListAdapter.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peldavik.house.agent.AgentDisplayListAdapter;

public class LoadMoreRecycleView extends RecyclerView {

    public interface LoadMoreListener{
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;

    public LoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The check runs only when scrolling comes to rest, so one fling triggers at most one
        // request instead of one per scroll frame.
        if(state == SCROLL_STATE_IDLE){
            Log.d("LoadMoreRecyclerView","run in onScrollStateChanged");
            RecyclerView.LayoutManager mLayoutManager = getLayoutManager();
            int lastCompletelyVisibleItemPosition;
            if (mLayoutManager instanceof GridLayoutManager) {
                lastCompletelyVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last position per span, so the array is sized by
                // span count and its largest entry is used.
                int[] into = new int[((StaggeredGridLayoutManager) mLayoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(into);
                lastCompletelyVisibleItemPosition = findMax(into);
            } else {
                lastCompletelyVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            }

            Log.d("LoadMoreRecyclerView","ChildCount: "+mLayoutManager.getChildCount()+" lastvisiblePosition: "+lastCompletelyVisibleItemPosition + " ItemCount: "+mLayoutManager.getItemCount());

            // With no attached children nothing is laid out yet, so no load is triggered. The
            // item-count test skips lists that fit on screen: with 20 items, 8 attached children
            // and position 19 visible it fires, but with 5 items and 5 children it does not.
            if(mLayoutManager.getChildCount() > 0){
                //加载更多
                if(lastCompletelyVisibleItemPosition >= (mLayoutManager.getItemCount() - 1) && mLayoutManager.getItemCount() > mLayoutManager.getChildCount()){
                    Log.d("LoadMoreRecyclerView","run onLoadMore");
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }
        }
    }
    public void loadFinish(){
        AgentDisplayListAdapter adapter=(AgentDisplayListAdapter)getAdapter();
        adapter.setLoadFinished();
    }

    /**
     * Starts from 0, so an empty array or all-negative entries give 0.
     */
    private int findMax(int[] into) {
        int max = 0;
        for (int value : into) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Passing null removes the listener; the scroll check tests for null before calling it.
     */
    public void setmLoadMoreListener(LoadMoreListener mLoadMoreListener) {
        this.mLoadMoreListener = mLoadMoreListener;
    }
}
