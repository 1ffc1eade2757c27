/*
 * Holds the settings of one toolbar button. Lombok's @Setter generates a setter for every field
 * except backgroundColor, which can only be set through Builder.setBackGroundColor via the private
 * _set_backgroundColor. The getters for key, iconColor, text and sub_text return "" instead of
 * null, while getIcon can return null. The Builder fills one instance, and build returns that same
 * instance rather than a copy.
 */
package com.peldavik.house.cordovaplugin.toolbar.model;

import androidx.annotation.ColorRes;

import lombok.AccessLevel;
import lombok.Setter;

@Setter
public class ToolBarConfig {
    // 键
    private String key;

    // 图标
    private String icon;

    // 图标颜色
    private String iconColor;

    // 文字
    private String text;

    // 辅助文字
    private String sub_text;

    // 背景色
    @ColorRes
    @Setter(AccessLevel.NONE)
    private int backgroundColor = 0;

    // 徽章
    private int badge;

    // 权重
    private int weight;

    // 皮肤
    private int skin;

    // 禁用状态
    private boolean disabled;

    /**
     * The only way to write backgroundColor; the Builder, as a nested class, can call it even
     * though it is private.
     */
    private void _set_backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBadge() {
        return badge;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns "" for null so callers can test emptiness without a null check; getKey, getSub_text
     * and getText follow the same rule.
     */
    public String getIconColor() {
        if (iconColor == null) {
            return "";
        }
        return iconColor;
    }

    public String getKey() {
        if (key == null) {
            return "";
        }
        return key;
    }

    public int getSkin() {
        return skin;
    }

    public String getSub_text() {
        if (sub_text == null) {
            return "";
        }
        return sub_text;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Each setter writes straight into the single config created in the constructor. Calling the
     * Builder after build therefore keeps changing the object that build already returned.
     */
    public static class Builder {
        private final ToolBarConfig config;

        public Builder() {
            config = new ToolBarConfig();
        }

        public ToolBarConfig build() {
            return config;
        }

        /**
         * A value of 0 leaves the field at its unset default, which ToolBarView treats as "use
         * theme_green".
         */
        public Builder setBackGroundColor(@ColorRes int backgroundColor) {
            config._set_backgroundColor(backgroundColor);
            return this;
        }

        public Builder setBadge(int badge) {
            config.setBadge(badge);
            return this;
        }

        public Builder setDisabled(boolean disabled) {
            config.setDisabled(disabled);
            return this;
        }

        public Builder setIcon(String icon) {
            config.setIcon(icon);
            return this;
        }

        public Builder setIconColor(String iconColor) {
            config.setIconColor(iconColor);
            return this;
        }

        public Builder setKey(String key) {
            config.setKey(key);
            return this;
        }

        public Builder setSkin(int skin) {
            config.setSkin(skin);
            return this;
        }

        public Builder setSub_text(String sub_text) {
            config.setSub_text(sub_text);
            return this;
        }

        public Builder setText(String text) {
            config.setText(text);
            return this;
        }

        public Builder setWeight(int weight) {
            config.setWeight(weight);
            return this;
        }
    }

    /**
     * Only key, icon and iconColor appear in the output, and null fields print as "null" because
     * the raw fields are read, not the getters.
     */
    @Override
    public String toString() {
        return "ToolBarConfig{" +
                "key='" + key + '\'' +
                ", icon='" + icon + '\'' +
                ", iconColor='" + iconColor + '\'' +
                '}';
    }
}
