package com.landetro.express.core.entities.util

/**
 * Функция, позволяющая разделить полученные данные от сканера
 * на компоненты данных, согласно стандартам GS1
 *
 * @param barcode - данные, полученные от сканера
 *
 * формат: (01)GTIN(21)серийный номер
 */
fun decomposeBarcode(barcode: String): BarcodeComponents {
    // Split on the GS1 group separator; empty pieces come from leading or doubled separators.
    val barcodeData = barcode
        .split('\u001D')
        .filter { it.isNotEmpty() }

    val gtin = barcodeData
        .first { it.take(2) == "01" }
        .drop(2)
        .take(14)

    val serialNumber = barcodeData
        .map { data -> data.replace("01$gtin", "") }
        .first { data -> data.take(2) == "21" }
        .drop(2)

    return BarcodeComponents(
        fullBarcode = barcode,
        gtin = gtin,
        serialNumber = serialNumber
    )
}
