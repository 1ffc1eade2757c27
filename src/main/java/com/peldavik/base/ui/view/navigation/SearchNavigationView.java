package com.peldavik.base.ui.view.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;

import v1.ResourceIds;

/**
 * 搜索框头部组件
 *
 */
public class SearchNavigationView extends RelativeLayout implements View.OnClickListener {
    /**
     * These values match the integer skin attribute read in initView and the cases handled in
     * setSkin.
     */
    public static final int SKIN_DEFAULT = 0;
    public static final int SKIN_WHITE = 1;
    public static final int SKIN_TRANSPARENT = 2;
    /**
     * 左边按钮文本
     */
    private TextView leftTextView;

    /**
     * 左边按钮图标
     */
    private TextView leftIconView;

    /**
     * 右边按钮图标
     */
    private TextView rightIconView;

    /**
     * 搜索框
     */
    private EditText searchEditText;

    /**
     * 未读信息标志
     */
    private View unreadView;

    private View dividerView;

    private SearchNavigationListener navigationListener;

    /**
     * Both colors keep the last applied skin; before any known skin they are 0, a fully
     * transparent color.
     */
    private int backgroundColor;
    private int textColor;

    /**
     * Starts false, so setUnreadCount does nothing until setShowBadge(true) is called.
     */
    private boolean showBadge;

    private android.widget.ImageView clearButton;

    private String editHint;

    /**
     * With null attrs, initView skips all styling, so the layout's own defaults stay.
     */
    public SearchNavigationView(Context context) {
        this(context, null);
    }

    public SearchNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }


    public SearchNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    /**
     * 初始化View
     *
     * @param attrs 属性
     */
    private void initView(AttributeSet attrs) {
        // The layout must be inflated into this view before any findViewById below can find its
        // children.
        inflate(getContext(), ResourceIds.LayoutRes.search_navigation, this);

        // The click listener sits on the left container, so taps on its text or icon report that
        // container's id.
        findViewById(ResourceIds.IdRes.navigation_left).setOnClickListener(this);
        leftTextView = (TextView) findViewById(ResourceIds.IdRes.navigation_left_text);
        leftIconView = (TextView) findViewById(ResourceIds.IdRes.navigation_left_icon);
        rightIconView = (TextView) findViewById(ResourceIds.IdRes.navigation_right_icon);
        rightIconView.setOnClickListener(this);

        searchEditText = (EditText) findViewById(ResourceIds.IdRes.navigation_search_edit);
        // This watcher reads clearButton, which is assigned further down; nothing in between
        // changes the text, so it cannot run early.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        clearButton = (android.widget.ImageView) findViewById(ResourceIds.IdRes.navigation_clear);
        clearButton.setOnClickListener(this);

        unreadView = findViewById(ResourceIds.IdRes.navigation_unread);
        dividerView = findViewById(ResourceIds.IdRes.navigation_divider);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, ResourceIds.StyleableRes.SearchNavigationView);
            int skin = ta.getInt(ResourceIds.StyleableRes.SearchNavigationView_skin, SKIN_DEFAULT);
            String leftText = ta.getString(ResourceIds.StyleableRes.SearchNavigationView_leftText);
            String leftIcon = ta.getString(ResourceIds.StyleableRes.SearchNavigationView_leftIcon);
            String rightIcon = ta.getString(ResourceIds.StyleableRes.SearchNavigationView_rightIcon);
            editHint = ta.getString(ResourceIds.StyleableRes.SearchNavigationView_editHint);
            // When an attribute is absent, the fallback (20, 13 or 17) reaches setTextSize, which
            // reads a bare float as sp.
            float iconTextSize = ta.getDimension(ResourceIds.StyleableRes.SearchNavigationView_iconTextSize, 20);
            float editTextSize = ta.getDimension(ResourceIds.StyleableRes.SearchNavigationView_editTextSize, 13);
            float leftTextSize = ta.getDimension(ResourceIds.StyleableRes.SearchNavigationView_leftTextSize, 17);

            boolean showDivider = ta.getBoolean(ResourceIds.StyleableRes.SearchNavigationView_showDivider, false);
            setSkin(skin);
            // The white skin always shows the divider, whatever showDivider says.
            if (showDivider || skin == SKIN_WHITE) {
                setDividerVisibility(View.VISIBLE);
            } else {
                setDividerVisibility(View.GONE);
            }

            searchEditText.setTextSize(editTextSize);
            leftIconView.setTextSize(iconTextSize);
            rightIconView.setTextSize(iconTextSize);
            leftTextView.setTextSize(leftTextSize);

            setLeftText(leftText);
            setLeftIcon(leftIcon);
            setRightIcon(rightIcon);
            // An empty or missing hint is ignored, so the hint from the layout stays.
            setEditHint(editHint);

            // The TypedArray is recycled only after every attribute has been read.
            ta.recycle();
        }
    }

    public void addEditTextWatcher(TextWatcher tw) {
        searchEditText.addTextChangedListener(tw);
    }

    public void clearImeOptions() {
        // Zero drops every IME action and flag bit set on the field.
        searchEditText.setImeOptions(0);
    }

    public void clearEditText() {
        searchEditText.setText("");
    }

    public void makeParentFocusable() {
        // The edit text's parent must be a ViewGroup, or this cast fails.
        ViewGroup parent = (ViewGroup) searchEditText.getParent();
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
    }


    public void setEditTextAsButton() {
        // Touch no longer gives the field focus for typing; taps go to onClick and then to
        // onEditTextClick.
        searchEditText.setFocusableInTouchMode(false);
        searchEditText.setClickable(true);
        searchEditText.setOnClickListener(this);
    }

    public String getEditText() {
        return searchEditText.getText().toString();
    }

    /**
     * Returns 0 until the view has been laid out.
     */
    public int getEditTextWidth() {
        return searchEditText.getWidth();
    }

    public EditText getmEditText() {
        return searchEditText;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks are matched by view id; with no listener set, only the clear button still acts.
        if (v.getId() == ResourceIds.IdRes.navigation_left) {
            if (navigationListener != null) {
                navigationListener.onLeftClick();
            }
        } else if (v.getId() == ResourceIds.IdRes.navigation_right_icon) {
            if (navigationListener != null) {
                navigationListener.onRightClick();
            }
        } else if (v.getId() == ResourceIds.IdRes.navigation_search_edit) {
            if (navigationListener != null) {
                navigationListener.onEditTextClick();
            }
        } else if (v.getId() == ResourceIds.IdRes.navigation_clear) {
            // Emptying the text makes the watcher hide the clear button. The hint restored is the
            // field read from XML: setEditHint's parameter shadows it and leaves it unchanged, so
            // without that attribute this passes null.
            searchEditText.setText("");
            searchEditText.setHint(editHint);
            if (navigationListener != null) {
                navigationListener.onClearClick();
            }
        }
    }

    public void setDividerVisibility(int visible) {
        dividerView.setVisibility(visible);
    }

    public void setEditHint(String editHint) {
        if (StringUtils.isNotEmpty(editHint))
            searchEditText.setHint(editHint);
    }

    public void setEditText(String editText) {
        // Empty or null text is ignored, so this cannot empty the field; clearEditText does that.
        if (StringUtils.isNotEmpty(editText))
            searchEditText.setText(editText);
    }

    public void setEditTextFocus(boolean hasFocus) {
        if (hasFocus)
            searchEditText.requestFocus();
        else
            searchEditText.clearFocus();
    }

    public void setEditTextVisibility(int visible) {
        searchEditText.setVisibility(visible);
    }

    public void setLeftIcon(int ResourceId) {
        // An id of 0 or less hides the icon instead of setting it.
        if (ResourceId > 0) {
            leftIconView.setText(ResourceId);
            leftIconView.setVisibility(VISIBLE);
        } else
            leftIconView.setVisibility(GONE);
    }

    public void setLeftIcon(String icon) {
        if (StringUtils.isNotEmpty(icon)) {
            // The string is parsed as HTML, so character references in it become the characters
            // shown.
            leftIconView.setText(Html.fromHtml(icon));
            leftIconView.setVisibility(VISIBLE);
        } else
            leftIconView.setVisibility(GONE);
    }

    public void setLeftIconBackground(int resId) {
        leftIconView.setBackgroundResource(resId);
    }

    public void setLeftIconColor(int textColor) {
        leftIconView.setTextColor(textColor);
    }

    public void setLeftText(String leftText) {
        if (StringUtils.isNotEmpty(leftText)) {
            leftTextView.setText(leftText);
            leftTextView.setVisibility(VISIBLE);
        } else
            leftTextView.setVisibility(GONE);
    }

    public void setLeftTextColor(int textColor) {
        leftTextView.setTextColor(textColor);
    }

    public void setNavigationListener(SearchNavigationListener listener) {
        navigationListener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        searchEditText.setOnEditorActionListener(listener);
    }

    /**
     * Unlike the String overload, this leaves the search field's right margin unchanged.
     */
    public void setRightIcon(int ResourceId) {
        if (ResourceId > 0) {
            rightIconView.setText(ResourceId);
            rightIconView.setVisibility(VISIBLE);
        } else
            rightIconView.setVisibility(GONE);
    }

    public void setRightIcon(String icon) {
        // The search field's layout params must extend MarginLayoutParams for this cast.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) searchEditText.getLayoutParams();
        if (StringUtils.isNotEmpty(icon)) {
            layoutParams.rightMargin = 0;
            rightIconView.setText(Html.fromHtml(icon));
            rightIconView.setVisibility(VISIBLE);
        } else {
            // With no right icon, 44 dp of right margin is kept clear beside the search field.
            layoutParams.rightMargin = DensityUtil.dipToPx(getContext(), 44);
            rightIconView.setVisibility(GONE);
        }
        // Setting the params again makes the margin change take effect.
        searchEditText.setLayoutParams(layoutParams);
    }

    public void setRightIconBackground(int resId) {
        rightIconView.setBackgroundResource(resId);
    }

    public void setRightIconColor(int textColor) {
        rightIconView.setTextColor(textColor);
    }


    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public void setSkin(int skin) {
        // an unknown skin keeps the previous colors
        switch (skin) {
            case SKIN_TRANSPARENT:
                // INVISIBLE hides the field but keeps its space; this skin leaves the field's
                // background unchanged.
                searchEditText.setVisibility(INVISIBLE);
                backgroundColor = getResources().getColor(ResourceIds.ColorRes.transparent);
                textColor = getResources().getColor(ResourceIds.ColorRes.navigation_text);
                break;
            case SKIN_WHITE:
                searchEditText.setVisibility(VISIBLE);
                searchEditText.setBackgroundResource(ResourceIds.DrawableRes.search_edit_background_white);
                backgroundColor = getResources().getColor(ResourceIds.ColorRes.white);
                textColor = getResources().getColor(ResourceIds.ColorRes.navigation_text);
                break;
            case SKIN_DEFAULT:
                searchEditText.setVisibility(VISIBLE);
                backgroundColor = getResources().getColor(ResourceIds.ColorRes.navigation_background);
                searchEditText.setBackgroundResource(ResourceIds.DrawableRes.search_edit_background);
                textColor = getResources().getColor(ResourceIds.ColorRes.white);
                break;
        }

        setBackgroundColor(backgroundColor);
        leftTextView.setTextColor(textColor);
        leftIconView.setTextColor(textColor);
        // Every call resets icon backgrounds and text colors, so custom icon colors or backgrounds
        // must be set after setSkin.
        leftIconView.setBackgroundResource(ResourceIds.ColorRes.transparent);
        rightIconView.setTextColor(textColor);
        rightIconView.setBackgroundResource(ResourceIds.ColorRes.transparent);

    }

    public void setUnreadCount(long unreadCount) {
        // When badges are off, the unread mark keeps whatever visibility it already had.
        if (!showBadge) {
            return;
        }
        unreadView.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
    }
}
