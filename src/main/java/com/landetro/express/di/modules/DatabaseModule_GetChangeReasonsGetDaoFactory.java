/*
 * Provides a ChangeReasonsGetDao taken from the database. Each get() first resolves the
 * LandetroExpressDatabase from its provider and then passes it to
 * DatabaseModule.getChangeReasonsGetDao. No result is kept here, so whether instances are reused
 * depends on the provider and the module.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ChangeReasonsGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetChangeReasonsGetDaoFactory implements Factory<ChangeReasonsGetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetChangeReasonsGetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChangeReasonsGetDao get() {
        // The database is fetched only when a DAO is requested, not when the factory is built.
        return getChangeReasonsGetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetChangeReasonsGetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetChangeReasonsGetDaoFactory(module, databaseProvider);
    }

    /**
     * A null DAO from the module ends in a NullPointerException with the message below.
     */
    public static ChangeReasonsGetDao getChangeReasonsGetDao(DatabaseModule instance,
            LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getChangeReasonsGetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
