/*
 * Exposes a single getter for a state object of type m0_2.
 */
package app.spec;

import pl0.m0_2;

public interface StateHolder {
    m0_2 getState();
}
