/*
 * Wraps the app's HTTP endpoints behind one singleton. Each method builds a parameter map, calls
 * one of the Retrofit service interfaces held in its fields, and reshapes the RxJava result: it
 * unwraps ListResponse lists, falls back to empty values on error, or turns a Result<String> into
 * "success" or an error message through mapDownloadResult. The login and SMS methods first pass
 * the phone and code through shared validation streams and zip them before any request goes out.
 * Config lists are fetched with getConfig and a key, and the array under that key is re-parsed
 * into typed lists. Uploads and downloads run blocking calls on the io scheduler, and callers
 * reach everything through getInstance().
 */
package com.peldavik.house.data.api;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.account.session.UserSession;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.upload.UploadRequestBodies;
import com.peldavik.house.data.api.upload.UploadStatus;
import com.peldavik.house.data.bean.BasePageResponse;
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
import com.peldavik.house.data.model.AgentTag;
import com.peldavik.house.data.model.AppVersionInfo;
import com.peldavik.house.data.model.Appointment;
import com.peldavik.house.data.model.AuctionCount;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.house.data.model.BottomNavIcon;
import com.peldavik.house.data.model.CenterInfo;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CommunityAgentComment;
import com.peldavik.house.data.model.CommunityCenter;
import com.peldavik.house.data.model.CommunityComment;
import com.peldavik.house.data.model.CommunityNewUpMsg;
import com.peldavik.house.data.model.Community_;
import com.peldavik.house.data.model.CostCompare;
import com.peldavik.house.data.model.CostComparisonList;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.DownloadStatus;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.house.data.model.ExclusiveAgentInfo;
import com.peldavik.house.data.model.FavShortResponse;
import com.peldavik.house.data.model.FuncIcon;
import com.peldavik.house.data.model.H5DataVersionInfo;
import com.peldavik.house.data.model.HotAuctionHouse;
import com.peldavik.house.data.model.HotBusiness;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.HouseDemandMsg;
import com.peldavik.house.data.model.HouseItem;
import com.peldavik.house.data.model.HouseUpdateMsg;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ImageInfo;
import com.peldavik.house.data.model.LaunchImg;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.LivingHouse;
import com.peldavik.house.data.model.LookComment;
import com.peldavik.house.data.model.MapHouseCountResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.data.model.MonthDealInfo;
import com.peldavik.house.data.model.NearCommunity;
import com.peldavik.house.data.model.NewDeal;
import com.peldavik.house.data.model.NewHouseDynamic;
import com.peldavik.house.data.model.NewHouseIndexInfo;
import com.peldavik.house.data.model.NewHouseUpdateMsg;
import com.peldavik.house.data.model.NewHouse_;
import com.peldavik.house.data.model.OrderMessage;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.data.model.OwnHouseDetail;
import com.peldavik.house.data.model.OwnInviteInfo;
import com.peldavik.house.data.model.RegisterCouponStepResult;
import com.peldavik.house.data.model.RoomType;
import com.peldavik.house.data.model.RoomTypeDetails;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.model.VideoAd;
import com.peldavik.house.data.model.city.LocationCityBean;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.utils.ImageUtil;
import com.peldavik.multibase.network.data.response.BaseListResponse;

import bus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class ApiClient2 {

    /**
     * Log tag used by unwrapRecommendList.
     */
    private static final String TAG = "API";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ApiClient2 instance;
    private String cachedText;
    private int cachedCount;
    /**
     * Each service field is built once, when the singleton is constructed, from
     * ApiClient.createService with its own base address and interface. apiService carries most
     * calls; the others serve the coupon, comment, file, report, vote, ex, finance and share
     * endpoints.
     */
    private final HouseApi apiService = ApiClient.createService("https://api.house.example/v1/", HouseApi.class);
    private final HomeApi houseService = ApiClient.createService("https://api.house.example", HomeApi.class);
    private final CouponApi couponService = ApiClient.createService("https://coupon.house.example/v1/", CouponApi.class);
    private final CommentApi staticService = ApiClient.createService("https://static.house.example/", CommentApi.class);
    private final AppVersionApi fileService = ApiClient.createService("https://file.house.example/app/android/", AppVersionApi.class);
    private final ReportApi reportService = ApiClient.createService("https://report-statistics.house.example/", ReportApi.class);
    private final VoteApi mobileService = ApiClient.createService("https://m.house.example", VoteApi.class);
    private final ToutiaoApi exService = ApiClient.createService("https://api.house.example/ex/", ToutiaoApi.class);
    private final DealApi financeService = ApiClient.createService("https://finance.house.example/", DealApi.class);
    private final ShareApi shareService = ApiClient.createService("https://api.house.example", ShareApi.class);

    /**
     * The first call constructs the instance, and with it every service field. Later calls return
     * that same object. The method itself is synchronized, so concurrent first calls still produce
     * a single instance.
     */
    public static synchronized ApiClient2 getInstance() {

        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }

        return instance;
    }

    // 复制参数并去掉值为null的项
    public static Map<String, String> copyWithoutNulls(Map<String, String> map) {
        // A null input gives an empty mutable HashMap, so callers can always pass the result on to
        // a service.
        if (map == null) {
            return new HashMap<>();
        }
        // The result is always a new map, so the caller's map keeps its null entries. For example,
        // {"a":"1","b":null} yields {"a":"1"}.
        Map<String, String> res = new HashMap<>();
        res.putAll(map);
        // The loop walks the original map's keys while removing entries from the copy, so removal
        // never disturbs the iteration.
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (value == null) {
                res.remove(key);
            }
        }
        return res;
    }


    /**
     * Runs inside Observable.create on the io thread chosen by uploadRentImage. The request body
     * is built with the emitter, and the Retrofit call is executed synchronously. On success, one
     * completed UploadStatus carrying the server file id is emitted, followed by onComplete.
     */
    private void uploadRentImageFile(MediaType mediaType, File file, int cid, int rentId, int imageNo, ObservableEmitter emitter) throws Exception {
        RequestBody fileBody = UploadRequestBodies.create(mediaType, file, emitter);
        Call<JSONObject> call = apiService.uploadRentImages(cid, rentId, imageNo, fileBody);
        Response<JSONObject> response = null;
        try {
            // Blocking execute is acceptable here only because the caller subscribes on
            // Schedulers.io().
            response = call.execute();
            if (response.isSuccessful()) {
                JSONObject ret = response.body();
                // Takes the id of the first entry in the "files" array. A body without that array,
                // or with an empty one, throws here. Because the method declares throws Exception,
                // Observable.create passes that exception to the subscriber as an error.
                String fileId = ret.getJSONArray("files").getJSONObject(0).getString("id");
                UploadStatus status = new UploadStatus();
                status.setComplete(true);
                status.setSuccessId(fileId);
                emitter.onNext(status);
                emitter.onComplete();
            } else {
                // A non-2xx status becomes an HttpException, so subscribers can still read the
                // status code from the error.
                emitter.onError(new HttpException(response));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // I/O failures during execute are reported through the emitter rather than rethrown.
            // The stack trace is also printed to the log.
            emitter.onError(e);
        }
    }

    /**
     * Same flow as uploadRentImageFile but posts to uploadHouseImages. The rentId argument is sent
     * in the same position.
     */
    private void uploadHouseImageFile(MediaType mediaType, File file, int cid, int rentId, int imageNo, ObservableEmitter emitter) throws Exception {
        RequestBody fileBody = UploadRequestBodies.create(mediaType, file, emitter);
        Call<JSONObject> call = apiService.uploadHouseImages(cid, rentId, imageNo, fileBody);
        Response<JSONObject> response = null;
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                JSONObject ret = response.body();
                String fileId = ret.getJSONArray("files").getJSONObject(0).getString("id");
                UploadStatus status = new UploadStatus();
                status.setComplete(true);
                status.setSuccessId(fileId);
                emitter.onNext(status);
                emitter.onComplete();
            } else {
                emitter.onError(new HttpException(response));
            }
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Compression runs on the calling thread when this method is called, not when the stream is
     * subscribed. Only the network part moves to the io scheduler. Every subscription uploads the
     * same compressed file again.
     */
    public Observable<UploadStatus> uploadHouseImage(String path, int cid, int rentId, int imageNo) {
        String compressedPath = ImageUtil.compressImage(path);
        File file = new File(compressedPath);
        // The file is always sent as generic binary, whatever image format compressImage produced.
        MediaType mediaType = MediaType.parse("application/octet-stream");
        return Observable.<UploadStatus>create(emitter -> uploadHouseImageFile(mediaType, file, cid, rentId, imageNo, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same steps as uploadHouseImage, but the body is posted through uploadRentImageFile to the
     * rent image endpoint.
     */
    public Observable<UploadStatus> uploadRentImage(String path, int cid, int rentId, int imageNo) {
        String compressedPath = ImageUtil.compressImage(path);
        File file = new File(compressedPath);
        MediaType mediaType = MediaType.parse("application/octet-stream");
        return Observable.<UploadStatus>create(emitter -> uploadRentImageFile(mediaType, file, cid, rentId, imageNo, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Used by getVideoAd. It descends params, then action_param, then ad_info. A missing level
     * throws inside the try and leaves ad null, so the stream completes empty instead of failing.
     */
    private Observable<VideoAd> parseVideoAd(JSONObject jsonObject) {
        JSONObject ad = null;
        try {
            ad = jsonObject.getJSONObject("params").getJSONObject("action_param").getJSONObject("ad_info");
        } catch (Exception e) {

        }
        if (ad == null) return Observable.empty();
        VideoAd videoAd = JSON.parseObject(ad.toJSONString(), VideoAd.class);
        // The ad object's own id is replaced by the top-level "_id" of the settings entry.
        videoAd.setId(jsonObject.getString("_id"));
        return Observable.just(videoAd);
    }

    /**
     * The event is tracked with the caller's raw map, nulls included, before copyWithoutNulls
     * strips them for the request. The request goes to houseService, not apiService.
     */
    public Observable<ListResponse<BaseHouse>> getRecommendHouseListOnSearchNull(Map<String, String> map) {
        StatisticEventManager.getInstance().trackEvent("house_filter", map);
        return houseService.getRecommendHouseIndex(copyWithoutNulls(map))
                .map(response -> unwrapRecommendList(response));
    }

    /**
     * Casts the response data to ListResponse and logs the list size. Null data or a null list
     * throws here, and map turns that into an error of the stream.
     */
    private static ListResponse unwrapRecommendList(BaseResponse response) throws Exception {
        ListResponse data = (ListResponse) response.getData();
        Log.d(TAG, "getRecommendHouseListOnSearchNull: " + data.getList().size());
        return data;
    }


    /**
     * Three keys are sent to createSession. The push token is read from PushManager at call time,
     * so it reflects whatever token is registered when the login starts.
     */
    public Observable<JSONObject> loginByToken(String token, String reg_from) {
        Log.d("API接口", "注册登录来源\n" + reg_from);
        Map<String, String> params = new HashMap<>();
        params.put("loginToken", token);
        params.put("create_from", reg_from);
        params.put("push_token", PushManager.getPushToken(AppContext.getContext()));
        return apiService.createSession(params);
    }

    public Observable<JSONObject> registerWithPhone(String phone, String code, String reg_from) {
        Log.d("API接口", "注册登录来源\n" + reg_from);
        // zip waits for both validated values. If either validation emits an error, the zip fails
        // at once and createSession is never called.
        return Observable.zip(
                verifyPhoneObservable(phone),
                verifyCodeObservable(code),
                (phone_, code_) -> buildRegisterParams(reg_from, phone_, code_))
                .flatMap(apiService::createSession);
    }

    /**
     * Argument order is source, phone, code, which matches the lambda in registerWithPhone. The
     * map also carries the current push token.
     */
    private static Map buildRegisterParams(String reg_from, String phone, String code) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("create_from", reg_from);
        map.put("push_token", PushManager.getPushToken(AppContext.getContext()));
        return map;
    }

    /**
     * The phone and code are validated, but smsToken is sent as given, including null.
     */
    public Observable<JSONObject> loginWithCode(String phone, String code, String smsToken) {
        return Observable.zip(
                verifyPhoneObservable(phone),
                verifyCodeObservable(code),
                (phone_, code_) -> buildPhoneCodeMap(phone_, code_, smsToken))
                .flatMap(apiService::loginWithCode);
    }

    private static Map buildPhoneCodeMap(String phone, String code, String smsToken) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("sms_token", smsToken);
        return map;
    }

    public Observable<JSONObject> registerWithCode(String code, String reg_from) {
        Log.d("API接口", "注册登录来源\n" + reg_from);
        // The code is not validated on this path. It is placed into the map as given before
        // registerWithCode is called.
        return Observable.just(code)
                .map(code_ -> {
                    return buildRegisterParamsNoPhone(reg_from, code_);
                })
                .flatMap(apiService::registerWithCode);
    }

    private static Map buildRegisterParamsNoPhone(String reg_from, String code) throws Exception {
        Map map = new HashMap<>();
        map.put("code", code);
        map.put("create_from", reg_from);
        map.put("push_token", PushManager.getPushToken(AppContext.getContext()));
        return map;
    }

    // 通过验证码登录
    public Observable<JSONObject> loginWithPhone(String phone, String code) {
        // Uses the same validation as registerWithPhone. The body holds only phone and code and is
        // posted to loginByPhone.
        return Observable.zip(
                verifyPhoneObservable(phone),
                verifyCodeObservable(code),
                ApiClient2::buildPhoneCodeParams)
                .flatMap(apiService::loginByPhone);
    }

    private static Map buildPhoneCodeParams(String phone, String code) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return map;
    }

    /**
     * Observable.just(null) throws a NullPointerException at once in RxJava 2, so a null code
     * fails when this method is called, before any stream exists.
     */
    private Observable<String> verifyCodeObservable(String code) {
        return Observable.just(code)
                .flatMap(ApiClient2::verifyCodeObs);
    }

    /**
     * Spaces are removed before validation, so an input like "12 34" is checked and sent as
     * "1234". A null phone throws in Observable.just, as with the code.
     */
    private Observable<String> verifyPhoneObservable(String phone) {
        return Observable.just(phone)
                .map(ApiClient2::stripSpaces)
                .flatMap(ApiClient2::verifyPhoneObs);
    }


    /**
     * Emptiness is checked before the pattern, so an empty input gets its own message. The errors
     * are plain Throwables whose message is the text shown to the user. Only a value passing both
     * checks flows on.
     */
    private static ObservableSource verifyPhoneObs(String phone) throws Exception {
        if (StringUtils.isEmpty(phone))
            return Observable.error(new Throwable("手机号码不能为空"));
        if (!RegexValidators.isPhoneNumber(phone))
            return Observable.error(new Throwable("手机号码错误"));
        return Observable.just(phone);
    }

    /**
     * Removes only the ASCII space character. Tabs and other whitespace stay and are judged by the
     * phone pattern.
     */
    private static String stripSpaces(String s) throws Exception {
        return s.replace(" ", "");
    }

    /**
     * Same shape as verifyPhoneObs: an empty code fails first, then any code that
     * RegexValidators.isFourDigits rejects.
     */
    private static ObservableSource verifyCodeObs(String code) throws Exception {
        if (StringUtils.isEmpty(code))
            return Observable.error(new Throwable("验证码不能为空"));
        if (!RegexValidators.isFourDigits(code))
            return Observable.error(new Throwable("验证码错误"));
        return Observable.just(code);
    }

    private static void addTypedHouseFav(int id, String type, JSONObject fav) throws Exception {
        Map<String, String> attr = new HashMap<>();
        attr.put("houseId", String.valueOf(id));
        attr.put("type", type);
    }

    /**
     * Runs in doOnNext of addFavorite, so the statistics event is recorded only after the server
     * has answered. The response itself is not read.
     */
    private static void addNewHouseFav(int id, JSONObject fav) throws Exception {
        Map<String, String> attr = new HashMap<>();
        attr.put("houseId", String.valueOf(id));
        StatisticEventManager.getInstance().trackEvent("add_newhouse_fav", attr);
    }

    /**
     * Shared by verifyPhoneCode and bindPhone as the zip combiner, after both inputs have passed
     * validation.
     */
    private static Map buildPhoneCodeBody(String phone, String code) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return map;
    }


    /**
     * Validation and zip work as in loginWithPhone. The resulting phone and code body goes to
     * verifyPhoneCode.
     */
    public Observable<JSONObject> verifyPhoneCode(String phone, String code) {
        return Observable.zip(
                verifyPhoneObservable(phone),
                verifyCodeObservable(code),
                ApiClient2::buildPhoneCodeBody)
                .flatMap(apiService::verifyPhoneCode);
    }


    public Observable<LoginInfo> getLoginInfo() {
        return apiService.getLoginInfo();
    }

    /**
     * Through mapDownloadResult, a successful logout emits the single string "success" and
     * anything else becomes an error.
     */
    public Observable<String> logout() {
        return apiService.logout().flatMap(this::mapDownloadResult);
    }

    public Observable<JSONObject> getDiscoveryTime() {
        return apiService.getDiscoveryTime();
    }

    /**
     * The Result is reduced by mapDownloadResult to "success" or an error carrying the server's
     * message.
     */
    public Observable<String> deleteOwnDemand(int id) {
        return apiService.deleteOwnDemand(id).flatMap(this::mapDownloadResult);
    }

    /**
     * The body is {"id": value} and the raw JSON answer is returned unchanged. addRentFav and
     * followCommunity build the same shape for their endpoints.
     */
    public Observable<JSONObject> addHouseFav(int value) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("id", value);
        return apiService.favHouses(map);
    }

    public Observable<JSONObject> addRentFav(int value) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("id", value);
        return apiService.favRents(map);
    }

    public Observable<JSONObject> followCommunity(int value) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", value);
        return apiService.followCommunities(map);
    }

    public Observable<Coupon> claimInviteCoupon(String inviteCode) {
        return couponService.claimInviteCoupon(inviteCode);
    }

    /**
     * Stores the server's "interval" via PreferenceStore.setCodeInterval. getIntValue yields 0
     * when the key is absent, so a response without it stores 0.
     */
    private static void updateInterval(JSONObject jsonObject) throws Exception {
        PreferenceStore.setCodeInterval(jsonObject.getIntValue("interval"));
    }

    public Observable<JSONObject> getConfigJson() {
        return apiService.getConfigJson();
    }

    public Observable<String> deleteAgentComment(String id) {
        return apiService.deleteAgentComment(id).flatMap(this::mapDownloadResult);
    }

    /**
     * Without an argument, the first page, 0, is requested.
     */
    public Observable<JSONObject> getJsonByPage() {
        return apiService.getJsonByPage(0);
    }

    public Observable<JSONObject> getJsonByPage(int page) {
        return apiService.getJsonByPage(page);
    }

    public Observable<List<BaseNewHouse>> getNewHouseSubjectIcons() {
        // Both keys travel in one comma-separated string. The whole response is parsed into
        // NewHouseIndexInfo, and its house list is emitted. Any request or parse error becomes an
        // empty list, so subscribers never see an error.
        return apiService.getConfig("settings", "new_house_subject_icon,new_house_hot_building")
                .map(response -> parseNewHouseIndex(response))
                .map(NewHouseIndexInfo::getHouseList)
                .onErrorReturnItem(new ArrayList<>());
    }

    private static NewHouseIndexInfo parseNewHouseIndex(JSONObject response) throws Exception {
        return JSON.parseObject(response.toJSONString(), NewHouseIndexInfo.class);
    }

    public Observable<List<Community_>> getCommunityList() {
        return apiService.getMapCommunities()
                .map(ListResponse::getList);
    }

    public Observable<ListResponse<NewHouse_>> getNewHouseIndexList() {
        return apiService.getMapNewHouses();
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHouseList(int page, int pageSize) {
        return apiService.getNewHouseList(page, pageSize);
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHousePage(int page, int pageSize) {
        return apiService.getNewHousePage(page, pageSize);
    }


    public Observable<ListResponse<BaseNewHouse>> getNewHouseListAll() {
        return apiService.getNewHouseListAll();
    }

    public Observable<ListResponse<BaseNewHouse>> getRecommendNewHouses() {
        return apiService.getRecommendNewHouses();
    }

    public Observable<ListResponse<BaseNewHouse>> searchNewHouses(String keyword) {
        // The result size is fixed at 20 for every keyword.
        return apiService.searchNewHouses(keyword, 20);
    }

    /**
     * The compressed file is wrapped directly in a RequestBody with no emitter. The service's own
     * Observable is returned without a scheduler, unlike uploadHouseImage.
     */
    public Observable<JSONObject> uploadImageFile(String path) {
        path = ImageUtil.compressImage(path);
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return apiService.uploadOwnImages(requestBody);
    }

    /**
     * The file is sent uncompressed, and the reply is reduced to a Boolean by statusObservable.
     */
    public Observable<Boolean> uploadReportFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return reportService.reportView(requestBody).flatMap(object -> statusObservable(object));
    }

    /**
     * A reply without "status" gives false. Otherwise the value is read with getBooleanValue, so
     * {"status":true} gives true.
     */
    private static ObservableSource statusObservable(JSONObject object) throws Exception {
        return Observable.just(object.containsKey("status") ? Boolean.valueOf(object.getBooleanValue("status")) : Boolean.FALSE);
    }

    public Observable<ResponseBody> sendMap(Map<String, String> map) {
        return apiService.updateOwn(map);
    }

    /**
     * Sends a one-entry map, for example key "name" and value "x", through the same updateOwn
     * endpoint that sendMap uses.
     */
    public Observable<ResponseBody> sendMapRequest(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return apiService.updateOwn(map);
    }

    public Observable<ResponseBody> postMap(Map<String, String> map) {
        return apiService.postMap(map);
    }

    public Observable<ListResponse<AdInfo>> getAdInfos() {
        return apiService.getAdHouses();
    }

    public Observable<String> checkCoupon() {
        return couponService.getRegisterCoupon()
                .flatMap(this::mapDownloadResult);
    }

    public Observable<Boolean> getCouponStatus() {
        // parseStatus reads "status" with getBooleanValue, so a reply without that key emits
        // false.
        return couponService.getCouponStatus().map(json -> parseStatus(json));
    }

    public Observable<String> deleteOwnAppointment(int id) {
        return apiService.deleteOwnAppointment(id).flatMap(this::mapDownloadResult);
    }

    /**
     * Steps run in order: validate the phone, wrap it as {"phone": ...}, request the code, then
     * store the returned resend interval. The interval is stored only when the request emits a
     * response.
     */
    public Observable<JSONObject> requestCode(String mobile) {
        return verifyPhoneObservable(mobile)
                .map(ApiClient2::buildPhoneMap)
                .flatMap(apiService::requestCode)
                .doOnNext(ApiClient2::applyInterval);
    }

    public Observable<ListResponse<BaseHouse>> getHouseListPage(int offset, int limit) {
        return apiService.getHouseListPage(offset, limit);
    }

    public Observable<ListResponse<BaseHouse>> getFavHousesPage(int offset, int limit) {
        return apiService.getFavHousesPage(offset, limit);
    }

    /**
     * The statistics event is recorded after the server answers, and the server's JSON is passed
     * through unchanged.
     */
    public Observable<JSONObject> addFavorite(int id) {
        Map<String, Integer> param = new HashMap<>();
        param.put("id", id);
        return apiService.favNewHouses(param)
                .doOnNext(obj -> addNewHouseFav(id, obj));
    }

    private static Map<String, String> buildPhoneMap(String phone) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    private static void applyInterval(JSONObject jsonObject) throws Exception {
        PreferenceStore.setCodeInterval(jsonObject.getIntValue("interval"));
    }

    /**
     * Same sequence as requestCode but against requestNotifyCode, and it stores the interval through
     * updateInterval.
     */
    public Observable<JSONObject> requestNotifyCode(String mobile) {
        return verifyPhoneObservable(mobile)
                .map(ApiClient2::buildPhoneBody)
                .flatMap(apiService::requestNotifyCode)
                .doOnNext(ApiClient2::updateInterval);
    }

    private static Map<String, String> buildPhoneBody(String phone) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    private static void storeInterval(JSONObject jsonObject) throws Exception {
        PreferenceStore.setCodeInterval(jsonObject.getIntValue("interval"));
    }

    /**
     * Follows the requestCode pattern but calls requestVerifyCode. storeInterval writes the same
     * preference as the other interval helpers.
     */
    public Observable<JSONObject> sendVerifyCode(String mobile) {
        return verifyPhoneObservable(mobile)
                .map(ApiClient2::buildVerifyPhoneMap)
                .flatMap(apiService::requestVerifyCode)
                .doOnNext(ApiClient2::storeInterval);
    }

    private static Map<String, String> buildVerifyPhoneMap(String phone) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    /**
     * Follows the same pattern against requestSmsCode, storing the interval through
     * recordInterval.
     */
    public Observable<JSONObject> sendSmsCode(String mobile) {
        return verifyPhoneObservable(mobile)
                .map(ApiClient2::buildSmsPhoneMap)
                .flatMap(apiService::requestSmsCode)
                .doOnNext(ApiClient2::recordInterval);
    }

    private static Map<String, String> buildSmsPhoneMap(String phone) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    /**
     * The code is not validated here; any string, including an empty one, is posted.
     */
    public Observable<JSONObject> postCode(String code) {
        return Observable.just(code)
                .map(ApiClient2::buildCodeMap)
                .flatMap(apiService::postCode);
    }

    private static Map buildCodeMap(String code) throws Exception {
        Map map = new HashMap<>();
        map.put("code", code);
        return map;
    }

    public Observable<JSONObject> getDetailJson(String dateCode) {
        return apiService.getSettings(dateCode);
    }

    /**
     * The id and a map holding only "type" go to the service as separate arguments.
     */
    public Observable<JSONObject> getJsonByTypeId(String type, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return apiService.getJsonByTypeId(id, map);
    }

    public Observable<MonthDealInfo> getMonthDealSettings() {

        // The fallback sits before the parse, so a failed request is handed to parseMonthDeal as
        // an empty object.
        return apiService.getConfig("settings", "v0")
                .onErrorReturnItem(new JSONObject())
                .map(this::parseMonthDeal);
    }

    /**
     * Uses only the first element of the "v0" array. A missing or empty array makes this return
     * null.
     */
    private MonthDealInfo parseMonthDeal(JSONObject response) {
        JSONArray array = response.getJSONArray("v0");
        if (array == null || array.size() < 1) return null;
        JSONObject infoObj = array.getJSONObject(0);
        return JSON.parseObject(infoObj.toJSONString(), MonthDealInfo.class);
    }

    public Observable<Boolean> isRegisterCouponEnabled() {
        return apiService.getConfig("settings", "register_coupon")
                .map(this::parseRegisterCouponEnabled);
    }

    /**
     * Reads "enable" from the first element of "register_coupon". A missing or empty array, or any
     * failure while reading, gives false, so this step never throws.
     */
    private boolean parseRegisterCouponEnabled(JSONObject response) {
        JSONArray array = response.getJSONArray("register_coupon");
        if (array == null || array.size() < 1) return false;
        try {
            return array.getJSONObject(0).getBooleanValue("enable");
        } catch (Exception e) {
            return false;
        }
    }

    public Observable<RegisterCouponStepResult> getRegisterCouponStep() {
        return apiService.getRegisterCouponStep().map(ApiClient2::parseRegisterCouponStep);
    }

    /**
     * The flags are read with getBooleanValue, so a missing "fav" or "share" key counts as false.
     */
    private static RegisterCouponStepResult parseRegisterCouponStep(JSONObject response) throws Exception {
        RegisterCouponStepResult result = new RegisterCouponStepResult();
        result.setAddFav(response.getBooleanValue("fav"));
        result.setShareHouse(response.getBooleanValue("share"));
        return result;
    }

    public Observable<ActivityIdsInfo> getActivityIds() {
        return apiService.getActivityIds();
    }

    public Observable<JSONObject> getJsonData() {
        return apiService.getJsonData();
    }

    /**
     * Flattens the response list, maps each item to its house id, and collects the ids into a
     * single list. An empty response still emits one empty list.
     */
    public Observable<List<Integer>> getHouseIds() {
        return apiService.getUnavailableAppointments()
                .map(response -> response.getList())
                .flatMap(Observable::fromIterable)
                .map(HouseItem::getHouseId)
                .toList()
                .toObservable();
    }

    /**
     * The "cost_comparison" array is serialized back to text and parsed as a list. If the key is
     * missing, the extraction throws, and onErrorReturnItem turns that into an empty list.
     */
    public Observable<List<CostCompare>> getCostComparisonList() {
        return apiService.getConfig("settings", "cost_comparison")
                .map(ApiClient2::getCostComparisonJson)
                .map(this::parseCostCompareList)
                .onErrorReturnItem(new ArrayList<CostCompare>());
    }

    /**
     * A text that fastjson parses to null gives an empty list instead, so callers never receive
     * null.
     */
    private List<CostCompare> parseCostCompareList(String text) throws Exception {
        List<CostCompare> list = JSON.parseObject(text,
                new TypeReference<List<CostCompare>>() {
                }.getType());
        return list == null ? new ArrayList<CostCompare>() : list;
    }

    public Observable<CostComparisonList> getCostComparison(String id) {
        return apiService.getCostComparison(id);
    }

    public Observable<ExclusiveAgentInfo> getExclusiveAgent() {
        return apiService.getExclusiveAgent();
    }


    //提交经纪人评分
    private Observable<AgentScore> submitAgentScore(String agent_id, String service_type, String trace_id, float score, String comment, List<AgentTag> tags) {
        Map<String, Object> body = new HashMap<>();
        body.put("score", score);
        body.put("tags_str", joinAgentTagIds(tags));
        body.put("comment", comment);
        body.put("service_type", service_type);
        body.put("trace_id", trace_id);
        body.put("agent_id", agent_id);
        return apiService.submitAgentScore(body);
    }

    //提交看房的经纪人评分
    public Observable<AgentScore> submitAppointmentScore(String id, String trace_id, float score, String content, List<AgentTag> selectedTags) {
        // Fixes service_type to "appointment". All other fields pass straight through to
        // submitAgentScore.
        return submitAgentScore(id, "appointment", trace_id, score, content, selectedTags);
    }

    /**
     * Keys starting with "@" are the paging parameters used across this file. Here the page size
     * is fixed at 3, so offset steps in threes.
     */
    public Observable<List<Appointment>> getAppointments(String status, int type, int isCancel, int offset) {
        HashMap<String, String> param = new HashMap<>();
        param.put("@offset", String.valueOf(offset));
        param.put("@limit", "3");
        param.put("status", status);
        param.put("type", String.valueOf(type));
        param.put("is_cancel", String.valueOf(isCancel));
        return apiService.getOwnAppointments(param).map(ListResponse::getList);
    }

    /**
     * Cancelling is an update that sets is_cancel to "1". mapDownloadResult reports "success" or
     * the server's message.
     */
    public Observable<String> cancelAppointment(int id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("is_cancel", "1");
        return apiService.updateOwnAppointment(id, param).flatMap(this::mapDownloadResult);
    }

    /**
     * The map mixes String, int and long values, and the raw Result is returned so callers can
     * inspect the response themselves.
     */
    public Observable<Result<String>> submitAppointment(String name, int houseId, int type, long expectTime, int expectType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("house_id", houseId);
        map.put("type", type);
        map.put("expect_time", expectTime);
        map.put("expect_type", expectType);
        return apiService.createOwnAppointment(map);
    }

    /**
     * The id is posted to favHouses; the housetype value is handed only to addTypedHouseFav once
     * the server answers.
     */
    public Observable<JSONObject> addHouseFavorite(int id, String housetype) {
        Map<String, Integer> value = new HashMap<>();
        value.put("id", id);
        return apiService.favHouses(value)
                .doOnNext(fav -> addTypedHouseFav(id, housetype, fav));
    }

    public Observable<AuctionCount> getAuctionCount(int communityId) {
        return apiService.getAuctionCount(communityId);
    }

    public Observable<ListResponse<HotAuctionHouse>> getHotAuctions() {
        return apiService.getAuctionHouses();
    }

    public Observable<List<AgentRecommendHouse>> getAgentRecommend(int id) {

        // Any failure, including a null list, ends as an empty list.
        return apiService.getAgentRecommend(id)
                .map(x -> x.getList())
                .onErrorReturnItem(new ArrayList<AgentRecommendHouse>());

    }

    public Observable<List<AgentRecommendHouse>> getAgentRecommends() {
        return apiService.getRecommendHouses()
                .map(ListResponse::getList)
                .onErrorReturnItem(new ArrayList<AgentRecommendHouse>());
    }

    public Observable<ListResponse<ImageInfo>> getImages(int cid) {
        return apiService.getRentImages(cid);
    }

    public Observable<ListResponse<ImageInfo>> getHouseImages(int id) {
        return apiService.getHouseImages(id);
    }

    private static void saveInterval(JSONObject jsonObject) throws Exception {
        PreferenceStore.setCodeInterval(jsonObject.getIntValue("interval"));
    }

    /**
     * Same validate, wrap, request and store sequence as requestCode, against requestPhoneCode.
     */
    public Observable<JSONObject> requestPhoneCode(String mobile) {
        return verifyPhoneObservable(mobile)
                .map(ApiClient2::buildPhoneParams)
                .flatMap(apiService::requestPhoneCode)
                .doOnNext(ApiClient2::saveInterval);
    }

    private static Map<String, String> buildPhoneParams(String phone) throws Exception {
        Map map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    public Observable<ListResponse<CenterInfo>> getCenterInfos() {
        return apiService.getMapCenters();
    }

    /**
     * Asks for one message at offset 0. An empty list or any error yields a new empty
     * HouseDemandMsg, so subscribers always get exactly one item.
     */
    public Observable<HouseDemandMsg> getHouseDemandFirst() {
        return getDemandMsgs(1, 0)
                .map(ApiClient2::firstHouseDemandMsg)
                .onErrorReturnItem(new HouseDemandMsg());
    }

    public Observable<List<HouseDemandMsg>> getDemandMsgs(int limit, int offset) {
        return apiService.getHouseDemandNotices(limit, offset).map(ListResponse::getList);
    }

    private static HouseDemandMsg firstHouseDemandMsg(List<HouseDemandMsg> list) throws Exception {
        if (list.size() > 0)
            return list.get(0);
        return new HouseDemandMsg();
    }

    public Observable<CommunityNewUpMsg> getCommunityNewUp() {
        // Same one-item pattern as getHouseDemandFirst, for concern notices.
        return apiService.getConcernNotices(1, 0)
                .map(ListResponse::getList)
                .map(list -> firstCommunityNewUpMsg(list))
                .onErrorReturnItem(new CommunityNewUpMsg());
    }

    private static CommunityNewUpMsg firstCommunityNewUpMsg(List<CommunityNewUpMsg> list) throws Exception {
        if (list.size() > 0)
            return list.get(0);
        return new CommunityNewUpMsg();
    }

    public Observable<NewHouseUpdateMsg> getNewHouseUpdateFirst() {
        // Same one-item pattern, for new house update notices.
        return apiService.getNewHouseUpdates(1, 0)
                .map(ListResponse::getList)
                .map(list -> firstNewHouseUpdateMsg(list))
                .onErrorReturnItem(new NewHouseUpdateMsg());

    }

    public Observable<List<NewHouseUpdateMsg>> getNewHouseUpdates(int limit, int offset) {
        return apiService.getNewHouseUpdates(limit, offset).map(ListResponse::getList);
    }

    private static NewHouseUpdateMsg firstNewHouseUpdateMsg(List<NewHouseUpdateMsg> list) throws Exception {
        if (list.size() > 0)
            return list.get(0);
        return new NewHouseUpdateMsg();
    }

    public Observable<ActivityInfo> getActivityFirst() {
        // Takes the first of up to 20 activities at offset 0. Unlike getActivities, no shouldShow
        // filter is applied before picking it.
        return apiService.getActivities(0, 20)
                .map(ListResponse::getList)
                .map(list -> firstActivityInfo(list))
                .onErrorReturnItem(new ActivityInfo());

    }

    /**
     * Drops activities whose shouldShow is false and collects the rest into a list, which may be
     * empty.
     */
    public Observable<List<ActivityInfo>> getActivities(int offset, int limit) {
        return apiService.getActivities(offset, limit)
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .filter(ActivityInfo::shouldShow)
                .toList()
                .toObservable();
    }

    private static ActivityInfo firstActivityInfo(List<ActivityInfo> list) throws Exception {
        if (list.size() > 0)
            return list.get(0);
        return new ActivityInfo();
    }


    public Observable<String> unfollowCommunities(String ids) {
        return apiService.unfollowCommunities(ids)
                .flatMap(this::mapDownloadResult);
    }


    public Observable<FavShortResponse> getFavShortList() {
        return apiService.getFavHousesShort();
    }

    public Observable<JSONObject> getJsonInfo() {
        return apiService.getJsonInfo();
    }

    private static void recordInterval(JSONObject jsonObject) throws Exception {
        PreferenceStore.setCodeInterval(jsonObject.getIntValue("interval"));
    }

    public Observable<String> deleteHouse(int id) {
        return apiService.deleteHouse(id)
                .flatMap(this::mapDownloadResult);
    }

    /**
     * Builds a phone and code map with no validation, unlike the zip-based flows above.
     */
    public static Map<String, String> buildPhoneCodeMapPublic(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return map;
    }

    public static Map<String, String> buildCodeParams(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        return map;
    }

    public Observable<Result<String>> postDistrict(String district) {
        Map<String, String> body = new HashMap<>();
        body.put("district", district);
        return apiService.postDistrict(body);
    }


    /**
     * Each call returns a fresh map, so callers may add keys without affecting other callers.
     */
    public static HashMap<String, String> defaultLimitParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("@limit", "20");
        return params;
    }

    public static Map<String, String> defaultSmallLimitParams() {
        Map<String, String> params = new HashMap<>();
        params.put("@limit", "10");
        return params;
    }

    public Map<String, String> defaultLimit20Map() {
        Map<String, String> params = new HashMap<>();
        params.put("@limit", "20");
        return params;
    }

    /**
     * Nine feature flags, each set to "1".
     */
    public Map<String, String> defaultHouseFeatures() {
        Map<String, String> params = new HashMap<>();
        params.put("support_gas", "1");
        params.put("support_basement", "1");
        params.put("support_parking", "1");
        params.put("support_heating", "1");
        params.put("support_furniture", "1");
        params.put("support_appliance", "1");
        params.put("support_terrace", "1");
        params.put("support_garden", "1");
        params.put("support_attic", "1");
        return params;
    }

    /**
     * Eight rent feature flags, each set to "1". The heating key also appears in
     * defaultHouseFeatures.
     */
    public Map<String, String> defaultRentFeatures() {
        Map<String, String> params = new HashMap<>();
        params.put("support_bed", "1");
        params.put("support_net", "1");
        params.put("support_tv", "1");
        params.put("support_washer", "1");
        params.put("support_heating", "1");
        params.put("support_air_conditioner", "1");
        params.put("support_fridge", "1");
        params.put("support_heater", "1");
        return params;
    }

    /**
     * Goes to the finance service, which is separate from the main house API.
     */
    public Observable<NewDeal> getNewDealInfo(String contractNumber, String phone, String deal_type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", deal_type);
        map.put("telephone", phone);
        map.put("contract_number", contractNumber);
        return financeService.getUserDeal(map);
    }

    /**
     * The refresh token is read from SessionManager at call time, so it must already be stored
     * before this is called.
     */
    public Observable<UserSession> refreshSession() {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", SessionManager.getInstance().getRefreshToken());
        return apiService.refreshSession(params);
    }

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller chooses when and how to
     * execute it.
     */
    public Call<UserSession> refreshSessionCall() {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", SessionManager.getInstance().getRefreshToken());
        return apiService.refreshSessionCall(params);
    }

    public Observable<ListResponse<DealInfo>> getDealInfos() {
        return apiService.getDealInfos();
    }

    public Observable<Demand> getDemand() {
        return apiService.getDemand();
    }

    public Observable<List<HouseUpdateMsg>> getHouseUpdates(int limit, int offset) {
        return apiService.getHouseUpdateNotices(limit, offset)
                .map(ListResponse::getList);
    }

    public Observable<User> getUser() {
        return apiService.getOwnUser();
    }

    /**
     * Generates a fresh download id and passes no progress observer, so bus events for this
     * download are matched but not forwarded.
     */
    public Observable<File> downloadFile(String uri, String path) {
        return downloadFileWithProgress(uri, path, StringUtils.generateId(), null);
    }

    public Observable<ResponseBody> getFileBody(String url) {
        return fileService.downloadStream(url);
    }

    public Observable<Response<Void>> checkFile(String url) {
        return fileService.checkFile(url);
    }

    public Observable<CommunityCenter> getCommunityCentre(int cid) {
        return apiService.getCommunityCenter(cid);
    }

    public Observable<ListResponse<RentingHouse>> getRentings(Map<String, String> params) {
        return apiService.getRentings(copyWithoutNulls(params));
    }

    public Observable<JSONObject> updateHouse(int id, Map<String, String> params) {

        // copyWithoutNulls already accepts null; this branch only guarantees a non-null map before
        // the copy.
        if (params == null)
            params = new HashMap<>();

        return apiService.updateHouse(id, copyWithoutNulls(params));
    }

    public Observable<JSONObject> getHouseJson(int id, Map<String, String> params) {

        if (params == null)
            params = new HashMap<>();

        return apiService.getHouseJson(id, copyWithoutNulls(params));
    }

    /**
     * Unlike getHouseJson, the params are passed as given, so null values are not stripped.
     */
    public Observable<ResponseBody> getRawJson(int id, Map<String, String> params) {
        return apiService.getRawJson(id, params);
    }

    public Observable<ResponseBody> getRawData(int id, Map<String, String> params) {
        return apiService.getRawData(id, params);
    }

    public Observable<FavShortResponse> getFavShort() {
        return apiService.getFavRentsShort();
    }

    public Observable<FavShortResponse> getFavShortInfo() {
        return apiService.getConcernCommunitiesShort();
    }

    public Observable<FavShortResponse> getFavShortData() {
        return apiService.getFavRentsShort();
    }

    /**
     * Deletes the image with imageId from rent houseId, reporting "success" or the server's
     * message.
     */
    public Observable<String> requestWithVersion(int houseId, String imageId) {
        return apiService.deleteRentImage(houseId, imageId)
                .flatMap(this::mapDownloadResult);
    }

    /**
     * Deletes the image with imageId from house houseId, reporting "success" or the server's
     * message.
     */
    public Observable<String> requestWithId(int houseId, String imageId) {
        return apiService.deleteHouseImage(houseId, imageId)
                .flatMap(this::mapDownloadResult);
    }

    public Observable<String> requestStringByPhone(String phone) {
        return apiService.requestByPhone(phone).flatMap(this::mapDownloadResult);
    }

    public Observable<String> deleteFavHouses(String ids) {
        return apiService.deleteFavHouses(ids).flatMap(this::mapDownloadResult);
    }

    public Observable<String> deleteFavRents(String ids) {
        return apiService.deleteFavRents(ids).flatMap(this::mapDownloadResult);
    }

    public Observable<Result<String>> requestResult(int id) {
        return apiService.deleteRent(id);
    }

    public Observable<Result<String>> setHouseOwned(int id) {
        return apiService.setHouseOwned(id);
    }

    /**
     * Any failure yields an empty list.
     */
    public Observable<List<NearCommunity>> getNearCommunities(double latitude, double longitude) {
        return apiService.getNearCommunities(latitude, longitude)
                .map(ListResponse::getList)
                .onErrorReturnItem(new ArrayList<>());
    }

    public Observable<ListResponse<NewHouseDynamic>> getNewHouseDynamics(int id, int limit, int offset) {
        Map<String, String> value = new HashMap<>();
        value.put("@limit", String.valueOf(limit));
        value.put("@offset", String.valueOf(offset));
        return apiService.getNewHouseNews(id, value);
    }

    /**
     * Writes the whole response body into the file at path. Okio.sink opens the file for writing
     * and replaces any earlier content. The finally block closes the body and the sink even when
     * writing fails. An IOException becomes an error Observable, while a null body throws out of
     * flatMap and reaches subscribers as an error.
     */
    private static ObservableSource saveDownloadedFile(String path, Response response) throws Exception {
        try {
            File f = new File(path);
            BufferedSink sink = Okio.buffer(Okio.sink(f));
            ResponseBody body = (ResponseBody) response.body();
            try {
                sink.writeAll(body.source());
            } finally {
                body.close();
                sink.close();
            }

            return Observable.just(f);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    public Observable<NewHouse> getNewHouseDetail(int houseId, String shareAgentId) {
        return apiService.getNewHouse(houseId, shareAgentId);
    }

    public Observable<House> getHouseDetail(int houseId, String fromAdPosition, String shareUserId) {
        // The sign stored in PreferenceStore is looked up with the house id as a string, for
        // example "42" for id 42.
        return apiService.getHouseWithAd(houseId, PreferenceStore.getHouseSign("" + houseId), fromAdPosition, shareUserId);
    }

    /**
     * Posts the current user id, the current city id, the given house ids and an empty desc to the
     * vote endpoint. It emits the integer id from the reply's data object.
     */
    public Observable<Integer> getUserCount(String houseIds) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SessionManager.getInstance().getUserId());
        params.put("city_id", CityManager.getInstance().getCurrentCityId());
        params.put("house_ids", houseIds);
        params.put("desc", "");
        return mobileService.chooseCreateVote(params)
                .map(ApiClient2::parseIntId);
    }

    /**
     * A reply without "data" throws, which surfaces as an error. A data object without "id" gives
     * 0.
     */
    private static Integer parseIntId(JSONObject response) throws Exception {

        return response.getJSONObject("data").getIntValue("id");
    }

    public Observable<AppVersionInfo> getAppVersion() {
        Log.d("====", "getAppVersionInfo: ");
        // The current time in milliseconds is passed as the id, so each request carries a
        // different value.
        long id = System.currentTimeMillis();
        return fileService.getVersionInfo(id);
    }

    public Observable<OwnInviteInfo> getInviteInfo() {
        return couponService.getOwnInviteInfo();
    }

    public Observable<BasePageResponse<Coupon>> getCoupons(int page) {
        return houseService.getCoupons(page, 0);
    }

    public Observable<HouseAgent> getAgent(String id) {
        return apiService.getAgent(id);
    }

    public Observable<JSONObject> getJsonContent() {

        return apiService.getJsonContent();
    }

    /**
     * id is parsed with Integer.parseInt before any stream exists, so a non-numeric id throws
     * NumberFormatException directly to the caller.
     */
    public Observable<JSONObject> getJsonByType(String userType, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("type", userType);
        return apiService.getJsonByType(Integer.parseInt(id), params);
    }

    public Observable<JSONObject> getJsonById(int id) {
        return apiService.getJsonById(id);
    }

    public Observable<JSONObject> getJsonByKey(String key) {
        return apiService.getJsonByKey(key);
    }

    public Observable<JSONObject> getJsonByCode(String code) {
        return apiService.getJsonByCode(code);
    }

    public Observable<JSONObject> getJsonWithParams(int id, String first, String second) {
        // second is passed before first in the service call.
        return apiService.getJsonWithParams(id, second, first);
    }

    public Observable<ListResponse<Community>> getCommunities() {
        // Both the query and the type are null, so the search runs without a keyword or type.
        return apiService.searchCommunities(null, null);
    }

    public Observable<ListResponse<Community>> getMoreCommunities() {
        return apiService.getHotRentCommunities();
    }

    public Observable<Community> getCommunity(int id) {
        return apiService.getCommunity(id);
    }

    public Observable<ListResponse<OrderMessage>> getOrderMessages() {
        return apiService.getDealNotices();
    }

    public Observable<ListResponse<OwnHouse>> getOwnHouses() {
        return apiService.getOwnHouses();
    }

    public Observable<OwnHouseDetail> getOwnHouseDetail(int id) {
        return apiService.getOwnHouseDetail(id);
    }

    public Observable<ListResponse<HouseAgent>> getMaterialAgents(Map<String, String> map) {
        return apiService.getAgents(map);
    }

    public Observable<ListResponse<HouseAgent>> getAgentsByKey(String key) {
        return apiService.getAgentsByKey(key);
    }

    public Observable<List<HouseAgent>> getAgentList() {
        return apiService.getAgentList().map(ListResponse::getList);
    }

    public Observable<ListResponse<RoomType>> getRoomTypes(int houseId) {
        return apiService.getNewHouseTypes(houseId);
    }

    public Observable<RoomTypeDetails> getRoomTypeDetails(int id) {
        return apiService.getNewHouseRoomTypes(id);
    }

    public Observable<File> downloadFileWithProgress(String url, String path, String name, Observer<DownloadStatus> progressObserver) {
        // The one-element array lets the anonymous observer store its Disposable where the
        // doFinally lambda can read it, since lambdas can only capture effectively final locals.
        final Disposable[] busSubscription = new Disposable[1];
        // The bus subscription starts as soon as this method is called, not when the returned
        // Observable is subscribed. Events are delivered on the Android main thread.
        RxBus.getInstance()
                .toObservable(DownloadStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        busSubscription[0] = d;
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        // Only events whose download id equals name are forwarded. The null check
                        // comes first because equals is called on the event's id.
                        if (downloadStatus.getDownloadId() != null
                                && downloadStatus.getDownloadId().equals(name)) {
                            if (progressObserver != null)
                                progressObserver.onNext(downloadStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressObserver != null)
                            progressObserver.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (progressObserver != null)
                            progressObserver.onComplete();
                    }
                });

        // The same name is sent with the request, so progress events carrying it can be matched
        // above. The body is then written to path, and doFinally ends the bus subscription once
        // the download completes, fails or is disposed.
        return fileService.downloadPackage(url, name)
                .flatMap(res -> saveDownloadedFile(path, res))
                .doFinally(() -> {
                    if (busSubscription[0] != null)
                        busSubscription[0].dispose();
                });
    }

    public Observable<List<HotBusiness>> getHotBusiness(String id) {
        return apiService.searchBusiness(id)
                .map(ListResponse::getList);
    }

    public Observable<H5DataVersionInfo> getH5Version() {
        // The version is "v" followed by the app's version name, and a random int is added so
        // repeated requests differ.
        String version = "v" + DensityUtil.getVersionName(AppContext.getContext());
        Random random = new Random();
        int tag = random.nextInt();
        return fileService.getH5DataVersionInfo(version, tag);
    }

    // 将请求结果转为成功标记或错误信息
    private Observable<? extends String> mapDownloadResult(Result<String> response) {
        // A transport failure is passed on as the original Throwable.
        if (response.isError()) {
            return Observable.error(response.error());
        }

        Response<String> raw = response.response();
        if (raw != null) {
            // Any 2xx response emits the fixed string "success"; its body is ignored.
            if (raw.isSuccessful())
                return Observable.just("success");
            else {
                // On a non-2xx response, Retrofit leaves body() null, so the message is taken from
                // errorBody. That text is parsed as HttpError, and its getMessage() becomes the
                // error text. If reading or parsing fails, the message falls back to body(), which
                // is null, giving a Throwable without a message.
                String errorMsg = raw.body();
                if (raw.body() == null) {
                    try {
                        String errorString = raw.errorBody().string();
                        if (StringUtils.isNotEmpty(errorString)) {
                            HttpError error = JSON.parseObject(errorString, HttpError.class);
                            errorMsg = error.getMessage();
                        }
                    } catch (Exception ex) {
                        errorMsg = raw.body();
                    }
                }
                return Observable.error(new Throwable(errorMsg));
            }
        } else {
            // A Result with neither an error nor a response becomes a Throwable without a message.
            return Observable.error(new Throwable());
        }
    }

    public Observable<BaseResponse<LocationCityBean>> getLocationCity(String lat, String lng) {
        return houseService.getCurrentLocationCity(lat, lng);
    }

    public Observable<CityInfo> getCityInfo(String id) {
        return apiService.getCity(id);
    }

    public Observable<List<CityInfo>> getCityList() {
        return apiService.getCities().map(ListResponse::getList);
    }

    /**
     * Any failure yields an empty list.
     */
    public Observable<List<BaseHouse>> getSimilarHouses(int id) {
        return apiService.getHouseRecommendations(id)
                .map(ListResponse::getList)
                .onErrorReturnItem(new ArrayList<>());
    }

    public Observable<List<BaseHouse>> getRecommendHouses() {
        // Copies the list into a new ArrayList typed as BaseHouse.
        return apiService.getRecommendHouses().map(response -> new ArrayList<BaseHouse>(response.getList()));
    }

    /**
     * Pages of three notices starting at the given offset; getAllCommunityNewUps instead fetches
     * up to 100 from offset 0.
     */
    public Observable<List<CommunityNewUpMsg>> getCommunityNewUps(int offset) {
        return apiService.getConcernNotices(3, offset).map(ListResponse::getList);
    }

    public Observable<List<CommunityNewUpMsg>> getAllCommunityNewUps() {
        return apiService.getConcernNotices(100, 0).map(ListResponse::getList);
    }

    public Observable<List<CommunityAgentComment>> getAgentComments(int id, int offset, int limit, boolean isNewHouse) {
        Map<String, String> params = new HashMap<>();
        params.put("@limit", String.valueOf(limit));
        params.put("@offset", String.valueOf(offset));
        Observable<ListResponse<CommunityAgentComment>> source;
        if (isNewHouse) {
            source = apiService.getNewHouseComments(id, params);
        } else {
            source = apiService.getCommunityComments(id, params);
        }

        return source.map(ListResponse::getList);
    }

    public Observable<CommunityComment> getCommunityComment(int id) {
        return getCommunityCommentFlag(id, false);
    }

    /**
     * isNewHouse only chooses the endpoint; the result type is the same either way.
     */
    public Observable<CommunityComment> getCommunityCommentFlag(int id, boolean isNewHouse) {
        Observable<CommunityComment> source;
        if (isNewHouse) {
            source = apiService.getNewHouseCommentSummary(id);
        } else {
            source = apiService.getCommunityCommentSummary(id);
        }
        return source;
    }

    public Observable<ListResponse<LookComment>> getLookComments(int id) {
        return apiService.getHouseFollowComments(id);
    }

    public Observable<VideoAd> getVideoAd(String id) {
        return apiService.getSettings(id).flatMap(this::parseVideoAd);
    }

    public Observable<Float> getMatchDegree(int max) {
        // A failed request becomes an empty object, whose missing "match_degree" reads as 0, so
        // the stream emits 0.0 instead of failing.
        return apiService.getMatchDegree(max, "match_degree").onErrorReturnItem(new JSONObject()).map(it -> parseMatchDegree(it));
    }

    private static Float parseMatchDegree(JSONObject jsonObject) throws Exception {
        return jsonObject.getFloatValue("match_degree");
    }

    public Observable<MapHouseCountResponse> getMapHouseCount(Map<String, String> params) {
        // A failed request yields a new empty MapHouseCountResponse instead of an error;
        // getMapCount behaves the same way.
        return apiService.getMapHouseCounts(params).onErrorReturnItem(new MapHouseCountResponse());
    }

    public Observable<MapHouseCountResponse> getMapCount(Map<String, String> params) {
        return apiService.getMapHouseCounts(params).onErrorReturnItem(new MapHouseCountResponse());
    }

    public Observable<List<CenterInfo>> getCenterInfoList(int id) {
        return apiService.getDistrictCenters(id).map(ListResponse::getList);
    }

    public Observable<List<CenterInfo>> getCenterInfosMap(Map<String, String> params) {
        return apiService.getCenters(params).map(ListResponse::getList);
    }

    public Observable<JSONObject> submitHouseInfo(String communityId,
                                                  String room_group,
                                                  String living_group,
                                                  String toilet_group,
                                                  String house_area,
                                                  String house_price,
                                                  String user_name,
                                                  String telephone,
                                                  String house_desc) {
        // The parameter names map to different server keys: room_group becomes rooms, living_group
        // halls, toilet_group washrooms, house_area area and house_price price.
        Map<String, String> body = new HashMap<>();
        body.put("community_id", communityId);
        body.put("house_desc", house_desc);
        body.put("rooms", room_group);
        body.put("halls", living_group);
        body.put("washrooms", toilet_group);
        body.put("area", house_area);
        body.put("price", house_price);
        body.put("user_name", user_name);
        body.put("telephone", telephone);

        return apiService.submitHouseInfo(body);
    }

    public Observable<JSONObject> submitRental(String communityId,
                                               String roomCnt,
                                               String hallCnt,
                                               String toiletCnt,
                                               String rentArea,
                                               String rentPrice,
                                               int payFrequency,
                                               String payment,
                                               String deposit,
                                               int isWhole,
                                               int contactWay) {
        // The int arguments are sent as strings. payFrequency goes as pay_face, deposit as
        // mortgage, isWhole as rent_type and contactWay as contact_type.
        Map<String, String> body = new HashMap<>();
        body.put("community_id", communityId);
        body.put("rooms", roomCnt);
        body.put("halls", hallCnt);
        body.put("washrooms", toiletCnt);
        body.put("area", rentArea);
        body.put("price", rentPrice);
        body.put("pay_face", String.valueOf(payFrequency));
        body.put("payment", payment);
        body.put("mortgage", deposit);
        body.put("rent_type", String.valueOf(isWhole));
        body.put("contact_type", String.valueOf(contactWay));

        return apiService.submitRental(body);
    }

    public Observable<JSONObject> submitAgentMessage(String agent, String name, String telephone, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("agent", agent);
        map.put("name", name);
        map.put("telephone", telephone);
        map.put("content", content);
        return apiService.submitAgentMessage(map);
    }

    public Observable<Response<String>> submitComment(String tel, String author, String content, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("author", author);
        // Type 1 and type 2 each put their own fixed prefix and a semicolon before the content.
        // Any other type leaves the content unchanged, and the fixed suffix below is always
        // appended.
        if (type == 1) {
            content = "\u6211\u8981\u4e70\u623f;" + content;
        } else if (type == 2) {
            content = "\u6211\u8981\u5356\u623f;" + content;
        }
        map.put("comment", content + "--Android\u5ba2\u6237\u7aef--\u6b63\u5f0f\u5e03\u73af\u5883");
        // The remaining fields are constants sent with every comment; only author, comment and tel
        // vary.
        map.put("comment_post_ID", "4445");
        map.put("is_cgb_comment", "4445");
        map.put("comment_parent", "0");
        map.put("cgb_comments_status", "open");
        map.put("tel", tel);
        return staticService.postComment(map);
    }

    /**
     * A failed call becomes an error of the stream; otherwise the raw response, successful or not,
     * is passed on.
     */
    private static Response<String> unwrapResult(Result<String> result) throws Exception {
        if (result.isError()) {
            Throwable error = result.error();
            // Throwables that are not Exceptions are wrapped, so the throws Exception signature
            // can carry them into the stream's error path.
            throw error instanceof Exception ? (Exception) error : new Exception(error);
        }
        return result.response();
    }

    public Observable<Response<String>> submitAdvisory(Map<String, String> map) {
        return apiService.submitAdvisory(map).map(ApiClient2::unwrapResult);
    }

    public Observable<Response<String>> submitNewHouseAdvisory(String name, String telephone, String houseId, String houseName, String extra) {
        Map<String, String> map = new HashMap<>();
        // The advisory type is fixed. The message joins fixed labels with the house name, the
        // house id and extra, in that order.
        map.put("advisory_type", "\u65b0\u623f\u62a5\u540d");
        map.put("telephone", telephone);
        map.put("message",
                "\u9884\u7ea6\u770b\u623f\u62a5\u540d-\u697c\u76d8\u540d\u79f0:" + houseName + "-\u697c\u76d8ID:" + houseId
                        + "-Android\u5ba2\u6237\u7aef-" + extra);
        map.put("name", name);
        return apiService.submitAdvisory(map).map(ApiClient2::unwrapResult);
    }

    public Observable<Response<String>> submitEntrustAdvisory(String communityId, String communityName, String telephone) {
        Map<String, String> map = new HashMap<>();
        map.put("advisory_type", "\u59d4\u6258\u53d1\u5e03");
        map.put("telephone", telephone);
        // The city name and the user id are read from CityManager and SessionManager at call time
        // and embedded in the message text.
        map.put("message",
                "\u59d4\u6258\u53d1\u5e03-\u57ce\u5e02:" + CityManager.getInstance().getCityName() + "-\u5c0f\u533a\u540d\u79f0:" + communityName
                        + "-\u5c0f\u533aid:" + communityId + "-\u7528\u6237id\uff1a" + SessionManager.getInstance().getUserId()
                        + "-Android\u5ba2\u6237\u7aef");
        return apiService.submitAdvisory(map).map(ApiClient2::unwrapResult);
    }

    public Observable<Response<String>> submitEstimateAdvisory(String telephone, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("advisory_type", "\u4f30\u623f\u4ef7");
        map.put("telephone", telephone);
        // The caller's message is sent with a fixed suffix appended.
        map.put("message", message + "-Android\u5ba2\u6237\u7aef");
        return apiService.submitAdvisory(map).map(ApiClient2::unwrapResult);
    }

    public Observable<EstimateResult> getEstimate(String id, String area, String room, String direction) {
        return apiService.getHousePriceEstimate(id, area, room, direction);
    }

    public Observable<com.peldavik.multibase.network.data.response.BaseResponse<ArrayList<ResConversation>>> getConversations(String clientId) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", clientId);
        // The first argument is always "app"; only client_id varies.
        return apiService.getConversations("app", map);
    }

    public Observable<ListResponse<RentingHouse>> getRenting() {
        return apiService.getOwnRentings();
    }

    public Observable<RentingHouse> getRenting(int id) {
        // Passes a null share agent id, so the request carries no sharer.
        return apiService.getRenting(id, null);
    }

    public Observable<RentingHouse> getRenting(int id, String shareAgentId) {
        return apiService.getRenting(id, shareAgentId);
    }

    public Observable<ListResponse<RentingHouse>> getRentingList(int page, int page_size) {
        return apiService.getRentingList(page, page_size);
    }

    public Observable<ListResponse<RentingHouse>> getFavRentsPage(int page, int page_size) {
        return apiService.getFavRentsPage(page, page_size);
    }

    public Observable<ListResponse<BaseHouse>> getFilteredHousesByType(Map<String, String> params) {
        // house_type "1" is written into the caller's own map before copying, so the caller's map
        // keeps that key. A null map skips the put, and the request then goes out empty, without
        // house_type.
        if (params != null) {
            params.put("house_type", "1");
        }
        return apiService.getHouses(copyWithoutNulls(params));
    }

    public Observable<ListResponse<BaseHouse>> getFilteredHouses(Map<String, String> params) {
        // The event sees the raw params, nulls included; only the request copy is stripped.
        StatisticEventManager.getInstance().trackEvent("house_filter", params);
        return apiService.getHouses(copyWithoutNulls(params));
    }

    public Observable<List<BaseHouse>> getCommunityHouses(int cid, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("@limit", String.valueOf(limit));
        params.put("@offset", "0");
        return getFilteredHouses(params).map(ListResponse::getList);
    }

    public Observable<BaseListResponse<BaseHouse>> getHouseListResponse(Map<String, String> params) {
        return apiService.getHouseListResponse(copyWithoutNulls(params));
    }

    public Observable<ListResponse<BaseCommunity>> getBaseCommunityList() {
        return apiService.getBaseCommunityList();
    }

    public Observable<ListResponse<BaseCommunity>> getBaseCommunityList(int page, int limit) {
        return apiService.getConcernCommunities(page, limit);
    }

    public Observable<ListResponse<BaseCommunity>> getBaseCommunities() {
        return apiService.getHotCommunityBases();
    }

    public Observable<List<BaseCommunity>> searchBaseCommunities(String q) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "search");
        map.put("q", q);
        return apiService.getCommunities(map)
                .map(ListResponse::getList);
    }

    public Observable<ListResponse<BaseCommunity>> searchCommunities(Map<String, String> map) {
        // Writes type "search" into the caller's map, which must not be null, and sends it without
        // removing null values.
        map.put("type", "search");
        return apiService.getCommunities(map);
    }

    public Observable<JSONObject> getShareJson(String appStoreId) {
        return shareService.getShare(appStoreId, "share");
    }

    public Observable<JSONObject> reportToutiao(String os, String eventType, String imei, String userId, String androidId) {
        return exService.sendToutiaoUpdate(os, eventType, imei, userId, androidId);
    }

    /**
     * Sends a nested body: type at the top level, and a data map with platform, user id, city id
     * and house ids read at call time.
     */
    private Observable<Result<String>> postCompareHouse(String type, String houseIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        Map map = new HashMap<>();
        map.put("platform", "android");
        map.put("user_id", SessionManager.getInstance().getUserId());
        map.put("city_id", CityManager.getInstance().getCurrentCityId());
        map.put("house_ids", houseIds);
        params.put("data", map);
        return reportService.uploadStatistics(params);
    }

    public Observable<Result<String>> addCompareHouse(int id) {
        return postCompareHouse("compare_house_add", String.valueOf(id));
    }

    public Observable<Result<String>> removeCompareHouse(int id) {
        return postCompareHouse("compare_house_remove", String.valueOf(id));
    }

    public Observable<Result<String>> compareHouses(List<Integer> fids) {
        // The ids are joined with commas, so [3, 7] is sent as "3,7".
        return postCompareHouse("compare_house", TextUtils.join(",", fids));
    }

    public Observable<Result<String>> updateType(String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        return apiService.updateType(id, map);
    }

    public Observable<Result<String>> postAgentCode(String agentCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("agent_code", agentCode);
        return apiService.postAgentCode(map);
    }

    public Observable<Result<String>> postContent(String id, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        return apiService.consultAgent(id, map);
    }

    public Observable<Result<String>> markConcernNoticesRead() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "concern");
        return apiService.markNoticesRead(map);
    }

    public Observable<Result<String>> markHouseChangedNoticesRead() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "house_changed");
        return apiService.markNoticesRead(map);
    }

    public Observable<Result<String>> markNewHouseChangedNoticesRead() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "newhouse_changed");
        return apiService.markNoticesRead(map);
    }

    public Observable<Result<String>> postWithSession(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user-session", "1");
        return apiService.postWithSession(id, map);
    }

    /**
     * content_type is written into the caller's map, replacing any earlier value. One map reused
     * across the knowledge, news and wiki calls therefore switches type on each call.
     */
    public Observable<ListResponse<MaterialInfo>> getKnowledgeMaterials(Map<String, String> params) {
        params.put("content_type", "knowledge");
        return apiService.getKnowledgeMaterials(params);
    }

    public Observable<ListResponse<MaterialInfo>> getNewsMaterials(Map<String, String> params) {
        params.put("content_type", "latest_news");
        return apiService.getKnowledgeMaterials(params);
    }

    public Observable<ListResponse<MaterialInfo>> getWikiMaterials(Map<String, String> params) {
        params.put("content_type", "house_wiki");
        return apiService.getKnowledgeMaterials(params);
    }

    public Observable<List<LaunchImg>> getLaunchImgs() {
        // A missing "launch_img" array makes the extraction throw, and the fallback turns that
        // into an empty list.
        return apiService.getConfig("settings", "launch_img")
                .map(ApiClient2::getLaunchImgJson)
                .map(this::parseLaunchImgList)
                .onErrorReturnItem(new ArrayList<LaunchImg>());
    }

    /**
     * A parse failure is caught and printed here, so bad JSON gives an empty list instead of an
     * error.
     */
    private List<LaunchImg> parseLaunchImgList(String text) throws Exception {

        List<LaunchImg> list = null;

        try {
            list = JSON.parseObject(text,
                    new TypeReference<List<LaunchImg>>() {
                    }.getType());
        } catch (Exception e) {

            e.printStackTrace();
        }
        return list == null ? new ArrayList<LaunchImg>() : list;
    }

    public Observable<List<LivingHouse>> getLivingHouses() {
        return apiService.getConfig("settings", "living_house")
                .map(ApiClient2::getLivingHouseJson)
                .map(this::parseLivingHouseList)
                .onErrorReturnItem(new ArrayList<LivingHouse>());
    }

    private List<LivingHouse> parseLivingHouseList(String text) throws Exception {
        List<LivingHouse> list = JSON.parseObject(text,
                new TypeReference<List<LivingHouse>>() {
                }.getType());
        return list == null ? new ArrayList<LivingHouse>() : list;
    }

    public Observable<List<AdInfo>> getHomeAds() {
        // The fallback sits before the flattening, so a failed request still emits one list,
        // possibly empty. Items whose shouldShow is false are removed.
        return apiService.getConfig("settings", "home_top_banner")
                .map(ApiClient2::getHomeBannerJson)
                .map(this::parseHomeAdList)
                .onErrorReturnItem(new ArrayList<AdInfo>())
                .flatMap(Observable::fromIterable)
                .filter(AdInfo::shouldShow)
                .toList()
                .toObservable();
    }

    private List<AdInfo> parseHomeAdList(String text) throws Exception {
        List<AdInfo> list = JSON.parseObject(text,
                new TypeReference<List<AdInfo>>() {
                }.getType());
        return list == null ? new ArrayList<AdInfo>() : list;
    }

    public Observable<List<AdInfo>> getRecommendAds() {
        // Same shape as getHomeAds, reading the "diary_top_banner" key.
        return apiService.getConfig("settings", "diary_top_banner")
                .map(ApiClient2::getDiaryBannerJson)
                .map(this::parseDiaryAdList)
                .onErrorReturnItem(new ArrayList<AdInfo>())
                .flatMap(Observable::fromIterable)
                .filter(AdInfo::shouldShow)
                .toList()
                .toObservable();
    }

    private List<AdInfo> parseDiaryAdList(String text) throws Exception {
        List<AdInfo> list = JSON.parseObject(text,
                new TypeReference<List<AdInfo>>() {
                }.getType());
        return list == null ? new ArrayList<AdInfo>() : list;
    }

    public Observable<List<BottomNavIcon>> getBottomNavIcons() {
        // As with the launch images, both a missing key and bad JSON end in an empty list.
        return apiService.getConfig("settings", "bottom_icon")
                .map(ApiClient2::getBottomIconJson)
                .map(this::parseBottomNavList)
                .onErrorReturnItem(new ArrayList<BottomNavIcon>());
    }

    private List<BottomNavIcon> parseBottomNavList(String text) throws Exception {

        List<BottomNavIcon> list = null;

        try {
            list = JSON.parseObject(text,
                    new TypeReference<List<BottomNavIcon>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list == null ? new ArrayList<BottomNavIcon>() : list;
    }

    public Observable<List<FuncIcon>> getFunctionIcons() {
        // Same shape as getHomeAds, with icons filtered by FuncIcon.shouldShow.
        return apiService.getConfig("settings", "function_icon")
                .map(ApiClient2::getFunctionIconJson)
                .map(this::parseFuncIconList)
                .onErrorReturnItem(new ArrayList<FuncIcon>())
                .flatMap(Observable::fromIterable)
                .filter(FuncIcon::shouldShow)
                .toList()
                .toObservable();
    }

    private List<FuncIcon> parseFuncIconList(String text) throws Exception {
        List<FuncIcon> list = JSON.parseObject(text,
                new TypeReference<List<FuncIcon>>() {
                }.getType());
        return list == null ? new ArrayList<FuncIcon>() : list;
    }

    public Observable<List<AdInfo>> getBannerAds() {
        // Uses getAdConfig with a config key and a fixed position. The answer is read from the
        // array under the same config key.
        return apiService.getAdConfig("banner_ad_web", "mobile_newhouse_banner_bottom_1")
                .map(ApiClient2::getBannerAdJson)
                .map(this::parseAdList)
                .onErrorReturnItem(new ArrayList<AdInfo>())
                .flatMap(Observable::fromIterable)
                .filter(AdInfo::shouldShow)
                .toList()
                .toObservable();
    }

    private List<AdInfo> parseAdList(String text) throws Exception {
        List<AdInfo> list = JSON.parseObject(text,
                new TypeReference<List<AdInfo>>() {
                }.getType());
        return list == null ? new ArrayList<AdInfo>() : list;
    }

    public Observable<List<AdInfo>> getAdsByKey(String key) {
        // The config group is "ads", and the array is read from the response under the same key
        // that was requested.
        return apiService.getConfig("ads", key)
                .map(response -> getJsonArrayString(key, response))
                .map(this::parseKeyedAdList)
                .onErrorReturnItem(new ArrayList<AdInfo>())
                .flatMap(Observable::fromIterable)
                .filter(AdInfo::shouldShow)
                .toList()
                .toObservable();
    }

    private List<AdInfo> parseKeyedAdList(String text) throws Exception {
        List<AdInfo> list = JSON.parseObject(text,
                new TypeReference<List<AdInfo>>() {
                }.getType());
        return list == null ? new ArrayList<AdInfo>() : list;
    }

    public Observable<List<AgentTag>> getAgentTags() {
        return apiService.getConfig("settings", "agent_comment_tag")
                .map(ApiClient2::getAgentCommentTagJson)
                .map(this::parseAgentTagList)
                .onErrorReturnItem(new ArrayList<AgentTag>());
    }

    private List<AgentTag> parseAgentTagList(String text) throws Exception {
        List<AgentTag> list = JSON.parseObject(text,
                new TypeReference<List<AgentTag>>() {
                }.getType());
        return list == null ? new ArrayList<AgentTag>() : list;
    }

    /**
     * Joins the tag ids with commas and no trailing comma: ids 2, 5 and 9 give "2,5,9". An empty
     * list gives an empty string.
     */
    private String joinAgentTagIds(List<AgentTag> tags) {
        int count = tags.size();
        if (count == 0)
            return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(tags.get(i).getId());
            if (i < count - 1)
                builder.append(",");
        }
        return builder.toString();
    }

    public Observable<ListResponse<BaseNewHouse>> getBaseNewHouses(Map<String, String> params) {
        return apiService.getNewHouses(params);
    }

    public Observable<com.peldavik.multibase.network.data.response.BaseResponse<Object>> bindThirdParty(String openId) {
        Map<String, String> map = new HashMap<>();
        // The given openId is sent under the key "third".
        map.put("third", openId);
        return apiService.bindThirdParty(map);
    }

    /**
     * Each of these extractors takes the named array and turns it back into text. A missing key
     * leaves getJSONArray returning null, and toJSONString then throws, which the callers'
     * onErrorReturnItem turns into an empty list.
     */
    private static String getFunctionIconJson(JSONObject response) throws Exception {
        return response.getJSONArray("function_icon").toJSONString();
    }

    private static String getLaunchImgJson(JSONObject response) throws Exception {
        return response.getJSONArray("launch_img").toJSONString();
    }

    private static String getBannerAdJson(JSONObject response) throws Exception {
        return response.getJSONArray("banner_ad_web").toJSONString();
    }

    private static String getAgentCommentTagJson(JSONObject response) throws Exception {
        return response.getJSONArray("agent_comment_tag").toJSONString();
    }

    private static String getJsonArrayString(String key, JSONObject response) throws Exception {
        return response.getJSONArray(key).toJSONString();
    }

    private static String getCostComparisonJson(JSONObject response) throws Exception {
        return response.getJSONArray("cost_comparison").toJSONString();
    }

    private static String getLivingHouseJson(JSONObject response) throws Exception {
        return response.getJSONArray("living_house").toJSONString();
    }

    private static String getBottomIconJson(JSONObject response) throws Exception {
        return response.getJSONArray("bottom_icon").toJSONString();
    }

    private static String getDiaryBannerJson(JSONObject response) throws Exception {
        return response.getJSONArray("diary_top_banner").toJSONString();
    }

    private static String getHomeBannerJson(JSONObject response) throws Exception {
        return response.getJSONArray("home_top_banner").toJSONString();
    }

    public Observable<NewHouseShoppingCard> getShoppingCard(String card_type, String newhouse_name, String newhouse_id) {
        Map<String, String> params = new HashMap<>();
        params.put("type", card_type);
        params.put("newhouse_name", newhouse_name);
        params.put("newhouse_id", newhouse_id);
        return apiService.claimNewHouseCoupon(params);
    }

    public Observable<DealInfo> getDealInfo(String id) {
        return apiService.getContractDeal(id);
    }

    public Observable<ListResponse<BaseCommunity>> getBaseCommunityPage(int offset, int limit) {
        return apiService.getBaseCommunityPage(offset, limit);
    }

    public Observable<ListResponse<Community>> getCommunitiesByKey(String query, String type) {
        return apiService.searchCommunities(query, type);
    }

    public Observable<ListResponse<BaseHouse>> getHouseList(int limit, int offset, Map<String, String> params) {
        if (params == null)
            params = new HashMap<>();
        // The map is copied, so the caller's map is not changed. @limit and @offset replace any
        // paging keys the caller set, and null values are not stripped on this path.
        params = new HashMap<>(params);
        params.put("@limit", String.valueOf(limit));
        params.put("@offset", String.valueOf(offset));
        return apiService.getHouses(params);
    }

    /**
     * A missing "status" key reads as false.
     */
    private static Boolean parseStatus(JSONObject json) throws Exception {
        return json.getBooleanValue("status");
    }

    // ─── Calls of the screens ───────────────────────────────────────────────

    /**
     * Same defaults as defaultLimitParams: page size 20 in a new map.
     */
    public static Map<String, String> createDefaultFilterParams() {
        return defaultLimitParams();
    }

    public Observable<String> deleteHouseImage(int houseId, String imageId) {
        return apiService.deleteHouseImage(houseId, imageId).flatMap(this::mapDownloadResult);
    }

    public Observable<String> deleteRentImage(int houseId, String imageId) {
        return apiService.deleteRentImage(houseId, imageId).flatMap(this::mapDownloadResult);
    }

    public Observable<Result<String>> deleteRentingHouse(int houseId) {
        return apiService.deleteRent(houseId);
    }

    public Observable<List<AdInfo>> getDiaryListTopBanner() {
        return getAdsByKey("diary_list_top_banner");
    }

    public Observable<List<AdInfo>> getAds(String key) {
        return getAdsByKey(key);
    }

    public Observable<HouseAgent> getAgentDetail(String agentId) {
        return apiService.getAgent(agentId);
    }

    public Observable<ListResponse<Community>> getAuctionCommunities() {
        return apiService.getAuctionCommunities();
    }

    public Observable<ListResponse<Community>> getAuctionHotSearch() {
        return apiService.getAuctionHotCommunities();
    }

    public Observable<ListResponse<BaseHouse>> getAuctionHouseHistory(int limit, int offset) {
        return apiService.getAuctionFootprints(limit, offset);
    }

    /**
     * Auction houses are the houses of house_type 1, see getFilteredHousesByType.
     */
    public Observable<ListResponse<BaseHouse>> getAuctionHouseList(Map<String, String> params) {
        // Through getFilteredHousesByType, house_type is written into the caller's own map, not a
        // copy.
        return getFilteredHousesByType(params);
    }

    public Observable<ListResponse<BaseCommunity>> getOwnCommunityFootprints(int limit, int offset) {
        return apiService.getOwnCommunityFootprints(limit, offset);
    }

    public Observable<List<BaseHouse>> getBaseHouseList() {
        return apiService.getFavRecommendHouses().map(ListResponse::getList);
    }

    public Observable<ListResponse<BaseNewHouse>> getBrowsedNewHouses(int limit, int offset) {
        return apiService.getNewHouseFootprints(limit, offset);
    }

    public Observable<ListResponse<BaseNewHouse>> getCollectedNewHouses(int limit, int offset) {
        return apiService.getFavNewHouses(limit, offset);
    }

    public Observable<HouseAgent> getClaimAgent(String agentId) {
        return apiService.getAgent(agentId);
    }

    public Observable<CommunityCenter> getCommunityCenter(int cid) {
        return apiService.getCommunityCenter(cid);
    }

    public Observable<ListResponse<Community>> getCommunityCenterList() {
        return apiService.getHotCommunities();
    }

    public Observable<Community> getCommunityDetail(int communityId) {
        return apiService.getCommunity(communityId);
    }

    public Observable<List<CommunityNewUpMsg>> getCommunityNewUpList(int offset) {
        return getCommunityNewUps(offset);
    }

    public Observable<List<HouseAgent>> getConsultationAgentList() {
        return apiService.getConsultationAgents().map(ListResponse::getList);
    }

    public Observable<CostComparisonList> getCostCompare(String type) {
        return apiService.getCostComparisons(type);
    }

    public Observable<ListResponse<DealInfo>> getDealList() {
        return getDealInfos();
    }

    public Map<String, String> getDefaultSupportParams() {
        return defaultRentFeatures();
    }

    public Map<String, String> getGasFeatures() {
        return defaultHouseFeatures();
    }

    public Observable<JSONObject> getFavFilterData() {
        return apiService.getFavHouseFilter();
    }

    /**
     * The paging keys are added to a copy, the caller's filter map stays as it is.
     */
    public Observable<ListResponse<BaseHouse>> getFavHouseList(int limit, int offset, Map<String, String> filterParams) {
        Map<String, String> params = filterParams == null ? new HashMap<>() : new HashMap<>(filterParams);
        params.put("@limit", String.valueOf(limit));
        params.put("@offset", String.valueOf(offset));
        // copyWithoutNulls then removes null filter values. The paging keys set above replace any
        // the caller supplied.
        return apiService.getFavHouses(copyWithoutNulls(params));
    }

    public Observable<FavShortResponse> getConcernCommunitiesShort() {
        return apiService.getConcernCommunitiesShort();
    }

    public Observable<ListResponse<BaseHouse>> getFavoriteHouses(int limit, int offset, Map<String, String> filterParams) {
        return getFavHouseList(limit, offset, filterParams);
    }

    public Observable<ListResponse<HotAuctionHouse>> getHotAuctionHouses() {
        return apiService.getAuctionHouses();
    }

    public Observable<ListResponse<Community>> getHotCommunities() {
        return apiService.getHotCommunities();
    }

    public Observable<ListResponse<BaseCommunity>> getHotCommunityList() {
        return apiService.getHotCommunityBases();
    }

    public Observable<HouseAgent> getHouseAgent(String agentCode) {
        return apiService.getAgent(agentCode);
    }

    public Observable<MapHouseCountResponse> getHouseCountByMapLevel(Map<String, String> params) {
        return getMapCount(params);
    }

    public Observable<ListResponse<BaseHouse>> getOwnHouseFootprints(int limit, int offset) {
        return apiService.getOwnHouseFootprints(limit, offset);
    }

    public Observable<ListResponse<ImageInfo>> getImageInfos(int houseId) {
        return apiService.getHouseImages(houseId);
    }

    public Observable<JSONObject> getNoticeCount() {
        return apiService.getNoticeCount();
    }

    public Observable<JSONObject> getNoticeCountByType(String type) {
        return apiService.getNoticeCountByType(type);
    }

    public Observable<ListResponse<BaseHouse>> getMapHouseList(Map<String, String> params) {
        return apiService.getHouses(copyWithoutNulls(params));
    }

    public Observable<ListResponse<MaterialInfo>> getMaterialList(Map<String, String> params) {
        return getKnowledgeMaterials(params);
    }

    public Observable<ListResponse<MaterialInfo>> getMaterialsKnowledge(Map<String, String> params) {
        return getKnowledgeMaterials(params);
    }

    public Observable<ListResponse<MaterialInfo>> getMaterialsNews(Map<String, String> params) {
        return getNewsMaterials(params);
    }

    public Observable<ListResponse<MaterialInfo>> getMaterialsWiki(Map<String, String> params) {
        return getWikiMaterials(params);
    }

    public Observable<MonthDealInfo> getMonthDealInfo() {
        return getMonthDealSettings();
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHouseBaseList() {
        return apiService.getHotNewHouses();
    }

    public Observable<MapHouseCountResponse> getNewHouseCountByMapLevel(Map<String, String> params) {
        // The params are stripped of nulls, and a failed request yields an empty
        // MapHouseCountResponse.
        return apiService.getMapNewHouseCount(copyWithoutNulls(params)).onErrorReturnItem(new MapHouseCountResponse());
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHouseSuggestions(String keyword) {
        return searchNewHouses(keyword);
    }

    public Observable<ListResponse<OwnHouse>> getOwnHouseList() {
        return apiService.getOwnHousesV1();
    }

    public Observable<OwnInviteInfo> getOwnInviteInfo() {
        return getInviteInfo();
    }

    public Observable<JSONObject> getPublishedCount(int communityId) {
        return apiService.getRentCount(communityId);
    }

    public Observable<JSONObject> getPublishedHouseCount(int communityId) {
        return apiService.getHouseCount(communityId);
    }

    public Observable<JSONObject> getRandomPortrait() {
        return apiService.getRandomPortrait();
    }

    public Observable<Boolean> getRegisterCouponEnabled() {
        return isRegisterCouponEnabled();
    }

    public Observable<RentingHouse> getRentingByShareAgent(int id, String shareAgentId) {
        return getRenting(id, shareAgentId);
    }

    public Observable<RentingHouse> getRentingHouse(int houseId) {
        return apiService.getOwnRenting(houseId);
    }

    public Observable<JSONObject> getRentingHouseCount() {
        return apiService.getOwnRentingCount();
    }

    public Observable<ListResponse<RentingHouse>> getOwnRentFootprints(int limit, int offset) {
        return apiService.getOwnRentFootprints(limit, offset);
    }

    public Observable<ListResponse<RentingHouse>> getFavRents(int limit, int offset) {
        return apiService.getFavRents(limit, offset);
    }

    public Observable<ResponseBody> getResponseBody(String url) {
        return getFileBody(url);
    }

    /**
     * Up to three houses on sale in the community.
     */
    public Observable<List<BaseHouse>> getSaleHouses(int communityId) {
        // The limit of 3 reaches the server as @limit. Through getFilteredHouses, each call also
        // records a house_filter event.
        return getCommunityHouses(communityId, 3);
    }

    public Observable<String> putHouseOnShelf(int houseId) {
        return apiService.putHouseOnShelf(houseId).flatMap(this::mapDownloadResult);
    }

    public Observable<BaseListResponse<BaseHouse>> getSubscribedHouseList(Map<String, String> params) {
        return apiService.getOwnDemands(copyWithoutNulls(params));
    }

    public Observable<JSONObject> getUnitPrice(int communityId, String room, String area) {
        // The area is passed before the room in the service call.
        return apiService.getCommunityPrice(communityId, area, room);
    }

    public Observable<List<NewHouseUpdateMsg>> getUpdateMsgs(int limit, int offset) {
        return getNewHouseUpdates(limit, offset);
    }

    public Observable<User> getUserInfo() {
        return getUser();
    }

    /**
     * Unlike the String overload, this returns the raw Result without mapping it to "success" or
     * an error.
     */
    public Observable<Result<String>> deleteAgentComment(int commentId) {
        return apiService.deleteAgentComment(commentId);
    }

    public Observable<JSONObject> bindPhone(String phone, String code) {
        // Validation and zip work as in verifyPhoneCode; the body goes to bindPhone.
        return Observable.zip(
                verifyPhoneObservable(phone),
                verifyCodeObservable(code),
                ApiClient2::buildPhoneCodeBody)
                .flatMap(apiService::bindPhone);
    }

    public Observable<JSONObject> markDemandMsgRead(String noticeId) {
        return apiService.markNoticeRead(noticeId);
    }

    public Observable<JSONObject> patchRentingHouse(int houseId, Map<String, String> params) {
        return apiService.updateRent(houseId, copyWithoutNulls(params));
    }

    public Observable<Response<String>> postComment(String tel, String author, String content, int type) {
        return submitComment(tel, author, content, type);
    }

    public Call<UserSession> refreshUserSession() {
        return refreshSessionCall();
    }

    public Observable<JSONObject> reportAgent(String key, String name, String telephone, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("name", name);
        map.put("telephone", telephone);
        map.put("content", content);
        return apiService.reportAgent(map);
    }

    /**
     * houseId is sent in the path as given.
     */
    public Observable<JSONObject> reportHouse(String reason, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("reason", reason);
        // houseId is parsed with Integer.parseInt, so a non-numeric string throws before any
        // request.
        return apiService.reportHouse(Integer.parseInt(houseId), map);
    }

    public Observable<JSONObject> reportRentingHouse(String reason, int houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("reason", reason);
        return apiService.reportRent(houseId, map);
    }

    public Observable<String> deleteFavNewHouses(String favIds) {
        return apiService.deleteFavNewHouses(favIds).flatMap(this::mapDownloadResult);
    }

    public Observable<ListResponse<Community>> searchAuctionCommunities(String key, String type) {
        return apiService.searchAuctionCommunities(key, type);
    }

    public Observable<List<HotBusiness>> searchBusinesses(String query) {
        return getHotBusiness(query);
    }

    public Observable<Result<String>> submitAgentCode(String agentCode) {
        return postAgentCode(agentCode);
    }

    public Observable<Result<String>> submitContent(String agentId, String content) {
        return postContent(agentId, content);
    }

    public Observable<Response<String>> submitEntrust(String communityId, String communityName, String telephone) {
        return submitEntrustAdvisory(communityId, communityName, telephone);
    }

    public Observable<Result<String>> submitExpectation(String name, int houseId, int type, long expectTime, int expectType) {
        return submitAppointment(name, houseId, type, expectTime, expectType);
    }

    public Observable<Result<String>> submitHouseFeedback(String messageId, String type) {
        return updateType(messageId, type);
    }

    public Observable<Response<String>> submitValuation(String telephone, String houseInfo) {
        return submitEstimateAdvisory(telephone, houseInfo);
    }

    public Observable<ResponseBody> updateHouseImageSort(int houseId, Map<String, String> params) {
        // Despite the method name, the order goes to updateRentImages; updateImageSort below sends
        // its order to updateHouseImages.
        return apiService.updateRentImages(houseId, params);
    }

    public Observable<ResponseBody> updateImageSort(int houseId, Map<String, String> params) {
        return apiService.updateHouseImages(houseId, params);
    }

    public Observable<ResponseBody> updateUserInfo(String key, String value) {
        return sendMapRequest(key, value);
    }

    public Observable<ResponseBody> postOwnDemand(Map<String, String> params) {
        return apiService.postOwnDemand(params);
    }

    public Observable<JSONObject> uploadImage(String path) {
        return uploadImageFile(path);
    }

    public Observable<UploadStatus> uploadImage(String path, int houseId, int imageNo, int type) {
        // Arguments are passed through by position: houseId fills cid, imageNo fills rentId, and
        // type fills imageNo of uploadHouseImage.
        return uploadHouseImage(path, houseId, imageNo, type);
    }

    public Observable<JSONObject> changeShareStatus() {
        return apiService.changeShareStatus();
    }

    public Observable<ListResponse<BaseHouse>> getCommunityHouses(Map<String, String> params) {
        return getFilteredHouses(params);
    }

    public Observable<List<BaseCommunity>> searchCommunities(String query) {
        return searchBaseCommunities(query);
    }

    public Observable<ListResponse<BaseCommunity>> getCommunityList(Map<String, String> params) {
        return apiService.getCommunities(copyWithoutNulls(params));
    }

    /**
     * The houses the community recommends.
     */
    public Observable<List<BaseHouse>> getRecommendHouses(int communityId) {
        return apiService.getCommunityRecommendHouses(communityId)
                .map(response -> new ArrayList<BaseHouse>(response.getList()));
    }

    /**
     * At most limit of the houses the community recommends.
     */
    public Observable<List<BaseHouse>> getRecommendHouses(int communityId, int limit) {
        return getRecommendHouses(communityId)
                .map(list -> list.size() > limit ? new ArrayList<>(list.subList(0, limit)) : list);
    }

    public Observable<ListResponse<RentingHouse>> getRentingList() {
        return apiService.getOwnRentings();
    }

    public Observable<ListResponse<BaseNewHouse>> getNewHouseList() {
        return getRecommendNewHouses();
    }

    public Observable<List<AgentRecommendHouse>> getAgentRecommend() {
        return getAgentRecommends();
    }
}
