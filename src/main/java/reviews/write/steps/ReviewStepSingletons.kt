/*
 * Holds a shared composable content block for review steps. It is kept in an object, so every
 * caller gets the same lambda instance rather than a new one.
 */
package reviews.write.steps

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme4.localConfiguration
import resources.IconResources

internal object ReviewStepSingletons {
    /**
     * On short screens the block draws nothing. Otherwise it shows the last-step illustration in
     * light grey, 40dp below the content above it. requiredHeightIn keeps the illustration at
     * least 240dp tall even when the parent offers less space.
     */
    val PersonalContent: @Composable ColumnScope.() -> Unit = {
        val isShortScreen = localConfiguration.current.isShortScreen
        if (!isShortScreen) {
            // The illustration is decorative, so it has no content description.
            Icon(
                painter = painterResource(IconResources.last_step_illustration),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .requiredHeightIn(min = 240.dp),
                tint = Color.LightGray
            )
        }
    }
}
