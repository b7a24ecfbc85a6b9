package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Only id and description are required; nullable flags default to false, not null.
 */
data class TypesDepartures(
    val id:UUID, // PK
    val timestamp:Long?=null,
    val keyFieldTimestamp:Long?=null, // (Служебный)
    val isDeleted:Boolean?=false, // В архиве
    val deletionMark:Boolean?=false, // Пометка на удаление
    val predefined:Boolean?=false, // Предопределенный
    val description:String, // Наименование
    val code:String?=null, // Код
)
