package app.icons2;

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
    public static final RulerIconFactory INSTANCE = new RulerIconFactory();

    RulerIconFactory()
    {
        super(0);
    }

    @Override
    public final ImageVector invoke()
    {
        // All coordinates below lie on the 24-unit grid set here.
        ImageVector.a_2 builder = new ImageVector.a_2("Ruler",
                                      DpKt.getDp(24f),
                                      DpKt.getDp(24f),
                                      24f,
                                      24f,
                                      0L,
                                      0,
                                      96,
                                      null);


        int fillType = PathFillType.a.a();
        SolidColor brush = new SolidColor(Color.b.a(), null);
        int strokeCap = StrokeCap.a.a();
        int strokeJoin = StrokeJoin.a.a();
        PathBuilder path = new PathBuilder();
        // The outer outline is symmetric about the x = y diagonal; for example, (3.12129, 18.6777)
        // mirrors (18.6777, 3.12136). Keep pairs mirrored when moving points.
        path.i(3.12129F, 18.6777F);
        path.b(1.94972F, 17.5061F, 1.94972F, 15.6066F, 3.12129F, 14.4351F);
        path.g(14.435F, 3.12136F);
        path.b(15.6066F, 1.94978F, 17.5061F, 1.94978F, 18.6776F, 3.12136F);
        path.g(21.5061F, 5.94978F);
        path.b(22.6776F, 7.12136F, 22.6776F, 9.02085F, 21.5061F, 10.1924F);
        path.g(10.1924F, 21.5061F);
        path.b(9.02079F, 22.6777F, 7.12129F, 22.6777F, 5.94972F, 21.5061F);
        path.g(3.12129F, 18.6777F);
        path.a();
        // This is the inner outline with the tick notches. A straight step of 0.7071 in both x and
        // y, as from 10.8995 to 11.6066, moves one unit along the 45-degree edge. A step of
        // 2.1213, as from 13.7279 to 15.8492, moves three units.
        path.i(9.48526F, 10.8995F);
        path.g(10.8995F, 9.48532F);
        path.g(11.6066F, 10.1924F);
        path.b(11.9971F, 10.5829F, 12.6303F, 10.5829F, 13.0208F, 10.1924F);
        path.b(13.4113F, 9.8019F, 13.4113F, 9.16873F, 13.0208F, 8.77821F);
        path.g(12.3137F, 8.0711F);
        path.g(13.7279F, 6.65689F);
        path.g(15.8492F, 8.77821F);
        path.b(16.2397F, 9.16873F, 16.8729F, 9.16873F, 17.2634F, 8.77821F);
        path.b(17.654F, 8.38769F, 17.654F, 7.75452F, 17.2634F, 7.364F);
        path.g(15.1421F, 5.24268F);
        path.g(15.8492F, 4.53557F);
        path.b(16.2397F, 4.14504F, 16.8729F, 4.14504F, 17.2634F, 4.53557F);
        path.g(20.0919F, 7.364F);
        path.b(20.4824F, 7.75452F, 20.4824F, 8.38769F, 20.0919F, 8.77821F);
        path.g(8.77815F, 20.0919F);
        path.b(8.38762F, 20.4824F, 7.75446F, 20.4824F, 7.36393F, 20.0919F);
        path.g(4.53551F, 17.2635F);
        path.b(4.14498F, 16.873F, 4.14498F, 16.2398F, 4.53551F, 15.8493F);
        path.g(5.24261F, 15.1422F);
        path.g(5.94972F, 15.8493F);
        path.b(6.34025F, 16.2398F, 6.97341F, 16.2398F, 7.36393F, 15.8493F);
        path.b(7.75446F, 15.4588F, 7.75446F, 14.8256F, 7.36393F, 14.4351F);
        path.g(6.65683F, 13.728F);
        path.g(8.07104F, 12.3137F);
        path.g(10.1924F, 14.4351F);
        path.b(10.5829F, 14.8256F, 11.2161F, 14.8256F, 11.6066F, 14.4351F);
        path.b(11.9971F, 14.0445F, 11.9971F, 13.4114F, 11.6066F, 13.0209F);
        path.g(9.48526F, 10.8995F);
        path.a();
        // Both outlines are closed subpaths of one path, so a single builder call produces the
        // whole icon.
        return ImageVector.a_2.d(builder, path.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
