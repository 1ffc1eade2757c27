/*
 * Describes a function icon by name, action, cover and name color, plus optional minimum and
 * maximum app versions that limit when it appears. shouldShow combines isMinVersion and
 * isMaxVersion. Each of these formats the running app's version name through
 * FormatUtil.formatVersion and compares it with its bound's Android version using
 * VersionUtil.compareVersion. A missing bound, or one with an empty Android version, counts as no
 * limit.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.FormatUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.VersionUtil;

import java.io.Serializable;

public class FuncIcon implements Serializable {
    private String name;
    private String action;
    private String cover;

    private String name_color;

    private ShowVersionBean min_show_version;
    private ShowVersionBean max_show_version;

    public String getAction() {
        return action;
    }

    public String getCover() {
        return cover;
    }

    public ShowVersionBean getMax_show_version() {
        return max_show_version;
    }

    public ShowVersionBean getMin_show_version() {
        return min_show_version;
    }

    /**
     * Returns "" rather than null so the name can be set on a view directly.
     */
    public String getName() {
        String result = name;
        if (result == null) {
            result = "";
        }
        return result;
    }

    public String getName_color() {
        return name_color;
    }

    /**
     * Passes when compareVersion returns 0 or less, that is, when the current version is at most
     * the maximum; an equal version still shows.
     */
    public boolean isMaxVersion() {
        if (max_show_version == null) {
            return true;
        }
        String androidVersion = max_show_version.getAndroid();
        if (StringUtils.isEmpty(androidVersion)) {
            return true;
        }
        String currVersion = FormatUtil.formatVersion(VersionUtil.getVersionName());
        int compareValue = VersionUtil.compareVersion(currVersion, androidVersion);
        return !(compareValue > 0);
    }

    /**
     * Passes when compareVersion returns 0 or more, that is, when the current version is at least
     * the minimum, equal included.
     */
    public boolean isMinVersion() {
        if (min_show_version == null) {
            return true;
        }
        String androidVersion = min_show_version.getAndroid();
        if (StringUtils.isEmpty(androidVersion)) {
            return true;
        }
        String currVersion = FormatUtil.formatVersion(VersionUtil.getVersionName());
        int compareValue = VersionUtil.compareVersion(currVersion, androidVersion);
        return !(compareValue < 0);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMax_show_version(ShowVersionBean max_show_version) {
        this.max_show_version = max_show_version;
    }

    public void setMin_show_version(ShowVersionBean min_show_version) {
        this.min_show_version = min_show_version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    /**
     * Both bounds must pass: with a minimum of 2.0 and a maximum of 3.0, the icon shows from 2.0
     * through 3.0 inclusive.
     */
    public boolean shouldShow() {
        return isMinVersion() && isMaxVersion();
    }
}
