package airship.push

import com.evsazo.shop.user.country.Country
import com.urbanairship.UAirship

/**
 * The app's side of the push service: the user id the push messages are addressed to, the tags
 * (the categories the user gets messages for) and the shop country. Once the push service is set
 * up, the user id and the tags are handed on to it, and each later change as well.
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
        applyUserId()
    }

    fun setCountry(country: Country) {
        this.country = country
    }

    fun addTag(tag: String) {
        tags = tags + tag
        if (UAirship.isFlying()) UAirship.shared().channel.editTags().addTag(tag).apply()
    }

    fun removeTag(tag: String) {
        tags = tags - tag
        if (UAirship.isFlying()) UAirship.shared().channel.editTags().removeTag(tag).apply()
    }

    fun setTags(tags: Set<String>) {
        this.tags = tags
        applyTags()
    }

    /** Hands what was set before the push service was up to it. */
    internal fun onTakeOff() {
        applyUserId()
        if (tags.isNotEmpty()) applyTags()
    }

    private fun applyUserId() {
        if (!UAirship.isFlying()) return
        val contact = UAirship.shared().contact
        airshipUserId?.let(contact::identify) ?: contact.reset()
    }

    private fun applyTags() {
        if (UAirship.isFlying()) UAirship.shared().channel.editTags().clear().addTags(tags).apply()
    }
}
