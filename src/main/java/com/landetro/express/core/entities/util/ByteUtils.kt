/*
 * Builds and inspects raw byte forms of numbers and product codes. Long and byte-array conversions
 * go through ByteBuffer in a chosen byte order, and getProductCodeBytes uses the Long form to pack
 * a GTIN into six bytes after a fixed two-byte prefix. toStringInHexFormat renders any such array
 * for reading.
 */
package com.landetro.express.core.entities.util

import java.nio.ByteBuffer
import java.nio.ByteOrder

// Возвращает байты числа, начиная с индекса fromIndex
fun Long.toByteArray(
    byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN,
    fromIndex: Int = 0
): ByteArray {
    val byteArray = ByteBuffer
        .allocate(Long.SIZE_BYTES)
        .order(byteOrder)
        .putLong(this)
        .array()

    // Drops the first fromIndex bytes: with big-endian order and fromIndex 2, the six low-order
    // bytes remain.
    return byteArray.copyOfRange(fromIndex, Long.SIZE_BYTES)
}

/**
 * Copies the bytes to the end of a zero-filled eight-byte buffer, so three bytes become a Long
 * with five leading zero bytes; more than eight bytes makes copyInto throw.
 */
fun ByteArray.toLong(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): Long =
    ByteBuffer
        .wrap(copyInto(ByteArray(Long.SIZE_BYTES), Long.SIZE_BYTES - size, 0, size))
        .order(byteOrder)
        .long

private val nomenclatureTypeBytes: ByteArray = byteArrayOf(0x44, 0x4D)

// Код товара: тип номенклатуры + 6 байт GTIN + серийный номер в ASCII
fun getProductCodeBytes(gtin: String, serialNumber: String): ByteArray {
    // A non-numeric GTIN throws NumberFormatException; any 14-digit GTIN stays below 2^48, so six
    // bytes hold it.
    val gtinArray = gtin
        .toLong()
        .toByteArray(ByteOrder.BIG_ENDIAN, 2)

    val serialNumberArray = serialNumber
        .toByteArray(Charsets.US_ASCII)

    // Size is 2 + 6 + serial length, e.g. 21 bytes for a 13-character serial.
    val resultArray = ByteArray(
        nomenclatureTypeBytes.size +
        gtinArray.size + serialNumberArray.size)

    nomenclatureTypeBytes.copyInto(resultArray, 0, 0, nomenclatureTypeBytes.size)
    gtinArray.copyInto(resultArray, nomenclatureTypeBytes.size, 0, gtinArray.size)

    serialNumberArray.copyInto(
        destination = resultArray,
        destinationOffset = nomenclatureTypeBytes.size + gtinArray.size,
        startIndex = 0,
        endIndex = serialNumberArray.size
    )

    return resultArray
}

fun ByteArray.toStringInHexFormat(): String {
    val hexBuilder = StringBuilder()

    this.forEach {
        // Each byte prints as two uppercase hex digits plus a space, so 0x0A, -1 gives "0A FF "
        // with a trailing space.
        hexBuilder.append(String.format("%02X", it) + " ")
    }

    return hexBuilder.toString()
}
