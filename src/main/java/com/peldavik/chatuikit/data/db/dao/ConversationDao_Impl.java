/*
 * Stores and reads chat conversations and messages in SQLite through a Room `RoomDatabase`. The
 * constructor builds two insert adapters and four shared delete statements once. Each write method
 * runs one of them inside its own transaction. Each read method acquires a one-off
 * `RoomSQLiteQuery` and maps cursor rows into `TbConversation` or `TbMessage` objects by column
 * name. One `MessageContentConverter` is shared by the message insert binder and both message
 * readers, which turn direction into an int and content into a string and back. Every method
 * blocks the calling thread and checks that it is not inside a Room suspending transaction before
 * touching the database.
 */
package com.peldavik.chatuikit.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.db.entity.TbMessage;
import com.peldavik.chatuikit.data.db.typeConverter.MessageContentConverter;
import com.peldavik.chatuikit.message.MessageContent;
import com.peldavik.chatuikit.message.core.MessageDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `ConversationDao` against one database. The cached statements are tied to the
 * `RoomDatabase` passed to the constructor, so an instance must only be used with that database.
 */
public final class ConversationDao_Impl implements ConversationDao {
    /**
     * The database that every statement is compiled against and whose
     * `beginTransaction`/`endTransaction` pair brackets each write.
     */
    private final RoomDatabase __db;

    /**
     * Inserts conversation rows. Its compiled `INSERT OR REPLACE` statement is reused across calls
     * to `save` instead of being compiled each time.
     */
    private final EntityInsertionAdapter<TbConversation> __insertionAdapterOfTbConversation;

    /**
     * Inserts message rows for `saveMessage`, with the same replace-on-conflict behaviour as the
     * conversation adapter.
     */
    private final EntityInsertionAdapter<TbMessage> __insertionAdapterOfTbMessage;

    /**
     * Backs `delConversationById`. Each use must pair `acquire()` with `release()` so the compiled
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelConversationById;

    /**
     * Backs `delAllConversation`. The SQL has no placeholders, so nothing is bound before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelAllConversation;

    /**
     * Backs `delAllMessage`, which empties the whole message table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelAllMessage;

    /**
     * Backs `delAllMsgByConversationId`. Its one placeholder is the conversation id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelAllMsgByConversationId;

    /**
     * Shared by the insert binder and the two message readers, so the way direction and content
     * are written is always the way they are read back.
     */
    private final MessageContentConverter __messageContentConverter = new MessageContentConverter();

    public ConversationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds a `TbConversation` into the insert statement. The bind index of each field must
        // match that field's position in the column list of `createQuery`.
        this.__insertionAdapterOfTbConversation = new EntityInsertionAdapter<TbConversation>(__db) {
            @Override
            public String createQuery() {
                // With `OR REPLACE`, a row that breaks a uniqueness constraint of
                // `tb_conversation` makes SQLite delete the existing row and insert this one.
                // Saving the same conversation again therefore overwrites all 19 columns instead
                // of failing.
                return "INSERT OR REPLACE INTO `tb_conversation` (`id`,`from_id`,`from_uid`,`from_type`,`from_name`,`from_avatar`,`from_is_seller`,`to_id`,`to_name`,`to_brand`,`to_telephone`,`to_avatar`,`to_uid`,`to_type`,`to_is_seller`,`create_time`,`update_time`,`unread_count`,`last_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbConversation value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFrom_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFrom_id());
                }
                // Numeric fields are primitives and are bound directly with `bindLong`. The int
                // fields are widened to long with no loss.
                stmt.bindLong(3, value.getFrom_uid());
                stmt.bindLong(4, value.getFrom_type());
                if (value.getFrom_name() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFrom_name());
                }
                if (value.getFrom_avatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFrom_avatar());
                }
                // The seller flag is stored exactly as the int it holds and is not normalised to 0
                // or 1. The reader returns the same int.
                stmt.bindLong(7, value.getFrom_is_seller());
                if (value.getTo_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTo_id());
                }
                if (value.getTo_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTo_name());
                }
                if (value.getTo_brand() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTo_brand());
                }
                if (value.getTo_telephone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTo_telephone());
                }
                if (value.getTo_avatar() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTo_avatar());
                }
                stmt.bindLong(13, value.getTo_uid());
                stmt.bindLong(14, value.getTo_type());
                stmt.bindLong(15, value.getTo_is_seller());
                // The two timestamps are stored as raw longs. `update_time` is the sort key used
                // by `queryAllConversation`.
                stmt.bindLong(16, value.getCreate_time());
                stmt.bindLong(17, value.getUpdate_time());
                // `queryUnReadConversation` selects only the rows where this stored count is
                // greater than zero.
                stmt.bindLong(18, value.getUnread_count());
                if (value.getLast_msg() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLast_msg());
                }
            }
        };
        // Binds a `TbMessage` into the 14-column message insert. As with conversations, the bind
        // index must follow the column order in `createQuery`.
        this.__insertionAdapterOfTbMessage = new EntityInsertionAdapter<TbMessage>(__db) {
            @Override
            public String createQuery() {
                // Uses the same replace-on-conflict rule, so saving a message that clashes with an
                // existing row replaces that row.
                return "INSERT OR REPLACE INTO `tb_message` (`id`,`conversation_id`,`create_time`,`content_type`,`from_id`,`from_uid`,`from_type`,`from_user_name`,`to_id`,`to_uid`,`to_type`,`need_send`,`direction`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TbMessage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getConversation_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getConversation_id());
                }
                stmt.bindLong(3, value.getCreate_time());
                if (value.getContent_type() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent_type());
                }
                if (value.getFrom_id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFrom_id());
                }
                stmt.bindLong(6, value.getFrom_uid());
                stmt.bindLong(7, value.getFrom_type());
                if (value.getFrom_user_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFrom_user_name());
                }
                if (value.getTo_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTo_id());
                }
                stmt.bindLong(10, value.getTo_uid());
                stmt.bindLong(11, value.getTo_type());
                // The boolean is stored as 1 or 0. `queryAllNeedReadNum` binds its argument with
                // the same encoding, and the readers treat any nonzero value as true.
                stmt.bindLong(12, value.getNeed_send() ? 1L : 0L);
                // The direction is stored as the int produced by the converter.
                // `getDirectionFromInt` must stay its exact inverse, or stored rows will be read
                // back with a different direction.
                stmt.bindLong(13, ConversationDao_Impl.this.__messageContentConverter.direction2Int(value.getDirection()));
                // The content is serialised to a string by the converter. A null result is stored
                // as SQL NULL and comes back as null when the readers call `getContentFromStr`.
                String _tmp = ConversationDao_Impl.this.__messageContentConverter.content2Str(value.getContent());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
            }
        };
        // The only placeholder is bound by `delConversationById`. This statement touches
        // `tb_conversation` alone.
        this.__preparedStmtOfDelConversationById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_conversation WHERE id=?";
            }
        };
        // Has no WHERE clause, so it removes every conversation row.
        this.__preparedStmtOfDelAllConversation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_conversation";
            }
        };
        // Has no WHERE clause, so it removes every message row across all conversations.
        this.__preparedStmtOfDelAllMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_message";
            }
        };
        // Removes only the messages whose `conversation_id` equals the bound value.
        this.__preparedStmtOfDelAllMsgByConversationId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_message WHERE conversation_id=?";
            }
        };
    }

    @Override
    public long save(TbConversation instance) {
        // Runs before the blocking transaction opens. Room uses it to reject calls made from
        // inside one of its suspending transactions.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfTbConversation.insertAndReturnId(instance);
            // Marks the transaction for commit only after the insert returns. If the insert
            // throws, this line is skipped and `endTransaction` rolls the write back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and exception, so a transaction is never left open on this
            // database.
            this.__db.endTransaction();
        }
    }

    @Override
    public long saveMessage(TbMessage instance) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfTbMessage.insertAndReturnId(instance);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delConversationById(String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelConversationById.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after the transaction ends, even when the delete throws,
            // so the cached statement is always returned.
            this.__preparedStmtOfDelConversationById.release(_stmt);
        }
    }

    @Override
    public void delAllConversation() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelAllConversation.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelAllConversation.release(_stmt);
        }
    }

    @Override
    public void delAllMessage() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelAllMessage.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelAllMessage.release(_stmt);
        }
    }

    @Override
    public void delAllMsgByConversationId(String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelAllMsgByConversationId.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelAllMsgByConversationId.release(_stmt);
        }
    }

    @Override
    public List<TbConversation> queryAllConversation() {
        String _sql = "SELECT * FROM tb_conversation ORDER BY update_time DESC";
        // The 0 is the number of bind arguments. The pooled query object must be released, which
        // the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Reads outside any explicit transaction. The cursor stays open until the finally block
        // closes it.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // `SELECT *` does not matter. If the table lacks any of these columns, the lookup
            // throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
            int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
            int _cursorIndexOfFromIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "from_is_seller");
            int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
            int _cursorIndexOfToBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "to_brand");
            int _cursorIndexOfToTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_telephone");
            int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
            int _cursorIndexOfToIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "to_is_seller");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
            // The list is sized from the row count so it does not grow while rows are added.
            List<TbConversation> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TbConversation _item;
                // `getString` returns null for a NULL column. The numeric getters give 0 for NULL
                // on Android cursors, so a missing number reads as 0.
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
                long _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
                int _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
                String _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
                String _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
                int _tmpFrom_is_seller = _cursor.getInt(_cursorIndexOfFromIsSeller);
                String _tmpTo_id = _cursor.getString(_cursorIndexOfToId);
                String _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
                String _tmpTo_brand = _cursor.getString(_cursorIndexOfToBrand);
                String _tmpTo_telephone = _cursor.getString(_cursorIndexOfToTelephone);
                String _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
                long _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
                int _tmpTo_type = _cursor.getInt(_cursorIndexOfToType);
                int _tmpTo_is_seller = _cursor.getInt(_cursorIndexOfToIsSeller);
                long _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                long _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                int _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
                String _tmpLast_msg = _cursor.getString(_cursorIndexOfLastMsg);
                // The arguments must follow the parameter order of the `TbConversation`
                // constructor. Swapping two values of the same type, such as the two uids, would
                // compile without error but corrupt the object.
                _item = new TbConversation(_tmpId, _tmpFrom_id, _tmpFrom_uid, _tmpFrom_type, _tmpFrom_name, _tmpFrom_avatar, _tmpFrom_is_seller, _tmpTo_id, _tmpTo_name, _tmpTo_brand, _tmpTo_telephone, _tmpTo_avatar, _tmpTo_uid, _tmpTo_type, _tmpTo_is_seller, _tmpCreate_time, _tmpUpdate_time, _tmpUnread_count, _tmpLast_msg);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TbConversation> queryUnReadConversation() {
        String _sql = "SELECT * FROM tb_conversation WHERE unread_count> 0";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
            int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
            int _cursorIndexOfFromIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "from_is_seller");
            int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
            int _cursorIndexOfToBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "to_brand");
            int _cursorIndexOfToTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_telephone");
            int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
            int _cursorIndexOfToIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "to_is_seller");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
            List<TbConversation> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TbConversation _item;
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
                long _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
                int _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
                String _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
                String _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
                int _tmpFrom_is_seller = _cursor.getInt(_cursorIndexOfFromIsSeller);
                String _tmpTo_id = _cursor.getString(_cursorIndexOfToId);
                String _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
                String _tmpTo_brand = _cursor.getString(_cursorIndexOfToBrand);
                String _tmpTo_telephone = _cursor.getString(_cursorIndexOfToTelephone);
                String _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
                long _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
                int _tmpTo_type = _cursor.getInt(_cursorIndexOfToType);
                int _tmpTo_is_seller = _cursor.getInt(_cursorIndexOfToIsSeller);
                long _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                long _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                int _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
                String _tmpLast_msg = _cursor.getString(_cursorIndexOfLastMsg);
                _item = new TbConversation(_tmpId, _tmpFrom_id, _tmpFrom_uid, _tmpFrom_type, _tmpFrom_name, _tmpFrom_avatar, _tmpFrom_is_seller, _tmpTo_id, _tmpTo_name, _tmpTo_brand, _tmpTo_telephone, _tmpTo_avatar, _tmpTo_uid, _tmpTo_type, _tmpTo_is_seller, _tmpCreate_time, _tmpUpdate_time, _tmpUnread_count, _tmpLast_msg);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int queryAllNeedReadNum(boolean need_send) {
        String _sql = "SELECT COUNT(*) FROM tb_message WHERE  need_send=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, need_send ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _result;
            // `COUNT(*)` always yields exactly one row, even for an empty table, where it returns
            // 0. The else branch is only a fallback.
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

    @Override
    public List<TbMessage> queryAllMsgByConversationId(String conversation_id) {
        String _sql = "SELECT * FROM tb_message WHERE conversation_id=? ORDER BY create_time";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (conversation_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversation_id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
            int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
            int _cursorIndexOfNeedSend = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            List<TbMessage> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TbMessage _item;
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                long _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
                String _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
                long _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
                int _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
                String _tmpFrom_user_name = _cursor.getString(_cursorIndexOfFromUserName);
                String _tmpTo_id = _cursor.getString(_cursorIndexOfToId);
                long _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
                int _tmpTo_type = _cursor.getInt(_cursorIndexOfToType);
                // The stored 0/1 flag becomes a boolean, and any nonzero value reads as true.
                boolean _tmpNeed_send = _cursor.getInt(_cursorIndexOfNeedSend) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfDirection);
                // Reverses the int written by `direction2Int` in the insert binder.
                MessageDirection _tmpDirection = this.__messageContentConverter.getDirectionFromInt(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfContent);
                // Rebuilds the message content from its stored string. A NULL column reaches the
                // converter as null.
                MessageContent _tmpContent = this.__messageContentConverter.getContentFromStr(_tmp_1);
                _item = new TbMessage(_tmpId, _tmpConversation_id, _tmpCreate_time, _tmpContent_type, _tmpFrom_id, _tmpFrom_uid, _tmpFrom_type, _tmpFrom_user_name, _tmpTo_id, _tmpTo_uid, _tmpTo_type, _tmpNeed_send, _tmpDirection, _tmpContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TbMessage queryLastChatByConversationId() {
        String _sql = "SELECT * FROM tb_message ORDER BY create_time DESC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_name");
            int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
            int _cursorIndexOfNeedSend = CursorUtil.getColumnIndexOrThrow(_cursor, "need_send");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            TbMessage _result;
            // `LIMIT 1` allows at most one row. `moveToFirst` fails only on an empty result, which
            // leads to the null return.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                long _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                String _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
                String _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
                long _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
                int _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
                String _tmpFrom_user_name = _cursor.getString(_cursorIndexOfFromUserName);
                String _tmpTo_id = _cursor.getString(_cursorIndexOfToId);
                long _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
                int _tmpTo_type = _cursor.getInt(_cursorIndexOfToType);
                boolean _tmpNeed_send = _cursor.getInt(_cursorIndexOfNeedSend) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfDirection);
                MessageDirection _tmpDirection = this.__messageContentConverter.getDirectionFromInt(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfContent);
                MessageContent _tmpContent = this.__messageContentConverter.getContentFromStr(_tmp_1);
                _result = new TbMessage(_tmpId, _tmpConversation_id, _tmpCreate_time, _tmpContent_type, _tmpFrom_id, _tmpFrom_uid, _tmpFrom_type, _tmpFrom_user_name, _tmpTo_id, _tmpTo_uid, _tmpTo_type, _tmpNeed_send, _tmpDirection, _tmpContent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TbConversation queryConversationById(String conversation_id) {
        String _sql = "SELECT * FROM tb_conversation WHERE id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (conversation_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversation_id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
            int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "from_avatar");
            int _cursorIndexOfFromIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "from_is_seller");
            int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
            int _cursorIndexOfToBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "to_brand");
            int _cursorIndexOfToTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "to_telephone");
            int _cursorIndexOfToAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "to_avatar");
            int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            int _cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(_cursor, "to_type");
            int _cursorIndexOfToIsSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "to_is_seller");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
            TbConversation _result;
            // Only the first row is read. If several rows shared an id, the rest would be ignored.
            if (_cursor.moveToFirst()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
                long _tmpFrom_uid = _cursor.getLong(_cursorIndexOfFromUid);
                int _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
                String _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
                String _tmpFrom_avatar = _cursor.getString(_cursorIndexOfFromAvatar);
                int _tmpFrom_is_seller = _cursor.getInt(_cursorIndexOfFromIsSeller);
                String _tmpTo_id = _cursor.getString(_cursorIndexOfToId);
                String _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
                String _tmpTo_brand = _cursor.getString(_cursorIndexOfToBrand);
                String _tmpTo_telephone = _cursor.getString(_cursorIndexOfToTelephone);
                String _tmpTo_avatar = _cursor.getString(_cursorIndexOfToAvatar);
                long _tmpTo_uid = _cursor.getLong(_cursorIndexOfToUid);
                int _tmpTo_type = _cursor.getInt(_cursorIndexOfToType);
                int _tmpTo_is_seller = _cursor.getInt(_cursorIndexOfToIsSeller);
                final long _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                long _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                int _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
                String _tmpLast_msg = _cursor.getString(_cursorIndexOfLastMsg);
                _result = new TbConversation(_tmpId, _tmpFrom_id, _tmpFrom_uid, _tmpFrom_type, _tmpFrom_name, _tmpFrom_avatar, _tmpFrom_is_seller, _tmpTo_id, _tmpTo_name, _tmpTo_brand, _tmpTo_telephone, _tmpTo_avatar, _tmpTo_uid, _tmpTo_type, _tmpTo_is_seller, _tmpCreate_time, _tmpUpdate_time, _tmpUnread_count, _tmpLast_msg);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
