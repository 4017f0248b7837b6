package app.notifications2;

import app.inbox.CountrySelector;

public abstract class PermissionScreenFactory implements ch0.d_2 {

    public static PermissionController create(
            CountrySelector countrySelector,
            ResultMapper resultMapper,
            NotificationOptInAnalytics analyticsTracker) {
        // The result of ch0.c_2.d is cast; anything that is not a PermissionController throws
        // ClassCastException.
        return (PermissionController) ch0.c_2.d(NotificationOptInFactory.INSTANCE.create(countrySelector,
                resultMapper,
                analyticsTracker));
    }
}
