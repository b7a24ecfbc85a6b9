/*
 * Rebuilds document_cheque for the step from 7 to 8 so that it gains an orderId column with a
 * foreign key to document_order. The steps run in a fixed order inside one transaction: create
 * document_cheque_tmp with the full column list, copy every existing cheque into it, drop the old
 * table, rename the copy and index orderId. If any step throws, the error is logged and rethrown,
 * and endTransaction rolls back, leaving the version 7 table in place.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("PRAGMA foreign_keys = OFF")
            // Only id is NOT NULL, so copied rows may keep NULL in any other column. A NULL
            // orderId, which every copied row gets, satisfies the foreign key.
            database.execSQL("""
CREATE TABLE IF NOT EXISTS `document_cheque_tmp` (
  `id`                           TEXT NOT NULL,
  `timestamp`                    INTEGER,
  `keyFieldTimestamp`            INTEGER,
  `isDeleted`                    INTEGER,
  `isFiscalCheque`               INTEGER,
  `chequeType`                   TEXT,
  `positionPaymentType`          TEXT,
  `client`                       TEXT,
  `isMainCheque`                 INTEGER,
  `originalSalesCheck`           TEXT,
  `applicationForDelivery`       TEXT,
  `dateOfCheckPrinting`          TEXT,
  `shiftNumber`                  INTEGER,
  `totalAmount`                  TEXT,
  `fptrNumber`                   TEXT,
  `fiscalStorageNumber`          TEXT,
  `documentNumberWithinTheShift` INTEGER,
  `fiscalSignOfTheDocument`      TEXT,
  `latitude`                     TEXT,
  `longitude`                    TEXT,
  `gpsDateTIme`                  TEXT,
  `clientAddress`                TEXT,
  `comment`                      TEXT,
  `phoneOrEmail`                 TEXT,
  `appliedTaxSystem`             TEXT,
  `authorMA`                     TEXT,
  `clientPlace`                  TEXT,
  `orderId`                      TEXT,
  PRIMARY KEY (`id`),
  FOREIGN KEY (`orderId`) REFERENCES `document_order` (`id`)
    ON UPDATE NO ACTION
    ON DELETE NO ACTION
)""")
            // The copy names 27 old columns explicitly, including clientPlace from
            // MigrationFrom5To6, so the old table must have each of them. orderId, the 28th
            // column, is filled with null.
            database.execSQL("""
insert into document_cheque_tmp (id,
                                 timestamp,
                                 keyFieldTimestamp,
                                 isDeleted,
                                 isFiscalCheque,
                                 chequeType,
                                 positionPaymentType,
                                 client,
                                 isMainCheque,
                                 originalSalesCheck,
                                 applicationForDelivery,
                                 dateOfCheckPrinting,
                                 shiftNumber,
                                 totalAmount,
                                 fptrNumber,
                                 fiscalStorageNumber,
                                 documentNumberWithinTheShift,
                                 fiscalSignOfTheDocument,
                                 latitude,
                                 longitude,
                                 gpsDateTIme,
                                 clientAddress,
                                 comment,
                                 phoneOrEmail,
                                 appliedTaxSystem,
                                 authorMA,
                                 clientPlace,
                                 orderId)

select id,
       timestamp,
       keyFieldTimestamp,
       isDeleted,
       isFiscalCheque,
       chequeType,
       positionPaymentType,
       client,
       isMainCheque,
       originalSalesCheck,
       applicationForDelivery,
       dateOfCheckPrinting,
       shiftNumber,
       totalAmount,
       fptrNumber,
       fiscalStorageNumber,
       documentNumberWithinTheShift,
       fiscalSignOfTheDocument,
       latitude,
       longitude,
       gpsDateTIme,
       clientAddress,
       comment,
       phoneOrEmail,
       appliedTaxSystem,
       authorMA,
       clientPlace,
       null
from document_cheque""")
            // Because the drop comes after the copy, a failed INSERT throws before this line and
            // the rollback keeps the original rows.
            database.execSQL("DROP TABLE document_cheque")
            // The rename lets the copy take the name document_cheque, which the index below and
            // Room look for.
            database.execSQL("ALTER TABLE document_cheque_tmp rename to document_cheque")
            // The index name follows the index_<table>_<column> pattern used in the other
            // migrations; it speeds finding cheques by orderId.
            database.execSQL("CREATE  INDEX `index_document_cheque_orderId` ON `document_cheque` (`orderId`)")
            database.execSQL("PRAGMA foreign_keys = ON")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally { database.endTransaction() }
    }
}
