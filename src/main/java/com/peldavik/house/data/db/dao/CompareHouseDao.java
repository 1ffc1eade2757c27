/*
 * Declares the Room access for the houses a user has added to comparison in a city: streamed lists
 * of ids and counts, inserts that replace on conflict, and deletes by house or for the whole user
 * and city.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.CompareHouse;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface CompareHouseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CompareHouse... houses);

    /**
     * Like both count queries, this Flowable queries comparehouse again on every change to that
     * table.
     */
    @Query("select house_id from comparehouse where user_id=:userId and city_id=:cityId")
    Flowable<List<Integer>> findHouseIds(String userId, String cityId);

    /**
     * COUNT(*) always yields one row, so this stream emits 0 rather than nothing when the house is
     * absent.
     */
    @Query("select COUNT(*) from comparehouse where user_id=:userId and city_id=:cityId and house_id=:houseId")
    Flowable<Integer> countByHouse(String userId, String cityId, int houseId);

    @Query("delete from comparehouse where user_id=:userId and city_id=:cityId and house_id=:houseId")
    void deleteByHouse(String userId, String cityId, int houseId);

    @Query("delete from comparehouse where user_id=:userId and city_id=:cityId")
    void deleteByUserAndCity(String userId, String cityId);

    @Query("select COUNT(*) from comparehouse where user_id=:userId and city_id=:cityId")
    Flowable<Integer> countByUserAndCity(String userId, String cityId);
}
