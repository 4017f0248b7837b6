/*
 * Enum of app-update states, from an available update through downloading and installing to
 * finished, failed or none.
 */
package appupdate2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppUpdateStatus {
    FLEX_AVAILABLE,
    IMMEDIATE_AVAILABLE,
    FAILED,
    DOWNLOADING,
    READY_FOR_INSTALL,
    INSTALLING,
    FINISHED,
    NO_UPDATE_AVAILABLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Only IMMEDIATE_AVAILABLE, FLEX_AVAILABLE and READY_FOR_INSTALL return true; every other
     * state, FAILED included, returns false.
     */
    public final boolean isActionable() {
        return this == IMMEDIATE_AVAILABLE || this == FLEX_AVAILABLE || this == READY_FOR_INSTALL;
    }
}
