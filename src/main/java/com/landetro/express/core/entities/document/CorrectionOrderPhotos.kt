package com.landetro.express.core.entities.document

import java.util.UUID

//Документ "Фото корректировочного заказа"
data class CorrectionOrderPhotos(
    val id: UUID,
    val orderId: UUID,//ссылка на заказ
    val photoId: UUID,
    val correctionReasonId: UUID,
    val isDeleted: Boolean? = false,
)
