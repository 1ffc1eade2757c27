/*
 * Declares the Room data access interface for two tables: conversations, and messages that
 * reference them through conversation_id. Room generates the implementation, and both inserts
 * overwrite any row with the same primary key.
 */
package com.peldavik.chatuikit.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.data.db.entity.TbMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConversationDao {
    /**
     * REPLACE means saving a conversation whose key already exists overwrites that row instead of
     * failing; the returned long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(@NotNull TbConversation conversation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveMessage(@NotNull TbMessage msg);

    @Query("SELECT * FROM tb_conversation WHERE id=:id")
    @NotNull
    TbConversation queryConversationById(@NotNull String id);

    /**
     * Newest update_time comes first, so the most recently updated conversation is at index 0.
     */
    @Query("SELECT * FROM tb_conversation ORDER BY update_time DESC")
    @NotNull
    List<TbConversation> queryAllConversation();

    @Query("DELETE FROM tb_conversation WHERE id=:id")
    void delConversationById(@NotNull String id);

    @Query("DELETE FROM tb_conversation")
    void delAllConversation();

    @Query("DELETE FROM tb_message")
    void delAllMessage();

    /**
     * Ascending create_time returns one conversation's messages oldest first, the order a chat is
     * read in.
     */
    @Query("SELECT * FROM tb_message WHERE conversation_id=:conversationId ORDER BY create_time")
    @NotNull
    List<TbMessage> queryAllMsgByConversationId(@NotNull String conversationId);

    @Query("DELETE FROM tb_message WHERE conversation_id=:conversationId")
    void delAllMsgByConversationId(@NotNull String conversationId);

    @Query("SELECT * FROM tb_message ORDER BY create_time DESC LIMIT 1")
    @Nullable
    TbMessage queryLastChatByConversationId();

    /**
     * Rows whose unread_count is zero or negative are left out.
     */
    @Query("SELECT * FROM tb_conversation WHERE unread_count> 0")
    @NotNull
    List<TbConversation> queryUnReadConversation();

    @Query("SELECT COUNT(*) FROM tb_message WHERE  need_send=:needRead")
    int queryAllNeedReadNum(boolean needRead);
}
