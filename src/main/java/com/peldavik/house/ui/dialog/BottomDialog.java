/*
 * Provides a dialog that slides up at the bottom of the screen and lists string choices as
 * full-width rows. Subclasses call buildItemViews to get the row layout. Every row routes its
 * click to onClick, which reports the row index to the registered OnItemClickListener and then
 * closes the dialog. onCreate sets the window's dimming, bottom gravity and animation, and show
 * widens the window to the screen width after it is displayed.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

import java.util.List;

public class BottomDialog extends Dialog implements View.OnClickListener {

    protected Context context;
    private OnItemClickListener listener;

    public BottomDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Builds a white vertical LinearLayout with one fixed-height text row per item and a 1 px
     * divider between rows. For three items it adds text, divider, text, divider, text. An empty
     * list yields an empty white layout.
     */
    protected View buildItemViews(List<String> items) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        Resources resources = context.getResources();
        int size = items.size();
        int height = resources.getDimensionPixelSize(R.dimen.popup_menu_item_height);
        for (int i = 0; i < size; i++) {
            String item = items.get(i);
            FontTextView textView = new FontTextView(context);
            textView.setText(item);
            textView.setTextSize(14);
            // The tag stores the row's index in the list, not its child index in the layout.
            // Divider views shift child positions, so onClick reads this tag to recover the item
            // position.
            textView.setTag(i);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.text_normal));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            layout.addView(textView);
            // Skipping the divider after the last row means n items get n-1 dividers.
            if (i != size - 1) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundResource(R.color.divider);
                layout.addView(view);
            }
            textView.setOnClickListener(this);
        }
        return layout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The listener is optional. The dialog closes after any row click whether or not a
        // listener is set.
        if (this.listener != null) {
            this.listener.onItemClick(v, (int) v.getTag());
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.5f;          //0是透明，1是完全不透明，这个值越大，其他的view越暗
        // dimAmount only takes effect when FLAG_DIM_BEHIND is set. Both are applied before the
        // attributes are written back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        // MATCH_PARENT width with WRAP_CONTENT height lets the window hug the item list at the
        // bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set again after super.show(), so the width is forced to the
        // measured screen width in pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(getContext());
        lp.width = width;
        getWindow().setAttributes(lp);
    }
}
