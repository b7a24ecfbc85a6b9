/*
 * Adds a nullable inn TEXT column to catalog_user for the step from 4 to 5. It logs the start, and
 * any failure is logged, rolled back and rethrown to the caller opening the database.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom4To5 : Migration(4, 5){
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migration database from 4 to 5")
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE 'catalog_user' ADD COLUMN 'inn' TEXT NULL")
            database.setTransactionSuccessful()
        }
        catch (e: Exception) { Timber.wtf(e); throw e }
        finally { database.endTransaction() }
    }
}
