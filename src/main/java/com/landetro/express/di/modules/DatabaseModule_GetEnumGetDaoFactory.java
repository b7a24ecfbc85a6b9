/*
 * Provides an EnumGetDao. On each get() the LandetroExpressDatabase is fetched from its provider
 * and passed to DatabaseModule.getEnumGetDao. The factory keeps no DAO, so reuse is up to the
 * provider and the module.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.EnumGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetEnumGetDaoFactory implements Factory<EnumGetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetEnumGetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EnumGetDao get() {
        // The database is resolved only here, at request time.
        return getEnumGetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetEnumGetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetEnumGetDaoFactory(module, databaseProvider);
    }

    /**
     * If the module returns null, this throws NullPointerException with the message below.
     */
    public static EnumGetDao getEnumGetDao(DatabaseModule instance, LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getEnumGetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
