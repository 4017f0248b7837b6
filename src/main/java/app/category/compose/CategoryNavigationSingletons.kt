package app.category.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import layout.insets.a
import c0.b_2
import z2.p

object CategoryNavigationSingletons {

    val itemContent: @Composable b_2.() -> Unit =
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
                // Both states are shown together, collapsed first; the click handlers are empty.
                CollapseExpand(explode = false, onExplodeClick = {  })
                CollapseExpand(explode =  true, onExplodeClick = {  })
            }
        }

}
