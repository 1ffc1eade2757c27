/*
 * Declares Room access to houses: a Flowable lookup by id and city id, and a varargs insert that
 * replaces rows on key conflicts.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Insert;

import com.peldavik.house.data.db.entity.House;

import io.reactivex.Flowable;

@Dao
public interface HouseDao {

    @Query("select * from house where id = :id and city_id = :cityId")
    Flowable<House> queryByIdAndCityId(int id, int cityId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(House... houses);
}
