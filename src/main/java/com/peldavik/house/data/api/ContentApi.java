/*
 * Entry point for home, discovery, news, demand and agent data, with each method returning an
 * RxJava Observable. Banner, icon and recommendation calls go to ApiClient2. The rest go to one
 * HouseApi service, which is built when the instance is built; because the instance is a lazily
 * created singleton, the service is built once. Several methods add a query key, copy or rewrite
 * the params, or unwrap the list from the reply before handing back the stream.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.CustomModuleContent;
import com.peldavik.house.data.model.DiscoveryInfo;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.data.model.NewHouseIndexInfo;
import com.peldavik.house.data.model.ServerGroup;
import com.peldavik.house.data.model.SubjectInfo;
import com.peldavik.house.data.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.Result;

/**
 * 内容接口：首页、发现、资讯、需求等页面的数据
 */
public class ContentApi {

    private static ContentApi instance;
    /**
     * Built in the field initializer, so the service exists as soon as the singleton does.
     */
    private final HouseApi api = ApiClient.createService("https://api.house.example/v1/", HouseApi.class);

    public static synchronized ContentApi getInstance() {
        if (instance == null) {
            instance = new ContentApi();
        }
        return instance;
    }

    /**
     * The two banner methods differ only in the ad key they pass to ApiClient2.
     */
    public Observable<List<AdInfo>> getBanners() {
        return ApiClient2.getInstance().getAdsByKey("house_index_banner");
    }

    public Observable<List<AdInfo>> getNewHouseBanners() {
        return ApiClient2.getInstance().getAdsByKey("newhouse_index_banner");
    }

    public Observable<List<FuncIcon>> getFuncIcons() {
        return ApiClient2.getInstance().getFunctionIcons();
    }

    public Observable<List<BaseHouse>> getRecommendHouses() {
        return ApiClient2.getInstance().getRecommendHouses();
    }

    public Observable<JSONObject> getContentDetail(String id) {
        return api.getContentDetail(id);
    }

    /**
     * Paged by offset and limit: the second page of 10 items is offset 10, limit 10.
     */
    public Observable<ListResponse<CustomModuleContent>> getContents(String key, int offset, int limit) {
        return api.getContents(key, offset, limit);
    }

    /**
     * The body holds a single entry, type, and is posted against the content id.
     */
    public Observable<Result<String>> uploadEvent(String id, String type) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        return api.postContentEvent(id, body);
    }

    /**
     * The caller's map goes through ApiClient2.copyWithoutNulls before the request, whereas
     * postDemand sends its params as given.
     */
    public Observable<ListResponse<BaseHouse>> getDemandHouses(Map<String, String> params) {
        return api.getHouses(ApiClient2.copyWithoutNulls(params));
    }

    public Observable<ResponseBody> postDemand(Map<String, String> params) {
        return api.postOwnDemand(params);
    }

    public Observable<DiscoveryInfo> getDiscoveryInfo() {
        return api.getDiscoveryInfo();
    }

    public Observable<ListResponse<Community>> getHotCommunities() {
        return api.getHotCommunities();
    }

    public Observable<ListResponse<Community>> searchCommunities(String query, String type) {
        return api.searchCommunities(query, type);
    }

    public Observable<ServerGroup> getHouseGroup(int houseId) {
        return api.getHouseGroup(houseId);
    }

    public Observable<ServerGroup> getServerGroup(int groupId) {
        return api.getServerGroup(groupId);
    }

    /**
     * Same endpoint as the knowledge list, filtered to the latest news.
     */
    public Observable<ListResponse<KnowledgeInfo>> getLatestNews(Map<String, String> params) {
        // Writes into the caller's map and overwrites any content_type already there, so params
        // must be mutable; an unmodifiable map throws UnsupportedOperationException here, and the
        // key stays in the map afterwards.
        params.put("content_type", "latest_news");
        return api.getKnowledgeList(params);
    }

    public Observable<ListResponse<KnowledgeInfo>> getWikiList(Map<String, String> params) {
        // Same knowledge endpoint and same in-place write as getLatestNews, but with the wiki
        // content type.
        params.put("content_type", "house_wiki");
        return api.getKnowledgeList(params);
    }

    public Observable<ListResponse<MaterialInfo>> getMaterialList(Map<String, String> params) {
        return api.getKnowledgeMaterials(params);
    }

    /**
     * Both config keys are requested in one call and the reply is read as one NewHouseIndexInfo,
     * as in ApiClient2.getNewHouseSubjectIcons.
     */
    public Observable<NewHouseIndexInfo> getNewHouseIndex() {
        // The JSONObject reply is serialized back to text and parsed by fastjson; an exception
        // thrown inside map reaches subscribers as onError.
        return api.getConfig("settings", "new_house_subject_icon,new_house_hot_building")
                .map(response -> JSON.parseObject(response.toJSONString(), NewHouseIndexInfo.class));
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHouseList(Map<String, String> params) {
        return api.getNewHouses(ApiClient2.copyWithoutNulls(params));
    }

    public Observable<List<SubjectInfo>> getSubjects() {
        // Only the list survives the map, and the paging fields of ListResponse are dropped; if
        // getList returns null, RxJava 2 ends the stream with an error.
        return api.getSubjects().map(ListResponse::getList);
    }

    public Observable<List<HouseAgent>> getTopAgents() {
        return api.getTopAgents().map(ListResponse::getList);
    }

    public Observable<ListResponse<HouseAgent>> searchAgents(String name) {
        Map<String, String> params = new HashMap<>();
        // The name is sent as the single q parameter.
        params.put("q", name);
        return api.getAgents(params);
    }

    public Observable<User> getUserInfo() {
        return api.getOwnUser();
    }
}
