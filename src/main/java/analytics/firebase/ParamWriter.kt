package analytics.firebase

import android.os.Bundle

/**
 * Collects an event's parameters into the Bundle Firebase Analytics logs.
 */
class ParamWriter {
    private val bundle = Bundle()

    fun put(key: String, value: String) = bundle.putString(key, value)

    fun put(key: String, value: Long) = bundle.putLong(key, value)

    fun put(key: String, value: Double) = bundle.putDouble(key, value)

    fun putBundles(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)

    fun build(): Bundle = bundle
}
