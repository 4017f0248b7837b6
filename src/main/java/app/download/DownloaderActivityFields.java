/*
 * Writes an analytics tracker straight into a DownloaderActivity's analyticsTracker field during
 * member injection.
 */
package app.download;

import com.evsazo.shop.download.DownloaderActivity;

import app.analytics.AnalyticsTracker;

public abstract class DownloaderActivityFields {
    public static void setHandler(DownloaderActivity activity, AnalyticsTracker handler) {
        activity.analyticsTracker = handler;
    }
}
