/*
 * Upgrades the schema from 12 to 13. It adds a string value to mobile settings, renames the
 * change-reasons catalog and rebuilds the service and material lines table so its foreign key
 * names the new catalog. It also adds tables for order-correction reasons and photos. The rebuild
 * copies rows into a temporary table, drops the old table and its indexes, renames the copy and
 * recreates four indexes. Everything shares one transaction, so any logged and rethrown failure
 * rolls all of it back.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MigrationFrom12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("PRAGMA foreign_keys = OFF")
            // The new column is nullable with no default, so existing settings rows get a null
            // stringValue.
            database.execSQL("ALTER TABLE catalog_settingMobileApplication ADD COLUMN `stringValue` TEXT")
            database.execSQL("ALTER TABLE `catalog_changeReasons` RENAME TO `catalog_change_product_or_service_count_reasons`")
            // Rebuild the table so its foreign key points at the renamed reasons catalog
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `document_eventServicesMaterials_tmp` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `sku` TEXT, `price` TEXT, `discount` TEXT, `amountPlan` TEXT, `sumPlan` TEXT, `amountFact` TEXT, `sumFact` TEXT, `ts` TEXT, `orderId` TEXT, `paidSum` TEXT, `lineNumber` INTEGER, `isDeleted` INTEGER, `changeReasonId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `document_order`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`changeReasonId`) REFERENCES `catalog_change_product_or_service_count_reasons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
            )
            // Columns are named on both sides, so the copy does not depend on column order. The
            // old table must still have all fifteen, including changeReasonId from the version 11
            // migration.
            database.execSQL(
                """INSERT INTO document_eventServicesMaterials_tmp (id, ref, sku, price, discount, amountPlan, sumPlan, amountFact, sumFact, ts, orderId, paidSum, lineNumber, isDeleted, changeReasonId)
               SELECT  id, ref, sku, price, discount, amountPlan, sumPlan, amountFact, sumFact, ts, orderId, paidSum, lineNumber, isDeleted, changeReasonId  FROM document_eventServicesMaterials"""
            )
            // Index names are unique across the whole database, so the old indexes are dropped
            // before the same names are recreated on the rebuilt table.
            database.execSQL("DROP INDEX IF EXISTS index_document_eventServicesMaterials_orderId")
            database.execSQL("DROP INDEX IF EXISTS index_document_eventServicesMaterials_changeReasonId")
            database.execSQL("DROP INDEX IF EXISTS index_document_eventServicesMaterials_ref")
            database.execSQL("DROP INDEX IF EXISTS index_document_eventServicesMaterials_sku")
            database.execSQL("DROP TABLE IF EXISTS document_eventServicesMaterials")
            // After the rename the rebuilt table carries the original name again, and its foreign
            // keys point at the renamed reasons catalog.
            database.execSQL("ALTER TABLE document_eventServicesMaterials_tmp RENAME TO document_eventServicesMaterials")
            // These four match the indexes dropped above, so lookups by order, reason, ref and sku
            // keep an index after the rebuild.
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_orderId` ON `document_eventServicesMaterials` (`orderId`)")
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_changeReasonId` ON `document_eventServicesMaterials` (`changeReasonId`)")
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_ref` ON `document_eventServicesMaterials` (`ref`)")
            database.execSQL("CREATE  INDEX `index_document_eventServicesMaterials_sku` ON `document_eventServicesMaterials` (`sku`)")
            // The correction reasons catalog is created before the photo table that references it
            // through correctionReasonId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `catalog_order_correction_reasons` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `isDeleted` INTEGER, PRIMARY KEY(`id`))")
            // Every photo row needs an order, a photo and a reason; only isDeleted may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `document_correction_order_photos` (`id` TEXT NOT NULL, `orderId` TEXT NOT NULL, `photoId` TEXT NOT NULL, `correctionReasonId` TEXT NOT NULL, `isDeleted` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `document_order`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`correctionReasonId`) REFERENCES `catalog_order_correction_reasons`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            database.execSQL("PRAGMA foreign_keys = ON")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
