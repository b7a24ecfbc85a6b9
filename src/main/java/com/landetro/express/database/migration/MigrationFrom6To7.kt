/*
 * Moves the schema from 6 to 7 in one transaction. It drops current_user_information and
 * temporary_receipt if present, then creates enum_orderPaymentTypes, enum_orderStatus,
 * document_order and document_orderPayment. It also rebuilds document_chequeNomenclature and
 * document_eventServicesMaterials. Each rebuild follows the same order: create a _tmp table with
 * the new column list, copy every row with NULL in the new columns, drop the old table, then
 * rename the copy into its place. Indexes on rebuilt tables are created after the rename so they
 * attach to the final name. Any failure is logged and rethrown, and endTransaction discards every
 * step.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("PRAGMA foreign_keys = OFF")
            // IF EXISTS keeps these drops from failing on databases that never had the tables;
            // temporary_receipt is created again by MigrationFrom20To21.
            database.execSQL("DROP TABLE IF EXISTS 'current_user_information'")
            database.execSQL("DROP TABLE IF EXISTS 'temporary_receipt'")
            // These four CREATE TABLE statements have no IF NOT EXISTS, so a database that already
            // has any of the tables fails here and rolls back.
            database.execSQL(
                "CREATE TABLE `enum_orderPaymentTypes` (`id` TEXT NOT NULL, `name` TEXT, " +
                    "`description` TEXT, PRIMARY KEY(`id`))"
            )
            database.execSQL(
                "CREATE TABLE `enum_orderStatus` (`id` TEXT NOT NULL, `name` TEXT, " +
                    "`description` TEXT, PRIMARY KEY(`id`))"
            )
            database.execSQL(
                "CREATE TABLE `document_order` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `number` TEXT, " +
                    "`description` TEXT, `isDeleted` INTEGER, `deletionMark` INTEGER, PRIMARY KEY(`id`))"
            )
            // document_order.status is required text but carries no foreign key to
            // enum_orderStatus; the index only speeds lookups by status.
            database.execSQL("CREATE  INDEX `index_document_order_status` ON `document_order` (`status`)")
            database.execSQL(
                "CREATE TABLE `document_orderPayment` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, " +
                    "`orderPaymentType` TEXT NOT NULL, `sum` TEXT NOT NULL, `lineNumber` INTEGER, " +
                    "`isDeleted` INTEGER, PRIMARY KEY(`id`))"
            )
            // Composite index over ref then orderPaymentType, so SQLite can use it for lookups by
            // ref alone as well as by both columns.
            database.execSQL("CREATE  INDEX `index_document_orderPayment_ref_orderPaymentType` " +
                    "ON `document_orderPayment` (`ref`, `orderPaymentType`)")
            // The SELECT below reads eleven columns from the old table by name, so if any of them
            // is missing the INSERT fails and the migration rolls back.
            database.execSQL("""
CREATE TABLE `document_chequeNomenclature_tmp` (
  `id`                  TEXT NOT NULL,
  `ref`                 TEXT NOT NULL,
  `rim`                 TEXT NOT NULL,
  `priceFact`           TEXT NOT NULL,
  `amountFact`          TEXT NOT NULL,
  `sumFact`             TEXT NOT NULL,
  `vat`                 TEXT NOT NULL,
  `discountAmount`      TEXT,
  `ts`                  TEXT,
  `isDeleted`           INTEGER,
  `lineNumber`          INTEGER,
  `positionPaymentType` TEXT,
  PRIMARY KEY (`id`)
)""")
            // positionPaymentType gets null in every copied row. A row whose old values break the
            // NOT NULL rules on ref, rim, priceFact, amountFact, sumFact or vat makes the insert
            // fail.
            database.execSQL("""
INSERT INTO document_chequeNomenclature_tmp ("id",
                                             "ref",
                                             "rim",
                                             "priceFact",
                                             "amountFact",
                                             "sumFact",
                                             "vat",
                                             "discountAmount",
                                             "ts",
                                             "isDeleted",
                                             "lineNumber",
                                             "positionPaymentType")
SELECT "id",
       "ref",
       "rim",
       "priceFact",
       "amountFact",
       "sumFact",
       "vat",
       "discountAmount",
       "ts",
       "isDeleted",
       "lineNumber",
       null
FROM document_chequeNomenclature""")
            // The old table is dropped only after its rows are copied. The rename then gives the
            // copy the original name, so the index statements and Room find it there.
            database.execSQL("DROP TABLE document_chequeNomenclature")
            database.execSQL("ALTER TABLE document_chequeNomenclature_tmp RENAME TO document_chequeNomenclature")
            // orderId is the new link to document_order, which this migration created earlier, so
            // the reference names an existing table.
            database.execSQL("""
CREATE TABLE IF NOT EXISTS `document_eventServicesMaterials_tmp` (
  `id`         TEXT NOT NULL,
  `ref`        TEXT NOT NULL,
  `sku`        TEXT,
  `price`      TEXT,
  `discount`   TEXT,
  `amountPlan` TEXT,
  `sumPlan`    TEXT,
  `amountFact` TEXT,
  `sumFact`    TEXT,
  `ts`         TEXT,
  `orderId`    TEXT,
  `paidSum`    TEXT,
  `lineNumber` INTEGER,
  `isDeleted`  INTEGER,
  PRIMARY KEY (`id`),
  FOREIGN KEY (`orderId`) REFERENCES `document_order` (`id`)
    ON UPDATE NO ACTION
    ON DELETE NO ACTION
)""")
            // orderId and paidSum are set to null for every copied row, so no existing line is
            // tied to an order after the upgrade.
            database.execSQL("""
INSERT INTO document_eventServicesMaterials_tmp ("id",
                                                 "ref",
                                                 "sku",
                                                 "price",
                                                 "discount",
                                                 "amountPlan",
                                                 "sumPlan",
                                                 "amountFact",
                                                 "sumFact",
                                                 "ts",
                                                 "orderId",
                                                 "paidSum",
                                                 "lineNumber",
                                                 "isDeleted")

SELECT "id",
       "ref",
       "sku",
       "price",
       "discount",
       "amountPlan",
       "sumPlan",
       "amountFact",
       "sumFact",
       "ts",
       null,
       null,
       "lineNumber",
       "isDeleted"
FROM document_eventServicesMaterials""")
            database.execSQL("DROP TABLE document_eventServicesMaterials")
            database.execSQL("ALTER TABLE document_eventServicesMaterials_tmp RENAME TO document_eventServicesMaterials")
            // Created after the rename so the index belongs to the final table; it speeds finding
            // lines by orderId.
            database.execSQL("CREATE INDEX `index_document_eventServicesMaterials_orderId` ON `document_eventServicesMaterials` (`orderId`)")
            database.execSQL("PRAGMA foreign_keys = ON")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally { database.endTransaction() }
    }
}
