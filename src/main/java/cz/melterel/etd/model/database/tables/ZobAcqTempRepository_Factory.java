/*
 * Dagger factory that builds a new ZobAcqTempRepository on every get, taking its ZobAcqTempDao
 * from the injected raw provider. A provider yielding any other type fails the cast. create wraps
 * a provider, and newInstance builds a repository from a dao directly.
 */
package cz.melterel.etd.model.database.tables;

import dagger.internal.Factory;

import javax.inject.Provider;

import cz.melterel.etd.model.database.daos.ZobAcqTempDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZobAcqTempRepository_Factory implements Factory {
  private final Provider daoProvider;

  public ZobAcqTempRepository_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ZobAcqTempRepository get() {
    return newInstance((ZobAcqTempDao) daoProvider.get());
  }

  public static ZobAcqTempRepository_Factory create(Provider daoProvider) {
    return new ZobAcqTempRepository_Factory(daoProvider);
  }

  public static ZobAcqTempRepository newInstance(ZobAcqTempDao dao) {
    return new ZobAcqTempRepository(dao);
  }
}
