/*
 * Contract for reporting search analytics: result counts, queries, and categorized events tagged
 * with their SearchOrigin.
 */
package app.search3;

public interface SearchTracker {

    public abstract void trackResultsShown(long resultCount);

    public abstract void trackSearchEvent(String category, String action, String label, SearchOrigin searchOrigin);

    public abstract void trackSearchQuery(String query);

}
