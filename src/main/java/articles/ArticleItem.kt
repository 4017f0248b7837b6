package articles

import app.content.Image2
import app.content.Link2

/**
 * One information card; image and link may be absent.
 */
data class ArticleItem(
    val title: String,
    val body: String,
    val image: Image2?,
    val link: Link2?,
)
