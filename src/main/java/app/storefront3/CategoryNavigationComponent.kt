/*
 * Storefront component pairing a header with navigation links, any of which may be null.
 */
package app.storefront3

import talreria.EvbeDor

data class CategoryNavigationComponent(
    val header: EvbeDor,
    val links: List<Link?>
) : StorefrontComponent()
