/*
 * Builds a drop-down filter menu: a row of equal-width tabs, a thin divider, then a frame that
 * stacks a dimming mask, one content panel per menu, and a bottom range-entry bar. setMenuData
 * must run first: it creates the mask and the content frame and adds one tab and one panel per
 * MenuData, both tagged with the menu key. Tabs and panels find each other through that tag, and
 * selectedTag holds the key of the open menu. Each selection callback closes the menu, updates the
 * tab text, and writes into selectedValues. It then hands that map to the change listener.
 */
package com.peldavik.base.ui.view.menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v1.ResourceIds;

/**
 * Subclasses supply only createMoreItemProvider. The same instance also serves as the callback
 * target for panels given this, and as the RangeEditView for editable panels.
 */
public abstract class PopupDownMenu extends LinearLayout implements View.OnClickListener, RangeEditView, MenuItemSelectListener, OnSelectListener {

    private static final String TAG = "PopupDownMenu";
    /**
     * Read from the menuBackgroundColor attribute in the constructor, with this value as the
     * fallback.
     */
    private int backgroundColor = Color.parseColor("#eeeeee");
    protected LinearLayout tabBar;
    protected FrameLayout contentLayout;
    protected View maskView;
    protected FrameLayout menuRoot;
    protected OnMenuChangeListener changeListener;
    protected OnMenuDismissListener dismissListener;
    /**
     * Key of the menu whose panel is open, or null when none is. isMenuShowing reads it, and
     * hideMenu sets it back to null.
     */
    protected Object selectedTag;
    /**
     * Maps menu keys to chosen values. The change listener receives this same map object, not a
     * copy. Entries are removed only by the two double-column callbacks and by reset.
     */
    protected Map<String, String> selectedValues;
    protected OnTextChangeListener textChangeListener;
    private FontEditText rangeStartEdit;
    private FontEditText rangeEndEdit;
    private RangeEditCallback rangeEditListener;
    /**
     * Default mask colour, replaced by the maskColor attribute when one is set.
     */
    private int maskColor = 0x88000000;
    private int tabTextSize = 13;
    private int tabIconRes = ResourceIds.DrawableRes.menu_tab_icon;
    private ColorStateList tabTextColor;
    /**
     * When true, hiding the menu sets this whole view to GONE, and opening the range bar hides the
     * tab bar.
     */
    private boolean menuCanHide;

    public PopupDownMenu(Context context) {
        this(context, null);
    }

    public PopupDownMenu(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes, then builds the fixed children in index order: tab bar at 0,
     * divider at 1, menu frame at 2. The mask, content frame and range bar are added later, inside
     * the menu frame.
     */
    public PopupDownMenu(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // Default tab text colours, used unless the tabTextColor attribute supplies a list.
        tabTextColor = getResources().getColorStateList(ResourceIds.ColorRes.menu_tab_text_color);

        int minHeight = DensityUtil.dpToPx(context, 44);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableRes.PopupDownMenu);

        backgroundColor = typedArray.getColor(ResourceIds.StyleableRes.PopupDownMenu_menuBackgroundColor, backgroundColor);

        ColorStateList colorStateList = typedArray.getColorStateList(ResourceIds.StyleableRes.PopupDownMenu_tabTextColor);

        if (colorStateList != null) {
            tabTextColor = colorStateList;
        }
        int tabBackgroundColor = typedArray.getColor(ResourceIds.StyleableRes.PopupDownMenu_tabBackgroundColor, Color.WHITE);

        maskColor = typedArray.getColor(ResourceIds.StyleableRes.PopupDownMenu_maskColor, maskColor);
        tabTextSize = typedArray.getDimensionPixelSize(ResourceIds.StyleableRes.PopupDownMenu_tabTextSize,
                tabTextSize);

        // Tab bar height falls back to 44dp when the tabHeight attribute is absent.
        int tabBarHeight = typedArray.getDimensionPixelSize(ResourceIds.StyleableRes.PopupDownMenu_tabHeight, minHeight);

        tabIconRes = typedArray.getResourceId(ResourceIds.StyleableRes.PopupDownMenu_tabIcon,
                tabIconRes);
        typedArray.recycle();

        tabBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, tabBarHeight);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(tabBackgroundColor);
        tabBar.setLayoutParams(params);
        addView(tabBar, 0);

        View view = new View(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.floatDpToPx(context, 0.5f)));
        view.setBackgroundColor(0xffdcdcdc);
        addView(view, 1);

        menuRoot = new FrameLayout(context);
        menuRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(menuRoot, 2);
        selectedValues = new HashMap<>();

        // The view must be focusable, or the key listener below never receives the back key.
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back consumes the key only while a menu is open. The key then closes the menu,
                // and is otherwise left to the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (isMenuShowing()) {
                        hideMenu();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Clears both column keys first, then stores only the non-empty values. For example, left "a"
     * and right "" leave only the left key in the map, with the tab showing the fixed multi-select
     * label. If both values are empty, the tab returns to the menu name.
     */
    private void onDoubleColumnSelect(MenuData menuData, MenuResult left, MenuResult right, String text) {
        hideMenu();
        selectedValues.remove(left.getKey());
        selectedValues.remove(right.getKey());
        String leftValue = left.getValue();
        String rightValue = right.getValue();

        String menuText = menuData.getName();
        if (StringUtils.isNotEmpty(leftValue)) {
            selectedValues.put(left.getKey(), leftValue);
            menuText = "多选";
        }

        if (StringUtils.isNotEmpty(rightValue)) {
            selectedValues.put(right.getKey(), rightValue);
            menuText = "多选";
        }

        updateTabText(menuData.getKey(), menuText);
        notifyChange();
    }

    /**
     * Labels the tab with the fixed multi-select label whatever was picked, and stores the value
     * even when it is empty.
     */
    private void onMultiSelect(MenuResult menuResult) {
        hideMenu();
        updateTabText(menuResult.getKey(), "多选");

        selectedValues.put(menuResult.getKey(), menuResult.getValue());

        notifyChange();
    }

    private void onMultiSelectWithEdit(MenuResult menuResult) {
        hideMenu();
        updateTabText(menuResult.getKey(), "多选");

        selectedValues.put(menuResult.getKey(), menuResult.getValue());
        notifyChange();
    }

    /**
     * Uses the picked item name as the tab text. When that name is empty, it uses the menu name
     * instead.
     */
    private void onSingleSelect(MenuData menuData, ClickEvent clickEvent) {

        hideMenu();


        String selectResult = clickEvent.getItemName();

        if (StringUtils.isEmpty(selectResult)) {
            selectResult = menuData.getName();
        }
        updateTabText(clickEvent.getKey(), selectResult);
        selectedValues.put(clickEvent.getKey(), clickEvent.getValue());

        notifyChange();
    }

    /**
     * Swaps the open panel for the range bar. selectedTag is left set, so the confirm button can
     * bring the same panel back.
     */
    private void showRangeEdit(int editIndex) {
        if (menuCanHide) {
            tabBar.setVisibility(GONE);
        }

        View contentView = contentLayout.findViewWithTag(selectedTag);
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }

        contentLayout.setVisibility(GONE);
        // The range bar is inflated once, on first use, and only shown or hidden after that.
        View rangeEditView = menuRoot.findViewWithTag("range_edit");
        if (rangeEditView != null) {
            rangeEditView.setVisibility(VISIBLE);
        } else {
            initRangeEdit();
        }

        focusRangeEdit(editIndex);
    }

    /**
     * Index 0 focuses the start field, and any other index focuses the end field. The soft
     * keyboard is then requested for that field.
     */
    private void focusRangeEdit(int editIndex) {
        View editView = null;
        if (editIndex == 0) {
            editView = rangeStartEdit;
        } else {
            editView = rangeEndEdit;
        }
        editView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Every tab gets weight 1 and zero width, so tabs share the bar width equally. The tag is the
     * menu key that onTabClick and updateTabText look up.
     */
    private void addTab(@NonNull MenuData menuData, boolean isLast) {
        MenuTab menuTab = new MenuTab(getContext());
        menuTab.setDefaultText(menuData.getName());
        menuTab.setText(menuData.getName());
        menuTab.setTextSize(tabTextSize);
        menuTab.setTextColor(tabTextColor);
        menuTab.setTabIcon(tabIconRes);
        menuTab.setTag(menuData.getKey());
        menuTab.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onTabClick(v);
            }
        });

        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        menuTab.setLayoutParams(params);
        tabBar.addView(menuTab);

    }

    /**
     * List-style panels are half the screen height tall and start hidden until their tab is
     * clicked.
     */
    private void addDoubleColumnMultiSelectMenu(MenuData mallHomeMenuData) {

        DoubleColumnMultipleSelectMenuView doubleColumnMultipleSelectMenuView =
                new DoubleColumnMultipleSelectMenuView(getContext(),
                        mallHomeMenuData, (left, right, text) -> onDoubleColumnSelect(mallHomeMenuData, left, right, text));
        doubleColumnMultipleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 2));
        doubleColumnMultipleSelectMenuView.setTag(mallHomeMenuData.getKey());
        doubleColumnMultipleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(doubleColumnMultipleSelectMenuView);
    }

    private void addMultiSelectMenu(MenuData data) {


        MultipleSelectMenuView multipleSelectMenuView =
                new MultipleSelectMenuView(getContext(),
                        data, (menuResult) -> onMultiSelect(menuResult));
        multipleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 2));
        multipleSelectMenuView.setTag(data.getKey());
        multipleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(multipleSelectMenuView);
    }

    private void addMultiSelectWithEditMenu(MenuData data) {


        MultipleSelectWithEditMenuView multipleSelectMenuView =
                new MultipleSelectWithEditMenuView(getContext(),
                        data, (menuResult) -> onMultiSelectWithEdit(menuResult));
        multipleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 2));
        multipleSelectMenuView.setTag(data.getKey());
        multipleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(multipleSelectMenuView);
    }

    /**
     * Type 0 is a plain list, 1 a list with range editing, 2 a two-column list, and 3 the
     * more-items panel. Each type except 3 splits on isMultipleSelect. Any other type value still
     * gets a tab but no panel, so its tab click only opens the empty frame.
     */
    private void addMenu(MenuData itemMenu) {

        switch (itemMenu.getType()) {
            case 0:
                if (itemMenu.isMultipleSelect()) {
                    addMultiSelectMenu(itemMenu);
                } else {
                    addSingleSelectMenu(itemMenu);
                }
                break;
            case 1:
                if (itemMenu.isMultipleSelect()) {
                    addMultiSelectWithEditMenu(itemMenu);
                } else {
                    addSingleSelectWithEditMenu(itemMenu);
                }
                break;
            case 2:
                if (itemMenu.isMultipleSelect()) {
                    addDoubleColumnMultiSelectMenu(itemMenu);
                } else {
                    addDoubleColumnSingleSelectMenu(itemMenu);
                }
                break;
            case 3:
                addMoreItemSelectMenu(itemMenu);
                break;
        }
    }

    /**
     * The bar is 60dp tall and sits at the bottom of menuRoot. Index 2 places it above the mask
     * and the content frame, which setMenuData put at 0 and 1.
     */
    private void initRangeEdit() {
        View edit = View.inflate(getContext(), ResourceIds.LayoutRes.menu_range_edit, null);
        rangeStartEdit = (FontEditText) edit.findViewById(ResourceIds.IdRes.range_start_edit);
        rangeEndEdit = (FontEditText) edit.findViewById(ResourceIds.IdRes.range_end_edit);
        edit.findViewById(ResourceIds.IdRes.range_cancel_button).setOnClickListener(this);
        edit.findViewById(ResourceIds.IdRes.range_confirm_button).setOnClickListener(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 60));
        layoutParams.gravity = Gravity.BOTTOM;

        edit.setLayoutParams(layoutParams);

        edit.setTag("range_edit");
        menuRoot.addView(edit, 2);
    }

    private void addSingleSelectWithEditMenu(MenuData itemMenu) {

        SingleSelectWithEditMenuView singleSelectMenuView =
                new SingleSelectWithEditMenuView(getContext(),
                        itemMenu, this);
        singleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 2));
        singleSelectMenuView.setTag(itemMenu.getKey());
        singleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(singleSelectMenuView);
    }

    /**
     * Shared tail of hiding. It dismisses the keyboard, applies menuCanHide, hides the range bar,
     * and clears selectedTag. hideMenu runs it on every close.
     */
    private void hideMenuAnimated() {
        hideKeyboard();
        if (menuCanHide) {
            setVisibility(GONE);
        }

        View editView = menuRoot.findViewWithTag("range_edit");
        if (editView != null) {
            editView.setVisibility(GONE);
        }
        maskView.setVisibility(GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.mask_fade_out));

        selectedTag = null;
    }

    public boolean isMenuShowing() {
        return selectedTag != null;
    }

    protected void notifyChange() {
        if (changeListener != null) {
            changeListener.onChange(selectedValues);
        }
    }

    /**
     * Clears the panels, tab texts, icon tabs and stored values. It does not call notifyChange.
     * Before setMenuData it returns at once and leaves selectedValues untouched.
     */
    public void reset() {
        if (contentLayout == null) {
            return;
        }
        int count = contentLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = contentLayout.getChildAt(i);

            if (view instanceof Resettable) {
                ((Resettable) view).reset();
            }
        }

        if (tabBar == null) {
            return;
        }
        count = tabBar.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabBar.getChildAt(i);
            if (view instanceof MenuTab) {
                ((MenuTab) view).resetText();
            }
            else if (view instanceof MenuIconTab) {
                ((MenuIconTab) view).deselect();
            }

        }
        if (selectedValues != null) {
            selectedValues.clear();
        }
    }

    /**
     * A tab that is already selected closes the menu. From the closed state, the frame slides in
     * and the mask fades in. When a different menu is already open, only its panel and tab are
     * switched off, so the frame stays up without animating again.
     */
    public void onTabClick(View view) {
        Log.d(TAG, "click tab: " + System.currentTimeMillis());
        if (view.isSelected()) {
            hideMenu();
        } else {

            if (selectedTag == null) {
                Log.d(TAG, "startMenuAnimTime : " + System.currentTimeMillis());
                contentLayout.setVisibility(VISIBLE);
                contentLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.menu_slide_in));
                Log.d(TAG, "startMaskAnimTime: " + System.currentTimeMillis());
                maskView.setVisibility(VISIBLE);
                maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.mask_fade_in));
                Log.d(TAG, "endMaskAnimTime: " + System.currentTimeMillis());
            } else {
                View content = contentLayout.findViewWithTag(selectedTag);
                View tab = tabBar.findViewWithTag(selectedTag);

                if (content != null) {
                    content.setVisibility(GONE);
                }

                if (tab != null) {
                    tab.setSelected(false);
                }
            }
            Log.d(TAG, "startFindMenuTime: " + System.currentTimeMillis());
            // The clicked tab carries the key used to find its panel. With duplicate keys, only
            // the first matching panel is found.
            View newContent = contentLayout.findViewWithTag(view.getTag());
            if (newContent != null) {

                newContent.setVisibility(VISIBLE);
                Log.d(TAG, "endFindMenuTime: " + System.currentTimeMillis());
            }

            // Editable panels receive this view, so they can call onRangeEditRequest when a range
            // field is tapped.
            if (newContent instanceof SingleSelectWithEditMenuView) {
                ((SingleSelectWithEditMenuView) newContent).setRangeEditView(this);
            }

            if (newContent instanceof MultipleSelectWithEditMenuView) {
                ((MultipleSelectWithEditMenuView) newContent).setRangeEditView(this);
            }

            selectedTag = view.getTag();
            view.setSelected(true);
        }
        Log.d(TAG, "end----: " + System.currentTimeMillis());
    }

    @Override
    public void onRangeEditRequest(int editIndex) {
        showRangeEdit(editIndex);
    }

    @Override
    public void onMenuItemSelect(ClickEvent clickEvent) {

        hideMenu();
        String selectResult = clickEvent.getItemName();
        if (StringUtils.isEmpty(selectResult)) {
            selectResult = clickEvent.getMenuName();
        }
        updateTabText(clickEvent.getKey(), selectResult);
        selectedValues.put(clickEvent.getKey(), clickEvent.getValue());

        notifyChange();
    }

    /**
     * For an icon tab, empty text or text containing the fixed default marker clears its selected
     * state. The text listener is called even when no tab matches the key.
     */
    public void updateTabText(String key, String text) {

        View view = tabBar.findViewWithTag(key);
        if (view != null && view instanceof MenuTab) {
            ((MenuTab) view).setText(text);
        }
        else if (view != null && view instanceof MenuIconTab) {
            if (StringUtils.isEmpty(text) || text.contains("默认")) {
                ((MenuIconTab) view).setHasSelectedItem(false);
            } else {
                ((MenuIconTab) view).setHasSelectedItem(true);
            }
        }

        if (textChangeListener != null) {
            textChangeListener.onTextChange(key, text);
        }
    }

    /**
     * Requires setMenuData to have run, since contentLayout and maskView are dereferenced. The
     * dismiss listener fires on every call, even when no menu was open.
     */
    public void hideMenu() {
        View tab = tabBar.findViewWithTag(selectedTag);
        if (tab != null) {
            tab.setSelected(false);
        }
        View content = contentLayout.findViewWithTag(selectedTag);

        if (content != null) {
            content.setVisibility(GONE);
        }
        contentLayout.setVisibility(GONE);
        contentLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.menu_slide_out));
        maskView.setVisibility(GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.mask_fade_out));
        selectedTag = null;
        hideMenuAnimated();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Two-column and more-items panels wrap their content instead of taking half the screen.
     */
    protected void addDoubleColumnSingleSelectMenu(MenuData mallHomeMenuData) {

        DoubleColumnSingleSelectMenuView doubleColumnSingleSelectMenuView =
                new DoubleColumnSingleSelectMenuView(getContext(),
                        mallHomeMenuData, this);
        doubleColumnSingleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        doubleColumnSingleSelectMenuView.setTag(mallHomeMenuData.getKey());
        doubleColumnSingleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(doubleColumnSingleSelectMenuView);
    }

    protected void addMoreItemSelectMenu(MenuData itemMenuData) {

        MoreItemSelectMenuView moreItemSelectMenuView = new MoreItemSelectMenuView(getContext(), itemMenuData, createMoreItemProvider(itemMenuData));
        moreItemSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        moreItemSelectMenuView.setTag(itemMenuData.getKey());
        moreItemSelectMenuView.setVisibility(GONE);
        contentLayout.addView(moreItemSelectMenuView);
    }

    /**
     * Supplies the confirm callback for each type-3 menu. It is called once per such menu during
     * setMenuData.
     */
    protected abstract OnConfirmListener createMoreItemProvider(MenuData mallHomeMenuData);

    /**
     * Returns the panel for a key only if it can be reset, and null otherwise.
     */
    public Resettable findMenu(String tags) {
        View view = contentLayout.findViewWithTag(tags);
        if (view != null && view instanceof Resettable) {
            return ((Resettable) view);
        }
        return null;
    }

    public View findTab(String tag) {
        return tabBar.findViewWithTag(tag);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        tabBar.setVisibility(VISIBLE);
        int id = v.getId();
        if (id == ResourceIds.IdRes.range_cancel_button) {
            hideMenu();
            hideMenuAnimated();
        } else if (id == ResourceIds.IdRes.range_confirm_button) {
            // Passes the raw text of both fields to the range callback. Empty fields arrive as
            // empty strings.
            if (rangeEditListener != null) {
                rangeEditListener.onRangeConfirm(rangeStartEdit.getText().toString(), rangeEndEdit.getText().toString());
            }

            View editView = menuRoot.findViewWithTag("range_edit");
            if (editView != null) {
                editView.setVisibility(GONE);
            }

            // Brings back the panel that was open before the range bar appeared. That works
            // because showRangeEdit left selectedTag set.
            View contentView = contentLayout.findViewWithTag(selectedTag);
            if (contentView != null) {
                contentLayout.setVisibility(VISIBLE);
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onSelect(ClickEvent clickEvent, ClickEvent clickEvent2, String text) {

        hideMenu();
        selectedValues.remove(clickEvent.getKey());
        selectedValues.remove(clickEvent2.getKey());
        String first = clickEvent.getValue();
        String second = clickEvent2.getValue();
        if (StringUtils.isEmpty(first) && StringUtils.isEmpty(second)) {
            updateTabText(clickEvent.getKey(), text);
        } else if (StringUtils.isNotEmpty(first) && StringUtils.isEmpty(second)) {
            updateTabText(clickEvent.getKey(), clickEvent.getItemName());
            selectedValues.put(clickEvent.getKey(), first);
        } else if (StringUtils.isNotEmpty(first) && StringUtils.isNotEmpty(second)) {
            updateTabText(clickEvent.getKey(), clickEvent2.getItemName());
            selectedValues.put(clickEvent.getKey(), first);
            selectedValues.put(clickEvent2.getKey(), second);
        }

        notifyChange();
    }

    public void setMenuCanHide(boolean canHide) {
        menuCanHide = canHide;
    }

    public void setMenuChangeListener(OnMenuChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Can be called again to rebuild. The mask and content frame are created only once, while
     * panels and tabs are removed and re-added. selectedValues is not cleared here.
     */
    public void setMenuData(@NonNull List<MenuData> menuDataList) {

        if (maskView == null) {

            maskView = new View(getContext());
            maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            maskView.setBackgroundColor(maskColor);
            // Tapping the dimmed area outside the panel closes the menu.
            maskView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideMenu();
                }
            });
            menuRoot.addView(maskView, 0);
        }

        maskView.setVisibility(GONE);

        if (contentLayout == null) {

            contentLayout = new FrameLayout(getContext());
            menuRoot.addView(contentLayout, 1);
        }
        contentLayout.setVisibility(GONE);
        selectedTag = null;
        contentLayout.removeAllViews();
        tabBar.removeAllViews();

        int size = menuDataList.size();
        int i = 0;
        for (MenuData menuData : menuDataList) {
            addTab(menuData, i == size - 1);
            addMenu(menuData);
            i++;
        }
    }

    public void setMenuDismissListener(OnMenuDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setMenuTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    public void setRangeEditListener(RangeEditCallback rangeEditListener) {
        this.rangeEditListener = rangeEditListener;
    }

    /**
     * A protected hook, unlike the other list builders, so subclasses can replace how plain
     * single-select panels are built.
     */
    protected void addSingleSelectMenu(MenuData data) {

        SingleSelectMenuView singleSelectMenuView =
                new SingleSelectMenuView(getContext(),
                        data, (clickEvent -> onSingleSelect(data, clickEvent)));
        singleSelectMenuView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(getContext()) / 2));
        singleSelectMenuView.setTag(data.getKey());
        singleSelectMenuView.setVisibility(GONE);
        contentLayout.addView(singleSelectMenuView);
    }

    /**
     * Casts the context to Activity, so the menu must be created with an Activity context. It does
     * nothing when no view in the window has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) getContext()).getCurrentFocus();
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface OnTextChangeListener {
        void onTextChange(String key, String text);
    }

    public interface OnMenuChangeListener {
        void onChange(Map<String, String> values);
    }

    public interface OnMenuDismissListener {
        void onDismiss();
    }


}
