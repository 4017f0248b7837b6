/*
 * Decoded value of a "pagetype-" key: rule strings and key-to-value strings.
 */
package dorveza

import kotlinx.serialization.Serializable

@Serializable
internal data class PageTypeValueMapping(
    val rules: List<String>,
    val values: Map<String, String>)
