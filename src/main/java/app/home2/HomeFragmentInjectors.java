/*
 * Static setters that write each dependency straight into one HomeFragment field, overwriting any
 * earlier value. The field names differ from the types: rateThisApp takes a RatingTracker,
 * windowInsetsUtils a VisibilityHolder and router a HomeTracker.
 */
package app.home2;

import app.pageview.PageTracker;
import app.rating.RatingTracker;
import app.visibility.VisibilityHolder;

import com.evsazo.shop.home.ui.HomeFragment;

public abstract class HomeFragmentInjectors {

    public static void attachPageViewTracker(HomeFragment fragment, PageTracker pageTracker){
        fragment.pageViewTracker = pageTracker;
    }

    public static void attachRateThisApp(HomeFragment fragment, RatingTracker ratingTracker){
        fragment.rateThisApp = ratingTracker;
    }

    public static void attachWindowInsetsUtils(HomeFragment fragment, VisibilityHolder visibilityHolder){
        fragment.windowInsetsUtils = visibilityHolder;
    }
    public static void attachHomeTracker(HomeFragment fragment, HomeTracker homeTracker){
        fragment.router = homeTracker;
    }
}
