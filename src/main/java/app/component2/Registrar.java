/*
 * Registers content under a Class key; returning Registrar lets register calls be chained.
 */
package app.component2;

import xa0.c_2;

public interface Registrar {

    Registrar register(final Class k, final c_2 content);
}
