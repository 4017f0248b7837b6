package app.size

import android.content.Context

/**
 * A [SizeProvider] that sets both dimensions to the larger of the screen's width and height in px.
 */
class ContextSizeProvider(private val context: Context) : SizeProvider {

    override suspend fun loadSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // The larger side is used for both, e.g. 1080 x 2400 gives 2400 by 2400.
        val maxPx = BasicFilter.px(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(maxPx, maxPx)
    }

    /**
     * Providers over equal contexts compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeProvider && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
