/*
 * Shows a centered hint panel inside a container view. A close icon in that panel dismisses the
 * container.
 */
package com.peldavik.house.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.BaseContainerView;
import com.peldavik.house.R;

public class HouseRequirementHintView extends BaseContainerView {
    public HouseRequirementHintView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The hint layout is inflated into the inherited contentContainer rather than into this
        // view directly, so it sits inside the base container's frame.
        layoutInflater.inflate(R.layout.house_requirement_hint, contentContainer);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }
}
