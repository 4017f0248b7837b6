/*
 * Assigns dependencies straight into public fields of an OffersFragment, one static setter per
 * field.
 */
package app.offers2;

import app.navigation4.Navigator;
import app.pageview.PageTracker;

import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.offers.ui.OffersFragment;

public abstract class OffersFragmentSetters {

   // Injects feature flags into the fragment.
   public static void setFeatureFlags(OffersFragment offersFragment,
                                      FeatureFlags featureFlags) {
      offersFragment.features = featureFlags;
   }

   /**
    * Writes the given Navigator into the fragment's marcoPolo field.
    */
   public static void setAnalyticsTracker(OffersFragment offersFragment,
                                          Navigator navigator) {
      offersFragment.marcoPolo = navigator;
   }

   /**
    * Writes the given PageTracker into the fragment's pageViewTracker field.
    */
   public static void setImageLoader(OffersFragment offersFragment,
                                     PageTracker pageTracker) {
      offersFragment.pageViewTracker = pageTracker;
   }
}
