/*
 * Provides an OrderSetDao. On each get() the LandetroExpressDatabase comes from its provider and
 * goes to DatabaseModule.getOrderSetDao. Nothing is cached, so reuse of the DAO depends on the
 * provider and the module.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.OrderSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetOrderSetDaoFactory implements Factory<OrderSetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetOrderSetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OrderSetDao get() {
        // Each call queries the provider again, so the database is resolved lazily.
        return getOrderSetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetOrderSetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetOrderSetDaoFactory(module, databaseProvider);
    }

    /**
     * If the module yields null, this throws NullPointerException with the message below.
     */
    public static OrderSetDao getOrderSetDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getOrderSetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
