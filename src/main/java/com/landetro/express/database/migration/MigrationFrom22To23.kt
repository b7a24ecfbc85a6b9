/*
 * Adds two tables for the step from 22 to 23. failed_photos lists photo_id values against a
 * document_event row and is indexed on event_id. photo_sync_info is keyed by id with a required
 * timestamp, isSuccess flag and date text. Both are created in one transaction.
 */
package com.landetro.express.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class MigrationFrom22To23 : Migration (22, 23){

    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()

            // таблица ошибочных фотографий
            database.execSQL("CREATE TABLE IF NOT EXISTS `failed_photos` (`photo_id` TEXT NOT NULL, `event_id` TEXT NOT NULL, PRIMARY KEY(`photo_id`), FOREIGN KEY(`event_id`) REFERENCES `document_event`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_failed_photos_event_id` ON `failed_photos` (`event_id`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `photo_sync_info` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")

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
