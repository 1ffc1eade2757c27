/*
 * Holds one content item: category, type, id, a URL, a list of button strings, an image and share
 * data, set and read through plain accessors. The nested ImageBean and ShareBean group the picture
 * data and the share title, text and image path.
 */
package com.peldavik.house.data.model;

import java.util.List;

public class TempData {
    private String category;
    private String type;
    private int id;
    private ImageBean image;
    private String url;
    private ShareBean share;

    public List<String> getBtns() {
        return btns;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public ImageBean getImage() {
        return image;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBtns(List<String> btns) {
        this.btns = btns;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after its accessors; getBtns returns null when it was never set.
     */
    private List<String> btns;

    public static class ImageBean {
        private String pic;
        /**
         * The element type is left open as List<?>, so callers must cast each item to whatever the
         * payload holds.
         */
        private List<?> content;

        public List<?> getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public void setContent(List<?> content) {
            this.content = content;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Share data is kept as three strings with no checks, and any of them may be null when unset.
     */
    public static class ShareBean {
        private String imgPath;
        private String text;
        private String title;

        public String getImgPath() {
            return imgPath;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
