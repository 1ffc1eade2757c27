/*
 * Describes one activity entry in the discovery feed: its action, id, image, share info and an
 * optional Android app version window. shouldShow passes only when the running app's version name
 * lies inside that window. Each bound is checked with AppContext.compareVersion against
 * DisplayUtil.getVersionName.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.share.ShareInfo;

/**
 * 发现-活动
 */
public class DiscoveryActivity {

    private String action;
    private String id;
    private DiscoveryImage image;
    private ShareInfo share;
    private ShowVersionBean max_show_version;//如果谁>此版本，显示隐藏
    private ShowVersionBean min_show_version;//如果谁<此版本，显示隐藏

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public DiscoveryImage getImage() {
        return image;
    }

    /**
     * Returns an empty string rather than null when no image is set; otherwise it returns the
     * image's pic.
     */
    public String getImageUrl() {
        if (image == null) {
            return "";
        }
        return image.getPic();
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

    /**
     * No upper bound, meaning a null bean or an empty Android string, counts as passing. Otherwise
     * this passes when compareVersion(appVersion, bound) is 0 or less, so an equal version still
     * passes.
     */
    public boolean isMaxVersion() {
        if (max_show_version == null) return true;
        String andoridVersion = max_show_version.getAndroid();
        if (StringUtils.isEmpty(andoridVersion)) return true;
        return AppContext.compareVersion(DisplayUtil.getVersionName(AppContext.getContext()), andoridVersion) <= 0;
    }

    /**
     * This is the lower-bound mirror of isMaxVersion. A missing bound passes; otherwise
     * compareVersion must be 0 or more, so an equal version passes here too.
     */
    public boolean isMinVersion() {
        if (min_show_version == null) return true;
        String andoridVersion = min_show_version.getAndroid();
        if (StringUtils.isEmpty(andoridVersion)) return true;
        return AppContext.compareVersion(DisplayUtil.getVersionName(AppContext.getContext()), andoridVersion) >= 0;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(DiscoveryImage image) {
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

    /**
     * Both bounds must pass; an entry with neither bound set is always shown.
     */
    public boolean shouldShow() {
        return isMinVersion() && isMaxVersion();
    }
}
