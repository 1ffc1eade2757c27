/*
 * Sample extension that, when clicked, inflates a layout into the container it receives. It stops
 * the inherited scrollView from hiding on scroll until the inflated button is pressed, which
 * resets it.
 */
package com.peldavik.chatuikit.conversation.ext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.annotation.RouteTag;
import buildinfo.R;
import com.peldavik.chatuikit.conversation.ext.core.BaseExt;
import com.peldavik.chatuikit.model.Conversation;

public class ExampleExt extends BaseExt {

    @Override
    public String getTitle(Context context) {
        return "Example";
    }

    @Override
    public String getDisplayName(Context context, String containerTag) {
        return getTitle(context);
    }

    @Override
    public int getItemId() {
        return R.string.ext_example;
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @RouteTag
    public void onItemClick(View container, Conversation conversation) {
        // The container must be a FrameLayout, otherwise this cast throws ClassCastException.
        FrameLayout group = (FrameLayout) container;
        // Inflating with the parent but attachToRoot false still applies the parent's layout
        // params. addView then attaches the view, so each click adds one more copy.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ext_example, group, false);
        group.addView(view);
        scrollView.disableHideOnScroll();
        view.findViewById(R.id.ext_example_button).setOnClickListener(v -> {
            scrollView.reset();
        });
    }

}
