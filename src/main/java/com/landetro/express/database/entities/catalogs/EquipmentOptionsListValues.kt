package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Holds only the id plus version and deletion fields. useInSync is set to false here, while
 * EventOptions keeps the annotation's default.
 */
@SyncTableName("Catalog.EquipmentOptions_ListValues", useInSync = false)
data class EquipmentOptionsListValues(
    val id: UUID,                            // Uuid за которым закреплены возможные значения списка для параметра

    var timestamp: Long? = null,             // Версия записи
    var keyFieldTimestamp: Long? = null,     // Версия ключевых полей
    var isDeleted: Boolean? = false,         // Признак удаления из БД
    var deletionMark: Boolean? = false       // Призак удаления со стороны сервера
)
