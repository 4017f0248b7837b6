/*
 * Each composable lambda is created once as an object property, so every caller shares the same
 * instance. Two lambdas render one sample list through different layouts, with a click handler
 * that does nothing.
 */
package colorfilter

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.events.FilterChoice
import resources.IconResources

/**
 * Shared composable lambdas for the color filter: an icon and two sample
 * renderings of the filter with a fixed list of choices.
 */
object ComposableSingletons {

    /**
     * The content description is null, so accessibility services treat the icon as decorative.
     */
    val iconComposable: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = IconResources.colorFilterIcon),
            contentDescription = null,
        )
    }

    /**
     * The list mixes Hex and Multi choices, so both kinds render together.
     */
    val filterGroupComposable: @Composable () -> Unit = {
        ColorFilterSection(
            items = listOf(
                FilterChoice.Hex("id1", "Blauw", false, "blue"),
                FilterChoice.Hex("id2", "Rood", true, "red"),
                FilterChoice.Multi("id3", "Multi", false),
            ),
            onItemClick = {},
        )
    }

    /**
     * This uses the same three choices as filterGroupComposable, laid out by ColorFilterGrid
     * instead.
     */
    val filterRowComposable: @Composable () -> Unit = {
        ColorFilterGrid(
            items = listOf(
                FilterChoice.Hex("id1", "Blauw", false, "blue"),
                FilterChoice.Hex("id2", "Rood", true, "red"),
                FilterChoice.Multi("id3", "Multi", false),
            ),
            onItemClick = {},
        )
    }
}
