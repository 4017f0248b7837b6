package app.service;

/**
 * Service that can be stopped and started.
 */
public interface Service {

    void start();

    void stop();

    /**
     * Takes a ViewState listener; the meaning of the returned boolean is up to implementations.
     */
    boolean addListener(final ViewState state);
}
