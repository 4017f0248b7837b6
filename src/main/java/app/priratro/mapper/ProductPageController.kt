package app.priratro.mapper

import androidx.compose.ui.unit.dp
import app.compose.tooling.ButtonBorderStrokeState
import app.compose.tooling.ButtonStyleState
import com.evsazo.sdui.client.model.Button

object ProductPageController {
    /**
     * A button without a style keeps the default one. The style's border colour becomes a 1 dp
     * border.
     */
    fun toButtonStyle(data: Button): ButtonStyleState? = data.buttonStyle?.let { style ->
        ButtonStyleState(border = style.borderColor?.let { ButtonBorderStrokeState(1.dp, SDUIColorMapper.toColor(it)) })
    }
}
