/*
 * Persists and reads RentingHouse rows in a Room database. The constructor builds one insertion
 * adapter that pairs an INSERT OR REPLACE statement over 45 columns with a binder that copies each
 * entity getter into its placeholder by position, turning nested objects and lists into JSON text
 * through Converters. insert runs that adapter inside a single transaction. findRentingHouse binds
 * an id and a city once, then returns a Flowable that re-runs the query whenever the rentinghouse
 * table changes and maps the first row back into a new RentingHouse, decoding the JSON columns
 * with the matching Converters readers. The column names written by the insert and read back from
 * the cursor must stay in step.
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

import com.peldavik.house.data.db.entity.RentingHouse;

import converter.Converters;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class RentingHouseDaoImpl implements RentingHouseDao {
  /**
   * Database shared by the insertion adapter, the insert transaction and the observed query, so
   * writes through insert are what trigger new emissions from findRentingHouse.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert; it prepares the SQL from createQuery and calls
   * bind once per entity.
   */
  private final EntityInsertionAdapter<RentingHouse> __insertionAdapterOfRentingHouse;

  public RentingHouseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // bind receives the same prepared statement for each entity in a call, so every position is
    // rebound on each pass and no value from an earlier entity can leak through.
    this.__insertionAdapterOfRentingHouse = new EntityInsertionAdapter<RentingHouse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint replace
        // the old row instead of failing the insert. The 45 placeholders are filled by position in
        // bind, so this column order is the index order there: id is 1 and watch_time is 45.
        return "INSERT OR REPLACE INTO `RentingHouse` (`id`,`rent_id`,`city_id`,`name`,`community_id`,`district`,`business`,`title`,`cover`,`direction`,`decorating_type`,`house_desc`,`pay_text`,`building`,`unit`,`door`,`price`,`area`,`rooms`,`washrooms`,`halls`,`floor`,`total_floor`,`image_count`,`update_time`,`support_bed`,`support_net`,`support_air_conditioner`,`support_washer`,`support_tv`,`support_fridge`,`support_heating`,`support_heater`,`rent_type`,`contact_type`,`pay_face`,`payment`,`mortgage`,`community`,`agent`,`user`,`recommend`,`rent_deleted`,`images`,`watch_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RentingHouse value) {
        // Numeric columns are bound with no null branch, so they are always stored as numbers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRent_id());
        // Text columns go to bindNull when the getter returns null, so a missing value is stored
        // as SQL NULL and bindString only ever sees a real string; positions 3 to 16 and 45 all
        // follow this pattern.
        if (value.getCity_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCommunity_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunity_id());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getBusiness() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusiness());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCover());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDirection());
        }
        if (value.getDecorating_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDecorating_type());
        }
        if (value.getHouse_desc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHouse_desc());
        }
        if (value.getPay_text() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPay_text());
        }
        if (value.getBuilding() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBuilding());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        if (value.getDoor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoor());
        }
        // Positions 17 to 38 hold numbers. Price, the counts, the support_ columns and the type
        // columns use bindLong, while area, payment and mortgage use bindDouble so their
        // fractional part is kept.
        stmt.bindLong(17, value.getPrice());
        stmt.bindDouble(18, value.getArea());
        stmt.bindLong(19, value.getRooms());
        stmt.bindLong(20, value.getWashrooms());
        stmt.bindLong(21, value.getHalls());
        stmt.bindLong(22, value.getFloor());
        stmt.bindLong(23, value.getTotal_floor());
        stmt.bindLong(24, value.getImage_count());
        stmt.bindLong(25, value.getUpdate_time());
        stmt.bindLong(26, value.getSupport_bed());
        stmt.bindLong(27, value.getSupport_net());
        stmt.bindLong(28, value.getSupport_air_conditioner());
        stmt.bindLong(29, value.getSupport_washer());
        stmt.bindLong(30, value.getSupport_tv());
        stmt.bindLong(31, value.getSupport_fridge());
        stmt.bindLong(32, value.getSupport_heating());
        stmt.bindLong(33, value.getSupport_heater());
        stmt.bindLong(34, value.getRent_type());
        stmt.bindLong(35, value.getContact_type());
        stmt.bindLong(36, value.getPay_face());
        stmt.bindDouble(37, value.getPayment());
        stmt.bindDouble(38, value.getMortgage());
        final String _tmp;
        // Nested objects are stored as JSON text from Converters.toJson, and a null result is
        // written as SQL NULL. findRentingHouse reads this text back through Converters.fromJson.
        _tmp = Converters.toJson(value.getCommunity());
        if (_tmp == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.toJson(value.getAgent());
        if (_tmp_1 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.toJson(value.getUser());
        if (_tmp_2 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_2);
        }
        final String _tmp_3;
        // Lists are written with toJsonList and read back with fromJsonList, so both sides must
        // agree on the format.
        _tmp_3 = Converters.toJsonList(value.getRecommend());
        if (_tmp_3 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_3);
        }
        // rent_deleted sits between the two list columns at position 43, so its index cannot be
        // derived from the column's place among the other numbers.
        stmt.bindLong(43, value.getRent_deleted());
        final String _tmp_4;
        _tmp_4 = Converters.toJsonList(value.getImages());
        if (_tmp_4 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_4);
        }
        if (value.getWatch_time() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getWatch_time());
        }
      }
    };
  }

  @Override
  public void insert(RentingHouse... houses) {
    // Room check that throws if this blocking call is made from the context of a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All houses go in one transaction. If any row throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row of the call. An empty array commits an empty
      // transaction and writes nothing.
      __insertionAdapterOfRentingHouse.insert(houses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<RentingHouse> findRentingHouse(final int id, final String cityId) {
    // The pooled statement is bound once here, and every re-run of the Flowable reuses these same
    // bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rentinghouse where id = ? and city_id = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null cityId binds NULL, and because city_id = NULL is never true in SQL, the query then
    // matches no row.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    // false means the read is not wrapped in a transaction. The table array names the tables whose
    // changes make RxRoom call the callable again and emit a fresh result.
    return RxRoom.createFlowable(__db, false, new String[]{"rentinghouse"}, new Callable<RentingHouse>() {
      @Override
      public RentingHouse call() throws Exception {
        // The cursor is closed in finally, even when a column lookup or a JSON conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, so the column order of select * does not matter;
          // getColumnIndexOrThrow throws if a name is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRentId = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfDecoratingType = CursorUtil.getColumnIndexOrThrow(_cursor, "decorating_type");
          final int _cursorIndexOfHouseDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "house_desc");
          final int _cursorIndexOfPayText = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_text");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "door");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "rooms");
          final int _cursorIndexOfWashrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "washrooms");
          final int _cursorIndexOfHalls = CursorUtil.getColumnIndexOrThrow(_cursor, "halls");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfTotalFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "total_floor");
          final int _cursorIndexOfImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "image_count");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfSupportBed = CursorUtil.getColumnIndexOrThrow(_cursor, "support_bed");
          final int _cursorIndexOfSupportNet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_net");
          final int _cursorIndexOfSupportAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "support_air_conditioner");
          final int _cursorIndexOfSupportWasher = CursorUtil.getColumnIndexOrThrow(_cursor, "support_washer");
          final int _cursorIndexOfSupportTv = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tv");
          final int _cursorIndexOfSupportFridge = CursorUtil.getColumnIndexOrThrow(_cursor, "support_fridge");
          final int _cursorIndexOfSupportHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "support_heating");
          final int _cursorIndexOfSupportHeater = CursorUtil.getColumnIndexOrThrow(_cursor, "support_heater");
          final int _cursorIndexOfRentType = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_type");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
          final int _cursorIndexOfPayFace = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_face");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfRentDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_deleted");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_time");
          final RentingHouse _result;
          // Only the first row is mapped. If the id and city match several rows, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new RentingHouse();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setRent_id(_cursor.getInt(_cursorIndexOfRentId));
            _result.setCity_id(_cursor.getString(_cursorIndexOfCityId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setCommunity_id(_cursor.getString(_cursorIndexOfCommunityId));
            _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
            _result.setBusiness(_cursor.getString(_cursorIndexOfBusiness));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setCover(_cursor.getString(_cursorIndexOfCover));
            _result.setDirection(_cursor.getString(_cursorIndexOfDirection));
            _result.setDecorating_type(_cursor.getString(_cursorIndexOfDecoratingType));
            _result.setHouse_desc(_cursor.getString(_cursorIndexOfHouseDesc));
            _result.setPay_text(_cursor.getString(_cursorIndexOfPayText));
            _result.setBuilding(_cursor.getString(_cursorIndexOfBuilding));
            _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
            _result.setDoor(_cursor.getString(_cursorIndexOfDoor));
            _result.setPrice(_cursor.getInt(_cursorIndexOfPrice));
            _result.setArea(_cursor.getDouble(_cursorIndexOfArea));
            _result.setRooms(_cursor.getInt(_cursorIndexOfRooms));
            _result.setWashrooms(_cursor.getInt(_cursorIndexOfWashrooms));
            _result.setHalls(_cursor.getInt(_cursorIndexOfHalls));
            _result.setFloor(_cursor.getInt(_cursorIndexOfFloor));
            _result.setTotal_floor(_cursor.getInt(_cursorIndexOfTotalFloor));
            _result.setImage_count(_cursor.getInt(_cursorIndexOfImageCount));
            // update_time and rent_deleted are read with getLong, so values beyond the int range
            // survive, while the other whole-number columns are read with getInt.
            _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setSupport_bed(_cursor.getInt(_cursorIndexOfSupportBed));
            _result.setSupport_net(_cursor.getInt(_cursorIndexOfSupportNet));
            _result.setSupport_air_conditioner(_cursor.getInt(_cursorIndexOfSupportAirConditioner));
            _result.setSupport_washer(_cursor.getInt(_cursorIndexOfSupportWasher));
            _result.setSupport_tv(_cursor.getInt(_cursorIndexOfSupportTv));
            _result.setSupport_fridge(_cursor.getInt(_cursorIndexOfSupportFridge));
            _result.setSupport_heating(_cursor.getInt(_cursorIndexOfSupportHeating));
            _result.setSupport_heater(_cursor.getInt(_cursorIndexOfSupportHeater));
            _result.setRent_type(_cursor.getInt(_cursorIndexOfRentType));
            _result.setContact_type(_cursor.getInt(_cursorIndexOfContactType));
            _result.setPay_face(_cursor.getInt(_cursorIndexOfPayFace));
            _result.setPayment(_cursor.getDouble(_cursorIndexOfPayment));
            _result.setMortgage(_cursor.getDouble(_cursorIndexOfMortgage));
            // JSON columns are decoded with the Converters counterparts of the writers used in
            // bind.
            _result.setCommunity(Converters.fromJson(_cursor.getString(_cursorIndexOfCommunity)));
            _result.setAgent(Converters.fromJson(_cursor.getString(_cursorIndexOfAgent)));
            _result.setUser(Converters.fromJson(_cursor.getString(_cursorIndexOfUser)));
            _result.setRecommend(Converters.fromJsonList(_cursor.getString(_cursorIndexOfRecommend)));
            _result.setRent_deleted(_cursor.getLong(_cursorIndexOfRentDeleted));
            _result.setImages(Converters.fromJsonList(_cursor.getString(_cursorIndexOfImages)));
            _result.setWatch_time(_cursor.getString(_cursorIndexOfWatchTime));
          } else {
            // With no matching row the callable returns null. RxRoom then emits nothing for that
            // run instead of a null item, because RxJava streams cannot carry null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to RoomSQLiteQuery only when this callable is garbage
        // collected, so it stays bound for the whole life of the Flowable.
        _statement.release();
      }
    });
  }
}
