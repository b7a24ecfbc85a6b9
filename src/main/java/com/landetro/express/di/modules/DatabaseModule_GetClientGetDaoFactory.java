/*
 * Provides a ClientGetDao by resolving the LandetroExpressDatabase from its provider on each get()
 * and passing it to DatabaseModule.getClientGetDao. The factory holds only the module and the
 * provider, so it keeps no DAO of its own.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ClientGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetClientGetDaoFactory implements Factory<ClientGetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetClientGetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ClientGetDao get() {
        // The database is looked up at call time, not when the factory is built.
        return getClientGetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetClientGetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetClientGetDaoFactory(module, databaseProvider);
    }

    /**
     * A null from the module is turned into NullPointerException with the message below.
     */
    public static ClientGetDao getClientGetDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getClientGetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
