/*
 * Adds a nullable isMarked INTEGER to catalog_rim and creates
 * document_eventServicesMaterials_marking and document_chequeNomenclature_marking for the step
 * from 21 to 22. Each new table points at its parent line table by foreign key and is indexed on
 * that key. Each row needs gtin and nomenclatureCode, and may carry scanNomenclatureCode and
 * isDeleted. All five statements run in one transaction.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom21To22 : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            database.execSQL("ALTER TABLE catalog_rim ADD COLUMN isMarked INTEGER")
            database.apply {
                // When foreign keys are enforced, servicesMaterialsId must match an id in
                // document_eventServicesMaterials. NO ACTION means deleting or re-keying a parent
                // that still has marking rows fails rather than cascading. The embedded line
                // breaks are only whitespace to SQLite.
                execSQL("CREATE TABLE IF NOT EXISTS document_eventServicesMaterials_marking  \n                (`id` TEXT NOT NULL, `servicesMaterialsId` TEXT NOT NULL, `gtin` TEXT NOT NULL, `nomenclatureCode` TEXT NOT NULL, \n                `scanNomenclatureCode` TEXT, `isDeleted` INTEGER, `isScanned` INTEGER, \n                PRIMARY KEY(`id`), \n                FOREIGN KEY(`servicesMaterialsId`) REFERENCES document_eventServicesMaterials(`id`) \n                ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Unlike the CREATE TABLE above, this index has no IF NOT EXISTS, so an existing
                // index of this name fails the whole migration.
                execSQL("CREATE INDEX `index_document_eventServicesMaterials_marking_servicesMaterialsId` \n                ON document_eventServicesMaterials_marking (servicesMaterialsId)")
            }
            database.apply {
                // Same layout as the table above but linked to document_chequeNomenclature through
                // chequeNomenclatureId, and without an isScanned column.
                execSQL("CREATE TABLE IF NOT EXISTS document_chequeNomenclature_marking  \n                (`id` TEXT NOT NULL, `chequeNomenclatureId` TEXT NOT NULL, `gtin` TEXT NOT NULL, \n                `nomenclatureCode` TEXT NOT NULL, `scanNomenclatureCode` TEXT, `isDeleted` INTEGER, \n                PRIMARY KEY(`id`), \n                FOREIGN KEY(`chequeNomenclatureId`) REFERENCES document_chequeNomenclature(`id`) \n                ON UPDATE NO ACTION ON DELETE NO ACTION )")
                execSQL("CREATE INDEX `index_document_chequeNomenclature_marking_chequeNomenclatureId` \n                ON document_chequeNomenclature_marking (chequeNomenclatureId)")
            }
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
