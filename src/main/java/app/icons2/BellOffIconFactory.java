/*
 * Builds the slashed-bell ImageVector for BellOffIcon's lazy holder. The shared INSTANCE is the
 * no-argument function that Lazy calls, and invoke puts three black filled paths onto one 24 by 24
 * builder. Each path is traced in its own PathBuilder and handed to ImageVectorKt.addPath with the
 * default fill type, caps and joins. The result of the last addPath is built into the finished
 * vector. The first path is the diagonal slash joined to the bell's lower left part, the second is
 * the dome and right side, and the third is the clapper below.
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

/**
 * Subclasses Kotlin's Lambda and implements Function0, so one instance can be passed directly to
 * LazyKt.lazy as its initializer; the 0 passed to super is that arity.
 */
final class BellOffIconFactory extends Lambda implements Function0 {

    /**
     * The single instance, set in the static block; BellOffIcon hands it to LazyKt.lazy.
     */
    public static final BellOffIconFactory INSTANCE;

    BellOffIconFactory() {
        super(0);
    }

    /**
     * Every call builds a brand-new vector; only the Lazy in BellOffIcon makes the work happen
     * once.
     */
    @Override
    public final ImageVector invoke() {
        // The default size is 24 by 24 dp over a 24 by 24 viewport, so one path unit draws as one
        // dp: a point at x 12 lands 12 dp from the left.
        ImageVector.Builder builder = ImageVectorKt.Builder("BellOff", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F);
        String name = "";
        int fillType = VectorKt.getDefaultFillType();
        // 0xFF000000 in the ARGB layout that Color(Long) takes is fully opaque black.
        SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Outer outline: it rounds the slash's lower right end about (23, 23), runs back along the
        // slash to (16.59, 18), then follows the bell's bottom edge left to x 3.
        pathBuilder.moveTo(23.71F, 22.2899F);
        pathBuilder.curveTo(23.8037F, 22.3829F, 23.8781F, 22.4935F, 23.9289F, 22.6154F);
        pathBuilder.curveTo(23.9797F, 22.7372F, 24.0058F, 22.8679F, 24.0058F, 22.9999F);
        pathBuilder.curveTo(24.0058F, 23.132F, 23.9797F, 23.2627F, 23.9289F, 23.3845F);
        pathBuilder.curveTo(23.8781F, 23.5064F, 23.8037F, 23.617F, 23.71F, 23.7099F);
        pathBuilder.curveTo(23.617F, 23.8037F, 23.5064F, 23.8781F, 23.3846F, 23.9288F);
        pathBuilder.curveTo(23.2627F, 23.9796F, 23.132F, 24.0057F, 23.0F, 24.0057F);
        pathBuilder.curveTo(22.868F, 24.0057F, 22.7373F, 23.9796F, 22.6154F, 23.9288F);
        pathBuilder.curveTo(22.4936F, 23.8781F, 22.383F, 23.8037F, 22.29F, 23.7099F);
        pathBuilder.lineTo(16.59F, 17.9999F);
        pathBuilder.horizontalLineTo(3.0F);
        // Rounds the left end of the base, then climbs the bell's left flank to its shoulder at
        // (5, 8).
        pathBuilder.curveTo(2.78635F, 17.9983F, 2.57885F, 17.9283F, 2.4079F, 17.8001F);
        pathBuilder.curveTo(2.23695F, 17.6719F, 2.11153F, 17.4924F, 2.05004F, 17.2878F);
        pathBuilder.curveTo(1.98854F, 17.0832F, 1.9942F, 16.8643F, 2.06617F, 16.6631F);
        pathBuilder.curveTo(2.13815F, 16.4619F, 2.27266F, 16.2891F, 2.45F, 16.1699F);
        pathBuilder.curveTo(2.45F, 16.1699F, 2.45118F, 16.169F, 2.45297F, 16.1676F);
        pathBuilder.curveTo(2.55062F, 16.0905F, 5.0F, 14.1571F, 5.0F, 7.99994F);
        pathBuilder.curveTo(5.0082F, 7.52261F, 5.06178F, 7.04713F, 5.16F, 6.57994F);
        // Leaves the flank to run up the slash's upper edge and round its end near the origin. The
        // closing lineTo follows the slash's other edge along y = x - 1.42, from (1.71, 0.29) to
        // (23.71, 22.29).
        pathBuilder.lineTo(0.290002F, 1.70994F);
        pathBuilder.curveTo(0.101699F, 1.52164F, -0.00408936F, 1.26624F, -0.00408936F, 0.999941F);
        pathBuilder.curveTo(-0.00408935F, 0.73364F, 0.101699F, 0.478245F, 0.290002F, 0.289941F);
        pathBuilder.curveTo(0.478306F, 0.101638F, 0.733701F, -0.00415039F, 1.0F, -0.00415039F);
        pathBuilder.curveTo(1.2663F, -0.00415039F, 1.5217F, 0.101638F, 1.71F, 0.289941F);
        pathBuilder.lineTo(23.71F, 22.2899F);
        pathBuilder.close();
        // Inner triangle from (7, 8.4) to (5.14, 16) to (14.6, 16). Shoelace on its corner points
        // gives about -72 against about +277 for the outer outline. The windings are opposite, so
        // the default nonzero fill cancels here and leaves a hole.
        pathBuilder.moveTo(7.0F, 8.39994F);
        pathBuilder.curveTo(7.06327F, 11.0532F, 6.42144F, 13.6758F, 5.14F, 15.9999F);
        pathBuilder.horizontalLineTo(14.6F);
        pathBuilder.lineTo(7.0F, 8.39994F);
        pathBuilder.close();
        // The stroke argument is null, so only the fill draws; the 1.0 stroke width and stroke
        // alpha have no visible effect.
        ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        fillType = VectorKt.getDefaultFillType();
        fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        strokeCap = VectorKt.getDefaultStrokeLineCap();
        strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        // A fresh PathBuilder starts with an empty node list, so the next path holds only the dome
        // commands and not the first outline again.
        pathBuilder = new PathBuilder();
        // Dome band, 2 units thick (top edges at y 1 and 3, right edges at x 19 and 17), from the
        // left shoulder point (9.23, 3.83) over the top to a rounded foot near (18.8, 14).
        pathBuilder.moveTo(9.23001F, 3.83002F);
        pathBuilder.curveTo(10.0514F, 3.28656F, 11.0151F, 2.99782F, 12.0F, 3.00002F);
        pathBuilder.curveTo(13.3261F, 3.00002F, 14.5979F, 3.5268F, 15.5355F, 4.46448F);
        pathBuilder.curveTo(16.4732F, 5.40217F, 17.0F, 6.67393F, 17.0F, 8.00002F);
        pathBuilder.curveTo(16.9725F, 9.77627F, 17.1981F, 11.5474F, 17.67F, 13.26F);
        pathBuilder.curveTo(17.7286F, 13.4782F, 17.8594F, 13.6701F, 18.0409F, 13.8044F);
        pathBuilder.curveTo(18.2225F, 13.9388F, 18.4442F, 14.0078F, 18.67F, 14.0F);
        pathBuilder.curveTo(18.7561F, 14.0146F, 18.844F, 14.0146F, 18.93F, 14.0F);
        pathBuilder.curveTo(19.1838F, 13.9298F, 19.3997F, 13.7623F, 19.5308F, 13.5339F);
        pathBuilder.curveTo(19.6618F, 13.3055F, 19.6975F, 13.0346F, 19.63F, 12.78F);
        pathBuilder.curveTo(19.1905F, 11.2254F, 18.9783F, 9.6154F, 19.0F, 8.00002F);
        pathBuilder.curveTo(19.0F, 6.1435F, 18.2625F, 4.36302F, 16.9498F, 3.05027F);
        pathBuilder.curveTo(15.637F, 1.73752F, 13.8565F, 1.00002F, 12.0F, 1.00002F);
        pathBuilder.curveTo(10.6162F, 0.996942F, 9.26253F, 1.40409F, 8.11001F, 2.17002F);
        pathBuilder.curveTo(8.00101F, 2.24356F, 7.90757F, 2.33785F, 7.83501F, 2.4475F);
        pathBuilder.curveTo(7.76245F, 2.55715F, 7.7122F, 2.68002F, 7.68713F, 2.8091F);
        pathBuilder.curveTo(7.66206F, 2.93817F, 7.66266F, 3.07092F, 7.68889F, 3.19976F);
        pathBuilder.curveTo(7.71512F, 3.32861F, 7.76647F, 3.45102F, 7.84001F, 3.56002F);
        pathBuilder.curveTo(7.98853F, 3.78015F, 8.21842F, 3.93226F, 8.47909F, 3.9829F);
        pathBuilder.curveTo(8.60817F, 4.00797F, 8.74091F, 4.00737F, 8.86976F, 3.98114F);
        pathBuilder.curveTo(8.9986F, 3.95491F, 9.12101F, 3.90356F, 9.23001F, 3.83002F);
        pathBuilder.close();
        ImageVectorKt.addPath
            (builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        fillType = VectorKt.getDefaultFillType();
        fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
        strokeCap = VectorKt.getDefaultStrokeLineCap();
        strokeJoin = VectorKt.getDefaultStrokeLineJoin();
        pathBuilder = new PathBuilder();
        // Clapper: a 2-unit-thick arc between (9.4, 21.5) and (14.6, 21.5); its outer edge bottoms
        // out at (12, 23) and its inner edge at (12, 21).
        pathBuilder.moveTo(14.23F, 20.14F);
        pathBuilder.curveTo(14.0016F, 20.0088F, 13.7306F, 19.973F, 13.476F, 20.0404F);
        pathBuilder.curveTo(13.2213F, 20.1078F, 13.0036F, 20.273F, 12.87F, 20.5F);
        pathBuilder.curveTo(12.8038F, 20.6138F, 12.7159F, 20.7134F, 12.6111F, 20.793F);
        pathBuilder.curveTo(12.5064F, 20.8727F, 12.387F, 20.931F, 12.2597F, 20.9644F);
        pathBuilder.curveTo(12.1324F, 20.9979F, 11.9998F, 21.0059F, 11.8694F, 20.9879F);
        pathBuilder.curveTo(11.7391F, 20.97F, 11.6135F, 20.9266F, 11.5F, 20.86F);
        pathBuilder.curveTo(11.3509F, 20.7731F, 11.2269F, 20.6491F, 11.14F, 20.5F);
        pathBuilder.curveTo(11.0074F, 20.2693F, 10.7885F, 20.1007F, 10.5316F, 20.0313F);
        pathBuilder.curveTo(10.2747F, 19.9619F, 10.0007F, 19.9974F, 9.76999F, 20.13F);
        pathBuilder.curveTo(9.53925F, 20.2626F, 9.37064F, 20.4815F, 9.30125F, 20.7384F);
        pathBuilder.curveTo(9.23186F, 20.9953F, 9.26738F, 21.2693F, 9.39999F, 21.5F);
        pathBuilder.curveTo(9.66494F, 21.9534F, 10.0442F, 22.3292F, 10.5F, 22.59F);
        pathBuilder.curveTo(10.9531F, 22.8612F, 11.4719F, 23.003F, 12.0F, 23.0F);
        pathBuilder.curveTo(12.5269F, 23.0004F, 13.0447F, 22.8619F, 13.5011F, 22.5986F);
        pathBuilder.curveTo(13.9575F, 22.3353F, 14.3365F, 21.9564F, 14.6F, 21.5F);
        pathBuilder.curveTo(14.7304F, 21.2704F, 14.7646F, 20.9986F, 14.6953F, 20.7438F);
        pathBuilder.curveTo(14.626F, 20.489F, 14.4587F, 20.2719F, 14.23F, 20.14F);
        pathBuilder.close();
        // 14336 and the trailing null are the default-argument mask and marker
        return ImageVectorKt.addPath
            (
                builder, pathBuilder.getNodes(), fillType, name, fill, 1.0F, null, 1.0F, 1.0F,
                strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null
            ).build();
    }

    static {
        // Runs during class initialization, so INSTANCE is already set when BellOffIcon's static
        // field reads it.
        final BellOffIconFactory factory = new BellOffIconFactory();
        INSTANCE = factory;
    }
}
