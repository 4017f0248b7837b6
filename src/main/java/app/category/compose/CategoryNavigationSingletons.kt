/*
 * Holds two fixed composable lambdas: one draws a single lazy-list item, and the other stacks both
 * states of CollapseExpand in one column.
 */
package app.category.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.insets.a
import androidx.compose.foundation.lazy.LazyItemScope
import z2.p

object CategoryNavigationSingletons {

    val itemContent: @Composable LazyItemScope.() -> Unit =
        {
            a(
                modifier = f(
                    modifier = Modifier.i(p(32))
                )
            )
        }

    val screenContent: @Composable () -> Unit =
        {
            Column {
                // Both states render together with empty click handlers, so clicking either
                // changes nothing here.
                CollapseExpand(explode = false, onExplodeClick = {  })
                CollapseExpand(explode =  true, onExplodeClick = {  })
            }
        }

}
