/*
 * Holds an alignment, a vertical alignment, an icon, a text, an int timeout and a loading flag. No
 * getter substitutes a default, so unset strings come back null and timeout comes back 0. The
 * loading flag has two accessor pairs, isIsLoading/setIsLoading and isLoading/setLoading, and both
 * read and write the same field.
 */
package com.peldavik.house.cordovaplugin.view.model;

public class ToastConfig {

    private String align;
    private String icon;
    private boolean isLoading;
    private String text;
    private int timeout;
    private String verticalAlign;

    public String getAlign() {
        return align;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public boolean isIsLoading() {
        return isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Writes the same field as setIsLoading, so whichever of the two is called last decides the
     * value.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
}
