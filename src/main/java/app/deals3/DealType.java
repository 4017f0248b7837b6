/*
 * Enumerates four deal categories, with Kotlin enum entries built from values() in declaration
 * order.
 */
package app.deals3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DealType {
   NewForYou,
   PersonalDeals,
   TopPicksForYou,
   SelectDealsForYou;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
