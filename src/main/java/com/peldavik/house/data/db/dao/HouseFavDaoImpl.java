/*
 * Stores and queries favourite records in the HouseFav table through Room. The constructor
 * prepares one insert adapter and two shared delete statements. The insert methods run the adapter
 * inside a transaction, and the delete methods bind their arguments to a shared statement and run
 * it in a transaction. findFavId returns a Flowable that re-runs its select whenever the housefav
 * table changes, so writes made through this class reach its subscribers.
 */
package com.peldavik.house.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldavik.house.data.db.entity.HouseFav;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

public final class HouseFavDaoImpl implements HouseFavDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HouseFav> __insertionAdapterOfHouseFav;

  /**
   * Backs deleteUserFavs and removes every favourite of one user in one city. Its parameters bind
   * in the order user_id, city_id.
   */
  private final SharedSQLiteStatement __deleteStatementAdapterOndelete;

  /**
   * Backs deleteFav and removes the rows matching a fav_id within one city and user. Its
   * parameters bind in the order fav_id, city_id, user_id.
   */
  private final SharedSQLiteStatement __deleteStatementAdapterOndelete_1;

  public HouseFavDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHouseFav = new EntityInsertionAdapter<HouseFav>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign the key if id is an integer
        // primary key. Any row that conflicts on a unique or primary key is replaced.
        return "INSERT OR REPLACE INTO `HouseFav` (`id`,`city_id`,`user_id`,`house_id`,`fav_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseFav value) {
        stmt.bindLong(1, value.getId());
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
        stmt.bindLong(4, value.getHouseId());
        if (value.getFavId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFavId());
        }
      }
    };
    this.__deleteStatementAdapterOndelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from housefav where user_id=? and city_id=?";
      }
    };
    this.__deleteStatementAdapterOndelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from housefav where fav_id=? and city_id=? and user_id=?";
      }
    };
  }

  @Override
  public void insertFavList(final List<HouseFav> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list items are written inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every row back.
      __insertionAdapterOfHouseFav.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavs(HouseFav... favs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHouseFav.insert(favs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFav(final String favId, final String city, final String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one compiled statement the shared adapter keeps. It must be given back
    // by release, which sits in the finally block so a failed delete still returns it.
    final SupportSQLiteStatement _stmt = __deleteStatementAdapterOndelete_1.acquire();
    // A null argument is bound as NULL, and in SQL column = NULL is never true, so a null favId,
    // city or userId deletes nothing.
    if (favId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, favId);
    }
    if (city == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, city);
    }
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementAdapterOndelete_1.release(_stmt);
    }
  }

  @Override
  public void deleteUserFavs(final String userId, final String cityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatementAdapterOndelete.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    if (cityId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, cityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementAdapterOndelete.release(_stmt);
    }
  }

  @Override
  public Flowable<String> findFavId(String userId, String city, int houseId) {
    final String _sql = "select fav_id from housefav where user_id=? and city_id=? and house_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, houseId);
    // RxRoom re-runs the Callable each time a write invalidates the housefav table, so insertFavs
    // or either delete gives subscribers a fresh fav_id.
    return RxRoom.createFlowable(__db, false, new String[]{"housefav"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first matching row is read. With no match the result is null, and RxRoom's
          // Flowable emits nothing for that run rather than a null item.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused for every re-run, so it goes back to Room's pool only when
        // this Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
