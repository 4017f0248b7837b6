/*
 * Dagger provider helper that builds the PermissionController through NotificationOptInFactory
 * from a country selector, a result mapper and an analytics tracker.
 */
package app.notifications2;

import app.inbox.CountrySelector;

public abstract class PermissionScreenFactory implements dagger.internal.Provider {

    /**
     * A null from the factory makes the Dagger check throw instead of returning null.
     */
    public static PermissionController create(
            CountrySelector countrySelector,
            ResultMapper resultMapper,
            NotificationOptInAnalytics analyticsTracker) {
        // The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationOptInFactory.INSTANCE.create(countrySelector,
                resultMapper,
                analyticsTracker));
    }
}
