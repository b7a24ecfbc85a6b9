/*
 * Provides a SyncDataSaver built from a Gson instance and the LandetroExpressDatabase. Each get()
 * resolves both providers and passes the two results to DatabaseModule.getDataSaver. Nothing is
 * cached, so every call asks both providers and the module again.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.abstractions.SyncDataSaver;
import com.landetro.express.database.LandetroExpressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetDataSaverFactory implements Factory<SyncDataSaver> {
    private final DatabaseModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<LandetroExpressDatabase> dbProvider;

    public DatabaseModule_GetDataSaverFactory(DatabaseModule module,
            Provider<Gson> gsonProvider, Provider<LandetroExpressDatabase> dbProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SyncDataSaver get() {
        // Java evaluates arguments left to right, so the Gson provider is called before the
        // database provider.
        return getDataSaver(module, gsonProvider.get(), dbProvider.get());
    }

    public static DatabaseModule_GetDataSaverFactory create(DatabaseModule module,
            Provider<Gson> gsonProvider, Provider<LandetroExpressDatabase> dbProvider) {
        return new DatabaseModule_GetDataSaverFactory(module, gsonProvider, dbProvider);
    }

    /**
     * Static path shared with get(); a null saver becomes a NullPointerException with the message
     * below.
     */
    public static SyncDataSaver getDataSaver(DatabaseModule instance, Gson gson,
            LandetroExpressDatabase db) {
        return Preconditions.checkNotNull(instance.getDataSaver(gson, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
