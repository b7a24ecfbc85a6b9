/*
 * Builds the LandetroExpressDatabase for Dagger by passing a Context from its Provider to
 * DatabaseModule; the database factories in this package take their database from a provider of
 * this type.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.database.LandetroExpressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // The Context is resolved on each call, and this factory does not cache the database it
    // returns.
    return landetroExpressDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_LandetroExpressDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_LandetroExpressDatabaseFactory(module, contextProvider);
  }

  public static LandetroExpressDatabase landetroExpressDatabase(DatabaseModule instance,
      Context context) {
    // A null database throws NullPointerException with this message, so the DAO factories are
    // never handed null.
    return Preconditions.checkNotNull(instance.landetroExpressDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
