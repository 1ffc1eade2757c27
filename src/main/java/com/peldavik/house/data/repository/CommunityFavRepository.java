/*
 * Mirrors the user's followed communities in a local table: follow and unfollow requests go to the
 * server through ApiClient2, and each server reply triggers the matching local insert or delete.
 * Rows carry the user id, city id, community id and the favorite id the server assigns, which is
 * kept as a String and is what unfollow requests send back. addFavorite also posts a
 * DownloadTaskInfo on the default EventBus before saving, and syncFavorites replaces the user's
 * rows for the city with the server's short list. The returned Observables are cold, so nothing
 * reaches the server or database until the caller subscribes.
 */
package com.peldavik.house.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.CommunityFavDao;
import com.peldavik.house.data.db.entity.CommunityFav;
import com.peldavik.house.data.model.FavShortResponse;

import download.model.DownloadTaskInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CommunityFavRepository {

    private static final String TAG = "CommunityFavRepository";
    private static volatile CommunityFavRepository instance = null;
    private final CommunityFavDao dao;

    private CommunityFavRepository(Context context) {
        dao = Zhen22DataBase.getInstance(context).communityFavDao();
    }

    /**
     * Double-checked singleton: only the first Context opens the database, and later ones are
     * ignored.
     */
    public static CommunityFavRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CommunityFavRepository.class) {
                if (instance == null) {
                    instance = new CommunityFavRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public Observable<String> addFavorite(int communityId) {
        // The follow reply is read as JSON whose integer "id" becomes the favorite id as a String,
        // e.g. {"id": 57} yields "57". The event is posted before the row is saved. If "id" is
        // absent, getInteger gives null, which RxJava 2 rejects from map, so the stream errors and
        // neither side effect runs.
        return ApiClient2.getInstance()
                .followCommunity(communityId)
                .map(CommunityFavRepository::extractId)
                .map(String::valueOf)
                .doOnNext(favId -> postFavoriteEvent(communityId, favId))
                .doOnNext(favId -> saveFavorite(communityId, favId));
    }

    private static Integer extractId(JSONObject jsonObject) throws Exception {
        return jsonObject.getInteger("id");
    }

    private static void postFavoriteEvent(
            int communityId,
            String favId
    ) throws Exception {
        EventBus.getDefault()
                .post(new DownloadTaskInfo(communityId, favId, true));
    }

    /**
     * Delegates to insertFavorite, which reads the city and user when the reply arrives, not when
     * addFavorite was called.
     */
    private void saveFavorite(
            int communityId,
            String favId
    ) throws Exception {
        insertFavorite(communityId, favId);
    }

    @SuppressLint("CheckResult")
    public Observable<String> removeFavorite(String favId) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // City and user are captured at call time, and the local row is deleted only after the
        // server emits a result, so a failed request leaves the local favorite in place.
        return ApiClient2.getInstance()
                .unfollowCommunities(favId)
                .doOnNext(result -> deleteFavorite(favId, cityId, userId, result));
    }

    private void deleteFavorite(
            String favId,
            String cityId,
            String userId,
            String result
    ) throws Exception {
        dao.deleteByFavId(favId, cityId, userId);
    }

    public Observable<String> removeFavorites(List<Integer> ids) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // The ids go to the server in one comma-separated request, e.g. [12, 34] gives "12,34";
        // after the reply each id is deleted locally one at a time.
        final String favIds = TextUtils.join(",", ids);
        return ApiClient2.getInstance()
                .unfollowCommunities(favIds)
                .doOnNext(result -> deleteFavorites(ids, cityId, userId, result));
    }

    private void deleteFavorites(
            List<Integer> ids,
            String cityId,
            String userId,
            String result
    ) throws Exception {
        // String.valueOf turns each id into the String form in which favorite ids are stored by
        // addFavorite and the sync.
        for (Integer id : ids) {
            dao.deleteByFavId(String.valueOf(id), cityId, userId);
        }
    }

    /**
     * Returns the DAO's stream of the favorite id for this community, scoped to the city and user
     * current at call time; the scope stays fixed for that stream.
     */
    public Flowable<String> queryFavoriteId(int communityId) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        //查询收藏id
        return dao.findFavId(userId, cityId, communityId);
    }

    @SuppressLint("CheckResult")
    public void syncFavorites() {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // order matters: this user's rows for the city are deleted first, then the server list is
        // inserted, so local rows mirror the server instead of merging with it. The clear and
        // toCommunityFavorites both use the city and user captured here.
        ApiClient2.getInstance()
                .getConcernCommunitiesShort()
                .map(data -> toCommunityFavorites(data, cityId, userId))
                .doOnNext(favorites -> clearFavorites(cityId, userId, favorites))
                .doOnNext(dao::insertAll)
                .subscribe(CommunityFavRepository::onInitSuccess, this::logInitError);

    }

    private void clearFavorites(
            String cityId,
            String userId,
            List<CommunityFav> favorites
    ) throws Exception {
        dao.deleteByUserAndCity(userId, cityId);
    }

    private static void onInitSuccess(List<CommunityFav> favorites) throws Exception {
        Log.d(TAG, "init Success:");
    }


    /**
     * Turns the server map of favorite id to community id into rows for the captured scope, e.g.
     * {"7": 101, "9": 205} gives two rows, favorite "7" for community 101 and "9" for community
     * 205, in the map's key order. A null map yields an empty list, not null, so the sync still
     * runs its clear and inserts nothing, leaving no local favorites for this user and city.
     */
    private List<CommunityFav> toCommunityFavorites(
            FavShortResponse data,
            String cityId,
            String userId
    ) {
        final List<CommunityFav> favorites = new ArrayList<>();
        final Map<String, Integer> favMap = data.getList();
        if (favMap == null) {
            return favorites;
        }
        final Set<String> ids = favMap.keySet();
        CommunityFav favorite;
        for (String favId : ids) {
            favorite = new CommunityFav();
            favorite.setCityId(cityId);
            favorite.setUserId(userId);
            favorite.setFavId(favId);
            favorite.setCommunityId(favMap.get(favId));
            favorites.add(favorite);
        }
        return favorites;
    }

    @SuppressLint("CheckResult")
    private void insertFavorite(int communityId, String favId) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        final CommunityFav favorite = new CommunityFav();
        favorite.setCityId(cityId);
        favorite.setUserId(userId);
        favorite.setFavId(favId);
        favorite.setCommunityId(communityId);
        dao.insert(favorite);
    }

    private void logInitError(Throwable throwable) {
        Log.e(TAG, "init Error: " + throwable);
    }
}
