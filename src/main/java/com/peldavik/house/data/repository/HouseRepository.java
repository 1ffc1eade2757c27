package com.peldavik.house.data.repository;

import android.content.Context;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.HouseDao;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.model.HouseDetail;

import io.reactivex.j_2;
import io.reactivex.z_2;

public class HouseRepository	{

    private final HouseDao houseDao;

    private static HouseRepository instance;

    private HouseRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        houseDao = dataBase.houseDao();
    }


    /**
     * The whole method is synchronized, so every call takes the class lock, not just the first.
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
    public j_2<HouseDetail> getHouseDetail(int houseId) {
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        // The city id is parsed to int here. A null or non-numeric current city id throws
        // NumberFormatException before any query runs.
        return houseDao.queryByIdAndCityId(houseId, Integer.parseInt(cityId))
                .map(HouseDetail::new);
    }


    /**
     * 下载房源详情并保存
     */
    public z_2<Boolean> fetchAndSaveHouse(int houseId, String latitude, String longitude)	{
        return ApiClient2.getInstance()
                .getHouseDetail(houseId, latitude, longitude)
                .flatMap(this::saveHouse);
    }


    /**
     * Insert failures are caught and reported as false rather than as an error.
     */
    private z_2<Boolean> saveHouse(House house)	{
        try	{
            houseDao.insert(house);
            return z_2.just(true);
        } catch (Exception e)	{
            e.printStackTrace();
            return z_2.just(false);
        }
    }
}
