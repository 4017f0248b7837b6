package faq

import java.io.Serializable

/**
 * The FAQ as the screens show it; Serializable so the FAQ fragment gets it in its arguments.
 */
data class FaqViewData(
    val title: String,
    val topics: List<Topic>,
) : Serializable {

    data class Topic(val title: String, val url: String) : Serializable
}
