package airship.push

import com.evsazo.shop.user.country.Country

/**
 * The app's side of the push service: the user id the push messages are addressed to, the tags
 * (the categories the user gets messages for) and the shop country.
 */
class AirshipController {

    var airshipUserId: String? = null
        private set

    var tags: Set<String> = emptySet()
        private set

    var country: Country? = null
        private set

    fun setAirshipUserId(airshipUserId: String?) {
        this.airshipUserId = airshipUserId
    }

    fun setCountry(country: Country) {
        this.country = country
    }

    fun addTag(tag: String) {
        tags = tags + tag
    }

    fun removeTag(tag: String) {
        tags = tags - tag
    }

    fun setTags(tags: Set<String>) {
        this.tags = tags
    }
}
