package app.service;

/**
 * Interface to open services.
 */
public interface ServiceFactory {

    /**
     * Opens the service named by identifier; handling of unknown identifiers is up to
     * implementations.
     */
    Service openService(final String identifier);
}
