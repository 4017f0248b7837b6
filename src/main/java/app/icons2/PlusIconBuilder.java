/*
 * Builds the plus glyph as a single closed, black-filled Compose outline: two 2-unit-wide arms
 * crossing at (12, 12), each 16 units long from 4 to 20 with radius-1 rounded tips. The whole
 * cross is traced as one loop rather than two overlapping bars, so no area is covered twice.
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

final class PlusIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance used as PlusIcon's lazy initializer.
     */
    public static final PlusIconBuilder instance = new PlusIconBuilder();

    PlusIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport.
        ImageVector.Builder builder = ImageVectorKt.Builder("Plus", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Starts at the top tip and runs clockwise on screen through the top, right, bottom and
        // left arms.
        pathBuilder.moveTo(12.0F, 4.0F);
        pathBuilder.curveTo(12.5523F, 4.0F, 13.0F, 4.44772F, 13.0F, 5.0F);
        // Square inner corner at (13, 11), where the top arm meets the right arm; only the four
        // tips are rounded.
        pathBuilder.verticalLineTo(11.0F);
        pathBuilder.horizontalLineTo(19.0F);
        pathBuilder.curveTo(19.5523F, 11.0F, 20.0F, 11.4477F, 20.0F, 12.0F);
        pathBuilder.curveTo(20.0F, 12.5523F, 19.5523F, 13.0F, 19.0F, 13.0F);
        pathBuilder.horizontalLineTo(13.0F);
        pathBuilder.verticalLineTo(19.0F);
        pathBuilder.curveTo(13.0F, 19.5523F, 12.5523F, 20.0F, 12.0F, 20.0F);
        pathBuilder.curveTo(11.4477F, 20.0F, 11.0F, 19.5523F, 11.0F, 19.0F);
        pathBuilder.verticalLineTo(13.0F);
        pathBuilder.horizontalLineTo(5.0F);
        pathBuilder.curveTo(4.44772F, 13.0F, 4.0F, 12.5523F, 4.0F, 12.0F);
        pathBuilder.curveTo(4.0F, 11.4477F, 4.44772F, 11.0F, 5.0F, 11.0F);
        pathBuilder.horizontalLineTo(11.0F);
        pathBuilder.verticalLineTo(5.0F);
        pathBuilder.curveTo(11.0F, 4.44772F, 11.4477F, 4.0F, 12.0F, 4.0F);
        pathBuilder.close();
        // The one outline becomes the icon's only path; build() yields the cached ImageVector.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
