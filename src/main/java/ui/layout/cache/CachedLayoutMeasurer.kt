/*
 * Memoises a measurement function. It returns the previous result when the constraints and density
 * scale match the last call, and otherwise measures again and stores the new result.
 */
package ui.layout.cache

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal class CachedLayoutMeasurer(
    private val measureFn: (Density, Constraints) -> LLiveTranslation,
) : LayoutMeasurer {

    private var cachedResult: LLiveTranslation? = null
    private var lastConstraints: Constraints = Constraints()
    /**
     * These starting values never produce a cache hit on their own, because cachedResult starts
     * null and the first call always measures.
     */
    private var density: Float = 0f

    override fun measure(density: Density, constraints: Constraints): LLiveTranslation {
        val cached = this.cachedResult

        // Only density.density is compared; the other fields of the Density are not part of the
        // cache key.
        if (cached != null && lastConstraints == constraints && this.density == density.density) {
            return cached
        }

        this.lastConstraints = constraints
        this.density = density.density

        return measureFn(density, constraints).also {
            this.cachedResult = it
        }
    }
}
