/*
 * Builds the horn glyph as a Compose ImageVector: invoke traces four closed subpaths into one
 * PathBuilder and adds them as a single opaque black fill. The outline winds clockwise on screen
 * and the other three subpaths wind counterclockwise, so the default nonzero fill rule leaves
 * those three empty. HornIcon passes the shared instance to kotlin's lazy, which caches the
 * result.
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

final class HornIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless, so one instance serves as the lazy initializer.
     */
    public static final HornIconBuilder instance = new HornIconBuilder();

    HornIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport, so at that size one path unit is one dp.
        ImageVector.Builder builder = ImageVectorKt.Builder("Horn", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        // ARGB 0xFF000000: alpha FF is fully opaque, and zero red, green and blue give black.
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Outline: down the right side through the bulge out to x 24, left along the bottom and
        // the stem, up the left side, then right along the top back to the start.
        pathBuilder.moveTo(19.4719F, 2.11833F);
        pathBuilder.curveTo(19.797F, 2.29235F, 20.0F, 2.63121F, 20.0F, 3.0F);
        pathBuilder.verticalLineTo(7.0F);
        pathBuilder.curveTo(22.2091F, 7.0F, 24.0F, 8.79086F, 24.0F, 11.0F);
        pathBuilder.curveTo(24.0F, 13.2091F, 22.2091F, 15.0F, 20.0F, 15.0F);
        pathBuilder.verticalLineTo(19.0F);
        pathBuilder.curveTo(20.0F, 19.3688F, 19.797F, 19.7077F, 19.4719F, 19.8817F);
        pathBuilder.curveTo(19.1467F, 20.0557F, 18.7522F, 20.0366F, 18.4453F, 19.8321F);
        pathBuilder.lineTo(12.6972F, 16.0F);
        pathBuilder.horizontalLineTo(10.0F);
        pathBuilder.verticalLineTo(19.0F);
        pathBuilder.curveTo(10.0F, 20.6569F, 8.65685F, 22.0F, 7.0F, 22.0F);
        pathBuilder.curveTo(5.34315F, 22.0F, 4.0F, 20.6569F, 4.0F, 19.0F);
        pathBuilder.verticalLineTo(15.584F);
        pathBuilder.curveTo(2.2341F, 14.8124F, 1.0F, 13.0503F, 1.0F, 11.0F);
        pathBuilder.curveTo(1.0F, 8.23858F, 3.23858F, 6.0F, 6.0F, 6.0F);
        pathBuilder.horizontalLineTo(12.6972F);
        pathBuilder.lineTo(18.4453F, 2.16795F);
        pathBuilder.curveTo(18.7522F, 1.96338F, 19.1467F, 1.94431F, 19.4719F, 2.11833F);
        pathBuilder.close();
        // Cutout spanning x 3 to 18 and y about 4.9 to 17.1: the outline adds 1 to the winding
        // count and this counterclockwise loop subtracts 1, so the net 0 stays unfilled.
        pathBuilder.moveTo(6.0F, 14.0F);
        pathBuilder.horizontalLineTo(13.0F);
        pathBuilder.curveTo(13.1974F, 14.0F, 13.3904F, 14.0584F, 13.5547F, 14.168F);
        pathBuilder.lineTo(18.0F, 17.1315F);
        pathBuilder.verticalLineTo(4.86852F);
        pathBuilder.lineTo(13.5547F, 7.83205F);
        pathBuilder.curveTo(13.3904F, 7.94156F, 13.1974F, 8.0F, 13.0F, 8.0F);
        pathBuilder.horizontalLineTo(6.0F);
        pathBuilder.curveTo(4.34315F, 8.0F, 3.0F, 9.34315F, 3.0F, 11.0F);
        pathBuilder.curveTo(3.0F, 12.6569F, 4.34315F, 14.0F, 6.0F, 14.0F);
        pathBuilder.close();
        // Counterclockwise cutout inside the stem, x 6 to 8 and y 16 to 20.
        pathBuilder.moveTo(6.0F, 16.0F);
        pathBuilder.verticalLineTo(19.0F);
        pathBuilder.curveTo(6.0F, 19.5523F, 6.44772F, 20.0F, 7.0F, 20.0F);
        pathBuilder.curveTo(7.55228F, 20.0F, 8.0F, 19.5523F, 8.0F, 19.0F);
        pathBuilder.verticalLineTo(16.0F);
        pathBuilder.horizontalLineTo(6.0F);
        pathBuilder.close();
        // Counterclockwise cutout inside the right bulge, x 20 to 22 and y 9 to 13.
        pathBuilder.moveTo(20.0034F, 13.0F);
        pathBuilder.curveTo(21.1064F, 12.9982F, 22.0F, 12.1034F, 22.0F, 11.0F);
        pathBuilder.curveTo(22.0F, 9.89543F, 21.1046F, 9.0F, 20.0F, 9.0F);
        pathBuilder.verticalLineTo(13.0F);
        // Bridges the last 0.0034-unit gap back to the start point before close().
        pathBuilder.curveTo(20.0011F, 13.0F, 20.0023F, 13.0F, 20.0034F, 13.0F);
        pathBuilder.close();
        // One path holds every subpath, so one fill rule can subtract the cutouts from the
        // outline; build() yields the ImageVector the lazy holder keeps.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
