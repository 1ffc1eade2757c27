/*
 * Holds one new-development project listing as a Serializable data object: location names, area
 * range, average-price bounds, and label lists for features, property types, renovation and
 * construction stage. Some getters turn raw fields into display text, such as an area range, a
 * slash-joined description, a minimum price with a "价格待定" default, and a min-max price range. The
 * id and newhouse_id fields are stored as long but returned as int, and newhouse_id falls back to
 * id when it is 0. getAddress and getHouse_type never return null.
 */
package com.peldavik.house.data.model;

import android.text.TextUtils;

import com.peldavik.base.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class BaseNewHouse implements Serializable {

  //地址
  private String address;
  //最大建面
  private int building_area_max;
  //最小建面
  private int building_area_min;
  private String buildings_price;
  //商圈名
  private String business_name;
  //施工阶段
  private List<String> construction_category;
  //区域id
  private long district_id;
  //区域名
  private String district_name;
  //特色标签
  private List<String> feature;
  //热度
  private int hot;
  //户型
  private String house_type;
  /**
   * Stored as a long but returned from getId as an int, so only the low 32 bits survive.
   */
  private long id;
  private String key;
  //最低首付
  private int low_payment;
  //楼盘名
  private String name;
  private long newhouse_deleted;
  //楼盘房源Id
  private long newhouse_id;
  //楼盘均价
  private String price_avg;
  //均价max
  private long price_avg_max;
  //均价min
  private long price_avg_min;
  //物业类型
  private List<String> property_type;
  //推荐
  private String recommend_reason;
  //装修
  private List<String> renovate;
  //售卖状态
  private int sell_state;
  //封面图
  private String titlepic;

  public String getAddress() {
    return address == null ? "" : address;
  }

  public int getBuilding_area_max() {
    return building_area_max;
  }

  public int getBuilding_area_min() {
    return building_area_min;
  }

  public String getBuildings_price() {
    return buildings_price;
  }

  public String getBusiness_name() {
    return business_name;
  }

  public List<String> getConstruction_category() {
    return construction_category;
  }

  public long getDistrict_id() {
    return district_id;
  }

  public String getDistrict_name() {
    return district_name;
  }

  public List<String> getFeature() {
    return feature;
  }

  public String getFmtHouseArea() {
    // For example, min 80 and max 120 give "建面80-120/㎡". Unset bounds print as 0.
    return "建面" +
        building_area_min +
        "-" +
        building_area_max +
        "/㎡";
  }

  //区域/商圈/物业类型/装修
  public String getFmtHouseDesc() {
    // property_type and renovate may be null here; a null list gives an empty part.
    String xHouseType = property_type == null ? "" : TextUtils.join("/", property_type.toArray());
    // TextUtils.join places "/" between the String.valueOf of each element. An empty list gives
    // "", and that part is then skipped below.
    String xRenovate = renovate == null ? "" : TextUtils.join("/", renovate.toArray());
    // Each non-empty part is added with a leading "/", so an empty district_name makes the result
    // start with "/". For example, district "A", no business, property types [住宅, 别墅] and
    // renovation [精装] give "A/住宅/别墅/精装".
    String addressDesc = "";
    if (!StringUtils.isEmpty(district_name)) {
      addressDesc += district_name;
    }
    if (!StringUtils.isEmpty(business_name)) {
      addressDesc += "/" + business_name;
    }
    if (!StringUtils.isEmpty(xHouseType)) {
      addressDesc += "/" + xHouseType;
    }
    if (!TextUtils
        .isEmpty(xRenovate)) {
      addressDesc += "/" + xRenovate;
    }
    return (addressDesc);
  }

  public String getFmtPriceAVGMin() {
    // 0 means no price and gives "价格待定". Otherwise the raw number is used, so 25000 gives
    // "25000元/㎡".
    return price_avg_min == 0 ? "价格待定" : (price_avg_min + "元/㎡");
  }

  public int getHot() {
    return hot;
  }

  public String getHouse_type() {
    return house_type == null ? "" : house_type;
  }

  public int getId() {
    return (int) id;
  }

  public String getKey() {
    return key;
  }

  public int getLow_payment() {
    return low_payment;
  }

  public String getName() {
    return name;
  }

  public long getNewhouse_deleted() {
    return newhouse_deleted;
  }

  public int getNewhouse_id() {
    // A newhouse_id of 0 falls back to id. Either value is narrowed to int, which keeps only its
    // low 32 bits.
    return newhouse_id == 0 ? (int) id : (int) newhouse_id;
  }

  public String getPrice_avg() {
    // Returns "价格待定" whenever StringUtils.isNotEmpty rejects price_avg.
    return StringUtils.isNotEmpty(price_avg) ? price_avg : "价格待定";
  }

  public long getPrice_avg_max() {
    return price_avg_max;
  }

  public long getPrice_avg_min() {
    return price_avg_min;
  }


  public String getPrice_avg_range() {
    // Both bounds must be positive, or "" is returned. If max is greater than min, the result is
    // "min-max", for example 20000 and 30000 give "20000-30000". Equal bounds give the single
    // value, and max below min gives "".
    if (this.price_avg_max > 0 && this.price_avg_min > 0) {
      String range = "";
      if (this.price_avg_max > this.price_avg_min) {
        range = this.price_avg_min + "-" + this.price_avg_max;
      } else {
        if (this.price_avg_max == this.price_avg_min) {
          range = this.price_avg_max + "";
        }
      }
      return range;
    }
    return "";
  }

  public List<String> getProperty_type() {
    return property_type;
  }

  public String getRecommend_reason() {
    return recommend_reason;
  }

  public List<String> getRenovate() {
    return renovate;
  }

  public int getSell_state() {
    return sell_state;
  }

  public String getTitlepic() {
    return titlepic;
  }


  public void setAddress(String address) {
    this.address = address;
  }

  public void setBuilding_area_max(int building_area_max) {
    this.building_area_max = building_area_max;
  }

  public void setBuilding_area_min(int building_area_min) {
    this.building_area_min = building_area_min;
  }

  public void setBuildings_price(String buildings_price) {
    this.buildings_price = buildings_price;
  }

  public void setBusiness_name(String business_name) {
    this.business_name = business_name;
  }

  public void setConstruction_category(List<String> construction_category) {
    this.construction_category = construction_category;
  }

  /**
   * Takes an int that is widened into the long field.
   */
  public void setDistrict_id(int district_id) {
    this.district_id = district_id;
  }

  public void setDistrict_name(String district_name) {
    this.district_name = district_name;
  }

  public void setFeature(List<String> feature) {
    this.feature = feature;
  }

  public void setHot(int hot) {
    this.hot = hot;
  }

  public void setHouse_type(String house_type) {
    this.house_type = house_type;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setLow_payment(int low_payment) {
    this.low_payment = low_payment;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNewhouse_deleted(long newhouse_deleted) {
    this.newhouse_deleted = newhouse_deleted;
  }

  public void setNewhouse_id(long newhouse_id) {
    this.newhouse_id = newhouse_id;
  }

  public void setPrice_avg(String price_avg) {
    this.price_avg = price_avg;
  }

  public void setPrice_avg_max(long price_avg_max) {
    this.price_avg_max = price_avg_max;
  }

  public void setPrice_avg_min(long price_avg_min) {
    this.price_avg_min = price_avg_min;
  }

  public void setProperty_type(List<String> property_type) {
    this.property_type = property_type;
  }

  public void setRecommend_reason(String recommend_reason) {
    this.recommend_reason = recommend_reason;
  }

  public void setRenovate(List<String> renovate) {
    this.renovate = renovate;
  }

  public void setSell_state(int sell_state) {
    this.sell_state = sell_state;
  }

  public void setTitlepic(String titlepic) {
    this.titlepic = titlepic;
  }


}
