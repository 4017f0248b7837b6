package app.settings;

/**
 * Plain string store. This interface states no rule for absent keys or null values.
 */
public interface KeyValueStore {

    /** 
     * Returns the value stored under the given key.
     */
    String get(String key);

    void put(String key, String value);

    void clear();

    void remove(String key);
}
