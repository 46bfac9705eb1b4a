/*
 * Builds a ContextService from a Context and a DataManager. The constructor or create() stores two
 * providers, and each a() call reads both providers' a() values at that moment and passes them to
 * newService, which constructs a new ContextService. No service is cached, so every a() call
 * yields a fresh object.
 */
package factory;

import android.content.Context;

import com.google.android.gms.internal.ads.kj4;
import com.google.android.gms.internal.ads.ti4;

import data.DataManager;

public final class ServiceFactory implements ti4<ContextService> {
  private final kj4<Context> contextProvider;
  private final kj4<DataManager> dataProvider;

  public ServiceFactory(kj4<Context> contextProvider, kj4<DataManager> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static ServiceFactory create(kj4<Context> contextProvider,
      kj4<DataManager> dataProvider) {
    return new ServiceFactory(contextProvider, dataProvider);
  }

  public static ContextService newService(Context context, DataManager dataManager) {
    return new ContextService(context, dataManager);
  }

  @Override
  public ContextService a() {
    return newService(contextProvider.a(), dataProvider.a());
  }
}
