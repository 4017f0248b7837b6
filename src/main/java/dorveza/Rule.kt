/*
 * Decoded entry of a "rules-" array: URL pattern, confidence and value strings.
 */
package dorveza

import kotlinx.serialization.Serializable

@Serializable
internal data class Rule(
    val url: String,
    val confidence: Int,
    val values: Map<String, String>)
