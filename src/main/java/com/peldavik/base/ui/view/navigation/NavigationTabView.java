/*
 * Shows a horizontal row of tab titles above a thin indicator line that slides to the selected
 * tab. setTabItems rebuilds the row and marks tab 0 as selected. A tap goes through onTabClicked
 * to selectTab, which recolors the old and new tabs, animates the indicator between their
 * positions and widths, and then notifies the OnTabClickListener. selectedIndex is the shared
 * state, and it is updated only after the animation has read the old tab's geometry.
 */
package com.peldavik.base.ui.view.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;

import java.util.List;

import v1.ResourceIds;

public class NavigationTabView extends LinearLayout {
    private static final String TAG = "NavigationTabView";
    private List<TabItem> tabItems;
    private OnTabClickListener tabClickListener;
    /**
     * Index, among tabContainer's children, of the highlighted tab; setTabItems resets it to 0.
     */
    private int selectedIndex = 0;
    private View indicator;
    LinearLayout tabContainer;

    public NavigationTabView(Context context) {
        this(context, null);
    }

    public NavigationTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    private TextView createTabView(final TabItem tabItem, final int index) {
        Log.d(TAG, "createTabView: ");
        TextView tabTextView = new FontTextView(getContext());
        tabTextView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.leftMargin = DensityUtil.dipToPx(getContext(), 12);
        layoutParams.rightMargin = DensityUtil.dipToPx(getContext(), 12);
        tabTextView.setText(tabItem.getTitle());
        tabTextView.setTextColor(getResources().getColor(ResourceIds.ColorRes.f2));
        tabTextView.setLayoutParams(layoutParams);
        tabTextView.setOnClickListener((View v) -> onTabClicked(tabItem, index, v));

        return tabTextView;
    }



    /**
     * Linear interpolation truncated to int; for example, fraction 0.5 from 40 to 80 gives 60.
     */
    private int interpolateInt(float fraction, int start, int end) {
        return (int)((end - start) * fraction + start);
    }

    /**
     * For example, fraction 0.25 from 12 to 52 gives 22.
     */
    private float interpolateFloat(float fraction, float start, float end) {
        return (end - start) * fraction + start;
    }

    /**
     * The tab row gets height 0 with weight 1, so it fills whatever height remains after the 1dp
     * indicator below it.
     */
    private void initView(@Nullable AttributeSet attrs) {
        this.setOrientation(LinearLayout.VERTICAL);

        tabContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0
        );
        layoutParams1.weight = 1;
        tabContainer.setLayoutParams(layoutParams1);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);

        addView(tabContainer);

        indicator = new View(getContext());
        // These are plain ViewGroup params. addView replaces them with LinearLayout.LayoutParams,
        // which is why onIndicatorAnimationUpdate can cast them.
        indicator.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dipToPx(getContext(), 30), DensityUtil.dipToPx(getContext(), 1)));
        indicator.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.g2));

        addView(indicator);

        Log.d(TAG, "init: ");
    }

    private void setIndicatorWidth(int width) {
        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        layoutParams.width = width;
        // 12dp matches each tab's left margin, so the indicator lines up under the first tab.
        indicator.setX(DensityUtil.dipToPx(getContext(), 12));
        indicator.setLayoutParams(layoutParams);
    }

    private void onTabClicked(TabItem tab, int index, View sender) {
        selectTab(sender, tab, index);
    }

    private void setIndicatorToView(TextView tv) {
        setIndicatorWidth(tv.getMeasuredWidth());
    }


    /**
     * Runs on each animation frame. cws and tws are the start and end widths, cxs and txs the
     * start and end x, and the animated fraction blends each pair.
     */
    private void onIndicatorAnimationUpdate(int cws, int tws, float cxs, float txs, ValueAnimator valueAnimator) {
        float fraction = (float)valueAnimator.getAnimatedValue();
        int width = interpolateInt(fraction, cws, tws);
        float x = interpolateFloat(fraction, cxs, txs);

        LayoutParams layoutParams = (LayoutParams)indicator.getLayoutParams();
        layoutParams.width = width;
        indicator.setLayoutParams(layoutParams);
        indicator.setX(x);
    }

    private void selectTab(View tabView, TabItem tab, int index) {
        if (index == this.selectedIndex) {
            return;
        }

        // selectedIndex still holds the old tab here, and animateIndicator reads that tab's
        // position before the field is overwritten.
        TextView prevTab = (TextView)tabContainer.getChildAt(selectedIndex);
        prevTab.setTextColor(getResources().getColor(ResourceIds.ColorRes.f2));

        TextView targetTab = (TextView)tabContainer.getChildAt(index);
        targetTab.setTextColor(getResources().getColor(ResourceIds.ColorRes.g2));
        animateIndicator(selectedIndex, index);
        selectedIndex = index;

        if (tabClickListener == null) {
            return;
        }

        this.tabClickListener.onTabClick(tab);
    }

    private void animateIndicator(int currentSelected, int newSelected) {
        View currentView = this.tabContainer.getChildAt(currentSelected);
        float cxs = currentView.getX();
        int cws = currentView.getWidth();
        View targetView = this.tabContainer.getChildAt(newSelected);
        float txs = targetView.getX();
        int tws = targetView.getWidth();

        // Animates a fraction from 0 to 1 over 300 ms with deceleration. Both tabs' geometry is
        // captured once beforehand, so it is not re-measured during the animation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setTarget(indicator);
        valueAnimator.addUpdateListener(v -> onIndicatorAnimationUpdate(cws, tws, cxs, txs, v));

        valueAnimator.start();
    }



    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setSelectedCurrentTabItem(TabItem tabItem) {
    }

    public void setTabItems(List<TabItem> items) {
        tabItems = items;
        selectedIndex = 0;
        tabContainer.removeAllViews();
        int tabCount = items.size();
        for (int i = 0; i < tabCount; i++) {
            TabItem currentTab = items.get(i);
            TextView child = createTabView(currentTab, i);
            // The first tab starts highlighted. Sizing the indicator is posted because the tab has
            // no measured width until it has been laid out.
            if (i == 0) {
                child.setTextColor(getResources().getColor(ResourceIds.ColorRes.g2));
                child.post(() -> setIndicatorToView(child));
            }

            tabContainer.addView(child);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(TabItem event);
    }
}
