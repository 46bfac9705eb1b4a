/*
 * Pairs a context with a data manager; both are fixed at construction.
 */
package factory;

import android.content.Context;

import data.DataManager;

/**
 * The service that ServiceFactory builds from a context and a data manager.
 */
public final class ContextService {
  private final Context context;
  private final DataManager dataManager;

  public ContextService(Context context, DataManager dataManager) {
    this.context = context;
    this.dataManager = dataManager;
  }
}
