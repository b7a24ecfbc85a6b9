/*
 * Provides an OrderGetDao. Every get() resolves the LandetroExpressDatabase through the provider
 * and passes it to DatabaseModule.getOrderGetDao. The factory stores only the module and the
 * provider, so it never returns a cached DAO of its own.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.OrderGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetOrderGetDaoFactory implements Factory<OrderGetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetOrderGetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OrderGetDao get() {
        // The database is looked up at request time, not when the factory is built.
        return getOrderGetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetOrderGetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetOrderGetDaoFactory(module, databaseProvider);
    }

    /**
     * Static path shared with get(); a null from the module throws NullPointerException with the
     * message below.
     */
    public static OrderGetDao getOrderGetDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getOrderGetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
