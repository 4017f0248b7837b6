/*
 * Builds the sound-on vector for the lazy holder in SoundSolidIcon, which runs invoke on the first
 * getSoundSolid call and caches it. Unlike the other two builders, it adds two separate paths to
 * the same 24 by 24 builder: a speaker, then one sound wave to its right. Each addPath call takes
 * its own fill type and brush, so the two shapes could be styled apart. Both still read the same
 * defaults and the same opaque black.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Color;

 final class SoundSolidInit extends Lambda implements Function0 {
   /**
    * Shared instance handed to LazyKt.lazy in SoundSolidIcon.
    */
   public static final SoundSolidInit INSTANCE = new SoundSolidInit();

   SoundSolidInit() {
      super(0);
   }

   @Override
   public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
      androidx.compose.ui.graphics.vector.ImageVector.Builder builder = ImageVectorKt.Builder("SoundSolid", androidx.compose.ui.unit.DpKt.getDp(24.0F), androidx.compose.ui.unit.DpKt.getDp(24.0F), 24.0F, 24.0F);
      int fillType = VectorKt.getDefaultFillType();
      SolidColor solidBrush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
      int capStyle = VectorKt.getDefaultStrokeLineCap();
      int joinStyle = VectorKt.getDefaultStrokeLineJoin();
      androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
      // Speaker as one contour: the cone's right side on x = 14 from y 5 to 19, then the body to
      // (4, 16), the left side at x = 3, and the top from (4, 8) to (7.649, 8), before rising back
      // to the cone's top.
      pathBuilder.moveTo(13.4332F, 4.09871F);
      pathBuilder.curveTo(13.7797F, 4.26523F, 14.0F, 4.6156F, 14.0F, 5.00001F);
      pathBuilder.verticalLineTo(19.0F);
      pathBuilder.curveTo(14.0F, 19.3844F, 13.7797F, 19.7348F, 13.4332F, 19.9013F);
      pathBuilder.curveTo(13.0867F, 20.0678F, 12.6755F, 20.021F, 12.3753F, 19.7809F);
      pathBuilder.lineTo(7.64922F, 16.0F);
      pathBuilder.horizontalLineTo(4.0F);
      // Corner of radius 1; 3.44772 = 4 - 0.55228, the cubic quarter-circle offset.
      pathBuilder.curveTo(3.44772F, 16.0F, 3.0F, 15.5523F, 3.0F, 15.0F);
      pathBuilder.verticalLineTo(9.00001F);
      pathBuilder.curveTo(3.0F, 8.44772F, 3.44772F, 8.00001F, 4.0F, 8.00001F);
      pathBuilder.horizontalLineTo(7.64922F);
      pathBuilder.lineTo(12.3753F, 4.21914F);
      pathBuilder.curveTo(12.6755F, 3.979F, 13.0867F, 3.93219F, 13.4332F, 4.09871F);
      pathBuilder.close();
      // Adds the first path to the builder; the returned builder is the same object.
      ImageVectorKt.addPath(builder, pathBuilder.getNodes(), fillType, "", solidBrush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
      // Fresh copies of the same defaults and black brush, so changing secondSolidBrush alone
      // recolours only the wave.
      int secondFillType = VectorKt.getDefaultFillType();
      SolidColor secondSolidBrush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
      int secondCapStyle = VectorKt.getDefaultStrokeLineCap();
      int secondJoinStyle = VectorKt.getDefaultStrokeLineJoin();
      androidx.compose.ui.graphics.vector.PathBuilder secondPathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
      // Wave begins with a round end centred on (17.5, 8.5): (16.7929 - 17.5)² + (7.7929 - 8.5)² =
      // 1.
      secondPathBuilder.moveTo(16.7929F, 7.7929F);
      secondPathBuilder.curveTo(17.1834F, 7.40238F, 17.8166F, 7.40238F, 18.2071F, 7.7929F);
      // Goes to that centre and back to (18.2071, 7.7929) by the next curve, whose points all
      // coincide, so this out-and-back adds no area and leaves the fill unchanged.
      secondPathBuilder.lineTo(17.5F, 8.50001F);
      secondPathBuilder.curveTo(18.2071F, 7.7929F, 18.2071F, 7.7929F, 18.2071F, 7.7929F);
      secondPathBuilder.lineTo(18.2092F, 7.79503F);
      secondPathBuilder.lineTo(18.2119F, 7.79773F);
      secondPathBuilder.lineTo(18.2189F, 7.80483F);
      secondPathBuilder.lineTo(18.2392F, 7.82577F);
      secondPathBuilder.curveTo(18.2554F, 7.8427F, 18.2769F, 7.86556F, 18.3029F, 7.8941F);
      secondPathBuilder.curveTo(18.355F, 7.95113F, 18.4255F, 8.03121F, 18.5083F, 8.1324F);
      secondPathBuilder.curveTo(18.6733F, 8.33399F, 18.8904F, 8.62364F, 19.1075F, 8.98551F);
      // Outer edge reaches x 20 at y 12, 2 units right of the inner edge at x 18, so the wave is 2
      // units thick.
      secondPathBuilder.curveTo(19.5357F, 9.69912F, 20.0F, 10.7541F, 20.0F, 12.0F);
      secondPathBuilder.curveTo(20.0F, 13.2459F, 19.5357F, 14.3009F, 19.1075F, 15.0145F);
      secondPathBuilder.curveTo(18.8904F, 15.3764F, 18.6733F, 15.666F, 18.5083F, 15.8676F);
      secondPathBuilder.curveTo(18.4255F, 15.9688F, 18.355F, 16.0489F, 18.3029F, 16.1059F);
      secondPathBuilder.curveTo(18.2769F, 16.1345F, 18.2554F, 16.1573F, 18.2392F, 16.1742F);
      secondPathBuilder.lineTo(18.2189F, 16.1952F);
      secondPathBuilder.lineTo(18.2119F, 16.2023F);
      secondPathBuilder.lineTo(18.2092F, 16.205F);
      secondPathBuilder.lineTo(18.2081F, 16.2061F);
      // Same out-and-back, this time to the lower end's centre (17.5, 15.5), again enclosing no
      // area.
      secondPathBuilder.curveTo(18.2081F, 16.2061F, 18.2071F, 16.2071F, 17.5F, 15.5F);
      secondPathBuilder.lineTo(18.2071F, 16.2071F);
      // Lower round end, mirroring the upper one across y = 12 (8.5 + 15.5 = 24).
      secondPathBuilder.curveTo(17.8166F, 16.5976F, 17.1834F, 16.5976F, 16.7929F, 16.2071F);
      secondPathBuilder.curveTo(16.4034F, 15.8176F, 16.4024F, 15.1867F, 16.7899F, 14.7959F);
      secondPathBuilder.lineTo(16.7945F, 14.7911F);
      secondPathBuilder.curveTo(16.8003F, 14.7851F, 16.811F, 14.7738F, 16.826F, 14.7574F);
      secondPathBuilder.curveTo(16.8559F, 14.7246F, 16.9026F, 14.6718F, 16.9604F, 14.6011F);
      secondPathBuilder.curveTo(17.0767F, 14.459F, 17.2346F, 14.2486F, 17.3925F, 13.9855F);
      // Inner edge at x 18 for y 12 runs back up to the start point (16.7929, 7.7929), closing the
      // wave.
      secondPathBuilder.curveTo(17.7143F, 13.4491F, 18.0F, 12.7541F, 18.0F, 12.0F);
      secondPathBuilder.curveTo(18.0F, 11.2459F, 17.7143F, 10.5509F, 17.3925F, 10.0145F);
      secondPathBuilder.curveTo(17.2346F, 9.75138F, 17.0767F, 9.54103F, 16.9604F, 9.39887F);
      secondPathBuilder.curveTo(16.9026F, 9.32818F, 16.8559F, 9.27545F, 16.826F, 9.24264F);
      secondPathBuilder.curveTo(16.811F, 9.22626F, 16.8003F, 9.21494F, 16.7945F, 9.20891F);
      secondPathBuilder.lineTo(16.7899F, 9.2041F);
      secondPathBuilder.curveTo(16.4024F, 8.81334F, 16.4034F, 8.18242F, 16.7929F, 7.7929F);
      secondPathBuilder.close();
      // Adds the second path to the same builder. build() is applied once, only after both paths are
      // in, so the first call to addPath must come before this one.
      return ImageVectorKt.addPath(builder, secondPathBuilder.getNodes(), secondFillType, "", secondSolidBrush, 1.0F, null, 1.0F, 1.0F, secondCapStyle, secondJoinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
   }
}
