/*
 * Stores house appointments in SQLite through Room: it inserts entities, deletes them by user and
 * city (optionally narrowed to one house), and exposes a live count per user, city and house. Each
 * write runs in its own transaction on the shared RoomDatabase. The two delete statements are
 * compiled once in the constructor and reused through acquire/release pairs. The count is a
 * Flowable that runs its query again whenever the houseappointment table changes.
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

import com.peldavik.house.data.db.entity.HouseAppointment;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class HouseAppointmentDaoImpl implements HouseAppointmentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HouseAppointment> __insertionAdapterOfHouseAppointment;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndCity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserCityAndHouse;

    public HouseAppointmentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHouseAppointment = new EntityInsertionAdapter<HouseAppointment>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 in the id column, so an entity with id 0
                // is written without an explicit id. With OR REPLACE, a row that clashes on a
                // unique key is replaced rather than failing the insert.
                return "INSERT OR REPLACE INTO `HouseAppointment` (`id`,`house_id`,`user_id`,`city_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HouseAppointment value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getHouseId());
                // bindString does not take null, so null strings are bound explicitly with
                // bindNull; the same pattern recurs for every string argument below.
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
        this.__preparedStmtOfDeleteByUserAndCity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQL identifiers are case-insensitive, so this matches the HouseAppointment
                // table. A null userId or cityId binds NULL, and user_id=NULL never holds, so such
                // a call deletes nothing.
                String _query = "delete from houseappointment where user_id=? and city_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByUserCityAndHouse = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from houseappointment where user_id=? and city_id=? and house_id=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(HouseAppointment... appointment) {
        this.__db.assertNotSuspendingTransaction();
        // All varargs rows are written in one transaction, so either all are stored or none are;
        // an empty array commits nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHouseAppointment.insert(appointment);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByUserAndCity(String userId, String cityId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared compiled statement is taken here and must be handed back in the finally
        // block, even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserAndCity.acquire();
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
        this.__db.beginTransaction();
        try {
            // The statement is marked successful only if the delete returns normally; otherwise
            // endTransaction rolls it back.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUserAndCity.release(_stmt);
        }
    }

    @Override
    public void deleteByHouse(String userId, String cityId, int houseId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserCityAndHouse.acquire();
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
        _stmt.bindLong(3, houseId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUserCityAndHouse.release(_stmt);
        }
    }

    @Override
    public Flowable<Integer> countByHouse(String userId, String cityId, int houseId) {
        final String _sql = "select COUNT(*) from houseappointment where user_id=? and city_id=? and house_id=?";
        // The query comes from Room's pool and is sized for three arguments. It stays bound for
        // the Flowable's lifetime, because each emission runs the same statement again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (cityId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, cityId);
        }
        _statement.bindLong(3, houseId);
        // false means the query is not wrapped in a transaction. The Flowable emits once on
        // subscription and again after each change to houseappointment.
        return RxRoom.createFlowable(this.__db, false, new String[]{"houseappointment"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY yields exactly one row, so an empty match gives 0
                    // rather than null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Each run closes its own cursor, while the bound statement is kept for the
                    // next emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this Callable is garbage-collected, not
                // when a subscription ends.
                _statement.release();
            }
        });
    }
}
