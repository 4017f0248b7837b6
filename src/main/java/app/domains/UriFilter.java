package app.domains;

import java.net.URI;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface UriFilter {

    /**
     * Checks if the given URI should be handled.
     *
     * @param uri The URI to check.
     * @return True if the URI should be handled, false otherwise.
     */
    boolean shouldHandleUri(URI uri);

}
