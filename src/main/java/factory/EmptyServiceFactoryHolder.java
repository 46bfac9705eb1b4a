/*
 * Creates the single EmptyServiceFactory when the holder class is initialised, and getInstance
 * returns that same object on every call.
 */
package factory;

/**
 * Holds the one EmptyServiceFactory; it keeps no state, so one instance serves every caller.
 */
final class EmptyServiceFactoryHolder {
  private static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

  static EmptyServiceFactory getInstance() {
    return INSTANCE;
  }
}
