/*
 * Holds a named, serializable list of extracted values and their confidence.
 */
package ixtazo

import java.io.Serializable

data class ParsedValue(
    private val name: String,
    val confidence: Int,
    val values: List<String>,
) : Serializable {
    fun joinedValues(): String {
        return values.joinToString("&")
    }
}
