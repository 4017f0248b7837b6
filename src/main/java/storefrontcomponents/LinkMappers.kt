package storefrontcomponents

import app.storefront3.Link
import com.evsazo.shop.storefront.data.response.LinkResponse

/** A link of a storefront response; null when it lacks its title or its address. */
fun LinkResponse.toLink(): Link? {
    val title = title ?: return null
    val absoluteUrl = absoluteUrl ?: return null
    return Link(title = title, absoluteUrl = absoluteUrl)
}
