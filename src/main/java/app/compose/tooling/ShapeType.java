/*
 * Enumerates two shape kinds, rectangle and circle, and keeps a cached Kotlin entries list of
 * them.
 */
package app.compose.tooling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShapeType {
    RECTANGLE,
    CIRCLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
