package com.landetro.express.utils

import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Функция для выдачи правильного [DateTimeFormatter]
 *
 * @param pattern Паттерн для форматирования даты
 * @param locale Локаль для форматирования
 */
fun dateTimeFormatter(pattern: String, locale: Locale? = null): DateTimeFormatter {
    var result = DateTimeFormat.forPattern(pattern)

    // With no locale, the formatter keeps the default one and formats with the JVM default locale.
    if (locale != null) {
        // withLocale returns a new formatter, so the result must be reassigned.
        result = result.withLocale(locale)
    }

    return result
}
