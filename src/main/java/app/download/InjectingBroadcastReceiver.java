/*
 * Base receiver that injects its own members once, on its first broadcast, through the Hilt
 * component taken from the receiving context.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsazo.shop.download.FileDownloadBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked first check sees a true value written by another thread.
     */
    private volatile boolean injected = false;
    private final Object injectionLock = new Object();

    protected void inject(Context context) {
        if (!this.injected) {
            Object lock;
            lock = this.injectionLock;
            synchronized (lock) {
                // This second check, made under the lock, keeps two threads that both passed the
                // first check from injecting twice.
                if (!this.injected) {
                    ((FileDownloadReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReceiver((FileDownloadBroadcastReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns, so if injection throws it is tried again
                    // on the next broadcast.
                    this.injected = true;
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
