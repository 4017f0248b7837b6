/*
 * Composable content that renders the sustainability info page from fixed Dutch text and no-op
 * actions, wrapped as a Kotlin Function2 singleton so Compose can call it with a composer and
 * change flags.
 */
package app.product.sustainability;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.product.sustainability2.SustainabilityInfo;
import app.product.sustainability2.SustainabilityInfoPageState;

final class InfoPageContent extends Lambda implements Function2 {
   public static final InfoPageContent INSTANCE = new InfoPageContent();

   InfoPageContent() {
      super(2);
   }

   public final void content(Composer $composer, int $changed) {
      // Skips only when the masked change flags equal 2 and the composer reports that skipping is
      // allowed.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Trace events run only while tracing is active, and each start is paired with an end
         // below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1986027326, $changed, -1, "com.evsazo.shop.product.sustainabilityinfo.ui.ComposableSingletons$SustainabilityInfoPageKt.lambda-2.<anonymous> (SustainabilityInfoPage.kt:180)");
         }

         // Builds the page content: title, body, heading, two evidence entries and an assortment
         // link entry.
         SustainabilityInfo info = new SustainabilityInfo("Duurzamer omdat", "Dit product is duurzamer door onderstaande informatie. Dit kan jou helpen om bewuster te winkelen.", "Kleur- of kenmerken", CollectionsKt.listOf(new SustainabilityInfo.Evidence[]{new SustainabilityInfo.Evidence("item1", "Dit product is duurzamer."), new SustainabilityInfo.Evidence("item2", "Dit product is duurzamer.")}), new SustainabilityInfo.AssortmentUrl("Meer info over duurzamer assortiment", "", null));
         // Passes the no-op action and callback, so interactions on this page do nothing.
         SustainabilityInfoPageKtKt.showSustainabilityInfoPage(new SustainabilityInfoPageState(info, NoOpAction.INSTANCE, NoOpCallback.INSTANCE), $composer, 8);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   /**
    * Adapts the untyped call: unboxes the change flags from a Number and returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
