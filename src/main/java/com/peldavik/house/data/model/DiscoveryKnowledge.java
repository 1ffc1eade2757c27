/*
 * Describes one property-knowledge article in the discovery feed: its title, link URL, cover image
 * and share info. It also holds an optional text_image block. That block pairs a picture with a
 * list of text runs, and each run carries its own style. The nested beans only store values;
 * reading and rendering them is left to the caller.
 */
package com.peldavik.house.data.model;

import com.peldavik.house.share.ShareInfo;

import java.util.List;

/**
 * 发现-房产知识
 */
public class DiscoveryKnowledge {

    private TextImageBean text_image;
    private String title;
    private String url;
    private DiscoveryImage image;
    private ShareInfo share;

    public DiscoveryImage getImage() {
        return image;
    }

    /**
     * Returns an empty string when there is no cover image, so the result is never null; otherwise
     * it returns the image's pic.
     */
    public String getImageUrl() {
        if (image == null) {
            return "";
        }
        return image.getPic();
    }

    public ShareInfo getShare() {
        return share;
    }

    public TextImageBean getText_image() {
        return text_image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(DiscoveryImage image) {
        this.image = image;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setText_image(TextImageBean text_image) {
        this.text_image = text_image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A picture plus an ordered list of styled text runs. getContent returns null when no list was
     * set; there is no empty-list fallback here, unlike DiscoveryInfo.
     */
    public static class TextImageBean {

        private String pic;
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * One text run together with its style; style may be null if none was set.
         */
        public static class ContentBean {
            /**
             * text : 挂牌时间
             * style : {"fontSize":12,"color":"666666"}
             */

            private String text;
            private StyleBean style;

            public StyleBean getStyle() {
                return style;
            }

            public String getText() {
                return text;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * Both fontSize and color are kept as strings, even though the sample gives a bare
             * number for fontSize. Any caller must parse both values before applying them to a
             * view.
             */
            public static class StyleBean {
                /**
                 * fontSize : 12
                 * color : 666666
                 */

                private String fontSize;
                private String color;

                public String getColor() {
                    return color;
                }

                public String getFontSize() {
                    return fontSize;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setFontSize(String fontSize) {
                    this.fontSize = fontSize;
                }
            }
        }
    }
}
