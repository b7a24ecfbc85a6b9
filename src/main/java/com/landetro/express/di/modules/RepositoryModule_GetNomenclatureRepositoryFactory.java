/*
 * Builds a NomenclatureRepository from a read DAO and a write DAO for nomenclature. get() resolves
 * both providers and hands them, with the module, to the static getNomenclatureRepository. That
 * method calls RepositoryModule and throws a NullPointerException if the call gives null. create()
 * is a static alias for the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.NomenclatureGetDao;
import com.landetro.express.database.dao.set.NomenclatureSetDao;
import com.landetro.express.usecases.gateways.NomenclatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetNomenclatureRepositoryFactory implements Factory<NomenclatureRepository> {
  private final RepositoryModule module;

  private final Provider<NomenclatureGetDao> nomenclatureGetDaoProvider;

  private final Provider<NomenclatureSetDao> nomenclatureSetDaoProvider;

  public RepositoryModule_GetNomenclatureRepositoryFactory(RepositoryModule module,
      Provider<NomenclatureGetDao> nomenclatureGetDaoProvider,
      Provider<NomenclatureSetDao> nomenclatureSetDaoProvider) {
    this.module = module;
    this.nomenclatureGetDaoProvider = nomenclatureGetDaoProvider;
    this.nomenclatureSetDaoProvider = nomenclatureSetDaoProvider;
  }

  @Override
  public NomenclatureRepository get() {
    // The read DAO is obtained first and the write DAO second, matching the order in which the
    // module method takes them. Both are fetched anew on each call.
    return getNomenclatureRepository(module, nomenclatureGetDaoProvider.get(), nomenclatureSetDaoProvider.get());
  }

  public static RepositoryModule_GetNomenclatureRepositoryFactory create(RepositoryModule module,
      Provider<NomenclatureGetDao> nomenclatureGetDaoProvider,
      Provider<NomenclatureSetDao> nomenclatureSetDaoProvider) {
    return new RepositoryModule_GetNomenclatureRepositoryFactory(module, nomenclatureGetDaoProvider, nomenclatureSetDaoProvider);
  }

  public static NomenclatureRepository getNomenclatureRepository(RepositoryModule module,
      NomenclatureGetDao nomenclatureGetDao, NomenclatureSetDao nomenclatureSetDao) {
    // Neither DAO is checked here. Only the repository the module returns must be non-null, or a
    // NullPointerException with the fixed message is thrown.
    return Preconditions.checkNotNull(module.getNomenclatureRepository(nomenclatureGetDao, nomenclatureSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
