/*
 * Combines one page's product list and optional extra sections with its analytics container and
 * group.
 */
package app.offer

import app.analytics2.M2Container
import app.analytics2.M2Group

data class TopPage(
    val totalProducts: Int,
    val products: List<PageSection.Product2>,
    val recommendations: PageSection.Recommendations?,
    val recentlyViewed: PageSection.RecentlyViewed?,
    val lordeDorItem: PageSection.LordeDor?,
    val m2Container: M2Container,
    val m2Group: M2Group
) {
    /**
     * Set once at construction; an empty list gives false.
     */
    val hasProducts: Boolean = products.isNotEmpty()
}
