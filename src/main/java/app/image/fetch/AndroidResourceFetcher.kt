/*
 * Loads images named by android.resource URIs whose first path segment is a numeric resource ID.
 * The Factory creates a fetcher only for that scheme. fetch then resolves the Resources of the
 * authority package, looks up the resource's file path and guesses a MIME type from it. XML
 * resources are inflated as drawables, and vector drawables among them are rasterized to the
 * requested size. Any other resource is returned as a raw byte stream wrapped in an ImageSource,
 * keyed by package, ID and density. Both branches request disk caching.
 */
package app.image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.image.decode.CacheStrategy
import app.image.decode.ImageSourceFactory
import app.image.decode.ResourceSourceKey
import app.image.loader.Options
import app.image.request.FetchRequest
import app.image.util.BitmapConverter
import app.image.util.DrawableLoader
import app.image.util.ResourceUtils
import okio.buffer
import okio.source

/**
 * Loads images from [uri] with the scheme `android.resource` and a path segment that is an integer `resId`.
 */
class AndroidResourceFetcher(
    private val uri: Uri,
    private val fetchContext: FetchRequest
) : ImageFetcher {

    /**
     * Throws through throwInvalidUri when the authority is null or blank or when the ID does not
     * parse. The authority is compared with the app's own package name to choose the resources to
     * use.
     */
    override suspend fun fetch(): ImageResult {
        // Fast fail if we cannot resolve the resource URI.
        val authority = uri.authority.takeIf { it.isNullOrBlank().not() } ?: uri.throwInvalidUri()
        val resId = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: uri.throwInvalidUri()

        // Load the resources associated with the authority.
        val resources = if (authority == fetchContext.context.packageName) {
            // The app's own resources are used directly when the authority is this package.
            fetchContext.context.resources
        } else {
            // For another package this throws PackageManager.NameNotFoundException if that package
            // is not installed.
            fetchContext.context.packageManager.getResourcesForApplication(authority)
        }

        // Expand the resource ID into a TypedValue.
        val typedValue = TypedValue()
        // With resolveRefs set to true, resource references are followed to the final value. Its
        // string holds the file path inside the package, such as res/drawable/icon.png.
        resources.getValue(resId, typedValue, true)

        // Interpret the MIME type if possible.
        val path = typedValue.string.toString().substring(typedValue.string.indexOf('/'))
        // path starts at the first slash, so res/drawable/icon.png becomes /drawable/icon.png
        // before the MIME type is derived from its extension.
        val mimeType = ResourceUtils.getMimeType(MimeTypeMap.getSingleton(), path)

        // An XML resource is compiled XML, not image bytes, so it is inflated as a drawable
        // instead of being streamed.
        if (mimeType == "text/xml") {
            var drawable = if (authority == fetchContext.context.packageName) {
                // The other-package branch inflates from that package's Resources, because this
                // app's context cannot resolve its IDs.
                DrawableLoader.loadDrawable(fetchContext.context, resId)
            } else {
                DrawableLoader.loadDrawableFromResources(fetchContext.context, resources, resId)
            }
            // Only vector drawables are converted; other XML drawables are returned as inflated.
            var isVector: Boolean = ResourceUtils.isVectorDrawable(drawable)
            if (isVector) {
                // The bitmap is drawn at the request's width, height, config and precision. This
                // is why isSampled is true for vectors.
                val bitmap = BitmapConverter.convert(
                    drawable = drawable,
                    width = fetchContext.width,
                    height = fetchContext.height,
                    config = fetchContext.config,
                    precision = fetchContext.precision,
                )
                // The bitmap is wrapped with this app's resources, so density scaling follows this
                // app's display metrics.
                drawable = BitmapDrawable(fetchContext.context.resources, bitmap)
            }
            return DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                diskCache = CacheStrategy
                    .DISK,
            )
        } else {
            // Open an input stream to the file.
            val density = TypedValue()
            // openRawResource fills the second TypedValue with the resource's density. That
            // density becomes part of the source key, so the same ID from different density
            // buckets is cached separately.
            val inputSource = resources.openRawResource(resId, density).source().buffer()
            return SourceResult(
                source = ImageSourceFactory.create(
                    source = inputSource,
                    context = fetchContext.context,
                    sourceKey = ResourceSourceKey(
                        packageName = authority,
                        resId = resId,
                        density = density.density,
                    ),
                ),
                mimeType = mimeType,
                diskCache = CacheStrategy.DISK
            )
        }
    }

    /**
     * Returning Nothing lets this call stand on the right side of an elvis operator, as the checks
     * at the top of fetch do.
     */
    private fun Uri.throwInvalidUri(): Nothing {
        error("Invalid android.resource URI: $this")
    }

    companion object

    /**
     * Returns null for any other scheme so that a different fetcher can handle the URI. The
     * options argument is not used.
     */
    class Factory : ImageFetcher.Factory<Uri> {
        override fun create(data: Uri, request: FetchRequest, options: Options): ImageFetcher? =
            if (isAndroidResourceUri(data)) {
                AndroidResourceFetcher(data, request)
            } else {
                null
            }

        /**
         * Only the scheme is checked here; a malformed authority or ID is caught later, in fetch.
         */
        private fun isAndroidResourceUri(uri: Uri) = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
    }
}
