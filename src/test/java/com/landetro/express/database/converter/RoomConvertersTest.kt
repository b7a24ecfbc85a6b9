/*
 * Round-trips values through RoomConverters: a UUID and a DateTime stored as text read back equal,
 * a null string reads as null, and unreadable date text throws IllegalArgumentException.
 */
package com.landetro.express.database.converter

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RoomConvertersTest {

    private val converters = RoomConverters()

    @Test
    fun storedTextComesBackAsTheSameValue() {
        val id = UUID.randomUUID()
        assertEquals(id, converters.stringToUUID(converters.uuidToString(id)))
        assertNull(converters.stringToUUID(null))
        val date = DateTime.parse("2026-12-17T09:30:00.000+03:00")
        // Millis are compared rather than the DateTime objects, so only the instant has to survive
        // the round trip.
        assertEquals(date.millis, converters.stringToDateTime(date.toString())!!.millis)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnreadableDateFailsTheRead() {
        converters.stringToDateTime("not a date")
    }
}
