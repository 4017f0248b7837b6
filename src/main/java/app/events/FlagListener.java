/*
 * Callback that is given a flag's string key and its new boolean value.
 */
package app.events;

public interface FlagListener {

    void onFlagChanged(String key, boolean value);
}
