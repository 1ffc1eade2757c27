/*
 * Room database over the conversation and message tables at schema version 5, reached through a
 * lazily built process-wide singleton. getInstance builds it once from the application context
 * into the file dbchat.db. When the version changes without a migration, the tables are dropped
 * and recreated.
 */
package com.peldavik.chatuikit.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peldavik.chatuikit.data.db.dao.ConversationDao;
import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.db.entity.TbMessage;

@Database(entities = {TbConversation.class, TbMessage.class}, version = 5, exportSchema = false)
abstract public class IMDataBase extends RoomDatabase {

    // volatile lets the double-checked lock in getInstance publish a fully built instance to other
    // threads.
    private static volatile IMDataBase INSTANCE;

    public IMDataBase() {
    }

    public static IMDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (IMDataBase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            IMDataBase.class, "dbchat.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ConversationDao conversationDao();
}
