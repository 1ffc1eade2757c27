package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.NewHouse;

import io.reactivex.Flowable;

/**
 * Lookups need both id and city_id. Inserting a house whose key already exists replaces the stored
 * row.
 */
@Dao
public interface NewHouseDao {

    /**
     * 新房信息插入数据库,更新已有数据
     * @param newHouse 新房信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NewHouse... newHouse);

    /**
     * 从数据库中查询新房信息
     * @param id 新房id
     * @param cityId 城市
     *
     * @return 返回结果
     */
    @Query("select * from newhouse where id = :id and city_id = :cityId")
    Flowable<NewHouse> findNewHouse(int id, String cityId);


}
