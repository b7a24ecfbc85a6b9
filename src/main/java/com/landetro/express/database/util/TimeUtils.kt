package com.landetro.express.database.util

/**
 * Количество тиков от 0001-01-01 00:00:00 до 1970-01-01 00:00:00
 */
private const val TICKS_AT_EPOCH = 621355968000000000L

/**
 * Количество тиков в одной миллисекунде
 */
private const val TICKS_PER_MILLISECOND = 10000L

/**
 * Смещение относительно серверной таймзоны (в тиках, 3 часа)
 */
private const val TICKS_SERVER_TIMEZONE = 108000000000L

/**
 * Time in 100 ns ticks since 0001-01-01, shifted by 3 h. At epoch millis 0: 621355968000000000 +
 * 108000000000 = 621356076000000000.
 */
fun getCurrentTimestamp() =
    System.currentTimeMillis() * TICKS_PER_MILLISECOND + TICKS_AT_EPOCH + TICKS_SERVER_TIMEZONE
