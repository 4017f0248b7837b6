/*
 * Builds the menu glyph as one black-filled Compose path of three identical horizontal bars, each
 * x 2 to 22 and 2 units tall, centred at y 6, 12 and 18. Each bar is a clockwise closed loop with
 * radius-1 rounded ends. The bars do not touch, so winding direction has no effect on what is
 * filled.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class MenuIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance used as MenuIcon's lazy initializer.
     */
    public static final MenuIconBuilder instance = new MenuIconBuilder();

    MenuIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport.
        ImageVector.Builder builder = ImageVectorKt.Builder("Menu", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Top bar: rounded left end from (2, 6) to (3, 5), straight top edge to x 21, rounded
        // right end through (22, 6), then straight bottom edge back to x 3.
        pathBuilder.moveTo(2.0F, 6.0F);
        pathBuilder.curveTo(2.0F, 5.44772F, 2.44772F, 5.0F, 3.0F, 5.0F);
        pathBuilder.horizontalLineTo(21.0F);
        pathBuilder.curveTo(21.5523F, 5.0F, 22.0F, 5.44772F, 22.0F, 6.0F);
        pathBuilder.curveTo(22.0F, 6.55228F, 21.5523F, 7.0F, 21.0F, 7.0F);
        pathBuilder.horizontalLineTo(3.0F);
        pathBuilder.curveTo(2.44772F, 7.0F, 2.0F, 6.55228F, 2.0F, 6.0F);
        pathBuilder.close();
        // Middle bar: the top bar moved down 6 units, spanning y 11 to 13.
        pathBuilder.moveTo(2.0F, 12.0F);
        pathBuilder.curveTo(2.0F, 11.4477F, 2.44772F, 11.0F, 3.0F, 11.0F);
        pathBuilder.horizontalLineTo(21.0F);
        pathBuilder.curveTo(21.5523F, 11.0F, 22.0F, 11.4477F, 22.0F, 12.0F);
        pathBuilder.curveTo(22.0F, 12.5523F, 21.5523F, 13.0F, 21.0F, 13.0F);
        pathBuilder.horizontalLineTo(3.0F);
        pathBuilder.curveTo(2.44772F, 13.0F, 2.0F, 12.5523F, 2.0F, 12.0F);
        pathBuilder.close();
        // Bottom bar: moved down another 6 units to span y 17 to 19, which leaves 4-unit gaps
        // between the bars (7 to 11 and 13 to 17).
        pathBuilder.moveTo(2.0F, 18.0F);
        pathBuilder.curveTo(2.0F, 17.4477F, 2.44772F, 17.0F, 3.0F, 17.0F);
        pathBuilder.horizontalLineTo(21.0F);
        pathBuilder.curveTo(21.5523F, 17.0F, 22.0F, 17.4477F, 22.0F, 18.0F);
        pathBuilder.curveTo(22.0F, 18.5523F, 21.5523F, 19.0F, 21.0F, 19.0F);
        pathBuilder.horizontalLineTo(3.0F);
        pathBuilder.curveTo(2.44772F, 19.0F, 2.0F, 18.5523F, 2.0F, 18.0F);
        pathBuilder.close();
        // All three bars share one path and one fill; build() yields the cached ImageVector.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
