/*
 * Provides a PhotoSyncDao. Each get() resolves the LandetroExpressDatabase through its provider
 * and passes it to DatabaseModule.getPhotoSyncDao. Only the module and the provider are stored, so
 * every call repeats both steps.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.PhotoSyncDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetPhotoSyncDaoFactory implements Factory<PhotoSyncDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetPhotoSyncDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PhotoSyncDao get() {
        // The provider is asked on each call, so the database is obtained lazily.
        return getPhotoSyncDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetPhotoSyncDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetPhotoSyncDaoFactory(module, databaseProvider);
    }

    /**
     * A null result from the module causes a NullPointerException carrying the message below.
     */
    public static PhotoSyncDao getPhotoSyncDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getPhotoSyncDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
