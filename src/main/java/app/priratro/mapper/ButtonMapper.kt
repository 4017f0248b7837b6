/*
 * Turns a server button into a ButtonState: its label text plus a style from
 * ProductPageController.
 */
package app.priratro.mapper

import app.compose.tooling.ButtonState
import com.evsazo.sdui.client.model.Button

object ButtonMapper {
    fun toButton(data: Button): ButtonState = ButtonState(
        text = data.text.text,
        buttonStyle = ProductPageController.toButtonStyle(data),
    )
}
