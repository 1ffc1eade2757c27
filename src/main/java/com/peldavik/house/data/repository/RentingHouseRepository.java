/*
 * Serves rental house details from the local RentingHouseDao and refreshes them from the server.
 * fetchAndSaveRentingHouse downloads one RentingHouse, stamps it with the current city id, inserts
 * it and emits true or false. getRentingHouse streams the stored row for a house id under the
 * current city id.
 */
package com.peldavik.house.data.repository;

import android.content.Context;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.RentingHouseDao;
import com.peldavik.house.data.db.entity.RentingHouse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class RentingHouseRepository {

    private final RentingHouseDao rentingHouseDao;

    private static volatile RentingHouseRepository instance;

    private RentingHouseRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        rentingHouseDao = dataBase.rentingHouseDao();
    }

    /**
     * Uses double-checked locking on the volatile instance field. Only the first call, the one
     * that creates the instance, uses its Context.
     */
    public static RentingHouseRepository getInstance(Context context)	{
        if (instance == null)	{
            synchronized (RentingHouseRepository.class)	{
                if (instance == null)	{
                    instance = new RentingHouseRepository(context);
                }
            }
        }
        return instance;
    }

    public Flowable<RentingHouse> getRentingHouse(int houseId)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        // The city is read on each call, so a stream obtained before a city switch keeps querying
        // the old city.
        return rentingHouseDao.findRentingHouse(houseId, cityId);
    }

    /**
     * id and shareAgentId go only into the request. The row is stored under the current city,
     * matching the lookup in getRentingHouse.
     */
    public Observable<Boolean> fetchAndSaveRentingHouse(int id, String shareAgentId)	{
        return ApiClient2.getInstance().getRentingByShareAgent(id, shareAgentId)
                .flatMap(this::saveRentingHouse);
    }


    private Observable<Boolean> saveRentingHouse(RentingHouse house)	{

        // The received object is given the city that is current when the result arrives, before it
        // is inserted.
        house.setCity_id(com.peldavik.house.city.CityManager.getInstance().getCurrentCityId());

        try	{
            rentingHouseDao.insert(house);
            return Observable.just(true);
        } catch (Exception e)	{
            // An insert failure is printed and emitted as false, while errors from the request
            // itself still reach onError.
            e.printStackTrace();
            return Observable.just(false);
        }
    }

}
