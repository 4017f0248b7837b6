/*
 * Builds the info-circle glyph as one black-filled Compose path of four subpaths, all centred on x
 * 12: a radius-9 circle, a radius-11 circle, a dot and a bar. The outer circle winds clockwise on
 * screen and the inner one counterclockwise, so under the default nonzero rule only the 2-unit
 * ring between them fills. The clockwise dot and bar sit inside the inner circle and fill again.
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

final class InfoCircleIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance that InfoCircleIcon hands to kotlin's lazy.
     */
    public static final InfoCircleIconBuilder instance = new InfoCircleIconBuilder();

    InfoCircleIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport, so there is one unit per dp at the default size.
        ImageVector.Builder builder = ImageVectorKt.Builder("InfoCircle", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Inner circle, centre (12, 12) and radius 9, traced top, left, bottom, right, which is
        // counterclockwise.
        pathBuilder.moveTo(12.0F, 3.0F);
        pathBuilder.curveTo(7.02944F, 3.0F, 3.0F, 7.02944F, 3.0F, 12.0F);
        pathBuilder.curveTo(3.0F, 16.9706F, 7.02944F, 21.0F, 12.0F, 21.0F);
        pathBuilder.curveTo(16.9706F, 21.0F, 21.0F, 16.9706F, 21.0F, 12.0F);
        pathBuilder.curveTo(21.0F, 7.02944F, 16.9706F, 3.0F, 12.0F, 3.0F);
        pathBuilder.close();
        // Outer circle, radius 11, traced left, top, right, bottom, which is clockwise. This gives
        // a winding count of 1 in the ring and 0 inside the inner circle.
        pathBuilder.moveTo(1.0F, 12.0F);
        pathBuilder.curveTo(1.0F, 5.92487F, 5.92487F, 1.0F, 12.0F, 1.0F);
        pathBuilder.curveTo(18.0751F, 1.0F, 23.0F, 5.92487F, 23.0F, 12.0F);
        pathBuilder.curveTo(23.0F, 18.0751F, 18.0751F, 23.0F, 12.0F, 23.0F);
        pathBuilder.curveTo(5.92487F, 23.0F, 1.0F, 18.0751F, 1.0F, 12.0F);
        pathBuilder.close();
        pathBuilder.moveTo(11.0F, 8.0F);
        pathBuilder.curveTo(11.0F, 7.44772F, 11.4477F, 7.0F, 12.0F, 7.0F);
        // A 0.01-unit straight run between two radius-1 half rounds makes this clockwise dot 2.01
        // by 2 units, from x 11 to 13.01 and y 7 to 9.
        pathBuilder.horizontalLineTo(12.01F);
        pathBuilder.curveTo(12.5623F, 7.0F, 13.01F, 7.44772F, 13.01F, 8.0F);
        pathBuilder.curveTo(13.01F, 8.55228F, 12.5623F, 9.0F, 12.01F, 9.0F);
        pathBuilder.horizontalLineTo(12.0F);
        pathBuilder.curveTo(11.4477F, 9.0F, 11.0F, 8.55228F, 11.0F, 8.0F);
        pathBuilder.close();
        // Bar from x 11 to 13 and y 11 to 17, rounded at both ends; it is clockwise, so it lifts
        // the winding count back to 1.
        pathBuilder.moveTo(12.0F, 11.0F);
        pathBuilder.curveTo(12.5523F, 11.0F, 13.0F, 11.4477F, 13.0F, 12.0F);
        pathBuilder.verticalLineTo(16.0F);
        pathBuilder.curveTo(13.0F, 16.5523F, 12.5523F, 17.0F, 12.0F, 17.0F);
        pathBuilder.curveTo(11.4477F, 17.0F, 11.0F, 16.5523F, 11.0F, 16.0F);
        pathBuilder.verticalLineTo(12.0F);
        pathBuilder.curveTo(11.0F, 11.4477F, 11.4477F, 11.0F, 12.0F, 11.0F);
        pathBuilder.close();
        // A single path lets one fill rule resolve the ring, dot and bar together; build()
        // produces the cached ImageVector.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
