/*
 * Single-method interface that attaches a GalleryActivity to an implementation.
 */
package app.gallery;

import com.evsazo.shop.pdp.gallery.GalleryActivity;

public interface GalleryNavigator {
    public abstract void attach(GalleryActivity activity);
}
