/*
 * Enumerates product conditions, with NONE declared first, before NEW and SECONDHAND.
 */
package app.offers2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductCondition {

   NONE,
   NEW,
   SECONDHAND;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
