/*
 * Builds the trash-can ImageVector that TrashIcon's Lazy calls through the shared INSTANCE. invoke
 * traces five closed subpaths into one PathBuilder and adds them as a single black path with an
 * even-odd fill. The cut-outs therefore come from how many outlines cover a point, not from the
 * direction each one winds. The subpaths are the handle slot, the whole outer outline, the inner
 * body, and two vertical bars. The last addPath result is built into the vector.
 */
package app.icons2;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import javacompat.ImageVectorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.graphics.vector.ImageVector;

final class TrashIconFactory extends Lambda implements Function0 {

    public static final TrashIconFactory INSTANCE;

    TrashIconFactory() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // The 24 dp size over a 24-unit viewport makes one path unit one dp at default size.
        ImageVector.Builder builder = ImageVectorKt.Builder("Trash", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        String name = "";
        // The lid slot and inner body outline wind the same way as the outer outline, so they show
        // as holes only under an even-odd fill; with nonzero winding the body fills solid.
        // 1 is PathFillType.EvenOdd's underlying value.
        int fillType = 1;
        SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Handle slot, x 9 to 15 and y 3 to 5. It lies inside the outer handle (x 7 to 17, y 1 to
        // 5), so it is covered twice and shows empty, leaving a handle 2 units thick.
        pathBuilder.moveTo(10.0F, 3.0F);
        pathBuilder.curveTo(9.73478F, 3.0F, 9.48043F, 3.10536F, 9.29289F, 3.29289F);
        pathBuilder.curveTo(9.10536F, 3.48043F, 9.0F, 3.73478F, 9.0F, 4.0F);
        pathBuilder.verticalLineTo(5.0F);
        pathBuilder.horizontalLineTo(15.0F);
        pathBuilder.verticalLineTo(4.0F);
        pathBuilder.curveTo(15.0F, 3.73478F, 14.8946F, 3.48043F, 14.7071F, 3.29289F);
        pathBuilder.curveTo(14.5196F, 3.10536F, 14.2652F, 3.0F, 14.0F, 3.0F);
        pathBuilder.horizontalLineTo(10.0F);
        pathBuilder.close();
        // Outer outline: the handle on top, the rounded bar from x 2 to 22 between y 5 and 7, and
        // the body from x 4 to 20 down to y 23 with rounded bottom corners.
        pathBuilder.moveTo(17.0F, 5.0F) ;
        pathBuilder.verticalLineTo(4.0F);
        pathBuilder.curveTo(17.0F, 3.20435F, 16.6839F, 2.44129F, 16.1213F, 1.87868F);
        pathBuilder.curveTo(15.5587F, 1.31607F, 14.7956F, 1.0F, 14.0F, 1.0F);
        pathBuilder.horizontalLineTo(10.0F);
        pathBuilder.curveTo(9.20435F, 1.0F, 8.44129F, 1.31607F, 7.87868F, 1.87868F);
        pathBuilder.curveTo(7.31607F, 2.44129F, 7.0F, 3.20435F, 7.0F, 4.0F);
        pathBuilder.verticalLineTo(5.0F);
        pathBuilder.horizontalLineTo(3.0F);
        pathBuilder.curveTo(2.44772F, 5.0F, 2.0F, 5.44772F, 2.0F, 6.0F);
        pathBuilder.curveTo(2.0F, 6.55228F, 2.44772F, 7.0F, 3.0F, 7.0F);
        pathBuilder.horizontalLineTo(4.0F);
        pathBuilder.verticalLineTo(20.0F);
        pathBuilder.curveTo(4.0F, 20.7957F, 4.31607F, 21.5587F, 4.87868F, 22.1213F);
        pathBuilder.curveTo(5.44129F, 22.6839F, 6.20435F, 23.0F, 7.0F, 23.0F);
        pathBuilder.horizontalLineTo(17.0F);
        pathBuilder.curveTo(17.7957F, 23.0F, 18.5587F, 22.6839F, 19.1213F, 22.1213F);
        pathBuilder.curveTo(19.6839F, 21.5587F, 20.0F, 20.7957F, 20.0F, 20.0F);
        pathBuilder.verticalLineTo(7.0F);
        pathBuilder.horizontalLineTo(21.0F);
        pathBuilder.curveTo(21.5523F, 7.0F, 22.0F, 6.55228F, 22.0F, 6.0F);
        pathBuilder.curveTo(22.0F, 5.44772F, 21.5523F, 5.0F, 21.0F, 5.0F);
        pathBuilder.horizontalLineTo(17.0F);
        pathBuilder.close();
        // Inner body, x 6 to 18 and y 7 to 21, carved out of the outer body to leave walls 2 units
        // thick. Between y 5 and 7 only the outer outline covers, so the bar stays solid.
        pathBuilder.moveTo(6.0F, 7.0F);
        pathBuilder.verticalLineTo(20.0F);
        pathBuilder.curveTo(6.0F, 20.2652F, 6.10536F, 20.5196F, 6.29289F, 20.7071F);
        pathBuilder.curveTo(6.48043F, 20.8946F, 6.73478F, 21.0F, 7.0F, 21.0F);
        pathBuilder.horizontalLineTo(17.0F);
        pathBuilder.curveTo(17.2652F, 21.0F, 17.5196F, 20.8946F, 17.7071F, 20.7071F);
        pathBuilder.curveTo(17.8946F, 20.5196F, 18.0F, 20.2652F, 18.0F, 20.0F);
        pathBuilder.verticalLineTo(7.0F);
        pathBuilder.horizontalLineTo(6.0F);
        pathBuilder.close();
        // The left bar, x 9 to 11 and y 10 to 18, lies inside both the outer and inner outlines. A
        // point such as (10, 14) is covered three times, an odd count, so it fills. The point (12,
        // 14) is covered twice and stays empty.
        pathBuilder.moveTo(10.0F, 10.0F);
        pathBuilder.curveTo(10.5523F, 10.0F, 11.0F, 10.4477F, 11.0F, 11.0F);
        pathBuilder.verticalLineTo(17.0F);
        pathBuilder.curveTo(11.0F, 17.5523F, 10.5523F, 18.0F, 10.0F, 18.0F);
        pathBuilder.curveTo(9.44772F, 18.0F, 9.0F, 17.5523F, 9.0F, 17.0F);
        pathBuilder.verticalLineTo(11.0F);
        pathBuilder.curveTo(9.0F, 10.4477F, 9.44772F, 10.0F, 10.0F, 10.0F);
        pathBuilder.close();
        // The right bar mirrors the left one at x 13 to 15; it sits inside the same two outlines,
        // so it fills for the same odd-count reason.
        pathBuilder.moveTo(13.0F, 11.0F);
        pathBuilder.curveTo(13.0F, 10.4477F, 13.4477F, 10.0F, 14.0F, 10.0F);
        pathBuilder.curveTo(14.5523F, 10.0F, 15.0F, 10.4477F, 15.0F, 11.0F);
        pathBuilder.verticalLineTo(17.0F);
        pathBuilder.curveTo(15.0F, 17.5523F, 14.5523F, 18.0F, 14.0F, 18.0F);
        pathBuilder.curveTo(13.4477F, 18.0F, 13.0F, 17.5523F, 13.0F, 17.0F);
        pathBuilder.verticalLineTo(11.0F);
        pathBuilder.close();
        // 14336 and the trailing null are the default-argument mask and marker
        return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }

    static {
        // Sets INSTANCE during class initialization, before TrashIcon's lazy field reads it.
        TrashIconFactory factory = new TrashIconFactory();
        INSTANCE = factory;
    }
}
