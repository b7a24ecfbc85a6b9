/*
 * Moves the schema from 11 to 12 by adding route tracking. It creates two status enum tables, a
 * per-user route table, and history tables for route status and cash balance, which reference
 * routes and their enums. Referenced tables are created before the tables that point at them. The
 * statements run in one transaction, and endTransaction rolls them all back unless
 * setTransactionSuccessful was reached.
 */
package com.landetro.express.database.migration

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MigrationFrom11to12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            // These two enum tables hold the status ids that the history tables below reference
            // through foreign keys.
            database.execSQL("CREATE TABLE IF NOT EXISTS `enum_cash_balance_statuses` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `enum_route_statuses` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
            // endDateTime is the only nullable column here, so a route row can exist before its
            // end time is known.
            database.execSQL("CREATE TABLE IF NOT EXISTS `document_route` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `catalog_user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // The unique index allows one route per user per start time; a second row with the
            // same userId and startDateTime fails to insert.
            database.execSQL("CREATE UNIQUE INDEX `index_document_route_userId_startDateTime` ON `document_route` (`userId`, `startDateTime`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `document_route_status_history` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, `status` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `document_route`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`status`) REFERENCES `enum_route_statuses`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Uniqueness over routeId, status and dateTime rejects recording the same status for
            // one route twice at the same moment.
            database.execSQL("CREATE UNIQUE INDEX `index_document_route_status_history_routeId_status_dateTime` ON `document_route_status_history` (`routeId`, `status`, `dateTime`)")
            // cashAmount is TEXT NOT NULL, so amounts are stored as strings and every history row
            // must carry one.
            database.execSQL("CREATE TABLE IF NOT EXISTS `document_cash_balance_status_history` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, `status` TEXT NOT NULL, `cashAmount` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `document_route`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`status`) REFERENCES `enum_cash_balance_statuses`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            // Unlike the route status history, these two indexes are not unique, so repeated cash
            // entries with identical values are allowed.
            database.execSQL("CREATE  INDEX `index_document_cash_balance_status_history_routeId` ON `document_cash_balance_status_history` (`routeId`)")
            database.execSQL("CREATE  INDEX `index_document_cash_balance_status_history_status` ON `document_cash_balance_status_history` (`status`)")
            database.setTransactionSuccessful()
        } catch (e: SQLException) {
            // SQLException is logged and rethrown. Other exceptions propagate too, and
            // endTransaction rolls back in both cases.
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
