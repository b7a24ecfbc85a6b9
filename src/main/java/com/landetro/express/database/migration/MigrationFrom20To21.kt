/*
 * Creates the temporary_receipt table for the step from 20 to 21, keyed by event_id with an
 * optional order_id and a required receiptJson, plus an index on order_id, in one transaction.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom20To21 : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            // IF NOT EXISTS leaves an existing temporary_receipt table untouched instead of
            // failing; MigrationFrom6To7 drops any earlier one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `temporary_receipt` (`event_id` TEXT NOT NULL, `order_id` TEXT, `receiptJson` TEXT NOT NULL, PRIMARY KEY(`event_id`))")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_temporary_receipt_order_id` ON `temporary_receipt` (`order_id`)")

            database.setTransactionSuccessful()
            Timber.i("Migration from $startVersion to $endVersion version completed successfully!")
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
