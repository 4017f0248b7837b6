/*
 * Supplies layout and styling values for composables: grid column counts and card widths chosen
 * from the current window's width class, theme-aware colors through themedColor, and fixed title
 * and subtitle text styles. Most members are composable getters, so they read window size,
 * configuration or theme at each call. themeCardWidth builds on screenWidth.
 */
package mivano.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.currentWindowSize
import app.tooling.themedColor
import app.theme.FontFamilies
import app.theme.Palette as Colors
import windowsize.WidthClass

internal object MivaNoDefaults {

    @Composable
    fun getColumns(count: Int): Int {

        val windowSize = currentWindowSize()

        val widthClass: WidthClass? = windowSize?.widthClass

        val deviceFormFactor = WidthClass.SingleColumn

        return if (widthClass != null && widthClass == deviceFormFactor) {

            1

        } else {

            when (count) {

                2 -> 2

                4 -> 4

                8 -> 4

                else -> 3

            }

        }

    }

    val containedTextColor: Color
        @Composable get() {

            return themedColor(Colors.textDark, Colors.neutralLight)

        }

    /**
     * Unlike containedTextColor, the color here is fixed rather than themed, and the line height
     * equals the font size.
     */
    val subtitleTextStyle: TextStyle
        @Composable get() {

            return TextStyle(

                color = Colors.textDark,

                fontFamily = FontFamilies.primary,

                fontWeight = FontWeight.SemiBold,

                fontSize = 18.sp,

                lineHeight = 18.sp

            )

        }

    val textBackgroundColor: Color
        @Composable get() {

            return themedColor(Colors.neutralLight, Colors.surfaceDark)

        }

    val screenWidth: Int
        @Composable get() {

            val configuration = LocalConfiguration.current

            return configuration.screenWidthDp

        }

    val themeCardWidth: Dp
        @Composable get() {

            val windowSize = currentWindowSize()

            val widthClass: WidthClass? = windowSize?.widthClass

            val deviceFormFactor = WidthClass.FixedCardWidth

            // Integer division drops the remainder, so a 424dp screen gives (424 - 64) / 3 =
            // 120dp.
            return if (widthClass != null && widthClass == deviceFormFactor) {

                224.dp

            } else {

                // Three cards side by side after 64dp of horizontal spacing
                ((screenWidth - 64) / 3).dp

            }

        }

    val titleTextStyle: TextStyle
        @Composable get() {

            return TextStyle(

                color = Colors.textDark,

                fontFamily = FontFamilies.primary,

                fontWeight = FontWeight.Bold,

                fontSize = 20.sp,

                lineHeight = 20.sp

            )

        }

    fun String.toAspectRatio(): Float {

        // Only the exact string "16:9" gives about 1.78; any other string, including "4:3", gives
        // 1.
        return if (this == "16:9") 1.7777778f else 1f

    }

}
