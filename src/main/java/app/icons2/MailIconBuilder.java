/*
 * Builds the mail glyph as one black-filled Compose path of three subpaths: two counterclockwise
 * cutouts and a clockwise rounded rectangle. Under the default nonzero rule the cutouts stay
 * empty. That leaves a 2-unit frame plus the V-shaped band between the cutouts, which runs from
 * the top corners down to the centre.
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

final class MailIconBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance used as MailIcon's lazy initializer.
     */
    public static final MailIconBuilder instance = new MailIconBuilder();

    MailIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // 24 by 24 dp over a 24 by 24 viewport.
        ImageVector.Builder builder = ImageVectorKt.Builder("Mail", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int capStyle = VectorKt.getDefaultStrokeLineCap();
        int joinStyle = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Upper cutout, bounded above by y 5 and below by a V whose tip is at (12, 11.7793).
        pathBuilder.moveTo(3.10658F, 5.55395F);
        pathBuilder.lineTo(12.0F, 11.7793F);
        pathBuilder.lineTo(20.8934F, 5.55395F);
        pathBuilder.curveTo(20.728F, 5.22692F, 20.388F, 5.0F, 20.0F, 5.0F);
        pathBuilder.horizontalLineTo(4.0F);
        pathBuilder.curveTo(3.61204F, 5.0F, 3.27196F, 5.22692F, 3.10658F, 5.55395F);
        pathBuilder.close();
        // Lower cutout from y 7.92066 down to 19. Its top edge dips to y 14.0 at x 12, so at the
        // centre the band between the two cutouts is about 2.2 units thick (11.78 to 14.0).
        pathBuilder.moveTo(21.0F, 7.92066F);
        pathBuilder.lineTo(12.5735F, 13.8192F);
        pathBuilder.curveTo(12.2291F, 14.0603F, 11.7709F, 14.0603F, 11.4265F, 13.8192F);
        pathBuilder.lineTo(3.0F, 7.92066F);
        pathBuilder.verticalLineTo(18.0F);
        pathBuilder.curveTo(3.0F, 18.5477F, 3.45228F, 19.0F, 4.0F, 19.0F);
        pathBuilder.horizontalLineTo(20.0F);
        pathBuilder.curveTo(20.5477F, 19.0F, 21.0F, 18.5477F, 21.0F, 18.0F);
        pathBuilder.verticalLineTo(7.92066F);
        pathBuilder.close();
        // Outer rounded rectangle, x 1 to 23 and y 3 to 21, with corner radius 3. It is clockwise,
        // so each cutout cancels it to 0 where the cutout lies inside it.
        pathBuilder.moveTo(1.0F, 6.0F);
        pathBuilder.curveTo(1.0F, 4.34772F, 2.34772F, 3.0F, 4.0F, 3.0F);
        pathBuilder.horizontalLineTo(20.0F);
        pathBuilder.curveTo(21.6523F, 3.0F, 23.0F, 4.34772F, 23.0F, 6.0F);
        pathBuilder.verticalLineTo(18.0F);
        pathBuilder.curveTo(23.0F, 19.6523F, 21.6523F, 21.0F, 20.0F, 21.0F);
        pathBuilder.horizontalLineTo(4.0F);
        pathBuilder.curveTo(2.34772F, 21.0F, 1.0F, 19.6523F, 1.0F, 18.0F);
        pathBuilder.verticalLineTo(6.0F);
        pathBuilder.close();
        // One path with one fill rule lets the rectangle and the cutouts combine; build() yields
        // the cached ImageVector.
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
