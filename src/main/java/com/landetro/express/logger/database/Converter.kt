/*
 * Lets Room store Joda DateTime values as ISO strings and parse them back, passing null through
 * both ways.
 */
package com.landetro.express.logger.database

import androidx.room.TypeConverter
import org.joda.time.DateTime

class Converter {

	@TypeConverter
	fun stringToDateTime(value: String?): DateTime? {
		return if (value != null) DateTime(value) else null
	}

	@TypeConverter
	fun dateTimeToString(dateTime: DateTime?): String? {
		return dateTime?.toString()
	}
}
