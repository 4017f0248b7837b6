/*
 * Composable content that draws a 16 dp info-circle icon, tinted with the theme's onSurface color
 * and labelled with a localized description, wrapped as a Function2 singleton that Compose can
 * call with a composer and change flags.
 */
package app.product.sustainability;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.icons2.InfoCircleIcon;
import resources.StringRes;
import app.theme.AppTheme;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import javacompat.IconKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class SustainabilityHeaderContent extends Lambda implements Function2 {
   public static final SustainabilityHeaderContent INSTANCE = new SustainabilityHeaderContent();

   SustainabilityHeaderContent() {
      super(2);
   }

   public final void content(Composer $composer, int $changed) {
      // Skips drawing when the masked change flags equal 2 and the composer permits skipping;
      // otherwise it draws the icon.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-717675767, $changed, -1, "com.evsazo.shop.product.sustainabilityinfo.ui.ComposableSingletons$SustainabilityInfoPageKt.lambda-1.<anonymous> (SustainabilityInfoPage.kt:130)");
         }

         // Resolves the description through Compose, so it follows the current locale and
         // configuration.
         String contentDescription = StringResources_androidKt.stringResource(StringRes.info_icon_description, $composer, 0);
         ImageVector icon = InfoCircleIcon.getInfoCircleIcon();
         long tint = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getOnSurface();
         // Sizes the icon with a modifier chain that starts from the empty Modifier.Companion.
         IconKt.Icon(icon, contentDescription, javacompat.SizeKt.size(Modifier.Companion, DpKt.getDp(16)), tint, $composer, 384, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   /**
    * Unboxes the change flags and returns Unit, so Compose can call this as a two-argument
    * function.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
