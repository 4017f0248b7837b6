/*
 * Groups three beacon URLs: impression, viewable impression and click.
 */
package ads

public data class Tracking(
    public val impressionBeaconUrl: String,
    public val viewableImpressionBeaconUrl: String,
    public val clickBeaconUrl: String
)
