/*
 * Provides a ChangeEntitySetDao for writing change records. Each get() asks the database provider
 * for a LandetroExpressDatabase and hands it to DatabaseModule.getChangedEntitySetDao. Nothing is
 * cached, so every call repeats both steps.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.ChangeEntitySetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetChangedEntitySetDaoFactory implements Factory<ChangeEntitySetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetChangedEntitySetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChangeEntitySetDao get() {
        // The provider is queried on each call, so the database is resolved lazily.
        return getChangedEntitySetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetChangedEntitySetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetChangedEntitySetDaoFactory(module, databaseProvider);
    }

    /**
     * Static route shared with get(); a null result raises NullPointerException carrying the
     * message below.
     */
    public static ChangeEntitySetDao getChangedEntitySetDao(DatabaseModule instance,
            LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getChangedEntitySetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
