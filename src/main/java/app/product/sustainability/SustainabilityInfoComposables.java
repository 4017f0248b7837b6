/*
 * Registers the header and info content lambdas as Compose lambda instances once, in a static
 * initializer, each keyed with the same number that lambda uses for tracing.
 */
package app.product.sustainability;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SustainabilityInfoComposables {
   public static final SustainabilityInfoComposables INSTANCE;
   public static Function2 headerContent;
   public static Function2 infoContent;

   static {
      INSTANCE = new SustainabilityInfoComposables();
      // The false argument marks each instance as untracked.
      headerContent = ComposableLambdaKt.composableLambdaInstance(-717675767, false, SustainabilityHeaderContent.INSTANCE);
      infoContent = ComposableLambdaKt.composableLambdaInstance(-1986027326, false, InfoPageContent.INSTANCE);
   }

   public final Function2 getHeaderContent() {
      return headerContent;
   }
}
