/*
 * Carries a toast's text, icon, alignment values, loading flag and timeout. Getters return fields
 * as stored, so strings may be null, timeout defaults to 0 and the loading flag defaults to false.
 */
package com.peldavik.cordovaplugin.view.model;

public class ToastConfig {

    private String text;
    private String icon;
    private String align;
    private String verticalAlign;
    private boolean isLoading;
    private int timeout;

    public String getAlign() {
        return align;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public boolean isIsLoading() {
        return isLoading;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }


    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * isIsLoading and isLoading read the same field, and setIsLoading and setLoading both write
     * it, so either pair of names reads and writes one value.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
