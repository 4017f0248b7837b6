package subscription

/** The layout variant content takes when no screen subscribes it to another. */
object SubscriptionDefaults {
    fun defaultValue(): String = "default"
}
