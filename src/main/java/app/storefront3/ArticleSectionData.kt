package app.storefront3

import articles.ArticleSection

/**
 * The information cards of a storefront.
 */
data class ArticleSectionData(
    val article: ArticleSection
) : StorefrontComponent()
