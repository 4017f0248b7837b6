/*
 * Builds a fixed four-row product list and wraps it in a Scaffold, in two variants that differ
 * only in the appearance passed to productList. Each Scaffold wrapper passes its padded lambda as
 * content, so Scaffold's inner padding reaches the list's modifier.
 */
package app.product.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ProductListComposables {

    /**
     * Calls only loadingMoreItemsProgressIndicator, inside a lazy item scope.
     */
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        loadingMoreItemsProgressIndicator()
    }

    /**
     * 0..3 is inclusive, so there are four rows with ids "0" to "3". One isEvenIndex check drives
     * both arguments, so a row with the price line gets null text and the others get the fixed
     * text.
     */
    val paddedListComposable: @Composable (PaddingValues) -> Unit = { padding ->
        val items = (0..3).map { it.toString() }.mapIndexed { index, id ->
            ProductHistoryMapper.create(
                id = id,
                showPriceLine = index.isEvenIndex(),
                textForNewRow = if (index.isEvenIndex()) null else "Op voorraad. Voor 23:59 besteld, morgen in huis."
            )
        }
        productList(
            rows = items,
            modifier = Modifier.padding(padding),
            appearance = 1,
        )
    }


    val buttonComposable: @Composable () -> Unit = {
        Scaffold(
            content = paddedListComposable
        )
    }

    /**
     * Builds the same rows as paddedListComposable, passing appearance 2 instead of 1.
     */
    val paddedListVariantComposable: @Composable (PaddingValues) -> Unit = { padding ->
        val items = (0..3).map { it.toString() }.mapIndexed { index, id ->
            ProductHistoryMapper.create(
                id = id,
                showPriceLine = index.isEvenIndex(),
                textForNewRow = if (index.isEvenIndex()) null else "Op voorraad. Voor 23:59 besteld, morgen in huis."
            )
        }
        productList(
            rows = items,
            modifier = Modifier.padding(padding),
            appearance = 2,
        )
    }


    val buttonVariantComposable: @Composable () -> Unit = {
        Scaffold(
            content = paddedListVariantComposable
        )
    }
}
