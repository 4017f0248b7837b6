/*
 * Pairs a fetched ImageSource with its MIME type, which may be null, and its disk cache strategy.
 * equals and hashCode cover all three properties.
 */
package app.image.fetch

import app.image.decode.CacheStrategy
import app.image.decode.ImageSource

/**
 * Represents the result of loading an image using [ImageFetcher] into an [ImageSource].
 */
class SourceResult(

  val source: ImageSource,

  val mimeType: String?,

  val diskCache: CacheStrategy,
) : ImageResult() {

  /**
   * Equality needs the same type plus equal source, mimeType and diskCache. It therefore depends
   * on how ImageSource implements equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is SourceResult &&
      source == other.source &&
      mimeType == other.mimeType &&
      diskCache == other.diskCache
  }

  /**
   * A null mimeType adds 0, and the other two fields are hashed directly with the multiplier 31.
   */
  override fun hashCode(): Int {
    var result = source.hashCode()
    result = 31 * result + (mimeType?.hashCode() ?: 0)
    result = 31 * result + diskCache.hashCode()
    return result
  }
}
