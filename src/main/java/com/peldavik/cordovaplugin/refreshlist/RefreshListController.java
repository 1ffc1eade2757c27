/*
 * Builds a native SmartRefreshLayout with a RecyclerView from a JSON component tree and places it
 * over the activity content. show parses the arguments, then on the UI thread removes any previous
 * list, builds a new one and loads data. updateData later swaps the rows and ends the refresh
 * states. Each row view is built from the same layoutInfo and filled per item by walking the
 * component tree and the view hierarchy in step. Callbacks live in a map that the caller fills,
 * and each one is looked up at the moment of its event.
 */
package com.peldavik.cordovaplugin.refreshlist;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.refreshlist.model.LayoutInfo;
import com.peldavik.cordovaplugin.refreshlist.model.Property;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盖在网页上的原生下拉刷新列表。show 参数：layout 为一行的组件树（type 为 text、image 或容器，
 * tag 为该组件在每条数据中取值的字段），listData 为数据，top 为列表距页面顶部的距离（dp）。
 * 下拉、上拉与点击分别回调 JS 注册的 onRefresh、onLoadMore、onItemClick（{"index": 行号}）。
 */
public class RefreshListController {

    private final CordovaInterface cordova;
    private final CordovaWebView webView;
    /**
     * Returned live by getCallbacks; the refresh, load-more and click listeners look entries up at
     * event time, so registering after show still works.
     */
    private final Map<String, JsCallback> callbacks = new HashMap<>();
    /**
     * Row data in adapter order; it is touched only inside UI-thread runnables, and a null entry
     * binds as empty values.
     */
    private final List<JSONObject> items = new ArrayList<>();
    /**
     * Read by onCreateViewHolder and onBindViewHolder, so it must be set before createList
     * attaches the adapter.
     */
    private LayoutInfo layoutInfo;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public RefreshListController(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    public Map<String, JsCallback> getCallbacks() {
        return callbacks;
    }

    public void show(JSONObject json, CallbackContext context) throws JSONException {
        // getJSONObject throws JSONException when layout is absent, before anything is posted to
        // the UI thread.
        final LayoutInfo newLayoutInfo = JSON.parseObject(json.getJSONObject("layout").toString(), LayoutInfo.class);
        final JSONArray listData = json.optJSONArray("listData");
        final int top = json.optInt("top", 0);
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing the old list first means a second show replaces the list instead of
                // stacking another one on top.
                destroy();
                layoutInfo = newLayoutInfo;
                createList(top);
                // Because this already runs on the UI thread, runOnUiThread runs the update
                // immediately, so the rows are in place before success is sent.
                updateData(listData);
                context.success();
            }
        });
    }

    /**
     * 替换全部数据，并结束下拉或上拉状态
     */
    public void updateData(final JSONArray listData) {
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                items.clear();
                // A null listData leaves the list empty; optJSONObject stores null for entries
                // that are not objects.
                for (int i = 0; listData != null && i < listData.length(); i++) {
                    items.add(listData.optJSONObject(i));
                }
                // Before show or after destroy there is no list, so only items change, and the
                // next show replaces them anyway.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Both states are ended because the new data may answer either a pull-down or
                    // a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void destroy() {
        // Only the view and the adapter are dropped; callbacks, items and layoutInfo survive for
        // the next show.
        if (refreshLayout != null && refreshLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) refreshLayout.getParent()).removeView(refreshLayout);
        }
        refreshLayout = null;
        adapter = null;
    }

    private void createList(int top) {
        final Activity activity = cordova.getActivity();
        refreshLayout = new SmartRefreshLayout(activity);
        refreshLayout.setBackgroundColor(Color.WHITE);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // All rows share one view type built from layoutInfo, and onBindViewHolder then
                // fills that shared shape.
                View itemView = createView(layoutInfo);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindView(holder.itemView, layoutInfo, items.get(position));
                // The row index is read when the tap happens, not captured at bind time.
                holder.itemView.setOnClickListener(v -> CallbackHelper.invoke(webView, callbacks.get("onItemClick"),
                        "{\"index\":" + holder.getAdapterPosition() + "}"));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(layout -> CallbackHelper.invoke(webView, callbacks.get("onRefresh"), "{}"));
        // Pull-down and load-more each send an empty JSON object to onRefresh or onLoadMore.
        refreshLayout.setOnLoadMoreListener(layout -> CallbackHelper.invoke(webView, callbacks.get("onLoadMore"), "{}"));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list fills android.R.id.content below a top margin that DensityUtil.dp2px converts
        // from dp, leaving that strip of the page visible.
        lp.topMargin = DensityUtil.dp2px(activity, top);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(refreshLayout, lp);
    }

    /**
     * 按组件树建视图：text 为文字，image 为图片，其他为按 orientation 排列子组件的容器
     */
    private View createView(LayoutInfo info) {
        Activity activity = cordova.getActivity();
        View view;
        // A null or unknown type falls through to the container branch.
        if ("text".equals(info.getType())) {
            view = new TextView(activity);
        } else if ("image".equals(info.getType())) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        } else {
            LinearLayout layout = new LinearLayout(activity);
            Property property = info.getProperty();
            // Any orientation other than horizontal, including a missing property, lays children
            // out vertically.
            layout.setOrientation(property != null && "horizontal".equals(property.getOrientation())
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            if (info.getChildren() != null) {
                for (LayoutInfo child : info.getChildren()) {
                    // Each child is sized by its own property; the root's width and height are not
                    // used, since onCreateViewHolder gives the root fixed RecyclerView params.
                    layout.addView(createView(child), layoutParams(child.getProperty()));
                }
            }
            view = layout;
        }
        applyProperty(view, info.getProperty());
        return view;
    }

    private LinearLayout.LayoutParams layoutParams(Property property) {
        Activity activity = cordova.getActivity();
        // A missing property wraps both sides; a present one starts from Property's defaults,
        // width -1 and height -2.
        int width = property == null ? ViewGroup.LayoutParams.WRAP_CONTENT : size(activity, property.getWidth());
        int height = property == null ? ViewGroup.LayoutParams.WRAP_CONTENT : size(activity, property.getHeight());
        return new LinearLayout.LayoutParams(width, height);
    }

    private static int size(Activity activity, int dp) {
        // Negative values pass through untouched as the LayoutParams constants, so -1 stays
        // MATCH_PARENT; zero or positive values are treated as dp.
        return dp < 0 ? dp : DensityUtil.dp2px(activity, dp);
    }

    private void applyProperty(View view, Property property) {
        if (property == null) {
            return;
        }
        // Padding is always applied once a property exists, so the default of 0 clears any padding
        // the view had.
        int padding = DensityUtil.dp2px(view.getContext(), property.getPadding());
        view.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(property.getBackgroundColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            view.setBackgroundColor(Color.parseColor(property.getBackgroundColor()));
        }
        if (view instanceof TextView) {
            // A textSize of 0 or less keeps the TextView's default size.
            if (property.getTextSize() > 0) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, property.getTextSize());
            }
            if (!TextUtils.isEmpty(property.getTextColor())) {
                ((TextView) view).setTextColor(Color.parseColor(property.getTextColor()));
            }
        }
    }

    /**
     * 组件树与视图树同形，按 tag 从数据取值填入文字或图片
     */
    private void bindView(View view, LayoutInfo info, JSONObject item) {
        // An absent tag, a null item or a missing key gives null, which blanks a TextView and is
        // handed to Glide as the image source.
        String value = info.getTag() == null || item == null ? null : item.optString(info.getTag(), null);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        } else if (view instanceof ImageView) {
            Glide.with(view.getContext()).load(value).into((ImageView) view);
        } else if (view instanceof ViewGroup && info.getChildren() != null) {
            // Pairs the i-th child spec with the i-th child view, relying on createView having
            // added them in the same order.
            for (int i = 0; i < info.getChildren().size(); i++) {
                bindView(((ViewGroup) view).getChildAt(i), info.getChildren().get(i), item);
            }
        }
    }
}
