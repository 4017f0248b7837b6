/*
 * Callback that receives a Registrar and adds its own registrations to it.
 */
package app.component2;

public interface Configurator {

    void configure(final Registrar registrar);
}
