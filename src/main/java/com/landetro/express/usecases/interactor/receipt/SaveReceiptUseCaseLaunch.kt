/*
 * Saves a receipt by passing the given ReceiptData unchanged to the shared ReceiptRepository
 * gateway; run returns nothing, so callers get no id or status back.
 */
package com.landetro.express.usecases.interactor.receipt

import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.gateways.ReceiptRepository

/**
 * Сохранение чека в БД
 */
class SaveReceiptUseCaseLaunch(
    private val receiptRepository: ReceiptRepository
): UseCaseLaunch<ReceiptData>() {

    override fun run(params: ReceiptData) {
        receiptRepository.saveReceipt(params)
    }

}
