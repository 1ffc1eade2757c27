/*
 * Declares Room queries for favourite rows in the housefav table, each scoped by user and city.
 * findFavId streams one house's fav_id, both insert methods overwrite conflicting rows, and the
 * deletes remove one favourite or all of a user's favourites in a city.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Insert;

import com.peldavik.house.data.db.entity.HouseFav;

import java.util.List;

@Dao
public interface HouseFavDao {
    @Query("select fav_id from housefav where user_id=:userId and city_id=:cityId and house_id=:houseId")
    io.reactivex.Flowable<String> findFavId(String userId, String cityId, int houseId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavs(HouseFav... favs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavList(List<HouseFav> favlist);

    @Query("delete from housefav where fav_id=:favId and city_id=:cityId and user_id=:userId")
    void deleteFav(String favId, String cityId, String userId);

    @Query("delete from housefav where user_id=:userId and city_id=:cityId")
    void deleteUserFavs(String userId, String cityId);
}
