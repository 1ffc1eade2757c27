/*
 * Holds one node of a layout tree: a type, a tag, a Property and child nodes of the same class,
 * exposed through plain getters and setters.
 */
package com.peldavik.cordovaplugin.refreshlist.model;

import java.util.List;

public class LayoutInfo {

    String type; // components type
    String tag;
    List<LayoutInfo> children;
    Property property;


    public List<LayoutInfo> getChildren() {
        return children;
    }

    public Property getProperty() {
        return property;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns an empty string rather than null, so callers can compare or switch on the type
     * without a null check.
     */
    public String getType() {
        return type != null ? type : "";
    }

    public void setChildren(List<LayoutInfo> children) {
        this.children = children;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
