/*
 * Holds one menu option as a serializable bean: the value submitted as a parameter, the text shown
 * to the user, and an optional list of child options that forms the next menu level.
 */
package com.peldavik.base.ui.view.menu;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单选项：value是提交的参数值，name是显示的文字，children是下一级选项
 */
public class MenuItem implements Serializable {
    private String value;
    private String name;
    /**
     * Stays null unless setChildren is called, because neither constructor fills it.
     */
    private List<MenuItem> children;

    public MenuItem() {
    }

    public MenuItem(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<MenuItem> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        // For example, name "全部" with value "0" prints as "全部(0)".
        return name + "(" + value + ")";
    }
}
