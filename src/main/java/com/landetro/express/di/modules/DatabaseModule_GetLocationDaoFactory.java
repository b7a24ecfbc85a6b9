/*
 * Provides a LocationDao. Each get() takes the LandetroExpressDatabase from its provider and gives
 * it to DatabaseModule.getLocationDao. Only the module and the provider are stored, so no DAO is
 * held between calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.LocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetLocationDaoFactory implements Factory<LocationDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetLocationDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LocationDao get() {
        // The provider is consulted on every request, not at construction.
        return getLocationDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetLocationDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetLocationDaoFactory(module, databaseProvider);
    }

    /**
     * Static route shared with get(); a null DAO leads to NullPointerException with the message
     * below.
     */
    public static LocationDao getLocationDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getLocationDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
