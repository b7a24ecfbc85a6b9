package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

//ОТДЕЛЬНОЕ СОХРАНЕНИЕ ФОТО ПРИ КОРРЕКТИРОВКЕ ЗАКАЗА
@SyncTableName(tableName = "Document.CorrectionOrderPhotos")
data class CorrectionOrderPhotos(
    val id: UUID,
    val orderId: UUID,
    val photoId: UUID,
    val correctionReasonId: UUID,
    val isDeleted: Boolean? = false
)
