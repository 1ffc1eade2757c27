/*
 * Carries a confirm dialog's title, text, alignment values and ButtonBean list. The alignment and
 * buttons getters substitute empty values for null, while title and text are returned as stored
 * and may be null.
 */
package com.peldavik.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class ConfirmConfig {

    private String title;
    private String text;
    private String align;
    private String verticalAlign;
    private List<ButtonBean> buttons;

    public String getAlign() {
        if (align == null) {
            return "";
        }
        return align;
    }

    public String getVerticalAlign() {
        if (verticalAlign == null) {
            return "";
        }
        return verticalAlign;
    }

    /**
     * When no list was set, each call builds a fresh empty list that is not stored, so adding to
     * it leaves the config with no buttons.
     */
    public List<ButtonBean> getButtons() {
        if (buttons == null) {
            return new ArrayList<>();
        }
        return buttons;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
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
