/*
 * Translates the three PersistentMap values INVARIANT, IN_VARIANCE and OUT_VARIANCE into the
 * SnackbarMessages values INV, IN and OUT, one to one.
 */
package app.settings.variance

import kotlinx.collections.immutable.PersistentMap

abstract class VarianceMapper {
    companion object {
        @JvmStatic
        fun PersistentMap.toVariance(): SnackbarMessages = when (this) {
            PersistentMap.INVARIANT -> SnackbarMessages.INV
            PersistentMap.IN_VARIANCE -> SnackbarMessages.IN
            PersistentMap.OUT_VARIANCE -> SnackbarMessages.OUT
        }
    }
}
