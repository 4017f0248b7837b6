/*
 * Builds a 24 by 24 icon from four filled paths added in order: a hollow rounded box at top right,
 * a matching box at bottom left, a curved arrow curving down to a tip near (6, 12), and a curved
 * arrow curving up to a tip near (18, 12). Each shape gets its own PathBuilder, fill type and
 * brush and its own addPath call on the one shared builder, which the last call finishes.
 * SwitchIcon passes INSTANCE to a Kotlin lazy delegate, which calls invoke to build the
 * ImageVector.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.VectorKt;
import javacompat.Color;

final class SwitchFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * The single instance given to the lazy delegate in SwitchIcon; invoke keeps everything in
     * locals, so repeated calls do not interfere.
     */
    public static final SwitchFactory INSTANCE = new SwitchFactory();

    SwitchFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
        androidx.compose.ui.graphics.vector.ImageVector.Builder painterA = ImageVectorKt.Builder("Switch", androidx.compose.ui.unit.DpKt.getDp(24.0f), androidx.compose.ui.unit.DpKt.getDp(24.0f), 24.0f, 24.0f);

        // builder is only another name for painterA. The three calls that drop their result still
        // add to the same object that the last call finishes with build(), so the order of the four
        // groups is kept.
        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = painterA;
        int fillType = VectorKt.getDefaultFillType();
        Color.Companion colors = Color.Companion.INSTANCE;
        SolidColor brush = ImageVectorKt.SolidColor(colors.black());
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        // Each group gets its own fresh androidx.compose.ui.graphics.vector.PathBuilder and brush, so no commands carry over from one group
        // to the next.
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Top-right box: the outer outline is a 10 by 10 square from (13, 1) to (23, 11) with
        // corners of radius 3. For example, the curve from (16, 1) to (13, 4) is centred at (16,
        // 4) and uses control offsets of 1.65685 = 3 x 0.55228.
        path.moveTo(16.0f, 1.0f);
        path.curveTo(14.3431f, 1.0f, 13.0f, 2.34315f, 13.0f, 4.0f);
        path.verticalLineTo(8.0f);
        path.curveTo(13.0f, 9.65685f, 14.3431f, 11.0f, 16.0f, 11.0f);
        path.horizontalLineTo(20.0f);
        path.curveTo(21.6569f, 11.0f, 23.0f, 9.65685f, 23.0f, 8.0f);
        path.verticalLineTo(4.0f);
        path.curveTo(23.0f, 2.34315f, 21.6569f, 1.0f, 20.0f, 1.0f);
        path.horizontalLineTo(16.0f);
        path.close();
        // Inner outline, 6 by 6 from (15, 3) to (21, 9) with radius-1 corners, traced the other
        // way round from the outer one: left side up, top rightwards, then down. Under the
        // non-zero fill rule this cuts a hole and leaves a frame 2 thick.
        path.moveTo(15.0f, 4.0f);
        path.curveTo(15.0f, 3.44772f, 15.4477f, 3.0f, 16.0f, 3.0f);
        path.horizontalLineTo(20.0f);
        path.curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f);
        path.verticalLineTo(8.0f);
        path.curveTo(21.0f, 8.55228f, 20.5523f, 9.0f, 20.0f, 9.0f);
        path.horizontalLineTo(16.0f);
        path.curveTo(15.4477f, 9.0f, 15.0f, 8.55228f, 15.0f, 8.0f);
        path.verticalLineTo(4.0f);
        path.close();
        ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int fillType2 = VectorKt.getDefaultFillType();
        SolidColor brush2 = ImageVectorKt.SolidColor(colors.black());
        int strokeCap2 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin2 = VectorKt.getDefaultStrokeLineJoin();
        androidx.compose.ui.graphics.vector.PathBuilder path2 = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Bottom-left box, the top-right one moved by (-12, +12): outer corners from (1, 13) to
        // (11, 23), inner from (3, 15) to (9, 21), with the same opposite winding for the hole.
        path2.moveTo(4.0f, 13.0f);
        path2.curveTo(2.34315f, 13.0f, 1.0f, 14.3431f, 1.0f, 16.0f);
        path2.verticalLineTo(20.0f);
        path2.curveTo(1.0f, 21.6569f, 2.34315f, 23.0f, 4.0f, 23.0f);
        path2.horizontalLineTo(8.0f);
        path2.curveTo(9.65685f, 23.0f, 11.0f, 21.6569f, 11.0f, 20.0f);
        path2.verticalLineTo(16.0f);
        path2.curveTo(11.0f, 14.3431f, 9.65685f, 13.0f, 8.0f, 13.0f);
        path2.horizontalLineTo(4.0f);
        path2.close();
        path2.moveTo(3.0f, 16.0f);
        path2.curveTo(3.0f, 15.4477f, 3.44772f, 15.0f, 4.0f, 15.0f);
        path2.horizontalLineTo(8.0f);
        path2.curveTo(8.55228f, 15.0f, 9.0f, 15.4477f, 9.0f, 16.0f);
        path2.verticalLineTo(20.0f);
        path2.curveTo(9.0f, 20.5523f, 8.55228f, 21.0f, 8.0f, 21.0f);
        path2.horizontalLineTo(4.0f);
        path2.curveTo(3.44772f, 21.0f, 3.0f, 20.5523f, 3.0f, 20.0f);
        path2.verticalLineTo(16.0f);
        path2.close();
        ImageVectorKt.addPath(builder, path2.getNodes(), fillType2, "", brush2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        // The two arrow groups take their fill type from VectorKt.getDefaultFillType(), while the boxes use
        // VectorKt.getDefaultFillType(). Keep each value with its own group if groups are reordered.
        int fillType3 = VectorKt.getDefaultFillType();
        SolidColor brush3 = ImageVectorKt.SolidColor(colors.black());
        int strokeCap3 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin3 = VectorKt.getDefaultStrokeLineJoin();
        androidx.compose.ui.graphics.vector.PathBuilder path3 = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Downward arrow: its shaft is a band 2 thick, with an outer arc of radius 5 and an inner
        // arc of radius 3, both centred at (10, 6). For example, (6.46447, 2.46447) = (10 - 5 x
        // 0.70711, 6 - 5 x 0.70711). The outline starts at the round tail end around (10, 2).
        path3.moveTo(10.0f, 3.0f);
        path3.curveTo(9.20435f, 3.0f, 8.44129f, 3.31607f, 7.87868f, 3.87868f);
        path3.curveTo(7.31607f, 4.44129f, 7.0f, 5.20435f, 7.0f, 6.0f);
        // Runs down the shaft's right edge, out along a 45-degree line to the right wing at
        // (8.29289, 7.29289), round its end, then back in along another 45-degree line to the
        // rounded tip near (6, 12). The left wing and the left edge at x 5 mirror this about x 6.
        path3.verticalLineTo(8.58579f);
        path3.lineTo(8.29289f, 7.29289f);
        path3.curveTo(8.68342f, 6.90237f, 9.31658f, 6.90237f, 9.70711f, 7.29289f);
        path3.curveTo(10.0976f, 7.68342f, 10.0976f, 8.31658f, 9.70711f, 8.70711f);
        path3.lineTo(6.70711f, 11.7071f);
        path3.curveTo(6.31658f, 12.0976f, 5.68342f, 12.0976f, 5.29289f, 11.7071f);
        path3.lineTo(2.29289f, 8.70711f);
        path3.curveTo(1.90237f, 8.31658f, 1.90237f, 7.68342f, 2.29289f, 7.29289f);
        path3.curveTo(2.68342f, 6.90237f, 3.31658f, 6.90237f, 3.70711f, 7.29289f);
        path3.lineTo(5.0f, 8.58579f);
        path3.verticalLineTo(6.0f);
        path3.curveTo(5.0f, 4.67392f, 5.52678f, 3.40215f, 6.46447f, 2.46447f);
        path3.curveTo(7.40215f, 1.52678f, 8.67392f, 1.0f, 10.0f, 1.0f);
        path3.curveTo(10.5523f, 1.0f, 11.0f, 1.44772f, 11.0f, 2.0f);
        path3.curveTo(11.0f, 2.55228f, 10.5523f, 3.0f, 10.0f, 3.0f);
        path3.close();
        ImageVectorKt.addPath(builder, path3.getNodes(), fillType3, "", brush3, 1.0f, null, 1.0f, 1.0f, strokeCap3, strokeJoin3, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int fillType4 = VectorKt.getDefaultFillType();
        SolidColor brush4 = ImageVectorKt.SolidColor(colors.black());
        int strokeCap4 = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin4 = VectorKt.getDefaultStrokeLineJoin();
        androidx.compose.ui.graphics.vector.PathBuilder path4 = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Upward arrow: the downward one turned half a turn about (12, 12). Its tip is near (18,
        // 12), its shaft runs from x 17 to 19, its arcs of radius 3 and 5 are centred at (14, 18),
        // and it ends in a round tail around (14, 22).
        path4.moveTo(18.7071f, 12.2929f);
        path4.curveTo(18.3166f, 11.9024f, 17.6834f, 11.9024f, 17.2929f, 12.2929f);
        path4.lineTo(14.2929f, 15.2929f);
        path4.curveTo(13.9024f, 15.6834f, 13.9024f, 16.3166f, 14.2929f, 16.7071f);
        path4.curveTo(14.6834f, 17.0976f, 15.3166f, 17.0976f, 15.7071f, 16.7071f);
        path4.lineTo(17.0f, 15.4142f);
        path4.verticalLineTo(18.0f);
        path4.curveTo(17.0f, 18.7957f, 16.6839f, 19.5587f, 16.1213f, 20.1213f);
        path4.curveTo(15.5587f, 20.6839f, 14.7956f, 21.0f, 14.0f, 21.0f);
        path4.curveTo(13.4477f, 21.0f, 13.0f, 21.4477f, 13.0f, 22.0f);
        path4.curveTo(13.0f, 22.5523f, 13.4477f, 23.0f, 14.0f, 23.0f);
        path4.curveTo(15.3261f, 23.0f, 16.5979f, 22.4732f, 17.5355f, 21.5355f);
        path4.curveTo(18.4732f, 20.5979f, 19.0f, 19.3261f, 19.0f, 18.0f);
        path4.verticalLineTo(15.4142f);
        path4.lineTo(20.2929f, 16.7071f);
        path4.curveTo(20.6834f, 17.0976f, 21.3166f, 17.0976f, 21.7071f, 16.7071f);
        path4.curveTo(22.0976f, 16.3166f, 22.0976f, 15.6834f, 21.7071f, 15.2929f);
        path4.lineTo(18.7071f, 12.2929f);
        path4.close();
        // Paths are drawn in the order they are added, but all four brushes come from
        // colors.black() and no two shapes overlap, so reordering the groups would not change the
        // image.
        return ImageVectorKt.addPath(painterA, path4.getNodes(), fillType4, "", brush4, 1.0f, null, 1.0f, 1.0f, strokeCap4, strokeJoin4, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
    }
}
