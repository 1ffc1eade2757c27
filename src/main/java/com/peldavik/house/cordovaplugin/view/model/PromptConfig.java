/*
 * Holds a title, a text, an input value, a placeholder, an alignment, a vertical alignment and a
 * list of ButtonBean entries. Every string getter returns an empty string for null, and getButtons
 * returns an empty list. Unlike ConfirmConfig, none of its getters ever yields null.
 */
package com.peldavik.house.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class PromptConfig {
    private String align;
    private List<ButtonBean> buttons;
    private String input;
    private String placeholder;
    private String text;
    private String title;
    private String verticalAlign;

    public String getAlign() {
        return align==null?"":align;
    }

    public List<ButtonBean> getButtons() {
        // An unset list produces a new empty ArrayList on each call. Additions to that list are
        // lost unless a list is first stored through setButtons.
        return buttons==null?new ArrayList<>():buttons;
    }

    public String getInput() {
        return input==null?"":input;
    }

    public String getPlaceholder() {
        return placeholder==null?"":placeholder;
    }

    public String getText() {
        return text==null?"":text;
    }

    public String getTitle() {
        return title==null?"":title;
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

    public void setInput(String input) {
        this.input = input;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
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
