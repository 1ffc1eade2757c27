/*
 * Serves new-house details from the local NewHouseDao and refreshes them from the server.
 * fetchAndSaveNewHouse downloads one NewHouse, stamps it with the current city id, inserts it and
 * emits true or false. getNewHouse streams the stored row for an id under the current city id.
 */
package com.peldavik.house.data.repository;

import android.content.Context;

import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.NewHouseDao;
import com.peldavik.house.data.db.entity.NewHouse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class NewHouseRepository {

    private final NewHouseDao newHouseDao;

    private static volatile NewHouseRepository instance;

    private NewHouseRepository(Context context)	{
        Zhen22DataBase dataBase = Zhen22DataBase.getInstance(context);
        newHouseDao = dataBase.newHouseDao();
    }

    public static NewHouseRepository getInstance(Context context)	{
        if (instance == null)	{
            synchronized (NewHouseRepository.class)	{
                if (instance == null)	{
                    instance = new NewHouseRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * The city is read on each call and passed as a string, so a stream obtained before a city
     * switch keeps querying the old city.
     */
    public Flowable<NewHouse> getNewHouse(int id)	{
        String cityId = com.peldavik.house.city.CityManager.getInstance().getCurrentCityId();
        return newHouseDao.findNewHouse(id, cityId);
    }

    /**
     * shareAgentId only shapes the request. The stored row is tagged with the current city,
     * which is also what getNewHouse looks it up by.
     */
    public Observable<Boolean> fetchAndSaveNewHouse(int id, String shareAgentId)	{
        return ApiClient2.getInstance().getNewHouseDetail(id, shareAgentId)
                .flatMap(this::saveNewHouse);
    }

    private Observable<Boolean> saveNewHouse(NewHouse house)	{

        // The city is set on the received object before the insert, using the city that is current
        // when the result arrives.
        house.setCity_id(com.peldavik.house.city.CityManager.getInstance().getCurrentCityId());

        try	{
            newHouseDao.insert(house);
            return Observable.just(true);
        } catch (Exception e)	{
            // An insert failure becomes false rather than an error; errors from the request still
            // go to onError.
            e.printStackTrace();
            return Observable.just(false);
        }
    }

}
