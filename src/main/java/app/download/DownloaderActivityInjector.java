/*
 * Declares the entry point that fills in a DownloaderActivity's injected members.
 */
package app.download;

import com.evsazo.shop.download.DownloaderActivity;

public interface DownloaderActivityInjector {
    void injectMembers(DownloaderActivity activity);
}
