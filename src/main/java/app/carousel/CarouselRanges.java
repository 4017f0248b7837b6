/*
 * Holds two fixed Kotlin ranges, 0..18 and 18..44, shared through static getters; both ends are
 * inclusive, so 18 lies in both.
 */
package app.carousel;

import kotlin.ranges.IntRange;

public abstract class CarouselRanges {

   private static final IntRange firstRange = new IntRange(0, 18);

   private static final IntRange secondRange = new IntRange(18, 44);

   public static IntRange getSecondRange() {
      return secondRange;
   }

   public static IntRange getFirstRange() {
      return firstRange;
   }
}
