/*
 * Assembles a SyncDataSaver from two injected dependencies, a Gson instance and the
 * LandetroExpressDatabase, by handing both to DatabaseModule.getDataSaver. The providers are read
 * in argument order, Gson first and database second, on every get(). The saver the module returns
 * is checked for null before it is handed back.
 */
package com.landetro.express.modules;

import com.google.gson.Gson;
import com.landetro.express.abstractions.sync.SyncDataSaver;
import com.landetro.express.database.LandetroExpressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetDataSaverFactory implements Factory<SyncDataSaver> {
  private final DatabaseModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<LandetroExpressDatabase> dbProvider;

  public DatabaseModule_GetDataSaverFactory(DatabaseModule module, Provider<Gson> gsonProvider,
      Provider<LandetroExpressDatabase> dbProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncDataSaver get() {
    return proxyGetDataSaver(module, gsonProvider.get(), dbProvider.get());
  }

  public static DatabaseModule_GetDataSaverFactory create(DatabaseModule module,
      Provider<Gson> gsonProvider, Provider<LandetroExpressDatabase> dbProvider) {
    return new DatabaseModule_GetDataSaverFactory(module, gsonProvider, dbProvider);
  }

  public static SyncDataSaver proxyGetDataSaver(DatabaseModule instance, Gson gson,
      LandetroExpressDatabase db) {
    // A null saver triggers a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.getDataSaver(gson, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
