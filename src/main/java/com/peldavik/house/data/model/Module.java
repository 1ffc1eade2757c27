/*
 * Pairs a key with a name, set either through the two-argument constructor or the no-arg
 * constructor plus setters; the static constants are key strings for comparing against getKey().
 */
package com.peldavik.house.data.model;

public class Module {
    /**
     * Plain string constants; nothing in this class checks that key matches one of them, and
     * comparisons against getKey() must use equals, not ==.
     */
    public final static String STORY = "story";
    public final static String TAX_CALC = "tax_calc";
    public final static String MORTGAGE_CALC = "mortgage_calc";
    public final static String ENCYCLOPEDIAS = "encyclopedias";
    public final static String INFORMATION = "information";
    public final static String ACTIVITY = "activity";
    public final static String MATERIAL = "material";
    public final static String ESTIMATE = "estimate";
    public final static String AGENT = "agent";
    public final static String COMMUNITY = "community";
    public final static String SECOND_HOUSE = "second_house";
    public final static String AUCTION_HOUSE = "auction_house";
    public final static String RENT_HOUSE = "rent_house";
    public final static String NEW_HOUSE = "new_house";
    private String key;
    private String name;
    public Module() {}
    public Module(String key, String name) {
        this.key = key;
        this.name = name;
    }
    public String getKey() {
        return key;
    }
    public String getName() {
        return name;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setName(String name) {
        this.name = name;
    }
}
