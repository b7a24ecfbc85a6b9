/*
 * Sends receipts to a fiscal service and reads back fiscal details, choosing the endpoint by
 * fiscal type. Printing converts the receipt with the tax system, posts it, and turns any error
 * text into an exception. Fetching polls the service until the receipt leaves the waiting status
 * or the attempt limit runs out. It then maps the result to receipt props for the given user.
 * Every network call goes through safeApiCall from BaseTransport, which takes the call and a
 * builder for the error text.
 */
package com.landetro.express.remote.implementation

import com.google.gson.JsonParser
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.base.BaseTransport
import com.landetro.express.remote.model.FiscalModel
import com.landetro.express.remote.model.FiscalSnoType
import com.landetro.express.remote.model.FiscalStatus
import com.landetro.express.remote.model.ResponseResult
import com.landetro.express.remote.model.toFiscalReceipt
import com.landetro.express.remote.model.toProps
import com.landetro.express.remote.response.ResponseStatus
import com.landetro.express.remote.service.BackendService
import com.landetro.express.remote.service.FiscalService
import kotlinx.coroutines.delay
import java.util.UUID

class RemoteReceiptImpl(
    private val remoteReceiptApi: BackendService,
    private val fiscalService: FiscalService,
) : BaseTransport(), RemoteReceiptTransport {
    override suspend fun getReceiptInfo(
        fiscalType: FiscalType,
        id: UUID,
        userId: UUID
    ): ResponseResult<ReceiptProps?> {
        return when (fiscalType) {
            // Both fiscal types read through the same online status endpoint, while printing sends
            // each to its own endpoint.
            FiscalType.RemoteKKT, FiscalType.AtolOnline -> getReceiptPropsAtolOnline(
                id,
                userId
            )
            else -> {
                // Unsupported types throw instead of returning a failed ResponseResult, so callers
                // must catch the exception.
                throw IllegalArgumentException("Неизвестный способ серверной фискализации - $fiscalType")
            }
        }
    }

    override suspend fun printReceipt(
        fiscalType: FiscalType,
        receipt: Receipt,
        taxSystemType: FiscalSnoType
    ) {
        when (fiscalType) {
            FiscalType.RemoteKKT -> printReceiptPhysical(receipt, taxSystemType)
            FiscalType.AtolOnline -> printReceiptAtolOnline(receipt, taxSystemType)
            else -> throw IllegalArgumentException("Неизвестный способ серверной фискализации - $fiscalType")
        }
    }

    private suspend fun getReceiptPropsAtolOnline(externalId: UUID, userId: UUID): ResponseResult<ReceiptProps?> {
        var response: ResponseResult<FiscalModel?>? = null

        // Poll every 5 seconds while the receipt is still waiting, at most 20 times
        var count = 0
        // The delay follows every call, including the last one, so even a finished receipt costs 5
        // s. The worst case is 20 calls and 100 s of waiting. A null response or null data ends
        // the loop because the status check is then false.
        do {
            response = safeApiCall(
                call = { fiscalService.getReceiptAsync(externalId).await() },
                getError = { "Cant get receipt props" }
            )

            delay(1000 * 5)

            count++
        } while (response?.data?.status == FiscalStatus.Wait && count < 20)

        // A fiscal error inside the payload is raised as an exception. A transport error set by
        // safeApiCall is returned in the result instead.
        if (response?.data?.error != null) {
            throw IllegalArgumentException("AtolOnline error: ${response.data!!.error}")
        }
        // The non-null assertion holds because the do-while body runs at least once and assigns
        // the response. If all 20 polls still report Wait, that waiting data is mapped and
        // returned.
        return ResponseResult(
            data = response!!.data?.toProps(userId),
            status = response.status,
            error = response.error
        )
    }

    private suspend fun printReceiptAtolOnline(receipt: Receipt, taxSystemType: FiscalSnoType) {
        val result = safeApiCall(
            call = { fiscalService.postReceiptAsync(receipt.toFiscalReceipt(taxSystemType)).await() },
            getError = {
                return@safeApiCall if (it.code() == ResponseStatus.BAD_REQUEST.value) {
                    // For a 400 response, the error body is parsed as JSON and the text of its
                    // "errors" member becomes the message. Every other failing code gets the fixed
                    // account message.
                    val parser = JsonParser()
                    parser.parse(it.errorBody()?.string()).asJsonObject.get("errors").toString()
                } else {
                    "Нет аккаунта для AtolOnline"
                }
            })

        if (result.error != null) {
            throw IllegalArgumentException("AtolOnline error: ${result.error}")
        }
    }

    private suspend fun printReceiptPhysical(receipt: Receipt, taxSystemType: FiscalSnoType) {
        val result = safeApiCall(
            call = { fiscalService.postReceiptDeviceAsync(receipt.toFiscalReceipt(taxSystemType)).await() },
            getError = {
                when (it.code()) {
                    // Unlike the online path, the device path gives a 503 its own retry hint
                    // before the 400 and fallback cases.
                    ResponseStatus.SERVICE_UNAVAILABLE.value -> {
                        "Сервис недоступен, попробуйте снова или обратитесь к администратору."
                    }
                    ResponseStatus.BAD_REQUEST.value -> {
                        val parser = JsonParser()
                        parser.parse(it.errorBody()?.string()).asJsonObject.get("errors")
                            .toString()
                    }
                    else -> {
                        "Нет аккаунта для AtolOnline"
                    }
                }
            })

        if (result.error != null) {
            throw IllegalArgumentException("AtolOnline error: ${result.error}")
        }
    }

    /**
     * Maps a request code to English text. Codes not listed, such as 503, fall through to
     * "Unexpected exception".
     */
    private fun handleErrorRequestCode(requestCode: Int): String {
        return when (requestCode) {
            ErrorRequestCodes.BAD_REQUEST.codeNumber -> "Bad request"
            ErrorRequestCodes.UNAUTHORIZED.codeNumber -> "Unauthorized access attempt"
            ErrorRequestCodes.PAYMENT_REQUIRED.codeNumber -> "Payment required"
            ErrorRequestCodes.FORBIDDEN.codeNumber -> "Forbidden operation"
            ErrorRequestCodes.NOT_FOUND.codeNumber -> "Wrong fiscalization service address"
            ErrorRequestCodes.NOT_ALLOWED.codeNumber -> "User not allowed to do this operation"
            ErrorRequestCodes.INTERNAL.codeNumber -> "Internal server error"
            ErrorRequestCodes.UNKNOWN.codeNumber -> "Unknown error. Contact tech support"
            else -> "Unexpected exception"
        }
    }

    /**
     * Each codeNumber matches an HTTP status, except UNKNOWN. Its -1 lies outside the HTTP range,
     * so only that exact value selects it.
     */
    private enum class ErrorRequestCodes(val codeNumber: Int) {
        UNKNOWN(-1),
        BAD_REQUEST(400),
        UNAUTHORIZED(401),
        PAYMENT_REQUIRED(402),
        FORBIDDEN(403),
        NOT_FOUND(404),
        NOT_ALLOWED(405),
        INTERNAL(500)
    }
}
