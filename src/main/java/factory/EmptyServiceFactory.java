/*
 * Builds DefaultService objects with no inputs: a() and newService construct new ones, while
 * create() returns EmptyServiceFactoryHolder.getInstance().
 */
package factory;

import com.google.android.gms.internal.ads.ti4;

public final class EmptyServiceFactory implements ti4<DefaultService> {
  @Override
  public DefaultService a() {
    return newService();
  }

  public static EmptyServiceFactory create() {
    return EmptyServiceFactoryHolder.getInstance();
  }

  public static DefaultService newService() {
    return new DefaultService();
  }
}
