/*
 * Supplies colors for zebra-striped rows on the sustainability page: even rows get a variant
 * background built from theme colors, odd rows get white. Each color getter opens and closes its
 * own replaceable Compose group, so it must be called from composition.
 */
package app.product.sustainability;

import app.theme3.Colors;
import javacompat.ThemeKt;
import app.tooling.BorderBrush;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SustainabilityInfoDefaults {
   public static final SustainabilityInfoDefaults INSTANCE = new SustainabilityInfoDefaults();

   private SustainabilityInfoDefaults() {
   }

   /**
    * Uses index % 2, so 0 and 4 are even and 3 is odd; a negative even index such as -2 also gives
    * true, since -2 % 2 is 0.
    */
   public final boolean isEvenIndex(int index) {
      return index % 2 == 0;
   }

   public final long getBackgroundColorVariant(Composer $composer, int $changed) {
      $composer.startReplaceableGroup(1408153280);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1408153280, $changed, -1, "com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoPageDefaults.<get-backgroundColorVariant> (SustainabilityInfoPage.kt:163)");
      }

      Colors colors = Colors.INSTANCE;
      // Passes the surface variant and a withAlpha10 form of the background to
      // BorderBrush.createBrush and returns its long result.
      long color = BorderBrush.createBrush(colors.getSurfaceVariant(), ThemeKt.withAlpha10(colors.getBackground()), $composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.endReplaceableGroup();
      return color;
   }

   public final long getZebraStripeColor(boolean isEven, Composer $composer, int $changed) {
      $composer.startReplaceableGroup(-1581747753);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1581747753, $changed, -1, "com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoPageDefaults.getZebraStripeColor (SustainabilityInfoPage.kt:170)");
      }

      long color;
      if (isEven) {
         color = this.getBackgroundColorVariant($composer, $changed >> 3 & 14);
      } else {
         // Odd rows take Color.Companion.white(), so only even rows get the variant background.
         color = javacompat.Color.Companion.white();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // Closes the group on both branches; returning before this would leave the composer's groups
      // unbalanced.
      $composer.endReplaceableGroup();
      return color;
   }
}
