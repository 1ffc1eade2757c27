/*
 * Declares how RentingHouse records are saved and looked up through Room. insert writes any number
 * of them and replaces rows that conflict, and findRentingHouse returns a Flowable for the row
 * matching an id and city.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.RentingHouse;

import io.reactivex.Flowable;

@Dao
public interface RentingHouseDao {

    /**
     * 租房信息插入数据库,更新已有数据
     * @param rentingHouse 租房信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RentingHouse... rentingHouse);

    /**
     * 从数据库中查询租房信息
     * @param id 房源id
     * @param cityId 城市
     *
     * @return 返回结果
     */
    @Query("select * from rentinghouse where id = :id and city_id = :cityId")
    Flowable<RentingHouse> findRentingHouse(int id, String cityId);


}
