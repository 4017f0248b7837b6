/*
 * Builds the single-path checkmark ImageVector that CheckIcon's Lazy calls through the shared
 * INSTANCE. invoke traces one closed outline on a 24 by 24 builder and adds it as a black fill
 * with default settings. It then builds the result.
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

final class CheckIconFactory extends Lambda  implements Function0 {

    public static final CheckIconFactory INSTANCE;

    CheckIconFactory() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.Builder builder = ImageVectorKt.Builder("Check", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        String name = "";
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // The check is a band 2 units wide: the long arm's edges run from (19.29, 5.29) and from
        // (20.71, 6.71), offset (1.41, 1.41), which is 2 units at right angles to the (1, -1)
        // direction.
        pathBuilder.moveTo(20.7071F, 5.29289F);
        // Rounds the right tip with a radius-1 arc about (20, 6); the left tip is rounded the same
        // way about (4, 12).
        pathBuilder.curveTo(21.0976F, 5.68342F, 21.0976F, 6.31658F, 20.7071F, 6.70711F);
        pathBuilder.lineTo(9.70711F, 17.7071F);
        pathBuilder.curveTo(9.31658F, 18.0976F, 8.68342F, 18.0976F, 8.29289F, 17.7071F);
        pathBuilder.lineTo(3.29289F, 12.7071F);
        pathBuilder.curveTo(2.90237F, 12.3166F, 2.90237F, 11.6834F, 3.29289F, 11.2929F);
        pathBuilder.curveTo(3.68342F, 10.9024F, 4.31658F, 10.9024F, 4.70711F, 11.2929F);
        // Inner corner of the check, where the short arm turns into the long one.
        pathBuilder.lineTo(9.0F, 15.5858F);
        pathBuilder.lineTo(19.2929F, 5.29289F);
        pathBuilder.curveTo(19.6834F, 4.90237F, 20.3166F, 4.90237F, 20.7071F, 5.29289F);
        pathBuilder.close();
        // 14336 and the trailing null are the default-argument mask and marker
        return ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }

    static {
        // Sets INSTANCE during class initialization, so CheckIcon's lazy field never sees null.
        final CheckIconFactory factory = new CheckIconFactory();
        INSTANCE = factory;
    }
}
