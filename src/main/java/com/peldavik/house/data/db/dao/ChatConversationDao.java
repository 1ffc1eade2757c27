/*
 * Room DAO over the tb_conversation and tb_chat tables. Conversations and chats are both written
 * with REPLACE, so a row with a clashing primary key is deleted and the new one inserted.
 * insertChat returns the row id of the stored chat. Queries that return a single entity give null
 * when no row matches. Chats for a conversation are listed oldest first by create_time, and
 * conversations are listed by newest update_time. The count queries filter on the need_send
 * column, either across all chats or within one conversation. The two delete queries empty their
 * tables and return the number of rows removed.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.EnChat;
import com.peldavik.house.data.db.entity.EnConversation;

import java.util.List;

/**
 * Every method here runs synchronously, and the builder shown does not allow main-thread queries,
 * so Room throws if these are called on the main thread.
 */
@Dao
public interface ChatConversationDao {


    //创建/更新  会话
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConversation(EnConversation conversation);

    //根据ID查询
    @Query("SELECT * FROM tb_conversation WHERE id=:conversation_id ORDER BY create_time")
    EnConversation queryConversationById(String conversation_id);

    //查询全部会话
    @Query("SELECT * FROM tb_conversation ORDER BY update_time DESC")
    List<EnConversation> queryAllConversation();

    //创建聊天
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertChat(EnChat chat);

    //根据会话ID查询聊天
    @Query("SELECT * FROM tb_chat WHERE conversation_id=:conversationId ORDER BY create_time")
    List<EnChat> queryChatsByConversationId(String conversationId);

    //根据会话ID查询最新一条聊天
    @Query("SELECT * FROM tb_chat WHERE conversation_id=:conversationId ORDER BY create_time DESC LIMIT 1")
    EnChat queryLatestChatByConversation(String conversationId);


    // 查找最近一条聊天内容
    @Query("SELECT * FROM tb_chat ORDER BY create_time DESC LIMIT 1")
    EnChat queryLastChatByConversationId();

    //查询用户未读消息总数
    @Query("SELECT COUNT(*) FROM tb_chat WHERE  need_send=:needRead")
    int queryAllNeedReadNum(boolean needRead);

    //查询未读消息总数
    @Query("SELECT COUNT(*) FROM tb_chat WHERE conversation_id=:conversationId AND need_send=:needRead")
    int countChatsByConversationAndNeedRead(String conversationId,boolean needRead);


    //清空会话
    @Query("DELETE FROM tb_conversation")
    int deleteAllConversations();

    //清空聊天记录
    @Query("DELETE FROM tb_chat")
    int deleteAllChats();


}
