/*
 * Holds an alignment, a vertical alignment, a title, a text and a list of ButtonBean entries.
 * getAlign, getVerticalAlign and getButtons replace null with an empty string or an empty list.
 * getTitle and getText return null when they are unset.
 */
package com.peldavik.house.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class ConfirmConfig {
    private String align;
    private List<ButtonBean> buttons;
    private String text;
    private String title;
    private String verticalAlign;

    public String getAlign() {
        return align==null?"":align;
    }

    public List<ButtonBean> getButtons() {
        // When no list was set, each call returns a new empty ArrayList. Items added to that list
        // are not kept, so store a list with setButtons first.
        return buttons==null?new ArrayList<>():buttons;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getVerticalAlign() {
        return verticalAlign==null?"":verticalAlign;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setButtons(List<ButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
}
