/*
 * Stand-ins for the Shtrih driver's command and answer classes (com.shtrih.fiscalprinter.command,
 * not served by any registry): only the members the app reads or sets.
 */
package com.shtrih.fiscalprinter.command

import java.util.Calendar
import java.util.Date

class FSDocType(val value: Int)

class FSReadDayParameters {
    var sysPassword = 0
    var receiptNumber = 0
}

class FSDateTime(date: Date?) {
    private val calendar = date?.let { Calendar.getInstance().apply { time = it } }
    val year = calendar?.get(Calendar.YEAR) ?: 0
    val month = calendar?.get(Calendar.MONTH)?.plus(1) ?: 0
    val day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 0
    val hours = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
    val minutes = calendar?.get(Calendar.MINUTE) ?: 0

    @Suppress("FunctionName")
    fun IsZero() = calendar == null
}

class FSStatusInfo(val docType: FSDocType, val isDayOpened: Boolean, val docNumber: Long, val fsSerial: String, val dateTime: FSDateTime)

class FSCommStatus(val unsentDocumentsCount: Int, private val firstUnsent: FSDateTime) {
    fun getFirstUnsentDocumentDateTime() = firstUnsent
}

class PrinterMode(val isDayClosed: Boolean, val isDayEndRequired: Boolean)

class LongPrinterStatus(val submode: Int, val printerMode: PrinterMode, val currentShiftNumber: Int)

class DeviceMetrics(val deviceName: String, val model: Int)

class CashRegister(val value: Long)
