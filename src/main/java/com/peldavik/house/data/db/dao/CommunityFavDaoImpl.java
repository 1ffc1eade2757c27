/*
 * Implements CommunityFavDao against a Room database. Writes use an insertion adapter and two
 * shared delete statements, all built once in the constructor and reused on every call, each write
 * running in its own transaction. findFavId instead returns a Flowable that keeps its bound query
 * and runs it again on every change to communityfav. Every method goes through the RoomDatabase
 * handle passed to the constructor.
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

import com.peldavik.house.data.db.entity.CommunityFav;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class CommunityFavDaoImpl implements CommunityFavDao {
    private final RoomDatabase db;

    /**
     * Shared by insertAll and insert; binding order follows the columns id, city_id, user_id,
     * community_id, fav_id.
     */
    private final EntityInsertionAdapter<CommunityFav> __insertionAdapterOfCommunityFav;

    /**
     * Each acquire of a shared statement must be paired with release so the next call can reuse
     * the compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndCity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByFavId;

    public CommunityFavDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCommunityFav = new EntityInsertionAdapter<CommunityFav>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 turns into NULL through nullif, letting SQLite pick the key; any
                // other id overwrites the row holding that id.
                return "INSERT OR REPLACE INTO `CommunityFav` (`id`,`city_id`,`user_id`,`community_id`,`fav_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommunityFav value) {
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
                // communityId is a primitive, so it is always bound and needs no null check.
                stmt.bindLong(4, value.getCommunityId());
                if (value.getFavId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFavId());
                }
            }
        };
        this.__preparedStmtOfDeleteByUserAndCity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from communityfav where user_id=? and city_id=?";
            }
        };
        this.__preparedStmtOfDeleteByFavId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from communityfav where fav_id=? and city_id=? and user_id=?";
            }
        };
    }

    /**
     * Looks up the fav_id a user stored for one community in one city, as a stream that follows
     * later changes.
     */
    @Override
    public Flowable<String> findFavId(String userId, String cityId,
            int communityId) {
        // The query is acquired once here and captured by the callable, so every re-run reuses
        // these bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select fav_id from communityfav where user_id=? and city_id=? and community_id=?", 3);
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
        _statement.bindLong(_argIndex, communityId);
        // Only communityfav is observed: any write to that table, even for another user or city,
        // triggers a fresh query and a new emission.
        return RxRoom.createFlowable(this.db, false, new String[] {"communityfav"}, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(CommunityFavDaoImpl.this.db, _statement, false, null);
                try {
                    final String _result;
                    // If several rows match, only the first fav_id is returned; no match gives
                    // null, which the Flowable turns into no emission for that run.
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

            // The pooled query is released only when the callable is garbage collected, because
            // the Flowable may run it again until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Removes one favourite, matched on fav_id together with city and user.
     */
    @Override
    public void deleteByFavId(String favId, String cityId, String userId) {
        this.db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction begins; release happens in finally after
        // endTransaction, so the statement is freed even if the delete fails.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFavId.acquire();
        int _argIndex = 1;
        // Any null argument binds NULL, and since equality with NULL never holds, the delete then
        // removes no rows.
        if (favId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, favId);
        }
        _argIndex = 2;
        if (cityId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityId);
        }
        _argIndex = 3;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByFavId.release(_stmt);
        }
    }

    /**
     * Removes every favourite of the user in that city, whatever the community or fav_id.
     */
    @Override
    public void deleteByUserAndCity(String userId, String cityId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserAndCity.acquire();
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
    public void insertAll(List<CommunityFav> communityFavList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // An empty list runs an empty transaction and changes nothing; if one row fails, the
            // rows written before it are rolled back too.
            this.__insertionAdapterOfCommunityFav.insert(communityFavList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert(CommunityFav... communityFavList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Same adapter and transaction handling as insertAll, for a varargs array instead of a
            // list.
            this.__insertionAdapterOfCommunityFav.insert(communityFavList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
