/*
 * Holds the settings for one toolbar item: key, icon and its color, two texts, badge, weight, skin
 * and a disabled flag. Values are set either through the plain setters or through the nested
 * Builder, which fills a single instance and hands it back. The getters for key, text, sub_text
 * and iconColor turn null into an empty string. getIcon returns the stored value unchanged.
 */
package com.peldavik.cordovaplugin.toolbar.model;

public class ToolBarConfig {

    private String key;
    private String icon;
    /**
     * The numeric fields and the disabled flag keep Java's defaults, 0 and false, until they are
     * set.
     */
    private int badge;
    private int weight;
    private int skin;

    private String text;
    private String sub_text;

    private String iconColor;

    private boolean disabled;

    /**
     * Lists only key, icon and iconColor; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        return "ToolBarConfig{" +
                "key='" + key + '\'' +
                ", icon='" + icon + '\'' +
                ", iconColor='" + iconColor + '\'' +
                '}';
    }

    public int getBadge() {
        return badge;
    }

    /**
     * Unlike the other string getters this one has no empty-string fallback, so it returns null
     * when no icon was set.
     */
    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        if(iconColor == null)
            return "";

        return iconColor;
    }

    public String getKey() {
        if(key == null)
            return "";

        return key;
    }

    public int getSkin() {
        return skin;
    }

    public String getSub_text() {
        if(sub_text == null)
            return "";

        return sub_text;
    }

    public String getText() {
        if(text == null)
            return "";

        return text;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSkin(int skin) {
        this.skin = skin;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Fluent builder: every setter forwards to the wrapped config and returns this, so calls
     * chain, e.g. new Builder().setKey("a").setBadge(3).build().
     */
    public static class Builder{
        /**
         * Created once in the constructor and never replaced, so one Builder yields exactly one
         * config object.
         */
        private ToolBarConfig config;

        public Builder(){
            config = new ToolBarConfig();
        }

        /**
         * Returns the same instance on each call, not a copy, so builder setters called afterwards
         * still change a config that was already returned.
         */
        public ToolBarConfig build(){
            return config;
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
}
