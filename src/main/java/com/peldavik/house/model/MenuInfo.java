/*
 * Menu tree node: each node has a name, an id and a list of child nodes of the same type, so a
 * whole hierarchy nests under one root.
 */
package com.peldavik.house.model;

import java.util.List;

public class MenuInfo {
    private String name;
    private String id;
    /**
     * Stays null until set, so a leaf node may have null rather than an empty list.
     */
    private List<MenuInfo> children;

    public List<MenuInfo> getChildren() {
        return children;
    }

    public String getId() {
        // Null becomes "".
        return id == null ? "" : id ;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<MenuInfo> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints children through List.toString, which calls this method on each child, so
        // printing a root prints its whole subtree.
        return "MenuInfo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", children=" + children +
                '}';
    }
}
