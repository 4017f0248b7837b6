/*
 * Stores a LongFilter into the receiver's downloadFlagStore field during member injection.
 */
package app.download;

import com.evsazo.shop.download.FileDownloadBroadcastReceiver;

public abstract class FileDownloadReceiverFields {
    public static void setCallback(FileDownloadBroadcastReceiver receiver, LongFilter callback) {
        receiver.downloadFlagStore = callback;
    }
}
