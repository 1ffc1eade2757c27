/*
 * Declares the Room operations on search history, each of them filtered by city, type and user.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.SearchHistory;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /**
     * A conflicting row is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory... history);

    /**
     * A null type or userId matches nothing, because SQL '=' against NULL is never true.
     */
    @Query("select * from searchhistory where city_id = :cityId and type = :type and user_id=:userId")
    Flowable<List<SearchHistory>> findHistories(int cityId, String userId, String type);


    @Query("delete from searchhistory where city_id = :cityId and type = :type and user_id=:userId")
    void deleteHistory(int cityId, String userId, String type);
}
