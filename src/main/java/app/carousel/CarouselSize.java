/*
 * Lists three sizes, each pairing a dp size with a column count; the constructor takes size first,
 * so SMALL is 20 dp in 3 columns and LARGE 36 dp in 1.
 */
package app.carousel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CarouselSize {

   SMALL(20, 3),
   MEDIUM(28, 2),
   LARGE(36, 1);

   private final int columns;

   private final int sizeDp;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   CarouselSize(int sizeDp, int columns) {
      this.sizeDp = sizeDp;
      this.columns = columns;
   }

   public final int getColumns() {
      return columns;
   }

   public final int getSizeDp() {
      return sizeDp;
   }
}
