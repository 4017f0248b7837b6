/*
 * Builds the loader glyph as one black-filled Compose path made of eight separate rounded bars
 * pointing at the centre (12, 12): four along the axes and four on the diagonals. Every bar is 2
 * units wide, with a 4-unit straight run and radius-1 rounded ends. No bar overlaps another, so
 * winding direction does not change what is filled. LoaderIcon passes the shared instance to
 * kotlin's lazy, which caches the result.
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

final class LoaderIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance used as the lazy initializer.
     */
    public static final LoaderIconBuilder instance = new LoaderIconBuilder();

    LoaderIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport; the coordinates below are in those units.
        ImageVector.Builder builder = ImageVectorKt.Builder("Loader", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Top bar: x 11 to 13, with straight sides from y 2 to 6 and rounded caps reaching y 1 and
        // 7.
        pathBuilder.moveTo(12.0F, 1.0F);
        pathBuilder.curveTo(12.5523F, 1.0F, 13.0F, 1.44772F, 13.0F, 2.0F);
        pathBuilder.verticalLineTo(6.0F);
        pathBuilder.curveTo(13.0F, 6.55228F, 12.5523F, 7.0F, 12.0F, 7.0F);
        pathBuilder.curveTo(11.4477F, 7.0F, 11.0F, 6.55228F, 11.0F, 6.0F);
        pathBuilder.verticalLineTo(2.0F);
        pathBuilder.curveTo(11.0F, 1.44772F, 11.4477F, 1.0F, 12.0F, 1.0F);
        pathBuilder.close();
        // Upper-left diagonal: the straight edge from (5.63711, 4.22289) to (8.46711, 7.05289)
        // moves 2.83 on each axis, about 4 units in length, matching the axis bars. The opposite
        // edge is offset by (-1.414, 1.414), a distance of 2.
        pathBuilder.moveTo(4.22289F, 4.22289F);
        pathBuilder.curveTo(4.61342F, 3.83237F, 5.24658F, 3.83237F, 5.63711F, 4.22289F);
        pathBuilder.lineTo(8.46711F, 7.05289F);
        pathBuilder.curveTo(8.85763F, 7.44342F, 8.85763F, 8.07658F, 8.46711F, 8.46711F);
        pathBuilder.curveTo(8.07658F, 8.85763F, 7.44342F, 8.85763F, 7.05289F, 8.46711F);
        pathBuilder.lineTo(4.22289F, 5.63711F);
        pathBuilder.curveTo(3.83237F, 5.24658F, 3.83237F, 4.61342F, 4.22289F, 4.22289F);
        pathBuilder.close();
        // Upper-right diagonal, the mirror of the previous bar about x 12, since 4.22289 + 19.7771
        // = 24.
        pathBuilder.moveTo(19.7771F, 4.22289F);
        pathBuilder.curveTo(20.1676F, 4.61342F, 20.1676F, 5.24658F, 19.7771F, 5.63711F);
        pathBuilder.lineTo(16.9471F, 8.46711F);
        pathBuilder.curveTo(16.5566F, 8.85763F, 15.9234F, 8.85763F, 15.5329F, 8.46711F);
        pathBuilder.curveTo(15.1424F, 8.07658F, 15.1424F, 7.44342F, 15.5329F, 7.05289F);
        pathBuilder.lineTo(18.3629F, 4.22289F);
        pathBuilder.curveTo(18.7534F, 3.83237F, 19.3866F, 3.83237F, 19.7771F, 4.22289F);
        pathBuilder.close();
        // Left bar: y 11 to 13, straight from x 2 to 6 and rounded out to x 1 and 7.
        pathBuilder.moveTo(1.0F, 12.0F);
        pathBuilder.curveTo(1.0F, 11.4477F, 1.44772F, 11.0F, 2.0F, 11.0F);
        pathBuilder.horizontalLineTo(6.0F);
        pathBuilder.curveTo(6.55228F, 11.0F, 7.0F, 11.4477F, 7.0F, 12.0F);
        pathBuilder.curveTo(7.0F, 12.5523F, 6.55228F, 13.0F, 6.0F, 13.0F);
        pathBuilder.horizontalLineTo(2.0F);
        pathBuilder.curveTo(1.44772F, 13.0F, 1.0F, 12.5523F, 1.0F, 12.0F);
        pathBuilder.close();
        // Right bar, the left one shifted 16 units to span x 17 to 23.
        pathBuilder.moveTo(17.0F, 12.0F);
        pathBuilder.curveTo(17.0F, 11.4477F, 17.4477F, 11.0F, 18.0F, 11.0F);
        pathBuilder.horizontalLineTo(22.0F);
        pathBuilder.curveTo(22.5523F, 11.0F, 23.0F, 11.4477F, 23.0F, 12.0F);
        pathBuilder.curveTo(23.0F, 12.5523F, 22.5523F, 13.0F, 22.0F, 13.0F);
        pathBuilder.horizontalLineTo(18.0F);
        pathBuilder.curveTo(17.4477F, 13.0F, 17.0F, 12.5523F, 17.0F, 12.0F);
        pathBuilder.close();
        // Lower-left diagonal, the upper-left one mirrored about y 12.
        pathBuilder.moveTo(8.46711F, 15.5329F);
        pathBuilder.curveTo(8.85763F, 15.9234F, 8.85763F, 16.5566F, 8.46711F, 16.9471F);
        pathBuilder.lineTo(5.63711F, 19.7771F);
        pathBuilder.curveTo(5.24658F, 20.1676F, 4.61342F, 20.1676F, 4.22289F, 19.7771F);
        pathBuilder.curveTo(3.83237F, 19.3866F, 3.83237F, 18.7534F, 4.22289F, 18.3629F);
        pathBuilder.lineTo(7.05289F, 15.5329F);
        pathBuilder.curveTo(7.44342F, 15.1424F, 8.07658F, 15.1424F, 8.46711F, 15.5329F);
        pathBuilder.close();
        // Lower-right diagonal, mirrored about both centre lines.
        pathBuilder.moveTo(15.5329F, 15.5329F);
        pathBuilder.curveTo(15.9234F, 15.1424F, 16.5566F, 15.1424F, 16.9471F, 15.5329F);
        pathBuilder.lineTo(19.7771F, 18.3629F);
        pathBuilder.curveTo(20.1676F, 18.7534F, 20.1676F, 19.3866F, 19.7771F, 19.7771F);
        pathBuilder.curveTo(19.3866F, 20.1676F, 18.7534F, 20.1676F, 18.3629F, 19.7771F);
        pathBuilder.lineTo(15.5329F, 16.9471F);
        pathBuilder.curveTo(15.1424F, 16.5566F, 15.1424F, 15.9234F, 15.5329F, 15.5329F);
        pathBuilder.close();
        // Bottom bar, the top one shifted down 16 units to span y 17 to 23.
        pathBuilder.moveTo(12.0F, 17.0F);
        pathBuilder.curveTo(12.5523F, 17.0F, 13.0F, 17.4477F, 13.0F, 18.0F);
        pathBuilder.verticalLineTo(22.0F);
        pathBuilder.curveTo(13.0F, 22.5523F, 12.5523F, 23.0F, 12.0F, 23.0F);
        pathBuilder.curveTo(11.4477F, 23.0F, 11.0F, 22.5523F, 11.0F, 22.0F);
        pathBuilder.verticalLineTo(18.0F);
        pathBuilder.curveTo(11.0F, 17.4477F, 11.4477F, 17.0F, 12.0F, 17.0F);
        pathBuilder.close();
        // All eight bars go in as a single path with one fill; build() yields the ImageVector the
        // lazy holder keeps.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
