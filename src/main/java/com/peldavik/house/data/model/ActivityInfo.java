/*
 * Holds one activity entry with title, subtitle, image, link and share data, and decides whether
 * it should appear in the installed app. shouldShow requires the installed version name to pass
 * both an optional lower and an optional upper bound. isSevenDaysAgo tells whether the entry's
 * creation time lies at least a week back. String getters return "" for null.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.share.ShareInfo;

public class ActivityInfo {
    private String action;
    private String sub_title;
    private String title;
    private String image;
    private long create_time;
    private String url;
    /**
     * Either bound may be absent; a null bean or an empty android string counts as no limit on
     * that side.
     */
    private ShowVersionBean min_show_version;
    private ShowVersionBean max_show_version;
    private ShareInfo share;

    public String getAction() {
        return action;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public ShowVersionBean getMax_show_version() {
        return max_show_version;
    }

    public ShowVersionBean getMin_show_version() {
        return min_show_version;
    }

    public ShareInfo getShare() {
        return share;
    }

    public String getSub_title() {
        return sub_title == null ? "" : sub_title;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isMaxVersion() {
        if (max_show_version == null) {
            return true;
        }
        String android = max_show_version.getAndroid();
        if (StringUtils.isEmpty(android)) {
            return true;
        }
        // Passes when AppContext.compareVersion of the installed version name against the upper
        // bound is zero or negative.
        String versionName = DensityUtil.getVersionName(AppContext.getContext());
        return AppContext.compareVersion(versionName, android) <= 0;
    }

    public boolean isMinVersion() {
        if (min_show_version == null) {
            return true;
        }
        String android = min_show_version.getAndroid();
        if (StringUtils.isEmpty(android)) {
            return true;
        }
        String versionName = DensityUtil.getVersionName(AppContext.getContext());
        // Mirrors isMaxVersion, passing when the comparison against the lower bound is zero or
        // positive.
        return AppContext.compareVersion(versionName, android) >= 0;
    }

    public boolean isSevenDaysAgo() {
        // Treats create_time as seconds, since the clock is divided by 1000. Example: now
        // 1,000,000 and create_time 395,200 give 1,000,000 - 395,200 - 604,800 = 0, so exactly
        // seven days counts as true.
        return System.currentTimeMillis() / 1000 - create_time - 7 * 24 * 3600 >= 0;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMax_show_version(ShowVersionBean max_show_version) {
        this.max_show_version = max_show_version;
    }

    public void setMin_show_version(ShowVersionBean min_show_version) {
        this.min_show_version = min_show_version;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean shouldShow() {
        // Both bounds must pass; an entry with neither bound set is always shown.
        return isMinVersion() && isMaxVersion();
    }
}
