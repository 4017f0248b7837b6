package app.deals3;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum DealType {
   /**
    * Names are mixed-case, so name() returns exactly these strings.
    */
   NewForYou,
   PersonalDeals,
   TopPicksForYou,
   SelectDealsForYou;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
