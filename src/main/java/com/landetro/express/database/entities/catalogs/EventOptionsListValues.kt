package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

// ------------------------------------------------------------------------------ //
//
// Хранение значений видов событий
//
// ------------------------------------------------------------------------------ //
@SyncTableName(tableName = "Catalog.EventOptions_ListValues")
data class EventOptionsListValues(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    /**
     * - ссылка на вид события
     */
    var ref: UUID,

    /**
     * - номер строки
     */
    var lineNumber: Int? = null,

    /**
     * - значение
     */
    var Val: String? = null

)
