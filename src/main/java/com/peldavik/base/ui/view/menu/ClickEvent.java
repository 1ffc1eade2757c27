/*
 * The result of a single-choice menu click, made through ClickEventBuilder. The event has getters
 * only, so its fields are fixed once build copies the builder's four strings into it.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 单选菜单的点击结果：参数名key、值value、选项名和菜单名
 */
public class ClickEvent {
    private String key;
    private String value;
    private String itemName;
    private String menuName;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * Each setter returns the builder for chaining; fields that are never set stay null in the
     * built event.
     */
    public static class ClickEventBuilder {
        private String key;
        private String value;
        private String itemName;
        private String menuName;

        public ClickEventBuilder key(String key) {
            this.key = key;
            return this;
        }

        public ClickEventBuilder value(String value) {
            this.value = value;
            return this;
        }

        public ClickEventBuilder itemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        /**
         * Alias for itemName; both write the same field.
         */
        public ClickEventBuilder name(String itemName) {
            return itemName(itemName);
        }

        public ClickEventBuilder menuName(String menuName) {
            this.menuName = menuName;
            return this;
        }

        /**
         * Each call makes a new event, so changing the builder afterwards does not affect events
         * already built.
         */
        public ClickEvent build() {
            ClickEvent event = new ClickEvent();
            event.key = key;
            event.value = value;
            event.itemName = itemName;
            event.menuName = menuName;
            return event;
        }
    }
}
