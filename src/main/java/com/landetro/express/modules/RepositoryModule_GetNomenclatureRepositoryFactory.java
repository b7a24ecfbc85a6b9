/*
 * Supplies a NomenclatureRepository to Dagger by handing RepositoryModule's
 * getNomenclatureRepository a reading DAO and a writing DAO for nomenclature. get resolves both
 * from their providers and passes them to the static proxy. The proxy makes the module call and
 * refuses a null result, so the binding can also be satisfied directly from two DAO instances.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.NomenclatureGetDao;
import com.landetro.express.database.dao.set.NomenclatureSetDao;
import com.landetro.express.usecases.gateways.NomenclatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetNomenclatureRepositoryFactory implements Factory<NomenclatureRepository> {
  private final RepositoryModule module;

  /**
   * Providers for the read DAO and the write DAO, kept separately because the module method takes
   * them as two distinct parameters.
   */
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
    // The read DAO is obtained before the write DAO. Every call produces a new module call with
    // freshly provided arguments.
    return proxyGetNomenclatureRepository(module, nomenclatureGetDaoProvider.get(), nomenclatureSetDaoProvider.get());
  }

  public static RepositoryModule_GetNomenclatureRepositoryFactory create(RepositoryModule module,
      Provider<NomenclatureGetDao> nomenclatureGetDaoProvider,
      Provider<NomenclatureSetDao> nomenclatureSetDaoProvider) {
    return new RepositoryModule_GetNomenclatureRepositoryFactory(module, nomenclatureGetDaoProvider, nomenclatureSetDaoProvider);
  }

  public static NomenclatureRepository proxyGetNomenclatureRepository(RepositoryModule instance,
      NomenclatureGetDao nomenclatureGetDao, NomenclatureSetDao nomenclatureSetDao) {
    // If getNomenclatureRepository returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getNomenclatureRepository(nomenclatureGetDao, nomenclatureSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
