/*
 * Maps the app's REST endpoints onto Retrofit method declarations, grouped by resource: session
 * and phone binding, the user's own data, notices, second-hand houses, agents, communities, new
 * houses, map counts, rentals, cities, config, activities and content. Retrofit builds the
 * implementation from the annotations. Each call fills path placeholders, query parameters,
 * headers and body from its arguments, and converts the response into the declared type. Most
 * methods return an RxJava Observable, which sends its request once per subscription; the few
 * returning Call must be executed or enqueued by the caller. Several endpoints are declared more
 * than once with different argument shapes or return types, so the declared type, not the path,
 * decides how a response is read.
 */
package com.peldavik.house.data.api;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.UserSession;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.chatuikit.data.response.ResConversation;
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
import com.peldavik.house.data.model.SubjectInfo;
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.data.model.ServerGroup;
import com.peldavik.house.data.model.DiscoveryInfo;
import com.peldavik.house.data.model.CustomModuleContent;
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
    Observable<UserSession> login(@Body Map<String, String> body);

    /**
     * Same PUT session request as login, but as a Call. Nothing is sent until the caller runs
     * execute() on the current thread or enqueue() for a callback. One Call instance can run only
     * once, so a retry needs clone().
     */
    @PUT("session")
    Call<UserSession> loginCall(@Body Map<String, String> body);

    /**
     * POST and PUT on session/phone are separate requests told apart only by the verb. Both
     * responses are read as a generic fastjson JSONObject, so callers look fields up by name
     * instead of through a model.
     */
    @POST("session/phone")
    Observable<JSONObject> loginByPhone(@Body Map<String, String> body);

    @PUT("session/phone")
    Observable<JSONObject> updatePhoneSession(@Body Map<String, String> body);

    @POST("session/weixin")
    Observable<JSONObject> loginByWeixin(@Body Map<String, String> body);

    /**
     * Wrapping the body in Result means an HTTP error status or a network failure arrives as an
     * onNext item holding either the response or the error, not as onError. Subscribers must check
     * which one they got.
     */
    @DELETE("session")
    Observable<Result<String>> logout();

    @PUT("session/user")
    Observable<JSONObject> updateUserSession(@Body Map<String, String> body);

    // ─── Bind / Phone ────────────────────────────────────────────────────────

    @POST("bind/phone")
    Observable<JSONObject> bindPhone(@Body Map<String, String> body);

    /**
     * The PUT and the POST on bind/phone/old are different requests. Which one runs depends only
     * on the method called, since both take the same kind of map body.
     */
    @PUT("bind/phone/old")
    Observable<JSONObject> bindOldPhone(@Body Map<String, String> body);

    @POST("bind/phone/old")
    Observable<JSONObject> verifyOldPhone(@Body Map<String, String> body);

    @PUT("bind/phone")
    Observable<JSONObject> updatePhoneBinding(@Body Map<String, String> body);

    @POST("bind/phone/new")
    Observable<JSONObject> bindNewPhone(@Body Map<String, String> body);

    @PUT("bind/phone/new")
    Observable<JSONObject> updateNewPhone(@Body Map<String, String> body);

    @POST("bind/weixin")
    Observable<JSONObject> bindWeixin(@Body Map<String, String> body);

    /**
     * No body parameter is declared, so Retrofit sends an empty body with this POST. The reply is
     * converted straight into LoginInfo rather than JSON.
     */
    @POST("merge/phone")
    Observable<LoginInfo> mergePhone();

    // ─── Own User ────────────────────────────────────────────────────────────

    @GET("own")
    Observable<User> getOwnUser();

    /**
     * The reply comes back as an unconverted OkHttp ResponseBody. The subscriber owns it and must
     * close it, or read it with string(), which consumes and closes it, so the connection is
     * released.
     */
    @PATCH("own")
    Observable<ResponseBody> updateOwn(@Body Map<String, String> body);

    @GET("own/images")
    Observable<JSONObject> getOwnImages();

    /**
     * The RequestBody is sent as given, so its media type and bytes come entirely from the caller;
     * no converter touches it.
     */
    @POST("own/images")
    Observable<JSONObject> uploadOwnImages(@Body RequestBody body);

    @GET("own/bonus")
    Observable<JSONObject> getOwnBonus();

    /**
     * A POST with no declared body, so an empty request body is sent; only the path and verb carry
     * the action.
     */
    @POST("own/bonus")
    Observable<JSONObject> claimOwnBonus();

    /**
     * Result lets failures arrive as onNext items, so a failed application does not end the stream
     * with onError.
     */
    @POST("own/exclusive")
    Observable<Result<String>> applyExclusiveAgent(@Body Map<String, String> body);

    @GET("own/exclusive")
    Observable<ExclusiveAgentInfo> getExclusiveAgent();

    @GET("own/appointments/cannot")
    Observable<ListResponse<HouseItem>> getUnavailableAppointments();

    @GET("own/appointments")
    Observable<ListResponse<Appointment>> getOwnAppointments(@QueryMap Map<String, String> params);

    /**
     * The body map is typed Object so one request can mix numbers, strings and nested values. How
     * each value is written is left to the configured converter.
     */
    @POST("own/appointments")
    Observable<Result<String>> createOwnAppointment(@Body Map<String, Object> body);

    /**
     * The int id fills the placeholder through its string form, for example 42 gives
     * own/appointments/42. The map is the PATCH body.
     */
    @PATCH("own/appointments/{id}")
    Observable<Result<String>> updateOwnAppointment(@Path("id") int id, @Body Map<String, String> body);

    @DELETE("own/appointments/{id}")
    Observable<Result<String>> deleteOwnAppointment(@Path("id") int id);

    @GET("own/demands/houses")
    Observable<Demand> getOwnDemandHouses();

    /**
     * Unlike most list calls here, which use ListResponse, this one is read into BaseListResponse
     * from the shared network package.
     */
    @GET("own/demands")
    Observable<BaseListResponse<BaseHouse>> getOwnDemands(@QueryMap Map<String, String> params);

    @POST("own/demands")
    Observable<ResponseBody> postOwnDemand(@Body Map<String, String> body);

    @GET("community/own/footprints")
    Observable<ListResponse<BaseCommunity>> getOwnCommunityFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    // ─── Notices ─────────────────────────────────────────────────────────────

    @GET("notices/count")
    Observable<JSONObject> getNoticeCount();

    /**
     * Same path as getNoticeCount. Retrofit skips a null query value, so passing null for type
     * sends exactly the request getNoticeCount sends.
     */
    @GET("notices/count")
    Observable<JSONObject> getNoticeCountByType(@Query("type") String type);

    /**
     * A null String id makes Retrofit throw an IllegalArgumentException when building the request,
     * because path values cannot be null.
     */
    @POST("notices/{id}/read")
    Observable<JSONObject> markNoticeRead(@Path("id") String noticeId);

    /**
     * Marks read in bulk through one PATCH with a map body. The per-notice POST above carries the
     * id in the path instead.
     */
    @PATCH("notices/read")
    Observable<Result<String>> markNoticesRead(@Body Map<String, String> body);

    @GET("notices/house/change")
    Observable<ListResponse<HouseUpdateMsg>> getHouseUpdateNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/newhouse/change")
    Observable<ListResponse<NewHouseUpdateMsg>> getNewHouseUpdates(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/concern")
    Observable<ListResponse<CommunityNewUpMsg>> getConcernNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("notices/house/demand")
    Observable<ListResponse<HouseDemandMsg>> getHouseDemandNotices(
            @Query("@limit") int limit, @Query("@offset") int offset);

    /**
     * Takes no paging parameters, so the whole notice list comes back in one response.
     */
    @GET("notices/deal")
    Observable<ListResponse<OrderMessage>> getDealNotices();

    // ─── Houses ──────────────────────────────────────────────────────────────

    @GET("houses")
    Observable<ListResponse<BaseHouse>> getHouses(@QueryMap Map<String, String> params);

    /**
     * Any of the three String query values passed as null is dropped from the URL. A plain lookup
     * can pass null for all three and send only the path. The same path is also read as JSON, as a
     * map-driven JSON and as a raw body by other methods below.
     */
    @GET("houses/{houseId}")
    Observable<House> getHouseWithAd(@Path("houseId") int houseId,
                                 @Query("advisory") String advisory,
                                 @Query("from_ad_position") String fromAdPosition,
                                 @Query("share_userid") String shareUserId);

    /**
     * The fields value goes as a single query parameter, and the reply is kept as JSON rather than
     * the House entity returned by getHouseWithAd.
     */
    @GET("houses/{houseId}")
    Observable<JSONObject> getHouseDetail(@Path("houseId") int houseId,
                                      @Query("fields") String fields);

    @POST("houses")
    Observable<JSONObject> createHouse(@Body Map<String, String> body);

    /**
     * PATCH sends only the entries placed in the map, so fields left out of it are not part of the
     * request.
     */
    @PATCH("houses/{houseId}")
    Observable<JSONObject> updateHouse(@Path("houseId") int houseId, @Body Map<String, String> body);

    @DELETE("houses/{houseId}")
    Observable<Result<String>> deleteHouse(@Path("houseId") int houseId);

    @GET("houses/fav")
    Observable<ListResponse<BaseHouse>> getFavHouses(@QueryMap Map<String, String> params);

    @GET("houses/fav/filter")
    Observable<JSONObject> getFavHouseFilter();

    @GET("houses/fav/short")
    Observable<FavShortResponse> getFavHousesShort();

    @GET("houses/fav/recommend")
    Observable<ListResponse<BaseHouse>> getFavRecommendHouses();

    /**
     * The map body has Integer values, as in the other favourite and subscribe POSTs. Removal
     * below instead passes the ids as one query string, whose format the caller builds.
     */
    @POST("houses/fav")
    Observable<JSONObject> favHouses(@Body Map<String, Integer> body);

    @DELETE("houses/fav")
    Observable<Result<String>> deleteFavHouses(@Query("ids") String ids);

    @GET("houses/auction")
    Observable<ListResponse<HotAuctionHouse>> getAuctionHouses();

    @GET("houses/auction/{community_id}")
    Observable<AuctionCount> getAuctionCount(@Path("community_id") int communityId);

    @GET("auction/own/footprints")
    Observable<ListResponse<BaseHouse>> getAuctionFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("houses/recommend")
    Observable<ListResponse<AgentRecommendHouse>> getRecommendHouses();

    @GET("houses/evaluate/community")
    Observable<ListResponse<BaseCommunity>> getEvaluateCommunities();

    @GET("houses/list/ads")
    Observable<ListResponse<AdInfo>> getAdHouses();

    @GET("houses/deal/v1")
    Observable<ListResponse<DealInfo>> getDealInfos();

    /**
     * Unlike most ids here, the contract id is a String, so a null value throws at request
     * building instead of being impossible.
     */
    @GET("houses/contract/{contract_id}/deal/v1")
    Observable<DealInfo> getContractDeal(@Path("contract_id") String contractId);

    /**
     * All four estimate inputs are query strings. Any passed as null is omitted, so a partial
     * estimate request still goes out with the remaining keys.
     */
    @GET("houses/price")
    Observable<EstimateResult> getHousePriceEstimate(@Query("id") String id,
                                                 @Query("area") String area,
                                                 @Query("room") String room,
                                                 @Query("direction") String direction);

    @GET("houses/count/{cid}")
    Observable<JSONObject> getHouseCount(@Path("cid") int communityId);

    @POST("houses/{id}/appointment")
    Observable<Result<String>> appointHouse(@Path("id") int houseId, @Body Map<String, String> body);

    @PATCH("houses/{houseId}/images")
    Observable<ResponseBody> updateHouseImages(@Path("houseId") int houseId,
                                           @Body Map<String, String> body);

    @GET("houses/{houseId}/images")
    Observable<ListResponse<ImageInfo>> getHouseImages(@Path("houseId") int houseId);

    /**
     * Returns a Call, so the upload starts only when the caller executes or enqueues it. sort and
     * type travel as query parameters while the body carries the image content, for example sort 1
     * and type 2 append ?sort=1&type=2.
     */
    @POST("houses/{houseId}/images")
    Call<JSONObject> uploadHouseImages(@Path("houseId") int houseId,
                                       @Query("sort") int sort,
                                       @Query("type") int type,
                                       @Body RequestBody body);

    /**
     * Two placeholders are filled from different types: the int house id and the String image id.
     * A null image id throws before sending.
     */
    @DELETE("houses/{houseId}/images/{id}")
    Observable<Result<String>> deleteHouseImage(@Path("houseId") int houseId,
                                            @Path("id") String imageId);

    @GET("houses/{houseId}/recommend")
    Observable<ListResponse<BaseHouse>> getHouseRecommendations(@Path("houseId") int houseId);

    /**
     * PUT with no declared body, so an empty body is sent. The house id in the path is the whole
     * payload.
     */
    @PUT("houses/{houseId}/own")
    Observable<Result<String>> setHouseOwned(@Path("houseId") int houseId);

    @GET("houses/own")
    Observable<ListResponse<OwnHouse>> getOwnHouses();

    /**
     * A separate v1 path from getOwnHouses above, and the call the per-house detail at
     * houses/{houseId}/own/v1 sits beside.
     */
    @GET("houses/own/v1")
    Observable<ListResponse<OwnHouse>> getOwnHousesV1();

    @GET("houses/{houseId}/own/v1")
    Observable<OwnHouseDetail> getOwnHouseDetail(@Path("houseId") int houseId);

    @GET("houses/own/footprints")
    Observable<ListResponse<BaseHouse>> getOwnHouseFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @POST("houses/{house_id}/reports")
    Observable<JSONObject> reportHouse(@Path("house_id") int houseId, @Body Map<String, String> body);

    @GET("houses/{id}/follow/comment")
    Observable<ListResponse<LookComment>> getHouseFollowComments(@Path("id") int houseId);

    // ─── Agents ──────────────────────────────────────────────────────────────

    @GET("agents")
    Observable<ListResponse<HouseAgent>> getAgents(@QueryMap Map<String, String> params);

    /**
     * Agent ids here are Strings, while comment and recommend calls further down take int ids for
     * the same agents path.
     */
    @GET("agents/{id}")
    Observable<HouseAgent> getAgent(@Path("id") String agentId);

    @GET("agents/top")
    Observable<ListResponse<HouseAgent>> getTopAgents();

    @POST("agents/{id}/consult")
    Observable<Result<String>> consultAgent(
            @Path("id") String agentId, @Body Map<String, String> body);

    @POST("agents/advisory")
    Observable<Result<String>> submitAdvisory(@Body Map<String, String> body);

    /**
     * Sends one query parameter named k. A null key is dropped, leaving a bare agents/verify
     * request.
     */
    @GET("agents/verify")
    Observable<ListResponse<HouseAgent>> verifyAgent(@Query("k") String key);

    /**
     * Response delivers every HTTP status as an onNext item, so the subscriber checks
     * isSuccessful(). Only a network failure reaches onError.
     */
    @PUT("agents/leaving")
    Observable<Response<String>> reportAgentLeaving(@Body Map<String, String> body);

    @POST("agents/reports")
    Observable<JSONObject> reportAgent(@Body Map<String, String> body);

    /**
     * Mixed-type body, like createOwnAppointment. The reply is converted into an AgentScore model
     * rather than a Result.
     */
    @POST("agents/comments")
    Observable<AgentScore> submitAgentScore(@Body Map<String, Object> body);

    /**
     * Overloaded further down with a String id. Java picks the version from the argument's type,
     * and both build the same agents/comments/{id} URL.
     */
    @DELETE("agents/comments/{id}")
    Observable<Result<String>> deleteAgentComment(@Path("id") int id);

    // ─── Communities ─────────────────────────────────────────────────────────

    @GET("communities")
    Observable<ListResponse<BaseCommunity>> getCommunities(@QueryMap Map<String, String> params);

    /**
     * Same GET communities as getCommunities and getBaseCommunityPage, but with only q and type
     * set and elements read as Community instead of BaseCommunity.
     */
    @GET("communities")
    Observable<ListResponse<Community>> searchCommunities(@Query("q") String query,
                                                      @Query("type") String type);

    @GET("communities/{cid}")
    Observable<Community> getCommunity(@Path("cid") int communityId);

    /**
     * getHotCommunities and getHotCommunityBases send identical requests. Only the element type
     * used to convert the list differs.
     */
    @GET("communities/hot")
    Observable<ListResponse<Community>> getHotCommunities();

    @GET("communities/hot")
    Observable<ListResponse<BaseCommunity>> getHotCommunityBases();

    @GET("communities/hot/rent")
    Observable<ListResponse<Community>> getHotRentCommunities();

    /**
     * Coordinates are sent through their double string form under a_lat and a_lng, for example
     * 31.2 becomes a_lat=31.2.
     */
    @GET("communities/near")
    Observable<ListResponse<NearCommunity>> getNearCommunities(
            @Query("a_lat") double lat, @Query("a_lng") double lng);

    @GET("communities/center/{cid}")
    Observable<CommunityCenter> getCommunityCenter(@Path("cid") int communityId);

    @GET("communities/{cid}/recommend/house")
    Observable<ListResponse<AgentRecommendHouse>> getCommunityRecommendHouses(@Path("cid") int communityId);

    /**
     * area and room go as query strings next to the community id in the path; null ones are
     * dropped.
     */
    @GET("communities/{cid}/price")
    Observable<JSONObject> getCommunityPrice(@Path("cid") int communityId,
                                         @Query("area") String area,
                                         @Query("room") String room);

    /**
     * The id fills the path while the map adds the query. A null key or value in the map throws
     * before sending.
     */
    @GET("communities/{id}/comments")
    Observable<ListResponse<CommunityAgentComment>> getCommunityComments(
            @Path("id") int communityId, @QueryMap Map<String, String> params);

    @GET("communities/{id}/comments/overall")
    Observable<CommunityComment> getCommunityCommentSummary(@Path("id") int communityId);

    @GET("communities/concern")
    Observable<ListResponse<BaseCommunity>> getConcernCommunities(
            @Query("@limit") int limit, @Query("@offset") int offset);

    /**
     * Returns the short form shared with the other fav/short calls, one FavShortResponse type for
     * houses, new houses, rents and followed communities.
     */
    @GET("communities/concern/short")
    Observable<FavShortResponse> getConcernCommunitiesShort();

    @POST("communities/concern")
    Observable<JSONObject> followCommunities(@Body Map<String, Integer> body);

    @DELETE("communities/concern")
    Observable<Result<String>> unfollowCommunities(@Query("ids") String ids);

    // ─── New Houses ──────────────────────────────────────────────────────────

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> getNewHouses(@QueryMap Map<String, String> params);

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> searchNewHouses(@Query("key") String key,
                                                       @Query("@limit") int limit);

    /**
     * share_agent_id is skipped when null, so an unshared detail view passes null.
     */
    @GET("newhouses/{houseId}")
    Observable<NewHouse> getNewHouse(@Path("houseId") int houseId,
                                 @Query("share_agent_id") String agentId);

    @GET("newhouses/hot")
    Observable<ListResponse<BaseNewHouse>> getHotNewHouses();

    @GET("newhouses/recommend")
    Observable<ListResponse<BaseNewHouse>> getRecommendNewHouses();

    @GET("newhouses/own/footprints")
    Observable<ListResponse<BaseNewHouse>> getNewHouseFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("newhouses/{houseId}/types")
    Observable<ListResponse<RoomType>> getNewHouseTypes(@Path("houseId") int houseId);

    /**
     * Looks up one room type by its own id. getNewHouseTypes takes the house id and lists the
     * house's types.
     */
    @GET("newhouses/types/{id}")
    Observable<RoomTypeDetails> getNewHouseRoomTypes(@Path("id") int id);

    @GET("newhouses/{id}/news")
    Observable<ListResponse<NewHouseDynamic>> getNewHouseNews(
            @Path("id") int id, @QueryMap Map<String, String> params);

    @GET("newhouses/fav")
    Observable<ListResponse<BaseNewHouse>> getFavNewHouses(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("newhouses/fav/short")
    Observable<FavShortResponse> getFavNewHousesShort();

    @POST("newhouses/fav")
    Observable<JSONObject> favNewHouses(@Body Map<String, Integer> body);

    @DELETE("newhouses/fav")
    Observable<Result<String>> deleteFavNewHouses(@Query("ids") String ids);

    /**
     * Subscribing mirrors favNewHouses: an Integer-valued map in the body to add, a single ids
     * query string to remove.
     */
    @POST("newhouses/subscribe")
    Observable<JSONObject> subscribeNewHouses(@Body Map<String, Integer> body);

    @DELETE("newhouses/subscribe")
    Observable<Result<String>> unsubscribeNewHouses(@Query("ids") String ids);

    /**
     * A PUT whose reply is converted into the NewHouseShoppingCard entity, not a generic JSON
     * object.
     */
    @PUT("newhouses/coupon")
    Observable<NewHouseShoppingCard> claimNewHouseCoupon(@Body Map<String, String> body);

    @GET("newhouses/{id}/comments")
    Observable<ListResponse<CommunityAgentComment>> getNewHouseComments(
            @Path("id") int id, @QueryMap Map<String, String> params);

    @GET("newhouses/{id}/comments/overall")
    Observable<CommunityComment> getNewHouseCommentSummary(@Path("id") int id);

    // ─── Map ─────────────────────────────────────────────────────────────────

    @GET("map/newhouses")
    Observable<ListResponse<NewHouse_>> getMapNewHouses();

    @GET("map/communities")
    Observable<ListResponse<Community_>> getMapCommunities();

    @GET("map/centers")
    Observable<ListResponse<CenterInfo>> getMapCenters();

    /**
     * The map entries become the query, and getMapNewHouseCount below reads the same
     * MapHouseCountResponse shape from its own path.
     */
    @GET("map")
    Observable<MapHouseCountResponse> getMapHouseCounts(@QueryMap Map<String, String> params);

    @GET("map/newhouse/count")
    Observable<MapHouseCountResponse> getMapNewHouseCount(@QueryMap Map<String, String> params);

    // ─── Rents ───────────────────────────────────────────────────────────────

    @GET("rents")
    Observable<ListResponse<RentingHouse>> getRentings(@QueryMap Map<String, String> params);

    @GET("rents/own")
    Observable<ListResponse<RentingHouse>> getOwnRentings();

    /**
     * Like getNewHouse, a null share_agent_id is omitted from the URL.
     */
    @GET("rents/{houseId}")
    Observable<RentingHouse> getRenting(@Path("houseId") int houseId,
                                    @Query("share_agent_id") String agentId);

    @GET("rents/{houseId}/own")
    Observable<RentingHouse> getOwnRenting(@Path("houseId") int houseId);

    /**
     * Create, update and delete for rents mirror the house calls: POST to the collection, PATCH
     * and DELETE on rents/{houseId}.
     */
    @POST("rents")
    Observable<JSONObject> createRenting(@Body Map<String, String> body);

    @PATCH("rents/{houseId}")
    Observable<JSONObject> updateRent(@Path("houseId") int houseId, @Body Map<String, String> body);

    @DELETE("rents/{houseId}")
    Observable<Result<String>> deleteRent(@Path("houseId") int houseId);

    @GET("rents/fav")
    Observable<ListResponse<RentingHouse>> getFavRents(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @GET("rents/fav/short")
    Observable<FavShortResponse> getFavRentsShort();

    @POST("rents/fav")
    Observable<JSONObject> favRents(@Body Map<String, Integer> body);

    @DELETE("rents/fav")
    Observable<Result<String>> deleteFavRents(@Query("ids") String ids);

    @GET("rents/own/footprints")
    Observable<ListResponse<RentingHouse>> getOwnRentFootprints(
            @Query("@limit") int limit, @Query("@offset") int offset);

    @POST("rents/{house_id}/reports")
    Observable<JSONObject> reportRent(@Path("house_id") int houseId, @Body Map<String, String> body);

    @PATCH("rents/{houseId}/images")
    Observable<ResponseBody> updateRentImages(@Path("houseId") int houseId,
                                          @Body Map<String, String> body);

    @GET("rents/{houseId}/images")
    Observable<ListResponse<ImageInfo>> getRentImages(@Path("houseId") int houseId);

    /**
     * Same contract as uploadHouseImages. A Call that runs only when executed or enqueued, with
     * sort and type in the query and the image bytes as the body.
     */
    @POST("rents/{houseId}/images")
    Call<JSONObject> uploadRentImages(@Path("houseId") int houseId,
                                      @Query("sort") int sort,
                                      @Query("type") int type,
                                      @Body RequestBody body);

    @DELETE("rents/{houseId}/images/{id}")
    Observable<Result<String>> deleteRentImage(@Path("houseId") int houseId,
                                           @Path("id") String imageId);

    @GET("rents/count/{cid}")
    Observable<JSONObject> getRentCount(@Path("cid") int communityId);

    // ─── Cities ──────────────────────────────────────────────────────────────

    @GET("citys")
    Observable<ListResponse<CityInfo>> getCities();

    /**
     * City ids are Strings, so a null id throws during request building.
     */
    @GET("citys/{id}")
    Observable<CityInfo> getCity(@Path("id") String cityId);

    // ─── Config ──────────────────────────────────────────────────────────────

    @GET("config/{Category}")
    Observable<JSONObject> getConfig(@Path("Category") String category,
                                 @Query("categorys") String categories);

    /**
     * Two query strings, categorys and ad_placement. Either is dropped from the URL if null.
     */
    @GET("config/ads")
    Observable<JSONObject> getAdConfig(@Query("categorys") String categories,
                                   @Query("ad_placement") String placement);

    /**
     * Same config/settings path as getMatchDegree, which also sends max and reads the reply as
     * JSON instead of CostComparisonList.
     */
    @GET("config/settings")
    Observable<CostComparisonList> getCostComparisons(@Query("type") String type);

    /**
     * A PATCH to a nested statistics path under one setting, with the map as the body.
     */
    @PATCH("config/settings/{id}/statistics")
    Observable<Result<String>> updateSettingStatistics(
            @Path("id") String id, @Body Map<String, String> body);

    /**
     * Same path as getJsonById, which takes an int; both fill the placeholder with the id's string
     * form.
     */
    @GET("config/settings/{id}")
    Observable<JSONObject> getSettings(@Path("id") String settingsId);

    // ─── Center / Business ───────────────────────────────────────────────────

    @GET("centers")
    Observable<ListResponse<CenterInfo>> getCenters(@QueryMap Map<String, String> params);

    /**
     * The int district id fills did, for example 5 gives district/5/center.
     */
    @GET("district/{did}/center")
    Observable<ListResponse<CenterInfo>> getDistrictCenters(@Path("did") int districtId);

    @GET("business")
    Observable<ListResponse<HotBusiness>> searchBusiness(@Query("q") String query);

    // ─── Activities ──────────────────────────────────────────────────────────

    @GET("activity")
    Observable<ListResponse<ActivityInfo>> getActivities(
            @Query("@offset") int page, @Query("@limit") int limit);

    @GET("activity/ids")
    Observable<ActivityIdsInfo> getActivityIds();

    @GET("discovery/time")
    Observable<JSONObject> getDiscoveryTime();

    /**
     * The reply is wrapped in BaseResponse with an untyped Object payload, so any data field is
     * left unconverted.
     */
    @POST("activity/didi/coupon")
    Observable<BaseResponse<Object>> claimDidiCoupon(@Body Map<String, String> body);

    // ─── Knowledge ───────────────────────────────────────────────────────────

    @GET("knowledge/v2")
    Observable<ListResponse<MaterialInfo>> getKnowledgeMaterials(@QueryMap Map<String, String> params);

    // ─── Misc ────────────────────────────────────────────────────────────────

    @POST("im/init ")
    Observable<BaseResponse<ArrayList<ResConversation>>> initConversations(
            @Header("platform") String platform, @Body Map<String, String> body);

    // ─── Calls of ApiClient2 ─────────────────────────────────────────────────

    @POST("bind/third")
    Observable<BaseResponse<Object>> bindThirdParty(@Body Map<String, String> body);

    @GET("agents/{id}/comments")
    Observable<ListResponse<CommunityAgentComment>> getAgentComments(@Path("id") int id, @QueryMap Map<String, String> params);

    /**
     * getAgents, getAgentList and getAgentsByKey all GET agents. This one sends no query at all,
     * and getAgentsByKey sends only q.
     */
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

    /**
     * A null platform header is omitted rather than sent empty. The body map carries the request
     * fields.
     */
    @POST("im/conversation/history")
    Observable<BaseResponse<ArrayList<ResConversation>>> getConversations(@Header("platform") String platform, @Body Map<String, String> body);

    @GET("config/settings/{id}/cost")
    Observable<CostComparisonList> getCostComparison(@Path("id") String id);

    /**
     * Singular own/demand, a different path from own/demands and own/demands/houses above.
     */
    @GET("own/demand")
    Observable<Demand> getDemand();

    /**
     * One more read of houses/{houseId}, this time with free-form query entries and a JSON result.
     */
    @GET("houses/{houseId}")
    Observable<JSONObject> getHouseJson(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("houses")
    Observable<ListResponse<BaseHouse>> getHouseListPage(@Query("@offset") int offset, @Query("@limit") int limit);

    /**
     * Same request shape as getHouses, but read into BaseListResponse instead of ListResponse.
     */
    @GET("houses")
    Observable<BaseListResponse<BaseHouse>> getHouseListResponse(@QueryMap Map<String, String> params);

    @GET("houses/fav")
    Observable<ListResponse<BaseHouse>> getFavHousesPage(@Query("@offset") int offset, @Query("@limit") int limit);

    @GET("config/code/{code}")
    Observable<JSONObject> getJsonByCode(@Path("code") String code);

    /**
     * Same path as getSettings; here the id is an int.
     */
    @GET("config/settings/{id}")
    Observable<JSONObject> getJsonById(@Path("id") int id);

    @GET("config/key/{key}")
    Observable<JSONObject> getJsonByKey(@Path("key") String key);

    @GET("config/page")
    Observable<JSONObject> getJsonByPage(@Query("@offset") int page);

    /**
     * getJsonByType and getJsonByTypeId are declared identically and build the same request for
     * the same arguments.
     */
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

    /**
     * Query parameters follow declaration order, so second precedes first. With second "a" and
     * first "b" the URL ends ?second=a&first=b.
     */
    @GET("houses/{houseId}/params")
    Observable<JSONObject> getJsonWithParams(@Path("houseId") int houseId, @Query("second") String second, @Query("first") String first);

    /**
     * A GET on session, distinct from the PUT and DELETE login and logout calls, reading the reply
     * as LoginInfo.
     */
    @GET("session")
    Observable<LoginInfo> getLoginInfo();

    @GET("config/settings")
    Observable<JSONObject> getMatchDegree(@Query("max") int max, @Query("type") String type);

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> getNewHouseList(@Query("@offset") int page, @Query("@limit") int pageSize);

    @GET("newhouses")
    Observable<ListResponse<BaseNewHouse>> getNewHouseListAll();

    @GET("newhouses/hot")
    Observable<ListResponse<BaseNewHouse>> getNewHousePage(@Query("@offset") int page, @Query("@limit") int pageSize);

    /**
     * Raw ResponseBody for a house and, below, for a rent. Each body must be closed, or fully read
     * with string(), by whoever subscribes.
     */
    @GET("houses/{houseId}")
    Observable<ResponseBody> getRawData(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("rents/{houseId}")
    Observable<ResponseBody> getRawJson(@Path("houseId") int houseId, @QueryMap Map<String, String> params);

    @GET("register/coupon/step")
    Observable<JSONObject> getRegisterCouponStep();

    @GET("rents")
    Observable<ListResponse<RentingHouse>> getRentingList(@Query("@offset") int page, @Query("@limit") int pageSize);

    @GET("rents/fav")
    Observable<ListResponse<RentingHouse>> getFavRentsPage(@Query("@offset") int page, @Query("@limit") int pageSize);

    @POST("session/code")
    Observable<JSONObject> loginWithCode(@Body Map<String, String> body);

    @POST("own/agent")
    Observable<Result<String>> postAgentCode(@Body Map<String, String> body);

    @POST("invite_code")
    Observable<JSONObject> postCode(@Body Map<String, String> body);

    @POST("own/district")
    Observable<Result<String>> postDistrict(@Body Map<String, String> body);

    /**
     * The reply to the statistics POST is kept as a raw ResponseBody that the subscriber must
     * close.
     */
    @POST("statistics")
    Observable<ResponseBody> postMap(@Body Map<String, String> body);

    @POST("houses/{id}/session")
    Observable<Result<String>> postWithSession(@Path("id") int id, @Body Map<String, String> body);

    /**
     * Observable and Call forms of the same session refresh. The Call form can be executed
     * synchronously on the calling thread.
     */
    @POST("session/refresh")
    Observable<UserSession> refreshSession(@Body Map<String, String> body);

    @POST("session/refresh")
    Call<UserSession> refreshSessionCall(@Body Map<String, String> body);

    @POST("session/register")
    Observable<JSONObject> registerWithCode(@Body Map<String, String> body);

    /**
     * String overload of deleteAgentComment. A null id here throws, while the int version cannot
     * receive null.
     */
    @DELETE("agents/comments/{id}")
    Observable<Result<String>> deleteAgentComment(@Path("id") String id);

    /**
     * Same POST code/phone as requestNotifyCode, but the phone goes in the query and, with no
     * declared body, an empty body is sent.
     */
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

    /**
     * Deletes one demand by int id under own/demands, the collection postOwnDemand adds to.
     */
    @DELETE("own/demands/{id}")
    Observable<Result<String>> deleteOwnDemand(@Path("id") int id);

    @POST("code/verify")
    Observable<JSONObject> requestVerifyCode(@Body Map<String, String> body);

    /**
     * Same POST agents/advisory as submitAdvisory, but read as JSON rather than Result, so an HTTP
     * error ends the stream with onError.
     */
    @POST("agents/advisory")
    Observable<JSONObject> submitAgentMessage(@Body Map<String, String> body);

    @POST("houses/entrust")
    Observable<JSONObject> submitHouseInfo(@Body Map<String, String> body);

    @POST("rents/entrust")
    Observable<JSONObject> submitRental(@Body Map<String, String> body);

    /**
     * The notice id fills the path and the map is sent as the PATCH body.
     */
    @PATCH("notices/{id}/type")
    Observable<Result<String>> updateType(@Path("id") String id, @Body Map<String, String> body);

    @POST("bind/phone/verify")
    Observable<JSONObject> verifyPhoneCode(@Body Map<String, String> body);

    /**
     * The same PUT session as login, read as JSON by the login screens, which store the session
     * from it themselves.
     */
    @PUT("session")
    Observable<JSONObject> createSession(@Body Map<String, String> body);

    // ─── Calls of the screens through ApiClient2 ─────────────────────────────

    @GET("communities/auction")
    Observable<ListResponse<Community>> getAuctionCommunities();

    /**
     * Auction community lists and search share communities/auction paths. The search variant adds
     * q and type as query values, dropped when null.
     */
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

    /**
     * PUT with no body parameter, so an empty body is sent and the house id in the path carries
     * the request.
     */
    @PUT("houses/{houseId}/shelf")
    Observable<Result<String>> putHouseOnShelf(@Path("houseId") int houseId);

    /**
     * A POST with neither path values nor body. The request is fully fixed, and each subscription
     * sends it again.
     */
    @POST("own/share")
    Observable<JSONObject> changeShareStatus();

    // ─── Calls of ContentApi ─────────────────────────────────────────────────

    @GET("contents/{id}")
    Observable<JSONObject> getContentDetail(@Path("id") String id);

    @GET("contents")
    Observable<ListResponse<CustomModuleContent>> getContents(@Query("key") String key, @Query("@offset") int offset, @Query("@limit") int limit);

    /**
     * The content id is a String placeholder and the map is the event body.
     */
    @POST("contents/{id}/events")
    Observable<Result<String>> postContentEvent(@Path("id") String id, @Body Map<String, String> body);

    @GET("discovery")
    Observable<DiscoveryInfo> getDiscoveryInfo();

    /**
     * Both this house group lookup and getServerGroup convert into ServerGroup, one reached
     * through a house id and one through a group id.
     */
    @GET("houses/{houseId}/group")
    Observable<ServerGroup> getHouseGroup(@Path("houseId") int houseId);

    @GET("im/groups/{id}")
    Observable<ServerGroup> getServerGroup(@Path("id") int groupId);

    /**
     * Same knowledge/v2 request as getKnowledgeMaterials, with elements read as KnowledgeInfo
     * instead of MaterialInfo.
     */
    @GET("knowledge/v2")
    Observable<ListResponse<KnowledgeInfo>> getKnowledgeList(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the subject list comes back in a single unpaged response.
     */
    @GET("subjects")
    Observable<ListResponse<SubjectInfo>> getSubjects();
}
