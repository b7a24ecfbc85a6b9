/*
 * Provides a NomenclatureSetDao for writing nomenclature records. Each get() first resolves the
 * LandetroExpressDatabase from its provider and then asks DatabaseModule.getNomenclatureSetDao for
 * a DAO over it. No instance is kept between calls.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.set.NomenclatureSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetNomenclatureSetDaoFactory implements Factory<NomenclatureSetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetNomenclatureSetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NomenclatureSetDao get() {
        // The provider is asked on every call, so the database is obtained only when needed.
        return getNomenclatureSetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetNomenclatureSetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetNomenclatureSetDaoFactory(module, databaseProvider);
    }

    /**
     * A null DAO from the module is rejected with NullPointerException and the message below.
     */
    public static NomenclatureSetDao getNomenclatureSetDao(DatabaseModule instance,
            LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getNomenclatureSetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
