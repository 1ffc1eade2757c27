/*
 * Stores and reads chat data through Room on the database passed to the constructor: conversations
 * live in tb_conversation and single messages in tb_chat. Writes go through two insertion adapters
 * that issue INSERT OR REPLACE and two reusable DELETE statements, each run inside a transaction
 * on the same __db. Reads build a RoomSQLiteQuery, bind arguments by position, run it with
 * DBUtil.query and copy each cursor row into an EnChat or EnConversation by column name. Every
 * read and write closes its cursor or hands back its statement in a finally block, so pooled
 * objects are returned even when a query throws.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.EnChat;
import com.peldavik.house.data.db.entity.EnConversation;

import java.util.ArrayList;
import java.util.List;

public final class RoomChatDao implements ChatConversationDao {
  /**
   * Database that every statement and query in this class runs on; it also opens and ends the
   * transactions around the writes.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertConversation to map one EnConversation onto the 18 placeholders of its INSERT OR
   * REPLACE.
   */
  private final EntityInsertionAdapter<EnConversation> __insertionAdapterOfEnConversation;

  /**
   * Used by insertChat to map one EnChat onto the 12 placeholders of the tb_chat insert.
   */
  private final EntityInsertionAdapter<EnChat> __insertionAdapterOfEnChat;

  /**
   * Reusable statement behind deleteAllConversations; each acquire must be paired with a release
   * because the statement object is shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversations;

  /**
   * Reusable statement behind deleteAllChats, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChats;

  /**
   * Every helper built here is tied to the same __db, so all methods share one database and its
   * transactions.
   */
  public RoomChatDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnConversation = new EntityInsertionAdapter<EnConversation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: position 1 is id and 18 is
        // to_telephone, so adding or moving a column means changing both in step. OR REPLACE makes
        // SQLite delete a row that clashes on a unique key and insert the new one instead of
        // rejecting it.
        return "INSERT OR REPLACE INTO `tb_conversation` (`id`,`from_id`,`from_uid`,`from_type`,`from_name`,`from_avatar`,`from_is_seller`,`to_id`,`to_name`,`to_avatar`,`to_uid`,`to_type`,`to_is_seller`,`create_time`,`update_time`,`need_send_number`,`lastMsgContent`,`to_telephone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EnConversation value) {
        // Nullable reference values must be bound as SQL NULL explicitly because bindString and
        // bindLong take no null; every nullable field below follows this pattern.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getFrom_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFrom_id());
        }
        if (value.getFrom_uid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFrom_uid());
        }
        // from_type is bound with no null check, as are from_is_seller, to_type, to_is_seller and
        // need_send_number below, so these columns always receive a number from this adapter.
        statement.bindLong(4, value.getFrom_type());
        if (value.getFrom_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFrom_name());
        }
        if (value.getFrom_avatar() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFrom_avatar());
        }
        statement.bindLong(7, value.getFrom_is_seller());
        if (value.getTo_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTo_id());
        }
        if (value.getTo_name() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTo_name());
        }
        if (value.getTo_avatar() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTo_avatar());
        }
        if (value.getTo_uid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getTo_uid());
        }
        statement.bindLong(12, value.getTo_type());
        statement.bindLong(13, value.getTo_is_seller());
        if (value.getCreate_time() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getUpdate_time());
        }
        statement.bindLong(16, value.getNeed_send_number());
        if (value.getLastMsgContent() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLastMsgContent());
        }
        if (value.getTo_telephone() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getTo_telephone());
        }
      }
    };
    this.__insertionAdapterOfEnChat = new EntityInsertionAdapter<EnChat>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns, whose order matches positions 1 to 12 in bind below.
        return "INSERT OR REPLACE INTO `tb_chat` (`id`,`conversation_id`,`create_time`,`content_type`,`from_id`,`from_uid`,`from_type`,`to_id`,`to_uid`,`to_type`,`need_send`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EnChat value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getConversation_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getConversation_id());
        }
        if (value.getCreate_time() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCreate_time());
        }
        if (value.getContent_type() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getContent_type());
        }
        if (value.getFrom_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFrom_id());
        }
        if (value.getFrom_uid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getFrom_uid());
        }
        statement.bindLong(7, value.getFrom_type());
        if (value.getTo_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTo_id());
        }
        if (value.getTo_uid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getTo_uid());
        }
        statement.bindLong(10, value.getTo_type());
        // SQLite has no boolean type, so need_send is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        statement.bindLong(11, value.isNeed_send() ? 1L : 0L);
        if (value.getContent() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getContent());
        }
      }
    };
    // Targets only tb_conversation; messages are cleared separately by deleteAllChats.
    this.__preparedStmtOfDeleteAllConversations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_conversation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_chat";
        return _query;
      }
    };
  }

  /**
   * Returns the number of rows removed, e.g. 3 when three conversations were stored. The statement
   * is acquired before the transaction and released after endTransaction, so it goes back for
   * reuse whether or not the delete succeeds.
   */
  @Override
  public int deleteAllConversations() {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversations.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // Without setTransactionSuccessful, endTransaction rolls the work back; this line is skipped
      // when executeUpdateDelete throws, so a failed delete leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConversations.release(_stmt);
    }
  }

  /**
   * Returns the SQLite row id of the inserted row; with OR REPLACE a clashing row is removed
   * first, so the id belongs to the new row. The insert commits only if it returns without
   * throwing.
   */
  @Override
  public long insertChat(EnChat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEnChat.insertAndReturnId(chat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Picks the message with the greatest create_time in one conversation, or null when it has none.
   * A null conversationId binds NULL, and since conversation_id=NULL is never true in SQL the
   * result is then always null.
   */
  @Override
  public EnChat queryLatestChatByConversation(String conversationId) {
    final String _sql = "SELECT * FROM tb_chat WHERE conversation_id=? ORDER BY create_time DESC LIMIT 1";
    // Takes a pooled query with room for one argument; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned instead of copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here instead of letting values be read from the wrong place.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
      final int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
      final int _cursorIndexOfNeedSend = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final EnChat _result;
      // Only the first row is read, and LIMIT 1 allows no more than that.
      if (_cursor.moveToFirst()) {
        _result = new EnChat();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        // create_time, from_uid and to_uid are boxed Longs, so an isNull check keeps a stored NULL
        // as null instead of reading it through getLong, whose value for NULL the Cursor contract
        // leaves undefined.
        final java.lang.Long _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
        _result.setContent_type(_cursor.getString(_cursorIndexOfContentType));
        _result.setFrom_id(_cursor.getString(_cursorIndexOfFromId));
        final java.lang.Long _tmpFrom_uid;
        if (_cursor.isNull(_cursorIndexOfFromUid)) {
          _tmpFrom_uid = null;
        } else {
          _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
        }
        _result.setFrom_uid(_tmpFrom_uid);
        _result.setFrom_type(_cursor.getInt(_cursorIndexOfFromType));
        _result.setTo_id(_cursor.getString(_cursorIndexOfToId));
        final java.lang.Long _tmpTo_uid;
        if (_cursor.isNull(_cursorIndexOfToUid)) {
          _tmpTo_uid = null;
        } else {
          _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
        }
        _result.setTo_uid(_tmpTo_uid);
        _result.setTo_type(_cursor.getInt(_cursorIndexOfToType));
        final boolean _tmpNeed_send;
        final int _tmp;
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false, matching
        // how bind writes the flag.
        _tmp = _cursor.getInt(_cursorIndexOfNeedSend);
        _tmpNeed_send = _tmp != 0;
        _result.setNeed_send(_tmpNeed_send);
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released here, so both are freed even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message of one conversation, oldest create_time first; with no match, including
   * a null id, it returns an empty list, not null.
   */
  @Override
  public List<EnChat> queryChatsByConversationId(String conversationId) {
    // Without DESC, SQLite puts rows whose create_time is NULL first, since NULL sorts below every
    // number.
    final String _sql = "SELECT * FROM tb_chat WHERE conversation_id=? ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
      final int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
      final int _cursorIndexOfNeedSend = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // The list is sized from the row count, so it does not have to grow while rows are added.
      final List<EnChat> _result = new ArrayList<EnChat>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final EnChat _item;
        _item = new EnChat();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        final java.lang.Long _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        _item.setContent_type(_cursor.getString(_cursorIndexOfContentType));
        _item.setFrom_id(_cursor.getString(_cursorIndexOfFromId));
        final java.lang.Long _tmpFrom_uid;
        if (_cursor.isNull(_cursorIndexOfFromUid)) {
          _tmpFrom_uid = null;
        } else {
          _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
        }
        _item.setFrom_uid(_tmpFrom_uid);
        _item.setFrom_type(_cursor.getInt(_cursorIndexOfFromType));
        _item.setTo_id(_cursor.getString(_cursorIndexOfToId));
        final java.lang.Long _tmpTo_uid;
        if (_cursor.isNull(_cursorIndexOfToUid)) {
          _tmpTo_uid = null;
        } else {
          _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
        }
        _item.setTo_uid(_tmpTo_uid);
        _item.setTo_type(_cursor.getInt(_cursorIndexOfToType));
        final boolean _tmpNeed_send;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedSend);
        _tmpNeed_send = _tmp != 0;
        _item.setNeed_send(_tmpNeed_send);
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts messages in one conversation whose need_send column matches the flag; need_read is
   * written as 1 for true and 0 for false, e.g. ("c1", true) counts rows of c1 with need_send=1.
   */
  @Override
  public int countChatsByConversationAndNeedRead(String conversationId, boolean need_read) {
    final String _sql = "SELECT COUNT(*) FROM tb_chat WHERE conversation_id=? AND need_send=?";
    // Two arguments: the conversation id at position 1 and the flag at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, need_read ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row for any input, so the 0 fallback only covers a cursor that reports
      // no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the deleteAllConversations pattern to tb_chat: it returns the number of messages
   * removed, and a failed delete is rolled back.
   */
  @Override
  public int deleteAllChats() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChats.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChats.release(_stmt);
    }
  }

  /**
   * Unlike insertChat, this uses insert and returns no row id; the write still commits only if
   * insert returns without throwing.
   */
  @Override
  public void insertConversation(EnConversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists every conversation with the most recently updated first; rows whose update_time is NULL
   * come last under DESC, because SQLite ranks NULL below every number.
   */
  @Override
  public List<EnConversation> queryAllConversation() {
    final String _sql = "SELECT * FROM tb_conversation ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
      final int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
      final int _cursorIndexOfFromIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "from_is_seller");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
      final int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
      final int _cursorIndexOfToIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "to_is_seller");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfNeedSendNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send_number");
      final int _cursorIndexOfLastMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgContent");
      final int _cursorIndexOfToTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_telephone");
      // An empty table yields an empty list, not null.
      final List<EnConversation> _result = new ArrayList<EnConversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EnConversation _item;
        _item = new EnConversation();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setFrom_id(_cursor.getString(_cursorIndexOfFromId));
        final java.lang.Long _tmpFrom_uid;
        if (_cursor.isNull(_cursorIndexOfFromUid)) {
          _tmpFrom_uid = null;
        } else {
          _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
        }
        _item.setFrom_uid(_tmpFrom_uid);
        _item.setFrom_type(_cursor.getInt(_cursorIndexOfFromType));
        _item.setFrom_name(_cursor.getString(_cursorIndexOfFromName));
        _item.setFrom_avatar(_cursor.getString(_cursorIndexOfFromAvatar));
        _item.setFrom_is_seller(_cursor.getInt(_cursorIndexOfFromIsSeller));
        _item.setTo_id(_cursor.getString(_cursorIndexOfToId));
        _item.setTo_name(_cursor.getString(_cursorIndexOfToName));
        _item.setTo_avatar(_cursor.getString(_cursorIndexOfToAvatar));
        final java.lang.Long _tmpTo_uid;
        if (_cursor.isNull(_cursorIndexOfToUid)) {
          _tmpTo_uid = null;
        } else {
          _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
        }
        _item.setTo_uid(_tmpTo_uid);
        _item.setTo_type(_cursor.getInt(_cursorIndexOfToType));
        _item.setTo_is_seller(_cursor.getInt(_cursorIndexOfToIsSeller));
        final java.lang.Long _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        final java.lang.Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdate_time(_tmpUpdate_time);
        _item.setNeed_send_number(_cursor.getInt(_cursorIndexOfNeedSendNumber));
        _item.setLastMsgContent(_cursor.getString(_cursorIndexOfLastMsgContent));
        _item.setTo_telephone(_cursor.getString(_cursorIndexOfToTelephone));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts need_send matches across the whole tb_chat table, over every conversation; passing true
   * counts rows stored with 1.
   */
  @Override
  public int queryAllNeedReadNum(boolean need_read) {
    final String _sql = "SELECT COUNT(*) FROM tb_chat WHERE  need_send=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, need_read ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a conversation by id and maps only the first row, or returns null when none matches
   * or the id is null. If several rows shared an id, ORDER BY create_time would make that first
   * row the earliest one.
   */
  @Override
  public EnConversation queryConversationById(String conversationId) {
    final String _sql = "SELECT * FROM tb_conversation WHERE id=? ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
      final int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
      final int _cursorIndexOfFromIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "from_is_seller");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
      final int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
      final int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
      final int _cursorIndexOfToIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "to_is_seller");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfNeedSendNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send_number");
      final int _cursorIndexOfLastMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgContent");
      final int _cursorIndexOfToTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_telephone");
      final EnConversation _result;
      // The remaining fields are copied in the same way as in queryAllConversation, with the same
      // null handling for the boxed time and uid columns.
      if (_cursor.moveToFirst()) {
        _result = new EnConversation();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setFrom_id(_cursor.getString(_cursorIndexOfFromId));
        final java.lang.Long _tmpFrom_uid;
        if (_cursor.isNull(_cursorIndexOfFromUid)) {
          _tmpFrom_uid = null;
        } else {
          _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
        }
        _result.setFrom_uid(_tmpFrom_uid);
        _result.setFrom_type(_cursor.getInt(_cursorIndexOfFromType));
        _result.setFrom_name(_cursor.getString(_cursorIndexOfFromName));
        _result.setFrom_avatar(_cursor.getString(_cursorIndexOfFromAvatar));
        _result.setFrom_is_seller(_cursor.getInt(_cursorIndexOfFromIsSeller));
        _result.setTo_id(_cursor.getString(_cursorIndexOfToId));
        _result.setTo_name(_cursor.getString(_cursorIndexOfToName));
        _result.setTo_avatar(_cursor.getString(_cursorIndexOfToAvatar));
        final java.lang.Long _tmpTo_uid;
        if (_cursor.isNull(_cursorIndexOfToUid)) {
          _tmpTo_uid = null;
        } else {
          _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
        }
        _result.setTo_uid(_tmpTo_uid);
        _result.setTo_type(_cursor.getInt(_cursorIndexOfToType));
        _result.setTo_is_seller(_cursor.getInt(_cursorIndexOfToIsSeller));
        final java.lang.Long _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
        final java.lang.Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdate_time(_tmpUpdate_time);
        _result.setNeed_send_number(_cursor.getInt(_cursorIndexOfNeedSendNumber));
        _result.setLastMsgContent(_cursor.getString(_cursorIndexOfLastMsgContent));
        _result.setTo_telephone(_cursor.getString(_cursorIndexOfToTelephone));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes no conversation id: returns the newest message in the whole tb_chat table by
   * create_time, or null when the table is empty.
   */
  @Override
  public EnChat queryLastChatByConversationId() {
    // LIMIT 1 with DESC means only the single latest row is fetched, whatever conversation it
    // belongs to.
    final String _sql = "SELECT * FROM tb_chat ORDER BY create_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
      final int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
      final int _cursorIndexOfNeedSend = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final EnChat _result;
      if (_cursor.moveToFirst()) {
        _result = new EnChat();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setConversation_id(_cursor.getString(_cursorIndexOfConversationId));
        final java.lang.Long _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreate_time(_tmpCreate_time);
        _result.setContent_type(_cursor.getString(_cursorIndexOfContentType));
        _result.setFrom_id(_cursor.getString(_cursorIndexOfFromId));
        final java.lang.Long _tmpFrom_uid;
        if (_cursor.isNull(_cursorIndexOfFromUid)) {
          _tmpFrom_uid = null;
        } else {
          _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
        }
        _result.setFrom_uid(_tmpFrom_uid);
        _result.setFrom_type(_cursor.getInt(_cursorIndexOfFromType));
        _result.setTo_id(_cursor.getString(_cursorIndexOfToId));
        final java.lang.Long _tmpTo_uid;
        if (_cursor.isNull(_cursorIndexOfToUid)) {
          _tmpTo_uid = null;
        } else {
          _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
        }
        _result.setTo_uid(_tmpTo_uid);
        _result.setTo_type(_cursor.getInt(_cursorIndexOfToType));
        final boolean _tmpNeed_send;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedSend);
        _tmpNeed_send = _tmp != 0;
        _result.setNeed_send(_tmpNeed_send);
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed in finally like the other reads, so a failure while mapping still releases the
      // cursor and the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
