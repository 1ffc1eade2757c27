/*
 * Builds a navigation bar in code: a title sits between a left row and a right row of tappable
 * items, and each item exists twice, as a compact variant in the small containers and as a 33dp
 * boxed variant in the big containers. The small flag decides which pair of containers is visible.
 * setSmall flips it and re-applies visibility to the containers and to every right-side badge
 * recorded in rightCountBadges and rightPointBadges. Badges and counts are found later by string
 * tags built from side, size, kind and index, so setRightIcons must run before the badge setters
 * for the same position. Taps on either variant reach the OnNavigationListener with the item's
 * side and index.
 */
package com.peldavik.base.ui.view.navigation;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import v1.ResourceIds;

public class MultipleIconNavigationView extends RelativeLayout {
    /**
     * Starts false, so a freshly built bar shows the big containers and the background for the
     * non-small state.
     */
    private boolean small = false;
    private TextView titleView;
    private OnNavigationListener navigationListener;
    // Positions of right items that currently show a count or a point badge
    private List<Integer> rightCountBadges;
    private List<Integer> rightPointBadges;

    private LinearLayout leftSmallContainer;
    private LinearLayout leftBigContainer;
    private LinearLayout rightSmallContainer;
    private LinearLayout rightBigContainer;

    public MultipleIconNavigationView(Context context) {
        super(context);
        initViews();
    }

    public MultipleIconNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MultipleIconNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shows exactly one of the two left containers. Both hold the same items in different forms,
     * so hiding one never loses an entry.
     */
    private void updateLeftVisibility() {
        leftSmallContainer.setVisibility(small ? VISIBLE : GONE);
        leftBigContainer.setVisibility(small ? GONE : VISIBLE);
    }

    /**
     * Re-applies the small/big choice to each right count badge that setRightCount left showing,
     * while positions not in the list keep their hidden state. The tags match those given in
     * addPointItem and addIconItem; for example, position 2 looks up right_small_count_2 and
     * right_big_count_2.
     */
    private void updateRightCounts() {
        for (int pos : rightCountBadges) {
            String smallTag = "right_small_count_" + pos;
            String bigTag = "right_big_count_" + pos;

            TextView smallCountView = (TextView)findViewWithTag(smallTag);
            TextView bigCountView = (TextView)findViewWithTag(bigTag);
            if (small) {

                smallCountView.setVisibility(VISIBLE);
                bigCountView.setVisibility(GONE);
            } else {
                smallCountView.setVisibility(GONE);
                bigCountView.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * Same steps as updateRightCounts, but for the dot badges recorded by setRightPoint.
     */
    private void updateRightPoints() {
        for (int pos : rightPointBadges) {
            String smallTag = "right_small_point_" + pos;
            String bigTag = "right_big_point_" + pos;

            View smallPointView = findViewWithTag(smallTag);
            View bigPointView = findViewWithTag(bigTag);
            if (small) {

                smallPointView.setVisibility(VISIBLE);
                bigPointView.setVisibility(GONE);
            } else {
                smallPointView.setVisibility(GONE);
                bigPointView.setVisibility(VISIBLE);
            }

        }
    }



    private void updateRightVisibility() {
        rightSmallContainer.setVisibility(small ? VISIBLE : GONE);
        rightBigContainer.setVisibility(small ? GONE : VISIBLE);
    }

    /**
     * Builds the big variant of one item and appends it to the left or right big container. The
     * variant is a 33x33dp boxed icon with 6dp side margins, centred in its own RelativeLayout,
     * plus a hidden 9dp dot badge and a hidden count badge. Only the icon itself takes clicks
     * here.
     */
    private void addIconItem(String bigText, boolean isLeft, int index) {
        RelativeLayout container = new RelativeLayout(getContext());
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        TextView iconView = new IconTextView(getContext());
        // The ALIGN_TOP and ALIGN_RIGHT rules of the badge and the count refer to this id, so it
        // must be set before those rules are built.
        int iconId = TimeUtils.generateId();
        iconView.setId(iconId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            DensityUtil.dipToPx(getContext(), 33),
            DensityUtil.dipToPx(getContext(), 33)
        );

        layoutParams.rightMargin = DensityUtil.dipToPx(getContext(), 6);
        layoutParams.leftMargin = DensityUtil.dipToPx(getContext(), 6);
        layoutParams.addRule(CENTER_IN_PARENT);
        iconView.setLayoutParams(layoutParams);
        iconView.setTextColor(Color.WHITE);
        // The text passes through Html.fromHtml, so markup and character references in the item
        // text are resolved before display.
        iconView.setText(Html.fromHtml(bigText));
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextSize(20);
        iconView.setBackgroundResource(ResourceIds.DrawableRes.B1);
        iconView.setOnClickListener((v) -> onIconClick(isLeft, index, v));


        ImageView badgeView = new ImageView(getContext());
        // The tag encodes side, size, kind and index. setRightPoint and updateRightPoints rebuild
        // the same string to find this view.
        badgeView.setTag(isLeft ? "left_big_point_" + index : "right_big_point_" + index);

        RelativeLayout.LayoutParams badgeLayoutParams = new RelativeLayout.LayoutParams(
            DensityUtil.dipToPx(getContext(), 9),
            DensityUtil.dipToPx(getContext(), 9)
        );
        badgeLayoutParams.addRule(ALIGN_TOP, iconId);
        badgeLayoutParams.addRule(ALIGN_RIGHT, iconId);
        // Positive margins keep the dot inside the icon's top-right corner, 2dp down and 3dp in.
        badgeLayoutParams.topMargin = DensityUtil.dipToPxFloat(getContext(), 2);
        badgeLayoutParams.rightMargin = DensityUtil.dipToPxFloat(getContext(), 3);
        badgeView.setLayoutParams(badgeLayoutParams);
        badgeView.setBackgroundResource(ResourceIds.DrawableRes.m2);
        badgeView.setVisibility(View.GONE);

        TextView countView = new FontTextView(getContext());
        countView.setTag(isLeft ? "left_big_count_" + index : "right_big_count_" + index);
        RelativeLayout.LayoutParams countLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        countLayoutParams.addRule(ALIGN_TOP, iconId);
        countLayoutParams.addRule(ALIGN_RIGHT, iconId);
        // Negative margins push the count 4.5dp up and 4.5dp right, past the icon's corner, so it
        // overlaps the edge.
        countLayoutParams.topMargin = -DensityUtil.dipToPxFloat(getContext(), 4.5f);
        countLayoutParams.rightMargin = -DensityUtil.dipToPxFloat(getContext(), 4.5f);
        countView.setPadding(
            DensityUtil.dipToPx(getContext(), 3),
            0,
            DensityUtil.dipToPx(getContext(), 3),
            0
        );
        countView.setLayoutParams(countLayoutParams);
        countView.setBackgroundResource(ResourceIds.DrawableRes.m2);
        // Counts and dots start hidden, and only setRightCount and setRightPoint reveal them.
        countView.setVisibility(View.GONE);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(12);
        countView.setGravity(Gravity.CENTER);

        // Children draw in the order they are added, so the count draws above the dot and the
        // icon.
        container.addView(iconView);
        container.addView(badgeView);
        container.addView(countView);

        LinearLayout parent = isLeft ? leftBigContainer : rightBigContainer;
        parent.addView(container);
    }

    /**
     * Builds the compact variant of one item in the small container: an unboxed 22sp icon with
     * 12dp side margins, plus its own hidden dot and count, whose tags say small instead of big.
     * Unlike the big variant, the whole container is clickable, so taps on the margins also count.
     */
    private void addPointItem(String smallText, boolean isLeft, int index) {
        RelativeLayout container = new RelativeLayout(getContext());
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        TextView iconView = new IconTextView(getContext());
        int iconId = TimeUtils.generateId();
        iconView.setId(iconId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.rightMargin = DensityUtil.dipToPx(getContext(), 12);
        layoutParams.leftMargin = DensityUtil.dipToPx(getContext(), 12);
        layoutParams.addRule(CENTER_IN_PARENT);
        iconView.setLayoutParams(layoutParams);
        iconView.setTextColor(Color.WHITE);
        iconView.setText(Html.fromHtml(smallText));
        iconView.setTextSize(22);

        ImageView badgeView = new ImageView(getContext());
        badgeView.setTag(isLeft ? "left_small_point_" + index : "right_small_point_" + index);
        RelativeLayout.LayoutParams badgeLayoutParams = new RelativeLayout.LayoutParams(
            DensityUtil.dipToPx(getContext(), 9),
            DensityUtil.dipToPx(getContext(), 9)
        );
        badgeLayoutParams.addRule(ALIGN_TOP, iconId);
        badgeLayoutParams.addRule(ALIGN_RIGHT, iconId);
        // The dot sits 3.5dp above and 4.5dp to the right of the icon's top-right corner, and the
        // count below sits 7dp out in each direction.
        badgeLayoutParams.topMargin = -DensityUtil.dipToPxFloat(getContext(), 3.5f);
        badgeLayoutParams.rightMargin = -DensityUtil.dipToPxFloat(getContext(), 4.5f);
        badgeView.setLayoutParams(badgeLayoutParams);
        badgeView.setBackgroundResource(ResourceIds.DrawableRes.m2);
        badgeView.setVisibility(View.GONE);

        TextView countView = new FontTextView(getContext());
        countView.setTag(isLeft ? "left_small_count_" + index : "right_small_count_" + index);
        RelativeLayout.LayoutParams countLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        countLayoutParams.addRule(ALIGN_TOP, iconId);
        countLayoutParams.addRule(ALIGN_RIGHT, iconId);
        countLayoutParams.topMargin = -DensityUtil.dipToPx(getContext(), 7);
        countLayoutParams.rightMargin = -DensityUtil.dipToPx(getContext(), 7);
        countView.setPadding(
            DensityUtil.dipToPx(getContext(), 3),
            0,
            DensityUtil.dipToPx(getContext(), 3),
            0
        );
        countView.setLayoutParams(countLayoutParams);
        countView.setBackgroundResource(ResourceIds.DrawableRes.m2);
        countView.setVisibility(View.GONE);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(12);
        countView.setGravity(Gravity.CENTER);

        // The listener goes on the container rather than the icon, so the clickable area includes
        // the 12dp margins.
        container.setOnClickListener((v) -> onPointClick(isLeft, index, v));
        container.addView(iconView);
        container.addView(badgeView);
        container.addView(countView);

        LinearLayout parent = isLeft ? leftSmallContainer : rightSmallContainer;
        parent.addView(container);
    }

    /**
     * Creates the four row containers and the title; every constructor calls it, so these fields
     * are non-null afterwards. Both left containers sit at the parent's left by default and both
     * right ones use ALIGN_PARENT_RIGHT, so each pair overlaps and visibility alone chooses
     * between them.
     */
    private void initViews() {
        rightCountBadges = new ArrayList<>();
        rightPointBadges = new ArrayList<>();

        leftSmallContainer = new LinearLayout(getContext());
        // Only the small containers get ids, because the title's RIGHT_OF and LEFT_OF rules anchor
        // on them in both modes.
        leftSmallContainer.setId(ResourceIds.IdRes.W1);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = DensityUtil.dipToPx(getContext(), 4);
        leftSmallContainer.setLayoutParams(lp);
        leftSmallContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftSmallContainer.setOrientation(LinearLayout.HORIZONTAL);

        leftBigContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp1.leftMargin = DensityUtil.dipToPx(getContext(), 5);
        leftBigContainer.setLayoutParams(lp1);
        leftBigContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftBigContainer.setOrientation(LinearLayout.HORIZONTAL);

        rightSmallContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.rightMargin = DensityUtil.dipToPx(getContext(), 4);
        rightSmallContainer.setLayoutParams(lp2);
        rightSmallContainer.setGravity(Gravity.CENTER_VERTICAL);
        rightSmallContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightSmallContainer.setId(ResourceIds.IdRes.g3);

        rightBigContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp3.addRule(ALIGN_PARENT_RIGHT);

        lp3.rightMargin = DensityUtil.dipToPx(getContext(), 5);
        rightBigContainer.setLayoutParams(lp3);
        rightBigContainer.setGravity(Gravity.CENTER_VERTICAL);
        rightBigContainer.setOrientation(LinearLayout.HORIZONTAL);

        titleView = new FontTextView(getContext());
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp4.addRule(RelativeLayout.RIGHT_OF, leftSmallContainer.getId());
        lp4.addRule(RelativeLayout.LEFT_OF, rightSmallContainer.getId());
        titleView.setLayoutParams(lp4);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        // small is still false at this point, so this picks the non-small background, and setSmall
        // switches it later.
        setBackgroundResource(small ? ResourceIds.ColorRes.g2 : ResourceIds.ColorRes.o2);


        this.addView(leftSmallContainer);
        this.addView(leftBigContainer);
        this.addView(rightSmallContainer);
        this.addView(rightBigContainer);
        // The title is added last, so it draws above the containers wherever they overlap.
        this.addView(titleView);
    }

    /**
     * Forwards a tap on a big variant to the listener as a left or right selection by index. With
     * no listener set, the tap is ignored.
     */
    private void onIconClick(boolean isLeft, int index, View sender) {
        if (navigationListener == null) {
            return;
        }

        if (isLeft) {
            navigationListener.onLeftSelected(index);
        } else {
            navigationListener.onRightSelected(index);
        }
    }

    /**
     * Applies the same routing to taps on a compact variant's container.
     */
    private void onPointClick(boolean isLeft, int index, View sender) {
        if (navigationListener == null) {
            return;
        }

        if (isLeft) {
            navigationListener.onLeftSelected(index);
        } else {
            navigationListener.onRightSelected(index);
        }
    }

    /**
     * Shows count on the right item at position in both variants, and small picks which one is
     * visible. Counts 1 to 9 use the m2 background, 10 and above use l2, and anything above 99
     * reads 99+. For example, 7 shows 7 on m2 and 150 shows 99+ on l2. Zero or a negative count
     * hides both and drops the position from rightCountBadges. The tag lookups find nothing unless
     * setRightIcons has already built an item at position.
     */
    public void setRightCount(int count, int position) {
        String smallTag = "right_small_count_" + position;
        String bigTag = "right_big_count_" + position;

        TextView smallCountView = (TextView)findViewWithTag(smallTag);
        TextView bigCountView = (TextView)findViewWithTag(bigTag);

        if (count > 0) {
            // The contains check keeps each position listed once, however often its count is
            // updated.
            if (!rightCountBadges.contains(position)) rightCountBadges.add(position);
            smallCountView.setText("");
            bigCountView.setText("");

            String text = String.valueOf(count);
            if (count < 10) {
                smallCountView.setBackgroundResource(ResourceIds.DrawableRes.m2);
                bigCountView.setBackgroundResource(ResourceIds.DrawableRes.m2);
            } else {
                smallCountView.setBackgroundResource(ResourceIds.DrawableRes.l2);
                bigCountView.setBackgroundResource(ResourceIds.DrawableRes.l2);

                if (count > 99) {
                    text = "99+";
                }
            }
            smallCountView.setText(text);
            bigCountView.setText(text);


            // In big mode the method returns early after showing the big count. In small mode it
            // falls through to the shared last line, which hides the big count.
            if (!small) {
                smallCountView.setVisibility(GONE);
                bigCountView.setVisibility(VISIBLE);
                return;
            } else {
                smallCountView.setVisibility(VISIBLE);
            }
        } else {
            // The cast selects List.remove(Object), which removes the value position rather than
            // the element at that index; removing an absent value does nothing.
            rightCountBadges.remove((Object)position);
            smallCountView.setVisibility(GONE);
        }
        bigCountView.setVisibility(GONE);
    }

    /**
     * Toggles the dot on the right item at position with the same visibility steps and early
     * return as setRightCount, and records shown dots in rightPointBadges.
     */
    public void setRightPoint(boolean isEnabled, int position) {
        String smallTag = "right_small_point_" + position;
        String bigTag = "right_big_point_" + position;

        View smallPointView = findViewWithTag(smallTag);
        View bigPointView = findViewWithTag(bigTag);

        if (isEnabled) {
            if (!rightPointBadges.contains(position)) rightPointBadges.add(position);
            if (!small) {
                smallPointView.setVisibility(GONE);
                bigPointView.setVisibility(VISIBLE);
                return;
            } else {
                smallPointView.setVisibility(VISIBLE);
            }
        } else {
            rightPointBadges.remove((Object)position);
            smallPointView.setVisibility(GONE);
        }
        bigPointView.setVisibility(GONE);
    }

    /**
     * Adds a compact and a big variant for each item, both tagged with the item's list index, then
     * shows the pair of containers that matches small. Items are appended to whatever the
     * containers already hold.
     */
    public void setLeftIcons(List<NavigationItem> items) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            NavigationItem current = items.get(i);
            addPointItem(current.getSmallText(), true, i);
            addIconItem(current.getBigText(), true, i);
        }

        updateLeftVisibility();
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        navigationListener = listener;
    }

    public void setRightIcons(List<NavigationItem> items) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            NavigationItem current = items.get(i);
            addPointItem(current.getSmallText(), false, i);
            addIconItem(current.getBigText(), false, i);
        }

        updateRightVisibility();
    }

    /**
     * Returns at once when the mode is unchanged. Otherwise it swaps the background and re-applies
     * visibility to the containers and the recorded right badges, so badges set before a switch
     * follow it.
     */
    public void setSmall(boolean small) {
        if (this.small == small) {
            return;
        }

        this.small = small;
        setBackgroundResource(small ? ResourceIds.ColorRes.g2 : ResourceIds.ColorRes.o2);
        updateLeftVisibility();
        updateRightVisibility();
        updateRightCounts();
        updateRightPoints();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Holds the two texts for one item: bigText for the boxed variant and smallText for the
     * compact one. Both are read only when the item is built, so calling a setter later does not
     * change views that already exist.
     */
    public static class NavigationItem {
        String bigText;
        String smallText;

        public NavigationItem(String bigText, String smallText) {
            this.bigText = bigText;
            this.smallText = smallText;
        }

        public String getBigText() {
            return bigText;
        }

        public String getSmallText() {
            return smallText;
        }

        public void setBigText(String bigText) {
            this.bigText = bigText;
        }

        public void setSmallText(String smallText) {
            this.smallText = smallText;
        }
    }

    /**
     * Receives the side and list index of a tapped item; both variants of an item report the same
     * index.
     */
    public interface OnNavigationListener {
        void onRightSelected(int rightIndex);
        void onLeftSelected(int leftIndex);
    }
}
