package app.size

/**
 * A [SizeProvider] that sets the size to the [size].
 */
class FixedSizeProvider(private val size: Size) : SizeProvider {

    override suspend fun loadSize(): Size = size

    /**
     * Equality follows the wrapped size, so equal sizes give equal providers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeProvider && size == other.size
    }

    override fun hashCode() = size.hashCode()
}
