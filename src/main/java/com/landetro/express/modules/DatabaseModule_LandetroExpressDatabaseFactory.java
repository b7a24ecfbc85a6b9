/*
 * Builds the LandetroExpressDatabase by passing a Context from the injected provider to
 * DatabaseModule.landetroExpressDatabase, with a null check on the result.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.database.LandetroExpressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LandetroExpressDatabase from a Context. Each get() repeats the module call, so one
 * shared database needs sharing arranged outside this class.
 */
public final class DatabaseModule_LandetroExpressDatabaseFactory implements Factory<LandetroExpressDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_LandetroExpressDatabaseFactory(DatabaseModule module,
                                                     Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LandetroExpressDatabase get() {
    // The Context is fetched from its provider before the module call, so a failure in that
    // provider surfaces here before any database work starts.
    return proxyLandetroExpressDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_LandetroExpressDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_LandetroExpressDatabaseFactory(module, contextProvider);
  }

  public static LandetroExpressDatabase proxyLandetroExpressDatabase(DatabaseModule instance,
      Context context) {
    // checkNotNull turns a null database into a NullPointerException with this message instead of
    // passing null on to anything that consumes the database.
    return Preconditions.checkNotNull(instance.landetroExpressDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
