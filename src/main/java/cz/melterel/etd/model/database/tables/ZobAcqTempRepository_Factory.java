package cz.melterel.etd.model.database.tables;

import Ga.c_2;

import Ha.a_2;

import cz.melterel.etd.model.database.daos.ZobAcqTempDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZobAcqTempRepository_Factory implements c_2 {
  private final a_2 daoProvider;

  public ZobAcqTempRepository_Factory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ZobAcqTempRepository get() {
    // Every call builds a new repository, because nothing is cached in this factory. The provider
    // must yield a ZobAcqTempDao, or the cast throws ClassCastException.
    return newInstance((ZobAcqTempDao) daoProvider.get());
  }

  public static ZobAcqTempRepository_Factory create(a_2 daoProvider) {
    return new ZobAcqTempRepository_Factory(daoProvider);
  }

  public static ZobAcqTempRepository newInstance(ZobAcqTempDao dao) {
    return new ZobAcqTempRepository(dao);
  }
}
