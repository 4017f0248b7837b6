/*
 * Reports the sustainability feature as enabled by a constant true.
 */
package app.product.sustainability;

public abstract class SustainabilityFeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
