/*
 * Handles the broadcast sent when a sell receipt is closed and saves that receipt against its
 * order, keeping the receiver alive with goAsync until the save ends. onReceive sends only the
 * sell action on to processReceiptOperation and finishes the pending result for any other action.
 * processReceiptOperation loads the receipt through getReceipt and reads an order id from the
 * receipt header's extra JSON through getOrderId. It then asks the app graph's receiptViewModel to
 * save the receipt with the last session number, and every path finishes the pending result once.
 */
package com.landetro.express.receivers

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.utils.OrderUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import ru.garvera.framework.core.action.event.receipt.receipt_edited.ReceiptClosedEvent
import ru.garvera.framework.receipt.Receipt
import ru.garvera.framework.receipt.ReceiptApi
import ru.garvera.framework.system.SystemStateApi
import timber.log.Timber

/**
 * Приёмник широковещательных сообщений о закрытии чека.
 */
class ReceiptReceiver : BroadcastReceiver() {

    private companion object {
        @Deprecated("Deprecated")
        const val TAG = "SaveReceipt"

        @Deprecated("Deprecated")
        const val SELL_RECEIPT_CLOSE = "garvera.intent.action.receipt.sell.RECEIPT_CLOSED"

        @Deprecated("Deprecated")
        const val PAYBACK_RECEIPT_CLOSE = "garvera.intent.action.receipt.payback.RECEIPT_CLOSED"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync is called before any branch, so each branch below has to call finish or the
        // broadcast stays open until the system times it out.
        val pendingResult = goAsync()
        val action = intent.action
        val extras = intent.extras ?: null

        when (action) {
            SELL_RECEIPT_CLOSE -> processReceiptOperation(true, context, extras, pendingResult)
            else -> pendingResult.finish()
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun getReceipt(context: Context, extras: Bundle?): Receipt {
        val closedEvent = ReceiptClosedEvent.create(extras)
        // A missing bundle and an event that fails to parse both end up here, as
        // IllegalArgumentException, which processReceiptOperation catches.
        if (closedEvent == null || extras == null) throw IllegalArgumentException("Close event is null")
        return ReceiptApi.getReceipt(context, closedEvent.receiptUuid)
            ?: throw IllegalArgumentException("Receipt is null")
    }

    private fun getOrderId(receipt: Receipt): UUID? {
        val receiptHeaderExtra = receipt.header.extra
        // A null or empty header extra gives null, so the receipt is not saved.
        return if (!receiptHeaderExtra.isNullOrEmpty()) OrderUtils.getOrderIdFromJson(
            receiptHeaderExtra
        ) else null
    }

    private fun setFlags(intent: Intent): Intent {
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @SuppressLint("CheckResult")
    private fun processReceiptOperation(
        isSell: Boolean, context: Context, extras: Bundle?,
        pendingResult: PendingResult
    ) {
        // This assumes the application class is LandetroExpressAppBase; any other class throws
        // ClassCastException.
        val mainApp = context.applicationContext as LandetroExpressAppBase
        val receiptViewModel = mainApp.graph.receiptViewModel
        val receipt = try {
            getReceipt(context, extras)
        } catch (e: IllegalArgumentException) {
            // A bad event or an unknown receipt is logged, and the broadcast is released before
            // returning.
            Timber.e(e)
            pendingResult.finish()
            return
        }
        val systemId = SystemStateApi.getLastSessionNumber(context)
        val orderId = getOrderId(receipt)

        // The receipt is saved only for a sale that carries an order id; in any other case the
        // broadcast is finished at once.
        if (isSell && orderId != null) {
            // doFinally releases the broadcast after either success or error, once the save
            // completes.
            receiptViewModel.saveReceipt(
                receipt,
                systemId,
                orderId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { pendingResult.finish() }
                .subscribe(
                    { Timber.d("Receipt has been written") },
                    { throwable -> Timber.e(throwable) })
        } else pendingResult.finish()
    }
}
