package factory;

/**
 * The service that EmptyServiceFactory builds; it needs nothing to be made.
 */
public final class DefaultService {
}
