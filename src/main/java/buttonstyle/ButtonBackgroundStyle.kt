package buttonstyle

import androidx.compose.runtime.Composable
import app.compose.tooling.ButtonStyleState
import app.ui.components.ButtonStyle2

/** A server-driven button's style as the design system's button style ([ButtonStyleMapper]). */
@Composable
fun ButtonStyleState?.toButtonBackgroundStyle(): ButtonStyle2 = ButtonStyleMapper.map(this)
