/*
 * Builds a 24 by 24 magnifying-glass icon as an ImageVector from one black filled path: a ring
 * with a handle. SearchIcon passes INSTANCE to a Kotlin lazy, so invoke runs on the first
 * getSearchIcon call and the icon is then reused.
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

/** Builds the 24x24 "Search" vector icon (magnifying glass). */
final class SearchIconFactory extends kotlin.jvm.internal.Lambda implements Function0
{
    public static final SearchIconFactory INSTANCE = new SearchIconFactory();

    SearchIconFactory()
    {
        super(0);
    }

    @Override
    public final ImageVector invoke()
    {
        ImageVector.Builder builder = ImageVectorKt.Builder("Search",
                                      DpKt.getDp(24f),
                                      DpKt.getDp(24f),
                                      24f,
                                      24f);

        // Default fill type, the nonzero rule: the hole inside the ring comes from winding
        // direction, not from even-odd.
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));

        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path = new PathBuilder();
        // Outer edge: a circle of radius 8 centred at (10, 10), traced top, left, bottom, then out
        // along the handle and back round the right side; the 5.58172 offset equals 8 times 0.5523
        // for quarter-circle curves.
        path.moveTo(10.0F, 2.0F);
        path.curveTo(5.58172F, 2.0F, 2.0F, 5.58172F, 2.0F, 10.0F);
        path.curveTo(2.0F, 14.4183F, 5.58172F, 18.0F, 10.0F, 18.0F);
        path.curveTo(11.8487F, 18.0F, 13.551F, 17.3729F, 14.9056F, 16.3199F);
        // The handle runs diagonally to a round end of radius 1 centred at (21, 21); its two sides
        // start at (14.9056, 16.3199) and (16.3199, 14.9056), 2 units apart.
        path.lineTo(20.2929F, 21.7071F);
        path.curveTo(20.6834F, 22.0976F, 21.3166F, 22.0976F, 21.7071F, 21.7071F);
        path.curveTo(22.0976F, 21.3166F, 22.0976F, 20.6834F, 21.7071F, 20.2929F);
        path.lineTo(16.3199F, 14.9056F);
        path.curveTo(17.3729F, 13.551F, 18.0F, 11.8487F, 18.0F, 10.0F);
        path.curveTo(18.0F, 5.58172F, 14.4183F, 2.0F, 10.0F, 2.0F);
        path.close();
        // Inner circle of radius 6 at the same centre, traced left, top, right, bottom, the
        // opposite turn to the outer edge; under the nonzero rule the windings cancel inside it,
        // leaving a ring 2 units thick.
        path.moveTo(4.0F, 10.0F);
        path.curveTo(4.0F, 6.68629F, 6.68629F, 4.0F, 10.0F, 4.0F);
        path.curveTo(13.3137F, 4.0F, 16.0F, 6.68629F, 16.0F, 10.0F);
        path.curveTo(16.0F, 13.3137F, 13.3137F, 16.0F, 10.0F, 16.0F);
        path.curveTo(6.68629F, 16.0F, 4.0F, 13.3137F, 4.0F, 10.0F);
        path.close();
        return ImageVectorKt.addPath(builder,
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
                         null).build();
    }
}
