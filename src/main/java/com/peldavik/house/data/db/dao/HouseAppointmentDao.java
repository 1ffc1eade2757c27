/*
 * Declares the Room access for house appointments per user and city: a streamed count for one
 * house, inserts that replace on conflict, and deletes by house or for all of a user's
 * appointments in a city.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.HouseAppointment;

import io.reactivex.Flowable;

@Dao
public interface HouseAppointmentDao {
    /**
     * The count comes back as a Flowable that emits again after any change to houseappointment,
     * and 0 when the house has no appointment.
     */
    @Query("select COUNT(*) from houseappointment where user_id=:userId and city_id=:cityId and house_id=:houseId")
    Flowable<Integer> countByHouse(String userId, String cityId, int houseId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HouseAppointment... houseAppointments);

    @Query("delete from houseappointment where user_id=:userId and city_id=:cityId")
    void deleteByUserAndCity(String userId, String cityId);

    @Query("delete from houseappointment where user_id=:userId and city_id=:cityId and house_id=:houseId")
    void deleteByHouse(String userId, String cityId, int houseId);
}
