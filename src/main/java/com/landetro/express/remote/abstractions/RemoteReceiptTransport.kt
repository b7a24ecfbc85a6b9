package com.landetro.express.remote.abstractions

import androidx.annotation.WorkerThread
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.remote.model.FiscalSnoType
import com.landetro.express.remote.model.ResponseResult
import java.util.UUID

/**
 * Удаленный асинхронный носитель данных о чеках.
 */
interface RemoteReceiptTransport {

    /**
     * Возвращает информацию о заказе на печать по его идентификатору и идентификатору пользователя. Предназначен для
     * формирования чека в онлайн-сервисе.
     *
     * @param id идентификатор заказа.
     * @param userId идентификатор пользователя.
     */
    @WorkerThread
    suspend fun getReceiptInfo(fiscalType: FiscalType, id: UUID, userId: UUID): ResponseResult<ReceiptProps?>

    /**
     * Функция асинхронной молчаливой отправки заказа в онлайн-сервис.
     */
    @WorkerThread
    suspend fun printReceipt(
        fiscalType: FiscalType,
        receipt: Receipt,
        taxSystemType: FiscalSnoType = FiscalSnoType.Osn
    )
}
