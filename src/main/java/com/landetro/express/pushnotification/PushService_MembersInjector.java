package com.landetro.express.pushnotification;

import com.landetro.express.abstractions.Synchronization;
import com.landetro.express.database.LandetroExpressDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets sync and db on a PushService. There are no null checks, so a null provider fails only when
 * injectMembers calls it.
 */
public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<Synchronization> syncProvider;

  private final Provider<LandetroExpressDatabase> dbProvider;

  public PushService_MembersInjector(Provider<Synchronization> syncProvider,
      Provider<LandetroExpressDatabase> dbProvider) {
    this.syncProvider = syncProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<PushService> create(Provider<Synchronization> syncProvider,
      Provider<LandetroExpressDatabase> dbProvider) {
    return new PushService_MembersInjector(syncProvider, dbProvider);
  }

  /**
   * Makes a new get() on each call. Whether the same instance comes back each time depends on the
   * provider.
   */
  @Override
  public void injectMembers(PushService instance) {
    injectSync(instance, syncProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectSync(PushService instance, Synchronization sync) {
    instance.sync = sync;
  }

  public static void injectDb(PushService instance, LandetroExpressDatabase db) {
    instance.db = db;
  }
}
