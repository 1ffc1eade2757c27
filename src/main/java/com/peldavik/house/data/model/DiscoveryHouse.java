/*
 * Holds one featured-house entry for the discovery feed: the agent, a text blurb, an image and the
 * BaseHouse it links to.
 */
package com.peldavik.house.data.model;

/**
 * 链接到,发现-精选房
 */
public class DiscoveryHouse {

    private HouseAgent agent;
    private String text_content;
    private DiscoveryImage image;
    private BaseHouse house_data;

    public HouseAgent getAgent() {
        return agent;
    }

    public BaseHouse getHouse_data() {
        return house_data;
    }

    public DiscoveryImage getImage() {
        return image;
    }

    /**
     * Returns an empty string when there is no image, so callers get a non-null URL; otherwise it
     * returns the image's pic.
     */
    public String getImageUrl() {
        if (image == null) {
            return "";
        }
        return image.getPic();
    }

    public String getText_content() {
        return text_content;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public void setHouse_data(BaseHouse house_data) {
        this.house_data = house_data;
    }

    public void setImage(DiscoveryImage image) {
        this.image = image;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

}
