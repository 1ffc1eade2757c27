/*
 * Holds a navigation bar description as plain data: a left, centre and right slot, each described
 * by an ItemConfig. ItemConfig can hold a list of child ItemConfigs, so one slot can form a tree
 * of entries. Neither class has logic beyond getters and setters.
 */
package com.peldavik.cordovaplugin.navbar.model;

import java.util.List;

public class NavBarConfig {
    /**
     * Each slot stays null until its setter is called.
     */
    private ItemConfig left;
    private ItemConfig center;
    private ItemConfig right;

    public ItemConfig getLeft() {
        return left;
    }

    public ItemConfig getCenter() {
        return center;
    }

    public ItemConfig getRight() {
        return right;
    }

    public void setLeft(ItemConfig left) {
        this.left = left;
    }

    public void setCenter(ItemConfig center) {
        this.center = center;
    }

    public void setRight(ItemConfig right) {
        this.right = right;
    }

    /**
     * One bar entry: icon, colour, background, label text, key, and flags for selected, disabled
     * and badge state.
     */
    public static class ItemConfig {
        private String icon;
        private String iconColor;
        private String backgroundResource;
        /**
         * The boolean flags default to false when never set.
         */
        private boolean select;
        private boolean disabled;
        private String key;
        private boolean showBadge;
        private String text;
        /**
         * Child entries of the same type, so nesting can go to any depth; null unless set.
         */
        private List<ItemConfig> item;

        public String getBackgroundResource() {
            return backgroundResource;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this config.
         */
        public List<ItemConfig> getItem() {
            return item;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getIconColor() {
            return iconColor;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public boolean isSelect() {
            return select;
        }

        public boolean isShowBadge() {
            return showBadge;
        }

        public void setBackgroundResource(String backgroundResource) {
            this.backgroundResource = backgroundResource;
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

        /**
         * Keeps the caller's list reference as given.
         */
        public void setItem(List<ItemConfig> item) {
            this.item = item;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
