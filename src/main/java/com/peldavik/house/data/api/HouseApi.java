package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.UserSession;
import com.peldavik.house.data.bean.BaseResponse;
import com.peldavik.house.data.bean.ResConversation;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.db.entity.NewHouse;
import com.peldavik.house.data.db.entity.NewHouseShoppingCard;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.ActivityIdsInfo;
import com.peldavik.house.data.model.ActivityInfo;
import com.peldavik.house.data.model.AdInfo;
import com.peldavik.house.data.model.AgentRecommendHouse;
import com.peldavik.house.data.model.AgentScore;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityAgentComment;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.CommunityNewUpMsg;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.CostComparisonList;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.house.data.model.ExclusiveAgentInfo;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.HotAuctionHouse;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.HouseDemandMsg;
import com.peldavik.house.data.model.HouseItem;
import com.peldavik.house.data.model.HouseUpdateMsg;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.LookComment;
import com.peldavik.house.data.model.MapHouseCountResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.data.model.NearCommunity;
import com.peldavik.house.data.model.NewHouseDynamic;
import com.peldavik.house.data.model.NewHouseUpdateMsg;
import com.peldavik.house.data.model.NewHouse_;
import com.peldavik.house.data.model.OrderMessage;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.data.model.OwnHouseDetail;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.data.model.RoomTypeDetails;
import com.peldavik.house.data.model.User;
import com.peldavik.multibase.network.data.response.BaseListResponse;

import io.reactivex.Observable;
import io.reactivex.z_2;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HouseApi {

    // ─── Auth ────────────────────────────────────────────────────────────────

    @PUT("session")
    z_2<UserSession> login(@Body Map<String, String> body);

    /**
     * Same PUT session request as login, but returned as a Call so it can be run synchronously
     * with execute() or enqueued and cancelled by the caller.
     */
    @PUT("session")
    Call<UserSession> loginCall(@Body Map<String, String> body);

    @POST("session/phone")
    z_2<JSONObject> loginByPhone(@Body Map<String, String> body);

    /**
     * Shares the session/phone path with loginByPhone. Only the HTTP method tells the server which
     * action is meant, so swapping POST and PUT here or on the bind/phone paths changes the
     * action.
     */
    @PUT("session/phone")
    z_2<JSONObject> updatePhoneSession(@Body Map<String, String> body);

    @POST("session/weixin")
    z_2<JSONObject> loginByWeixin(@Body Map<String, String> body);

    /**
     * Result wraps the outcome instead of signalling an error. Network failures and non-2xx
     * replies both arrive as a Result, so callers must check isError() and response() themselves.
     * The same holds for every Result<String> call below.
     */
    @DELETE("session")
    z_2<Result<String>> logout();

    @PUT("session/user")
    z_2<JSONObject> updateUserSession(@Body Map<String, String> body);

    // ─── Bind / Phone ────────────────────────────────────────────────────────

    @POST("bind/phone")
    z_2<JSONObject> bindPhone(@Body Map<String, String> body);

    @PUT("bind/phone/old")
    z_2<JSONObject> bindOldPhone(@Body Map<String, String> body);

    /**
     * Same path as bindOldPhone; POST and PUT are distinct server actions.
     */
    @POST("bind/phone/old")
    z_2<JSONObject> verifyOldPhone(@Body Map<String, String> body);

    @PUT("bind/phone")
    z_2<JSONObject> updatePhoneBinding(@Body Map<String, String> body);

    @POST("bind/phone/new")
    z_2<JSONObject> bindNewPhone(@Body Map<String, String> body);

    @PUT("bind/phone/new")
    z_2<JSONObject> updateNewPhone(@Body Map<String, String> body);

    @POST("bind/weixin")
    z_2<JSONObject> bindWeixin(@Body Map<String, String> body);

    @POST("merge/phone")
    z_2<LoginInfo> mergePhone();

    // ─── Own User ────────────────────────────────────────────────────────────

    @GET("own")
    z_2<User> getOwnUser();

    /**
     * Returns the raw ResponseBody, which the caller must read or close to release the connection.
     * updateHouseImages and updateRentImages work the same way.
     */
    @PATCH("own")
    z_2<ResponseBody> updateOwn(@Body Map<String, String> body);

    @GET("own/images")
    z_2<JSONObject> getOwnImages();

    @POST("own/images")
    z_2<JSONObject> uploadOwnImages(@Body RequestBody body);

    @GET("own/bonus")
    z_2<JSONObject> getOwnBonus();

    @POST("own/bonus")
    z_2<JSONObject> claimOwnBonus();

    @POST("own/exclusive")
    z_2<Result<String>> applyExclusiveAgent(@Body Map<String, String> body);

    @GET("own/exclusive")
    z_2<ExclusiveAgentInfo> getExclusiveAgent();

    @GET("own/appointments/cannot")
    z_2<ListResponse<HouseItem>> getUnavailableAppointments();

    @GET("own/appointments")
    z_2<ListResponse<Appointment>> getOwnAppointments(@QueryMap Map<String, String> params);

    /**
     * Values are Objects, so numbers and lists keep their JSON types through the configured
     * converter instead of being sent as strings.
     */
    @POST("own/appointments")
    z_2<Result<String>> createOwnAppointment(@Body Map<String, Object> body);

    @PATCH("own/appointments/{id}")
    z_2<Result<String>> updateOwnAppointment(@Path("id") int id, @Body Map<String, String> body);

    @DELETE("own/appointments/{id}")
    z_2<Result<String>> deleteOwnAppointment(@Path("id") int id);

    @GET("own/demands/houses")
    z_2<Demand> getOwnDemandHouses();

    @GET("own/demands")
    z_2<BaseListResponse<BaseHouse>> getOwnDemands(@QueryMap Map<String, String> params);

    @POST("own/demands")
    z_2<ResponseBody> postOwnDemand(@Body Map<String, String> body);

    /**
     * Offset counts items, not pages. With limit 20, the third page uses offset 40.
     */
    @GET("community/own/footprints")
    z_2<ListResponse<BaseCommunity>> getOwnCommunityFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    // ─── Notices ─────────────────────────────────────────────────────────────

    @GET("notices/count")
    z_2<JSONObject> getNoticeCount();

    @GET("notices/count")
    z_2<JSONObject> getNoticeCountByType(@Query("type") String type);

    @POST("notices/{id}/read")
    z_2<JSONObject> markNoticeRead(@Path("id") String noticeId);

    @PATCH("notices/read")
    z_2<Result<String>> markNoticesRead(@Body Map<String, String> body);

    @GET("notices/house/change")
    z_2<ListResponse<HouseUpdateMsg>> getHouseUpdateNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/newhouse/change")
    z_2<ListResponse<NewHouseUpdateMsg>> getNewHouseUpdates(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/concern")
    z_2<ListResponse<CommunityNewUpMsg>> getConcernNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/house/demand")
    z_2<ListResponse<HouseDemandMsg>> getHouseDemandNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/deal")
    z_2<ListResponse<OrderMessage>> getDealNotices();

    // ─── Houses ──────────────────────────────────────────────────────────────

    @GET("houses")
    z_2<ListResponse<BaseHouse>> getHouses(@QueryMap Map<String, String> params);

    /**
     * Any of advisory, fromAdPosition or shareUserId may be null. Retrofit then omits that query
     * parameter.
     */
    @GET("houses/{houseId}")
    z_2<House> getHouseWithAd(@Path("houseId") int houseId,
                                 @Query("advisory") String advisory,
                                 @Query("from_ad_position") String fromAdPosition,
                                 @Query("share_userid") String shareUserId);

    /**
     * Same resource as getHouseWithAd, parsed into a loose JSONObject instead of the House entity.
     */
    @GET("houses/{houseId}")
    z_2<JSONObject> getHouseDetail(@Path("houseId") int houseId,
                                      @Query("fields") String fields);

    @POST("houses")
    z_2<JSONObject> createHouse(@Body Map<String, String> body);

    @PATCH("houses/{houseId}")
    z_2<JSONObject> updateHouse(@Path("houseId") int houseId, @Body Map<String, String> body);

    @DELETE("houses/{houseId}")
    z_2<Result<String>> deleteHouse(@Path("houseId") int houseId);

    @GET("houses/fav")
    z_2<ListResponse<BaseHouse>> getFavHouses(@QueryMap Map<String, String> params);

    @GET("houses/fav/filter")
    z_2<JSONObject> getFavHouseFilter();

    @GET("houses/fav/short")
    z_2<FavShortResponse> getFavHousesShort();

    @GET("houses/fav/recommend")
    z_2<ListResponse<BaseHouse>> getFavRecommendHouses();

    /**
     * Adding sends ids as integer values in a JSON body. Removal takes them as one "ids" query
     * string that the caller builds, and Retrofit URL-encodes it.
     */
    @POST("houses/fav")
    z_2<JSONObject> favHouses(@Body Map<String, Integer> body);

    @DELETE("houses/fav")
    z_2<Result<String>> deleteFavHouses(@Query("ids") String ids);

    @GET("houses/auction")
    z_2<ListResponse<HotAuctionHouse>> getAuctionHouses();

    @GET("houses/auction/{community_id}")
    z_2<AuctionCount> getAuctionCount(@Path("community_id") int communityId);

    @GET("auction/own/footprints")
    z_2<ListResponse<BaseHouse>> getAuctionFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("houses/recommend")
    z_2<ListResponse<AgentRecommendHouse>> getRecommendHouses();

    @GET("houses/evaluate/community")
    z_2<ListResponse<BaseCommunity>> getEvaluateCommunities();

    @GET("houses/list/ads")
    z_2<ListResponse<AdInfo>> getAdHouses();

    @GET("houses/deal/v1")
    z_2<ListResponse<DealInfo>> getDealInfos();

    @GET("houses/contract/{contract_id}/deal/v1")
    z_2<DealInfo> getContractDeal(@Path("contract_id") String contractId);

    @GET("houses/price")
    z_2<EstimateResult> getHousePriceEstimate(@Query("id") String id,
                                                 @Query("area") String area,
                                                 @Query("room") String room,
                                                 @Query("direction") String direction);

    @GET("houses/count/{cid}")
    z_2<JSONObject> getHouseCount(@Path("cid") int communityId);

    @POST("houses/{id}/appointment")
    z_2<Result<String>> appointHouse(@Path("id") int houseId, @Body Map<String, String> body);

    @PATCH("houses/{houseId}/images")
    z_2<ResponseBody> updateHouseImages(@Path("houseId") int houseId,
                                           @Body Map<String, String> body);

    @GET("houses/{houseId}/images")
    z_2<ListResponse<ImageInfo>> getHouseImages(@Path("houseId") int houseId);

    /**
     * Returns a Call so each image upload is started, and can be cancelled, individually. sort and
     * type travel as query parameters next to the body. uploadRentImages follows the same pattern.
     */
    @POST("houses/{houseId}/images")
    Call<JSONObject> uploadHouseImages(@Path("houseId") int houseId,
                                       @Query("sort") int sort,
                                       @Query("type") int type,
                                       @Body RequestBody body);

    @DELETE("houses/{houseId}/images/{id}")
    z_2<Result<String>> deleteHouseImage(@Path("houseId") int houseId,
                                            @Path("id") String imageId);

    @GET("houses/{houseId}/recommend")
    z_2<ListResponse<BaseHouse>> getHouseRecommendations(@Path("houseId") int houseId);

    @PUT("houses/{houseId}/own")
    z_2<Result<String>> setHouseOwned(@Path("houseId") int houseId);

    @GET("houses/own")
    z_2<ListResponse<OwnHouse>> getOwnHouses();

    @GET("houses/own/v1")
    z_2<ListResponse<OwnHouse>> getOwnHousesV1();

    @GET("houses/{houseId}/own/v1")
    z_2<OwnHouseDetail> getOwnHouseDetail(@Path("houseId") int houseId);

    @GET("houses/own/footprints")
    z_2<ListResponse<BaseHouse>> getOwnHouseFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @POST("houses/{house_id}/reports")
    z_2<JSONObject> reportHouse(@Path("house_id") int houseId, @Body Map<String, String> body);

    @GET("houses/{id}/follow/comment")
    z_2<ListResponse<LookComment>> getHouseFollowComments(@Path("id") int houseId);

    // ─── Agents ──────────────────────────────────────────────────────────────

    @GET("agents")
    z_2<ListResponse<HouseAgent>> getAgents(@QueryMap Map<String, String> params);

    @GET("agents/{id}")
    z_2<HouseAgent> getAgent(@Path("id") String agentId);

    @GET("agents/top")
    z_2<ListResponse<HouseAgent>> getTopAgents();

    @POST("agents/{id}/consult")
    z_2<Result<String>> consultAgent(
            @Path("id") String agentId, @Body Map<String, String> body);

    @POST("agents/advisory")
    z_2<Result<String>> submitAdvisory(@Body Map<String, String> body);

    @GET("agents/verify")
    z_2<ListResponse<HouseAgent>> verifyAgent(@Query("k") String key);

    /**
     * Response is emitted for any HTTP status, so a non-2xx reply shows up as isSuccessful() false
     * rather than as an error. Network failures still arrive as errors.
     */
    @PUT("agents/leaving")
    z_2<Response<String>> reportAgentLeaving(@Body Map<String, String> body);

    @POST("agents/reports")
    z_2<JSONObject> reportAgent(@Body Map<String, String> body);

    @POST("agents/comments")
    z_2<AgentScore> submitAgentScore(@Body Map<String, Object> body);

    @DELETE("agents/comments/{id}")
    z_2<Result<String>> deleteAgentComment(@Path("id") int id);

    // ─── Communities ─────────────────────────────────────────────────────────

    @GET("communities")
    z_2<ListResponse<BaseCommunity>> getCommunities(@QueryMap Map<String, String> params);

    /**
     * Same path as getCommunities, but with fixed parameters and the Community model.
     */
    @GET("communities")
    z_2<ListResponse<Community>> searchCommunities(@Query("q") String query,
                                                      @Query("type") String type);

    @GET("communities/{cid}")
    z_2<Community> getCommunity(@Path("cid") int communityId);

    @GET("communities/hot")
    z_2<ListResponse<Community>> getHotCommunities();

    /**
     * Same endpoint as getHotCommunities, parsed into BaseCommunity. The server reply must fit
     * both models.
     */
    @GET("communities/hot")
    z_2<ListResponse<BaseCommunity>> getHotCommunityBases();

    @GET("communities/hot/rent")
    z_2<ListResponse<Community>> getHotRentCommunities();

    /**
     * Coordinates are formatted with Double.toString. A magnitude below 0.001 is therefore written
     * in exponent form, for example 1.0E-4.
     */
    @GET("communities/near")
    z_2<ListResponse<NearCommunity>> getNearCommunities(
            @Query("a_lat") double lat, @Query("a_lng") double lng);

    @GET("communities/center/{cid}")
    z_2<CommunityCenter> getCommunityCenter(@Path("cid") int communityId);

    @GET("communities/{cid}/recommend/house")
    z_2<ListResponse<AgentRecommendHouse>> getCommunityRecommendHouses(@Path("cid") int communityId);

    @GET("communities/{cid}/price")
    z_2<JSONObject> getCommunityPrice(@Path("cid") int communityId,
                                         @Query("area") String area,
                                         @Query("room") String room);

    @GET("communities/{id}/comments")
    z_2<ListResponse<CommunityAgentComment>> getCommunityComments(
            @Path("id") int communityId, @QueryMap Map<String, String> params);

    @GET("communities/{id}/comments/overall")
    z_2<CommunityComment> getCommunityCommentSummary(@Path("id") int communityId);

    @GET("communities/concern")
    z_2<ListResponse<BaseCommunity>> getConcernCommunities(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("communities/concern/short")
    z_2<FavShortResponse> getConcernCommunitiesShort();

    @POST("communities/concern")
    z_2<JSONObject> followCommunities(@Body Map<String, Integer> body);

    @DELETE("communities/concern")
    z_2<Result<String>> unfollowCommunities(@Query("ids") String ids);

    // ─── New Houses ──────────────────────────────────────────────────────────

    @GET("newhouses")
    z_2<ListResponse<BaseNewHouse>> getNewHouses(@QueryMap Map<String, String> params);

    /**
     * Sends a limit but no offset, so only the first page of matches is returned.
     */
    @GET("newhouses")
    z_2<ListResponse<BaseNewHouse>> searchNewHouses(@Query("key") String key,
                                                       @Query("@limit") int limit);

    @GET("newhouses/{houseId}")
    z_2<NewHouse> getNewHouse(@Path("houseId") int houseId,
                                 @Query("share_agent_id") String agentId);

    @GET("newhouses/hot")
    z_2<ListResponse<BaseNewHouse>> getHotNewHouses();

    @GET("newhouses/recommend")
    z_2<ListResponse<BaseNewHouse>> getRecommendNewHouses();

    @GET("newhouses/own/footprints")
    z_2<ListResponse<BaseNewHouse>> getNewHouseFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("newhouses/{houseId}/types")
    z_2<ListResponse<RoomType>> getNewHouseTypes(@Path("houseId") int houseId);

    @GET("newhouses/types/{id}")
    z_2<RoomTypeDetails> getNewHouseRoomTypes(@Path("id") int id);

    @GET("newhouses/{id}/news")
    z_2<ListResponse<NewHouseDynamic>> getNewHouseNews(
            @Path("id") int id, @QueryMap Map<String, String> params);

    @GET("newhouses/fav")
    z_2<ListResponse<BaseNewHouse>> getFavNewHouses(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("newhouses/fav/short")
    z_2<FavShortResponse> getFavNewHousesShort();

    @POST("newhouses/fav")
    z_2<JSONObject> favNewHouses(@Body Map<String, Integer> body);

    @DELETE("newhouses/fav")
    z_2<Result<String>> deleteFavNewHouses(@Query("ids") String ids);

    @POST("newhouses/subscribe")
    z_2<JSONObject> subscribeNewHouses(@Body Map<String, Integer> body);

    @DELETE("newhouses/subscribe")
    z_2<Result<String>> unsubscribeNewHouses(@Query("ids") String ids);

    @PUT("newhouses/coupon")
    z_2<NewHouseShoppingCard> claimNewHouseCoupon(@Body Map<String, String> body);

    @GET("newhouses/{id}/comments")
    z_2<ListResponse<CommunityAgentComment>> getNewHouseComments(
            @Path("id") int id, @QueryMap Map<String, String> params);

    @GET("newhouses/{id}/comments/overall")
    z_2<CommunityComment> getNewHouseCommentSummary(@Path("id") int id);

    // ─── Map ─────────────────────────────────────────────────────────────────

    @GET("map/newhouses")
    z_2<ListResponse<NewHouse_>> getMapNewHouses();

    @GET("map/communities")
    z_2<ListResponse<Community_>> getMapCommunities();

    @GET("map/centers")
    z_2<ListResponse<CenterInfo>> getMapCenters();

    @GET("map")
    z_2<MapHouseCountResponse> getMapHouseCounts(@QueryMap Map<String, String> params);

    @GET("map/newhouse/count")
    z_2<MapHouseCountResponse> getMapNewHouseCount(@QueryMap Map<String, String> params);

    // ─── Rents ───────────────────────────────────────────────────────────────

    @GET("rents")
    z_2<ListResponse<RentingHouse>> getRentings(@QueryMap Map<String, String> params);

    @GET("rents/own")
    z_2<ListResponse<RentingHouse>> getOwnRentings();

    @GET("rents/{houseId}")
    z_2<RentingHouse> getRenting(@Path("houseId") int houseId,
                                    @Query("share_agent_id") String agentId);

    @GET("rents/{houseId}/own")
    z_2<RentingHouse> getOwnRenting(@Path("houseId") int houseId);

    @POST("rents")
    z_2<JSONObject> createRenting(@Body Map<String, String> body);

    @PATCH("rents/{houseId}")
    z_2<JSONObject> updateRent(@Path("houseId") int houseId, @Body Map<String, String> body);

    @DELETE("rents/{houseId}")
    z_2<Result<String>> deleteRent(@Path("houseId") int houseId);

    @GET("rents/fav")
    z_2<ListResponse<RentingHouse>> getFavRents(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("rents/fav/short")
    z_2<FavShortResponse> getFavRentsShort();

    @POST("rents/fav")
    z_2<JSONObject> favRents(@Body Map<String, Integer> body);

    @DELETE("rents/fav")
    z_2<Result<String>> deleteFavRents(@Query("ids") String ids);

    @GET("rents/own/footprints")
    z_2<ListResponse<RentingHouse>> getOwnRentFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @POST("rents/{house_id}/reports")
    z_2<JSONObject> reportRent(@Path("house_id") int houseId, @Body Map<String, String> body);

    @PATCH("rents/{houseId}/images")
    z_2<ResponseBody> updateRentImages(@Path("houseId") int houseId,
                                          @Body Map<String, String> body);

    @GET("rents/{houseId}/images")
    z_2<ListResponse<ImageInfo>> getRentImages(@Path("houseId") int houseId);

    @POST("rents/{houseId}/images")
    Call<JSONObject> uploadRentImages(@Path("houseId") int houseId,
                                      @Query("sort") int sort,
                                      @Query("type") int type,
                                      @Body RequestBody body);

    @DELETE("rents/{houseId}/images/{id}")
    z_2<Result<String>> deleteRentImage(@Path("houseId") int houseId,
                                           @Path("id") String imageId);

    @GET("rents/count/{cid}")
    z_2<JSONObject> getRentCount(@Path("cid") int communityId);

    // ─── Cities ──────────────────────────────────────────────────────────────

    @GET("citys")
    z_2<ListResponse<CityInfo>> getCities();

    @GET("citys/{id}")
    z_2<CityInfo> getCity(@Path("id") String cityId);

    // ─── Config ──────────────────────────────────────────────────────────────

    @GET("config/{Category}")
    z_2<JSONObject> getConfig(@Path("Category") String category,
                                 @Query("categorys") String categories);

    @GET("config/ads")
    z_2<JSONObject> getAdConfig(@Query("categorys") String categories,
                                   @Query("ad_placement") String placement);

    @GET("config/settings")
    z_2<CostComparisonList> getCostComparisons(@Query("type") String type);

    @PATCH("config/settings/{id}/statistics")
    z_2<Result<String>> updateSettingStatistics(
            @Path("id") String id, @Body Map<String, String> body);

    @GET("config/settings/{id}")
    z_2<JSONObject> getSettings(@Path("id") String settingsId);

    // ─── Center / Business ───────────────────────────────────────────────────

    @GET("centers")
    z_2<ListResponse<CenterInfo>> getCenters(@QueryMap Map<String, String> params);

    @GET("district/{did}/center")
    z_2<ListResponse<CenterInfo>> getDistrictCenters(@Path("did") int districtId);

    @GET("business")
    z_2<ListResponse<HotBusiness>> searchBusiness(@Query("q") String query);

    // ─── Activities ──────────────────────────────────────────────────────────

    @GET("activity")
    z_2<ListResponse<ActivityInfo>> getActivities(
            @Query("@offset") int page, @Query("@limit") int limit);

    @GET("activity/ids")
    z_2<ActivityIdsInfo> getActivityIds();

    @GET("discovery/time")
    z_2<JSONObject> getDiscoveryTime();

    /**
     * The data type is Object, so the payload is left untyped for the caller to inspect.
     */
    @POST("activity/didi/coupon")
    z_2<BaseResponse<Object>> claimDidiCoupon(@Body Map<String, String> body);

    // ─── Knowledge ───────────────────────────────────────────────────────────

    @GET("knowledge/v2")
    z_2<ListResponse<MaterialInfo>> getKnowledgeMaterials(@QueryMap Map<String, String> params);

    // ─── Misc ────────────────────────────────────────────────────────────────

    @POST("im/init ")
    z_2<BaseResponse<ArrayList<ResConversation>>> initConversations(
            @Header("platform") String platform, @Body Map<String, String> body);

    // ─── Calls of ApiClient2 ─────────────────────────────────────────────────

    @POST("bind/third")
    Observable<BaseResponse<Object>> bindThirdParty(@Body Map<String, String> body);

    @GET("agents/{id}/comments")
    Observable<ListResponse<CommunityAgentComment>> getAgentComments(@Path("id") int id, @QueryMap Map<String, String> params);

    @GET("agents")
    Observable<ListResponse<HouseAgent>> getAgentList();

    @GET("agents/{id}/recommend")
    Observable<ListResponse<AgentRecommendHouse>> getAgentRecommend(@Path("id") int id);

    @GET("agents")
    Observable<ListResponse<HouseAgent>> getAgentsByKey(@Query("q") String key);

    @GET("communities/concern")
    Observable<ListResponse<BaseCommunity>> getBaseCommunityList();

    @GET("communities")
    Observable<ListResponse<BaseCommunity>> getBaseCommunityPage(@Query("@offset") int offset, @Query("@limit") int limit);

    @GET("config/app")
    Observable<JSONObject> getConfigJson();

    @POST("im/conversation/history")
    Observable<BaseResponse<ArrayList<ResConversation>>> getConversations(@Header("platform") String platform, @Body Map<String, String> body);

    @GET("config/settings/{id}/cost")
    Observable<CostComparisonList> getCostComparison(@Path("id") String id);

    @GET("own/demand")
    Observable<Demand> getDemand();

    @GET("houses/{houseId}")
    Observable<JSONObject> getHouseJson(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("houses")
    Observable<ListResponse<BaseHouse>> getHouseListPage(@Query("@offset") int offset, @Query("@limit") int limit);

    @GET("houses")
    Observable<BaseListResponse<BaseHouse>> getHouseListResponse(@QueryMap Map<String, String> params);

    @GET("houses/fav")
    Observable<ListResponse<BaseHouse>> getHousePage(@Query("@offset") int offset, @Query("@limit") int limit);

    @GET("config/code/{code}")
    Observable<JSONObject> getJsonByCode(@Path("code") String code);

    @GET("config/settings/{id}")
    Observable<JSONObject> getJsonById(@Path("id") int id);

    @GET("config/key/{key}")
    Observable<JSONObject> getJsonByKey(@Path("key") String key);

    @GET("config/page")
    Observable<JSONObject> getJsonByPage(@Query("@offset") int page);

    @GET("users/{id}")
    Observable<JSONObject> getJsonByType(@Path("id") int id, @QueryMap Map<String, String> params);

    @GET("users/{id}")
    Observable<JSONObject> getJsonByTypeId(@Path("id") int id, @QueryMap Map<String, String> params);

    @GET("config/content")
    Observable<JSONObject> getJsonContent();

    @GET("config/data")
    Observable<JSONObject> getJsonData();

    @GET("config/info")
    Observable<JSONObject> getJsonInfo();

    @GET("houses/{houseId}/params")
    Observable<JSONObject> getJsonWithParams(@Path("houseId") int houseId, @Query("second") String second, @Query("first") String first);

    @GET("session")
    Observable<LoginInfo> getLoginInfo();

    @GET("map/house/count")
    Observable<MapHouseCountResponse> getMapHouseCount(@QueryMap Map<String, String> params);

    @GET("config/settings")
    Observable<JSONObject> getMatchDegree(@Query("max") int max, @Query("type") String type);

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> getNewHouseList(@Query("@offset") int page, @Query("@limit") int pageSize);

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> getNewHouseListAll();

    @GET("newhouses/hot")
    Observable<ListResponse<BaseNewHouse>> getNewHousePage(@Query("@offset") int page, @Query("@limit") int pageSize);

    @GET("houses/{houseId}")
    Observable<ResponseBody> getRawData(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("rents/{houseId}")
    Observable<ResponseBody> getRawJson(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("register/coupon/step")
    Observable<JSONObject> getRegisterCouponStep();

    @GET("rents")
    Observable<ListResponse<RentingHouse>> getRentingList(@Query("@offset") int page, @Query("@limit") int pageSize);

    @GET("rents/fav")
    Observable<ListResponse<RentingHouse>> getRentingPage(@Query("@offset") int page, @Query("@limit") int pageSize);

    @POST("session/code")
    Observable<JSONObject> loginWithCode(@Body Map<String, String> body);

    @POST("own/agent")
    Observable<Result<String>> postAgentCode(@Body Map<String, String> body);

    @POST("invite_code")
    Observable<JSONObject> postCode(@Body Map<String, String> body);

    @POST("own/district")
    Observable<Result<String>> postDistrict(@Body Map<String, String> body);

    @POST("statistics")
    Observable<ResponseBody> postMap(@Body Map<String, String> body);

    @POST("houses/{id}/session")
    Observable<Result<String>> postWithSession(@Path("id") int id, @Body Map<String, String> body);

    @POST("session/refresh")
    Observable<UserSession> refreshSession(@Body Map<String, String> body);

    @POST("session/refresh")
    Call<UserSession> refreshSessionCall(@Body Map<String, String> body);

    @POST("session/register")
    Observable<JSONObject> registerWithCode(@Body Map<String, String> body);

    @DELETE("agents/comments/{id}")
    Observable<Result<String>> requestById(@Path("id") String id);

    @POST("code/phone")
    Observable<Result<String>> requestByPhone(@Query("phone") String phone);

    @POST("code/bind")
    Observable<JSONObject> requestCode(@Body Map<String, String> body);

    @POST("code/phone")
    Observable<JSONObject> requestNotifyCode(@Body Map<String, String> body);

    @POST("code/cancel")
    Observable<JSONObject> requestPhoneCode(@Body Map<String, String> body);

    @POST("code/login")
    Observable<JSONObject> requestSmsCode(@Body Map<String, String> body);

    @DELETE("own/demands/{id}")
    Observable<Result<String>> requestStringById(@Path("id") int id);

    @POST("code/verify")
    Observable<JSONObject> requestVerifyCode(@Body Map<String, String> body);

    @POST("agents/advisory")
    Observable<JSONObject> submitAgentMessage(@Body Map<String, String> body);

    @POST("houses/entrust")
    Observable<JSONObject> submitHouseInfo(@Body Map<String, String> body);

    @POST("rents/entrust")
    Observable<JSONObject> submitRental(@Body Map<String, String> body);

    @PATCH("notices/{id}/type")
    Observable<Result<String>> updateType(@Path("id") String id, @Body Map<String, String> body);

    @POST("bind/phone/verify")
    Observable<JSONObject> verifyPhoneCode(@Body Map<String, String> body);

    // ─── Calls of the screens through ApiClient2 ─────────────────────────────

    @GET("communities/auction")
    Observable<ListResponse<Community>> getAuctionCommunities();

    @GET("communities/auction/hot")
    Observable<ListResponse<Community>> getAuctionHotCommunities();

    @GET("communities/auction")
    Observable<ListResponse<Community>> searchAuctionCommunities(@Query("q") String query, @Query("type") String type);

    @GET("agents/consult")
    Observable<ListResponse<HouseAgent>> getConsultationAgents();

    @GET("own/portrait/random")
    Observable<JSONObject> getRandomPortrait();

    @GET("rents/own/count")
    Observable<JSONObject> getOwnRentingCount();

    @PUT("houses/{houseId}/shelf")
    Observable<Result<String>> putHouseOnShelf(@Path("houseId") int houseId);

    @POST("own/share")
    Observable<JSONObject> changeShareStatus();
}
