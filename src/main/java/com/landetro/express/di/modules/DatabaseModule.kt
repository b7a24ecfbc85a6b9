/*
 * Builds the Room database with its chain of migrations, and exposes it, its DAOs and a sync data
 * saver to Dagger. Context comes from ApplicationModule and Gson from GsonModule through the
 * includes list. Each DAO provider only reads a DAO off the database instance it is handed, so the
 * DAOs and the saver are tied to whichever database Dagger passes in. None of these providers
 * opens anything itself.
 */
package com.landetro.express.di.modules

import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.LocationDao
import com.landetro.express.database.dao.PhotoDao
import com.landetro.express.database.dao.PhotoSyncDao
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
import com.landetro.express.database.migration.MigrationFrom14To15
import com.landetro.express.database.migration.MigrationFrom15To16
import com.landetro.express.database.migration.MigrationFrom16To17
import com.landetro.express.database.migration.MigrationFrom17To18
import com.landetro.express.database.migration.MigrationFrom18To19
import com.landetro.express.database.migration.MigrationFrom19To20
import com.landetro.express.database.migration.MigrationFrom20To21
import com.landetro.express.database.migration.MigrationFrom21To22
import com.landetro.express.database.migration.MigrationFrom22To23
import com.landetro.express.database.migration.MigrationFrom4To5
import com.landetro.express.database.migration.MigrationFrom5To6
import com.landetro.express.database.migration.MigrationFrom6To7
import com.landetro.express.database.migration.MigrationFrom7To8
import com.landetro.express.database.migration.MigrationFrom8To9
import com.landetro.express.database.migration.MigrationFrom9To10
import com.landetro.express.sync.processing.DataSaver

import dagger.Module
import dagger.Provides

private const val DATABASE_NAME = "LandetroExpressDatabase"

/**
 * The includes list pulls ApplicationModule and GsonModule into any component that installs this
 * module, so the Context and Gson parameters below resolve without listing those modules
 * separately.
 */
@Module(includes = [ApplicationModule::class, GsonModule::class])
class DatabaseModule {

    /**
     * This provider has no scope annotation, so Dagger calls it each time a LandetroExpressDatabase
     * is needed, and every DAO provider below asks for one.
     */
    @Provides
    fun landetroExpressDatabase(context: Context): LandetroExpressDatabase {
        // Each lazy is read with .value in the builder call below, inside this same method, so all
        // nineteen migration objects are still created on every call; the lazy wrapper does not
        // delay them past this provider.
        val migrationFrom4To5 = lazy { MigrationFrom4To5() }
        val migrationFrom5To6 = lazy { MigrationFrom5To6() }
        val migrationFrom6To7 = lazy { MigrationFrom6To7() }
        val migrationFrom7To8 = lazy { MigrationFrom7To8() }
        val migrationFrom8To9 = lazy { MigrationFrom8To9() }
        val migrationFrom9To10 = lazy { MigrationFrom9To10() }
        val migrationFrom10To11 = lazy { MigrationFrom10To11() }
        val migrationFrom11to12 = lazy { MigrationFrom11to12() }
        val migrationFrom12To13 = lazy { MigrationFrom12To13() }
        val migrationFrom13To14 = lazy { MigrationFrom13To14() }
        val migrationFrom14To15 = lazy { MigrationFrom14To15() }
        val migrationFrom15To16 = lazy { MigrationFrom15To16() }
        val migrationFrom16To17 = lazy { MigrationFrom16To17() }
        val migrationFrom17To18 = lazy { MigrationFrom17To18() }
        val migrationFrom18To19 = lazy { MigrationFrom18To19() }
        val migrationFrom19To20 = lazy { MigrationFrom19To20() }
        val migrationFrom20To21 = lazy { MigrationFrom20To21() }
        val migrationFrom21To22 = lazy { MigrationFrom21To22() }
        val migrationFrom22To23 = lazy { MigrationFrom22To23() }

        // The file name passed here is the on-disk database. Changing it makes Room open a new
        // empty file, and existing data is not carried over. Room chains these migrations by their
        // start and end versions, so the order of the arguments and the split across three
        // addMigrations calls do not matter; all three calls add to the same set. An installed
        // database older than version 4 has no migration path, and Room throws at open because no
        // destructive fallback is set. A new schema version needs its own migration added here as
        // well as the version bump in LandetroExpressDatabase. If two migrations share the same
        // start and end versions, the one added later replaces the earlier one.
        return Room.databaseBuilder(
            context, LandetroExpressDatabase::class.java, DATABASE_NAME
        ).addMigrations(
            migrationFrom4To5.value,
            migrationFrom5To6.value,
            migrationFrom6To7.value,
            migrationFrom7To8.value
        ).addMigrations(
            migrationFrom8To9.value,
            migrationFrom9To10.value,
            migrationFrom10To11.value,
            migrationFrom11to12.value,
            migrationFrom12To13.value,
            migrationFrom13To14.value,
            migrationFrom14To15.value,
            migrationFrom15To16.value,
            migrationFrom16To17.value,
            migrationFrom17To18.value,
            migrationFrom18To19.value,
            migrationFrom19To20.value,
            migrationFrom20To21.value
        ).addMigrations(
            migrationFrom21To22.value,
            migrationFrom22To23.value
        ).build()
    }

    /**
     * Binds SyncDataSaver to DataSaver and hands it the Gson set up by GsonModule, with upper
     * camel case names and nulls written, plus a database from the provider above; dependents see
     * only the interface.
     */
    @Provides
    fun getDataSaver(gson: Gson, db: LandetroExpressDatabase): SyncDataSaver {
        return DataSaver(gson, db)
    }

    /**
     * The order reader is exposed by the database as the orderGetQueries property, and it is
     * returned as is, with no wrapping or caching in this module.
     */
    @Provides
    fun getOrderGetDao(database: LandetroExpressDatabase): OrderGetDao {
        return database.orderGetQueries
    }

    /**
     * The DAO is read from userDaoGetQueries, whose name breaks the pattern of the other
     * properties; the binding still resolves by the UserGetDao return type, which is what Dagger
     * matches on.
     */
    @Provides
    fun getUserGetDao(database: LandetroExpressDatabase): UserGetDao {
        return database.userDaoGetQueries
    }

    @Provides
    fun getRoleGetDao(database: LandetroExpressDatabase): RoleGetDao {
        return database.roleGetDao
    }

    /**
     * Enum and role data are bound read-only as well.
     */
    @Provides
    fun getEnumGetDao(database: LandetroExpressDatabase): EnumGetDao {
        return database.enumGetDao
    }

    /**
     * The provider and the property say changedEntitySet while the type is ChangeEntitySetDao;
     * Dagger keys this binding by that return type, so callers inject ChangeEntitySetDao.
     */
    @Provides
    fun getChangedEntitySetDao(database: LandetroExpressDatabase): ChangeEntitySetDao {
        return database.changedEntitySetDao
    }

    /**
     * Order writes and reads are split between OrderSetDao here and OrderGetDao above; a class
     * that needs both injects the two types separately.
     */
    @Provides
    fun getOrderSetDao(database: LandetroExpressDatabase): OrderSetDao {
        return database.orderSetDao
    }

    @Provides
    fun getReceiptGetDao(database: LandetroExpressDatabase): ReceiptGetDao {
        return database.receiptGetDao
    }

    @Provides
    fun getNomenclatureGetDao(database: LandetroExpressDatabase): NomenclatureGetDao {
        return database.nomenclatureGetDao
    }

    /**
     * Receipts follow the same Get/Set split, with the writer returned from receiptSetDao.
     */
    @Provides
    fun getReceiptSetDao(database: LandetroExpressDatabase): ReceiptSetDao {
        return database.receiptSetDao
    }

    /**
     * Only a reader is bound for sync info; no SyncInfo set DAO appears in this module.
     */
    @Provides
    fun getSyncInfoGetDao(database: LandetroExpressDatabase): SyncInfoGetDao {
        return database.syncInfoGetDao
    }

    /**
     * Settings are exposed only for reading here; this module binds no settings writer.
     */
    @Provides
    fun getSettingsGetDao(database: LandetroExpressDatabase): SettingsGetDao {
        return database.settingsGetDao
    }

    @Provides
    fun getClientGetDao(database: LandetroExpressDatabase): ClientGetDao {
        return database.clientGetDao
    }

    @Provides
    fun getClientSetDao(database: LandetroExpressDatabase): ClientSetDao {
        return database.clientSetDao
    }

    @Provides
    fun getNomenclatureSetDao(database: LandetroExpressDatabase): NomenclatureSetDao {
        return database.nomenclatureSetDao
    }

    /**
     * Change reasons likewise have only a reader bound here.
     */
    @Provides
    fun getChangeReasonsGetDao(database: LandetroExpressDatabase): ChangeReasonsGetDao {
        return database.changeReasonsGetDao
    }

    /**
     * Route reading and writing come from routeGetDao and routeSetDao, the last pair of
     * property-based DAOs before the method-based ones below.
     */
    @Provides
    fun getRouteGetDao(database: LandetroExpressDatabase): RouteGetDao {
        return database.routeGetDao
    }

    @Provides
    fun getRouteSetDao(database: LandetroExpressDatabase): RouteSetDao {
        return database.routeSetDao
    }

    /**
     * Unlike the DAOs above, which are read as properties, the location, photo and photo sync DAOs
     * are obtained by calling methods on the database.
     */
    @Provides
    fun getLocationDao(database: LandetroExpressDatabase): LocationDao {
        return database.locationDao()
    }

    @Provides
    fun getPhotoDao(database: LandetroExpressDatabase): PhotoDao{
        return database.photoDao()
    }

    /**
     * Last provider in the module; a new DAO needs a matching member on LandetroExpressDatabase
     * and a provider like these before it can be injected.
     */
    @Provides
    fun getPhotoSyncDao(database: LandetroExpressDatabase): PhotoSyncDao{
        return database.photoSyncDao()
    }
}
