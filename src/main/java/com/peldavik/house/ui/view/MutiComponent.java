/*
 * Builds the content shown by a guide overlay: a vertical strip with white 20sp hint text above an
 * arrow image. Placement values are handed to the guide framework through the GuideComponent
 * getters. Tapping the strip reports the click to the GrowingIO agent and shows a short toast.
 */
package com.peldavik.house.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.guideview.GuideComponent;
import com.peldavik.house.R;

public class MutiComponent implements GuideComponent {
    @Override
    public View getView(LayoutInflater inflater) {

        // Every call to getView builds a fresh layout and child views, so nothing is shared
        // between overlays.
        LinearLayout ll = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(lp);

        TextView tv = new TextView(inflater.getContext());
        tv.setText(R.string.nearby_no_data_hint);
        tv.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
        tv.setTextSize(20f);

        ImageView iv = new ImageView(inflater.getContext());
        iv.setImageResource(R.drawable.icon_up);

        ll.removeAllViews();
        ll.addView(tv);
        ll.addView(iv);


        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO tracking agent before the app's own handling
                // runs.
                VdsAgent.onClick(this, v);
                //响应用户点击事件
                Toast toast = Toast.makeText(v.getContext(), "引导层被点击了", Toast.LENGTH_SHORT);
                // The toast is passed to VdsAgent.showToast rather than shown by calling show on
                // it directly.
                VdsAgent.showToast(toast);
            }
        });
        return ll;

    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        // No horizontal shift from the anchor; the vertical shift is 20, in whatever unit
        // GuideComponent uses.
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }

    @Override
    public int getAnchor() {
        return 4;
    }
}
