package telderen

import app.product.list.AdBannerDisplayable
import kotlinx.collections.immutable.ImmutableList

/**
 * TeldeRen never reads this title; its heading comes from a string resource.
 */
data class SmartFilterItemModel(
    val teldeRen: ImmutableList<SmartFilter>,
    val title: String
) : AdBannerDisplayable
