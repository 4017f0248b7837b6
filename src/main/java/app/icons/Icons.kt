/*
 * Builds the outlined shopping cart vector icon on the first read of shoppingCart and keeps it in
 * a private field, so every later read returns that same ImageVector. The image is one filled path
 * of four closed shapes on a 24 by 24 viewport that matches the 24 dp default size, so one
 * viewport unit maps to one dp at that size.
 */
package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.unit.Dp

public object Icons {

    /**
     * Cache for the built icon; it is null until shoppingCart is first read, then set by the also
     * block and never cleared.
     */
    private var _shoppingCart: ImageVector? = null

    public val shoppingCart: ImageVector
        get() {
            if (_shoppingCart != null) {
                // The !! is needed because Kotlin cannot smart-cast a mutable property after a
                // null check.
                return _shoppingCart!!
            }
            // This is reached only while the cache is empty, and the finished vector is stored
            // before it is returned. The arguments after the nodes give a solid black fill at full
            // alpha and a null stroke brush.
            return ImageVector.Builder(
                name = "Outlined.ShoppingCart",
                defaultWidth = Dp(24.0f),
                defaultHeight = Dp(24.0f),
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).addPath(
                PathBuilder().apply {
                    // Coordinates range from 0 to 24 on each axis. The calls up to each close() form
                    // one shape, four in all.
                    moveTo(0.0f, 1.0f)
                    // First shape: from (0,1) it rounds to (1,0), runs right to x=5, slants to
                    // (6.82,5), goes right to x=23 at y=5, then down the right side to a bottom
                    // edge at y=17 and back through (4.18,2) and (1,2) to its start.
                    curveTo(0.0f, 0.447715f, 0.447715f, 0.0f, 1.0f, 0.0f)
                    horizontalLineTo(5.0f)
                    curveTo(5.47663f, 0.0f, 5.88701f, 0.336385f, 5.98055f, 0.803743f)
                    lineTo(6.82043f, 5.0f)
                    horizontalLineTo(23.0f)
                    curveTo(23.298f, 5.0f, 23.5805f, 5.13293f, 23.7705f, 5.36256f)
                    curveTo(23.9605f, 5.59218f, 23.0381f, 5.89458f, 23.9823f, 6.18733f)
                    lineTo(22.3809f, 14.5848f)
                    curveTo(22.2437f, 15.2754f, 21.868f, 15.8958f, 21.3195f, 16.3373f)
                    curveTo(20.7738f, 16.7766f, 20.0916f, 17.011f, 19.3914f, 17.0f)
                    horizontalLineTo(9.68864f)
                    curveTo(8.98837f, 17.011f, 8.3062f, 16.7766f, 7.76048f, 16.3373f)
                    curveTo(7.21225f, 15.8959f, 6.83664f, 15.2759f, 6.69933f, 14.5857f)
                    curveTo(6.69927f, 14.5854f, 6.69939f, 14.586f, 6.69933f, 14.5857f)
                    lineTo(5.02879f, 6.2392f)
                    curveTo(5.02201f, 6.21159f, 5.01638f, 6.18353f, 5.01195f, 6.15508f)
                    lineTo(4.18032f, 2.0f)
                    horizontalLineTo(1.0f)
                    curveTo(0.447715f, 2.0f, 0.0f, 1.55228f, 0.0f, 1.0f)
                    close()
                    // Second shape: a smaller outline inside the first, with its top edge from
                    // (7.22,7) to (21.79,7) and its bottom edge at y=15.
                    moveTo(7.22073f, 7.0f)
                    lineTo(8.66084f, 14.1952f)
                    curveTo(8.70656f, 14.4254f, 8.83179f, 14.6322f, 9.01461f, 14.7793f)
                    curveTo(9.19743f, 14.9265f, 9.42619f, 15.0047f, 9.66084f, 15.0002f)
                    lineTo(9.68f, 15.0f)
                    horizontalLineTo(19.4f)
                    lineTo(19.4192f, 15.0002f)
                    curveTo(19.6538f, 15.0047f, 19.8826f, 14.9265f, 20.0654f, 14.7793f)
                    curveTo(20.2474f, 14.6329f, 20.3723f, 14.4273f, 20.4185f, 14.1984f)
                    lineTo(21.7913f, 7.0f)
                    horizontalLineTo(7.22073f)
                    close()
                    // The last two shapes are circles of radius 2, each drawn as four curves,
                    // centred at (9,21) and (20,21), below the first shape's bottom edge at y=17.
                    moveTo(7.00003f, 21.0f)
                    curveTo(7.00003f, 19.8955f, 7.89546f, 19.0f, 9.00003f, 19.0f)
                    curveTo(10.1046f, 19.0f, 11.0f, 19.8955f, 11.0f, 21.0f)
                    curveTo(11.0f, 22.1046f, 10.1046f, 23.0f, 9.00003f, 23.0f)
                    curveTo(7.89546f, 23.0f, 7.00003f, 22.1046f, 7.00003f, 21.0f)
                    close()
                    moveTo(18.0f, 21.0f)
                    curveTo(18.0f, 19.8955f, 18.8954f, 19.0f, 20.0f, 19.0f)
                    curveTo(21.1046f, 19.0f, 22.0f, 19.8955f, 22.0f, 21.0f)
                    curveTo(22.0f, 22.1046f, 21.1046f, 23.0f, 20.0f, 23.0f)
                    curveTo(18.8954f, 23.0f, 18.0f, 22.1046f, 18.0f, 21.0f)
                    close()
                }.nodes,
                DefaultFillType,
                "",
                SolidColor(Color.Black),
                1.0f,
                null,
                1.0f,
                1.0f,
                DefaultStrokeLineCap,
                DefaultStrokeLineJoin,
                1.0f,
            ).build()
                .also { _shoppingCart = it }
        }
}
