/*
 * Supplies HvHistoryRepository instances for dependency injection. get pulls an HvHistoryDao from
 * the stored Provider on every call and wraps it in a new repository, while create and newInstance
 * build the factory or a repository directly.
 */
package cz.melterel.etd.model.database.tables;

import inject.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HvHistoryRepository_Factory implements Factory {
  private final Provider daoProvider;

  public HvHistoryRepository_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HvHistoryRepository get() {
    return newInstance((HvHistoryDao) daoProvider.get());
  }

  public static HvHistoryRepository_Factory create(Provider daoProvider) {
    return new HvHistoryRepository_Factory(daoProvider);
  }

  public static HvHistoryRepository newInstance(HvHistoryDao dao) {
    return new HvHistoryRepository(dao);
  }
}
