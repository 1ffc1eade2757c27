/*
 * Room's implementation of the database: it creates, drops, validates and watches the two tables,
 * and hands out the conversation DAO. createOpenHelper wraps a version-5 delegate in a
 * RoomOpenHelper and opens the file through the configured factory. Room then calls the delegate's
 * hooks when the file is created, opened or migrated. The identity hash stored in
 * room_master_table is the same string passed to RoomOpenHelper, so each later open can check the
 * file against this schema. clearAllTables and conversationDao work on the opened database.
 */
package com.peldavik.chatuikit.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peldavik.chatuikit.data.db.dao.ConversationDao;
import com.peldavik.chatuikit.data.db.dao.ConversationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDataBase_Impl extends IMDataBase {
  // volatile so that the unlocked read in conversationDao sees an instance fully built by another
  // thread.
  private volatile ConversationDao _conversationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version 5 here must equal the one in the @Database annotation; the two strings passed at
    // the end are this schema's identity hash and its legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the TableInfo built in onValidateSchema,
        // or the file fails validation on open; last_msg is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_conversation` (`id` TEXT NOT NULL, `from_id` TEXT NOT NULL, `from_uid` INTEGER NOT NULL, `from_type` INTEGER NOT NULL, `from_name` TEXT NOT NULL, `from_avatar` TEXT NOT NULL, `from_is_seller` INTEGER NOT NULL, `to_id` TEXT NOT NULL, `to_name` TEXT NOT NULL, `to_brand` TEXT NOT NULL, `to_telephone` TEXT NOT NULL, `to_avatar` TEXT NOT NULL, `to_uid` INTEGER NOT NULL, `to_type` INTEGER NOT NULL, `to_is_seller` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `last_msg` TEXT, PRIMARY KEY(`id`))");
        // Messages follow the same rule: id is the primary key and every column except content is
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_message` (`id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `from_id` TEXT NOT NULL, `from_uid` INTEGER NOT NULL, `from_type` INTEGER NOT NULL, `from_user_name` TEXT NOT NULL, `to_id` TEXT NOT NULL, `to_uid` INTEGER NOT NULL, `to_type` INTEGER NOT NULL, `need_send` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row 42 keeps the identity hash that Room compares on later opens to detect a
        // schema that differs from this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e383adcbb30bfca287a5fba28c7acbf')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Room calls this during destructive migration, which IMDataBase enables; after the drops,
        // registered callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `tb_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `tb_message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables; user callbacks see tables
        // that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before the user onOpen
        // callbacks run, so those callbacks find the database ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      // Compares each live table with its expected shape. On a mismatch, Room refuses the file and
      // reports the Expected/Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTbConversation = new HashMap<String, TableInfo.Column>(19);
        // Column arguments are name, type, notNull, primary-key position (1 for id, 0 otherwise),
        // default value and a created-from marker; the map capacity equals the column count.
        _columnsTbConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbConversation.put("from_id", new TableInfo.Column("from_id", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("from_uid", new TableInfo.Column("from_uid", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("from_name", new TableInfo.Column("from_name", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("from_avatar", new TableInfo.Column("from_avatar", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("from_is_seller", new TableInfo.Column("from_is_seller", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("to_id", new TableInfo.Column("to_id", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_name", new TableInfo.Column("to_name", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_brand", new TableInfo.Column("to_brand", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_telephone", new TableInfo.Column("to_telephone", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_avatar", new TableInfo.Column("to_avatar", "TEXT", true, 0, null, 1));
        _columnsTbConversation.put("to_uid", new TableInfo.Column("to_uid", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("to_type", new TableInfo.Column("to_type", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("to_is_seller", new TableInfo.Column("to_is_seller", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsTbConversation.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1));
        // notNull is false only here, matching last_msg's lack of NOT NULL in createAllTables.
        _columnsTbConversation.put("last_msg", new TableInfo.Column("last_msg", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbConversation = new TableInfo("tb_conversation", _columnsTbConversation, _foreignKeysTbConversation, _indicesTbConversation);
        // TableInfo.read inspects the real table in the file; equality covers columns, foreign
        // keys and indices.
        final TableInfo _existingTbConversation = TableInfo.read(db, "tb_conversation");
        if (!_infoTbConversation.equals(_existingTbConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_conversation(com.peldavik.chatuikit.data.db.entity.TbConversation).\n"
                  + " Expected:\n" + _infoTbConversation + "\n"
                  + " Found:\n" + _existingTbConversation);
        }
        // The message table is checked only after the conversation table passes, because the first
        // mismatch returns at once.
        final HashMap<String, TableInfo.Column> _columnsTbMessage = new HashMap<String, TableInfo.Column>(14);
        _columnsTbMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTbMessage.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("from_id", new TableInfo.Column("from_id", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("from_uid", new TableInfo.Column("from_uid", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("from_user_name", new TableInfo.Column("from_user_name", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("to_id", new TableInfo.Column("to_id", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("to_uid", new TableInfo.Column("to_uid", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("to_type", new TableInfo.Column("to_type", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("need_send", new TableInfo.Column("need_send", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        // content is the only nullable message column.
        _columnsTbMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessage = new TableInfo("tb_message", _columnsTbMessage, _foreignKeysTbMessage, _indicesTbMessage);
        final TableInfo _existingTbMessage = TableInfo.read(db, "tb_message");
        if (!_infoTbMessage.equals(_existingTbMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_message(com.peldavik.chatuikit.data.db.entity.TbMessage).\n"
                  + " Expected:\n" + _infoTbMessage + "\n"
                  + " Found:\n" + _existingTbMessage);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e383adcbb30bfca287a5fba28c7acbf", "58baf32e70badd194e4282937a2e299d");
    // The helper opens the configured file name and routes its lifecycle events to the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, only the two real tables are tracked; observers of
    // those table names are notified when they change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_conversation","tb_message");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM block on disk
    // I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_conversation`");
      _db.execSQL("DELETE FROM `tb_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages into the main file.
      // VACUUM then compacts the file, but only when no outer transaction is open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    // Double-checked creation: once the DAO exists, the lock is skipped. Inside the lock the null
    // check is repeated, so two racing threads never build two instances.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
