/*
 * Stores a map of string keys to values as a nested Bundle under one key, and reads such a nested
 * Bundle back into a map. putMap builds a fresh Bundle and writes each entry through putValue.
 * getMap returns defaultMap when no Bundle is stored under the key.
 */
package compat

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.getMap(key: String, defaultMap: Map<String, Any?>): Map<String, Any?> {
    val nested: Bundle = getBundle(key) ?: return defaultMap
    return nested.keySet().associateWith { nested.get(it) }
}

private fun Bundle.putValue(key: String, value: Any?) {
    // Branch order matters: Bundle precedes Parcelable, and CharSequence and the arrays precede
    // Serializable, so the most specific put wins. A null value matches no branch and throws.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)
        is Bundle -> putBundle(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is CharArray -> putCharArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is ShortArray -> putShortArray(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Illegal value type is not supported by Bundle.put() use a more specific method instead")
    }
}

fun Bundle.putMap(key: String, map: Map<String, Any?>) {
    putBundle(key, Bundle().apply {
        for ((entryKey, entryValue) in map) {
            putValue(entryKey, entryValue)
        }
    })
}
