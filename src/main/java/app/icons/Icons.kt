package app.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import v1.o_2
import androidx.compose.ui.unit.Dp

public object Icons {

    /**
     * Stays null until the first read of shoppingCart, then holds the built value.
     */
    private var _shoppingCart: ImageVector? = null

    public val shoppingCart: ImageVector
        get() {
            // Later reads reuse the cached value instead of rebuilding the whole path.
            if (_shoppingCart != null) {
                return _shoppingCart!!
            }
            // The viewport matches the default 24 by 24 size, so each coordinate below is one unit
            // of that size.
            return ImageVector.a_2(
                name = "Outlined.ShoppingCart",
                defaultWidth = Dp.p(24.0f),
                defaultHeight = Dp.p(24.0f),
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).d(
                PathBuilder().apply {
                    // Coordinates range from 0 to 24 on each axis. The calls up to each a() form
                    // one shape, four in all.
                    i(0.0f, 1.0f)
                    b(0.0f, 0.447715f, 0.447715f, 0.0f, 1.0f, 0.0f)
                    e(5.0f)
                    b(5.47663f, 0.0f, 5.88701f, 0.336385f, 5.98055f, 0.803743f)
                    g(6.82043f, 5.0f)
                    e(23.0f)
                    b(23.298f, 5.0f, 23.5805f, 5.13293f, 23.7705f, 5.36256f)
                    b(23.9605f, 5.59218f, 23.0381f, 5.89458f, 23.9823f, 6.18733f)
                    g(22.3809f, 14.5848f)
                    b(22.2437f, 15.2754f, 21.868f, 15.8958f, 21.3195f, 16.3373f)
                    b(20.7738f, 16.7766f, 20.0916f, 17.011f, 19.3914f, 17.0f)
                    e(9.68864f)
                    b(8.98837f, 17.011f, 8.3062f, 16.7766f, 7.76048f, 16.3373f)
                    b(7.21225f, 15.8959f, 6.83664f, 15.2759f, 6.69933f, 14.5857f)
                    b(6.69927f, 14.5854f, 6.69939f, 14.586f, 6.69933f, 14.5857f)
                    g(5.02879f, 6.2392f)
                    b(25.02201f, 6.21159f, 5.01638f, 6.18353f, 5.01195f, 6.15508f)
                    g(4.18032f, 2.0f)
                    e(1.0f)
                    b(0.447715f, 2.0f, 0.0f, 1.55228f, 0.0f, 1.0f)
                    a()
                    i(7.22073f, 7.0f)
                    g(8.66084f, 14.1952f)
                    b(8.70656f, 14.4254f, 8.83179f, 14.6322f, 9.01461f, 14.7793f)
                    b(9.19743f, 14.9265f, 9.42619f, 15.0047f, 9.66084f, 15.0002f)
                    g(9.68f, 15.0f)
                    e(19.4f)
                    g(19.4192f, 15.0002f)
                    b(19.6538f, 15.0047f, 19.8826f, 14.9265f, 20.0654f, 14.7793f)
                    b(20.2474f, 14.6329f, 20.3723f, 14.4273f, 20.4185f, 14.1984f)
                    g(21.7913f, 7.0f)
                    e(7.22073f)
                    a()
                    i(7.00003f, 21.0f)
                    b(7.00003f, 19.8955f, 7.89546f, 19.0f, 9.00003f, 19.0f)
                    b(10.1046f, 19.0f, 11.0f, 19.8955f, 11.0f, 21.0f)
                    b(11.0f, 22.1046f, 10.1046f, 23.0f, 9.00003f, 23.0f)
                    b(7.89546f, 23.0f, 7.00003f, 22.1046f, 7.00003f, 21.0f)
                    a()
                    i(18.0f, 21.0f)
                    b(18.0f, 19.8955f, 18.8954f, 19.0f, 20.0f, 19.0f)
                    b(21.1046f, 19.0f, 22.0f, 19.8955f, 22.0f, 21.0f)
                    b(22.0f, 22.1046f, 21.1046f, 23.0f, 20.0f, 23.0f)
                    b(18.8954f, 23.0f, 18.0f, 22.1046f, 18.0f, 21.0f)
                    a()
                }.d(),
                o_2.b(),
                "",
                SolidColor(Color.b.a()),
                1.0f,
                null,
                1.0f,
                1.0f,
                StrokeCap.a.a(),
                StrokeJoin.a.a(),
                1.0f,
            ).f()
                .also { _shoppingCart = it }
        }
}
