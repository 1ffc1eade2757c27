/*
 * Room entity for one conversation in table tb_conversation, keyed by a caller-supplied string id
 * and holding both parties' ids, types, seller flags, names and avatars, plus timestamps, a
 * pending count and the latest message text. Columns take the field names as written, so
 * lastMsgContent is a camelCase column beside snake_case ones.
 */
package com.peldavik.house.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_conversation")
public class EnConversation {
    /**
     * Required primary key; inserting another conversation with the same id collides with the
     * existing row.
     */
    @PrimaryKey
    @NonNull
    private String id;

    private String from_id;
    @NonNull
    private String to_id;
    private int from_type;
    private int to_type;
    private int from_is_seller;
    private int to_is_seller;
    private String from_name;
    private String from_avatar;
    private String to_name;
    private String to_avatar;
    private String to_telephone;
    /**
     * Boxed Long, so create_time, from_uid and update_time may be null; code that unboxes them
     * must check first.
     */
    private Long create_time;
    private Long from_uid;
    @NonNull
    private Long to_uid;
    private Long update_time;
    /**
     * A plain stored count; this class never changes it on its own, so it only moves when
     * setNeed_send_number is called.
     */
    private int need_send_number;
    /**
     * Also changes only through its setter; nothing here derives it from tb_chat rows.
     */
    private String lastMsgContent;

    public Long getCreate_time() {
        return create_time;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_id() {
        return from_id;
    }

    public int getFrom_is_seller() {
        return from_is_seller;
    }

    public String getFrom_name() {
        return from_name;
    }

    public int getFrom_type() {
        return from_type;
    }

    public Long getFrom_uid() {
        return from_uid;
    }

    public String getId() {
        return id;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public int getNeed_send_number() {
        return need_send_number;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public String getTo_id() {
        return to_id;
    }

    public int getTo_is_seller() {
        return to_is_seller;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_telephone() {
        return to_telephone;
    }

    public int getTo_type() {
        return to_type;
    }

    public Long getTo_uid() {
        return to_uid;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setFrom_is_seller(int from_is_seller) {
        this.from_is_seller = from_is_seller;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setFrom_uid(Long from_uid) {
        this.from_uid = from_uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setNeed_send_number(int need_send_number) {
        this.need_send_number = need_send_number;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public void setTo_is_seller(int to_is_seller) {
        this.to_is_seller = to_is_seller;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setTo_telephone(String to_telephone) {
        this.to_telephone = to_telephone;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public void setTo_uid(Long to_uid) {
        this.to_uid = to_uid;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }
}
