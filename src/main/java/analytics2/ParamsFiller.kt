/*
 * Writes each map entry to a ParamWriter, choosing a string, long or double write from the value's
 * runtime type.
 */
package analytics2

import analytics.firebase.ParamWriter
import java.math.BigDecimal

fun ParamWriter.putParams(params: Map<String, Any>) {
    for ((key, value) in params) {
        when (value) {
            is String -> put(key, value)
            is Boolean -> {
                // Booleans are sent as the strings "true" or "false".
                val bool = value.toString()
                put(key, bool)
            }
            // Integral values (chars by their code) are written as longs, fractional ones as doubles
            is Byte -> put(key, value.toLong())
            is Char -> put(key, value.code.toLong())
            is Int -> put(key, value.toLong())
            is Short -> put(key, value.toLong())
            is Long -> put(key, value)
            is Float -> put(key, value.toDouble())
            is Double -> put(key, value)
            is BigDecimal -> put(key, value.toDouble())
            else -> put(key, value.toString())
        }
    }
}
