/*
 * Room entity for one chat message in table tb_chat, keyed by a string id the caller supplies. The
 * snake_case field names double as column names because no @ColumnInfo renames them. Room reaches
 * each private field through its matching get, set or is accessor, so renaming an accessor apart
 * from its field breaks the mapping.
 */
package com.peldavik.house.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_chat")
public class EnChat {
    /**
     * Required and caller-assigned; a second message with the same id collides on the primary key.
     */
    @PrimaryKey
    @NonNull
    private String id;

    private String conversation_id;
    private String from_id;
    private String to_id;
    private int from_type;
    private int to_type;
    private String content;
    private String content_type;
    /**
     * Boxed Long, unlike the int fields, so create_time, from_uid and to_uid may be stored as null
     * and their getters can return null; unboxing a null into a long throws.
     */
    private Long create_time;
    private Long from_uid;
    private Long to_uid;
    /**
     * Room stores the boolean as an integer 0 or 1 and reads it back through isNeed_send.
     */
    private boolean need_send;

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public String getFrom_id() {
        return from_id;
    }

    public int getFrom_type() {
        return from_type;
    }

    public Long getFrom_uid() {
        return from_uid;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTo_id() {
        return to_id;
    }

    public int getTo_type() {
        return to_type;
    }

    public Long getTo_uid() {
        return to_uid;
    }

    public boolean isNeed_send() {
        return need_send;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setFrom_uid(Long from_uid) {
        this.from_uid = from_uid;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setNeed_send(boolean need_send) {
        this.need_send = need_send;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public void setTo_uid(Long to_uid) {
        this.to_uid = to_uid;
    }
}
