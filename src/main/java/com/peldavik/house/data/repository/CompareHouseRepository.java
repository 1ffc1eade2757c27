/*
 * Keeps the local list of houses picked for comparison, stored through CompareHouseDao and scoped
 * to the signed-in user id and the current city id. Adds and removes are fire-and-forget: each
 * starts its own RxJava chain, performs the DAO write on the io scheduler and only logs failures.
 * Reads return the DAO's Flowables, filtered by the user and city read at the moment of the call.
 * A stream obtained before a city or account switch therefore keeps following the old pair.
 */
package com.peldavik.house.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.CompareHouseDao;
import com.peldavik.house.data.db.entity.CompareHouse;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

/**
 * 房源对比
 */

public class CompareHouseRepository	{

    private static final String TAG = "CompareHouseRepository";
    private final CompareHouseDao compareHouseDao;

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance. Only
     * the first call, the one that creates the instance, uses its Context.
     */
    private static volatile CompareHouseRepository instance;

    private CompareHouseRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        compareHouseDao = dataBase.compareHouseDao();
    }

    public static CompareHouseRepository getInstance(Context context)	{
        if (instance == null)	{
            synchronized (CompareHouseRepository.class)	{
                if (instance == null)	{
                    instance = new CompareHouseRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void addCompareHouse(int houseId) {
        // map runs on the calling thread because observeOn only moves the downstream work, so city
        // and user are read there while the insert runs on the io scheduler. The Disposable is
        // dropped, so the write cannot be cancelled.
        Observable.just(houseId)
                .map(this::buildCompareHouse)
                .observeOn(Schedulers.io())
                .subscribe(compareHouseDao::insert, CompareHouseRepository::logAddError);
    }


    private CompareHouse buildCompareHouse(Integer houseId)	{

        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        CompareHouse house = new CompareHouse();
        house.setUserId(userId);
        house.setCityId(cityId);
        house.setHouseId(houseId);
        return house;
    }

    private static void logAddError(Throwable throwable) throws Exception	{
        Log.e(TAG, "addCompareHouse: Error" + throwable);
    }


    @SuppressLint("CheckResult")
    public void removeCompareHouse(int communityId)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        // The id received is handed to deleteByHouse as the house id. City and user were read
        // before the chain starts, so the delete targets the pair that was current at call time.
        Observable.just(communityId)
                .observeOn(Schedulers.io())
                .subscribe(houseId -> deleteCompareHouse(userId, cityId, houseId),
                        CompareHouseRepository::logDeleteError);
    }

    private void deleteCompareHouse(String userId, String cityId, Integer houseId) throws Exception	{
        compareHouseDao.deleteByHouse(userId, cityId, houseId);
    }

    private static void logDeleteError(Throwable throwable) throws Exception	{
        Log.e(TAG, "deleteCompareHouse: Error" + throwable);
    }

    /**
     * 获取对比房源ids
     * @return
     */
    public Flowable<List<Integer>> getCompareHouseIds()	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        return compareHouseDao.findHouseIds(userId, cityId);
    }

    /**
     * 获取条数
     * @return
     */
    public Flowable<Integer> getCompareHouseCount()	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        return compareHouseDao.countByUserAndCity(userId, cityId);
    }

    public Flowable<Boolean> isInCompareList(int id)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        String userId = SessionManager.getInstance().getUserId();
        // isPositive turns the row count into a Boolean: 0 gives false, and 1 or more gives true.
        return compareHouseDao.countByHouse(userId, cityId, id).map(CompareHouseRepository::isPositive);
    }

    private static Boolean isPositive(Integer count) throws Exception	{
        return count.intValue() > 0;
    }

}
