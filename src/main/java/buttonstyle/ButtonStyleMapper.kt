package buttonstyle

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import app.compose.tooling.ButtonStyleState
import app.tooling.getColor
import app.ui.components.BolButtonBorderDefault
import app.ui.components.ButtonStyle2

/** A server-driven button's style as the design system's button style. */
object ButtonStyleMapper {
    /**
     * The primary button's style with the state's border; a missing state, or a border colour
     * missing for the current theme, keeps the primary button's.
     */
    @Composable
    fun map(state: ButtonStyleState?): ButtonStyle2 {
        val border = state?.border?.let { stroke ->
            stroke.color.getColor()?.let { BorderStroke(stroke.width, it) }
        }
        return if (border == null) ButtonStyle2.primaryButton()
        else ButtonStyle2.primaryButton(border = BolButtonBorderDefault(border, border))
    }
}
