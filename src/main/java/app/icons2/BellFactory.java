/*
 * Builds a 24 by 24 bell icon as one filled vector path with four closed outlines: the bell's
 * outer edge, a tiny sliver near its bottom-left corner, the hollow inside and a curved band below
 * the base. Because all four outlines share one fill, the hollow depends only on the direction
 * each outline is traced. BellIcon passes INSTANCE to a Kotlin lazy delegate, which calls invoke
 * to build the ImageVector.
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

final class BellFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    public static final BellFactory INSTANCE = new BellFactory();

    BellFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
        androidx.compose.ui.graphics.vector.ImageVector.Builder painterA = ImageVectorKt.Builder("Bell", androidx.compose.ui.unit.DpKt.getDp(24.0f), androidx.compose.ui.unit.DpKt.getDp(24.0f), 24.0f, 24.0f);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        // One androidx.compose.ui.graphics.vector.PathBuilder holds all four groups, and they are handed over together in the single call
        // at the end.
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Outer bell: the dome is an arc of radius 7 around (12, 8) from (5, 8) over (12, 1) to
        // (19, 8), split at 45-degree points such as (7.05024, 3.05025) = (12 - 4.94975, 8 -
        // 4.94975). It then flares down to the base line y 18 and returns along it.
        path.moveTo(7.05024f, 3.05025f);
        path.curveTo(8.36299f, 1.7375f, 10.1435f, 1.0f, 12.0f, 1.0f);
        path.curveTo(13.8565f, 1.0f, 15.637f, 1.7375f, 16.9497f, 3.05025f);
        path.curveTo(18.2625f, 4.36301f, 19.0f, 6.14349f, 19.0f, 8.0f);
        // The flare tightens into the bottom-right turn through ever shorter curves; the one
        // ending at (21.5663, 16.1758) spans only a few thousandths of a unit before the rounded
        // corner down to (21, 18).
        path.curveTo(19.0f, 11.3527f, 19.7171f, 13.4346f, 20.3779f, 14.6461f);
        path.curveTo(20.7097f, 15.2544f, 21.0328f, 15.6535f, 21.2572f, 15.8904f);
        path.curveTo(21.3697f, 16.0091f, 21.458f, 16.0878f, 21.5113f, 16.1322f);
        path.curveTo(21.5379f, 16.1544f, 21.5557f, 16.168f, 21.5634f, 16.1737f);
        path.curveTo(21.5646f, 16.1746f, 21.5656f, 16.1753f, 21.5663f, 16.1758f);
        path.curveTo(21.9248f, 16.4221f, 22.0834f, 16.8725f, 21.9571f, 17.2898f);
        path.curveTo(21.8294f, 17.7115f, 21.4407f, 18.0f, 21.0f, 18.0f);
        path.horizontalLineTo(2.99999f);
        path.curveTo(2.55932f, 18.0f, 2.17059f, 17.7115f, 2.04289f, 17.2898f);
        path.curveTo(1.91655f, 16.8725f, 2.07519f, 16.4221f, 2.43368f, 16.1758f);
        path.curveTo(2.43438f, 16.1753f, 2.43533f, 16.1746f, 2.43653f, 16.1737f);
        path.curveTo(2.44423f, 16.168f, 2.46209f, 16.1544f, 2.48871f, 16.1322f);
        path.curveTo(2.54192f, 16.0878f, 2.63031f, 16.0091f, 2.74278f, 15.8904f);
        path.curveTo(2.96721f, 15.6535f, 3.2903f, 15.2544f, 3.62209f, 14.6461f);
        path.curveTo(4.28292f, 13.4346f, 4.99999f, 11.3527f, 4.99999f, 8.0f);
        path.curveTo(4.99999f, 6.14348f, 5.73748f, 4.36301f, 7.05024f, 3.05025f);
        path.close();
        // A closed sliver whose points all lie within about 0.0003 units of (2.444, 16.169),
        // beside the matching bottom-left turn of the outer outline.
        path.moveTo(2.44378f, 16.169f);
        path.curveTo(2.44386f, 16.1689f, 2.44394f, 16.1688f, 2.44402f, 16.1688f);
        path.curveTo(2.44402f, 16.1688f, 2.44401f, 16.1688f, 2.44401f, 16.1688f);
        path.lineTo(2.44378f, 16.169f);
        path.close();
        // Hollow inside, traced the opposite way round from the outer outline: left to right along
        // y 16, up the right side, over the top and down the left. With Compose's default non-zero
        // fill rule, opposite winding leaves the area between the two outlines filled and the
        // inside empty, so reversing either outline would fill the bell solid.
        path.moveTo(5.14931f, 16.0f);
        path.horizontalLineTo(18.8507f);
        // The inner dome is an arc of radius 5 around the same centre (12, 8), leaving walls 2
        // thick, and this base line y 16 sits 2 above the outer base y 18.
        path.curveTo(18.7746f, 15.8753f, 18.6982f, 15.7434f, 18.6221f, 15.6039f);
        path.curveTo(17.7829f, 14.0654f, 17.0f, 11.6473f, 17.0f, 8.0f);
        path.curveTo(17.0f, 6.67392f, 16.4732f, 5.40215f, 15.5355f, 4.46447f);
        path.curveTo(14.5978f, 3.52678f, 13.3261f, 3.0f, 12.0f, 3.0f);
        path.curveTo(10.6739f, 3.0f, 9.40213f, 3.52678f, 8.46445f, 4.46447f);
        path.curveTo(7.52677f, 5.40215f, 6.99999f, 6.67392f, 6.99999f, 8.0f);
        path.curveTo(6.99999f, 11.6473f, 6.21705f, 14.0654f, 5.37788f, 15.6039f);
        path.curveTo(5.30178f, 15.7434f, 5.2254f, 15.8753f, 5.14931f, 16.0f);
        path.close();
        // Band below the bell: 2 thick, its inner edge passing through (12, 20.9965) and its outer
        // edge through (12, 22.9965), with rounded ends, lying wholly below the base line y 18.
        path.moveTo(9.76821f, 20.135f);
        path.curveTo(10.2459f, 19.8579f, 10.8579f, 20.0205f, 11.135f, 20.4982f);
        path.curveTo(11.2229f, 20.6498f, 11.3491f, 20.7756f, 11.5009f, 20.863f);
        path.curveTo(11.6527f, 20.9504f, 11.8248f, 20.9965f, 12.0f, 20.9965f);
        path.curveTo(12.1752f, 20.9965f, 12.3473f, 20.9504f, 12.4991f, 20.863f);
        path.curveTo(12.6509f, 20.7756f, 12.7771f, 20.6498f, 12.865f, 20.4982f);
        path.curveTo(13.1421f, 20.0205f, 13.754f, 19.8579f, 14.2318f, 20.135f);
        path.curveTo(14.7095f, 20.4121f, 14.8721f, 21.024f, 14.595f, 21.5018f);
        path.curveTo(14.3313f, 21.9564f, 13.9528f, 22.3337f, 13.4973f, 22.5961f);
        path.curveTo(13.0419f, 22.8584f, 12.5256f, 22.9965f, 12.0f, 22.9965f);
        path.curveTo(11.4744f, 22.9965f, 10.9581f, 22.8584f, 10.5026f, 22.5961f);
        path.curveTo(10.0472f, 22.3337f, 9.6687f, 21.9564f, 9.40499f, 21.5018f);
        path.curveTo(9.12787f, 21.024f, 9.29049f, 20.4121f, 9.76821f, 20.135f);
        path.close();

        return ImageVectorKt.addPath(painterA, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
    }
}
