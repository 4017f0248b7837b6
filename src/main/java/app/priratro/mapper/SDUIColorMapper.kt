/*
 * Converts a server light and dark color pair into a ColorState; the other mappers here call it
 * wherever a color appears.
 */
package app.priratro.mapper

import app.compose.tooling.ColorState
import app.tooling.parseColorOrNull
import com.evsazo.sdui.client.model.SDUIColor

object SDUIColorMapper {
    /**
     * Light and dark are parsed separately.
     */
    fun toColor(data: SDUIColor): ColorState = ColorState(
        light = data.light.parseColorOrNull(),
        dark = data.dark.parseColorOrNull(),
    )
}
