/*
 * Room database that exposes every DAO and allows raw row inserts into a named table. Room
 * generates the implementations of the abstract DAO members, some declared as properties and
 * others as functions. insertEntity and insertEntities bypass the DAOs and write ContentValues
 * straight into the open connection held by RoomDatabase.
 */
package com.landetro.express.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.landetro.express.database.dao.ChatDao
import com.landetro.express.database.dao.LocationDao
import com.landetro.express.database.dao.PhotoDao
import com.landetro.express.database.dao.PhotoSyncDao
import com.landetro.express.database.dao.deprecated.ChangeSetDao
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderListDao
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess
import com.landetro.express.database.dao.deprecated.SynchronizationDao
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.dao.get.ChangeReasonsGetDao
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.EnumGetDao
import com.landetro.express.database.dao.get.MessageTemplateDao
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.get.ReceiptGetDao
import com.landetro.express.database.dao.get.RoleGetDao
import com.landetro.express.database.dao.get.RouteGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.database.dao.get.SyncInfoGetDao
import com.landetro.express.database.dao.get.UserGetDao
import com.landetro.express.database.dao.set.ChangeEntitySetDao
import com.landetro.express.database.dao.set.ClientSetDao
import com.landetro.express.database.dao.set.NomenclatureSetDao
import com.landetro.express.database.dao.set.OrderSetDao
import com.landetro.express.database.dao.set.ReceiptSetDao
import com.landetro.express.database.dao.set.RouteSetDao

abstract class LandetroExpressDatabase : RoomDatabase() {

    /**
     * These DAOs come from the deprecated package; the get and set groups below split reads from
     * writes.
     */
    abstract val changeSetDao: ChangeSetDao
    abstract val synchronizationDao: SynchronizationDao
    abstract val enumsDao: EnumsDao
    abstract val userDao: UserDao
    abstract val orderDao: OrderDao

    abstract val orderListDao: OrderListDao
    abstract val eventServiceMaterialsDao: EventServicesMaterialsDao
    abstract fun receiptDataAccess(): ReceiptDataAccess

    abstract val changedEntitySetDao: ChangeEntitySetDao
    abstract val changeReasonsGetDao: ChangeReasonsGetDao
    abstract val clientGetDao: ClientGetDao
    abstract val enumGetDao: EnumGetDao
    abstract val messageTemplateDao: MessageTemplateDao
    abstract fun chatDao(): ChatDao
    abstract val orderGetQueries: OrderGetDao
    abstract val routeGetDao: RouteGetDao
    abstract val roleGetDao: RoleGetDao
    abstract val userDaoGetQueries: UserGetDao
    abstract val syncInfoGetDao: SyncInfoGetDao
    abstract val settingsGetDao: SettingsGetDao
    abstract val receiptGetDao: ReceiptGetDao
    abstract val nomenclatureGetDao: NomenclatureGetDao
    abstract fun photoDao(): PhotoDao
    abstract fun photoSyncDao(): PhotoSyncDao

    abstract val orderSetDao: OrderSetDao
    abstract val clientSetDao: ClientSetDao
    abstract val receiptSetDao: ReceiptSetDao
    abstract val routeSetDao: RouteSetDao
    abstract val nomenclatureSetDao: NomenclatureSetDao

    abstract fun locationDao(): LocationDao

    /**
     * mDatabase is RoomDatabase's open connection. With CONFLICT_ROLLBACK, a constraint violation
     * rolls back the surrounding transaction; with no transaction open, SQLite treats it like
     * ABORT and fails only this statement. The returned row id is not used.
     */
    fun insertEntity(tableName: String, values: ContentValues) {
        mDatabase.insert(
            tableName, SQLiteDatabase.CONFLICT_ROLLBACK, values)
    }

    /**
     * Rows are inserted one by one in array order, and an empty array does nothing. No transaction
     * is opened here, so rows inserted before a failure stay unless the caller holds a transaction
     * that the rollback then undoes.
     */
    fun insertEntities(tableName: String, entities: Array<ContentValues>) {
        entities.forEach { value ->
            insertEntity(tableName, value)
        }
    }
}
