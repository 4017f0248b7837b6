/*
 * Holds the title, subtitle, link, label and optional m2Id and m2HookId of one banner item.
 */
package app.exit

import app.search.BannerItem

data class LordeDor(
    val title: String,
    val subtitle: String,
    val url: String,
    val label: String,
    val m2Id: String? = null,
    val m2HookId: String? = null,
) : BannerItem
