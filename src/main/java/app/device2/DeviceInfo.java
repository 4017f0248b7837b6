/*
 * Device queries. The two id getters take a Continuation, which is the JVM form of Kotlin suspend
 * functions.
 */
package app.device2;

import android.content.Context;

import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Collects information about the current device.
 */
public interface DeviceInfo {

    long getTimestamp();

    String getPlatform();

    String getModel();

    /**
     * May return Kotlin's COROUTINE_SUSPENDED marker instead of the id, with the result then
     * delivered through the continuation.
     */
    Object getInstallationId(final Continuation continuation);

    Object getAdvertisingId(final Continuation continuation);

    long getTotalMemory(final Context context);

    boolean getIsTablet();

    Set getSupportedAbis();

    androidx.core.os.j_2 getLocales(final Context context);

    boolean hasFeature(final int i);
}
