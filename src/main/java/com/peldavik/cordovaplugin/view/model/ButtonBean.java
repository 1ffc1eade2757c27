/*
 * Holds one button's key, skin, text and disabled flag as a plain bean; ConfirmConfig and
 * PromptConfig keep their button lists as ButtonBean objects.
 */
package com.peldavik.cordovaplugin.view.model;

public class ButtonBean {

    private String key;
    private String skin;
    private String text;
    private boolean disabled;

    /**
     * Each string getter maps an unset or null field to an empty string, so callers can compare or
     * display it without a null check.
     */
    public String getKey() {
        if (key == null) {
            return "";
        }
        return key;
    }

    public String getSkin() {
        if (skin == null) {
            return "";
        }
        return skin;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setText(String text) {
        this.text = text;
    }
}
