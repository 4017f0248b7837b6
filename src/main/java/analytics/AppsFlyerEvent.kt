/*
 * Holds one AppsFlyer event name. toString prints it under a fixed label.
 */
package analytics

public data class AppsFlyerEvent(
    public val name: String?,
) {
    override fun toString(): String = "AppsFlyerAnalyticsEvent(name=$name)"
}
