/*
 * Stores and reads House rows through a RoomDatabase. The constructor builds one insertion adapter
 * whose SQL text and bind method must agree column for column, and insert hands that adapter a
 * whole batch inside a single transaction. queryByIdAndCityId prepares a two-argument lookup and
 * wraps it in a Flowable that re-runs a Callable when the house table changes, turning the first
 * cursor row back into a House. Nested objects and the images, recommend, supports and
 * near_centers lists pass through Converters in both directions, so those columns hold text and
 * must be written and read with matching converter pairs.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.House;

import converter.Converters;

import java.util.concurrent.Callable;

public final class HouseDaoImpl implements HouseDao {
  /**
   * Shared by the insertion adapter, insert and every query Callable; all statements and
   * transactions in this class run against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the INSERT text and the bind
   * logic are defined in exactly one place.
   */
  private final EntityInsertionAdapter<House> __insertionAdapterOfHouse;

  /**
   * Only wires the adapter to the same database; no SQL runs here, so constructing the DAO is
   * cheap.
   */
  public HouseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind fills it for one House; the adapter calls bind
    // for each entity it is asked to insert.
    this.__insertionAdapterOfHouse = new EntityInsertionAdapter<House>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete an existing row that clashes on a primary-key or
        // unique constraint and write this one instead, so saving the same house again overwrites
        // it rather than failing. The column order here fixes the bind indices below: id is 1,
        // city_id is 2, and so on up to auction_agent at 81, and the number of ? placeholders must
        // equal the number of columns.
        return "INSERT OR REPLACE INTO `House` (`id`,`city_id`,`name`,`district`,`business`,`title`,`code`,`district_id`,`community_id`,`user_id`,`cover`,`cover_chat`,`mortgage`,`accept_mortgage`,`is_only`,`sold5years`,`house_desc`,`price`,`area`,`halls`,`rooms`,`has_elevator`,`washrooms`,`floor`,`total_floor`,`decorating_type`,`direction`,`is_exquisite`,`buy_time`,`support_gas`,`support_basement`,`support_parking`,`support_heating`,`support_furniture`,`support_appliance`,`support_terrace`,`support_garden`,`support_attic`,`create_time`,`update_time`,`is_prospect`,`agent_code`,`agent`,`address`,`agent_claim`,`agent_say`,`create_agent`,`user`,`community`,`unit_price`,`loan`,`dynamic`,`from_type`,`has_deed`,`is_key`,`sell_status`,`images`,`recommend`,`supports`,`near_centers`,`auction`,`vrimage`,`elevator`,`family`,`buying_point`,`vr`,`vr_cover`,`vr_url`,`video_url`,`video_cover`,`property_owner`,`sold_years`,`property_type`,`building_age`,`advisory_agent`,`prospect_comment`,`claim_agent`,`community_claim_agent`,`random_agent`,`top_agent`,`auction_agent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per House in a batch; every index it sets must equal that column's position in
      // createQuery, so adding, removing or reordering a column means renumbering here as well.
      @Override
      public void bind(SupportSQLiteStatement statement, House value) {
        // Indices are 1-based. Numeric fields are bound with no null check and widened to long, so
        // these columns always receive the number the getter returns and never NULL from this
        // method.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCity_id());
        // String fields are checked first because bindString does not accept null; NULL is bound
        // explicitly instead, and getString on the read side gives null back for it.
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getDistrict() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDistrict());
        }
        if (value.getBusiness() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBusiness());
        }
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        statement.bindLong(8, value.getDistrict_id());
        statement.bindLong(9, value.getCommunity_id());
        statement.bindLong(10, value.getUser_id());
        if (value.getCover() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCover());
        }
        if (value.getCover_chat() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCover_chat());
        }
        statement.bindLong(13, value.getMortgage());
        statement.bindLong(14, value.getAccept_mortgage());
        statement.bindLong(15, value.getIs_only());
        statement.bindLong(16, value.getSold5years());
        if (value.getHouse_desc() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getHouse_desc());
        }
        statement.bindLong(18, value.getPrice());
        // area is bound as a double and read back with getFloat; widening a float to double is
        // exact and narrowing it back restores the same float, so a value such as 0.1f survives
        // the round trip unchanged.
        statement.bindDouble(19, value.getArea());
        statement.bindLong(20, value.getHalls());
        statement.bindLong(21, value.getRooms());
        statement.bindLong(22, value.getHas_elevator());
        statement.bindLong(23, value.getWashrooms());
        statement.bindLong(24, value.getFloor());
        statement.bindLong(25, value.getTotal_floor());
        if (value.getDecorating_type() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getDecorating_type());
        }
        if (value.getDirection() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getDirection());
        }
        statement.bindLong(28, value.getIs_exquisite());
        // buy_time, create_time, update_time, agent_code, agent_claim and create_agent are read
        // back with getLong, so their full 64-bit values round-trip; most other numeric columns
        // are read with getInt and must fit in an int.
        statement.bindLong(29, value.getBuy_time());
        statement.bindLong(30, value.getSupport_gas());
        statement.bindLong(31, value.getSupport_basement());
        statement.bindLong(32, value.getSupport_parking());
        statement.bindLong(33, value.getSupport_heating());
        statement.bindLong(34, value.getSupport_furniture());
        statement.bindLong(35, value.getSupport_appliance());
        statement.bindLong(36, value.getSupport_terrace());
        statement.bindLong(37, value.getSupport_garden());
        statement.bindLong(38, value.getSupport_attic());
        statement.bindLong(39, value.getCreate_time());
        statement.bindLong(40, value.getUpdate_time());
        statement.bindLong(41, value.getIs_prospect());
        statement.bindLong(42, value.getAgent_code());
        // Nested objects are turned into text by Converters.objectToString before binding. The
        // converter's result, not the object, is null-checked, so the column is NULL exactly when
        // the converter returns null; the read path must decode this column with
        // Converters.stringToObject.
        final String _tmp;
        _tmp = Converters.objectToString(value.getAgent());
        if (_tmp == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, _tmp);
        }
        if (value.getAddress() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, value.getAddress());
        }
        statement.bindLong(45, value.getAgent_claim());
        if (value.getAgent_say() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, value.getAgent_say());
        }
        statement.bindLong(47, value.getCreate_agent());
        final String _tmp_1;
        _tmp_1 = Converters.objectToString(value.getUser());
        if (_tmp_1 == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.objectToString(value.getCommunity());
        if (_tmp_2 == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, _tmp_2);
        }
        statement.bindLong(50, value.getUnit_price());
        final String _tmp_3;
        _tmp_3 = Converters.objectToString(value.getLoan());
        if (_tmp_3 == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.objectToString(value.getDynamic());
        if (_tmp_4 == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmp_4);
        }
        statement.bindLong(53, value.getFrom_type());
        statement.bindLong(54, value.getHas_deed());
        statement.bindLong(55, value.getIs_key());
        statement.bindLong(56, value.getSell_status());
        final String _tmp_5;
        // The four list fields go through listToString and are read back with stringToList;
        // switching one of these columns to objectToString, or the reverse, would make the write
        // and read formats disagree.
        _tmp_5 = Converters.listToString(value.getImages());
        if (_tmp_5 == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.listToString(value.getRecommend());
        if (_tmp_6 == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.listToString(value.getSupports());
        if (_tmp_7 == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = Converters.listToString(value.getNear_centers());
        if (_tmp_8 == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = Converters.objectToString(value.getAuction());
        if (_tmp_9 == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = Converters.objectToString(value.getVrimage());
        if (_tmp_10 == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, _tmp_10);
        }
        statement.bindLong(63, value.getElevator());
        statement.bindLong(64, value.getFamily());
        if (value.getBuying_point() == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, value.getBuying_point());
        }
        statement.bindLong(66, value.getVr());
        if (value.getVr_cover() == null) {
          statement.bindNull(67);
        } else {
          statement.bindString(67, value.getVr_cover());
        }
        if (value.getVr_url() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, value.getVr_url());
        }
        if (value.getVideo_url() == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, value.getVideo_url());
        }
        if (value.getVideo_cover() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, value.getVideo_cover());
        }
        if (value.getProperty_owner() == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, value.getProperty_owner());
        }
        statement.bindLong(72, value.getSold_years());
        if (value.getProperty_type() == null) {
          statement.bindNull(73);
        } else {
          statement.bindString(73, value.getProperty_type());
        }
        statement.bindLong(74, value.getBuilding_age());
        final String _tmp_11;
        _tmp_11 = Converters.objectToString(value.getAdvisory_agent());
        if (_tmp_11 == null) {
          statement.bindNull(75);
        } else {
          statement.bindString(75, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = Converters.objectToString(value.getProspect_comment());
        if (_tmp_12 == null) {
          statement.bindNull(76);
        } else {
          statement.bindString(76, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = Converters.objectToString(value.getClaim_agent());
        if (_tmp_13 == null) {
          statement.bindNull(77);
        } else {
          statement.bindString(77, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = Converters.objectToString(value.getCommunity_claim_agent());
        if (_tmp_14 == null) {
          statement.bindNull(78);
        } else {
          statement.bindString(78, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = Converters.objectToString(value.getRandom_agent());
        if (_tmp_15 == null) {
          statement.bindNull(79);
        } else {
          statement.bindString(79, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = Converters.objectToString(value.getTop_agent());
        if (_tmp_16 == null) {
          statement.bindNull(80);
        } else {
          statement.bindString(80, _tmp_16);
        }
        // auction_agent is the last column at index 81; a new column has to be appended to the
        // INSERT list, bound here at the next index and read in queryByIdAndCityId.
        final String _tmp_17;
        _tmp_17 = Converters.objectToString(value.getAuction_agent());
        if (_tmp_17 == null) {
          statement.bindNull(81);
        } else {
          statement.bindString(81, _tmp_17);
        }
      }
    };
  }

  /**
   * Accepts any number of houses, including none; an empty call opens and closes a transaction
   * that changes nothing.
   */
  @Override
  public void insert(final House... houses) {
    // Fails fast when the calling thread is inside a coroutine-based (suspending) Room
    // transaction, where this blocking call is not permitted.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if binding or inserting any house throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so either every house in
    // the call is saved or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHouse.insert(houses);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only if setTransactionSuccessful was reached; the exception
      // from a failed insert still propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Returns a stream rather than one value: a lookup when subscribed and another each time the
   * house table changes, each performed by the Callable below.
   */
  @Override
  public io.reactivex.Flowable<House> queryByIdAndCityId(final int id, final int city) {
    // Both id and city_id must match, so the same id stored under a different city yields no row.
    final String _sql = "select * from house where id = ? and city_id = ?";
    // Takes a statement from Room's pool sized for two arguments. It stays held for the life of
    // the Flowable and is released in finalize rather than after each run, because the Callable
    // executes it again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument positions follow the order of the ? marks: id binds to the first, city to the
    // second.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, city);
    // The Callable re-runs when Room's invalidation tracking reports a write to the house table,
    // so an insert through this DAO leads subscribers to receive a fresh House. The false flag
    // means each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"house"}, new Callable<House>() {
      @Override
      public House call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory and null means no cancellation
        // signal; the cursor stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run before the row is read, so the
          // mapping does not depend on the order select * returns; getColumnIndexOrThrow throws if
          // any listed column is missing from the table, for example after a schema change that
          // dropped one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "business");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCoverChat = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_chat");
          final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
          final int _cursorIndexOfAcceptMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_mortgage");
          final int _cursorIndexOfIsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_only");
          final int _cursorIndexOfSold5years = CursorUtil.getColumnIndexOrThrow(_cursor, "sold5years");
          final int _cursorIndexOfHouseDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "house_desc");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfHalls = CursorUtil.getColumnIndexOrThrow(_cursor, "halls");
          final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "rooms");
          final int _cursorIndexOfHasElevator = CursorUtil.getColumnIndexOrThrow(_cursor, "has_elevator");
          final int _cursorIndexOfWashrooms = CursorUtil.getColumnIndexOrThrow(_cursor, "washrooms");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfTotalFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "total_floor");
          final int _cursorIndexOfDecoratingType = CursorUtil.getColumnIndexOrThrow(_cursor, "decorating_type");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfIsExquisite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exquisite");
          final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_time");
          final int _cursorIndexOfSupportGas = CursorUtil.getColumnIndexOrThrow(_cursor, "support_gas");
          final int _cursorIndexOfSupportBasement = CursorUtil.getColumnIndexOrThrow(_cursor, "support_basement");
          final int _cursorIndexOfSupportParking = CursorUtil.getColumnIndexOrThrow(_cursor, "support_parking");
          final int _cursorIndexOfSupportHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "support_heating");
          final int _cursorIndexOfSupportFurniture = CursorUtil.getColumnIndexOrThrow(_cursor, "support_furniture");
          final int _cursorIndexOfSupportAppliance = CursorUtil.getColumnIndexOrThrow(_cursor, "support_appliance");
          final int _cursorIndexOfSupportTerrace = CursorUtil.getColumnIndexOrThrow(_cursor, "support_terrace");
          final int _cursorIndexOfSupportGarden = CursorUtil.getColumnIndexOrThrow(_cursor, "support_garden");
          final int _cursorIndexOfSupportAttic = CursorUtil.getColumnIndexOrThrow(_cursor, "support_attic");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfIsProspect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prospect");
          final int _cursorIndexOfAgentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_code");
          final int _cursorIndexOfAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAgentClaim = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_claim");
          final int _cursorIndexOfAgentSay = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_say");
          final int _cursorIndexOfCreateAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "create_agent");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
          final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
          final int _cursorIndexOfDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
          final int _cursorIndexOfHasDeed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_deed");
          final int _cursorIndexOfIsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "is_key");
          final int _cursorIndexOfSellStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sell_status");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
          final int _cursorIndexOfNearCenters = CursorUtil.getColumnIndexOrThrow(_cursor, "near_centers");
          final int _cursorIndexOfAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "auction");
          final int _cursorIndexOfVrimage = CursorUtil.getColumnIndexOrThrow(_cursor, "vrimage");
          final int _cursorIndexOfElevator = CursorUtil.getColumnIndexOrThrow(_cursor, "elevator");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfBuyingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "buying_point");
          final int _cursorIndexOfVr = CursorUtil.getColumnIndexOrThrow(_cursor, "vr");
          final int _cursorIndexOfVrCover = CursorUtil.getColumnIndexOrThrow(_cursor, "vr_cover");
          final int _cursorIndexOfVrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vr_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfVideoCover = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover");
          final int _cursorIndexOfPropertyOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "property_owner");
          final int _cursorIndexOfSoldYears = CursorUtil.getColumnIndexOrThrow(_cursor, "sold_years");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfBuildingAge = CursorUtil.getColumnIndexOrThrow(_cursor, "building_age");
          final int _cursorIndexOfAdvisoryAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "advisory_agent");
          final int _cursorIndexOfProspectComment = CursorUtil.getColumnIndexOrThrow(_cursor, "prospect_comment");
          final int _cursorIndexOfClaimAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "claim_agent");
          final int _cursorIndexOfCommunityClaimAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "community_claim_agent");
          final int _cursorIndexOfRandomAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "random_agent");
          final int _cursorIndexOfTopAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "top_agent");
          final int _cursorIndexOfAuctionAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "auction_agent");
          // Assigned on exactly one branch: a filled House when a row exists, otherwise null.
          final House _result;
          // Only the first row is used; any further rows matching id and city_id are ignored.
          if(_cursor.moveToFirst()) {
            // Each column is copied into the new House through its setter, in the same order as
            // the columns of the INSERT.
            _result = new House();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
            _result.setCity_id(_tmpCity_id);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            _result.setDistrict(_tmpDistrict);
            final String _tmpBusiness;
            _tmpBusiness = _cursor.getString(_cursorIndexOfBusiness);
            _result.setBusiness(_tmpBusiness);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final int _tmpDistrict_id;
            _tmpDistrict_id = _cursor.getInt(_cursorIndexOfDistrictId);
            _result.setDistrict_id(_tmpDistrict_id);
            final int _tmpCommunity_id;
            _tmpCommunity_id = _cursor.getInt(_cursorIndexOfCommunityId);
            _result.setCommunity_id(_tmpCommunity_id);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUser_id(_tmpUser_id);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final String _tmpCover_chat;
            _tmpCover_chat = _cursor.getString(_cursorIndexOfCoverChat);
            _result.setCover_chat(_tmpCover_chat);
            final int _tmpMortgage;
            _tmpMortgage = _cursor.getInt(_cursorIndexOfMortgage);
            _result.setMortgage(_tmpMortgage);
            final int _tmpAccept_mortgage;
            _tmpAccept_mortgage = _cursor.getInt(_cursorIndexOfAcceptMortgage);
            _result.setAccept_mortgage(_tmpAccept_mortgage);
            final int _tmpIs_only;
            _tmpIs_only = _cursor.getInt(_cursorIndexOfIsOnly);
            _result.setIs_only(_tmpIs_only);
            final int _tmpSold5years;
            _tmpSold5years = _cursor.getInt(_cursorIndexOfSold5years);
            _result.setSold5years(_tmpSold5years);
            final String _tmpHouse_desc;
            _tmpHouse_desc = _cursor.getString(_cursorIndexOfHouseDesc);
            _result.setHouse_desc(_tmpHouse_desc);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final float _tmpArea;
            // Read as float to match the float field, even though bind wrote it with bindDouble.
            _tmpArea = _cursor.getFloat(_cursorIndexOfArea);
            _result.setArea(_tmpArea);
            final int _tmpHalls;
            _tmpHalls = _cursor.getInt(_cursorIndexOfHalls);
            _result.setHalls(_tmpHalls);
            final int _tmpRooms;
            _tmpRooms = _cursor.getInt(_cursorIndexOfRooms);
            _result.setRooms(_tmpRooms);
            final int _tmpHas_elevator;
            _tmpHas_elevator = _cursor.getInt(_cursorIndexOfHasElevator);
            _result.setHas_elevator(_tmpHas_elevator);
            final int _tmpWashrooms;
            _tmpWashrooms = _cursor.getInt(_cursorIndexOfWashrooms);
            _result.setWashrooms(_tmpWashrooms);
            final int _tmpFloor;
            _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
            _result.setFloor(_tmpFloor);
            final int _tmpTotal_floor;
            _tmpTotal_floor = _cursor.getInt(_cursorIndexOfTotalFloor);
            _result.setTotal_floor(_tmpTotal_floor);
            final String _tmpDecorating_type;
            _tmpDecorating_type = _cursor.getString(_cursorIndexOfDecoratingType);
            _result.setDecorating_type(_tmpDecorating_type);
            final String _tmpDirection;
            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            _result.setDirection(_tmpDirection);
            final int _tmpIs_exquisite;
            _tmpIs_exquisite = _cursor.getInt(_cursorIndexOfIsExquisite);
            _result.setIs_exquisite(_tmpIs_exquisite);
            final long _tmpBuy_time;
            _tmpBuy_time = _cursor.getLong(_cursorIndexOfBuyTime);
            _result.setBuy_time(_tmpBuy_time);
            final int _tmpSupport_gas;
            _tmpSupport_gas = _cursor.getInt(_cursorIndexOfSupportGas);
            _result.setSupport_gas(_tmpSupport_gas);
            final int _tmpSupport_basement;
            _tmpSupport_basement = _cursor.getInt(_cursorIndexOfSupportBasement);
            _result.setSupport_basement(_tmpSupport_basement);
            final int _tmpSupport_parking;
            _tmpSupport_parking = _cursor.getInt(_cursorIndexOfSupportParking);
            _result.setSupport_parking(_tmpSupport_parking);
            final int _tmpSupport_heating;
            _tmpSupport_heating = _cursor.getInt(_cursorIndexOfSupportHeating);
            _result.setSupport_heating(_tmpSupport_heating);
            final int _tmpSupport_furniture;
            _tmpSupport_furniture = _cursor.getInt(_cursorIndexOfSupportFurniture);
            _result.setSupport_furniture(_tmpSupport_furniture);
            final int _tmpSupport_appliance;
            _tmpSupport_appliance = _cursor.getInt(_cursorIndexOfSupportAppliance);
            _result.setSupport_appliance(_tmpSupport_appliance);
            final int _tmpSupport_terrace;
            _tmpSupport_terrace = _cursor.getInt(_cursorIndexOfSupportTerrace);
            _result.setSupport_terrace(_tmpSupport_terrace);
            final int _tmpSupport_garden;
            _tmpSupport_garden = _cursor.getInt(_cursorIndexOfSupportGarden);
            _result.setSupport_garden(_tmpSupport_garden);
            final int _tmpSupport_attic;
            _tmpSupport_attic = _cursor.getInt(_cursorIndexOfSupportAttic);
            _result.setSupport_attic(_tmpSupport_attic);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdate_time(_tmpUpdate_time);
            final int _tmpIs_prospect;
            _tmpIs_prospect = _cursor.getInt(_cursorIndexOfIsProspect);
            _result.setIs_prospect(_tmpIs_prospect);
            final long _tmpAgent_code;
            _tmpAgent_code = _cursor.getLong(_cursorIndexOfAgentCode);
            _result.setAgent_code(_tmpAgent_code);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAgent);
            // Text written with objectToString is decoded with stringToObject; a NULL column
            // arrives at the converter as a null string from getString.
            _result.setAgent(Converters.stringToObject(_tmp));
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final long _tmpAgent_claim;
            _tmpAgent_claim = _cursor.getLong(_cursorIndexOfAgentClaim);
            _result.setAgent_claim(_tmpAgent_claim);
            final String _tmpAgent_say;
            _tmpAgent_say = _cursor.getString(_cursorIndexOfAgentSay);
            _result.setAgent_say(_tmpAgent_say);
            final long _tmpCreate_agent;
            _tmpCreate_agent = _cursor.getLong(_cursorIndexOfCreateAgent);
            _result.setCreate_agent(_tmpCreate_agent);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUser);
            _result.setUser(Converters.stringToObject(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCommunity);
            _result.setCommunity(Converters.stringToObject(_tmp_2));
            final int _tmpUnit_price;
            _tmpUnit_price = _cursor.getInt(_cursorIndexOfUnitPrice);
            _result.setUnit_price(_tmpUnit_price);
            // loan is decoded inline without a temporary, which has the same effect as the other
            // converted columns.
            _result.setLoan(Converters.stringToObject(_cursor.getString(_cursorIndexOfLoan)));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDynamic);
            _result.setDynamic(Converters.stringToObject(_tmp_3));
            final int _tmpFrom_type;
            _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
            _result.setFrom_type(_tmpFrom_type);
            final int _tmpHas_deed;
            _tmpHas_deed = _cursor.getInt(_cursorIndexOfHasDeed);
            _result.setHas_deed(_tmpHas_deed);
            final int _tmpIs_key;
            _tmpIs_key = _cursor.getInt(_cursorIndexOfIsKey);
            _result.setIs_key(_tmpIs_key);
            final int _tmpSell_status;
            _tmpSell_status = _cursor.getInt(_cursorIndexOfSellStatus);
            _result.setSell_status(_tmpSell_status);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfImages);
            // images, recommend, supports and near_centers were written with listToString, so they
            // are decoded with stringToList.
            _result.setImages(Converters.stringToList(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRecommend);
            _result.setRecommend(Converters.stringToList(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSupports);
            _result.setSupports(Converters.stringToList(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfNearCenters);
            _result.setNear_centers(Converters.stringToList(_tmp_7));
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfAuction);
            _result.setAuction(Converters.stringToObject(_tmp_8));
            // vrimage is likewise decoded inline with stringToObject.
            _result.setVrimage(Converters.stringToObject(_cursor.getString(_cursorIndexOfVrimage)));
            final int _tmpElevator;
            _tmpElevator = _cursor.getInt(_cursorIndexOfElevator);
            _result.setElevator(_tmpElevator);
            final int _tmpFamily;
            _tmpFamily = _cursor.getInt(_cursorIndexOfFamily);
            _result.setFamily(_tmpFamily);
            final String _tmpBuying_point;
            _tmpBuying_point = _cursor.getString(_cursorIndexOfBuyingPoint);
            _result.setBuying_point(_tmpBuying_point);
            final int _tmpVr;
            _tmpVr = _cursor.getInt(_cursorIndexOfVr);
            _result.setVr(_tmpVr);
            final String _tmpVr_cover;
            _tmpVr_cover = _cursor.getString(_cursorIndexOfVrCover);
            _result.setVr_cover(_tmpVr_cover);
            final String _tmpVr_url;
            _tmpVr_url = _cursor.getString(_cursorIndexOfVrUrl);
            _result.setVr_url(_tmpVr_url);
            final String _tmpVideo_url;
            _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.setVideo_url(_tmpVideo_url);
            final String _tmpVideo_cover;
            _tmpVideo_cover = _cursor.getString(_cursorIndexOfVideoCover);
            _result.setVideo_cover(_tmpVideo_cover);
            final String _tmpProperty_owner;
            _tmpProperty_owner = _cursor.getString(_cursorIndexOfPropertyOwner);
            _result.setProperty_owner(_tmpProperty_owner);
            final int _tmpSold_years;
            _tmpSold_years = _cursor.getInt(_cursorIndexOfSoldYears);
            _result.setSold_years(_tmpSold_years);
            final String _tmpProperty_type;
            _tmpProperty_type = _cursor.getString(_cursorIndexOfPropertyType);
            _result.setProperty_type(_tmpProperty_type);
            final int _tmpBuilding_age;
            _tmpBuilding_age = _cursor.getInt(_cursorIndexOfBuildingAge);
            _result.setBuilding_age(_tmpBuilding_age);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfAdvisoryAgent);
            _result.setAdvisory_agent(Converters.stringToObject(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfProspectComment);
            _result.setProspect_comment(Converters.stringToObject(_tmp_10));
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfClaimAgent);
            _result.setClaim_agent(Converters.stringToObject(_tmp_11));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfCommunityClaimAgent);
            _result.setCommunity_claim_agent(Converters.stringToObject(_tmp_12));
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfRandomAgent);
            _result.setRandom_agent(Converters.stringToObject(_tmp_13));
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfTopAgent);
            _result.setTop_agent(Converters.stringToObject(_tmp_14));
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfAuctionAgent);
            _result.setAuction_agent(Converters.stringToObject(_tmp_15));
          } else {
            // No matching row gives null; Room's Rx support does not emit for a null result, so
            // subscribers see nothing for that run rather than a null House.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws;
          // the pooled statement itself stays acquired for the next run.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is garbage-collected, since
      // the Flowable may run it many times; releasing it earlier would let another query reuse and
      // rebind it while this stream still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
