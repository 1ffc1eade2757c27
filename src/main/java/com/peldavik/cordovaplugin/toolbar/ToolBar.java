/*
 * Shows a row of buttons pinned to the bottom of the activity's content area and reports clicks to
 * the page. show parses the "data" array into ToolBarConfig objects and posts render to the UI
 * thread. render replaces any earlier bar with a full-size RelativeLayout holding a weighted
 * horizontal LinearLayout of ToolBarView buttons. setData parses the same way but only refreshes
 * icons and icon colours of existing buttons, matched by key. registerCallback stores the page's
 * callbacks, and a click sends the button's key plus its entry from the last received data array
 * to the "onItemClick" callback.
 */
package com.peldavik.cordovaplugin.toolbar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.toolbar.model.ToolBarConfig;
import com.peldavik.house.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最下方按钮
 */
public class ToolBar extends CordovaPlugin {
    /**
     * Keyed by callback name; stays null until the first registerCallback.
     */
    private Map<String, JsCallback> callbacks;
    /**
     * Raw array from the latest show or setData; onItemClick indexes it by button position, so
     * after setData the click payload comes from the newer array.
     */
    private JSONArray data;
    private RelativeLayout container;
    private LinearLayout buttonLayout;


    private View createDivider() {
        View divider = new View(cordova.getActivity());
        divider.setBackgroundResource(R.color.divider);
        // Fixed width from R.dimen.divider and full bar height, less 10dp above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cordova.getActivity().getResources().getDimensionPixelSize(R.dimen.divider), LinearLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = params.topMargin = DisplayUtil.dpToPx(cordova.getActivity(), 10);

        divider.setLayoutParams(params);

        return divider;
    }

    private void show(String args, CallbackContext context) {
        try {
            JSONObject json = new JSONObject(args);
            data = json.getJSONArray("data");
            // The anonymous TypeReference subclass keeps the generic type List<ToolBarConfig> so
            // fastjson can build typed items.
            Type type = new TypeReference<List<ToolBarConfig>>() {
            }.getType();
            final List<ToolBarConfig> list = JSON.parseObject(data.toString(), type);
            // Views may only be changed on the UI thread, so rendering is posted there; a
            // JSONException from reading data is reported before anything is posted.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    render(list);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            context.error("JSONException");
        }
    }

    private void render(final List<ToolBarConfig> list) {
        // Detaching the old container makes a repeated show replace the bar instead of stacking a
        // second one.
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        createContainer();
        createButtonLayout();

        int n = list.size();
        for (int i = 0; i < n; i++) {
            final ToolBarConfig config = list.get(i);
            ToolBarView view = new ToolBarView(cordova.getActivity(), config);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            // Zero width plus weight splits the width left over after the dividers: weights 1 and
            // 2 give one third and two thirds.
            params.weight = config.getWeight();
            view.setLayoutParams(params);
            // index is copied per button because the listener needs the value i had when the
            // button was made.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the config key that ToolBarView's constructor set.
                    onItemClick((String) v.getTag(), index);
                }
            });
            buttonLayout.addView(view);
            // 是否需要分割线
            if (i < n - 1) {
                // A divider goes before each following item whose skin is 1: skins [4, 1, 1] put
                // dividers after items 0 and 1.
                if (list.get(i + 1).getSkin() == 1) {
                    View divider = createDivider();
                    buttonLayout.addView(divider);
                }
            }
        }

        ViewGroup contentView = (ViewGroup) cordova.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.addView(container);
    }

    private void createContainer() {
        container = new RelativeLayout(cordova.getActivity());
        // The container fills the content area; the button row sits at its bottom through
        // ALIGN_PARENT_BOTTOM.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setData(String args, CallbackContext context) {
        try {
            JSONObject json = new JSONObject(args);
            data = json.getJSONArray("data");
            Type type = new TypeReference<List<ToolBarConfig>>() {
            }.getType();
            final List<ToolBarConfig> list = JSON.parseObject(data.toString(), type);
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateIcons(list);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            context.error("JSONException");
        }
    }

    /**
     * 更新图标
     *
     * @param list
     */
    private void updateIcons(List<ToolBarConfig> list) {
        if (list == null) {
            return;
        }

        // Before the first render buttonLayout is null, so setData has no effect until show has
        // run.
        if (buttonLayout == null) {
            return;
        }

        for (ToolBarConfig config : list) {
            String key = config.getKey();
            // Configs whose key matches no button are skipped; ToolBarView's setters ignore empty
            // icon or colour values and keep the current ones.
            ToolBarView toolbarView = buttonLayout.findViewWithTag(key);
            if (toolbarView == null) {
                continue;
            }
            String icon = config.getIcon();
            toolbarView.setIcon(icon);
            String color = config.getIconColor();
            toolbarView.setIconColor(color);
        }
    }

    private void createButtonLayout() {
        buttonLayout = new LinearLayout(cordova.getActivity());
        int height = cordova.getActivity().getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayout.setLayoutParams(params);
        buttonLayout.setBackgroundColor(Color.WHITE);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        container.addView(buttonLayout);
    }


    public void onItemClick(String key, int index) {
        try {
            Map<String, Object> message = new HashMap<>();
            message.put("key", key);
            // The item goes in as a JSON string nested inside the message, e.g.
            // {"key":"favorite","data":"{...}"}, so the page must parse data a second time.
            message.put("data", data.getJSONObject(index).toString());

            JsCallback callback = callbacks.get("onItemClick");

            CallbackHelper.invoke(webView, callback, JSON.toJSONString(message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(String action, String args, CallbackContext context) throws JSONException {
        if (action.equals("show")) {
            show(args, context);
            return true;
        } else if (action.equals("registerCallback")) {
            if (callbacks == null) {
                callbacks = new HashMap<>();
            }
            CallbackHelper.register(callbacks, args, context.getCallbackId());

            return true;
        } else if (action.equals("setData")) {
            setData(args, context);
            return true;
        }
        return false;
    }
}
