/*
 * Builds one toolbar button as a RelativeLayout whose look is chosen by the config's skin number.
 * The constructor makes the config key the view's tag and calls buildSkin. buildSkin sets the
 * background and adds one child: either a bare icon (skin 1) or a horizontal or vertical
 * LinearLayout filled by addContent or addTextBlock. Child views are tagged "icon", "text" and
 * "sub_text", and the public setters find them by those tags to change their content after
 * construction.
 */
package com.peldavik.house.cordovaplugin.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.cordovaplugin.toolbar.model.ToolBarConfig;

import java.util.ArrayList;
import java.util.List;

public class ToolBarView extends RelativeLayout {

    /**
     * Read by buildSkin and every helper it calls, so each helper picks sizes and colours from the
     * same skin number.
     */
    private final ToolBarConfig config;

    /**
     * The tag is the config key, which is "" when unset because getKey never returns null.
     */
    public ToolBarView(Context context, ToolBarConfig config) {
        super(context);
        this.config = config;
        setTag(config.getKey());
        buildSkin();
    }

    /**
     * Sizes are in sp. Skin 6 stacks the icon above the text and uses a 20 icon with 12 text;
     * every other skin uses 15 with 14. The icon is added only when one is configured, but the
     * text view is always added, even when its text is "".
     */
    private void addContent(LinearLayout container) {
        float iconSize;
        float textSize;

        if (config.getSkin() == 6) {
            iconSize = 20f;
            textSize = 12f;
        } else {
            iconSize = 15f;
            textSize = 14f;
        }

        if (StringUtils.isNotEmpty(config.getIcon())) {
            container.addView(createIconView(iconSize));
        }

        container.addView(createTextView(textSize));
    }

    /**
     * Used only by skin 5. It adds a size-20 icon, then a vertical column with the text (14) above
     * the sub text (12). The column sits 3dp right of the icon, with a 5dp gap between its two
     * lines. Both lines are white and single-line whatever the skin's other colours.
     */
    private void addTextBlock(LinearLayout container) {
        if (StringUtils.isNotEmpty(config.getIcon())) {
            container.addView(createIconView(20));
        }

        TextView textView = new FontTextView(getContext());
        textView.setTextSize(14);
        textView.setText(config.getText());
        textView.setSingleLine();
        textView.setTag("text");
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(layoutParams);

        TextView subTextView = new FontTextView(getContext());
        subTextView.setTextSize(12);
        subTextView.setText(config.getSub_text());
        subTextView.setSingleLine();
        subTextView.setTag("sub_text");
        subTextView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams subTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        subTextLayoutParams.topMargin = DensityUtil.dp2px(getContext(), 5);
        subTextView.setLayoutParams(subTextLayoutParams);

        LinearLayout textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textContainerLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textContainerLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 3);
        textContainer.setLayoutParams(textContainerLayoutParams);
        textContainer.addView(textView);
        textContainer.addView(subTextView);

        container.addView(textContainer);
    }

    @NonNull
    private TextView createIconView(float iconSize) {
        TextView iconView = new IconTextView(getContext());
        // The icon is a character reference such as "&#xe624;". Html.fromHtml turns it into the
        // single character that IconTextView draws.
        iconView.setText(Html.fromHtml(config.getIcon()));
        // Colour precedence: an explicit iconColor wins for any skin; otherwise skins 2, 3 and 5
        // get white and all others text_normal. For example, skin 4 with iconColor "#FF0000" is
        // red, and skin 4 with no iconColor is text_normal.
        int iconColor;

        String configIconColor = config.getIconColor();
        if (StringUtils.isNotEmpty(configIconColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the configured colour must be a valid colour string.
            iconColor = Color.parseColor(configIconColor);
        } else if (config.getSkin() == 2 || config.getSkin() == 3 || config.getSkin() == 5) {
            iconColor = getResources().getColor(R.color.white);
        } else {
            iconColor = getResources().getColor(R.color.text_normal);
        }

        iconView.setTextColor(iconColor);
        iconView.setTextSize(iconSize);
        iconView.setTag("icon");
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Horizontal centring only takes effect in the vertical layout of skin 6, where it keeps
        // the icon centred above the text.
        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconView.setLayoutParams(iconLayoutParams);
        iconView.setEnabled(false);
        return iconView;
    }

    @NonNull
    private LinearLayout createHorizontalLayout() {
        LinearLayout horizontalLayout = new LinearLayout(getContext());
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams horizontalLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        horizontalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        horizontalLayout.setLayoutParams(horizontalLayoutParams);
        return horizontalLayout;
    }

    private TextView createTextView(float textSize) {
        TextView textView = new FontTextView(getContext());
        textView.setTextSize(textSize);
        textView.setText(config.getText());
        textView.setTag("text");
        textView.setSingleLine();
        textView.setEnabled(false);

        // Skins 2 and 3 get white text and skins 4 and 6 get text_normal. Skins 1 and 5 never
        // reach here, so no other case sets a colour.
        if (config.getSkin() == 2 || config.getSkin() == 3) {
            int color = getResources().getColor(R.color.white);
            textView.setTextColor(color);
        } else if (config.getSkin() == 4 || config.getSkin() == 6) {
            int color = getResources().getColor(R.color.text_normal);
            textView.setTextColor(color);
        }

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Skin 6 stacks text under the icon, so the 3dp left gap that separates text from a
        // side-by-side icon is left out.
        if (config.getSkin() != 6) {
            textLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 3);
        }

        textView.setLayoutParams(textLayoutParams);
        return textView;
    }

    @NonNull
    private LinearLayout createVerticalLayout() {
        LinearLayout verticalLayout = new LinearLayout(getContext());
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams verticalLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        verticalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        verticalLayout.setLayoutParams(verticalLayoutParams);
        return verticalLayout;
    }

    /**
     * Each skin number sets its own background and adds exactly one child view through the single
     * addView at the end.
     */
    private void buildSkin() {
        View view;
        if (config.getSkin() == 1) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            // Skin 1 is icon only, with no text view, so setText and setSubText have nothing to
            // update on it.
            TextView icon = createIconView(20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(layoutParams);
            view = icon;
        } else if (config.getSkin() == 2) {
            setBackgroundResource(R.color.theme_green);
            LinearLayout layout = createHorizontalLayout();
            addContent(layout);
            view = layout;
        } else if (config.getSkin() == 3) {
            setBackgroundResource(R.color.theme_red);
            LinearLayout layout = createHorizontalLayout();
            addContent(layout);
            view = layout;
        } else if (config.getSkin() == 4) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            LinearLayout layout = createHorizontalLayout();
            addContent(layout);
            view = layout;
        } else if (config.getSkin() == 5) {
            // A backgroundColor of 0 means unset and falls back to theme_green. Any other value is
            // passed to setBackgroundResource as a resource id, matching the @ColorRes field.
            if (config.getBackgroundColor() != 0) {
                setBackgroundResource(config.getBackgroundColor());
            } else {
                setBackgroundResource(R.color.theme_green);
            }
            LinearLayout layout = createHorizontalLayout();
            addTextBlock(layout);
            view = layout;
        } else if (config.getSkin() == 6) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            LinearLayout layout = createVerticalLayout();
            addContent(layout);
            view = layout;
        } else {
            // Any skin outside 1 to 6 leaves the button with no background set and no children.
            return;
        }

        addView(view);
    }

    /**
     * Returns two preset buttons of equal weight: a "favorite" button on skin 4 and a "phone_ask"
     * button on skin 2. Each call builds new config objects.
     */
    public static List<ToolBarConfig> getAuctionDetailToolbarConfig() {
        ToolBarConfig favoriteConfig = new ToolBarConfig();
        favoriteConfig.setKey("favorite");
        favoriteConfig.setIcon("&#xe624;");
        favoriteConfig.setText("收藏");
        favoriteConfig.setWeight(1);
        favoriteConfig.setSkin(4);

        ToolBarConfig consultConfig = new ToolBarConfig();
        consultConfig.setKey("phone_ask");
        consultConfig.setIcon("&#xe608;");
        consultConfig.setText("立即咨询");
        consultConfig.setWeight(1);
        consultConfig.setSkin(2);

        List<ToolBarConfig> configList = new ArrayList<>();
        configList.add(favoriteConfig);
        configList.add(consultConfig);
        return configList;
    }

    /**
     * An empty or null icon is ignored, so the icon cannot be cleared through this method. The new
     * value is converted with Html.fromHtml, the same as at build time.
     */
    public void setIcon(String icon) {
        if (StringUtils.isEmpty(icon)) {
            return;
        }

        TextView iconView = findViewWithTag("icon");
        if (iconView != null) {
            iconView.setText(Html.fromHtml(icon));
        }
    }

    /**
     * Empty input is ignored. The colour string goes through Color.parseColor, which throws on an
     * unparseable value.
     */
    public void setIconColor(String iconColor) {
        if (StringUtils.isEmpty(iconColor)) {
            return;
        }

        TextView iconView = findViewWithTag("icon");
        if (iconView != null) {
            iconView.setTextColor(Color.parseColor(iconColor));
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    /**
     * Only skin 5 creates a "sub_text" view; on every other skin the lookup finds nothing and the
     * call does nothing.
     */
    public void setSubText(String subText) {
        if (StringUtils.isEmpty(subText)) {
            return;
        }

        TextView subTextView = findViewWithTag("sub_text");
        if (subTextView != null) {
            subTextView.setText(subText);
        }
    }

    /**
     * Empty input is ignored, so the text cannot be cleared. Skin 1 has no "text" view, so the
     * call has no effect there.
     */
    public void setText(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }

        TextView textView = findViewWithTag("text");
        if (textView != null) {
            textView.setText(text);
        }
    }
}
