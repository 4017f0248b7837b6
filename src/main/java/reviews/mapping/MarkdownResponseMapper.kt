/*
 * Converts a tips response into Tips by copying its title and text.
 */
package reviews.mapping

import com.evsazo.shop.reviews.write.data.response.MarkdownResponse
import review.steps.Tips

fun MarkdownResponse.toMarkdown(): Tips {
    return Tips(title, text)
}
