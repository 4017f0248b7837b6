/*
 * Every swipe direction uses the same fractional threshold, so a row must be dragged past 30% of
 * the swipe distance to dismiss.
 */
package app.product.list

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
internal object DismissThreshold : (DismissDirection) -> ThresholdConfig {
    override fun invoke(swipeDirection: DismissDirection): ThresholdConfig =
        FractionalThreshold(0.3f)
}
