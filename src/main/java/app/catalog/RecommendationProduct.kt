/*
 * Holds a product's optional explicit flag and optional assets, each asset listing rendition URLs.
 */
package app.catalog

public data class RecommendationProduct(
  public val explicit: Boolean?,
  public val assets: List<Asset>?,
) {
  public data class Asset(
    public val renditions: List<Rendition>,
  )

  public data class Rendition(
    public val url: String,
  )
}
