/*
 * Builds the downward-chevron ImageVector that ChevronDownIcon's Lazy calls through the shared
 * INSTANCE. invoke traces one closed outline on a 24 by 24 builder, adds it as a black fill with
 * default settings, and builds the result.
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

final class ChevronDownIconFactory extends Lambda implements Function0 {

    public static final ChevronDownIconFactory INSTANCE;

    ChevronDownIconFactory() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.Builder builder = ImageVectorKt.Builder("ChevronDown", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        String name = "";
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // The chevron is a band 2 units wide: its inner point is (12, 13.59) and its outer point
        // is (12.71, 15.71) to (11.29, 15.71), rounded about (12, 15). Each arm ends in a radius-1
        // round, about (6, 9) on the left and (18, 9) on the right.
        pathBuilder.moveTo(5.29289F, 8.29289F);
        pathBuilder.curveTo(5.68342F, 7.90237F, 6.31658F, 7.90237F, 6.70711F, 8.29289F);
        // The inner vertex, where the two arms' upper edges meet.
        pathBuilder.lineTo(12.0F, 13.5858F);
        pathBuilder.lineTo(17.2929F, 8.29289F);
        pathBuilder.curveTo(17.6834F, 7.90237F, 18.3166F, 7.90237F, 18.7071F, 8.29289F);
        pathBuilder.curveTo(19.0976F, 8.68342F, 19.0976F, 9.31658F, 18.7071F, 9.70711F);
        // Runs down the right arm's lower edge to the rounded bottom point.
        pathBuilder.lineTo(12.7071F, 15.7071F);
        pathBuilder.curveTo(12.3166F, 16.0976F, 11.6834F, 16.0976F, 11.2929F, 15.7071F);
        pathBuilder.lineTo(5.29289F, 9.70711F);
        pathBuilder.curveTo(4.90237F, 9.31658F, 4.90237F, 8.68342F, 5.29289F, 8.29289F);
        pathBuilder.close();
        // 14336 and the trailing null are the default-argument mask and marker
        return ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }

    static {
        // Sets INSTANCE during class initialization, before ChevronDownIcon's lazy field reads it.
        final ChevronDownIconFactory factory = new ChevronDownIconFactory();
        INSTANCE = factory;
    }
}
