/*
 * Builds the alert-triangle vector for the lazy holder in AlertTriangleIcon, which runs invoke on
 * the first getAlertTriangle call and keeps the result. invoke traces four closed contours into
 * one PathBuilder: the outer triangle, the inner triangle, the bar and the dot. It then adds them
 * to the builder as a single filled black path. The hole and the marks inside it come from the
 * direction each contour is traced under the default fill rule, not from separate paths.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Color;

final class AlertTriangleInit extends Lambda implements Function0 {
    /**
     * Shared instance passed to LazyKt.lazy, whose default mode is synchronized, so once invoke
     * succeeds every later call gets the same ImageVector.
     */
    public static final AlertTriangleInit INSTANCE = new AlertTriangleInit();

    AlertTriangleInit() {
        super(0);
    }

    @Override
    public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
        // The viewport of 24 by 24 sits on a 24 dp square, so one path unit draws as 1 dp; the
        // outline's base at y 22, for example, lands 2 dp above the bottom edge.
        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = ImageVectorKt.Builder("AlertTriangle", androidx.compose.ui.unit.DpKt.getDp(24.0f), androidx.compose.ui.unit.DpKt.getDp(24.0f), 24.0f, 24.0f);
        // Under Compose's default non-zero fill rule, a contour traced opposite to the one around
        // it cuts a hole, and the contours below rely on that.
        int defaultFillType = VectorKt.getDefaultFillType();
        // ARGB with alpha FF, so opaque black.
        SolidColor solidBrush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int defaultCapStyle = VectorKt.getDefaultStrokeLineCap();
        int defaultJoinStyle = VectorKt.getDefaultStrokeLineJoin();
        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Outer outline, clockwise on screen (y grows downward): over the rounded apex at (12,
        // 1.897), down the right side, along y = 22 and back up the left side.
        pathBuilder.moveTo(10.5282f, 2.28312f);
        pathBuilder.curveTo(10.9775f, 2.03017f, 11.4844f, 1.89728f, 12.0f, 1.89728f);
        pathBuilder.curveTo(12.5156f, 1.89728f, 13.0225f, 2.03017f, 13.4718f, 2.28312f);
        pathBuilder.curveTo(13.9211f, 2.53607f, 14.2976f, 2.90055f, 14.565f, 3.34139f);
        pathBuilder.lineTo(14.5679f, 3.34614f);
        pathBuilder.lineTo(23.0379f, 17.4862f);
        pathBuilder.lineTo(23.046f, 17.5f);
        pathBuilder.curveTo(23.3079f, 17.9536f, 23.4465f, 18.4679f, 23.448f, 18.9917f);
        pathBuilder.curveTo(23.4495f, 19.5156f, 23.3138f, 20.0307f, 23.0544f, 20.4858f);
        pathBuilder.curveTo(22.795f, 20.9408f, 22.4209f, 21.3201f, 21.9694f, 21.5857f);
        pathBuilder.curveTo(21.518f, 21.8514f, 21.0048f, 21.9942f, 20.481f, 22.0f);
        pathBuilder.lineTo(20.47f, 22.0001f);
        pathBuilder.lineTo(3.51901f, 22.0f);
        pathBuilder.curveTo(2.99521f, 21.9943f, 2.48205f, 21.8514f, 2.03058f, 21.5857f);
        pathBuilder.curveTo(1.5791f, 21.3201f, 1.20506f, 20.9408f, 0.945655f, 20.4858f);
        pathBuilder.curveTo(0.686251f, 20.0307f, 0.550532f, 19.5156f, 0.551998f, 18.9917f);
        pathBuilder.curveTo(0.553465f, 18.4679f, 0.692068f, 17.9536f, 0.954015f, 17.5f);
        pathBuilder.lineTo(0.962138f, 17.4862f);
        pathBuilder.lineTo(9.43499f, 3.34139f);
        pathBuilder.curveTo(9.7024f, 2.90055f, 10.0789f, 2.53607f, 10.5282f, 2.28312f);
        pathBuilder.close();
        // Inner outline, 2 units inside the outer one (apex 3.897 against 1.897, base 20 against
        // 22), traced counter-clockwise; tracing it clockwise would make its winding match the
        // outer contour and fill the triangle solid.
        pathBuilder.moveTo(12.0f, 3.89728f);
        pathBuilder.curveTo(11.8281f, 3.89728f, 11.6592f, 3.94157f, 11.5094f, 4.02589f);
        pathBuilder.curveTo(11.3603f, 4.10983f, 11.2353f, 4.23061f, 11.1462f, 4.37666f);
        pathBuilder.lineTo(2.68269f, 18.5058f);
        pathBuilder.curveTo(2.59752f, 18.6556f, 2.55247f, 18.8249f, 2.55199f, 18.9973f);
        pathBuilder.curveTo(2.5515f, 19.172f, 2.59674f, 19.3436f, 2.68321f, 19.4953f);
        pathBuilder.curveTo(2.76968f, 19.647f, 2.89436f, 19.7735f, 3.04485f, 19.862f);
        pathBuilder.curveTo(3.19402f, 19.9498f, 3.3634f, 19.9973f, 3.5364f, 20.0f);
        pathBuilder.horizontalLineTo(20.4636f);
        pathBuilder.curveTo(20.6366f, 19.9973f, 20.806f, 19.9498f, 20.9552f, 19.862f);
        pathBuilder.curveTo(21.1057f, 19.7735f, 21.2303f, 19.647f, 21.3168f, 19.4953f);
        pathBuilder.curveTo(21.4033f, 19.3436f, 21.4485f, 19.172f, 21.448f, 18.9973f);
        pathBuilder.curveTo(21.4475f, 18.825f, 21.4025f, 18.6557f, 21.3174f, 18.5059f);
        pathBuilder.lineTo(12.855f, 4.37865f);
        pathBuilder.curveTo(12.8546f, 4.37799f, 12.8542f, 4.37732f, 12.8538f, 4.37666f);
        pathBuilder.curveTo(12.7647f, 4.23061f, 12.6397f, 4.10983f, 12.4906f, 4.02589f);
        pathBuilder.curveTo(12.3408f, 3.94157f, 12.1719f, 3.89728f, 12.0f, 3.89728f);
        pathBuilder.close();
        // Exclamation bar, x 11 to 13 and y 8 to 14, traced clockwise so it fills inside the hole.
        pathBuilder.moveTo(12.0f, 8.00002f);
        // 0.5523 times a radius of 1 is the usual cubic quarter-circle offset, so each end of the
        // bar is a semicircle.
        pathBuilder.curveTo(12.5523f, 8.00002f, 13.0f, 8.44774f, 13.0f, 9.00002f);
        pathBuilder.verticalLineTo(13.0f);
        pathBuilder.curveTo(13.0f, 13.5523f, 12.5523f, 14.0f, 12.0f, 14.0f);
        pathBuilder.curveTo(11.4477f, 14.0f, 11.0f, 13.5523f, 11.0f, 13.0f);
        pathBuilder.verticalLineTo(9.00002f);
        pathBuilder.curveTo(11.0f, 8.44774f, 11.4477f, 8.00002f, 12.0f, 8.00002f);
        pathBuilder.close();
        // Dot from (11, 16) to (13.01, 18), clockwise like the bar: two radius-1 half circles
        // joined by 0.01-unit flat runs at top and bottom.
        pathBuilder.moveTo(11.0f, 17.0f);
        pathBuilder.curveTo(11.0f, 16.4477f, 11.4477f, 16.0f, 12.0f, 16.0f);
        pathBuilder.horizontalLineTo(12.01f);
        pathBuilder.curveTo(12.5623f, 16.0f, 13.01f, 16.4477f, 13.01f, 17.0f);
        pathBuilder.curveTo(13.01f, 17.5523f, 12.5623f, 18.0f, 12.01f, 18.0f);
        pathBuilder.horizontalLineTo(12.0f);
        pathBuilder.curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f);
        pathBuilder.close();
        // Only one path is added here, so build() follows straight after the single call to addPath.
        return ImageVectorKt.addPath(
                builder,
                pathBuilder.getNodes(),
                defaultFillType,
                "",
                solidBrush,
                1.0f,
                null,
                1.0f,
                1.0f,
                defaultCapStyle,
                defaultJoinStyle,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
        ).build();
    }
}
