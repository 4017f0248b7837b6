/*
 * Supplies one action object each for the ok, canceled and blocked cases.
 */
package app.result;

import h.a_2;

public interface ActionResults {
    a_2 getOkAction();
    a_2 getCanceledAction();
    a_2 getBlockedAction();
}
