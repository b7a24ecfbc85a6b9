/*
 * Provides a PhotoDao. Each get() obtains the LandetroExpressDatabase from its provider and hands
 * it to DatabaseModule.getPhotoDao. The factory holds no DAO between calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.PhotoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetPhotoDaoFactory implements Factory<PhotoDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetPhotoDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PhotoDao get() {
        // The database is resolved on every request, not when the factory is built.
        return getPhotoDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetPhotoDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetPhotoDaoFactory(module, databaseProvider);
    }

    /**
     * Static entry shared with get(); a null DAO becomes a NullPointerException with the message
     * below.
     */
    public static PhotoDao getPhotoDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getPhotoDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
