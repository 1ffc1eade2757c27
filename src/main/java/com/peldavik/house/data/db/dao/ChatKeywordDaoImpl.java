/*
 * Stores and reads chat keyword records through a Room database. Inserts go through one reusable
 * insertion adapter inside a transaction. queryLatestTime runs a one-off query for the newest time
 * of a group, type and user triple. Both paths use the database handle given to the constructor,
 * and both assert they are not running inside a suspending transaction before touching it.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.ChatKeywordRecord;

public final class ChatKeywordDaoImpl implements ChatKeywordDao {
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT OR REPLACE for ChatKeywordRecord; bind positions 1 to 5 must match
     * the column order in createQuery.
     */
    private final EntityInsertionAdapter<ChatKeywordRecord> __insertionAdapterOfChatKeywordRecord;

    public ChatKeywordDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfChatKeywordRecord = new EntityInsertionAdapter<ChatKeywordRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns a fresh key when id is
                // an integer primary key; a nonzero id replaces any row it collides with.
                return "INSERT OR REPLACE INTO `ChatKeywordRecord` (`id`,`group_id`,`type`,`user_id`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatKeywordRecord value) {
                stmt.bindLong(1, value.getId());
                // Null strings are bound as SQL NULL, since bindString cannot take null.
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                stmt.bindLong(5, value.getTime());
            }
        };
    }

    @Override
    public void insertKeywordRecords(ChatKeywordRecord... chatKeywordRecords) {
        this.db.assertNotSuspendingTransaction();
        // Every record in one call shares this transaction: if any insert throws, endTransaction
        // runs without setTransactionSuccessful and the whole batch is rolled back.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfChatKeywordRecord.insert(chatKeywordRecords);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long queryLatestTime(String groupId, String type, String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select time from chatkeywordrecord where group_id=? and type=? and user_id=? order by time DESC limit 1", 3);
        int _argIndex = 1;
        // A null argument binds NULL, and because group_id=NULL is never true in SQL, the query
        // then matches no row and the method returns 0.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            long _result;
            // With times 100 and 250 stored for the same triple, DESC with limit 1 returns 250; no
            // match returns 0, which looks the same as a stored time of 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
