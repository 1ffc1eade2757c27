/*
 * Holds one button's key, text, skin and disabled flag. The three string getters return an empty
 * string in place of null, so callers can use them without null checks. The setters store whatever
 * value is passed, including null.
 */
package com.peldavik.house.cordovaplugin.view.model;

public class ButtonBean {

    private String key;
    private String text;
    private String skin;
    /**
     * Stays false until setDisabled is called.
     */
    private boolean  disabled;

    public String getKey() {
        return key==null?"":key;
    }

    public String getSkin() {
        return skin==null?"":skin;
    }

    public String getText() {
        return text==null?"":text;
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
