/*
 * Room migration from schema 10 to 11. It creates the change-reasons catalog, links service and
 * material lines to it through a new nullable column, and indexes that table. All steps run in one
 * transaction, which rolls back and rethrows on any failure.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MigrationFrom10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("CREATE TABLE IF NOT EXISTS `catalog_changeReasons` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `description` TEXT NOT NULL, `isCompletelyRemoved` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // The column is nullable, so existing rows get null and still satisfy the REFERENCES
            // clause.
            database.execSQL("ALTER TABLE `document_eventServicesMaterials` ADD COLUMN `changeReasonId` TEXT NULL REFERENCES `catalog_changeReasons`(id)")
            // Plain CREATE INDEX without IF NOT EXISTS fails if the index already exists, and that
            // failure aborts and rolls back the whole migration.
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_ref` ON `document_eventServicesMaterials` (`ref`)")
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_sku` ON `document_eventServicesMaterials` (`sku`)")
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_changeReasonId` ON `document_eventServicesMaterials` (`changeReasonId`)")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // Every exception is logged at the highest severity and rethrown, so the caller sees
            // the failure; the finally block still ends the transaction.
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
