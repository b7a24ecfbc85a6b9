/*
 * Returns how many receipts an event has by passing the event id straight to the nested
 * ReceiptRepository; run adds no filtering or default value.
 */
package com.landetro.express.usecases.interactor.receipt

import com.landetro.express.usecases.UseCaseAsync
import java.util.UUID

/**
 * Получить количество чеков события
 */
class GetReceiptCountUseCaseAsync(
    private val receiptRepository: ReceiptRepository,
) : UseCaseAsync<Int, UUID>() {
    override suspend fun run(params: UUID): Int {
        return receiptRepository.getReceiptCount(params)
    }

    interface ReceiptRepository {
        fun getReceiptCount(eventId: UUID): Int
    }
}
