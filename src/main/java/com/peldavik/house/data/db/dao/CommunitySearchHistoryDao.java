/*
 * Declares the Room access for community search history, scoped by city and user, with blocking
 * reads and inserts that replace on conflict.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.CommunitySearchHistory;

import java.util.List;

@Dao
public interface CommunitySearchHistoryDao {
    /**
     * Returns a plain List, so the query runs synchronously on the calling thread.
     */
    @Query("select * from communitysearchhistory where city_id = :cityId and user_id=:userId")
    List<CommunitySearchHistory> findByCityAndUser(String cityId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CommunitySearchHistory... searchHistories);

    @Query("delete from communitysearchhistory where city_id = :cityId and user_id=:userId")
    void deleteByCityAndUser(String cityId, String userId);
}
