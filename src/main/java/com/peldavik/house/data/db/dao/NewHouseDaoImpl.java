/*
 * Persists NewHouse entities to the NewHouse table and reads one back by id and city through Room.
 * The constructor builds an insertion adapter whose bind method maps 62 entity properties onto 62
 * positional parameters, turning list and agent fields into strings through Converters. insert
 * runs that adapter for all given entities in one transaction. findNewHouse binds id and city into
 * a pooled query, and its Callable resolves each column by name, fills a new NewHouse through its
 * setters and reverses the same conversions. The columns written by insert and the columns read
 * back must stay in step, because a missing column makes the read throw.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.NewHouse;

import converter.Converters;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class NewHouseDaoImpl implements NewHouseDao {
  /**
   * This is the database that every write and query in this class runs against. Its transactions
   * and invalidation tracking drive both insert and findNewHouse.
   */
  private final RoomDatabase __db;

  /**
   * It is built once in the constructor and reused for each insert, and it owns the INSERT OR
   * REPLACE text and the bind mapping.
   */
  private final EntityInsertionAdapter<NewHouse> __insertionAdapterOfNewHouse;

  public NewHouseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewHouse = new EntityInsertionAdapter<NewHouse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key before
        // inserting, so a reinsert overwrites every column instead of merging with the old row. id
        // is bound as given, with no nullif, so an id of 0 is stored as 0. Placeholder n matches
        // the n-th listed column, so a column added here needs a matching bind index and a
        // matching read.
        return "INSERT OR REPLACE INTO `NewHouse` (`id`,`city_id`,`sell_state`,`community_name`,`price_avg`,`open_time`,`commit_house`,`address`,`sell_address`,`estate_developer`,`property_company`,`district_name`,`recommend_reason`,`property_age`,`construction_area`,`total_num`,`total_building`,`renovate`,`construction_category`,`property_type`,`heating_type`,`water_support`,`volume_ratio`,`greenery_ratio`,`property_costs`,`traffic`,`kindergarten`,`schools`,`university`,`mall`,`hospital`,`post_office`,`bank`,`parking`,`pre_sell`,`a_lat`,`a_lng`,`buildings_price`,`sell_tel`,`titlepic`,`house_type`,`land_area`,`jd_count`,`dns_count`,`user_telephone`,`show_coupon`,`feature`,`parking_ratio`,`heating`,`gas`,`water`,`electricity`,`show_agent`,`images`,`house_types`,`nearby_newhouses`,`nearby_houses`,`recommend_newhouse`,`price_avg_min`,`price_avg_max`,`low_payment`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewHouse value) {
        // id is bound first and without a null check. findNewHouse filters on it together with
        // city_id.
        stmt.bindLong(1, value.getId());
        // city_id is the other lookup field and is stored as NULL when missing. A row stored that
        // way cannot be found by findNewHouse, whose city_id = ? never matches NULL.
        if (value.getCity_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCity_id());
        }
        // sell_state and the other int properties widen to long for bindLong. getInt narrows them
        // back on read, which is exact for any int value.
        stmt.bindLong(3, value.getSell_state());
        if (value.getCommunity_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommunity_name());
        }
        // price_avg is kept as text, separate from the numeric price_avg_min and price_avg_max
        // bound at parameters 59 and 60.
        if (value.getPrice_avg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice_avg());
        }
        if (value.getOpen_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOpen_time());
        }
        if (value.getCommit_house() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommit_house());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getSell_address() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSell_address());
        }
        if (value.getEstate_developer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEstate_developer());
        }
        if (value.getProperty_company() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProperty_company());
        }
        if (value.getDistrict_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistrict_name());
        }
        if (value.getRecommend_reason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecommend_reason());
        }
        // property_age, construction_area, total_num and total_building go in as plain numbers.
        // Nothing here writes NULL for them, so the getInt reads never meet a NULL cell from this
        // insert.
        stmt.bindLong(14, value.getProperty_age());
        stmt.bindLong(15, value.getConstruction_area());
        stmt.bindLong(16, value.getTotal_num());
        stmt.bindLong(17, value.getTotal_building());
        if (value.getRenovate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRenovate());
        }
        if (value.getConstruction_category() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getConstruction_category());
        }
        if (value.getProperty_type() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProperty_type());
        }
        if (value.getHeating_type() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHeating_type());
        }
        if (value.getWater_support() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWater_support());
        }
        // volume_ratio is stored through bindDouble and read back with getDouble, so it
        // round-trips without loss.
        stmt.bindDouble(23, value.getVolume_ratio());
        // greenery_ratio and property_costs are also bound as doubles but are read back with
        // getFloat. Widening a float to double is exact, so narrowing it back returns the same
        // float; for example, 0.35f stays 0.35f.
        stmt.bindDouble(24, value.getGreenery_ratio());
        stmt.bindDouble(25, value.getProperty_costs());
        if (value.getTraffic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTraffic());
        }
        if (value.getKindergarten() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getKindergarten());
        }
        if (value.getSchools() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSchools());
        }
        if (value.getUniversity() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUniversity());
        }
        if (value.getMall() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMall());
        }
        if (value.getHospital() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHospital());
        }
        if (value.getPost_office() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPost_office());
        }
        if (value.getBank() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBank());
        }
        if (value.getParking() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getParking());
        }
        // Each temporary holds a converter result so it can be null-checked once before binding.
        final String _tmp;
        // Converters.toJson turns the pre_sell value into one text column, and a null string from
        // it is bound as NULL. findNewHouse reads this column back through Converters.fromJson.
        _tmp = Converters.toJson(value.getPre_sell());
        if (_tmp == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp);
        }
        // Coordinates are kept as text, not numbers, and are read back unchanged with getString.
        if (value.getA_lat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getA_lat());
        }
        if (value.getA_lng() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getA_lng());
        }
        if (value.getBuildings_price() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBuildings_price());
        }
        if (value.getSell_tel() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSell_tel());
        }
        if (value.getTitlepic() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTitlepic());
        }
        if (value.getHouse_type() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getHouse_type());
        }
        // land_area, jd_count and dns_count go in as plain numbers like the earlier counts and are
        // read back with getInt.
        stmt.bindLong(42, value.getLand_area());
        stmt.bindLong(43, value.getJd_count());
        stmt.bindLong(44, value.getDns_count());
        if (value.getUser_telephone() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUser_telephone());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so show_coupon is stored as 1 or 0. The reader treats any
        // nonzero value as true.
        _tmp_1 = value.isShow_coupon() ? 1 : 0;
        stmt.bindLong(46, _tmp_1);
        if (value.getFeature() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFeature());
        }
        if (value.getParking_ratio() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getParking_ratio());
        }
        if (value.getHeating() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getHeating());
        }
        if (value.getGas() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getGas());
        }
        if (value.getWater() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getWater());
        }
        if (value.getElectricity() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getElectricity());
        }
        final String _tmp_2;
        // show_agent is written with agentToJson rather than toJson, and findNewHouse reads it
        // with the matching jsonToAgent. The two sides of each converter pair must change
        // together.
        _tmp_2 = Converters.agentToJson(value.getShow_agent());
        if (_tmp_2 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_2);
        }
        final String _tmp_3;
        // images, house_types, nearby_newhouses, nearby_houses and recommend_newhouse each pass
        // through the same toJson call into their own text column.
        _tmp_3 = Converters.toJson(value.getImages());
        if (_tmp_3 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.toJson(value.getHouse_types());
        if (_tmp_4 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.toJson(value.getNearby_newhouses());
        if (_tmp_5 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.toJson(value.getNearby_houses());
        if (_tmp_6 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.toJson(value.getRecommend_newhouse());
        if (_tmp_7 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_7);
        }
        // The two price bounds and update_time are read back with getLong. low_payment is read
        // with getInt, so its stored value has to fit an int.
        stmt.bindLong(59, value.getPrice_avg_min());
        stmt.bindLong(60, value.getPrice_avg_max());
        stmt.bindLong(61, value.getLow_payment());
        // Index 62 is the last placeholder, and it must equal the count of columns in createQuery.
        stmt.bindLong(62, value.getUpdate_time());
      }
    };
  }

  /**
   * Writes all given entities in one transaction, so the batch commits only if every bind and
   * insert succeeds. An exception skips setTransactionSuccessful, and endTransaction then rolls
   * everything back. An empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(NewHouse... newHouse) {
    // This is Room's check that rejects this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the adapter acquires its statement, so every row in the array
    // is written under it.
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per entity and calls bind for each one.
      __insertionAdapterOfNewHouse.insert(newHouse);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run; otherwise it rolls the
      // batch back.
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<NewHouse> findNewHouse(int id, String cityId) {
    final String _sql = "select * from newhouse where id = ? and city_id = ?";
    // Takes a pooled query with two argument slots, and the slot count must match the question
    // marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by 1-based position: id goes to the first question mark and cityId to
    // the second.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null cityId is bound as NULL. city_id = NULL is never true in SQL, so that lookup matches
    // no row.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    // The false argument means the Callable is not wrapped in a transaction. The table array lists
    // the tables RxRoom watches for invalidation.
    return RxRoom.createFlowable(__db, false, new String[]{"newhouse"}, new Callable<NewHouse>() {
      @Override
      public NewHouse call() throws Exception {
        // The same bound query runs on every re-run. The cursor is closed in the finally block
        // each time, even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, so the column order returned by select *
          // does not matter. getColumnIndexOrThrow throws if a listed column is missing from the
          // table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfSellState = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_state");
          final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "community_name");
          final int _cursorIndexOfPriceAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "price_avg");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time");
          final int _cursorIndexOfCommitHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "commit_house");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSellAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_address");
          final int _cursorIndexOfEstateDeveloper = CursorUtil.getColumnIndexOrThrow(_cursor, "estate_developer");
          final int _cursorIndexOfPropertyCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "property_company");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          final int _cursorIndexOfRecommendReason = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_reason");
          final int _cursorIndexOfPropertyAge = CursorUtil.getColumnIndexOrThrow(_cursor, "property_age");
          final int _cursorIndexOfConstructionArea = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_area");
          final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "total_num");
          final int _cursorIndexOfTotalBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "total_building");
          final int _cursorIndexOfRenovate = CursorUtil.getColumnIndexOrThrow(_cursor, "renovate");
          final int _cursorIndexOfConstructionCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_category");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfHeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "heating_type");
          final int _cursorIndexOfWaterSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "water_support");
          final int _cursorIndexOfVolumeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_ratio");
          final int _cursorIndexOfGreeneryRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "greenery_ratio");
          final int _cursorIndexOfPropertyCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "property_costs");
          final int _cursorIndexOfTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "traffic");
          final int _cursorIndexOfKindergarten = CursorUtil.getColumnIndexOrThrow(_cursor, "kindergarten");
          final int _cursorIndexOfSchools = CursorUtil.getColumnIndexOrThrow(_cursor, "schools");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfMall = CursorUtil.getColumnIndexOrThrow(_cursor, "mall");
          final int _cursorIndexOfHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital");
          final int _cursorIndexOfPostOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "post_office");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
          final int _cursorIndexOfParking = CursorUtil.getColumnIndexOrThrow(_cursor, "parking");
          // JSON-backed columns are located like any other text column; they are decoded only when
          // the row is mapped below.
          final int _cursorIndexOfPreSell = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_sell");
          final int _cursorIndexOfALat = CursorUtil.getColumnIndexOrThrow(_cursor, "a_lat");
          final int _cursorIndexOfALng = CursorUtil.getColumnIndexOrThrow(_cursor, "a_lng");
          final int _cursorIndexOfBuildingsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buildings_price");
          final int _cursorIndexOfSellTel = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_tel");
          final int _cursorIndexOfTitlepic = CursorUtil.getColumnIndexOrThrow(_cursor, "titlepic");
          final int _cursorIndexOfHouseType = CursorUtil.getColumnIndexOrThrow(_cursor, "house_type");
          final int _cursorIndexOfLandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "land_area");
          final int _cursorIndexOfJdCount = CursorUtil.getColumnIndexOrThrow(_cursor, "jd_count");
          final int _cursorIndexOfDnsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dns_count");
          final int _cursorIndexOfUserTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_telephone");
          final int _cursorIndexOfShowCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "show_coupon");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfParkingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_ratio");
          final int _cursorIndexOfHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "heating");
          final int _cursorIndexOfGas = CursorUtil.getColumnIndexOrThrow(_cursor, "gas");
          final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, "water");
          final int _cursorIndexOfElectricity = CursorUtil.getColumnIndexOrThrow(_cursor, "electricity");
          final int _cursorIndexOfShowAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "show_agent");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfHouseTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "house_types");
          final int _cursorIndexOfNearbyNewhouses = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_newhouses");
          final int _cursorIndexOfNearbyHouses = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_houses");
          final int _cursorIndexOfRecommendNewhouse = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_newhouse");
          final int _cursorIndexOfPriceAvgMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_avg_min");
          final int _cursorIndexOfPriceAvgMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_avg_max");
          final int _cursorIndexOfLowPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "low_payment");
          // This is the last index resolved. All 62 columns written by insert are looked up, so
          // the select must return each of them.
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final NewHouse _result;
          // Only the first row is mapped, and any further matching rows are ignored. With no row,
          // _result stays null and RxRoom emits nothing for that run.
          if(_cursor.moveToFirst()) {
            // Each property is copied through its setter, using the cursor getter that matches how
            // insert bound it.
            _result = new NewHouse();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCity_id;
            _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
            _result.setCity_id(_tmpCity_id);
            final int _tmpSell_state;
            _tmpSell_state = _cursor.getInt(_cursorIndexOfSellState);
            _result.setSell_state(_tmpSell_state);
            final String _tmpCommunity_name;
            _tmpCommunity_name = _cursor.getString(_cursorIndexOfCommunityName);
            _result.setCommunity_name(_tmpCommunity_name);
            final String _tmpPrice_avg;
            _tmpPrice_avg = _cursor.getString(_cursorIndexOfPriceAvg);
            _result.setPrice_avg(_tmpPrice_avg);
            final String _tmpOpen_time;
            _tmpOpen_time = _cursor.getString(_cursorIndexOfOpenTime);
            _result.setOpen_time(_tmpOpen_time);
            final String _tmpCommit_house;
            _tmpCommit_house = _cursor.getString(_cursorIndexOfCommitHouse);
            _result.setCommit_house(_tmpCommit_house);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpSell_address;
            _tmpSell_address = _cursor.getString(_cursorIndexOfSellAddress);
            _result.setSell_address(_tmpSell_address);
            final String _tmpEstate_developer;
            _tmpEstate_developer = _cursor.getString(_cursorIndexOfEstateDeveloper);
            _result.setEstate_developer(_tmpEstate_developer);
            final String _tmpProperty_company;
            _tmpProperty_company = _cursor.getString(_cursorIndexOfPropertyCompany);
            _result.setProperty_company(_tmpProperty_company);
            final String _tmpDistrict_name;
            _tmpDistrict_name = _cursor.getString(_cursorIndexOfDistrictName);
            _result.setDistrict_name(_tmpDistrict_name);
            final String _tmpRecommend_reason;
            _tmpRecommend_reason = _cursor.getString(_cursorIndexOfRecommendReason);
            _result.setRecommend_reason(_tmpRecommend_reason);
            final int _tmpProperty_age;
            _tmpProperty_age = _cursor.getInt(_cursorIndexOfPropertyAge);
            _result.setProperty_age(_tmpProperty_age);
            final int _tmpConstruction_area;
            _tmpConstruction_area = _cursor.getInt(_cursorIndexOfConstructionArea);
            _result.setConstruction_area(_tmpConstruction_area);
            final int _tmpTotal_num;
            _tmpTotal_num = _cursor.getInt(_cursorIndexOfTotalNum);
            _result.setTotal_num(_tmpTotal_num);
            final int _tmpTotal_building;
            _tmpTotal_building = _cursor.getInt(_cursorIndexOfTotalBuilding);
            _result.setTotal_building(_tmpTotal_building);
            final String _tmpRenovate;
            _tmpRenovate = _cursor.getString(_cursorIndexOfRenovate);
            _result.setRenovate(_tmpRenovate);
            final String _tmpConstruction_category;
            _tmpConstruction_category = _cursor.getString(_cursorIndexOfConstructionCategory);
            _result.setConstruction_category(_tmpConstruction_category);
            final String _tmpProperty_type;
            _tmpProperty_type = _cursor.getString(_cursorIndexOfPropertyType);
            _result.setProperty_type(_tmpProperty_type);
            final String _tmpHeating_type;
            _tmpHeating_type = _cursor.getString(_cursorIndexOfHeatingType);
            _result.setHeating_type(_tmpHeating_type);
            final String _tmpWater_support;
            _tmpWater_support = _cursor.getString(_cursorIndexOfWaterSupport);
            _result.setWater_support(_tmpWater_support);
            final double _tmpVolume_ratio;
            _tmpVolume_ratio = _cursor.getDouble(_cursorIndexOfVolumeRatio);
            _result.setVolume_ratio(_tmpVolume_ratio);
            final float _tmpGreenery_ratio;
            // Read with getFloat to match the float setter; a value bound through bindDouble from
            // a float comes back unchanged.
            _tmpGreenery_ratio = _cursor.getFloat(_cursorIndexOfGreeneryRatio);
            _result.setGreenery_ratio(_tmpGreenery_ratio);
            final float _tmpProperty_costs;
            _tmpProperty_costs = _cursor.getFloat(_cursorIndexOfPropertyCosts);
            _result.setProperty_costs(_tmpProperty_costs);
            final String _tmpTraffic;
            _tmpTraffic = _cursor.getString(_cursorIndexOfTraffic);
            _result.setTraffic(_tmpTraffic);
            final String _tmpKindergarten;
            _tmpKindergarten = _cursor.getString(_cursorIndexOfKindergarten);
            _result.setKindergarten(_tmpKindergarten);
            final String _tmpSchools;
            _tmpSchools = _cursor.getString(_cursorIndexOfSchools);
            _result.setSchools(_tmpSchools);
            final String _tmpUniversity;
            _tmpUniversity = _cursor.getString(_cursorIndexOfUniversity);
            _result.setUniversity(_tmpUniversity);
            final String _tmpMall;
            _tmpMall = _cursor.getString(_cursorIndexOfMall);
            _result.setMall(_tmpMall);
            final String _tmpHospital;
            _tmpHospital = _cursor.getString(_cursorIndexOfHospital);
            _result.setHospital(_tmpHospital);
            final String _tmpPost_office;
            _tmpPost_office = _cursor.getString(_cursorIndexOfPostOffice);
            _result.setPost_office(_tmpPost_office);
            final String _tmpBank;
            _tmpBank = _cursor.getString(_cursorIndexOfBank);
            _result.setBank(_tmpBank);
            final String _tmpParking;
            _tmpParking = _cursor.getString(_cursorIndexOfParking);
            _result.setParking(_tmpParking);
            final String _tmpPre_sell;
            _tmpPre_sell = _cursor.getString(_cursorIndexOfPreSell);
            // The stored pre_sell text goes back through Converters.fromJson, the reverse of the
            // toJson call used for parameter 35.
            _result.setPre_sell(Converters.fromJson(_tmpPre_sell));
            final String _tmpA_lat;
            _tmpA_lat = _cursor.getString(_cursorIndexOfALat);
            _result.setA_lat(_tmpA_lat);
            final String _tmpA_lng;
            _tmpA_lng = _cursor.getString(_cursorIndexOfALng);
            _result.setA_lng(_tmpA_lng);
            final String _tmpBuildings_price;
            _tmpBuildings_price = _cursor.getString(_cursorIndexOfBuildingsPrice);
            _result.setBuildings_price(_tmpBuildings_price);
            final String _tmpSell_tel;
            _tmpSell_tel = _cursor.getString(_cursorIndexOfSellTel);
            _result.setSell_tel(_tmpSell_tel);
            final String _tmpTitlepic;
            _tmpTitlepic = _cursor.getString(_cursorIndexOfTitlepic);
            _result.setTitlepic(_tmpTitlepic);
            final String _tmpHouse_type;
            _tmpHouse_type = _cursor.getString(_cursorIndexOfHouseType);
            _result.setHouse_type(_tmpHouse_type);
            final int _tmpLand_area;
            _tmpLand_area = _cursor.getInt(_cursorIndexOfLandArea);
            _result.setLand_area(_tmpLand_area);
            final int _tmpJd_count;
            _tmpJd_count = _cursor.getInt(_cursorIndexOfJdCount);
            _result.setJd_count(_tmpJd_count);
            final int _tmpDns_count;
            _tmpDns_count = _cursor.getInt(_cursorIndexOfDnsCount);
            _result.setDns_count(_tmpDns_count);
            final String _tmpUser_telephone;
            _tmpUser_telephone = _cursor.getString(_cursorIndexOfUserTelephone);
            _result.setUser_telephone(_tmpUser_telephone);
            final boolean _tmpShow_coupon;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowCoupon);
            // Undoes the 1/0 encoding of show_coupon: a stored 1 gives true and a stored 0 gives
            // false.
            _tmpShow_coupon = _tmp_1 != 0;
            _result.setShow_coupon(_tmpShow_coupon);
            final String _tmpFeature;
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
            _result.setFeature(_tmpFeature);
            final String _tmpParking_ratio;
            _tmpParking_ratio = _cursor.getString(_cursorIndexOfParkingRatio);
            _result.setParking_ratio(_tmpParking_ratio);
            final String _tmpHeating;
            _tmpHeating = _cursor.getString(_cursorIndexOfHeating);
            _result.setHeating(_tmpHeating);
            final String _tmpGas;
            _tmpGas = _cursor.getString(_cursorIndexOfGas);
            _result.setGas(_tmpGas);
            final String _tmpWater;
            _tmpWater = _cursor.getString(_cursorIndexOfWater);
            _result.setWater(_tmpWater);
            final String _tmpElectricity;
            _tmpElectricity = _cursor.getString(_cursorIndexOfElectricity);
            _result.setElectricity(_tmpElectricity);
            final String _tmpShow_agent;
            _tmpShow_agent = _cursor.getString(_cursorIndexOfShowAgent);
            // jsonToAgent reverses the agentToJson call from the insert path.
            _result.setShow_agent(Converters.jsonToAgent(_tmpShow_agent));
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            // Each list column is read back through fromJson, mirroring the toJson calls used for
            // parameters 54 to 58.
            _result.setImages(Converters.fromJson(_tmpImages));
            final String _tmpHouse_types;
            _tmpHouse_types = _cursor.getString(_cursorIndexOfHouseTypes);
            _result.setHouse_types(Converters.fromJson(_tmpHouse_types));
            final String _tmpNearby_newhouses;
            _tmpNearby_newhouses = _cursor.getString(_cursorIndexOfNearbyNewhouses);
            _result.setNearby_newhouses(Converters.fromJson(_tmpNearby_newhouses));
            final String _tmpNearby_houses;
            _tmpNearby_houses = _cursor.getString(_cursorIndexOfNearbyHouses);
            _result.setNearby_houses(Converters.fromJson(_tmpNearby_houses));
            final String _tmpRecommend_newhouse;
            _tmpRecommend_newhouse = _cursor.getString(_cursorIndexOfRecommendNewhouse);
            _result.setRecommend_newhouse(Converters.fromJson(_tmpRecommend_newhouse));
            final long _tmpPrice_avg_min;
            // price_avg_min and price_avg_max are read as long, matching their bindLong at
            // parameters 59 and 60.
            _tmpPrice_avg_min = _cursor.getLong(_cursorIndexOfPriceAvgMin);
            _result.setPrice_avg_min(_tmpPrice_avg_min);
            final long _tmpPrice_avg_max;
            _tmpPrice_avg_max = _cursor.getLong(_cursorIndexOfPriceAvgMax);
            _result.setPrice_avg_max(_tmpPrice_avg_max);
            final int _tmpLow_payment;
            _tmpLow_payment = _cursor.getInt(_cursorIndexOfLowPayment);
            _result.setLow_payment(_tmpLow_payment);
            final long _tmpUpdate_time;
            // update_time is read as a long and comes back exactly as it was bound at parameter
            // 62.
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdate_time(_tmpUpdate_time);
          } else {
            // When no row matches, the Callable returns null, and RxRoom turns that into no
            // emission rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused across re-runs, so it is released back to Room only when the
        // garbage collector finalizes this Callable.
        _statement.release();
      }
    });
  }
}
