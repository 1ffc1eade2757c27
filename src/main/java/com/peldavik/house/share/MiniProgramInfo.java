/*
 * Mutable holder for a mini program share: title, description, user name, page path and a
 * thumbnail given as a bitmap or a URL. ShareManager.shareMiniProgram reads these fields into a
 * WeChat mini program message, and ShareManager.shareFromUrl fills them from query parameters.
 */
package com.peldavik.house.share;

import android.graphics.Bitmap;

public class MiniProgramInfo {

    private String title;
    private String description;
    private String userName;
    private String path;
    /**
     * Takes priority over thumbUrl; if both are unset, shareMiniProgram sends nothing.
     */
    private Bitmap thumbBitmap;
    private String thumbUrl;

    public MiniProgramInfo() {

    }

    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
