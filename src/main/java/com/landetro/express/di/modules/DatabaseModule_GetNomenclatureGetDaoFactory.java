/*
 * Provides a NomenclatureGetDao for reading nomenclature records. Each get() resolves the
 * LandetroExpressDatabase through its provider and passes it to
 * DatabaseModule.getNomenclatureGetDao. Nothing is cached here, so every call goes through both
 * steps.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.NomenclatureGetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetNomenclatureGetDaoFactory implements Factory<NomenclatureGetDao> {
    private final DatabaseModule module;

    private final Provider<LandetroExpressDatabase> databaseProvider;

    public DatabaseModule_GetNomenclatureGetDaoFactory(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NomenclatureGetDao get() {
        // The database is fetched lazily, once per call.
        return getNomenclatureGetDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetNomenclatureGetDaoFactory create(DatabaseModule module,
            Provider<LandetroExpressDatabase> databaseProvider) {
        return new DatabaseModule_GetNomenclatureGetDaoFactory(module, databaseProvider);
    }

    /**
     * Static entry used by get(); a null result from the module raises NullPointerException
     * carrying the message below.
     */
    public static NomenclatureGetDao getNomenclatureGetDao(DatabaseModule instance,
            LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getNomenclatureGetDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
