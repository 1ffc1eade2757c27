/*
 * Implements the Room database over twelve SQLite tables that hold sale listings, search history,
 * favourites, viewing appointments, comparison lists, new-build and rental listings, and chat
 * conversations and messages. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops and validates that schema and passes create, open and destructive-migration events to the
 * registered callbacks. createInvalidationTracker names the same twelve tables so that observers
 * hear about writes to them. clearAllTables empties every table in one transaction and then
 * compacts the file. Each DAO accessor builds its DAO once on first use, using double-checked
 * locking on a volatile field, and hands it this database.
 */
package com.peldavik.house.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peldavik.house.data.db.dao.ChatConversationDao;
import com.peldavik.house.data.db.dao.ChatKeywordDao;
import com.peldavik.house.data.db.dao.ChatKeywordDaoImpl;
import com.peldavik.house.data.db.dao.CommunityFavDao;
import com.peldavik.house.data.db.dao.CommunityFavDaoImpl;
import com.peldavik.house.data.db.dao.CommunitySearchHistoryDao;
import com.peldavik.house.data.db.dao.CommunitySearchHistoryDaoImpl;
import com.peldavik.house.data.db.dao.CompareHouseDao;
import com.peldavik.house.data.db.dao.CompareHouseDaoImpl;
import com.peldavik.house.data.db.dao.HouseAppointmentDao;
import com.peldavik.house.data.db.dao.HouseAppointmentDaoImpl;
import com.peldavik.house.data.db.dao.HouseDao;
import com.peldavik.house.data.db.dao.HouseDaoImpl;
import com.peldavik.house.data.db.dao.HouseFavDao;
import com.peldavik.house.data.db.dao.HouseFavDaoImpl;
import com.peldavik.house.data.db.dao.NewHouseDao;
import com.peldavik.house.data.db.dao.NewHouseDaoImpl;
import com.peldavik.house.data.db.dao.RentingHouseDao;
import com.peldavik.house.data.db.dao.RentingHouseDaoImpl;
import com.peldavik.house.data.db.dao.RoomChatDao;
import com.peldavik.house.data.db.dao.SearchHistoryDao;
import com.peldavik.house.data.db.dao.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The same twelve table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table added to or removed from one of these
 * lists has to be changed in all five, or the schema check, change notification or clearing will
 * disagree with the tables on disk.
 */
public final class Zhen22DataBase_Impl extends Zhen22DataBase {
  /**
   * Null until houseDao() first runs. It is volatile so that the unlocked null check in the
   * accessor sees a fully constructed HouseDaoImpl when another thread published it inside the
   * lock.
   */
  private volatile HouseDao houseDao;

  /**
   * Holds the single SearchHistoryDaoImpl once searchHistoryDao() has created it. Later calls
   * return this same object for as long as this database instance lives.
   */
  private volatile SearchHistoryDao searchHistoryDao;

  /**
   * Lazily filled by chatKeywordDao(). It is volatile for the same unlocked read as the other DAO
   * fields.
   */
  private volatile ChatKeywordDao chatKeywordDao;

  /**
   * Set once by houseFavDao() and never reset afterwards. Nothing in this class clears it, not
   * even clearAllTables, which only deletes rows.
   */
  private volatile HouseFavDao houseFavDao;

  /**
   * Cached CommunityFavDaoImpl, published through the volatile write inside communityFavDao()'s
   * lock.
   */
  private volatile CommunityFavDao communityFavDao;

  /**
   * Cached CommunitySearchHistoryDaoImpl, null until communitySearchHistoryDao() is first called.
   */
  private volatile CommunitySearchHistoryDao communitySearchHistoryDao;

  /**
   * Cached HouseAppointmentDaoImpl, created on demand by houseAppointmentDao().
   */
  private volatile HouseAppointmentDao houseAppointmentDao;

  /**
   * Cached CompareHouseDaoImpl, created on demand by compareHouseDao().
   */
  private volatile CompareHouseDao compareHouseDao;

  /**
   * Cached NewHouseDaoImpl, created on demand by newHouseDao().
   */
  private volatile NewHouseDao newHouseDao;

  /**
   * Cached RentingHouseDaoImpl, created on demand by rentingHouseDao().
   */
  private volatile RentingHouseDao rentingHouseDao;

  /**
   * Typed as the ChatConversationDao interface but filled with a RoomChatDao. This is the one
   * accessor whose implementation class does not carry the DaoImpl suffix used by the others.
   */
  private volatile ChatConversationDao chatConversationDao;

  /**
   * Room calls this while it initialises the database to get the helper that opens the file. The
   * returned helper has not opened anything yet; the delegate's callbacks run only when a readable
   * or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 19 passed to the delegate is the schema version. When the file's stored version differs,
    // RoomOpenHelper runs the configured migrations, or, if destructive fallback is allowed, calls
    // dropAllTables and then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      // Runs on a new file and again after a destructive drop. Every statement uses IF NOT EXISTS,
      // so running it over tables that already exist does not raise an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // House is keyed by the pair (id, city_id), so one id may appear once per city. Every
        // INTEGER and REAL column is NOT NULL, so the entity must supply a value even for flags
        // such as support_gas. The TEXT columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `House` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT, `district` TEXT, `business` TEXT, `title` TEXT, `code` TEXT, `district_id` INTEGER NOT NULL, `community_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `cover` TEXT, `cover_chat` TEXT, `mortgage` INTEGER NOT NULL, `accept_mortgage` INTEGER NOT NULL, `is_only` INTEGER NOT NULL, `sold5years` INTEGER NOT NULL, `house_desc` TEXT, `price` INTEGER NOT NULL, `area` REAL NOT NULL, `halls` INTEGER NOT NULL, `rooms` INTEGER NOT NULL, `has_elevator` INTEGER NOT NULL, `washrooms` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `total_floor` INTEGER NOT NULL, `decorating_type` TEXT, `direction` TEXT, `is_exquisite` INTEGER NOT NULL, `buy_time` INTEGER NOT NULL, `support_gas` INTEGER NOT NULL, `support_basement` INTEGER NOT NULL, `support_parking` INTEGER NOT NULL, `support_heating` INTEGER NOT NULL, `support_furniture` INTEGER NOT NULL, `support_appliance` INTEGER NOT NULL, `support_terrace` INTEGER NOT NULL, `support_garden` INTEGER NOT NULL, `support_attic` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `is_prospect` INTEGER NOT NULL, `agent_code` INTEGER NOT NULL, `agent` TEXT, `address` TEXT, `agent_claim` INTEGER NOT NULL, `agent_say` TEXT, `create_agent` INTEGER NOT NULL, `user` TEXT, `community` TEXT, `unit_price` INTEGER NOT NULL, `loan` TEXT, `dynamic` TEXT, `from_type` INTEGER NOT NULL, `has_deed` INTEGER NOT NULL, `is_key` INTEGER NOT NULL, `sell_status` INTEGER NOT NULL, `images` TEXT, `recommend` TEXT, `supports` TEXT, `near_centers` TEXT, `auction` TEXT, `vrimage` TEXT, `elevator` INTEGER NOT NULL, `family` INTEGER NOT NULL, `buying_point` TEXT, `vr` INTEGER NOT NULL, `vr_cover` TEXT, `vr_url` TEXT, `video_url` TEXT, `video_cover` TEXT, `property_owner` TEXT, `sold_years` INTEGER NOT NULL, `property_type` TEXT, `building_age` INTEGER NOT NULL, `advisory_agent` TEXT, `prospect_comment` TEXT, `claim_agent` TEXT, `community_claim_agent` TEXT, `random_agent` TEXT, `top_agent` TEXT, `auction_agent` TEXT, PRIMARY KEY(`id`, `city_id`))");
        // This unique index covers the same two columns as the primary key. Validation at the
        // index set below expects it by this exact name, so renaming or dropping it makes schema
        // validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_House_id_city_id` ON `House` (`id`, `city_id`)");
        // SearchHistory rows get AUTOINCREMENT ids, so a deleted id is not handed out again.
        // Uniqueness comes from the index on the next line, not from the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `community_id` INTEGER NOT NULL, `district_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT, `district_name` TEXT, `business_name` TEXT, `key` TEXT, `type` TEXT, `search_time` INTEGER NOT NULL, `remark` TEXT, `user_id` TEXT)");
        // Under SQLite rules NULLs are distinct in a unique index. Because user_id and key are
        // nullable, two rows that match on community_id and city_id but both have a NULL user_id
        // never collide. Rows with all four values equal and non-null do collide.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistory_community_id_city_id_user_id_key` ON `SearchHistory` (`community_id`, `city_id`, `user_id`, `key`)");
        // ChatKeywordRecord has no unique index, so the same group_id, type and user_id can be
        // stored any number of times, once per insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatKeywordRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT, `type` TEXT, `user_id` TEXT, `time` INTEGER NOT NULL)");
        // HouseFav stores city_id as TEXT, while House stores it as INTEGER. Comparisons between
        // the two tables go through SQLite type affinity rather than the same declared type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HouseFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `user_id` TEXT, `house_id` INTEGER NOT NULL, `fav_id` TEXT)");
        // A favourite is unique per (fav_id, city_id). Both columns are nullable, so rows with a
        // NULL fav_id are never treated as duplicates of each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HouseFav_fav_id_city_id` ON `HouseFav` (`fav_id`, `city_id`)");
        // Same shape as HouseFav, with community_id in place of house_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `user_id` TEXT, `community_id` INTEGER NOT NULL, `fav_id` TEXT)");
        // Mirrors the HouseFav index: unique per (fav_id, city_id) under the same NULL rule.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CommunityFav_fav_id_city_id` ON `CommunityFav` (`fav_id`, `city_id`)");
        // The primary key is a caller-supplied TEXT column literally named primaryKey. There is no
        // AUTOINCREMENT, so inserting a second row with an existing key conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommunitySearchHistory` (`primaryKey` TEXT NOT NULL, `city_id` TEXT, `user_id` TEXT, `data` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // One appointment row per table id. The unique index below stops the same house being
        // recorded twice for one user in one city.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HouseAppointment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `house_id` INTEGER NOT NULL, `user_id` TEXT, `city_id` TEXT)");
        // The columns are listed as house_id, user_id, city_id, and validation compares them in
        // that order. The two TEXT columns are nullable, so rows with a NULL user_id do not
        // conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HouseAppointment_house_id_user_id_city_id` ON `HouseAppointment` (`house_id`, `user_id`, `city_id`)");
        // Same columns and uniqueness rule as HouseAppointment, kept in a separate table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CompareHouse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `house_id` INTEGER NOT NULL, `user_id` TEXT, `city_id` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CompareHouse_house_id_user_id_city_id` ON `CompareHouse` (`house_id`, `user_id`, `city_id`)");
        // NewHouse is keyed by (id, city_id), and here city_id is TEXT NOT NULL. The keyed pair
        // therefore cannot hold a NULL city. The table has no extra index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewHouse` (`id` INTEGER NOT NULL, `city_id` TEXT NOT NULL, `sell_state` INTEGER NOT NULL, `community_name` TEXT, `price_avg` TEXT, `open_time` TEXT, `commit_house` TEXT, `address` TEXT, `sell_address` TEXT, `estate_developer` TEXT, `property_company` TEXT, `district_name` TEXT, `recommend_reason` TEXT, `property_age` INTEGER NOT NULL, `construction_area` INTEGER NOT NULL, `total_num` INTEGER NOT NULL, `total_building` INTEGER NOT NULL, `renovate` TEXT, `construction_category` TEXT, `property_type` TEXT, `heating_type` TEXT, `water_support` TEXT, `volume_ratio` REAL NOT NULL, `greenery_ratio` REAL NOT NULL, `property_costs` REAL NOT NULL, `traffic` TEXT, `kindergarten` TEXT, `schools` TEXT, `university` TEXT, `mall` TEXT, `hospital` TEXT, `post_office` TEXT, `bank` TEXT, `parking` TEXT, `pre_sell` TEXT, `a_lat` TEXT, `a_lng` TEXT, `buildings_price` TEXT, `sell_tel` TEXT, `titlepic` TEXT, `house_type` TEXT, `land_area` INTEGER NOT NULL, `jd_count` INTEGER NOT NULL, `dns_count` INTEGER NOT NULL, `user_telephone` TEXT, `show_coupon` INTEGER NOT NULL, `feature` TEXT, `parking_ratio` TEXT, `heating` TEXT, `gas` TEXT, `water` TEXT, `electricity` TEXT, `show_agent` TEXT, `images` TEXT, `house_types` TEXT, `nearby_newhouses` TEXT, `nearby_houses` TEXT, `recommend_newhouse` TEXT, `price_avg_min` INTEGER NOT NULL, `price_avg_max` INTEGER NOT NULL, `low_payment` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`, `city_id`))");
        // rent_id is a separate NOT NULL column that is not part of the key. The key is (id,
        // city_id), with city_id TEXT NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RentingHouse` (`id` INTEGER NOT NULL, `rent_id` INTEGER NOT NULL, `city_id` TEXT NOT NULL, `name` TEXT, `community_id` TEXT, `district` TEXT, `business` TEXT, `title` TEXT, `cover` TEXT, `direction` TEXT, `decorating_type` TEXT, `house_desc` TEXT, `pay_text` TEXT, `building` TEXT, `unit` TEXT, `door` TEXT, `price` INTEGER NOT NULL, `area` REAL NOT NULL, `rooms` INTEGER NOT NULL, `washrooms` INTEGER NOT NULL, `halls` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `total_floor` INTEGER NOT NULL, `image_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `support_bed` INTEGER NOT NULL, `support_net` INTEGER NOT NULL, `support_air_conditioner` INTEGER NOT NULL, `support_washer` INTEGER NOT NULL, `support_tv` INTEGER NOT NULL, `support_fridge` INTEGER NOT NULL, `support_heating` INTEGER NOT NULL, `support_heater` INTEGER NOT NULL, `rent_type` INTEGER NOT NULL, `contact_type` INTEGER NOT NULL, `pay_face` INTEGER NOT NULL, `payment` REAL NOT NULL, `mortgage` REAL NOT NULL, `community` TEXT, `agent` TEXT, `user` TEXT, `recommend` TEXT, `rent_deleted` INTEGER NOT NULL, `images` TEXT, `watch_time` TEXT, PRIMARY KEY(`id`, `city_id`))");
        // Conversations are keyed by a TEXT id. from_uid, create_time and update_time are nullable
        // INTEGERs, while to_uid, to_type and need_send_number are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_conversation` (`id` TEXT NOT NULL, `from_id` TEXT, `from_uid` INTEGER, `from_type` INTEGER NOT NULL, `from_name` TEXT, `from_avatar` TEXT, `from_is_seller` INTEGER NOT NULL, `to_id` TEXT NOT NULL, `to_name` TEXT, `to_avatar` TEXT, `to_uid` INTEGER NOT NULL, `to_type` INTEGER NOT NULL, `to_is_seller` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `need_send_number` INTEGER NOT NULL, `lastMsgContent` TEXT, `to_telephone` TEXT, PRIMARY KEY(`id`))");
        // Messages point at a conversation only through the plain TEXT column conversation_id.
        // There is no foreign key, so deleting a conversation row leaves its messages in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat` (`id` TEXT NOT NULL, `conversation_id` TEXT, `create_time` INTEGER, `content_type` TEXT, `from_id` TEXT, `from_uid` INTEGER, `from_type` INTEGER NOT NULL, `to_id` TEXT, `to_uid` INTEGER, `to_type` INTEGER NOT NULL, `need_send` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created here, but it is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, however many times this runs.
        // The stored string must equal the first string passed to RoomOpenHelper after the
        // delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1dd768413d339730284aef8f44227110')");
      }

      // Called during destructive migration. It drops the twelve entity tables but leaves
      // room_master_table, whose single row createAllTables then overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `House`");
        db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        db.execSQL("DROP TABLE IF EXISTS `ChatKeywordRecord`");
        db.execSQL("DROP TABLE IF EXISTS `HouseFav`");
        db.execSQL("DROP TABLE IF EXISTS `CommunityFav`");
        db.execSQL("DROP TABLE IF EXISTS `CommunitySearchHistory`");
        db.execSQL("DROP TABLE IF EXISTS `HouseAppointment`");
        db.execSQL("DROP TABLE IF EXISTS `CompareHouse`");
        db.execSQL("DROP TABLE IF EXISTS `NewHouse`");
        db.execSQL("DROP TABLE IF EXISTS `RentingHouse`");
        db.execSQL("DROP TABLE IF EXISTS `tb_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `tb_chat`");
        // The loop is skipped when no callback list is set. Callbacks are told after the drops, so
        // they see an empty schema.
        if (mCallbacks != null) {
          // An index loop with the size read once. It visits callbacks in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after the tables of a new file have been created. Its only work is forwarding
      // the event, so callbacks can seed data into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // With no callback list, creating a new file has no further effect here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the file is opened, after any create or migrate step and after validation
      // has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database and the invalidation tracker are set up before the callbacks run. A
        // callback that queries or writes during onOpen therefore finds both ready.
        mDatabase = db;
        // Sets up the tracker on this connection for the twelve tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, this removes any FTS content-sync triggers whose names follow
      // Room's pattern, so a migration can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is done after migrations. The shadow-table map in createInvalidationTracker is
      // empty, so no FTS triggers need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the actual table from the
      // file, and returns at the first difference. A successful result is returned only when all
      // twelve match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // The initial capacity equals the 81 columns put below. Each Column gives the name,
        // declared type, NOT NULL flag and position in the primary key, where 0 means the column
        // is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsHouse = new HashMap<String, TableInfo.Column>(81);
        // id is key position 1 and city_id is position 2, matching PRIMARY KEY(`id`, `city_id`).
        // Swapping the positions would make the expected and found tables differ.
        _columnsHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHouse.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 2, null, 1));
        _columnsHouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsHouse.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsHouse.put("business", new TableInfo.Column("business", "TEXT", false, 0, null, 1));
        _columnsHouse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHouse.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsHouse.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("community_id", new TableInfo.Column("community_id", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsHouse.put("cover_chat", new TableInfo.Column("cover_chat", "TEXT", false, 0, null, 1));
        _columnsHouse.put("mortgage", new TableInfo.Column("mortgage", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("accept_mortgage", new TableInfo.Column("accept_mortgage", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("is_only", new TableInfo.Column("is_only", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("sold5years", new TableInfo.Column("sold5years", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("house_desc", new TableInfo.Column("house_desc", "TEXT", false, 0, null, 1));
        _columnsHouse.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        // area is expected as REAL NOT NULL, the one floating-point column in this table.
        _columnsHouse.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
        _columnsHouse.put("halls", new TableInfo.Column("halls", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("rooms", new TableInfo.Column("rooms", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("has_elevator", new TableInfo.Column("has_elevator", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("washrooms", new TableInfo.Column("washrooms", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("total_floor", new TableInfo.Column("total_floor", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("decorating_type", new TableInfo.Column("decorating_type", "TEXT", false, 0, null, 1));
        _columnsHouse.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        _columnsHouse.put("is_exquisite", new TableInfo.Column("is_exquisite", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("buy_time", new TableInfo.Column("buy_time", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_gas", new TableInfo.Column("support_gas", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_basement", new TableInfo.Column("support_basement", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_parking", new TableInfo.Column("support_parking", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_heating", new TableInfo.Column("support_heating", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_furniture", new TableInfo.Column("support_furniture", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_appliance", new TableInfo.Column("support_appliance", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_terrace", new TableInfo.Column("support_terrace", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_garden", new TableInfo.Column("support_garden", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("support_attic", new TableInfo.Column("support_attic", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("is_prospect", new TableInfo.Column("is_prospect", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("agent_code", new TableInfo.Column("agent_code", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("agent", new TableInfo.Column("agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsHouse.put("agent_claim", new TableInfo.Column("agent_claim", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("agent_say", new TableInfo.Column("agent_say", "TEXT", false, 0, null, 1));
        _columnsHouse.put("create_agent", new TableInfo.Column("create_agent", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsHouse.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsHouse.put("unit_price", new TableInfo.Column("unit_price", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("loan", new TableInfo.Column("loan", "TEXT", false, 0, null, 1));
        _columnsHouse.put("dynamic", new TableInfo.Column("dynamic", "TEXT", false, 0, null, 1));
        _columnsHouse.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("has_deed", new TableInfo.Column("has_deed", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("is_key", new TableInfo.Column("is_key", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("sell_status", new TableInfo.Column("sell_status", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsHouse.put("recommend", new TableInfo.Column("recommend", "TEXT", false, 0, null, 1));
        _columnsHouse.put("supports", new TableInfo.Column("supports", "TEXT", false, 0, null, 1));
        _columnsHouse.put("near_centers", new TableInfo.Column("near_centers", "TEXT", false, 0, null, 1));
        _columnsHouse.put("auction", new TableInfo.Column("auction", "TEXT", false, 0, null, 1));
        _columnsHouse.put("vrimage", new TableInfo.Column("vrimage", "TEXT", false, 0, null, 1));
        _columnsHouse.put("elevator", new TableInfo.Column("elevator", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("family", new TableInfo.Column("family", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("buying_point", new TableInfo.Column("buying_point", "TEXT", false, 0, null, 1));
        _columnsHouse.put("vr", new TableInfo.Column("vr", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("vr_cover", new TableInfo.Column("vr_cover", "TEXT", false, 0, null, 1));
        _columnsHouse.put("vr_url", new TableInfo.Column("vr_url", "TEXT", false, 0, null, 1));
        _columnsHouse.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsHouse.put("video_cover", new TableInfo.Column("video_cover", "TEXT", false, 0, null, 1));
        _columnsHouse.put("property_owner", new TableInfo.Column("property_owner", "TEXT", false, 0, null, 1));
        _columnsHouse.put("sold_years", new TableInfo.Column("sold_years", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("property_type", new TableInfo.Column("property_type", "TEXT", false, 0, null, 1));
        _columnsHouse.put("building_age", new TableInfo.Column("building_age", "INTEGER", true, 0, null, 1));
        _columnsHouse.put("advisory_agent", new TableInfo.Column("advisory_agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("prospect_comment", new TableInfo.Column("prospect_comment", "TEXT", false, 0, null, 1));
        _columnsHouse.put("claim_agent", new TableInfo.Column("claim_agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("community_claim_agent", new TableInfo.Column("community_claim_agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("random_agent", new TableInfo.Column("random_agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("top_agent", new TableInfo.Column("top_agent", "TEXT", false, 0, null, 1));
        _columnsHouse.put("auction_agent", new TableInfo.Column("auction_agent", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, matching the CREATE statement, which declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouse = new HashSet<TableInfo.Index>(1);
        // The expected index repeats the name, uniqueness and column order of the statement in
        // createAllTables. All three must match what is on disk.
        _indicesHouse.add(new TableInfo.Index("index_House_id_city_id", true, Arrays.asList("id","city_id")));
        final TableInfo _infoHouse = new TableInfo("House", _columnsHouse, _foreignKeysHouse, _indicesHouse);
        // Reads the table's actual columns, foreign keys and indices from the open file for
        // comparison.
        final TableInfo _existingHouse = TableInfo.read(db, "House");
        // Any difference makes the whole schema invalid. The message puts the expected and found
        // tables side by side so the differing column or index shows up in the failure text.
        if (!_infoHouse.equals(_existingHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "House(com.peldavik.house.data.db.entity.House).\n"
                  + " Expected:\n" + _infoHouse + "\n"
                  + " Found:\n" + _existingHouse);
        }
        // 12 columns are expected. Only id carries a key position; AUTOINCREMENT itself is not
        // part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("community_id", new TableInfo.Column("community_id", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0, null, 1));
        // key is a nullable TEXT column, and it is also the last column of the unique index below.
        _columnsSearchHistory.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("search_time", new TableInfo.Column("search_time", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        // user_id is TEXT here, unlike House, where it is INTEGER NOT NULL.
        _columnsSearchHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        // The column list is compared in order, so it must stay community_id, city_id, user_id,
        // key, as in the CREATE INDEX statement.
        _indicesSearchHistory.add(new TableInfo.Index("index_SearchHistory_community_id_city_id_user_id_key", true, Arrays.asList("community_id","city_id","user_id","key")));
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "SearchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.peldavik.house.data.db.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // 5 columns, no foreign keys and no indices. This is the smallest expectation after the
        // appointment and comparison tables.
        final HashMap<String, TableInfo.Column> _columnsChatKeywordRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsChatKeywordRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatKeywordRecord.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
        _columnsChatKeywordRecord.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsChatKeywordRecord.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        // time is INTEGER NOT NULL, so a record must always carry a value for it.
        _columnsChatKeywordRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatKeywordRecord = new HashSet<TableInfo.ForeignKey>(0);
        // An empty expected index set, matching createAllTables, which creates no index for
        // ChatKeywordRecord.
        final HashSet<TableInfo.Index> _indicesChatKeywordRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatKeywordRecord = new TableInfo("ChatKeywordRecord", _columnsChatKeywordRecord, _foreignKeysChatKeywordRecord, _indicesChatKeywordRecord);
        final TableInfo _existingChatKeywordRecord = TableInfo.read(db, "ChatKeywordRecord");
        if (!_infoChatKeywordRecord.equals(_existingChatKeywordRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatKeywordRecord(com.peldavik.house.data.db.entity.ChatKeywordRecord).\n"
                  + " Expected:\n" + _infoChatKeywordRecord + "\n"
                  + " Found:\n" + _existingChatKeywordRecord);
        }
        // The columns mirror the CREATE statement: city_id and user_id are nullable TEXT, and
        // house_id is INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHouseFav = new HashMap<String, TableInfo.Column>(5);
        _columnsHouseFav.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHouseFav.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        _columnsHouseFav.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsHouseFav.put("house_id", new TableInfo.Column("house_id", "INTEGER", true, 0, null, 1));
        _columnsHouseFav.put("fav_id", new TableInfo.Column("fav_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseFav = new HashSet<TableInfo.Index>(1);
        // The index name and column order must match the CREATE INDEX statement for HouseFav.
        _indicesHouseFav.add(new TableInfo.Index("index_HouseFav_fav_id_city_id", true, Arrays.asList("fav_id","city_id")));
        final TableInfo _infoHouseFav = new TableInfo("HouseFav", _columnsHouseFav, _foreignKeysHouseFav, _indicesHouseFav);
        final TableInfo _existingHouseFav = TableInfo.read(db, "HouseFav");
        if (!_infoHouseFav.equals(_existingHouseFav)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseFav(com.peldavik.house.data.db.entity.HouseFav).\n"
                  + " Expected:\n" + _infoHouseFav + "\n"
                  + " Found:\n" + _existingHouseFav);
        }
        // Same expectation as HouseFav, with community_id in place of house_id.
        final HashMap<String, TableInfo.Column> _columnsCommunityFav = new HashMap<String, TableInfo.Column>(5);
        _columnsCommunityFav.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCommunityFav.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        _columnsCommunityFav.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsCommunityFav.put("community_id", new TableInfo.Column("community_id", "INTEGER", true, 0, null, 1));
        _columnsCommunityFav.put("fav_id", new TableInfo.Column("fav_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityFav = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityFav = new HashSet<TableInfo.Index>(1);
        // Expected unique index on (fav_id, city_id), in that order.
        _indicesCommunityFav.add(new TableInfo.Index("index_CommunityFav_fav_id_city_id", true, Arrays.asList("fav_id","city_id")));
        final TableInfo _infoCommunityFav = new TableInfo("CommunityFav", _columnsCommunityFav, _foreignKeysCommunityFav, _indicesCommunityFav);
        final TableInfo _existingCommunityFav = TableInfo.read(db, "CommunityFav");
        if (!_infoCommunityFav.equals(_existingCommunityFav)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunityFav(com.peldavik.house.data.db.entity.CommunityFav).\n"
                  + " Expected:\n" + _infoCommunityFav + "\n"
                  + " Found:\n" + _existingCommunityFav);
        }
        // Six columns. primaryKey is the only key column and is TEXT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCommunitySearchHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsCommunitySearchHistory.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsCommunitySearchHistory.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        _columnsCommunitySearchHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsCommunitySearchHistory.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        // type is INTEGER NOT NULL here, whereas in SearchHistory type is nullable TEXT.
        _columnsCommunitySearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCommunitySearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunitySearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected; lookups by anything other than primaryKey are not backed by an
        // index.
        final HashSet<TableInfo.Index> _indicesCommunitySearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunitySearchHistory = new TableInfo("CommunitySearchHistory", _columnsCommunitySearchHistory, _foreignKeysCommunitySearchHistory, _indicesCommunitySearchHistory);
        final TableInfo _existingCommunitySearchHistory = TableInfo.read(db, "CommunitySearchHistory");
        if (!_infoCommunitySearchHistory.equals(_existingCommunitySearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunitySearchHistory(com.peldavik.house.data.db.entity.CommunitySearchHistory).\n"
                  + " Expected:\n" + _infoCommunitySearchHistory + "\n"
                  + " Found:\n" + _existingCommunitySearchHistory);
        }
        // Four columns. house_id is the only NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> _columnsHouseAppointment = new HashMap<String, TableInfo.Column>(4);
        _columnsHouseAppointment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHouseAppointment.put("house_id", new TableInfo.Column("house_id", "INTEGER", true, 0, null, 1));
        _columnsHouseAppointment.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsHouseAppointment.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseAppointment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseAppointment = new HashSet<TableInfo.Index>(1);
        // The three-column unique index is compared by name, uniqueness and column order.
        _indicesHouseAppointment.add(new TableInfo.Index("index_HouseAppointment_house_id_user_id_city_id", true, Arrays.asList("house_id","user_id","city_id")));
        final TableInfo _infoHouseAppointment = new TableInfo("HouseAppointment", _columnsHouseAppointment, _foreignKeysHouseAppointment, _indicesHouseAppointment);
        final TableInfo _existingHouseAppointment = TableInfo.read(db, "HouseAppointment");
        if (!_infoHouseAppointment.equals(_existingHouseAppointment)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseAppointment(com.peldavik.house.data.db.entity.HouseAppointment).\n"
                  + " Expected:\n" + _infoHouseAppointment + "\n"
                  + " Found:\n" + _existingHouseAppointment);
        }
        // Identical column expectations to HouseAppointment under a different table name.
        final HashMap<String, TableInfo.Column> _columnsCompareHouse = new HashMap<String, TableInfo.Column>(4);
        _columnsCompareHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCompareHouse.put("house_id", new TableInfo.Column("house_id", "INTEGER", true, 0, null, 1));
        _columnsCompareHouse.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsCompareHouse.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompareHouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompareHouse = new HashSet<TableInfo.Index>(1);
        // Same index shape as HouseAppointment, under its own index name.
        _indicesCompareHouse.add(new TableInfo.Index("index_CompareHouse_house_id_user_id_city_id", true, Arrays.asList("house_id","user_id","city_id")));
        final TableInfo _infoCompareHouse = new TableInfo("CompareHouse", _columnsCompareHouse, _foreignKeysCompareHouse, _indicesCompareHouse);
        final TableInfo _existingCompareHouse = TableInfo.read(db, "CompareHouse");
        if (!_infoCompareHouse.equals(_existingCompareHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "CompareHouse(com.peldavik.house.data.db.entity.CompareHouse).\n"
                  + " Expected:\n" + _infoCompareHouse + "\n"
                  + " Found:\n" + _existingCompareHouse);
        }
        // 62 columns with a two-part key and no indices.
        final HashMap<String, TableInfo.Column> _columnsNewHouse = new HashMap<String, TableInfo.Column>(62);
        _columnsNewHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // city_id is TEXT NOT NULL at key position 2. This differs from House, whose key city_id
        // is INTEGER.
        _columnsNewHouse.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 2, null, 1));
        _columnsNewHouse.put("sell_state", new TableInfo.Column("sell_state", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("community_name", new TableInfo.Column("community_name", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("price_avg", new TableInfo.Column("price_avg", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("open_time", new TableInfo.Column("open_time", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("commit_house", new TableInfo.Column("commit_house", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("sell_address", new TableInfo.Column("sell_address", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("estate_developer", new TableInfo.Column("estate_developer", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("property_company", new TableInfo.Column("property_company", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("recommend_reason", new TableInfo.Column("recommend_reason", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("property_age", new TableInfo.Column("property_age", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("construction_area", new TableInfo.Column("construction_area", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("total_num", new TableInfo.Column("total_num", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("total_building", new TableInfo.Column("total_building", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("renovate", new TableInfo.Column("renovate", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("construction_category", new TableInfo.Column("construction_category", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("property_type", new TableInfo.Column("property_type", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("heating_type", new TableInfo.Column("heating_type", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("water_support", new TableInfo.Column("water_support", "TEXT", false, 0, null, 1));
        // volume_ratio, greenery_ratio and property_costs are the REAL NOT NULL columns of this
        // table.
        _columnsNewHouse.put("volume_ratio", new TableInfo.Column("volume_ratio", "REAL", true, 0, null, 1));
        _columnsNewHouse.put("greenery_ratio", new TableInfo.Column("greenery_ratio", "REAL", true, 0, null, 1));
        _columnsNewHouse.put("property_costs", new TableInfo.Column("property_costs", "REAL", true, 0, null, 1));
        _columnsNewHouse.put("traffic", new TableInfo.Column("traffic", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("kindergarten", new TableInfo.Column("kindergarten", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("schools", new TableInfo.Column("schools", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("university", new TableInfo.Column("university", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("mall", new TableInfo.Column("mall", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("hospital", new TableInfo.Column("hospital", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("post_office", new TableInfo.Column("post_office", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("bank", new TableInfo.Column("bank", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("parking", new TableInfo.Column("parking", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("pre_sell", new TableInfo.Column("pre_sell", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("a_lat", new TableInfo.Column("a_lat", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("a_lng", new TableInfo.Column("a_lng", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("buildings_price", new TableInfo.Column("buildings_price", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("sell_tel", new TableInfo.Column("sell_tel", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("titlepic", new TableInfo.Column("titlepic", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("house_type", new TableInfo.Column("house_type", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("land_area", new TableInfo.Column("land_area", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("jd_count", new TableInfo.Column("jd_count", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("dns_count", new TableInfo.Column("dns_count", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("user_telephone", new TableInfo.Column("user_telephone", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("show_coupon", new TableInfo.Column("show_coupon", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("parking_ratio", new TableInfo.Column("parking_ratio", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("heating", new TableInfo.Column("heating", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("gas", new TableInfo.Column("gas", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("water", new TableInfo.Column("water", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("electricity", new TableInfo.Column("electricity", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("show_agent", new TableInfo.Column("show_agent", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("house_types", new TableInfo.Column("house_types", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("nearby_newhouses", new TableInfo.Column("nearby_newhouses", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("nearby_houses", new TableInfo.Column("nearby_houses", "TEXT", false, 0, null, 1));
        _columnsNewHouse.put("recommend_newhouse", new TableInfo.Column("recommend_newhouse", "TEXT", false, 0, null, 1));
        // price_avg_min and price_avg_max are INTEGER NOT NULL, while price_avg above is nullable
        // TEXT.
        _columnsNewHouse.put("price_avg_min", new TableInfo.Column("price_avg_min", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("price_avg_max", new TableInfo.Column("price_avg_max", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("low_payment", new TableInfo.Column("low_payment", "INTEGER", true, 0, null, 1));
        _columnsNewHouse.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewHouse = new HashSet<TableInfo.ForeignKey>(0);
        // An empty expected index set, matching createAllTables.
        final HashSet<TableInfo.Index> _indicesNewHouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewHouse = new TableInfo("NewHouse", _columnsNewHouse, _foreignKeysNewHouse, _indicesNewHouse);
        final TableInfo _existingNewHouse = TableInfo.read(db, "NewHouse");
        if (!_infoNewHouse.equals(_existingNewHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "NewHouse(com.peldavik.house.data.db.entity.NewHouse).\n"
                  + " Expected:\n" + _infoNewHouse + "\n"
                  + " Found:\n" + _existingNewHouse);
        }
        // 45 columns. The key is (id, city_id); rent_id is an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsRentingHouse = new HashMap<String, TableInfo.Column>(45);
        _columnsRentingHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // rent_id has key position 0, so it is not part of the primary key even though it is NOT
        // NULL.
        _columnsRentingHouse.put("rent_id", new TableInfo.Column("rent_id", "INTEGER", true, 0, null, 1));
        // city_id is key position 2 and TEXT NOT NULL, the same as in NewHouse.
        _columnsRentingHouse.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 2, null, 1));
        _columnsRentingHouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("community_id", new TableInfo.Column("community_id", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("business", new TableInfo.Column("business", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("decorating_type", new TableInfo.Column("decorating_type", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("house_desc", new TableInfo.Column("house_desc", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("pay_text", new TableInfo.Column("pay_text", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("door", new TableInfo.Column("door", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
        _columnsRentingHouse.put("rooms", new TableInfo.Column("rooms", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("washrooms", new TableInfo.Column("washrooms", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("halls", new TableInfo.Column("halls", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("total_floor", new TableInfo.Column("total_floor", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("image_count", new TableInfo.Column("image_count", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_bed", new TableInfo.Column("support_bed", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_net", new TableInfo.Column("support_net", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_air_conditioner", new TableInfo.Column("support_air_conditioner", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_washer", new TableInfo.Column("support_washer", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_tv", new TableInfo.Column("support_tv", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_fridge", new TableInfo.Column("support_fridge", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_heating", new TableInfo.Column("support_heating", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("support_heater", new TableInfo.Column("support_heater", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("rent_type", new TableInfo.Column("rent_type", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("pay_face", new TableInfo.Column("pay_face", "INTEGER", true, 0, null, 1));
        // payment and mortgage are REAL NOT NULL here. House's mortgage column is INTEGER, so the
        // same name carries different types in the two tables.
        _columnsRentingHouse.put("payment", new TableInfo.Column("payment", "REAL", true, 0, null, 1));
        _columnsRentingHouse.put("mortgage", new TableInfo.Column("mortgage", "REAL", true, 0, null, 1));
        _columnsRentingHouse.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("agent", new TableInfo.Column("agent", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("recommend", new TableInfo.Column("recommend", "TEXT", false, 0, null, 1));
        // rent_deleted is an INTEGER NOT NULL column. Rows are kept in the table with this value
        // rather than removed by this schema.
        _columnsRentingHouse.put("rent_deleted", new TableInfo.Column("rent_deleted", "INTEGER", true, 0, null, 1));
        _columnsRentingHouse.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsRentingHouse.put("watch_time", new TableInfo.Column("watch_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRentingHouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRentingHouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRentingHouse = new TableInfo("RentingHouse", _columnsRentingHouse, _foreignKeysRentingHouse, _indicesRentingHouse);
        final TableInfo _existingRentingHouse = TableInfo.read(db, "RentingHouse");
        if (!_infoRentingHouse.equals(_existingRentingHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "RentingHouse(com.peldavik.house.data.db.entity.RentingHouse).\n"
                  + " Expected:\n" + _infoRentingHouse + "\n"
                  + " Found:\n" + _existingRentingHouse);
        }
        // 18 columns keyed by a TEXT id. The nullable flags below must match the CREATE statement
        // column by column.
        final HashMap<String, TableInfo.Column> _columnsTbConversation = new HashMap<String, TableInfo.Column>(18);
        _columnsTbConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbConversation.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, 1));
        // from_uid is nullable, while to_uid further down is NOT NULL. Only an incoming NULL for
        // to_uid violates the table.
        _columnsTbConversation.put("from_uid", new TableInfo.Column("from_uid", "INTEGER", false, 0, null, 1));
        _columnsTbConversation.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, 1));
        _columnsTbConversation.put("from_avatar", new TableInfo.Column("from_avatar", "TEXT", false, 0, null, 1));
        _columnsTbConversation.put("from_is_seller", new TableInfo.Column("from_is_seller", "INTEGER", true, 0, null, 1));
        // to_id is NOT NULL, while from_id is nullable.
        _columnsTbConversation.put("to_id", new TableInfo.Column("to_id", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, 1));
        _columnsTbConversation.put("to_avatar", new TableInfo.Column("to_avatar", "TEXT", false, 0, null, 1));
        _columnsTbConversation.put("to_uid", new TableInfo.Column("to_uid", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("to_type", new TableInfo.Column("to_type", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("to_is_seller", new TableInfo.Column("to_is_seller", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsTbConversation.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        // need_send_number is INTEGER NOT NULL, so every conversation row carries a count.
        _columnsTbConversation.put("need_send_number", new TableInfo.Column("need_send_number", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("lastMsgContent", new TableInfo.Column("lastMsgContent", "TEXT", false, 0, null, 1));
        _columnsTbConversation.put("to_telephone", new TableInfo.Column("to_telephone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbConversation = new TableInfo("tb_conversation", _columnsTbConversation, _foreignKeysTbConversation, _indicesTbConversation);
        final TableInfo _existingTbConversation = TableInfo.read(db, "tb_conversation");
        if (!_infoTbConversation.equals(_existingTbConversation)) {
          // The failure text names the entity class EnConversation, which differs from the table
          // name tb_conversation.
          return new RoomOpenHelper.ValidationResult(false, "tb_conversation(com.peldavik.house.data.db.entity.EnConversation).\n"
                  + " Expected:\n" + _infoTbConversation + "\n"
                  + " Found:\n" + _existingTbConversation);
        }
        // 12 columns keyed by a TEXT id, with no foreign key to tb_conversation.
        final HashMap<String, TableInfo.Column> _columnsTbChat = new HashMap<String, TableInfo.Column>(12);
        _columnsTbChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbChat.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, 1));
        _columnsTbChat.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsTbChat.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsTbChat.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, 1));
        _columnsTbChat.put("from_uid", new TableInfo.Column("from_uid", "INTEGER", false, 0, null, 1));
        _columnsTbChat.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
        _columnsTbChat.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0, null, 1));
        _columnsTbChat.put("to_uid", new TableInfo.Column("to_uid", "INTEGER", false, 0, null, 1));
        _columnsTbChat.put("to_type", new TableInfo.Column("to_type", "INTEGER", true, 0, null, 1));
        // need_send is INTEGER NOT NULL, as is each from_type and to_type.
        _columnsTbChat.put("need_send", new TableInfo.Column("need_send", "INTEGER", true, 0, null, 1));
        _columnsTbChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChat = new TableInfo("tb_chat", _columnsTbChat, _foreignKeysTbChat, _indicesTbChat);
        final TableInfo _existingTbChat = TableInfo.read(db, "tb_chat");
        if (!_infoTbChat.equals(_existingTbChat)) {
          // The failure text names the entity class EnChat for table tb_chat.
          return new RoomOpenHelper.ValidationResult(false, "tb_chat(com.peldavik.house.data.db.entity.EnChat).\n"
                  + " Expected:\n" + _infoTbChat + "\n"
                  + " Found:\n" + _existingTbChat);
        }
        // This is reached only after all twelve tables have matched their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1dd768413d339730284aef8f44227110", "8639eadecc5fa79f5a98fa3f2f1d0e6f");
    // Combines the context and database name from Room's configuration with the RoomOpenHelper
    // above, which acts as the open-helper callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Room's configured factory creates the helper. Which SQLite implementation backs it is left
    // to that factory.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the twelve entity tables, so writes through any DAO notify observers of
   * the tables they touch.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables are in use, so no shadow-table mapping is needed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view maps to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "House","SearchHistory","ChatKeywordRecord","HouseFav","CommunityFav","CommunitySearchHistory","HouseAppointment","CompareHouse","NewHouse","RentingHouse","tb_conversation","tb_chat");
  }

  /**
   * Deletes every row from all twelve tables while keeping the tables, indices and the
   * room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Room's check fails when called on the main thread unless main-thread queries are allowed,
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. The deletes, checkpoint and VACUUM all run on this
    // one connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than the raw connection, so
      // Room's transaction bookkeeping and invalidation triggers see it and observers learn that
      // the tables changed.
      super.beginTransaction();
      // The tables have no foreign keys, so the order of the DELETEs does not matter. An error in
      // any of them skips setTransactionSuccessful, and every delete is rolled back.
      _db.execSQL("DELETE FROM `House`");
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `ChatKeywordRecord`");
      _db.execSQL("DELETE FROM `HouseFav`");
      _db.execSQL("DELETE FROM `CommunityFav`");
      _db.execSQL("DELETE FROM `CommunitySearchHistory`");
      _db.execSQL("DELETE FROM `HouseAppointment`");
      _db.execSQL("DELETE FROM `CompareHouse`");
      _db.execSQL("DELETE FROM `NewHouse`");
      _db.execSQL("DELETE FROM `RentingHouse`");
      _db.execSQL("DELETE FROM `tb_conversation`");
      _db.execSQL("DELETE FROM `tb_chat`");
      // Marks the transaction for commit. Without it, endTransaction rolls back all twelve
      // deletes.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs even when a delete threw, so the transaction is never left
      // open.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect is wanted. This runs even after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, the file is left at its current size.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are returned, shrinking it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the common case is one volatile read with no lock. Only the first
   * callers, which race while the field is null, enter the synchronized block.
   */
  @Override
  public HouseDao houseDao() {
    // The fast path returns the cached instance without locking once it has been published.
    if (houseDao != null) {
      return houseDao;
    } else {
      // The lock is this database object, which every DAO accessor shares, so first-time creation
      // of different DAOs is serialised across them.
      synchronized(this) {
        // A thread that waited for the lock sees the instance the winner stored, so only one
        // HouseDaoImpl is ever built.
        if(houseDao == null) {
          houseDao = new HouseDaoImpl(this);
        }
        // Returned from inside the lock, so a caller never sees null here.
        return houseDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as houseDao(), for search history.
   */
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        // A second check under the lock prevents two threads from each creating a
        // SearchHistoryDaoImpl.
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for ChatKeywordRecord rows and caches it in a volatile field.
   */
  @Override
  public ChatKeywordDao chatKeywordDao() {
    if (chatKeywordDao != null) {
      return chatKeywordDao;
    } else {
      synchronized(this) {
        // The re-check after acquiring the lock covers threads that all saw null on the fast path.
        if(chatKeywordDao == null) {
          chatKeywordDao = new ChatKeywordDaoImpl(this);
        }
        return chatKeywordDao;
      }
    }
  }

  /**
   * Lazily builds the HouseFav DAO. The first call pays the construction cost, and later calls
   * only read the field.
   */
  @Override
  public HouseFavDao houseFavDao() {
    if (houseFavDao != null) {
      return houseFavDao;
    } else {
      synchronized(this) {
        // Constructed with this database, the same instance that owns the lock and the cached
        // field.
        if(houseFavDao == null) {
          houseFavDao = new HouseFavDaoImpl(this);
        }
        return houseFavDao;
      }
    }
  }

  /**
   * Lazily builds the CommunityFav DAO under the shared lock.
   */
  @Override
  public CommunityFavDao communityFavDao() {
    if (communityFavDao != null) {
      return communityFavDao;
    } else {
      synchronized(this) {
        // Created only if no other thread stored one while this thread waited for the lock.
        if(communityFavDao == null) {
          communityFavDao = new CommunityFavDaoImpl(this);
        }
        return communityFavDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for the text-keyed CommunitySearchHistory table.
   */
  @Override
  public CommunitySearchHistoryDao communitySearchHistoryDao() {
    if (communitySearchHistoryDao != null) {
      return communitySearchHistoryDao;
    } else {
      synchronized(this) {
        // The re-check under the lock keeps a single CommunitySearchHistoryDaoImpl per database.
        if(communitySearchHistoryDao == null) {
          communitySearchHistoryDao = new CommunitySearchHistoryDaoImpl(this);
        }
        return communitySearchHistoryDao;
      }
    }
  }

  /**
   * Lazily builds the HouseAppointment DAO with the same double-checked pattern.
   */
  @Override
  public HouseAppointmentDao houseAppointmentDao() {
    if (houseAppointmentDao != null) {
      return houseAppointmentDao;
    } else {
      synchronized(this) {
        // Stored in the volatile field before the lock is released, so later unlocked reads see
        // the finished object.
        if(houseAppointmentDao == null) {
          houseAppointmentDao = new HouseAppointmentDaoImpl(this);
        }
        return houseAppointmentDao;
      }
    }
  }

  /**
   * Lazily builds the CompareHouse DAO.
   */
  @Override
  public CompareHouseDao compareHouseDao() {
    if (compareHouseDao != null) {
      return compareHouseDao;
    } else {
      synchronized(this) {
        // Only one instance is ever created, even under concurrent first calls.
        if(compareHouseDao == null) {
          compareHouseDao = new CompareHouseDaoImpl(this);
        }
        return compareHouseDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for the NewHouse table.
   */
  @Override
  public NewHouseDao newHouseDao() {
    if (newHouseDao != null) {
      return newHouseDao;
    } else {
      synchronized(this) {
        // The second null check runs while holding the lock shared with every other accessor.
        if(newHouseDao == null) {
          newHouseDao = new NewHouseDaoImpl(this);
        }
        return newHouseDao;
      }
    }
  }

  /**
   * Lazily builds the DAO for the RentingHouse table.
   */
  @Override
  public RentingHouseDao rentingHouseDao() {
    if (rentingHouseDao != null) {
      return rentingHouseDao;
    } else {
      synchronized(this) {
        // Constructed once and reused for every later call on this database.
        if(rentingHouseDao == null) {
          rentingHouseDao = new RentingHouseDaoImpl(this);
        }
        return rentingHouseDao;
      }
    }
  }

  /**
   * Returns the chat DAO. Unlike the other accessors, it builds a RoomChatDao rather than a class
   * named after its interface.
   */
  @Override
  public ChatConversationDao chatConversationDao() {
    if (chatConversationDao != null) {
      return chatConversationDao;
    } else {
      synchronized(this) {
        // A RoomChatDao is created with this database, and the same instance is returned on every
        // later call.
        if(chatConversationDao == null) {
          chatConversationDao = new RoomChatDao(this);
        }
        return chatConversationDao;
      }
    }
  }
}
