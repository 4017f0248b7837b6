/*
 * Wraps one EvleRix for the home screen with a required promoCode.
 */
package app.deals

import evlerix.EvleRix
import evlerix.EvleRixOverviewLink

data class HomeEvleRixComponent(
    val evleRix: EvleRix,
    val evleRixPreview: EvleRixOverviewLink? = null,
    val m2Id: String?,
    val m2HookId: String?,
    val promoCode: String,
) : HomeComponent()
