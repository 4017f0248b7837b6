/*
 * Builds a 24 by 24 barcode icon as one filled vector path made of eight closed outlines: four
 * rounded corner brackets around four vertical bars. Even the bracket shapes are traced as closed
 * outlines of their own thickness, so a single fill paints the whole icon. None of the eight
 * outlines overlap, so the fill rule does not change the result. BarcodeIcon passes INSTANCE to a
 * Kotlin lazy delegate, which calls invoke to build the ImageVector.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Color;

/**
 * Every coordinate below lies between 1 and 23, inside the 24.0f values passed first. All seven
 * groups go into one androidx.compose.ui.graphics.vector.PathBuilder, which is handed over once at the end.
 */
final class BarcodeFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * The single instance handed to the lazy delegate in BarcodeIcon; invoke builds everything in
     * fresh locals, so one instance serves every call.
     */
    public static final BarcodeFactory INSTANCE = new BarcodeFactory();

    BarcodeFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
        androidx.compose.ui.graphics.vector.ImageVector.Builder painterA = ImageVectorKt.Builder("Barcode", androidx.compose.ui.unit.DpKt.getDp(24.0f), androidx.compose.ui.unit.DpKt.getDp(24.0f), 24.0f, 24.0f);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Top-left bracket: an L shape 2 thick whose outer corner is an arc of radius 3 and inner
        // corner an arc of radius 1, both centred at (4, 5). The start point (1.87868, 2.87868) is
        // the outer arc's 45-degree point, 4 - 3 x 0.70711 and 5 - 3 x 0.70711, so that corner is
        // drawn as two eighth-circle curves meeting there.
        path.moveTo(1.87868f, 2.87868f);
        path.curveTo(2.44129f, 2.31607f, 3.20435f, 2.0f, 4.0f, 2.0f);
        path.horizontalLineTo(7.0f);
        // Rounded end of the top arm: this curve from (7, 2) to (8, 3) and the next one to (7, 4)
        // make a half circle of radius 1 centred at (7, 3). Control offsets of 0.55228 are the
        // usual cubic distance for a quarter circle of radius 1.
        path.curveTo(7.55228f, 2.0f, 8.0f, 2.44772f, 8.0f, 3.0f);
        path.curveTo(8.0f, 3.55228f, 7.55228f, 4.0f, 7.0f, 4.0f);
        path.horizontalLineTo(4.0f);
        // Inner corner, radius 1 around (4, 5), split at its 45-degree point (3.29289, 4.29289),
        // which is 4 - 0.70711 on each axis.
        path.curveTo(3.73478f, 4.0f, 3.48043f, 4.10536f, 3.29289f, 4.29289f);
        path.curveTo(3.10536f, 4.48043f, 3.0f, 4.73478f, 3.0f, 5.0f);
        path.verticalLineTo(8.0f);
        path.curveTo(3.0f, 8.55228f, 2.55228f, 9.0f, 2.0f, 9.0f);
        path.curveTo(1.44772f, 9.0f, 1.0f, 8.55228f, 1.0f, 8.0f);
        path.verticalLineTo(5.0f);
        path.curveTo(1.0f, 4.20435f, 1.31607f, 3.44129f, 1.87868f, 2.87868f);
        // Each group is closed with close() before the next moveTo(...). Keep that call between groups when
        // adding or removing one.
        path.close();
        // Top-right bracket, the top-left one mirrored about x = 12: 1.87868 becomes 22.1213, and
        // the arm end at x 7 becomes x 17.
        path.moveTo(16.0f, 3.0f);
        path.curveTo(16.0f, 2.44772f, 16.4477f, 2.0f, 17.0f, 2.0f);
        path.horizontalLineTo(20.0f);
        path.curveTo(20.7957f, 2.0f, 21.5587f, 2.31607f, 22.1213f, 2.87868f);
        path.curveTo(22.6839f, 3.44129f, 23.0f, 4.20435f, 23.0f, 5.0f);
        path.verticalLineTo(8.0f);
        path.curveTo(23.0f, 8.55228f, 22.5523f, 9.0f, 22.0f, 9.0f);
        path.curveTo(21.4477f, 9.0f, 21.0f, 8.55228f, 21.0f, 8.0f);
        path.verticalLineTo(5.0f);
        path.curveTo(21.0f, 4.73478f, 20.8946f, 4.48043f, 20.7071f, 4.29289f);
        path.curveTo(20.5196f, 4.10536f, 20.2652f, 4.0f, 20.0f, 4.0f);
        path.horizontalLineTo(17.0f);
        path.curveTo(16.4477f, 4.0f, 16.0f, 3.55228f, 16.0f, 3.0f);
        path.close();
        // First of four vertical bars, each 2 wide from y 6 to 18 with half-circle ends of radius
        // 1. The bars are centred at x 6, 10, 14 and 18, so each gap between them is also 2 wide.
        path.moveTo(6.0f, 6.0f);
        path.curveTo(6.55228f, 6.0f, 7.0f, 6.44772f, 7.0f, 7.0f);
        path.verticalLineTo(17.0f);
        path.curveTo(7.0f, 17.5523f, 6.55228f, 18.0f, 6.0f, 18.0f);
        path.curveTo(5.44772f, 18.0f, 5.0f, 17.5523f, 5.0f, 17.0f);
        path.verticalLineTo(7.0f);
        path.curveTo(5.0f, 6.44772f, 5.44772f, 6.0f, 6.0f, 6.0f);
        path.close();
        path.moveTo(10.0f, 6.0f);
        path.curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f);
        path.verticalLineTo(17.0f);
        path.curveTo(11.0f, 17.5523f, 10.5523f, 18.0f, 10.0f, 18.0f);
        path.curveTo(9.44772f, 18.0f, 9.0f, 17.5523f, 9.0f, 17.0f);
        path.verticalLineTo(7.0f);
        path.curveTo(9.0f, 6.44772f, 9.44772f, 6.0f, 10.0f, 6.0f);
        path.close();
        path.moveTo(14.0f, 6.0f);
        path.curveTo(14.5523f, 6.0f, 15.0f, 6.44772f, 15.0f, 7.0f);
        path.verticalLineTo(17.0f);
        path.curveTo(15.0f, 17.5523f, 14.5523f, 18.0f, 14.0f, 18.0f);
        path.curveTo(13.4477f, 18.0f, 13.0f, 17.5523f, 13.0f, 17.0f);
        path.verticalLineTo(7.0f);
        path.curveTo(13.0f, 6.44772f, 13.4477f, 6.0f, 14.0f, 6.0f);
        path.close();
        path.moveTo(18.0f, 6.0f);
        path.curveTo(18.5523f, 6.0f, 19.0f, 6.44772f, 19.0f, 7.0f);
        path.verticalLineTo(17.0f);
        path.curveTo(19.0f, 17.5523f, 18.5523f, 18.0f, 18.0f, 18.0f);
        path.curveTo(17.4477f, 18.0f, 17.0f, 17.5523f, 17.0f, 17.0f);
        path.verticalLineTo(7.0f);
        path.curveTo(17.0f, 6.44772f, 17.4477f, 6.0f, 18.0f, 6.0f);
        path.close();
        // Bottom-left bracket, the top-left one mirrored about y = 12, so its corner arcs are
        // centred at (4, 19) and its vertical arm starts at y 15.
        path.moveTo(2.0f, 15.0f);
        path.curveTo(2.55228f, 15.0f, 3.0f, 15.4477f, 3.0f, 16.0f);
        path.verticalLineTo(19.0f);
        path.curveTo(3.0f, 19.2652f, 3.10536f, 19.5196f, 3.29289f, 19.7071f);
        path.curveTo(3.48043f, 19.8946f, 3.73478f, 20.0f, 4.0f, 20.0f);
        path.horizontalLineTo(7.0f);
        path.curveTo(7.55228f, 20.0f, 8.0f, 20.4477f, 8.0f, 21.0f);
        path.curveTo(8.0f, 21.5523f, 7.55228f, 22.0f, 7.0f, 22.0f);
        path.horizontalLineTo(4.0f);
        path.curveTo(3.20435f, 22.0f, 2.44129f, 21.6839f, 1.87868f, 21.1213f);
        path.curveTo(1.31607f, 20.5587f, 1.0f, 19.7957f, 1.0f, 19.0f);
        path.verticalLineTo(16.0f);
        path.curveTo(1.0f, 15.4477f, 1.44772f, 15.0f, 2.0f, 15.0f);
        path.close();
        // Bottom-right bracket, mirrored about both x = 12 and y = 12 from the top-left one; its
        // outer corner passes through (22.1213, 21.1213).
        path.moveTo(22.0f, 15.0f);
        path.curveTo(22.5523f, 15.0f, 23.0f, 15.4477f, 23.0f, 16.0f);
        path.verticalLineTo(19.0f);
        path.curveTo(23.0f, 19.7957f, 22.6839f, 20.5587f, 22.1213f, 21.1213f);
        path.curveTo(21.5587f, 21.6839f, 20.7957f, 22.0f, 20.0f, 22.0f);
        path.horizontalLineTo(17.0f);
        path.curveTo(16.4477f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f);
        path.curveTo(16.0f, 20.4477f, 16.4477f, 20.0f, 17.0f, 20.0f);
        path.horizontalLineTo(20.0f);
        path.curveTo(20.2652f, 20.0f, 20.5196f, 19.8946f, 20.7071f, 19.7071f);
        path.curveTo(20.8946f, 19.5196f, 21.0f, 19.2652f, 21.0f, 19.0f);
        path.verticalLineTo(16.0f);
        path.curveTo(21.0f, 15.4477f, 21.4477f, 15.0f, 22.0f, 15.0f);
        path.close();
        // The shared path is handed over once, after all seven groups. Calling build() on the result
        // closes the build, so nothing can be added after it.
        return ImageVectorKt.addPath(painterA, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
    }
}
