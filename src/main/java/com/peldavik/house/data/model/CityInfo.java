/*
 * Describes one selectable city and plugs into an index-bar list by extending IndexBarItem, with
 * name as its target string and isTop driving both overridden display flags. It also carries
 * fastjson-bound fields for contact phones, coordinates, per-module on/off switches and a compact
 * quick-filter string. Reads are shaped on the way out: several string getters turn null into an
 * empty string through AppContext.nullToEmpty. getModuleStatus treats a missing map or key as off,
 * and getFilterFast parses its raw string into an ordered map on every call.
 */
package com.peldavik.house.data.model;

import android.util.Log;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.StringUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import indexbar.IndexBarItem;

public class CityInfo extends IndexBarItem {
    @JSONField(name = "subname")
    private String subName;

    @JSONField(name = "module_switch")
    private Map<String, Boolean> moduleSwitchMap;

    @JSONField(name = "enname")
    private String enName;
    private String id;
    private String name;
    private String cover;
    /**
     * is_hot defaults to 0 when the JSON omits it; getIs_hot returns the raw int with no range
     * check.
     */
    private int is_hot = 0;
    private String ext_tel;
    private String main_tel;
    private double a_lat;
    private double a_lng;
    private boolean isTop = false;//置顶项不参与拼音排序，也不显示悬停标题
    /**
     * Raw quick-filter text from filter_fast. It is stored unparsed, and getFilterFast builds a
     * new map from it on each call, so edits to a returned map are not kept.
     */
    @JSONField(name = "filter_fast")
    private String filterFast;

    public double getA_lat() {
        return a_lat;
    }

    public double getA_lng() {
        return a_lng;
    }

    public String getCover() {
        return AppContext.nullToEmpty(cover);
    }

    public String getEnName() {
        return AppContext.nullToEmpty(enName);
    }

    public String getExt_tel() {
        return AppContext.nullToEmpty(ext_tel);
    }

    /**
     * Parses comma-separated "key:value" pairs and keeps their order, e.g. "a:1,b:2" gives {a=1,
     * b=2}. Null returns null, and an empty string returns an empty map. A pair with no colon or an
     * empty value maps its key to an empty string. A repeated key keeps its last value, and anything
     * after a second colon is dropped.
     */
    public Map<String, String> getFilterFast() {

        if(filterFast==null){
            return null;
        }

        Map<String, String> mapString = new LinkedHashMap<>();
        if (StringUtils.isNotEmpty(filterFast)) {
            String[] filterFasts = filterFast.split(",");
            List<String> filterFastList = Arrays.asList(filterFasts);
            for (String item : filterFastList) {
                String[] pair = item.split(":");
                mapString.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        return mapString;
    }

    public List<Force> getForce_jump() {
        return force_jump;
    }

    private List<Force> force_jump;

    public String getId() {
        return id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getMain_tel() {
        return main_tel;
    }

    /**
     * A missing map and a missing key both read as off. With a map of {map=true},
     * getModuleStatus("map") returns true, while "rent" finds no entry and returns false. A stored
     * true or false is unboxed as is.
     */
    public boolean getModuleStatus(String module) {
        if (moduleSwitchMap == null) {
            return false;
        }
        Log.e("城市", moduleSwitchMap.toString());
        Boolean switchedOn = moduleSwitchMap.get(module);
        if (switchedOn == null) {
            return false;
        }
        return switchedOn;
    }

    public Map<String, Boolean> getModuleSwitchMap() {
        return moduleSwitchMap;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses main_tel when it is non-empty and otherwise a fixed fallback number, then passes that
     * choice through StringUtils.formatPhone. getMain_tel, by contrast, returns the raw field,
     * which may be null.
     */
    public String getServicePhone() {
        return StringUtils.formatPhone(StringUtils.isNotEmpty(main_tel) ? main_tel : "4000000000");
    }

    /**
     * Appends the extension after 转 only when ext_tel is non-empty. For example, ext_tel "123"
     * gives the formatted main number followed by 转123; otherwise the result equals
     * getServicePhone().
     */
    public String getServicePhoneText() {
        if (StringUtils.isNotEmpty(getExt_tel())) {
            return getServicePhone() + "转" + getExt_tel();
        }
        return getServicePhone();
    }

    public String getSubName() {
        return AppContext.nullToEmpty(subName);
    }

    /**
     * Supplies name, not subName or enName, as the target string the IndexBarItem base works with.
     */
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public void setA_lat(double a_lat) {
        this.a_lat = a_lat;
    }

    public void setA_lng(double a_lng) {
        this.a_lng = a_lng;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setExt_tel(String ext_tel) {
        this.ext_tel = ext_tel;
    }

    public void setFilterFast(String filterFast) {
        this.filterFast = filterFast;
    }

    public void setForce_jump(List<Force> force_jump) {
        this.force_jump = force_jump;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setMain_tel(String main_tel) {
        this.main_tel = main_tel;
    }

    public void setModuleSwitchMap(Map<String, Boolean> moduleSwitchMap) {
        this.moduleSwitchMap = moduleSwitchMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
