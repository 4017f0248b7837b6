package app.settings.variance

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance as SnackbarMessages
import kotlin.reflect.jvm.internal.impl.types.Variance as PersistentMap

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
