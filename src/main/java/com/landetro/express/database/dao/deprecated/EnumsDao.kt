/*
 * Looks up one event status in enum_statusyEvents by id or by name, returning null when no row
 * matches. If several rows share a name, only the first row returned is used.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Query

import com.landetro.express.database.entities.enums.StatusyEvents

import java.util.UUID

@Dao
interface EnumsDao {

    @Query("SELECT * FROM enum_statusyEvents WHERE id = :statusId")
    fun getEventStatusById(statusId: UUID): StatusyEvents?

    @Query("SELECT * FROM enum_statusyEvents WHERE name = :statusName")
    fun getEventStatusByName(statusName: String): StatusyEvents?
}
