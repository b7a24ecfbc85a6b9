/*
 * Correction document details: correction type, date, number and name.
 */
package com.landetro.express.remote.model

import org.joda.time.DateTime

data class FiscalCorrectionInfo(
    val type: FiscalCorrectionType,
    val date: DateTime,
    val number: Int,
    val name: String
)
