/*
 * Builds a 24 by 24 ruler icon as an ImageVector from one black filled path: a rounded bar lying
 * on the diagonal whose inner outline carries tick notches. RulerIcon passes INSTANCE to a Kotlin
 * lazy, so invoke runs on the first getRulerIcon call and the result is reused. Both subpaths go
 * into one PathBuilder, and a single addPath call hands them to the builder before build()
 * finishes the icon.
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
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

/** Builds the 24x24 "Ruler" vector icon. */
final class RulerIconFactory extends kotlin.jvm.internal.Lambda implements Function0
{
    /**
     * Stateless shared instance used as the lazy initializer.
     */
    public static final RulerIconFactory INSTANCE = new RulerIconFactory();

    RulerIconFactory()
    {
        super(0);
    }

    @Override
    public final ImageVector invoke()
    {
        ImageVector.Builder builder = ImageVectorKt.Builder("Ruler",
                                      DpKt.getDp(24f),
                                      DpKt.getDp(24f),
                                      24f,
                                      24f);


        // Even-odd fill so that the inner notched outline is cut out of the outer one
        // (PathFillType.EvenOdd has the value 1).
        int fillType = 1;
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path = new PathBuilder();
        // Outer edge: a rectangle turned 45 degrees with rounded corners, its long sides running
        // from lower left to upper right; for example (3.12129, 14.4351) to (14.435, 3.12136)
        // spans 11.3137 in x and y, a length of 16 units.
        path.moveTo(3.12129F, 18.6777F);
        path.curveTo(1.94972F, 17.5061F, 1.94972F, 15.6066F, 3.12129F, 14.4351F);
        path.lineTo(14.435F, 3.12136F);
        path.curveTo(15.6066F, 1.94978F, 17.5061F, 1.94978F, 18.6776F, 3.12136F);
        path.lineTo(21.5061F, 5.94978F);
        path.curveTo(22.6776F, 7.12136F, 22.6776F, 9.02085F, 21.5061F, 10.1924F);
        path.lineTo(10.1924F, 21.5061F);
        path.curveTo(9.02079F, 22.6777F, 7.12129F, 22.6777F, 5.94972F, 21.5061F);
        path.lineTo(3.12129F, 18.6777F);
        path.close();
        // Inner edge: it runs 2 units inside the outer one and is pushed in along the upper-left
        // side by tick notches, each a straight cut with a rounded end.
        path.moveTo(9.48526F, 10.8995F);
        path.lineTo(10.8995F, 9.48532F);
        // Ticks alternate in depth: this one goes 1 unit in, from (10.8995, 9.48532) to (11.6066,
        // 10.1924), while the next goes 3 units, from (13.7279, 6.65689) to (15.8492, 8.77821); a
        // 2-unit stretch of edge sits between neighbouring ticks.
        path.lineTo(11.6066F, 10.1924F);
        path.curveTo(11.9971F, 10.5829F, 12.6303F, 10.5829F, 13.0208F, 10.1924F);
        path.curveTo(13.4113F, 9.8019F, 13.4113F, 9.16873F, 13.0208F, 8.77821F);
        path.lineTo(12.3137F, 8.0711F);
        path.lineTo(13.7279F, 6.65689F);
        path.lineTo(15.8492F, 8.77821F);
        path.curveTo(16.2397F, 9.16873F, 16.8729F, 9.16873F, 17.2634F, 8.77821F);
        path.curveTo(17.654F, 8.38769F, 17.654F, 7.75452F, 17.2634F, 7.364F);
        path.lineTo(15.1421F, 5.24268F);
        path.lineTo(15.8492F, 4.53557F);
        path.curveTo(16.2397F, 4.14504F, 16.8729F, 4.14504F, 17.2634F, 4.53557F);
        path.lineTo(20.0919F, 7.364F);
        path.curveTo(20.4824F, 7.75452F, 20.4824F, 8.38769F, 20.0919F, 8.77821F);
        path.lineTo(8.77815F, 20.0919F);
        path.curveTo(8.38762F, 20.4824F, 7.75446F, 20.4824F, 7.36393F, 20.0919F);
        path.lineTo(4.53551F, 17.2635F);
        path.curveTo(4.14498F, 16.873F, 4.14498F, 16.2398F, 4.53551F, 15.8493F);
        path.lineTo(5.24261F, 15.1422F);
        path.lineTo(5.94972F, 15.8493F);
        path.curveTo(6.34025F, 16.2398F, 6.97341F, 16.2398F, 7.36393F, 15.8493F);
        path.curveTo(7.75446F, 15.4588F, 7.75446F, 14.8256F, 7.36393F, 14.4351F);
        path.lineTo(6.65683F, 13.728F);
        path.lineTo(8.07104F, 12.3137F);
        path.lineTo(10.1924F, 14.4351F);
        path.curveTo(10.5829F, 14.8256F, 11.2161F, 14.8256F, 11.6066F, 14.4351F);
        path.curveTo(11.9971F, 14.0445F, 11.9971F, 13.4114F, 11.6066F, 13.0209F);
        path.lineTo(9.48526F, 10.8995F);
        path.close();
        // With a null stroke brush after the fill alpha, only the fill is painted, so the
        // outline's look comes from the even-odd hole alone.
        return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }
}
