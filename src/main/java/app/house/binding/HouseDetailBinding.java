/*
 * Gives typed access to the views of the house detail screen layout, so callers do not have to
 * look them up by id. Callers either inflate the layout with one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so each public field
 * of an instance refers to a view found under the root. The content area is not stored as a view
 * but wrapped in its own nested binding.
 */
package app.house.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldavik.base.ui.view.ScrollViewEx;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.common.view.widget.AccountContactBar;
import com.peldavik.common.view.widget.MultipleThemeTopActionBar;
import com.peldavik.house.R;
import com.peldavik.house.ui.view.banner.HouseDetailsBannerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot be changed after construction: every field is final and set once, from views
 * that bind has already found.
 */
public final class HouseDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AccountContactBar acbAgent;

    @NonNull
    public final LinearLayout chatTipLayout;

    @NonNull
    public final FontTextView chatTipText;

    @NonNull
    public final FontTextView concernHint;

    @NonNull
    public final RelativeLayout concernTipLayout;

    /**
     * A nested binding rather than a view; its own child views are reached through it, and its
     * root is the view found under content_layout.
     */
    @NonNull
    public final HouseDetailContentBinding contentLayout;

    @NonNull
    public final ImageView floatAd;

    @NonNull
    public final HouseDetailsBannerLayout houseBannerLayout;

    @NonNull
    public final ImageView iconBackTop;

    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView ivEmptyHouseImage;

    @NonNull
    public final ImageView ivHouse;

    @NonNull
    public final MultipleThemeTopActionBar topActionBar;

    @NonNull
    public final ScrollViewEx scrollView;

    @NonNull
    public final SmartRefreshLayout srlContent;

    @NonNull
    public final ClassicsHeader srlHeader;

    @NonNull
    public final TabItem tiBaseData;

    @NonNull
    public final TabItem tiCommunity;

    @NonNull
    public final TabItem tiDynamic;

    @NonNull
    public final TabItem tiRecommend;

    @NonNull
    public final TabLayout tlAnchor;

    @NonNull
    public final CircleImageView userPortrait;

    /**
     * Typed as plain View because bind applies no cast for this id, so a view of any class with
     * that id is accepted.
     */
    @NonNull
    public final View viewTop;

    /**
     * Private so that bind is the only caller; it stores the arguments without checking them,
     * relying on bind to pass only views it has found.
     */
    private HouseDetailBinding(@NonNull RelativeLayout rootView, @NonNull AccountContactBar acbAgent,
            @NonNull LinearLayout chatTipLayout, @NonNull FontTextView chatTipText,
            @NonNull FontTextView concernHint, @NonNull RelativeLayout concernTipLayout,
            @NonNull HouseDetailContentBinding contentLayout, @NonNull ImageView floatAd,
            @NonNull HouseDetailsBannerLayout houseBannerLayout, @NonNull ImageView iconBackTop,
            @NonNull ImageView iconClose, @NonNull ImageView ivEmptyHouseImage,
            @NonNull ImageView ivHouse, @NonNull MultipleThemeTopActionBar topActionBar,
            @NonNull ScrollViewEx scrollView, @NonNull SmartRefreshLayout srlContent,
            @NonNull ClassicsHeader srlHeader, @NonNull TabItem tiBaseData,
            @NonNull TabItem tiCommunity, @NonNull TabItem tiDynamic, @NonNull TabItem tiRecommend,
            @NonNull TabLayout tlAnchor, @NonNull CircleImageView userPortrait,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.acbAgent = acbAgent;
        this.chatTipLayout = chatTipLayout;
        this.chatTipText = chatTipText;
        this.concernHint = concernHint;
        this.concernTipLayout = concernTipLayout;
        this.contentLayout = contentLayout;
        this.floatAd = floatAd;
        this.houseBannerLayout = houseBannerLayout;
        this.iconBackTop = iconBackTop;
        this.iconClose = iconClose;
        this.ivEmptyHouseImage = ivEmptyHouseImage;
        this.ivHouse = ivHouse;
        this.topActionBar = topActionBar;
        this.scrollView = scrollView;
        this.srlContent = srlContent;
        this.srlHeader = srlHeader;
        this.tiBaseData = tiBaseData;
        this.tiCommunity = tiCommunity;
        this.tiDynamic = tiDynamic;
        this.tiRecommend = tiRecommend;
        this.tlAnchor = tlAnchor;
        this.userPortrait = userPortrait;
        this.viewTop = viewTop;
    }

    /**
     * The covariant return type lets callers use the root as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: the root must contain every id looked up below and must itself be a
     * RelativeLayout; a missing id raises NullPointerException, and a view of the wrong class
     * raises ClassCastException from the casts.
     */
    @NonNull
    public static HouseDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Any break jumps to the error code after this block; reaching the return inside the block
        // means every lookup succeeded.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed.
            // For example, if acbAgent and chat_tip_layout are found but chat_tip_text is absent,
            // the message names chat_tip_text and none of the later ids are checked.
            id = R.id.acbAgent;
            // Casting null succeeds, so an absent view reaches the null check below; a view of
            // another class under this id fails here with ClassCastException instead.
            AccountContactBar acbAgent = ((AccountContactBar) ViewBindings.findChildViewById(rootView, id));
            if (acbAgent == null) {
                break missingId;
            }

            id = R.id.chat_tip_layout;
            LinearLayout chatTipLayout = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
            if (chatTipLayout == null) {
                break missingId;
            }

            id = R.id.chat_tip_text;
            FontTextView chatTipText = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (chatTipText == null) {
                break missingId;
            }

            id = R.id.concern_hint;
            FontTextView concernHint = ((FontTextView) ViewBindings.findChildViewById(rootView, id));
            if (concernHint == null) {
                break missingId;
            }

            id = R.id.concern_tip_layout;
            RelativeLayout concernTipLayout = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
            if (concernTipLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // Kept as a plain View because it is only handed to the nested binding's bind, not
            // stored directly.
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested bind takes place even if a later id
            // in this method turns out to be missing.
            HouseDetailContentBinding binding_contentLayout = HouseDetailContentBinding.bind(contentLayout);

            id = R.id.float_ad;
            ImageView floatAd = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (floatAd == null) {
                break missingId;
            }

            id = R.id.houseBannerLayout;
            HouseDetailsBannerLayout houseBannerLayout = ((HouseDetailsBannerLayout) ViewBindings.findChildViewById(rootView, id));
            if (houseBannerLayout == null) {
                break missingId;
            }

            id = R.id.icon_back_top;
            ImageView iconBackTop = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (iconBackTop == null) {
                break missingId;
            }

            id = R.id.icon_close;
            ImageView iconClose = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.ivEmptyHouseImage;
            ImageView ivEmptyHouseImage = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (ivEmptyHouseImage == null) {
                break missingId;
            }

            id = R.id.iv_house;
            ImageView ivHouse = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (ivHouse == null) {
                break missingId;
            }

            id = R.id.topActionBar;
            MultipleThemeTopActionBar topActionBar = ((MultipleThemeTopActionBar) ViewBindings.findChildViewById(rootView, id));
            if (topActionBar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollViewEx scrollView = ((ScrollViewEx) ViewBindings.findChildViewById(rootView, id));
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.srlContent;
            SmartRefreshLayout srlContent = ((SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id));
            if (srlContent == null) {
                break missingId;
            }

            id = R.id.srlHeader;
            ClassicsHeader srlHeader = ((ClassicsHeader) ViewBindings.findChildViewById(rootView, id));
            if (srlHeader == null) {
                break missingId;
            }

            id = R.id.tiBaseData;
            TabItem tiBaseData = ((TabItem) ViewBindings.findChildViewById(rootView, id));
            if (tiBaseData == null) {
                break missingId;
            }

            id = R.id.tiCommunity;
            TabItem tiCommunity = ((TabItem) ViewBindings.findChildViewById(rootView, id));
            if (tiCommunity == null) {
                break missingId;
            }

            id = R.id.tiDynamic;
            TabItem tiDynamic = ((TabItem) ViewBindings.findChildViewById(rootView, id));
            if (tiDynamic == null) {
                break missingId;
            }

            id = R.id.tiRecommend;
            TabItem tiRecommend = ((TabItem) ViewBindings.findChildViewById(rootView, id));
            if (tiRecommend == null) {
                break missingId;
            }

            id = R.id.tlAnchor;
            TabLayout tlAnchor = ((TabLayout) ViewBindings.findChildViewById(rootView, id));
            if (tlAnchor == null) {
                break missingId;
            }

            id = R.id.user_portrait;
            CircleImageView userPortrait = ((CircleImageView) ViewBindings.findChildViewById(rootView, id));
            if (userPortrait == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root is cast only after all child lookups, so a root of the wrong class is
            // reported only when every child was found.
            return new HouseDetailBinding((RelativeLayout) rootView, acbAgent, chatTipLayout,
                    chatTipText, concernHint, concernTipLayout, binding_contentLayout, floatAd,
                    houseBannerLayout, iconBackTop, iconClose, ivEmptyHouseImage, ivHouse,
                    topActionBar, scrollView, srlContent, srlHeader, tiBaseData, tiCommunity,
                    tiDynamic, tiRecommend, tlAnchor, userPortrait, viewTop);
        }
        // Reached only through a break. It turns the numeric id into its full resource name so the
        // message is readable; an id unknown to the resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static HouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root rather than
        // the parent; the parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_house_detail, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing the layout is already added
        // to the parent when the exception is thrown.
        return bind(root);
    }
}
