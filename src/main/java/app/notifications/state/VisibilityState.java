/*
 * Enum with two states, shown and hidden, and a private entries list built when the class loads.
 */
package app.notifications.state;

import enums.EnumEntriesKt;
import enums.ReadOnlyList;

/**
 * Visibility states.
 */
public enum VisibilityState {
    SHOWN,
    HIDDEN;
    
    private static final ReadOnlyList entries = EnumEntriesKt.enumEntries(VisibilityState.values());

}
