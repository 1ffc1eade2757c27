/*
 * Declares the Room access for a user's favourited communities, keyed by user and city, with reads
 * returned as a stream and writes replacing on conflict.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.CommunityFav;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface CommunityFavDao {
    /**
     * The Flowable re-runs this query whenever communityfav changes; when no row matches, that run
     * emits nothing.
     */
    @Query("select fav_id from communityfav where user_id=:userId and city_id=:cityId and community_id=:communityId")
    Flowable<String> findFavId(String userId, String cityId, int communityId);

    /**
     * With REPLACE, a row that clashes on a unique column is deleted and the new one written.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    void insertAll(List<CommunityFav> communityFavList);

    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    void insert(CommunityFav... communityFavList);

    //删除全部
    @Query("delete from communityfav where user_id=:userId and city_id=:cityId")
    void deleteByUserAndCity(String userId, String cityId);

    //收藏删除
    @Query("delete from communityfav where fav_id=:favId and city_id=:cityId and user_id=:userId")
    void deleteByFavId(String favId, String cityId, String userId);


}
