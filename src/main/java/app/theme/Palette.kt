package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours, by name; the light and dark roles in [AppColors] are picked from these.
 */
object Palette {
    val brand = Color(0xFF0000A4)
    val brandDark = Color(0xFF0000CA)
    val brandLight = Color(0xFF787BFF)
    val brandVariant = Color(0xFF3C3EFF)
    val secondary = Color(0xFFDCEEFF)
    val accent = Color(0xFFFF4947)
    val base = Color(0xFF0A0A0A)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF0A0A0A)
    val primaryText = textPrimary
    val primaryTextDark = Color(0xFFFFFFFF)
    val textSecondary = Color(0xFF828282)
    val textTertiary = Color(0xFFAAAAAA)
    val neutral = Color(0xFF828282)
    val grey = Color(0xFFAAAAAA)
    val mediumGrey = Color(0xFFAAAAAA)
    val darkGrey = Color(0xFF353547)
    val lightGrey = Color(0xFFF5F5F5)
    val paleGrey = Color(0xFFF8F8F8)
    val divider = Color(0xFFE6E6E6)
    val darkDivider = Color(0xFF3A3A48)
    val disabled = Color(0xFFE6E6E6)
    val highlight = Color(0xFFF0F6FF)
    val background = Color(0xFFFFFFFF)
    val surface = Color(0xFFFFFFFF)
    val darkSurface = Color(0xFF1C1C24)
    val darkSurfaceAlt = Color(0xFF2A2A34)
    val darkOverlay = Color(0x1F0A0A0A)
    val headerOverlay = Color(0x660A0A0A)
    val imageBackground = Color(0xFFF5F5F5)
    val imageBackgroundAlt = Color(0xFFF2F2F3)
    val simpleImageBackground = Color(0xFFFFFFFF)
    val red = Color(0xFFFF4947)
    val redLight = Color(0xFFFFE1E0)
    val green = Color(0xFF01982B)
    val greenLight = Color(0xFFE0F5E6)
    val blue = Color(0xFF0000FF)
    val blueLight = Color(0xFFDCEEFF)
    val orange = Color(0xFFFFCD00)
    val orangeLight = Color(0xFFFFFAE5)
    val tooltipBackground = Color(0xFF353547)
    val tooltipText = Color(0xFFFFFFFF)
}
