/*
 * Builds a title bar in code on a RelativeLayout. It has a clickable left group (back icon plus
 * optional text), a centered ellipsized title, a right group (second icon, main icon and text), a
 * red unread dot and a bottom divider. Icons are icon-font characters set as text. The right-side
 * views, the left text and the dot start hidden. All clicks go through one onClick: the left group
 * calls onLeftClick, the second right icon calls onExtraAction, and the other right views call
 * onRightClick only when the listener also implements NavigationListener. setSkin recolors every
 * label at once. The dot follows setUnreadCount only after setShowBadge(true).
 */
package com.peldavik.base.ui.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

/**
 * 页面标题栏
 *
 * <p>左边返回图标和文字，中间标题，右边两个图标、文字和未读标志，底部分割线。
 * 标题可在布局里用android:text给出。点击左边回调onLeftClick，右边图标/文字回调onRightClick，
 * 右边第二个图标回调onExtraAction。</p>
 */
public class NavigationView extends RelativeLayout implements View.OnClickListener {
    /**
     * The values setSkin accepts; any other value leaves the background and colors unchanged.
     */
    public static final int SKIN_DEFAULT = 0;
    public static final int SKIN_WHITE = 1;
    public static final int SKIN_TRANSPARENT = 2;

    /**
     * Starting color for every label, used by the default and white skins.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int DIVIDER_COLOR = Color.parseColor("#E5E5E5");

    /**
     * Wraps the back icon and the left text so that a tap anywhere on the left side counts as one
     * click target.
     */
    private LinearLayout leftContainer;
    private FontTextView leftIconView;
    private FontTextView leftTextView;
    private FontTextView titleView;
    private FontTextView rightIconView;
    private FontTextView rightSecondIconView;
    private FontTextView rightTextView;
    private View badgeView;
    private View dividerView;

    private OnNavigationListener navigationListener;

    /**
     * 为false时setUnreadCount不显示未读标志
     */
    private boolean showBadge;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are built exactly once whether the view is
     * inflated from XML or created in code.
     */
    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Shared setup for every label: size in sp, the default color, centered, single line.
     */
    private FontTextView createTextView(int sizeSp) {
        FontTextView view = new FontTextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(TEXT_COLOR);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        return view;
    }

    private void initView(AttributeSet attrs) {
        // This 44dp minimum is also the fixed height onMeasure uses when the parent gives no exact
        // height.
        setMinimumHeight(DensityUtil.dp2px(getContext(), 44));
        int padding = DensityUtil.dp2px(getContext(), 12);

        leftContainer = new LinearLayout(getContext());
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftContainer.setPadding(padding, 0, padding, 0);
        leftIconView = createTextView(20);
        leftTextView = createTextView(16);
        // The left text stays hidden until setLeftText receives non-empty text.
        leftTextView.setVisibility(GONE);
        leftContainer.addView(leftIconView);
        leftContainer.addView(leftTextView);
        leftContainer.setOnClickListener(this);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftContainer, leftParams);

        titleView = createTextView(17);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at screen width minus 160dp so it ends in an ellipsis instead of running
        // into the side groups. The cap is computed once from the screen width, not from this
        // view's width.
        titleView.setMaxWidth(DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        LinearLayout rightContainer = new LinearLayout(getContext());
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Added first to the right group, the second icon sits to the left of the main icon and
        // the text.
        rightSecondIconView = createTextView(20);
        rightSecondIconView.setPadding(padding, 0, 0, 0);
        rightSecondIconView.setVisibility(GONE);
        rightSecondIconView.setOnClickListener(this);
        rightIconView = createTextView(20);
        rightIconView.setPadding(padding, 0, padding, 0);
        rightIconView.setVisibility(GONE);
        rightIconView.setOnClickListener(this);
        rightTextView = createTextView(15);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setVisibility(GONE);
        rightTextView.setOnClickListener(this);
        rightContainer.addView(rightSecondIconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightContainer.addView(rightIconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightContainer.addView(rightTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightContainer, rightParams);

        // The dot is a 7dp red oval pinned 10dp in from the top-right corner. Because it is added
        // after the right group, it is drawn above it.
        badgeView = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badgeView.setBackground(dot);
        badgeView.setVisibility(GONE);
        int dotSize = DensityUtil.dp2px(getContext(), 7);
        LayoutParams badgeParams = new LayoutParams(dotSize, dotSize);
        badgeParams.addRule(ALIGN_PARENT_RIGHT);
        badgeParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
        badgeParams.topMargin = DensityUtil.dp2px(getContext(), 10);
        addView(badgeView, badgeParams);

        dividerView = new View(getContext());
        dividerView.setBackgroundColor(DIVIDER_COLOR);
        // Math.max keeps the divider at least 1px tall even if 0.5dp converts to 0 pixels.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, DensityUtil.dp2px(getContext(), 0.5f)));
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(dividerView, dividerParams);

        // The back icon is present by default; setLeftIcon can replace it or, with empty input,
        // hide it.
        leftIconView.setText(R.string.icon_back);
        // The default skin is applied before the XML title is read, so every label starts dark on
        // white.
        setSkin(SKIN_DEFAULT);
        if (attrs != null) {
            // Only the framework android:text attribute is read, and it becomes the title. The
            // TypedArray is recycled right after reading, and a missing attribute leaves the title
            // empty.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = ta.getText(0);
            ta.recycle();
            if (title != null)
                setTextTitle(title);
        }
    }

    /**
     * 高度不是定值时取标题栏的标准高度（子view都是MATCH_PARENT高，wrap_content时会占满父布局）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, wrap_content (AT_MOST) or UNSPECIFIED becomes an exact 44dp, while an
        // explicit 56dp height is kept as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored.
        if (navigationListener == null)
            return;
        // A click that is neither the left group nor the second icon came from the main right icon
        // or the right text. It reaches onRightClick only when the listener is also a
        // NavigationListener; otherwise it is dropped.
        if (v == leftContainer) {
            navigationListener.onLeftClick();
        } else if (v == rightSecondIconView) {
            navigationListener.onExtraAction();
        } else if (navigationListener instanceof NavigationListener) {
            ((NavigationListener) navigationListener).onRightClick();
        }
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        navigationListener = listener;
    }

    /**
     * 0默认（白底深色字），1白色（显示分割线），2透明（白色字）
     */
    public void setSkin(int skin) {
        // Only the transparent skin switches the text to white. White forces the divider visible,
        // transparent hides it, and default leaves it as it was.
        int textColor = TEXT_COLOR;
        switch (skin) {
            case SKIN_TRANSPARENT:
                setBackgroundColor(Color.TRANSPARENT);
                textColor = Color.WHITE;
                dividerView.setVisibility(GONE);
                break;
            case SKIN_WHITE:
                setBackgroundColor(Color.WHITE);
                dividerView.setVisibility(VISIBLE);
                break;
            case SKIN_DEFAULT:
                setBackgroundColor(Color.WHITE);
                break;
            default:
                // An unknown skin returns before any recoloring, so nothing changes.
                return;
        }
        leftIconView.setTextColor(textColor);
        leftTextView.setTextColor(textColor);
        titleView.setTextColor(textColor);
        rightIconView.setTextColor(textColor);
        rightSecondIconView.setTextColor(textColor);
        rightTextView.setTextColor(textColor);
    }

    public void setTextTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTextTitle(int resId) {
        titleView.setText(resId);
    }

    public CharSequence getTextTitle() {
        return titleView.getText();
    }

    /**
     * 图标字符，"&#xe600;"形式按html解析；空时隐藏
     */
    private static void setIcon(TextView view, CharSequence icon) {
        // Null or empty input hides the view rather than leaving blank space.
        if (TextUtils.isEmpty(icon)) {
            view.setVisibility(GONE);
            return;
        }
        String str = icon.toString();
        // A string containing "&#", such as "&#xe600;", is parsed as an HTML entity into the
        // character it encodes; any other string is shown as given.
        view.setText(str.contains("&#") ? Html.fromHtml(str) : icon);
        view.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int resId) {
        // A resId of 0 or less becomes null, which hides the icon.
        setIcon(leftIconView, resId > 0 ? getContext().getString(resId) : null);
    }

    public void setLeftIcon(String icon) {
        setIcon(leftIconView, icon);
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
        // Visibility follows the text: empty hides the label, non-empty shows it.
        leftTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getmLeftIconView() {
        return leftIconView;
    }

    public void setRightIcon(int resId) {
        setIcon(rightIconView, resId > 0 ? getContext().getString(resId) : null);
    }

    public void setRightIcon(String icon) {
        setIcon(rightIconView, icon);
    }

    public void setRightIconColor(int color) {
        // Overrides the color of this icon only; a later setSkin call sets it back to the shared
        // color.
        rightIconView.setTextColor(color);
    }

    public void setRightSecondIcon(int resId) {
        setIcon(rightSecondIconView, resId > 0 ? getContext().getString(resId) : null);
    }

    public void setRightSecondIcon(String icon) {
        setIcon(rightSecondIconView, icon);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(int resId) {
        // The id must name a string resource; unlike the icon setters, there is no hide-on-zero
        // path here.
        setRightText(getContext().getString(resId));
    }

    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        // Turning the dot off hides it at once. Turning it on shows nothing until the next
        // setUnreadCount call.
        if (!showBadge)
            badgeView.setVisibility(GONE);
    }

    public void setUnreadCount(long unreadCount) {
        if (!showBadge)
            return;
        // Only presence is shown: any positive count, whether 1 or 99, gives the same dot.
        badgeView.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
    }
}
