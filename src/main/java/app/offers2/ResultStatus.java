/*
 * Enumerates two outcomes, SUCCESS and ERROR, with Kotlin enum entries.
 */
package app.offers2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultStatus {

    SUCCESS,
    ERROR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
