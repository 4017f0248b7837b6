/*
 * Callback for boolean changes keyed by an id, extending SolvoVel.
 */
package app.events;

import solvovel.SolvoVel;

public interface ToggleListener extends SolvoVel {
    void onValueChanged(String id, boolean value);
}
