/*
 * Static member-injection helpers, each writing one dependency straight into a field of the given
 * CustomerServiceFragment.
 */
package customerservice;

import com.evsazo.shop.customerservice.ui.CustomerServiceFragment;
import com.evsazo.shop.features.FeatureFlags;

import app.pageview.PageTracker;

public abstract class CustomerServiceFragmentSetters {
    public static void injectFeatures(CustomerServiceFragment instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    /**
     * Despite its name, this method sets the fragment's pageViewTracker field.
     */
    public static void injectNavigator(CustomerServiceFragment instance, PageTracker pageViewTracker) {
        instance.pageViewTracker = pageViewTracker;
    }

    /**
     * Fills the serviceAndContactRouter field with a CustomerServiceView.
     */
    public static void injectPresenter(CustomerServiceFragment instance, CustomerServiceView serviceAndContactRouter) {
        instance.serviceAndContactRouter = serviceAndContactRouter;
    }
}
