/*
 * Drops four tables for the step from 8 to 9, each in its own execSQL call, all inside one
 * transaction.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom8To9 : Migration(8, 9){
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // execSQL runs only one statement per call
            database.execSQL("drop table document_eventEventFiskalProperties;")
            database.execSQL("drop table enum_foReminders;")
            database.execSQL("drop table enum_resultEvent;")
            database.execSQL("drop table enum_statsNeedNum;")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally { database.endTransaction() }
    }
}
