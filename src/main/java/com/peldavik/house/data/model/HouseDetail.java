/*
 * Builds a display-ready view of one property listing from a House database entity, turning its
 * numeric codes, timestamps, prices and nested JSON objects into labelled strings, lists and
 * parsed model objects. The House constructor does all conversion in one pass: each nested JSON
 * field is serialized with toJSONString and parsed back by fastjson into a model type, and several
 * of those steps sit in their own try block, so a missing or malformed part leaves only that field
 * unset. Getters then substitute placeholder text for fields that stayed null or empty. getAgent
 * picks one agent by a fixed priority, and the two KeyValue builders collect only populated fields
 * as label/value rows.
 */
package com.peldavik.house.data.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.base.util.StringUtils;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.utils.FormatUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import common.KeyValue;

/**
 * Most String fields hold ready-to-show text, such as "3室2厅" or "120万", rather than raw values;
 * the raw total price is kept separately in totalPriceNum.
 */
public class HouseDetail implements Serializable {
    private int id;// 房源id
    private List<String> tabList;//标签栏内容
    private String name;//名称
    private boolean hasProspect;//是否实勘
    private String district;//行政区域
    private String business;//商圈
    private HouseAgent agent;//房源经纪人
    private String createTime;//挂牌时间
    private String propertyOwner;//产权所属
    private String mortgage;//抵押信息
    private String soldYears;//房屋年限
    private boolean hasDeed;//是否有房本
    private String type;//户型
    private String area;//面积
    private String totalPrice;//总价
    private String unitPrice;//单价
    private String firstPay; //首付金额
    private String monthPay;//月供金额
    private String floorType;//楼层
    private String hasElevator;//电梯情况
    private String buyingPoint;//购房亮点
    private Community community;//小区
    private String houseDesc;//房源描述，为空时取名称
    private String onlyHouse;//是否唯一住房
    private String decorating;//装修情况
    private String buyTime; //上次交易时间
    private List<ImageInfo> images;//图片
    private String propertyType;//房屋用途
    private String acceptMortgage;//接受抵押情况
    private String houseYears;//建筑年代：优先取房源的building_age，否则取小区的construction_time
    private String buildingType;//楼型，取自小区建筑类型
    private String direction;//朝向
    public String supportHeating;//供暖
    private String houseMating;//房屋配套
    private List<BaseHouse> recommend;//推荐列表
    private List<CenterInfo> near_centers;//附近中心
    private HouseAgent claimAgent;//认领经纪人
    private HouseAgent prospectAgent;//实勘经纪人
    private HouseAgent communityClaimAgent;//小区认领经纪人
    private HouseAgent randomAgent;//随机经纪人
    private HouseAgent auctionAgent;//拍卖经纪人
    private HouseAgent topAgent;//置顶经纪人
    private HouseAgent advisoryAgent;//房源顾问
    private String userName;//房源发布者姓名
    private User user;//房源对应的个人信息
    /**
     * Raw price copied from the entity, kept beside the formatted totalPrice so callers can
     * compare or sort without parsing text.
     */
    private long totalPriceNum;//总价数值
    private String userPhoto;//房源发布者头像
    private String title;//标题
    private HouseDynamic dynamic;//房源动态
    private String agentSay;//经纪人说
    private String updateTime;
    private String prospectComment;//实勘点评
    private String cover;// 房源列表封面
    private AuctionInfo auctionInfo;//拍卖房源的信息
    private VrImage vrImage;
    private String code;
    /**
     * Set to 1 only by the House constructor, when from_type is 5; otherwise it stays 0.
     */
    private int houseType;//房源类别，拍卖房源为1
    private String alias;//小区别称
    private int sell_status;
    private int vr;
    private String vr_cover;
    private String vr_url;
    private String video_cover;
    private String video_url;

    /**
     * The match fields are filled only through their setters; the House constructor leaves them at
     * defaults.
     */
    private float matchDegree;//匹配度
    private boolean hasMatchDegree;//是否显示匹配度
    private String matchHint;//匹配提示
    private String matchNumber;//匹配数量
    private int matchNumberColor;//匹配数量颜色
    private String matchType;//匹配类型
    /**
     * Log tag used only by the prospect-comment error logging in the House constructor.
     */
    private String TAG = "宅宝";

    private boolean hasKey;
    private boolean entrust;


    /**
     * Leaves every field at its default, so the getters that substitute placeholders return their
     * fallback text until setters are called.
     */
    public HouseDetail() {
    }

    /**
     * Copies and converts every field of the entity in one pass; the order matters only where a
     * later step reads an earlier result. The role agents are parsed first so that getAgent and
     * the has*Agent checks can work once construction ends.
     */
    public HouseDetail(House house) {
        // Advisory and top agents are rebuilt by turning the entity's JSON object into a string
        // and parsing it as HouseAgent. These calls have no try block, so an exception here
        // propagates out of the constructor.
        this.setAdvisoryAgent(JSON.parseObject(house.getAdvisory_agent().toJSONString(), HouseAgent.class));
        this.setTopAgent(JSON.parseObject(house.getTop_agent().toJSONString(), HouseAgent.class));
        try {
            // The prospect agent and the prospect comment both come from prospect_comment. Each
            // read has its own try, so a missing "agent" object still lets "comment" be read;
            // failures are only logged under TAG and leave the field null.
            this.setProspectAgent(JSON.parseObject(house.getProspect_comment().getJSONObject("agent").toJSONString(),
                    HouseAgent.class));
        } catch (Exception e) {
            Log.e(TAG, "HouseDetail: ", e);
        }
        try {
            this.setProspectComment(house.getProspect_comment().getString("comment"));
        } catch (Exception e) {
            Log.e(TAG, "HouseDetail: ", e);
        }
        this.setClaimAgent(JSON.parseObject(house.getClaim_agent().toJSONString(), HouseAgent.class));
        this.setCommunityClaimAgent(JSON.parseObject(house.getCommunity_claim_agent().toJSONString(), HouseAgent.class));
        this.setRandomAgent(JSON.parseObject(house.getRandom_agent().toJSONString(), HouseAgent.class));
        this.setAuctionAgent(JSON.parseObject(house.getAuction_agent().toJSONString(), HouseAgent.class));

        this.setId(house.getId());
        this.setName(house.getName());
        this.setBusiness(house.getBusiness());
        this.setDistrict(house.getDistrict());
        // The 1000L factor makes the product a long before formatting with the "yyyy/MM" pattern,
        // so a large int timestamp cannot wrap around as int arithmetic would.
        this.setCreateTime(TimeUtils.formatDate(house.getCreate_time() * 1000L, "yyyy/MM"));
        // A null owner becomes "" so getTransKeyValueList drops the row instead of showing null.
        if (house.getProperty_owner() == null) {
            this.setPropertyOwner("");
        } else {
            this.setPropertyOwner(house.getProperty_owner());
        }
        // Codes 0, 1 and 2 map to the three sold-years labels; any other value leaves soldYears
        // null, which getSoldYears returns unchanged and getTransKeyValueList skips.
        if (house.getSold_years() == 0) {
            this.setSoldYears("不满两年");
        } else if (house.getSold_years() == 1) {
            this.setSoldYears("满二");
        } else if (house.getSold_years() == 2) {
            this.setSoldYears("满五");
        }
        if (house.getProperty_type() == null) {
            this.setPropertyType("");
        } else {
            this.setPropertyType(house.getProperty_type());
        }
        // Codes 0, 1 and 2 map to unknown, not mortgaged and mortgaged; any other code leaves
        // mortgage null and its row is omitted.
        if (house.getMortgage() == 0) {
            this.setMortgage("未知");
        } else if (house.getMortgage() == 1) {
            this.setMortgage("未抵押");
        } else if (house.getMortgage() == 2) {
            this.setMortgage("已抵押");
        }
        // Tags are added in a fixed order (exquisite, prospect, entrust, tax-free), so the display
        // order follows this sequence, and an entity with none of the flags yields an empty list,
        // never null.
        List<String> tabList = new ArrayList<>();
        if (house.getIs_exquisite() == 1) {
            tabList.add("精品房源");
        }
        if (house.getIs_prospect() == 1) {
            tabList.add("宅宝实勘");
            this.setHasProspect(true);
        } else {
            this.setHasProspect(false);
        }
        // A positive agent_code both adds the entrust tag and sets the entrust flag; zero or
        // negative clears the flag.
        if (house.getAgent_code() > 0L) {
            tabList.add("业主委托");
            this.setEntrust(true);
        } else {
            this.setEntrust(false);
        }
        // Unlike the other flags, sold5years is tested with >= 2, so every value from 2 up adds
        // the tax-free tag.
        if (house.getSold5years() >= 2) tabList.add("免增值税");
        this.setTabList(tabList);


        // Concatenates the counts directly, e.g. rooms 3 and halls 2 give "3室2厅"; no check is made
        // for zero counts.
        this.setType(house.getRooms() + "室" + house.getHalls() + "厅");
        this.setArea(FormatUtils.formatArea(house.getArea()));
        int price = house.getPrice();
        this.setTotalPriceNum(price);
        // A zero price shows the 暂无数据 placeholder; any other price goes through formatTenThousand
        // and gets the 万 suffix, while totalPriceNum keeps the raw number either way.
        this.setTotalPrice(price == 0 ? "暂无数据" : FormatUtils.formatTenThousand(price) + "万");
        // Only a non-zero unit price is stored, e.g. 35000 becomes "35000元/㎡"; zero leaves
        // unitPrice null, so getUnitPrice shows 暂无数据 and getBaseKeyValue omits the row.
        if (house.getUnit_price() != 0)
            this.setUnitPrice((house.getUnit_price()) + "元/㎡");

        // A null loan object or a failing read ends the block, leaving firstPay and monthPay null
        // so their getters show 暂无数据. A missing "first" skips only the down payment, while
        // fastjson's getIntValue yields 0 for a missing "yhk", giving "0元".
        try {
            JSONObject loan = house.getLoan();
            Float first = loan.getFloat("first");
            if (first != null) this.setFirstPay(first + "万");
            this.setMonthPay(loan.getIntValue("yhk") + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int totalFloor = house.getTotal_floor();
        int floor = house.getFloor();
        // The floor label is built only when both numbers are known; otherwise floorType stays
        // null and getFloorType shows 暂无数据.
        if (floor != 0 && totalFloor != 0) {
            // Integer division splits the building into thirds: with 20 floors, 20/3 is 6 and
            // 20/3*2 is 12, so floor 6 is low, floor 12 is middle and floor 13 is high, giving
            // e.g. "中楼层/共20层".
            String level = (floor <= totalFloor / 3) ? "低楼层" : ((floor <= totalFloor / 3 * 2) ? "中楼层" : "高楼层");
            this.setFloorType(level + "/共" + totalFloor + "层");
        }
        // With the elevator flag at 1, a zero elevator count gives a plain "有", while e.g. 2
        // elevators and 4 households give "2梯4户"; any other flag value gives "无".
        if (house.getHas_elevator() == 1) {
            if (house.getElevator() == 0) {
                this.setHasElevator("有");
            } else {
                this.setHasElevator((house.getElevator()) + "梯" + (house.getFamily()) + "户");
            }
        } else {
            this.setHasElevator("无");
        }
        this.setBuyingPoint(house.getBuying_point());
        this.setDirection(house.getDirection());
        this.setDecorating(house.getDecorating_type());
        // If the community parses to null, alias, houseYears and buildingType are never set;
        // houseYears and buildingType then show 暂无数据 and alias shows "".
        Community community = JSON.parseObject(house.getCommunity().toJSONString(), Community.class);
        this.setCommunity(community);
        if (community != null) {
            this.setAlias(FormatUtils.formatAliases(community.getCommunity_alias()));
            // The building's own age wins when positive, then the community construction time;
            // when neither is positive the value is "" rather than null, so getHouseYears returns
            // "" while getBaseKeyValue omits the row.
            if (house.getBuilding_age() > 0) this.setHouseYears(house.getBuilding_age() + "年");
            else if (community.getConstruction_time() > 0)
                this.setHouseYears(community.getConstruction_time() + "年");
            else this.setHouseYears("");
            this.setBuildingType(community.getTrueConstruction_category());
        }

        // Joins the supports list with commas and no trailing comma, e.g. ["a","b","c"] gives
        // "a,b,c"; an empty list gives "", which getHouseMating shows as 暂无数据. Any parse failure
        // leaves houseMating null.
        try {
            StringBuilder sb = new StringBuilder();
            Type type = new TypeReference<List<String>>() {
            }.getType();
            List<String> support = (List<String>) JSON.parseObject(house.getSupports().toJSONString(), type);
            int size = support.size();
            for (int i = 0; i < size; i++) {
                sb.append(support.get(i));
                if (i < size - 1) sb.append(",");
            }
            this.setHouseMating(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setCode(house.getCode());

        // The user's name and photo are copied only when the user object parses to non-null;
        // otherwise userName reads as "" and userPhoto stays null.
        User user = JSON.parseObject(house.getUser().toJSONString(), User.class);
        if (user != null) {
            this.setUser(user);
            this.setUserName(user.getName());
            this.setUserPhoto(user.getHeadimgurl());
        }
        // Uses the same 1000L scaling and "yyyy/MM" pattern as the listing time.
        this.setBuyTime(TimeUtils.formatDate(house.getBuy_time() * 1000L, "yyyy/MM"));
        // Code 2 means yes and 1 means no; every other value, including 0, falls to the uncertain
        // label.
        if (house.getIs_only() == 2) {
            this.setOnlyHouse("是");
        } else if (house.getIs_only() == 1) {
            this.setOnlyHouse("否");
        } else {
            this.setOnlyHouse("不确定");
        }
        // Code 2 means not accepted and 1 means accepted; any other value is uncertain.
        if (house.getAccept_mortgage() == 2) {
            this.setAcceptMortgage("不接受");
        } else if (house.getAccept_mortgage() == 1) {
            this.setAcceptMortgage("接受");
        } else {
            this.setAcceptMortgage("不确定");
        }
        // Falls back to the listing name when the description is empty, so houseDesc holds the
        // name from construction on.
        this.setHouseDesc(StringUtils.isEmpty(house.getHouse_desc()) ?
                house.getName() : house.getHouse_desc());
        // Only code 2 counts as heated; every other value shows "无".
        if (house.getSupport_heating() == 2) {
            this.setSupportHeating("有");
        } else {
            this.setSupportHeating("无");
        }
        // Near centers, images and recommendations are each parsed in a separate try, so one bad
        // list leaves only that field null; getImages and getRecommend turn null into an empty
        // list, but getNear_centers does not.
        try {
            String centers = house.getNear_centers().toJSONString();
            Type type = new TypeReference<List<CenterInfo>>() {
            }.getType();
            this.setNear_centers((List<CenterInfo>) JSON.parseObject(centers, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String images = house.getImages().toJSONString();
            Type type = new TypeReference<List<ImageInfo>>() {
            }.getType();
            this.setImages((List<ImageInfo>) JSON.parseObject(images, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String recommend = house.getRecommend().toJSONString();
            Type type = new TypeReference<List<BaseHouse>>() {
            }.getType();
            this.setRecommend((List<BaseHouse>) JSON.parseObject(recommend, type));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setTitle(house.getTitle());
        this.setAgentSay(house.getAgent_say());
        this.setUpdateTime(TimeUtils.formatUpdateTime(house.getUpdate_time()));
        try {
            // A failing dynamic parse leaves dynamic null, which getDynamic returns as is.
            this.setDynamic(JSON.parseObject(house.getDynamic().toJSONString(), HouseDynamic.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only entities with from_type 5 get houseType 1 and parsed auction info; for every other
        // type auctionInfo stays null.
        if (house.getFrom_type() == 5) {
            this.setHouseType(1);
            this.setAuctionInfo(JSON.parseObject(house.getAuction().toJSONString(), AuctionInfo.class));
        }
        // The VR image parse has no try block, so a failure here propagates out of the
        // constructor.
        this.setVrImage(JSON.parseObject(house.getVrimage().toJSONString(), VrImage.class));
        // Only the value 1 sets the deed and key flags; every other value clears them.
        this.setHasDeed(house.getHas_deed() == 1);
        this.setHasKey(house.getIs_key() == 1);
        this.setSell_status(house.getSell_status());
        this.setVr(house.getVr());
        this.setVideo_url(house.getVideo_url());
        this.setVideo_cover(house.getVideo_cover());
        this.setVr_cover(house.getVr_cover());
        this.setVr_url(house.getVr_url());

    }

    public boolean isHasProspect() {
        return hasProspect;
    }

    public void setHasProspect(boolean hasProspect) {
        this.hasProspect = hasProspect;
    }

    public String getProspectComment() {
        // Both null and "" come back as "", so callers never receive null.
        if (StringUtils.isEmpty(prospectComment)) return "";
        return prospectComment;
    }

    public void setProspectComment(String prospectComment) {
        this.prospectComment = prospectComment;
    }

    public HouseAgent getProspectAgent() {
        // Never returns null: an unset prospect agent becomes a fresh empty HouseAgent, which lets
        // getAgent call getName on it without a null check.
        return prospectAgent == null ? new HouseAgent() : prospectAgent;
    }

    public void setProspectAgent(HouseAgent prospectAgent) {
        this.prospectAgent = prospectAgent;
    }

    public HouseAgent getClaimAgent() {
        return claimAgent;
    }

    public void setClaimAgent(HouseAgent claimAgent) {
        this.claimAgent = claimAgent;
    }

    public HouseAgent getRandomAgent() {
        return randomAgent;
    }

    public void setRandomAgent(HouseAgent randomAgent) {
        this.randomAgent = randomAgent;
    }

    public HouseAgent getAuctionAgent() {
        return auctionAgent;
    }

    public void setAuctionAgent(HouseAgent auctionAgent) {
        this.auctionAgent = auctionAgent;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns "" when unset; after the House constructor this is the placeholder or a 万 amount.
     */
    public String getTotalPrice() {
        return totalPrice != null ? totalPrice : "";
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCover() {
        return cover != null ? cover : "";
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        // Both null and empty map to the 暂无信息 placeholder, although the raw field read by
        // getTransKeyValueList keeps the empty value and skips the row.
        if (TextUtils.isEmpty(createTime)) return "暂无信息";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public String getFloorType() {
        // Only null becomes the placeholder; an empty string set through the setter is returned as
        // "".
        return floorType == null ? "暂无数据" : floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getDirection() {
        return StringUtils.isEmpty(direction) ? "暂无数据" : direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<ImageInfo> getImages() {
        // Returns a new empty list when unset, so changes to that list are not kept on this
        // object.
        return images != null ? images : new ArrayList<>();
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBusiness() {
        return business == null ? "" : business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public List<CenterInfo> getNear_centers() {
        return near_centers;
    }

    public void setNear_centers(List<CenterInfo> near_centers) {
        this.near_centers = near_centers;
    }

    public String getUnitPrice() {
        return unitPrice == null ? "暂无数据" : unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getFirstPay() {
        return firstPay == null ? "暂无数据" : firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public String getMonthPay() {
        return monthPay == null ? "暂无数据" : monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public String getHasElevator() {
        return hasElevator;
    }

    public void setHasElevator(String hasElevator) {
        this.hasElevator = hasElevator;
    }

    public String getBuyingPoint() {
        return buyingPoint;
    }

    public void setBuyingPoint(String buyingPoint) {
        // An empty buying point is stored as null, so callers need only a null check.
        this.buyingPoint = TextUtils.isEmpty(buyingPoint) ? null : buyingPoint;
    }

    public String getDecorating() {
        return StringUtils.isEmpty(decorating) ? "暂无数据" : decorating;
    }

    public void setDecorating(String decorating) {
        this.decorating = decorating;
    }

    /**
     * Picks the first agent with a non-empty name in this order: top, advisory, prospect, claim,
     * community claim; if none has a name, the random agent is returned as is. Only
     * getProspectAgent substitutes an empty object for null.
     */
    public HouseAgent getAgent() {
        if (!TextUtils.isEmpty(getTopAgent().getName())) {
            return getTopAgent();
        } else if (!TextUtils.isEmpty(getAdvisoryAgent().getName())) {
            return getAdvisoryAgent();
        } else if (!TextUtils.isEmpty(getProspectAgent().getName())) {
            return getProspectAgent();
        } else if (!TextUtils.isEmpty(getClaimAgent().getName())) {
            return getClaimAgent();
        } else if (!TextUtils.isEmpty(getCommunityClaimAgent().getName())) {
            return getCommunityClaimAgent();
        }
        return getRandomAgent();
    }

    public long getTotalPriceNum() {
        return totalPriceNum;
    }

    public void setTotalPriceNum(long totalPriceNum) {
        this.totalPriceNum = totalPriceNum;
    }

    public void setAgent(HouseAgent agent) {
        this.agent = agent;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgentSay() {
        return agentSay == null ? "" : agentSay;
    }

    public void setAgentSay(String agentSay) {
        this.agentSay = agentSay;
    }

    public String getHouseDesc() {
        // A second fallback to name on read, covering descriptions set through the setter as well
        // as those from the constructor.
        if (TextUtils.isEmpty(houseDesc)) {
            return name;
        }
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getOnlyHouse() {
        // Null maps to the uncertain label, matching the constructor's default branch.
        return onlyHouse == null ? "不确定" : onlyHouse;
    }

    public void setOnlyHouse(String onlyHouse) {
        this.onlyHouse = onlyHouse;
    }

    public String getBuyTime() {
        // Like getCreateTime, null or empty shows 暂无信息.
        if (TextUtils.isEmpty(buyTime)) return "暂无信息";
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getAcceptMortgage() {
        return acceptMortgage == null ? "不确定" : acceptMortgage;
    }

    public void setAcceptMortgage(String acceptMortgage) {
        this.acceptMortgage = acceptMortgage;
    }

    public String getHouseMating() {
        // Empty joins from the constructor, as well as null, show 暂无数据.
        return StringUtils.isEmpty(houseMating) ? "暂无数据" : houseMating;
    }

    public void setHouseMating(String houseMating) {
        this.houseMating = houseMating;
    }

    public HouseAgent getCommunityClaimAgent() {
        return communityClaimAgent;
    }

    public void setCommunityClaimAgent(HouseAgent communityClaimAgent) {
        this.communityClaimAgent = communityClaimAgent;
    }

    public List<BaseHouse> getRecommend() {
        // Returns a new empty list when unset, so additions to the result are not stored.
        return recommend == null ? new ArrayList<>() : recommend;
    }

    public void setRecommend(List<BaseHouse> recommend) {
        this.recommend = recommend;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public HouseAgent getTopAgent() {
        return topAgent;
    }

    public void setTopAgent(HouseAgent topAgent) {
        this.topAgent = topAgent;
    }

    public String getUpdateTime() {
        return updateTime == null ? "暂无数据" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public HouseDynamic getDynamic() {
        return dynamic;
    }

    public void setDynamic(HouseDynamic dynamic) {
        this.dynamic = dynamic;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getPropertyOwner() {
        return propertyOwner;
    }

    public void setPropertyOwner(String propertyOwner) {
        this.propertyOwner = propertyOwner;
    }

    public String getSoldYears() {
        return soldYears;
    }

    public void setSoldYears(String soldYears) {
        this.soldYears = soldYears;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getHouseYears() {
        // Only null gives 暂无数据; the "" the constructor sets when no age is known is returned
        // unchanged.
        return houseYears == null ? "暂无数据" : houseYears;
    }

    public void setHouseYears(String houseYears) {
        this.houseYears = houseYears;
    }

    public String getBuildingType() {
        return buildingType == null ? "暂无数据" : buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public HouseAgent getAdvisoryAgent() {
        return advisoryAgent;
    }

    public void setAdvisoryAgent(HouseAgent advisoryAgent) {
        this.advisoryAgent = advisoryAgent;
    }

    public String getSupportHeating() {
        return supportHeating;
    }

    public void setSupportHeating(String supportHeating) {
        this.supportHeating = supportHeating;
    }

    public List<String> getTabList() {
        return tabList;
    }

    public void setTabList(List<String> tabList) {
        this.tabList = tabList;
    }

    public boolean isHasDeed() {
        return hasDeed;
    }

    public void setHasDeed(boolean hasDeed) {
        this.hasDeed = hasDeed;
    }

    public boolean isEntrust() {
        return entrust;
    }

    public void setEntrust(boolean entrust) {
        this.entrust = entrust;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isHasKey() {
        return hasKey;
    }

    public void setHasKey(boolean hasKey) {
        this.hasKey = hasKey;
    }

    public boolean hasAdvisoryAgent() {
        // An agent counts as present only when the object exists and its id is not the string "0".
        return (advisoryAgent != null && !advisoryAgent.getId().equals("0"));
    }

    public boolean hasProspectAgent() {
        return (prospectAgent != null && !prospectAgent.getId().equals("0"));
    }

    public boolean isHasClaimAgent() {
        // Relies on getClaimAgent's result being non-null, as it calls getName on it directly.
        return !TextUtils.isEmpty(getClaimAgent().getName());
    }

    public float getMatchDegree() {
        return matchDegree;
    }

    public void setMatchDegree(float matchDegree) {
        this.matchDegree = matchDegree;
    }

    public boolean isHasMatchDegree() {
        return hasMatchDegree;
    }

    public void setHasMatchDegree(boolean hasMatchDegree) {
        this.hasMatchDegree = hasMatchDegree;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public void setMatchHint(String matchHint) {
        this.matchHint = matchHint;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }

    public void setAuctionInfo(AuctionInfo auctionInfo) {
        this.auctionInfo = auctionInfo;
    }

    public VrImage getVrImage() {
        return vrImage;
    }

    public void setVrImage(VrImage vrImage) {
        this.vrImage = vrImage;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /**
     * Reads the raw fields, not the getters, so placeholder text never appears: each of the nine
     * rows is added only when its field is non-null and non-empty, in this fixed order.
     */
    public ArrayList<KeyValue> getBaseKeyValue() {
        ArrayList<KeyValue> list = new ArrayList<>();
        if (unitPrice != null && !unitPrice.isEmpty())
            list.add(new KeyValue("单价", unitPrice));
        if (floorType != null && !floorType.isEmpty())
            list.add(new KeyValue("楼层", floorType));
        if (hasElevator != null && !hasElevator.isEmpty())
            list.add(new KeyValue("电梯", hasElevator));
        if (decorating != null && !decorating.isEmpty())
            list.add(new KeyValue("装修", decorating));
        if (direction != null && !direction.isEmpty())
            list.add(new KeyValue("朝向", direction));
        if (buildingType != null && !buildingType.isEmpty())
            list.add(new KeyValue("楼型", buildingType));
        if (houseYears != null && !houseYears.isEmpty())
            list.add(new KeyValue("年代", houseYears));
        if (supportHeating != null && !supportHeating.isEmpty())
            list.add(new KeyValue("供暖", supportHeating));
        if (houseMating != null && !houseMating.isEmpty())
            list.add(new KeyValue("配套", houseMating));
        return list;
    }

    /**
     * Builds the transaction rows from raw fields in fixed order, skipping any null or empty one;
     * the certificate row is added every time.
     */
    public ArrayList<KeyValue> getTransKeyValueList() {
        ArrayList<KeyValue> list = new ArrayList<>();
        if (propertyOwner != null && !propertyOwner.isEmpty())
            list.add(new KeyValue("产权所属", propertyOwner));
        if (createTime != null && !createTime.isEmpty())
            list.add(new KeyValue("挂牌时间", createTime));
        if (soldYears != null && !soldYears.isEmpty())
            list.add(new KeyValue("房屋年限", soldYears));
        if (buyTime != null && !buyTime.isEmpty())
            list.add(new KeyValue("上次交易", buyTime));
        if (mortgage != null && !mortgage.isEmpty())
            list.add(new KeyValue("抵押信息", mortgage));
        // Shows "有房本" when hasDeed is set and "无" otherwise, so this row appears even for listings
        // with no deed data.
        String hasDeed_ = isHasDeed() ? "有房本" : "无";
        list.add(new KeyValue("证件齐全", hasDeed_));
        if (propertyType != null && !propertyType.isEmpty())
            list.add(new KeyValue("房屋用途", propertyType));
        return list;
    }

    public int getVr() {
        return vr;
    }

    public void setVr(int vr) {
        this.vr = vr;
    }

    public String getVr_cover() {
        return vr_cover;
    }

    public void setVr_cover(String vr_cover) {
        this.vr_cover = vr_cover;
    }

    public String getVr_url() {
        return vr_url;
    }

    public void setVr_url(String vr_url) {
        this.vr_url = vr_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getSell_status() {
        return sell_status;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    public int getMatchNumberColor() {
        return matchNumberColor;
    }

    public void setMatchNumberColor(int matchNumberColor) {
        this.matchNumberColor = matchNumberColor;
    }
}
