/*
 * Links the server-side house favourites to a local HouseFav table, where each row ties a
 * favourite id to a house id for one user and city. addHouseFav, removeFav and removeFavs wrap
 * ApiClient2 calls and do their local writes as side effects of each emitted result. Nothing
 * reaches the table until the caller subscribes and the request emits. syncFavs replaces this
 * user's rows for the current city with the server's short list, and observeFav streams the stored
 * favourite id of one house.
 */
package com.peldavik.house.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import event.HouseFavEvent;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.HouseFavDao;
import com.peldavik.house.data.db.entity.HouseFav;
import com.peldavik.house.data.model.FavShortResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的房源收藏 数据操作类
 */

public class HouseFavRepository	{
    private static final String TAG = "HouseFavRepository";

    private final HouseFavDao favDao;

    private static volatile HouseFavRepository instance;

    private HouseFavRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        favDao = dataBase.houseFavDao();
    }

    public static HouseFavRepository getInstance(Context context)	{
        if (instance == null)	{
            synchronized (HouseFavRepository.class)	{
                if (instance == null)	{
                    instance = new HouseFavRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 收藏房源
     * @param houseId
     * @return
     */
    @SuppressLint("CheckResult")
    public Observable<String> addHouseFav(int houseId) {
        // The response's integer "id" becomes the favourite id string, e.g. 57 becomes "57". A
        // HouseFavEvent marked true is posted on the default EventBus before the row is inserted,
        // so event subscribers can run before the table holds it. insertFav reads city and user
        // when the result arrives, not when this method is called.
        return ApiClient2.getInstance().addHouseFav(houseId)
                .map(HouseFavRepository::parseId)
                .map(String::valueOf)
                .doOnNext(favId -> postFavEvent(houseId, favId))
                .doOnNext(favId -> saveFav(houseId, favId));
    }

    private static Integer parseId(JSONObject json) throws Exception	{
        return json.getInteger("id");
    }

    private static void postFavEvent(int houseId, String favId) throws Exception	{
        HouseFavEvent event = new HouseFavEvent(houseId, favId, true);
        EventBus.getDefault().post(event);
    }

    private void saveFav(int houseId, String favId) throws Exception	{
        insertFav(houseId, favId);
    }

    /**
     * 取消收藏
     * @param favIds
     * @return
     */
    @SuppressLint("CheckResult")
    public Observable<String> removeFav(String favIds)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        // The favIds string goes unchanged both to the server and, as a single value, to
        // favDao.deleteFav. City and user are the ones read at call time.
        return ApiClient2.getInstance().deleteFavHouses(favIds)
                .doOnNext(result -> deleteFav(favIds, cityId, userId, result));
    }

    /**
     * 批量删除
     * @param favIds
     * @return
     */
    public Observable<String> removeFavs(List<Integer> favIds)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        // The ids are joined with commas into one request, e.g. [3, 8] becomes "3,8", while the
        // local delete below runs once per id.
        String ids = TextUtils.join(",", favIds);
        return ApiClient2.getInstance().deleteFavHouses(ids)
                .doOnNext(result -> deleteFavs(favIds, cityId, userId, result));
    }

    private void deleteFav(String favIds, String cityId, String userId, String result) throws Exception	{
        favDao.deleteFav(favIds, cityId, userId);
    }

    /**
     * The raw List is cast back to List<Integer>, so every element must be an Integer or the loop
     * throws ClassCastException. Each id is converted to its decimal string before deletion.
     */
    private void deleteFavs(List favIds, String cityId, String userId, String result) throws Exception	{
        for (Integer favId : (List<Integer>) favIds)	{
            favDao.deleteFav(String.valueOf(favId), cityId, userId);
        }
    }

    public Flowable<String> observeFav(int houseId)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        return favDao.findFavId(userId, cityId, houseId);
    }


    /**
     * 根据账户信息下载我的收藏，清除数据库记录，重复插入
     */
    @SuppressLint("CheckResult")
    public void syncFavs()	{
        // clearUserFavs is chained before insertFavList, so this user's old rows in this city go
        // before the downloaded set is inserted. In the reverse order the fresh rows would be
        // deleted. The clear and buildFavList both use the city and user captured here.
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        // Runs at once: the method subscribes itself and keeps no Disposable, and success or
        // failure is only logged.
        ApiClient2.getInstance().getFavShortList()
                .map(response -> buildFavList(response, cityId, userId))
                .doOnNext(favList -> clearUserFavs(cityId, userId, favList))
                .doOnNext(favDao::insertFavList)
                .subscribe(HouseFavRepository::logInitSuccess, this::logInitError);
    }

    private void clearUserFavs(String cityId, String userId, List favList) throws Exception	{
        favDao.deleteUserFavs(userId, cityId);
    }

    /**
     * The list is not inspected; only a fixed line is logged.
     */
    private static void logInitSuccess(List list) throws Exception	{
        Log.d(TAG, "init Success:");
    }

    /**
     * Builds one HouseFav per entry of the response map, whose keys are favourite ids and whose
     * values are house ids. For example, {"12": 305} yields favId "12" and houseId 305. A null map
     * yields an empty list, yet the sync still clears the user's rows, leaving none for the city.
     */
    private List<HouseFav> buildFavList(FavShortResponse response, String cityId, String userId)	{
        List<HouseFav> favs = new ArrayList<>();
        Map<String, Integer> list = response.getList();
        if (list == null)	{
            return favs;
        }
        Set<String> ids = list.keySet();

        for (String id : ids)	{
            HouseFav fav = new HouseFav();
            fav.setCityId(cityId);
            fav.setUserId(userId);
            fav.setFavId(id);
            fav.setHouseId(list.get(id));
            favs.add(fav);
        }
        return favs;
    }

    @SuppressLint("CheckResult")
    private void insertFav(int houseId, String favId)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();

        HouseFav fav = new HouseFav();
        fav.setCityId(cityId);
        fav.setUserId(userId);
        fav.setFavId(favId);
        fav.setHouseId(houseId);
        favDao.insertFavs(fav);
    }

    private void logInitError(Throwable throwable)	{
        Log.e(TAG, "init Error: " + throwable);
    }
}
