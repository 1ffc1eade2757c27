/*
 * Draws one toolbar button from a ToolBarConfig: the constructor tags the view with the config
 * key, which ToolBar uses to find buttons and report clicks, then setupSkin picks the background
 * and child layout from the skin number 1 to 6. Child text views carry the tags "icon", "text" and
 * "sub_text", so the public setters can find and change them after the button is built. Any other
 * skin value leaves the button with no background and no children.
 */
package com.peldavik.cordovaplugin.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.cordovaplugin.toolbar.model.ToolBarConfig;
import com.peldavik.house.R;

import java.util.ArrayList;
import java.util.List;

public class ToolBarView extends RelativeLayout {
    private final ToolBarConfig config;

    public ToolBarView(Context context, ToolBarConfig config) {
        super(context);
        this.config = config;
        this.setTag(config.getKey());
        setupSkin();
    }

    @NonNull
    private TextView createIcon(float size) {
        TextView icon = new IconTextView(getContext());
        // Html.fromHtml turns the HTML character reference in the icon string into the glyph the
        // icon font draws.
        icon.setText(Html.fromHtml(config.getIcon()));
        String color = config.getIconColor();
        if (StringUtils.isNotEmpty(color)) {
            // The skin colour set just below overrides this one, so at build time the icon is
            // white for skins 2, 3 and 5 and normal_font otherwise; iconColor shows only through a
            // later setIconColor. Color.parseColor throws IllegalArgumentException on an
            // unparseable string.
            icon.setTextColor(Color.parseColor(color));
        }
        icon.setTextSize(size);
        icon.setTag("icon");
        if (config.getSkin() == 2 || config.getSkin() == 3 || config.getSkin() == 5) {
            icon.setTextColor(getResources().getColor(R.color.white));
        } else {
            icon.setTextColor(getResources().getColor(R.color.normal_font));
        }

        // These LinearLayout params centre the icon in a column (skin 6); skin 1 replaces them
        // with RelativeLayout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        icon.setLayoutParams(params);
        icon.setEnabled(false);
        return icon;
    }

    private void setupSkin() {
        View view = null;
        // Skin 1: icon only, 20sp, centred on the drawable background; ToolBar puts a divider
        // before each such button.
        if (config.getSkin() == 1) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            view = createIcon(20);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(params);
        } else if (config.getSkin() == 2) {
            setBackgroundColor(Color.parseColor("#00AB84"));
            LinearLayout container = createRowLayout();
            addContent(container);
            view = container;
        } else if (config.getSkin() == 3) {
            setBackgroundResource(R.color.theme_red);
            LinearLayout container = createRowLayout();
            addContent(container);
            view = container;
        } else if (config.getSkin() == 4) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            LinearLayout container = createRowLayout();
            addContent(container);
            view = container;
        } else if (config.getSkin() == 5) {
            setBackgroundColor(Color.parseColor("#00AB84"));
            LinearLayout container = createRowLayout();
            addTitleBlock(container);
            view = container;

        } else if (config.getSkin() == 6) {
            setBackgroundResource(R.drawable.tool_bar_view_bg_4);
            LinearLayout container = createColumnLayout();
            addContent(container);
            view = container;
        }
        if (view != null) {
            addView(view);
        }
    }

    private void addContent(LinearLayout container) {
        float icon_size, text_size;
        // Skin 6 stacks icon over text, so it gets a larger icon (20) and smaller text (12); row
        // skins use 15 and 14.
        if (config.getSkin() == 6) {
            icon_size = 20;
            text_size = 12;
        } else {
            icon_size = 15;
            text_size = 14;
        }

        // No icon view is made for an empty icon, so setIcon and setIconColor cannot add one
        // later.
        if (StringUtils.isNotEmpty(config.getIcon())) {
            TextView icon = createIcon(icon_size);
            container.addView(icon);
        }
        TextView title = createTitle(text_size);
        container.addView(title);
    }

    @NonNull
    private LinearLayout createRowLayout() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        // Full width and content height, centred vertically in the button by CENTER_IN_PARENT.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerParams);
        return container;
    }

    private TextView createTitle(float size) {
        TextView title = new FontTextView(getContext());
        title.setTextSize(size);
        title.setText(config.getText());
        title.setTag("text");
        title.setSingleLine();
        title.setEnabled(false);

        // 根据不同的skin显示不同的颜色值
        if (config.getSkin() == 2 || config.getSkin() == 3) {
            // Skins 2 and 3 sit on coloured backgrounds and get white, 4 and 6 get normal_font;
            // skins 1 and 5 never reach this method.
            title.setTextColor(getResources().getColor(R.color.white));
        } else if (config.getSkin() == 4 || config.getSkin() == 6) {
            title.setTextColor(getResources().getColor(R.color.normal_font));
        }
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 3dp gap separates text from an icon beside it; skin 6 stacks them, so it has none.
        if (config.getSkin() != 6) {
            textParams.leftMargin = DisplayUtil.dpToPx(getContext(), 3);
        }
        title.setLayoutParams(textParams);
        return title;
    }

    private void addTitleBlock(LinearLayout container) {
        if (StringUtils.isNotEmpty(config.getIcon())) {
            TextView icon = createIcon(20);
            container.addView(icon);
        }
        // Text at 14sp and sub_text at 12sp are stacked in a vertical block, 5dp apart, placed 3dp
        // right of the icon.
        TextView textView = new FontTextView(getContext());
        textView.setTextSize(14);
        textView.setText(config.getText());
        textView.setSingleLine();
        textView.setTag("text");
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView subTextView = new FontTextView(getContext());
        subTextView.setTextSize(12);
        subTextView.setText(config.getSub_text());
        subTextView.setSingleLine();
        subTextView.setTag("sub_text");
        subTextView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams subTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subTextParams.topMargin = DisplayUtil.dpToPx(getContext(), 5);
        subTextView.setLayoutParams(subTextParams);

        LinearLayout titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams titleContainerayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleContainerayParams.leftMargin = DisplayUtil.dpToPx(getContext(), 3);
        titleContainer.setLayoutParams(titleContainerayParams);
        titleContainer.addView(textView);
        titleContainer.addView(subTextView);
        container.addView(titleContainer);
    }

    @NonNull
    private LinearLayout createColumnLayout() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(containerParams);
        return container;
    }

    /**
     * Builds a fixed two-button set with keys "favorite" (skin 4) and "phone_ask" (skin 2); equal
     * weights of 1 give each half the width when laid out with weights as ToolBar's render does.
     */
    public static List<ToolBarConfig> getAuctionDetailToolbarConfig() {
        ToolBarConfig one = new ToolBarConfig();
        one.setKey("favorite");
        one.setIcon("&#xe624;");
        one.setText("收藏");
        one.setWeight(1);
        one.setSkin(4);

        ToolBarConfig two = new ToolBarConfig();
        two.setKey("phone_ask");
        two.setIcon("&#xe608;");
        two.setText("立即咨询");
        two.setWeight(1);
        two.setSkin(2);

        List<ToolBarConfig> list = new ArrayList<>();
        list.add(one);
        list.add(two);
        return list;
    }

    public void setIcon(String icon) {
        // Empty input is ignored, and nothing changes on a button built without an icon view.
        if (StringUtils.isEmpty(icon)) return;
        TextView textView = (TextView) findViewWithTag("icon");
        if (textView != null) {
            textView.setText(Html.fromHtml(icon));
        }
    }

    public void setIconColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and it is
        // not caught here.
        if (StringUtils.isEmpty(color)) return;
        TextView textView = (TextView) findViewWithTag("icon");
        if (textView != null) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public void setSubText(String subText) {
        // Only skin 5 creates a sub_text view, so on other skins this does nothing.
        if (StringUtils.isEmpty(subText)) return;
        TextView textView = (TextView) findViewWithTag("sub_text");
        if (textView != null) {
            textView.setText(subText);
        }
    }

    public void setText(String text) {
        // Skins 2 to 6 have a text view; skin 1 shows only an icon, so this does nothing there.
        if (StringUtils.isEmpty(text)) return;
        TextView textView = (TextView) findViewWithTag("text");
        if (textView != null) {
            textView.setText(text);
        }
    }
}
