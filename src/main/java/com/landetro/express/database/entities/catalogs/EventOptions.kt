package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Uses the annotation's default useInSync. description and dataTypeParameter have no defaults and
 * are non-null, so every instance must supply both.
 */
@SyncTableName("Catalog.EventOptions")
data class EventOptions(
    val id: UUID,                           // uuid параметра

    var timestamp: Long? = null,             // Версия записи
    var keyFieldTimestamp: Long? = null,     // Версия ключевых полей
    var isDeleted: Boolean? = false,         // Признак удаления из БД
    var deletionMark: Boolean? = false,      // Призак удаления со стороны сервера

    var predefined: Boolean? = false,        // Предопределенный
    var description: String,                 // Наименование
    var code: String? = null,                // Код
    var dataTypeParameter: UUID,             // Uuid типа параметра
    var displayingBma: Boolean? = null,      // ОтображатьВБПА
    var editingBma: Boolean? = null          // РедактироватьВБПА
)
