/*
 * Adds a nullable subdivisionId TEXT column to document_event for the step from version 17 to 18.
 * If the column already exists, ALTER TABLE throws, which is logged and rethrown while
 * endTransaction rolls the change back.
 */
package com.landetro.express.database.migration

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            // document_event
            database.execSQL("ALTER TABLE document_event ADD COLUMN subdivisionId TEXT")

            database.setTransactionSuccessful()
        } catch (t: SQLException) {
            Timber.wtf(t)
            throw t
        } finally {
            database.endTransaction()
        }
    }
}
