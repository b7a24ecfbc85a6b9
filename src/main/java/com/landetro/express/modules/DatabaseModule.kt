/*
 * Builds the app's Room database once per application scope with its chain of schema migrations,
 * and exposes it to Dagger along with a sync data saver and one provider per DAO. The scoped
 * database is created first; every DAO provider and the saver then receive that same instance as a
 * parameter, so no provider opens a database of its own. The saver also takes the Gson from
 * GsonModule, which this module includes. Adding a DAO means adding an accessor to the database
 * class and a matching provider here.
 */
package com.landetro.express.modules

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.sync.SyncDataSaver
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.get.ChangeReasonsGetDao
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.EnumGetDao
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
import com.landetro.express.database.migration.MigrationFrom10To11
import com.landetro.express.database.migration.MigrationFrom11to12
import com.landetro.express.database.migration.MigrationFrom12To13
import com.landetro.express.database.migration.MigrationFrom13To14
import com.landetro.express.database.migration.MigrationFrom4To5
import com.landetro.express.database.migration.MigrationFrom5To6
import com.landetro.express.database.migration.MigrationFrom6To7
import com.landetro.express.database.migration.MigrationFrom7To8
import com.landetro.express.database.migration.MigrationFrom8To9
import com.landetro.express.database.migration.MigrationFrom9To10
import com.landetro.express.sync.processing.DataSaver
import dagger.Module
import dagger.Provides

/**
 * File name Room uses for the database in the app's database directory; changing it makes Room
 * create a fresh empty file instead of migrating the existing one.
 */
private const val DATABASE_NAME = "LandetroExpressDatabase"

/**
 * Including GsonModule lets Dagger resolve the Gson argument of getDataSaver within this module's
 * graph.
 */
@Module(includes = [ApplicationModule::class, GsonModule::class])
class DatabaseModule {

    /**
     * Scoped so the component holds a single LandetroExpressDatabase, and every DAO provider below
     * reads from that same instance.
     */
    @Provides
    @LandetroExpressApplicationScope
    fun landetroExpressDatabase(context: Context): LandetroExpressDatabase {
        // One object per schema step from 4 to 14; each is created as soon as it is passed to
        // addMigrations below, because the builder chain reads it right away.
        val migrationFrom4To5 by lazy { MigrationFrom4To5() }
        val migrationFrom5To6 by lazy { MigrationFrom5To6() }
        val migrationFrom6To7 by lazy { MigrationFrom6To7() }
        val migrationFrom7To8 by lazy { MigrationFrom7To8() }
        val migrationFrom8To9 by lazy { MigrationFrom8To9() }
        val migrationFrom9To10 by lazy { MigrationFrom9To10() }
        val migrationFrom10To11 by lazy { MigrationFrom10To11() }
        val migrationFrom11to12 by lazy { MigrationFrom11to12() }
        val migrationFrom12To13 by lazy { MigrationFrom12To13() }
        val migrationFrom13To14 by lazy { MigrationFrom13To14() }

        // Room picks a path through the registered steps by version number, not by registration
        // order, so splitting them across two addMigrations calls changes nothing. For example, a
        // file at version 9 runs 9→10, 10→11, 11→12, 12→13 and 13→14 when the declared version is
        // 14. Migrations run when the database is first opened, not at build(). No destructive
        // fallback is set here, so a file version with no path, such as 3, makes Room throw on
        // open.
        return Room
            .databaseBuilder(
                context,
                LandetroExpressDatabase::class.java,
                DATABASE_NAME
            )
            .addMigrations(migrationFrom4To5,
                migrationFrom5To6,
                migrationFrom6To7,
                migrationFrom7To8)
            .addMigrations(migrationFrom8To9,
                migrationFrom9To10,
                migrationFrom10To11,
                migrationFrom11to12,
                migrationFrom12To13,
                migrationFrom13To14)
            .build()
    }

    /**
     * Unscoped, so each injection site gets its own DataSaver, but all of them write through the
     * single scoped database.
     */
    @Provides
    fun getDataSaver(gson: Gson, db: LandetroExpressDatabase): SyncDataSaver {
        return DataSaver(gson, db)
    }

    /**
     * Each DAO provider is unscoped and only calls the matching accessor on the scoped database,
     * so every DAO belongs to that one database instance.
     */
    @Provides
    fun getOrderGetDao(database: LandetroExpressDatabase): OrderGetDao = database.getOrderGetQueries()

    @Provides
    fun getUserGetDao(database: LandetroExpressDatabase): UserGetDao =
        database.getUserDaoGetQueries()

    @Provides
    fun getRoleGetDao(database: LandetroExpressDatabase): RoleGetDao = database.getRoleGetDao()

    @Provides
    fun getEnumGetDao(database: LandetroExpressDatabase): EnumGetDao = database.getEnumGetDao()

    @Provides
    fun getChangedEntitySetDao(database: LandetroExpressDatabase): ChangeEntitySetDao =
        database.getChangedEntitySetDao()

    @Provides
    fun getOrderSetDao(database: LandetroExpressDatabase): OrderSetDao = database.getOrderSetDao()

    @Provides
    fun getReceiptGetDao(database: LandetroExpressDatabase): ReceiptGetDao =
        database.getReceiptGetDao()

    @Provides
    fun getNomenclatureGetDao(database: LandetroExpressDatabase): NomenclatureGetDao =
        database.getNomenclatureGetDao()

    @Provides
    fun getReceiptSetDao(database: LandetroExpressDatabase): ReceiptSetDao =
        database.getReceiptSetDao()

    @Provides
    fun getSyncInfoGetDao(database: LandetroExpressDatabase): SyncInfoGetDao =
        database.getSyncInfoGetDao()

    @Provides
    fun getSettingsGetDao(database: LandetroExpressDatabase): SettingsGetDao =
        database.getSettingsGetDao()

    @Provides
    fun getClientGetDao(database: LandetroExpressDatabase): ClientGetDao =
        database.getClientGetDao()

    @Provides
    fun getClientSetDao(database: LandetroExpressDatabase): ClientSetDao =
        database.getClientSetDao()

    @Provides
    fun getNomenclatureSetDao(database: LandetroExpressDatabase): NomenclatureSetDao =
        database.getNomenclatureSetDao()

    @Provides
    fun getChangeReasonsGetDao(database: LandetroExpressDatabase): ChangeReasonsGetDao =
        database.getChangeReasonsGetDao()

    /**
     * Routes, clients, orders, receipts and nomenclature each have both a get and a set provider,
     * while kinds such as roles and enums are offered here only through a get DAO.
     */
    @Provides
    fun getRouteGetDao(database: LandetroExpressDatabase): RouteGetDao = database.getRouteGetDao()

    @Provides
    fun getRouteSetDao(database: LandetroExpressDatabase): RouteSetDao = database.getRouteSetDao()

}
