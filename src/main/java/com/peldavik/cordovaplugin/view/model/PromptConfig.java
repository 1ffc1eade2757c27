/*
 * Carries a prompt dialog's title, message text, initial input, placeholder, alignment values and
 * ButtonBean list. Every string getter maps null to an empty string, so callers never receive null
 * from them.
 */
package com.peldavik.cordovaplugin.view.model;

import java.util.ArrayList;
import java.util.List;

public class PromptConfig {

    private String title;
    private String text;
    private String input;
    private String placeholder;
    private String align;
    private String verticalAlign;
    private List<ButtonBean> buttons;

    public String getAlign() {
        if (align == null) {
            return "";
        }
        return align;
    }

    /**
     * With no list set, a new empty list is built on each call and not kept, so changes to it are
     * lost and the config still has no buttons.
     */
    public List<ButtonBean> getButtons() {
        if (buttons == null) {
            return new ArrayList<>();
        }
        return buttons;
    }

    /**
     * Input and placeholder fall back to empty strings independently, so an unset input does not
     * take on the placeholder's value.
     */
    public String getInput() {
        if (input == null) {
            return "";
        }
        return input;
    }

    public String getPlaceholder() {
        if (placeholder == null) {
            return "";
        }
        return placeholder;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public String getVerticalAlign() {
        if (verticalAlign == null) {
            return "";
        }
        return verticalAlign;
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
