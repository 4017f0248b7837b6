/*
 * Copies the offers layout's view ids from the shared resources R into constants of this package.
 */
package app.offers.res;

import resources.R;

/** The view ids of the offers layout. */
public abstract class OfferIds {
    /**
     * Each constant is the same-named R.id value, so lookups through either class find the same
     * view.
     */
    public static final int header_layout = R.id.header_layout;
    public static final int content_layout = R.id.content_layout;
    public static final int title_view = R.id.title_view;
    public static final int list_layout = R.id.list_layout;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int retry_button = R.id.retry_button;
    public static final int empty_view = R.id.empty_view;
}
