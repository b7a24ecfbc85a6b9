/*
 * Moves a Room database from version 15 to 16 by adding nullable TEXT columns clientINN and
 * passportData to catalog_client and nomenclatureCode to document_eventServicesMaterials, in one
 * transaction.
 */
package com.landetro.express.database.migration

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            database.execSQL("ALTER TABLE catalog_client ADD COLUMN `clientINN` TEXT")
            database.execSQL("ALTER TABLE catalog_client ADD COLUMN `passportData` TEXT")
            database.execSQL("ALTER TABLE document_eventServicesMaterials ADD COLUMN `nomenclatureCode` TEXT")

            database.setTransactionSuccessful()
        } catch (t: SQLException) {
            Timber.wtf(t)
            throw t
        } finally {
            database.endTransaction()
        }
    }
}
