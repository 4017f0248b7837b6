/*
 * Declares the entry point that injects members into a FileDownloadBroadcastReceiver.
 */
package app.download;

import com.evsazo.shop.download.FileDownloadBroadcastReceiver;

public interface FileDownloadReceiverInjector {
    void injectReceiver(FileDownloadBroadcastReceiver receiver);
}
