/*
 * Serves second-hand house details from the local HouseDao and refreshes them from the server.
 * fetchAndSaveHouse downloads and stores one House, and getHouseDetail streams the stored row for
 * the current city wrapped as a HouseDetail.
 */
package com.peldavik.house.data.repository;

import android.content.Context;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.HouseDao;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.model.HouseDetail;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class HouseRepository	{

    private final HouseDao houseDao;

    private static HouseRepository instance;

    private HouseRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        houseDao = dataBase.houseDao();
    }


    /**
     * The whole method is synchronized, so every call takes the class lock. Only the first call
     * uses its Context.
     */
    public static synchronized HouseRepository getInstance(Context context)	{
        if (instance == null)	{
            instance = new HouseRepository(context);
        }
        return instance;
    }

    /**
     * 获取房源详情
     * @param houseId
     * @return
     */
    public Flowable<HouseDetail> getHouseDetail(int houseId) {
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        // The current city id string is parsed to an int for this query, e.g. "3" gives 3. A
        // non-numeric id makes parseInt throw NumberFormatException.
        return houseDao.queryByIdAndCityId(houseId, Integer.parseInt(cityId))
                .map(HouseDetail::new);
    }


    /**
     * 下载房源详情并保存
     */
    public Observable<Boolean> fetchAndSaveHouse(int houseId, String fromAdPosition, String shareUserId)	{
        return ApiClient2.getInstance()
                .getHouseDetail(houseId, fromAdPosition, shareUserId)
                .flatMap(this::saveHouse);
    }


    /**
     * A failed insert is printed and turned into false instead of an error, so subscribers read
     * success or failure from the value. Errors from the request itself still reach onError.
     */
    private Observable<Boolean> saveHouse(House house)	{
        try	{
            houseDao.insert(house);
            return Observable.just(true);
        } catch (Exception e)	{
            e.printStackTrace();
            return Observable.just(false);
        }
    }
}
