/*
 * Upgrade from 13 to 14 that adds a table of per-user location fixes with an index on time, inside
 * one transaction that endTransaction rolls back on failure.
 */
package com.landetro.express.database.migration

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MigrationFrom13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // id is declared last with AUTOINCREMENT, so inserts can omit it and SQLite assigns
            // increasing ids that are never reused.
            database.execSQL("CREATE TABLE IF NOT EXISTS `location` (`userId` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`userId`) REFERENCES `catalog_user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Only dateTime is indexed, so time-range scans use the index while queries by userId
            // alone do not.
            database.execSQL("CREATE  INDEX `index_location_dateTime` ON `location` (`dateTime`)")
            database.setTransactionSuccessful()
        } catch (e: SQLException) {
            // SQLException is logged and rethrown. Other exceptions propagate too, after the rollback.
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
