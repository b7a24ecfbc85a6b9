/*
 * Upgrade from 14 to 15 that creates message template type and template tables plus a chat message
 * table indexed on creation date and status. It commits only when every statement succeeds.
 */
package com.landetro.express.database.migration

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class MigrationFrom14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.beginTransaction()
            database.execSQL("CREATE TABLE IF NOT EXISTS `enum_messageTemplateType` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
            // templateType stores a type id but declares no foreign key, so no link to the type
            // table is enforced.
            database.execSQL("CREATE TABLE IF NOT EXISTS `catalog_messageTemplates` (`id` TEXT NOT NULL, `isDeleted` INTEGER, `value` TEXT, `templateType` TEXT, PRIMARY KEY(`id`))")
            // creationDate is TEXT, so ordering through its index compares strings; status is an
            // integer code.
            database.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE  INDEX `index_chat_message_creationDate` ON `chat_message` (`creationDate`)")
            database.execSQL("CREATE  INDEX `index_chat_message_status` ON `chat_message` (`status`)")
            database.setTransactionSuccessful()
        } catch (e: SQLException) {
            // Only SQLException is logged here; other exceptions skip the log but still propagate,
            // and endTransaction rolls back in either case.
            Timber.wtf(e)
            throw e
        } finally {
            database.endTransaction()
        }
    }
}
