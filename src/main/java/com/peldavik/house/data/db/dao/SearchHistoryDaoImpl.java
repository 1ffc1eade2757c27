/*
 * Stores, lists and clears SearchHistory rows, selected by city, type and user. The constructor
 * prepares two reusable statements on the shared RoomDatabase: an INSERT OR REPLACE adapter that
 * binds an entity's twelve fields by position, and a shared DELETE statement. insert and
 * deleteHistory each run their statement inside a transaction. findHistories binds its three
 * filters once and returns a Flowable that re-reads the whole matching list whenever the
 * searchhistory table changes.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.SearchHistory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  /**
   * Compiled DELETE that is handed out by acquire; every acquire has to be matched by a release so
   * the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set is not stored
        // under 0. Any other id is kept and can replace the row that already has it.
        return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`community_id`,`district_id`,`city_id`,`name`,`district_name`,`business_name`,`key`,`type`,`search_time`,`remark`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCommunityId());
        stmt.bindLong(3, value.getDistrictId());
        stmt.bindLong(4, value.getCityId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrictName());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusinessName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // search_time is bound as a long and, like the other numeric fields, has no null branch.
        stmt.bindLong(10, value.getSearchTime());
        if (value.getRemark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from searchhistory where city_id = ? and type = ? and user_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchHistory... history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction per call, so a failure on any entity rolls back every entity passed in.
      __insertionAdapterOfSearchHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(int cityId, String userId, String type) {
    __db.assertNotSuspendingTransaction();
    // Parameters arrive as (cityId, userId, type) but are bound in the SQL's placeholder order:
    // city_id, then type, then user_id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cityId);
    _argIndex = 2;
    // A null type or userId binds NULL, which no row matches under '=', so the delete then removes
    // nothing.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and deleting nothing is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after the transaction ends, also when the delete fails, so the shared
      // statement is handed back for the next call.
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public Flowable<List<SearchHistory>> findHistories(int cityId, String userId, String type) {
    // Binding mirrors deleteHistory, so the same three arguments select exactly the rows that
    // deleteHistory would remove.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from searchhistory where city_id = ? and type = ? and user_id=?", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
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
    // Any change to searchhistory, including an insert or delete through this DAO, makes RxRoom
    // run call again and push a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"searchhistory"}, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "community_id");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "district_name");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_time");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // The list is sized to the row count. With no matches an empty list is returned, and
          // unlike a null it is still emitted.
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once in the
          // cursor's order; the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final SearchHistory _item;
            _item = new SearchHistory();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setCommunityId(_cursor.getInt(_cursorIndexOfCommunityId));
            _item.setDistrictId(_cursor.getInt(_cursorIndexOfDistrictId));
            _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDistrictName(_cursor.getString(_cursorIndexOfDistrictName));
            _item.setBusinessName(_cursor.getString(_cursorIndexOfBusinessName));
            _item.setKey(_cursor.getString(_cursorIndexOfKey));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setSearchTime(_cursor.getLong(_cursorIndexOfSearchTime));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to RoomSQLiteQuery only when this callable is garbage
        // collected.
        _statement.release();
      }
    });
  }
}
