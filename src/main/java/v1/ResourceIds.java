/*
 * Collects resource ids used by the base widgets into nested holder classes grouped by resource
 * kind, each field assigned from the same-named entry in com.peldavik.house.R. Because the names
 * match R exactly, renaming or removing a resource in the app means changing the field here as
 * well, or this file stops compiling. Every holder has only static fields and a private
 * constructor, so none is ever instantiated.
 */
package v1;

/**
 * 基础控件（菜单、导航栏、跑马灯、弹窗动画）使用的资源 id，值取自应用的 R
 */
public final class ResourceIds {

    /**
     * Private constructor: the outer class only groups the holders and is never instantiated.
     */
    private ResourceIds() {
    }

    /** 动画 */
    public static final class AnimRes {
        /**
         * Each field copies the id of the same-named anim resource; the numbers themselves are
         * assigned in R at build time and carry no meaning of their own.
         */
        public static final int bottomEnter = com.peldavik.house.R.anim.bottomEnter;
        public static final int bottomExit = com.peldavik.house.R.anim.bottomExit;
        public static final int centerEnter = com.peldavik.house.R.anim.centerEnter;
        public static final int centerExit = com.peldavik.house.R.anim.centerExit;
        public static final int marquee_in = com.peldavik.house.R.anim.marquee_in;
        public static final int marquee_out = com.peldavik.house.R.anim.marquee_out;
        public static final int mask_fade_in = com.peldavik.house.R.anim.mask_fade_in;
        public static final int mask_fade_out = com.peldavik.house.R.anim.mask_fade_out;
        public static final int menu_slide_in = com.peldavik.house.R.anim.menu_slide_in;
        public static final int menu_slide_out = com.peldavik.house.R.anim.menu_slide_out;

        /**
         * Private, so the holder cannot be instantiated.
         */
        private AnimRes() {
        }
    }

    /** 颜色 */
    public static final class ColorRes {
        /**
         * These are color resource ids, not color values: callers must resolve them through
         * resources, e.g. ContextCompat.getColor, before painting.
         */
        public static final int c333333 = com.peldavik.house.R.color.c333333;
        public static final int cE0E0E6 = com.peldavik.house.R.color.cE0E0E6;
        public static final int colorAccent = com.peldavik.house.R.color.colorAccent;
        public static final int f2 = com.peldavik.house.R.color.f2;
        public static final int g2 = com.peldavik.house.R.color.g2;
        public static final int menuDivider = com.peldavik.house.R.color.menuDivider;
        public static final int menuItemText = com.peldavik.house.R.color.menuItemText;
        public static final int menuItemTextInitial = com.peldavik.house.R.color.menuItemTextInitial;
        public static final int menuItemTextSelected = com.peldavik.house.R.color.menuItemTextSelected;
        /**
         * Similar camelCase and snake_case names each mirror their own entry in R, so fields such
         * as menuDivider and menu_divider are separate resources.
         */
        public static final int menu_divider = com.peldavik.house.R.color.menu_divider;
        public static final int menu_item_background = com.peldavik.house.R.color.menu_item_background;
        public static final int menu_item_divider = com.peldavik.house.R.color.menu_item_divider;
        public static final int menu_item_text = com.peldavik.house.R.color.menu_item_text;
        public static final int menu_item_text_color = com.peldavik.house.R.color.menu_item_text_color;
        public static final int menu_item_text_default = com.peldavik.house.R.color.menu_item_text_default;
        public static final int menu_item_text_normal = com.peldavik.house.R.color.menu_item_text_normal;
        public static final int menu_item_text_selected = com.peldavik.house.R.color.menu_item_text_selected;
        public static final int menu_reset_text = com.peldavik.house.R.color.menu_reset_text;
        public static final int menu_tab_text = com.peldavik.house.R.color.menu_tab_text;
        public static final int menu_tab_text_color = com.peldavik.house.R.color.menu_tab_text_color;
        public static final int navigation_background = com.peldavik.house.R.color.navigation_background;
        public static final int navigation_text = com.peldavik.house.R.color.navigation_text;
        public static final int o2 = com.peldavik.house.R.color.o2;
        public static final int transparent = com.peldavik.house.R.color.transparent;
        public static final int white = com.peldavik.house.R.color.white;

        private ColorRes() {
        }
    }

    /** 图片 */
    public static final class DrawableRes {
        /**
         * Drawable ids only; a drawable is loaded when a caller passes the id to resources or to a
         * view.
         */
        public static final int B1 = com.peldavik.house.R.drawable.B1;
        public static final int bg_menu_column_left = com.peldavik.house.R.drawable.bg_menu_column_left;
        public static final int checkboxChecked = com.peldavik.house.R.drawable.checkboxChecked;
        public static final int checkboxUnchecked = com.peldavik.house.R.drawable.checkboxUnchecked;
        public static final int confirmButtonBackground = com.peldavik.house.R.drawable.confirmButtonBackground;
        public static final int ic_selected_disable = com.peldavik.house.R.drawable.ic_selected_disable;
        public static final int ic_selected_full_data = com.peldavik.house.R.drawable.ic_selected_full_data;
        public static final int l2 = com.peldavik.house.R.drawable.l2;
        public static final int m2 = com.peldavik.house.R.drawable.m2;
        public static final int menu_confirm_bg = com.peldavik.house.R.drawable.menu_confirm_bg;
        public static final int menu_list_bg = com.peldavik.house.R.drawable.menu_list_bg;
        public static final int menu_tab_arrow = com.peldavik.house.R.drawable.menu_tab_arrow;
        public static final int menu_tab_icon = com.peldavik.house.R.drawable.menu_tab_icon;
        public static final int search_edit_background = com.peldavik.house.R.drawable.search_edit_background;
        public static final int search_edit_background_white = com.peldavik.house.R.drawable.search_edit_background_white;
        public static final int selector_btn_submit = com.peldavik.house.R.drawable.selector_btn_submit;

        private DrawableRes() {
        }
    }

    /** 控件 id */
    public static final class IdRes {
        /**
         * View ids for findViewById within inflated layouts; an id that the inflated layout does
         * not contain makes that lookup return null.
         */
        public static final int W1 = com.peldavik.house.R.id.W1;
        public static final int editHint = com.peldavik.house.R.id.editHint;
        public static final int g3 = com.peldavik.house.R.id.g3;
        public static final int label = com.peldavik.house.R.id.label;
        public static final int maxInput = com.peldavik.house.R.id.maxInput;
        public static final int menu_bottom_bar = com.peldavik.house.R.id.menu_bottom_bar;
        /**
         * menu_confirm is also a field in StringRes; the two belong to different resource types in
         * R, so their numbers differ.
         */
        public static final int menu_confirm = com.peldavik.house.R.id.menu_confirm;
        public static final int minInput = com.peldavik.house.R.id.minInput;
        public static final int navigation_clear = com.peldavik.house.R.id.navigation_clear;
        public static final int navigation_divider = com.peldavik.house.R.id.navigation_divider;
        public static final int navigation_left = com.peldavik.house.R.id.navigation_left;
        public static final int navigation_left_icon = com.peldavik.house.R.id.navigation_left_icon;
        public static final int navigation_left_text = com.peldavik.house.R.id.navigation_left_text;
        public static final int navigation_right_icon = com.peldavik.house.R.id.navigation_right_icon;
        public static final int navigation_search_edit = com.peldavik.house.R.id.navigation_search_edit;
        public static final int navigation_unread = com.peldavik.house.R.id.navigation_unread;
        public static final int range_cancel_button = com.peldavik.house.R.id.range_cancel_button;
        public static final int range_confirm_button = com.peldavik.house.R.id.range_confirm_button;
        public static final int range_end_edit = com.peldavik.house.R.id.range_end_edit;
        public static final int range_start_edit = com.peldavik.house.R.id.range_start_edit;

        private IdRes() {
        }
    }

    /** 布局 */
    public static final class LayoutRes {
        /**
         * Layout ids to inflate; menu_range_edit and rangeEditMenu are separate fields, each
         * mapping to its own layout in R.
         */
        public static final int menu_range_edit = com.peldavik.house.R.layout.menu_range_edit;
        public static final int rangeEditMenu = com.peldavik.house.R.layout.rangeEditMenu;
        public static final int search_navigation = com.peldavik.house.R.layout.search_navigation;

        private LayoutRes() {
        }
    }

    /** 文字 */
    public static final class StringRes {
        /**
         * String ids, resolved with getString at use; the text itself lives in the app's string
         * resources and can differ per locale.
         */
        public static final int menu_confirm = com.peldavik.house.R.string.menu_confirm;
        public static final int menu_reset = com.peldavik.house.R.string.menu_reset;
        public static final int range_error_message = com.peldavik.house.R.string.range_error_message;
        public static final int range_error_title = com.peldavik.house.R.string.range_error_title;
        public static final int select_limit_title = com.peldavik.house.R.string.select_limit_title;
        public static final int toastTitle = com.peldavik.house.R.string.toastTitle;

        private StringRes() {
        }
    }

    /** 自定义属性 */
    public static final class StyleableRes {
        /**
         * An int[] styleable copies the reference to R's array, not its contents, so both names
         * share one array; it is what obtainStyledAttributes takes.
         */
        public static final int[] MarqueeView = com.peldavik.house.R.styleable.MarqueeView;
        /**
         * Index of an attribute within the MarqueeView array, for TypedArray getters; it is only
         * valid with a TypedArray obtained from MarqueeView.
         */
        public static final int MarqueeView_animDuration = com.peldavik.house.R.styleable.MarqueeView_animDuration;
        /**
         * MenuTab attributes: each MenuTab_* index below is valid only with a TypedArray obtained
         * from this array.
         */
        public static final int[] MenuTab = com.peldavik.house.R.styleable.MenuTab;
        public static final int MenuTab_icon = com.peldavik.house.R.styleable.MenuTab_icon;
        public static final int MenuTab_textSize = com.peldavik.house.R.styleable.MenuTab_textSize;
        public static final int MenuTab_title = com.peldavik.house.R.styleable.MenuTab_title;
        /**
         * PopupDownMenu array; its index constants below must stay paired with it, since R numbers
         * them by position in it.
         */
        public static final int[] PopupDownMenu = com.peldavik.house.R.styleable.PopupDownMenu;
        /**
         * Each index is a position in the PopupDownMenu array, e.g.
         * getColor(PopupDownMenu_maskColor, fallback) reads the mask colour attribute.
         */
        public static final int PopupDownMenu_maskColor = com.peldavik.house.R.styleable.PopupDownMenu_maskColor;
        public static final int PopupDownMenu_menuBackgroundColor = com.peldavik.house.R.styleable.PopupDownMenu_menuBackgroundColor;
        public static final int PopupDownMenu_tabBackgroundColor = com.peldavik.house.R.styleable.PopupDownMenu_tabBackgroundColor;
        public static final int PopupDownMenu_tabHeight = com.peldavik.house.R.styleable.PopupDownMenu_tabHeight;
        public static final int PopupDownMenu_tabIcon = com.peldavik.house.R.styleable.PopupDownMenu_tabIcon;
        public static final int PopupDownMenu_tabTextColor = com.peldavik.house.R.styleable.PopupDownMenu_tabTextColor;
        public static final int PopupDownMenu_tabTextSize = com.peldavik.house.R.styleable.PopupDownMenu_tabTextSize;
        /**
         * SearchNavigationView attribute array, read together with its indexes from one TypedArray
         * obtained with it.
         */
        public static final int[] SearchNavigationView = com.peldavik.house.R.styleable.SearchNavigationView;
        /**
         * Each SearchNavigationView_* int is the position of that attribute in the array above, so
         * its value follows R's numbering, not the order of declaration here.
         */
        public static final int SearchNavigationView_editHint = com.peldavik.house.R.styleable.SearchNavigationView_editHint;
        public static final int SearchNavigationView_editTextSize = com.peldavik.house.R.styleable.SearchNavigationView_editTextSize;
        public static final int SearchNavigationView_iconTextSize = com.peldavik.house.R.styleable.SearchNavigationView_iconTextSize;
        public static final int SearchNavigationView_leftIcon = com.peldavik.house.R.styleable.SearchNavigationView_leftIcon;
        public static final int SearchNavigationView_leftText = com.peldavik.house.R.styleable.SearchNavigationView_leftText;
        public static final int SearchNavigationView_leftTextSize = com.peldavik.house.R.styleable.SearchNavigationView_leftTextSize;
        public static final int SearchNavigationView_rightIcon = com.peldavik.house.R.styleable.SearchNavigationView_rightIcon;
        public static final int SearchNavigationView_showDivider = com.peldavik.house.R.styleable.SearchNavigationView_showDivider;
        public static final int SearchNavigationView_skin = com.peldavik.house.R.styleable.SearchNavigationView_skin;

        /**
         * Private, like the other holders, so none of them can be instantiated.
         */
        private StyleableRes() {
        }
    }
}
