/*
 * Builds the circled-check ImageVector for CheckCircleIcon's lazy holder. invoke adds two black
 * filled paths, each from its own PathBuilder, to a 24 by 24 builder. The first path is the
 * checkmark and the second is a ring around it. Building from the last addPath result yields the
 * vector that the Lazy caches.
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
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.vector.ImageVector;

final class CheckCircleIconFactory extends Lambda implements Function0 {

    public static final CheckCircleIconFactory INSTANCE;

    CheckCircleIconFactory() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        // The 24 dp size matches the 24-unit viewport, so path coordinates are dp at default size.
        ImageVector.Builder builder = ImageVectorKt.Builder("CheckCircle", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        String name = "";
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Checkmark: it starts on the right arm's tip, rounded by a radius-1 arc about (16, 10),
        // reaches its inner corner at (11, 13.59), and rounds the left tip about (8, 12).
        pathBuilder.moveTo(16.7071F, 10.7071F);
        pathBuilder.curveTo(17.0976F, 10.3166F, 17.0976F, 9.68342F, 16.7071F, 9.29289F);
        pathBuilder.curveTo(16.3166F, 8.90237F, 15.6834F, 8.90237F, 15.2929F, 9.29289F);
        pathBuilder.lineTo(10.9988F, 13.587F);
        pathBuilder.lineTo(8.70593F, 11.3017F);
        pathBuilder.curveTo(8.31475F, 10.9118F, 7.68159F, 10.9129F, 7.29171F, 11.3041F);
        pathBuilder.curveTo(6.90184F, 11.6953F, 6.9029F, 12.3284F, 7.29407F, 12.7183F);
        pathBuilder.lineTo(10.2941F, 15.7083F);
        // Rounds the outer corner of the check with a radius-1 arc about (11, 15).
        pathBuilder.curveTo(10.6848F, 16.0977F, 11.317F, 16.0972F, 11.7071F, 15.7071F);
        pathBuilder.lineTo(16.7071F, 10.7071F);
        pathBuilder.close();
        ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        fillType = VectorKt.getDefaultFillType();
        fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        strokeCap = VectorKt.getDefaultStrokeLineCap();
        strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        // A new PathBuilder keeps the ring's nodes separate from the checkmark's.
        pathBuilder = new PathBuilder();
        // Outer circle of radius 11 about (12, 12), built from four cubic quarter arcs through (1,
        // 12), (12, 23) and (23, 12).
        pathBuilder.moveTo(12.0F, 1.0F);
        pathBuilder.curveTo(5.92487F, 1.0F, 1.0F, 5.92487F, 1.0F, 12.0F);
        pathBuilder.curveTo(1.0F, 18.0751F, 5.92487F, 23.0F, 12.0F, 23.0F);
        pathBuilder.curveTo(18.0751F, 23.0F, 23.0F, 18.0751F, 23.0F, 12.0F);
        pathBuilder.curveTo(23.0F, 5.92487F, 18.0751F, 1.0F, 12.0F, 1.0F);
        pathBuilder.close();
        // Inner circle of radius 9 about the same centre. Corner shoelace gives +324 against -484
        // for the outer circle, so the windings are opposite. The nonzero fill therefore leaves a
        // ring 11 - 9 = 2 units wide, and the checkmark sits in its empty middle.
        pathBuilder.moveTo(3.0F, 12.0F);
        pathBuilder.curveTo(3.0F, 7.02944F, 7.02944F, 3.0F, 12.0F, 3.0F);
        pathBuilder.curveTo(16.9706F, 3.0F, 21.0F, 7.02944F, 21.0F, 12.0F);
        pathBuilder.curveTo(21.0F, 16.9706F, 16.9706F, 21.0F, 12.0F, 21.0F);
        pathBuilder.curveTo(7.02944F, 21.0F, 3.0F, 16.9706F, 3.0F, 12.0F);
        pathBuilder.close();
        // 14336 and the trailing null are the default-argument mask and marker
        return ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
    }

    static {
        // Sets INSTANCE during class initialization, before CheckCircleIcon's lazy field reads it.
        final CheckCircleIconFactory factory = new CheckCircleIconFactory();
        INSTANCE = factory;
    }
}
