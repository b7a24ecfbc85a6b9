/*
 * Room migration from schema 9 to 10 that adds two nullable text columns, rrn and transactionId,
 * to document_chequePayment in one transaction. Any failure is logged through Timber and rethrown,
 * and endTransaction in finally rolls back unless setTransactionSuccessful was reached.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("ALTER TABLE 'document_chequePayment' ADD COLUMN `rrn` TEXT NULL")
            database.execSQL("ALTER TABLE 'document_chequePayment' ADD COLUMN `transactionId` TEXT NULL")
            database.setTransactionSuccessful()
        } catch (exception: Exception) {
            Timber.wtf(exception)
            throw exception
        } finally {
            database.endTransaction()
        }
    }
}
