/*
 * Five player layout choices, with entries as a static EnumEntries view built from values().
 */
package app.video;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerLayout {
    BottomControls,
    Card,
    CardFullScreen,
    Product,
    ProductFullScreen;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
