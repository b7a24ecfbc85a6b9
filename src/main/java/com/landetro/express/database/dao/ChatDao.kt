/*
 * Inserts chat messages, replacing any row with the same primary key, and pages them from
 * chat_message in ascending creationDate order.
 */
package com.landetro.express.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.landetro.express.database.entities.dbo.ChatMessage

@Dao
interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<ChatMessage>)

    @Query("SELECT * FROM chat_message ORDER BY creationDate")
    fun getMessages(): DataSource.Factory<Int, ChatMessage>
}
