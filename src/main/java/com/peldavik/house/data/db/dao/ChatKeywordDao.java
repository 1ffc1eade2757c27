/*
 * Room access to chatkeywordrecord rows: batch inserts that replace clashing rows, plus a lookup
 * of the newest stored time for one group, type and user.
 */
package com.peldavik.house.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldavik.house.data.db.entity.ChatKeywordRecord;

@Dao
public interface ChatKeywordDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertKeywordRecords(ChatKeywordRecord... chatKeywordRecords);

  /**
   * DESC with LIMIT 1 keeps only the largest time among rows matching all three values.
   */
  @Query("select time from chatkeywordrecord where group_id=:groupId and type=:type and user_id=:userId order by time DESC limit 1")
  long queryLatestTime(String groupId, String type, String userId);
}
