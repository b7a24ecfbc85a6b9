package com.landetro.express.usecases.helper

/**
 * Время на сервере хранится в тиках (100 нс от 01.01.0001), текущее время приводится к такому формату
 */
private const val TICKS_AT_EPOCH = 621355968000000000L
private const val TICKS_PER_MILLISECOND = 10000

fun getCurrentTimestamp(): Long {
    // For example, 1 ms after the Unix epoch gives 621355968000010000.
    return System.currentTimeMillis() * TICKS_PER_MILLISECOND + TICKS_AT_EPOCH
}
