/*
 * Callback that receives a single enabled-or-disabled value through onToggled.
 */
package app.events;

public interface BooleanListener {
    void onToggled(boolean enabled);
}
