/*
 * Adds a nullable INTEGER column isSocial to both catalog_rim and document_order for the step from
 * 18 to 19. Both statements share one transaction, so neither table changes unless both do.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom18To19 : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            database.execSQL("ALTER TABLE catalog_rim ADD COLUMN isSocial INTEGER")
            database.execSQL("ALTER TABLE document_order ADD COLUMN isSocial INTEGER")

            database.setTransactionSuccessful()
            // Logged before endTransaction, which is where the commit happens; startVersion and
            // endVersion come from Migration(18, 19).
            Timber.i("Migration from $startVersion to $endVersion version completed successfully!")
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
