/*
 * Implements CompareHouseDao on a Room database. Inserts and both deletes are blocking calls, each
 * run in its own transaction, using an insertion adapter and shared delete statements built once
 * in the constructor. findHouseIds, countByUserAndCity and countByHouse return Flowables that hold
 * their bound query, run it on subscription and again whenever comparehouse changes, and release
 * it only when the callable is finalized. A write made through insert or a delete therefore
 * reaches open subscribers as a new emission.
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

import com.peldavik.house.data.db.entity.CompareHouse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class CompareHouseDaoImpl implements CompareHouseDao {
    private final RoomDatabase db;

    /**
     * Binds id, house_id, user_id and city_id in that order; houseId is an int and is never bound
     * as NULL.
     */
    private final EntityInsertionAdapter<CompareHouse> __insertionAdapterOfCompareHouse;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndCity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByHouse;

    public CompareHouseDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCompareHouse = new EntityInsertionAdapter<CompareHouse>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL so new rows get a key from SQLite; a nonzero id,
                // or a clash on another unique column, makes REPLACE delete the old row first.
                return "INSERT OR REPLACE INTO `CompareHouse` (`id`,`house_id`,`user_id`,`city_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompareHouse value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getHouseId());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getCityId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCityId());
                }
            }
        };
        // Each shared statement is reused across calls, so every acquire must be matched by a
        // release.
        this.__preparedStmtOfDeleteByUserAndCity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from comparehouse where user_id=? and city_id=?";
            }
        };
        this.__preparedStmtOfDeleteByHouse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from comparehouse where user_id=? and city_id=? and house_id=?";
            }
        };
    }

    @Override
    public void insert(CompareHouse... houses) {
        this.db.assertNotSuspendingTransaction();
        // All houses in one call share this transaction and are rolled back together if one insert
        // throws.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfCompareHouse.insert(houses);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Flowable<List<Integer>> findHouseIds(String userId,
            String cityId) {
        // Captured by the callable below, so userId and cityId stay fixed for the life of the
        // Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select house_id from comparehouse where user_id=? and city_id=?", 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        // Only comparehouse is observed, so writes to other tables never produce a new list.
        return RxRoom.createFlowable(this.db, false, new String[] {"comparehouse"}, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = DBUtil.query(CompareHouseDaoImpl.this.db, _statement, false, null);
                try {
                    // A new list is built on every run; no matches give an empty list, which is
                    // still emitted, unlike a null single value.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL house_id becomes a null element rather than 0, so the list can
                        // hold null entries.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query stays in use for as long as the Flowable can re-run it, so it goes
                // back to the pool only here.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByUserAndCity(String userId, String cityId) {
        this.db.assertNotSuspendingTransaction();
        // Bound before the transaction and released after endTransaction in finally, so a failed
        // delete still frees the statement.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserAndCity.acquire();
        int _argIndex = 1;
        // A null userId or cityId binds NULL, which matches no row, so nothing is deleted.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByUserAndCity.release(_stmt);
        }
    }

    @Override
    public Flowable<Integer> countByUserAndCity(String userId,
            String cityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select COUNT(*) from comparehouse where user_id=? and city_id=?", 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        return RxRoom.createFlowable(this.db, false, new String[] {"comparehouse"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(CompareHouseDaoImpl.this.db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY returns exactly one row, so moveToFirst succeeds
                    // and, for example, three compared houses emit 3 and none emit 0.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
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
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row for houseId under this user and city, leaving the user's other compared
     * houses in place.
     */
    @Override
    public void deleteByHouse(String userId, String cityId, int houseId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByHouse.acquire();
        int _argIndex = 1;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityId);
        }
        _argIndex = 3;
        // houseId is an int, so it is always bound as a number, never as NULL.
        _stmt.bindLong(_argIndex, houseId);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByHouse.release(_stmt);
        }
    }

    @Override
    public Flowable<Integer> countByHouse(String userId, String cityId,
            int houseId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select COUNT(*) from comparehouse where user_id=? and city_id=? and house_id=?", 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, houseId);
        // For example, one stored row for house 42 emits 1; after deleteByHouse for 42 the table
        // change re-runs the query and emits 0.
        return RxRoom.createFlowable(this.db, false, new String[] {"comparehouse"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(CompareHouseDaoImpl.this.db, _statement, false, null);
                try {
                    final Integer _result;
                    // The count row is always present, so this branch yields the number of
                    // matching rows rather than null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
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
                _statement.release();
            }
        });
    }
}
