/*
 * Bundles the five lists that make up the discovery page: activities, agent quotes, nav icons,
 * featured houses and knowledge articles. Each getter turns a null list into an empty one, so
 * callers can iterate without checking for null.
 */
package com.peldavik.house.data.model;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryInfo {

    private List<DiscoveryActivity> activity;
    private List<DiscoveryAgentSay> agent_say;
    private List<FuncIcon> disc_nav_icon;
    private List<DiscoveryHouse> house;
    private List<DiscoveryKnowledge> knowledge;

    public List<DiscoveryActivity> getActivity() {
        // The empty list is newly created on each call and never stored. Adding to it does not
        // change this object, and the field stays null until setActivity is called. The other list
        // getters below behave the same way.
        if (activity == null) {
            return new ArrayList<>();
        }
        return activity;
    }

    public List<DiscoveryAgentSay> getAgent_say() {
        if (agent_say == null) {
            return new ArrayList<>();
        }
        return agent_say;
    }

    public List<FuncIcon> getDisc_nav_icon() {
        if (disc_nav_icon == null) {
            return new ArrayList<>();
        }
        return disc_nav_icon;
    }

    public List<DiscoveryHouse> getHouse() {
        if (house == null) {
            return new ArrayList<>();
        }
        return house;
    }

    public List<DiscoveryKnowledge> getKnowledge() {
        if (knowledge == null) {
            return new ArrayList<>();
        }
        return knowledge;
    }

    /**
     * Setters keep the caller's list itself, so later changes to that list show through the
     * getters. Passing null brings back the empty-list fallback.
     */
    public void setActivity(List<DiscoveryActivity> activity) {
        this.activity = activity;
    }

    public void setAgent_say(List<DiscoveryAgentSay> agent_say) {
        this.agent_say = agent_say;
    }

    public void setDisc_nav_icon(List<FuncIcon> disc_nav_icon) {
        this.disc_nav_icon = disc_nav_icon;
    }

    public void setHouse(List<DiscoveryHouse> house) {
        this.house = house;
    }

    public void setKnowledge(List<DiscoveryKnowledge> knowledge) {
        this.knowledge = knowledge;
    }


}
