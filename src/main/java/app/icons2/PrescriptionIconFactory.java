/*
 * Builds a 24 by 24 vector icon of three rounded text bars on a sheet beside a pencil, as an
 * ImageVector made of four filled black paths. PrescriptionIcon hands INSTANCE to a Kotlin lazy,
 * so invoke runs on the first getPrescriptionIcon call and the built icon is cached for later
 * calls. Each path follows the same steps: choose fill type, brush, cap and join, trace the nodes
 * with a fresh PathBuilder, then add them to the one shared builder. Paths are painted in the
 * order they are added, bars first and the outline last.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

/** Builds the 24x24 "Prescription" vector icon: three text lines on a sheet and a pencil. */
final class PrescriptionIconFactory extends kotlin.jvm.internal.Lambda implements Function0
{
    /**
     * Stateless shared instance; it is the initializer that PrescriptionIcon passes to its lazy
     * holder.
     */
    public static final PrescriptionIconFactory INSTANCE = new PrescriptionIconFactory();

    PrescriptionIconFactory()
    {
        super(0);
    }

    /**
     * Each call builds a new ImageVector; reuse of the result is left to the lazy holder.
     */
    @Override
    public final ImageVector invoke()
    {
        // The viewport is 24 by 24 units drawn at 24dp, so at default size one path unit is one
        // dp; for example the bottom bar from x 5 to 9 is 4dp wide.
        ImageVector.Builder builder = ImageVectorKt.Builder("Prescription",
                                      DpKt.getDp(24f),
                                      DpKt.getDp(24f),
                                      24f,
                                      24f);
        // The three text lines take the default fill type.
        int fillType = VectorKt.getDefaultFillType();
        // Opaque black: the top byte 0xFF is full alpha, with red, green and blue all zero.
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        // A fresh PathBuilder per shape keeps each node list to that shape alone.
        PathBuilder path = new PathBuilder();
        // Bottom bar: a pill from x 5 to 9 and y 14 to 16; its height of 2 with corner radius 1
        // makes both ends full half circles.
        path.moveTo(5.0F, 15.0F);
        // Control points offset by 0.5523 from a corner approximate a quarter circle of radius 1
        // with one cubic curve; the same offset scaled by the radius recurs in every rounded
        // corner below.
        path.curveTo(5.0F, 15.5523F, 5.44772F, 16.0F, 6.0F, 16.0F);
        path.horizontalLineTo(8.0F);
        path.curveTo(8.55228F, 16.0F, 9.0F, 15.5523F, 9.0F, 15.0F);
        path.curveTo(9.0F, 14.4477F, 8.55228F, 14.0F, 8.0F, 14.0F);
        path.horizontalLineTo(6.0F);
        path.curveTo(5.44772F, 14.0F, 5.0F, 14.4477F, 5.0F, 15.0F);
        path.close();
        // The return value is dropped here. Only the last call below is finished with build() and
        // returned.
        ImageVectorKt.addPath(builder,
                  path.getNodes(),
                  fillType,
                  "",
                  brush,
                  1.0F,
                  null,
                  1.0F,
                  1.0F,
                  strokeCap,
                  strokeJoin,
                  1.0F,
                  0.0F,
                  0.0F,
                  0.0F,
                  14336,
                  null);
        int fillType0 = VectorKt.getDefaultFillType();
        SolidColor brush0 = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap0 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin0 = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path0 = new PathBuilder();
        // Middle bar: the same pill shape widened to span x 5 to 15 at y 10 to 12, 10 units long
        // against 4 for the bottom bar.
        path0.moveTo(5.0F, 11.0F);
        path0.curveTo(5.0F, 11.5523F, 5.44772F, 12.0F, 6.0F, 12.0F);
        path0.horizontalLineTo(14.0F);
        path0.curveTo(14.5523F, 12.0F, 15.0F, 11.5523F, 15.0F, 11.0F);
        path0.curveTo(15.0F, 10.4477F, 14.5523F, 10.0F, 14.0F, 10.0F);
        path0.horizontalLineTo(6.0F);
        path0.curveTo(5.44772F, 10.0F, 5.0F, 10.4477F, 5.0F, 11.0F);
        path0.close();
        ImageVectorKt.addPath(builder,
                  path0.getNodes(),
                  fillType0,
                  "",
                  brush0,
                  1.0F,
                  null,
                  1.0F,
                  1.0F,
                  strokeCap0,
                  strokeJoin0,
                  1.0F,
                  0.0F,
                  0.0F,
                  0.0F,
                  14336,
                  null);
        int fillType1 = VectorKt.getDefaultFillType();
        SolidColor brush1 = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap1 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin1 = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path1 = new PathBuilder();
        // Top bar: same width as the middle one at y 6 to 8, 4 units above it; the 5.99998 and
        // 6.99998 values sit within a few hundred-thousandths of the whole numbers.
        path1.moveTo(5.0F, 6.99998F);
        path1.curveTo(5.0F, 7.55227F, 5.44772F, 7.99998F, 6.0F, 7.99998F);
        path1.horizontalLineTo(14.0F);
        path1.curveTo(14.5523F, 7.99998F, 15.0F, 7.55227F, 15.0F, 6.99998F);
        path1.curveTo(15.0F, 6.4477F, 14.5523F, 5.99998F, 14.0F, 5.99998F);
        path1.horizontalLineTo(6.0F);
        path1.curveTo(5.44772F, 5.99998F, 5.0F, 6.4477F, 5.0F, 6.99998F);
        path1.close();
        ImageVectorKt.addPath(builder,
                  path1.getNodes(),
                  fillType1,
                  "",
                  brush1,
                  1.0F,
                  null,
                  1.0F,
                  1.0F,
                  strokeCap1,
                  strokeJoin1,
                  1.0F,
                  0.0F,
                  0.0F,
                  0.0F,
                  14336,
                  null);
        // The outline uses the even-odd fill type, so the inner sheet edge and the pencil pieces are cut out of it.
        int fillType2 = 1; // PathFillType.EvenOdd

        SolidColor brush2 = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap2 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin2 = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path2 = new PathBuilder();
        // Four closed subpaths follow, each begun by moveTo() and closed by close(): the outer sheet edge
        // that bends into the pencil, the inner sheet edge, and two pencil pieces.
        path2.moveTo(12.3527F, 23.0F);
        // The outer edge runs from (12.3527, 23) left along the bottom, up the left side, round
        // the top and down the right side to y 7.46782, with corners of radius 3: (4, 23) curves
        // to (1, 20) using offsets of 3 times 0.5523.
        path2.horizontalLineTo(4.0F);
        path2.curveTo(2.34315F, 23.0F, 1.0F, 21.6569F, 1.0F, 20.0F);
        path2.verticalLineTo(4.0F);
        path2.curveTo(1.0F, 2.34315F, 2.34315F, 1.0F, 4.0F, 1.0F);
        path2.horizontalLineTo(16.0F);
        path2.curveTo(17.6569F, 1.0F, 19.0F, 2.34315F, 19.0F, 4.0F);
        path2.verticalLineTo(7.46782F);
        // Here the outline leaves the sheet and wraps the pencil: the curves swing round its upper
        // end near (22, 7.9) and the line to (18.4648, 22.0009) runs down its far side before
        // curving back to the start.
        path2.curveTo(19.9796F, 7.21466F, 21.0552F, 7.33068F, 22.0007F, 7.87653F);
        path2.curveTo(23.9138F, 8.9811F, 24.5693F, 11.4275F, 23.4648F, 13.3406F);
        path2.lineTo(18.4648F, 22.0009F);
        path2.curveTo(17.3602F, 23.9141F, 14.9138F, 24.5696F, 13.0007F, 23.465F);
        path2.curveTo(12.7654F, 23.3291F, 12.5491F, 23.173F, 12.3527F, 23.0F);
        path2.close();
        // Inner sheet edge: x 3 to 17 and y 3 to 21 with radius 1 corners, 2 units inside the
        // outer edge, so the even-odd fill leaves a 2-unit sheet border; its right side bends at
        // (17, 8.69447) down toward (11.1275, 21) to follow the pencil.
        path2.moveTo(4.0F, 3.0F);
        path2.horizontalLineTo(16.0F);
        path2.curveTo(16.5523F, 3.0F, 17.0F, 3.44772F, 17.0F, 4.0F);
        path2.verticalLineTo(8.69447F);
        path2.curveTo(16.8276F, 8.89032F, 16.672F, 9.10602F, 16.5366F, 9.34063F);
        path2.lineTo(11.5366F, 18.0009F);
        path2.curveTo(10.991F, 18.9458F, 10.8748F, 20.0208F, 11.1275F, 21.0F);
        path2.horizontalLineTo(4.0F);
        path2.curveTo(3.44772F, 21.0F, 3.0F, 20.5523F, 3.0F, 20.0F);
        path2.verticalLineTo(4.0F);
        path2.curveTo(3.0F, 3.44772F, 3.44772F, 3.0F, 4.0F, 3.0F);
        path2.close();
        // Pencil tip: a rounded cap whose flat back from (14.2686, 17.2689) to (17.7327, 19.2688)
        // is 4 units long; the curves round its point near (14, 21.7).
        path2.moveTo(17.7327F, 19.2688F);
        path2.lineTo(16.7327F, 21.0009F);
        path2.curveTo(16.1804F, 21.9575F, 14.9573F, 22.2852F, 14.0007F, 21.7329F);
        path2.curveTo(13.0441F, 21.1807F, 12.7163F, 19.9575F, 13.2686F, 19.0009F);
        path2.lineTo(14.2686F, 17.2689F);
        path2.lineTo(17.7327F, 19.2688F);
        path2.close();
        // Pencil body: a capsule from its flat end at (15.2686, 15.5368) to a rounded end near
        // (21, 9.6); that flat end is also 4 units long and parallel to the tip's back, 2 units
        // from it, and the gap between them stays filled as part of the outline.
        path2.moveTo(15.2686F, 15.5368F);
        path2.lineTo(18.2686F, 10.3406F);
        path2.curveTo(18.8209F, 9.38405F, 20.0441F, 9.0563F, 21.0007F, 9.60858F);
        path2.curveTo(21.9573F, 10.1609F, 22.285F, 11.384F, 21.7327F, 12.3406F);
        path2.lineTo(18.7327F, 17.5368F);
        path2.lineTo(15.2686F, 15.5368F);
        path2.close();

        // Only this call's result is finished with build(), after all four paths have been passed to
        // the builder.
        return ImageVectorKt.addPath(builder,
                         path2.getNodes(),
                         fillType2,
                         "",
                         brush2,
                         1.0F,
                         null,
                         1.0F,
                         1.0F,
                         strokeCap2,
                         strokeJoin2,
                         1.0F,
                         0.0F,
                         0.0F,
                         0.0F,
                         14336,
                         null).build();
    }
}
