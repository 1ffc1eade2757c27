/*
 * Defines the app's Room database over twelve entity tables, stored in the file named by
 * DatabaseConfig and versioned by DatabaseConfig.DB_VERSION. It exposes one DAO per feature area
 * through abstract accessors that Room implements. Callers get the single shared instance from
 * getInstance, which builds it on first use and registers the migrations declared here. Each
 * migration with SQL adds columns to an existing table with ALTER TABLE, so rows already stored
 * survive the upgrade.
 */
package com.peldavik.house.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.peldavik.house.data.db.dao.ChatConversationDao;
import com.peldavik.house.data.db.dao.ChatKeywordDao;
import com.peldavik.house.data.db.dao.CommunityFavDao;
import com.peldavik.house.data.db.dao.CommunitySearchHistoryDao;
import com.peldavik.house.data.db.dao.CompareHouseDao;
import com.peldavik.house.data.db.dao.HouseAppointmentDao;
import com.peldavik.house.data.db.dao.HouseDao;
import com.peldavik.house.data.db.dao.HouseFavDao;
import com.peldavik.house.data.db.dao.NewHouseDao;
import com.peldavik.house.data.db.dao.RentingHouseDao;
import com.peldavik.house.data.db.dao.SearchHistoryDao;
import com.peldavik.house.data.db.entity.ChatKeywordRecord;
import com.peldavik.house.data.db.entity.CommunityFav;
import com.peldavik.house.data.db.entity.CommunitySearchHistory;
import com.peldavik.house.data.db.entity.CompareHouse;
import com.peldavik.house.data.db.entity.EnChat;
import com.peldavik.house.data.db.entity.EnConversation;
import com.peldavik.house.data.db.entity.House;
import com.peldavik.house.data.db.entity.HouseAppointment;
import com.peldavik.house.data.db.entity.HouseFav;
import com.peldavik.house.data.db.entity.NewHouse;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.db.entity.SearchHistory;

import converter.Converters;

/**
 * Each listed entity becomes a table that Room creates and checks against its schema. Converters
 * supplies the conversions for field types SQLite cannot store directly.
 */
@Database(entities = {House.class, SearchHistory.class, ChatKeywordRecord.class, HouseFav.class, CommunityFav.class, CommunitySearchHistory.class, HouseAppointment.class, CompareHouse.class, NewHouse.class, RentingHouse.class, EnConversation.class, EnChat.class},
        version = DatabaseConfig.DB_VERSION
)
@TypeConverters({Converters.class})
public abstract class Zhen22DataBase extends RoomDatabase {

    // Moves version 1 to 2 by appending eight columns to House. ALTER TABLE ADD COLUMN keeps
    // existing rows and gives them NULL or the column default.
    static final Migration migration1To2 = new Migration(1, 2) {

        private String migrationName = "MIGRATION_1_2";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE House ADD COLUMN property_owner TEXT");
            // SQLite refuses to add a NOT NULL column unless a default is given, so DEFAULT 0 is
            // required here. Every House row saved before version 2 reads 0 for sold_years
            // afterwards.
            database.execSQL("ALTER TABLE House ADD COLUMN sold_years INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE House ADD COLUMN property_type TEXT");
            database.execSQL("ALTER TABLE House ADD COLUMN claim_agent TEXT");
            database.execSQL("ALTER TABLE House ADD COLUMN community_claim_agent TEXT");
            database.execSQL("ALTER TABLE House ADD COLUMN random_agent TEXT");
            database.execSQL("ALTER TABLE House ADD COLUMN auction_agent TEXT");
            database.execSQL("ALTER TABLE House ADD COLUMN building_age INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration migration2To3 = new Migration(2, 3) {

        private String migrationName = "MIGRATION_2_3";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE House ADD COLUMN top_agent TEXT");
        }
    };

    static final Migration migration3To4 = new Migration(3, 4) {

        private String migrationName = "MIGRATION_3_4";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both price bounds start at 0 for NewHouse rows saved before version 4, because the
            // columns are NOT NULL with DEFAULT 0.
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN price_avg_min INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN price_avg_max INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration migration4To5 = new Migration(4, 5) {

        private String migrationName = "MIGRATION_4_5";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE House ADD COLUMN elevator INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE House ADD COLUMN family INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE House ADD COLUMN buying_point TEXT");
        }
    };

    static final Migration migration5To6 = new Migration(5, 6) {

        private String migrationName = "MIGRATION_5_6";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE RentingHouse ADD COLUMN watch_time TEXT");
        }
    };

    /**
     * 新房字段
     */
    static final Migration migration6To7 = new Migration(6, 7) {

        private String migrationName = "MIGRATION_6_7";

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // jd_count and dns_count follow the same NOT NULL DEFAULT 0 rule, so existing NewHouse
            // rows read 0 for them.
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN jd_count INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN dns_count INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN user_telephone TEXT");
            // No default is given, so show_coupon holds NULL in every NewHouse row that existed
            // before version 7.
            database.execSQL("ALTER TABLE NewHouse ADD COLUMN show_coupon BOOLEAN");
        }
    };

    // Registers one step from 7 straight to 9 that runs no SQL. A version-7 file is therefore
    // marked version 9 with its tables unchanged.
    static final Migration migration7To9 = new Migration(7, 9) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };

    // Room generates these accessor bodies, and each returned DAO runs its queries against this
    // database instance.
    public abstract ChatKeywordDao chatKeywordDao();

    public abstract CommunityFavDao communityFavDao();

    public abstract CommunitySearchHistoryDao communitySearchHistoryDao();

    public abstract CompareHouseDao compareHouseDao();

    public abstract ChatConversationDao chatConversationDao();

    public abstract HouseAppointmentDao houseAppointmentDao();

    public abstract HouseDao houseDao();

    public abstract HouseFavDao houseFavDao();

    public abstract NewHouseDao newHouseDao();

    public abstract RentingHouseDao rentingHouseDao();

    public abstract SearchHistoryDao searchHistoryDao();

    // volatile ensures a thread that sees a non-null reference also sees the fully built database.
    // The unsynchronized first check in getInstance depends on this.
    private static volatile Zhen22DataBase instance;

    // Double-checked locking: the outer check skips the lock once the instance exists. The inner
    // check stops two threads that both saw null from building two databases. Only the first
    // caller's context is used, and contexts passed in later calls are ignored.
    public static Zhen22DataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (Zhen22DataBase.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's, so the singleton
                    // holds no Activity. Room chains the registered steps from the installed
                    // version toward DB_VERSION. When no complete chain exists,
                    // fallbackToDestructiveMigration makes Room drop and recreate every table, and
                    // their stored rows are lost. build only creates the object; the file is
                    // opened and any migration runs on first database access.
                    instance = Room
                            .databaseBuilder(context.getApplicationContext(), Zhen22DataBase.class,
                                    DatabaseConfig.DB_NAME)
                            .addMigrations(migration1To2)
                            .addMigrations(migration2To3)
                            .addMigrations(migration3To4)
                            .addMigrations(migration4To5)
                            .addMigrations(migration5To6)
                            .addMigrations(migration6To7)
                            .addMigrations(migration7To9)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

}
