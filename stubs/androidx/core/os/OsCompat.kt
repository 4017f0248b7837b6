// Stand-in for androidx.core.os (androidx.core:core and core-ktx, AARs): bundleOf, BundleCompat,
// LocaleListCompat and asOutcomeReceiver over the platform classes.
package androidx.core.os

import android.os.Bundle
import android.os.LocaleList
import android.os.OutcomeReceiver
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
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
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is Array<*> -> when {
                // This stub sends every other object array to putSerializable; the library puts a
                // CharSequence array with putCharSequenceArray and throws for a component type
                // that is not Serializable.
                value.isArrayOf<String>() -> @Suppress("UNCHECKED_CAST") putStringArray(key, value as Array<String>)
                value.isArrayOf<Parcelable>() -> @Suppress("UNCHECKED_CAST") putParcelableArray(key, value as Array<Parcelable>)
                else -> putSerializable(key, value)
            }
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}

object BundleCompat {
    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String?, clazz: Class<T>): T? = bundle.getParcelable(key, clazz)
}

class LocaleListCompat private constructor(private val list: LocaleList) {
    fun getFirstMatch(supportedLocales: Array<String>): Locale? = list.getFirstMatch(supportedLocales)

    operator fun get(index: Int): Locale? = list.get(index)

    fun size(): Int = list.size()

    fun unwrap(): Any = list

    companion object {
        @JvmStatic
        fun forLanguageTags(list: String?): LocaleListCompat = LocaleListCompat(LocaleList.forLanguageTags(list))

        @JvmStatic
        fun getAdjustedDefault(): LocaleListCompat = LocaleListCompat(LocaleList.getAdjustedDefault())
    }
}

/**
 * Each callback resumes the continuation in this stub, so a second one resumes it again; the
 * library's receiver ignores every callback after the first.
 */
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> = object : OutcomeReceiver<R, E> {
    override fun onResult(result: R) = resume(result)
    override fun onError(error: E) = resumeWithException(error)
}
