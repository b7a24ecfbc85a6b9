/*
 * Adds a nullable clientPlace TEXT column to document_cheque for the step from 5 to 6.
 * MigrationFrom7To8 later rebuilds document_cheque, and its copy keeps clientPlace.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom5To6 : Migration(5, 6){
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Migration database from 5 to 6")
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE 'document_cheque' ADD COLUMN `clientPlace` TEXT NULL")
            database.setTransactionSuccessful()
        }
        catch (e: Exception) { Timber.wtf(e); throw e }
        finally { database.endTransaction() }
    }
}
