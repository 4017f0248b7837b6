/*
 * Contract for promotions navigation and analytics: opening a URL from a Context, and recording
 * events, impressions for a list of items, and screen views.
 */
package promotion.tracking;

import android.content.Context;

import java.util.List;

public interface PromotionsTracker {
    void openUrl(Context context, String url, String source);
    
    void trackEvent(String category, String action, String label);
    
    void trackImpressions(String category, String action, List items);
    
    void trackScreen(String screenName);
}
