/*
 * Decoded page-type entry pairing URL patterns, from JSON key "url", with a type.
 */
package dorveza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PageTypeJson(
    @SerialName("url")
    val urlRegEx: List<String>,
    val type: String
)
