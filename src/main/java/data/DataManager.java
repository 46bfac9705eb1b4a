package data;

/**
 * The data source that ServiceFactory hands to each ContextService it builds.
 */
public class DataManager {
}
