/*
 * Implements CommunitySearchHistoryDao with blocking Room calls. insert writes rows through a
 * reusable insertion adapter, and deleteByCityAndUser uses one shared delete statement; each runs
 * inside a transaction. findByCityAndUser runs a one-off query and maps each row into a new
 * CommunitySearchHistory. All three methods use the RoomDatabase handle passed to the constructor
 * and run on the caller's thread.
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

import com.peldavik.house.data.db.entity.CommunitySearchHistory;

import java.util.ArrayList;
import java.util.List;

public final class CommunitySearchHistoryDaoImpl implements CommunitySearchHistoryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<CommunitySearchHistory> __insertionAdapterOfCommunitySearchHistory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCityAndUser;

    public CommunitySearchHistoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCommunitySearchHistory = new EntityInsertionAdapter<CommunitySearchHistory>(__db) {
            @Override
            public String createQuery() {
                // primaryKey is bound as given with no nullif, so the caller supplies the key and
                // a row with the same key is replaced.
                return "INSERT OR REPLACE INTO `CommunitySearchHistory` (`primaryKey`,`city_id`,`user_id`,`data`,`type`,`time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommunitySearchHistory value) {
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrimaryKey());
                }
                if (value.getCityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getData());
                }
                // type and time are primitives and are always bound as integers; only the string
                // fields can become NULL.
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getTime());
            }
        };
        // Built once and reused by every deleteByCityAndUser call through acquire and release.
        this.__preparedStmtOfDeleteByCityAndUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from communitysearchhistory where city_id = ? and user_id=?";
            }
        };
    }

    @Override
    public List<CommunitySearchHistory> findByCityAndUser(String cityId,
            String userId) {
        // The query comes from a pool; the finally block releases it after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from communitysearchhistory where city_id = ? and user_id=?", 2);
        int _argIndex = 1;
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the select * result lacks any of them.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // The list is sized from the row count; with no matching rows the loop never runs and
            // an empty list, not null, is returned.
            final List<CommunitySearchHistory> _result = new ArrayList<CommunitySearchHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommunitySearchHistory _item;
                _item = new CommunitySearchHistory();
                final String _tmpPrimaryKey;
                _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                _item.setPrimaryKey(_tmpPrimaryKey);
                final String _tmpCityId;
                _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                _item.setCityId(_tmpCityId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                _item.setData(_tmpData);
                final int _tmpType;
                // type is read with getInt and time with getLong, matching the widths of the int
                // and long setters.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByCityAndUser(String cityId, String userId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCityAndUser.acquire();
        int _argIndex = 1;
        // A null cityId or userId binds NULL, so the equality test fails and no rows are deleted.
        if (cityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityId);
        }
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // The delete runs in its own transaction, and the statement goes back to its shared slot
        // in finally even on failure.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByCityAndUser.release(_stmt);
        }
    }

    @Override
    public void insert(CommunitySearchHistory... searchHistories) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Every entry in one call is written in a single transaction, so a failure on any of
            // them keeps none.
            this.__insertionAdapterOfCommunitySearchHistory.insert(searchHistories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
