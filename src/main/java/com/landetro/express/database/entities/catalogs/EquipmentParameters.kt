package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Same shape as EquipmentOptionsListValues: the id plus version and deletion flags, with useInSync
 * explicitly false.
 */
@SyncTableName("Catalog.Equipment_Parameters", useInSync = false)
data class EquipmentParameters(
    val id: UUID,                            // Uuid параметра

    var timestamp: Long? = null,             // Версия записи
    var keyFieldTimestamp: Long? = null,     // Версия ключевых полей
    var isDeleted: Boolean? = false,         // Признак удаления из БД
    var deletionMark: Boolean? = false       // Призак удаления со стороны сервера
)
