package airship.push

/**
 * The app's side of the push service: the user id the push messages are addressed to.
 */
class AirshipController {

    var airshipUserId: String? = null
        private set

    fun setAirshipUserId(airshipUserId: String?) {
        this.airshipUserId = airshipUserId
    }
}
