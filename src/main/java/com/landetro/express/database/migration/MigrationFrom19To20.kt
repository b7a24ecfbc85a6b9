/*
 * Adds nullable customsDeclaration and countryCode TEXT columns to both
 * document_eventServicesMaterials and document_chequeNomenclature for the step from 19 to 20. All
 * four ALTER statements share one transaction, so a failure on any of them leaves every table as
 * it was at version 19.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom19To20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            //  поля с номером ГТД и кодом страны производителя
            database.execSQL("ALTER TABLE document_eventServicesMaterials ADD COLUMN customsDeclaration TEXT NULL")
            database.execSQL("ALTER TABLE document_eventServicesMaterials ADD COLUMN countryCode TEXT NULL")

            database.execSQL("ALTER TABLE document_chequeNomenclature ADD COLUMN customsDeclaration TEXT NULL")
            database.execSQL("ALTER TABLE document_chequeNomenclature ADD COLUMN countryCode TEXT NULL")

            database.setTransactionSuccessful()
            Timber.i("Migration from $startVersion to $endVersion version completed successfully!")
        } catch (e: Exception) {
            // Any Exception, not only SQLException, is logged here before being rethrown to Room.
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
