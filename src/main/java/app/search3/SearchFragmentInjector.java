/*
 * Static setters that assign dependencies straight into SearchFragment fields.
 */
package app.search3;

import com.evsazo.shop.search.ui.SearchFragment;

import app.pageview.PageTracker;
import app.url.UrlRouter2;

public abstract class SearchFragmentInjector {

    /**
     * The SearchTracker goes into the field named router.
     */
    public static final void injectSearchListener(SearchFragment searchFragment, SearchTracker searchTracker) {
        searchFragment.router = searchTracker;
    }

    public static final void injectSearchSuggestions(SearchFragment searchFragment, UrlRouter2 urlRouter) {
        searchFragment.urlRouter = urlRouter;
    }

    public static final void injectTrackerDependency(SearchFragment searchFragment, PageTracker pageTracker) {
        searchFragment.pageViewTracker = pageTracker;
    }

}
