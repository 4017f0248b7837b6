package app.settings2

import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.Flow

/**
 * The user's own settings: shop country, explicit content, seen tooltips, first purchase.
 */
interface UserSettings {
    fun setExplicitContent(showExplicitContent: Boolean)
    val isExplicitContentEnabled: Boolean
    fun observeExplicitContent(): Flow<Boolean>
    fun setSeenWishListTooltip(seen: Boolean)
    fun observeSeenWishListTooltip(): Flow<Boolean>
    fun setFirstPurchaseMade(isFirstPurchase: Boolean)
    fun hasMadeFirstPurchase(): Boolean
    val countryCode: String
    var country: Country
}
