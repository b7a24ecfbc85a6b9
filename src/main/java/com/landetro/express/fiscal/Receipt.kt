package com.landetro.express.fiscal

import org.joda.time.LocalDateTime
import java.math.BigDecimal

/**
 * Holds the printed receipt's shift and document numbers, document sign, serials, total and print
 * time.
 */
data class Receipt(
    val shiftNumber: Int,
    val docNumber: Long,
    val docSign: Long,
    val serial: String,
    val fsSerial: String,
    val sum: BigDecimal,
    val dateTimePrint: LocalDateTime
)
