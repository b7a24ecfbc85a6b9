/*
 * Provides one shared comparator that orders receipts by their check-printing date and time,
 * delegating the comparison to Joda's DateTimeComparator.
 */
package com.landetro.express.usecases.helper

import com.landetro.express.core.entities.document.Cheque

import java.util.Comparator

import org.joda.time.DateTimeComparator

object ReceiptComparator {
    val dateTimeReceiptInstance: Comparator<Cheque> = object : Comparator<Cheque> {
        private val dateTimeComparator = DateTimeComparator.getInstance()
        // A null cheque yields a null date, which Joda's comparator treats as the current moment.
        override fun compare(p0: Cheque?, p1: Cheque?): Int =
            dateTimeComparator.compare(
                p0?.dateOfCheckPrinting, p1?.dateOfCheckPrinting
            )
    }
}
