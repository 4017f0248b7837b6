/*
 * Builds the sound-off vector for the lazy holder in SoundOffSolidIcon, which runs invoke on the
 * first getSoundOffSolid call and caches the result. Three closed contours go into one PathBuilder
 * and are added as a single black path on a 24 by 24 viewport at 24 dp. They are a diagonal slash
 * merged with the lower-left of a speaker, part of one sound wave, and the speaker's upper-right
 * corner. The speaker points match the speaker in SoundSolidInit, so the two icons line up only
 * while those coordinates stay equal.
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

 final class SoundOffSolidInit extends Lambda implements Function0 {
   /**
    * Shared instance handed to LazyKt.lazy in SoundOffSolidIcon.
    */
   public static final SoundOffSolidInit INSTANCE = new SoundOffSolidInit();

   SoundOffSolidInit() {
      super(0);
   }

   @Override
   public final androidx.compose.ui.graphics.vector.ImageVector invoke() {
      androidx.compose.ui.graphics.vector.ImageVector.Builder builder = ImageVectorKt.Builder("SoundOffSolid", androidx.compose.ui.unit.DpKt.getDp(24.0F), androidx.compose.ui.unit.DpKt.getDp(24.0F), 24.0F, 24.0F);
      int defaultFillType = VectorKt.getDefaultFillType();
      SolidColor solidBrush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
      int defaultCapStyle = VectorKt.getDefaultStrokeLineCap();
      int defaultJoinStyle = VectorKt.getDefaultStrokeLineJoin();
      androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
      // Slash edges follow y = x - 1.414 and y = x + 1.414, each 1.414 / √2 = 1 unit from y = x,
      // so the bar is 2 units wide.
      pathBuilder.moveTo(0.292893F, 0.292893F);
      // Round end of radius 1 centred on (1, 1): (0.2929 - 1)² + (0.2929 - 1)² = 1.
      pathBuilder.curveTo(0.683417F, -0.0976311F, 1.31658F, -0.0976311F, 1.70711F, 0.292893F);
      pathBuilder.lineTo(23.7071F, 22.2929F);
      pathBuilder.curveTo(24.0976F, 22.6834F, 24.0976F, 23.3166F, 23.7071F, 23.7071F);
      pathBuilder.curveTo(23.3166F, 24.0976F, 22.6834F, 24.0976F, 22.2929F, 23.7071F);
      // Leaves the slash on its lower edge (14 + 1.414 = 15.414) and follows the speaker outline,
      // so the speaker's lower-left part and the slash fill as one region.
      pathBuilder.lineTo(14.0F, 15.4142F);
      pathBuilder.verticalLineTo(19.0F);
      pathBuilder.curveTo(14.0F, 19.3844F, 13.7797F, 19.7348F, 13.4332F, 19.9013F);
      pathBuilder.curveTo(13.0867F, 20.0678F, 12.6755F, 20.021F, 12.3753F, 19.7809F);
      pathBuilder.lineTo(7.64922F, 16.0F);
      pathBuilder.horizontalLineTo(4.0F);
      pathBuilder.curveTo(3.44771F, 16.0F, 3.0F, 15.5523F, 3.0F, 15.0F);
      pathBuilder.verticalLineTo(9.0F);
      pathBuilder.curveTo(3.0F, 8.73478F, 3.10536F, 8.48043F, 3.29289F, 8.29289F);
      pathBuilder.curveTo(3.48043F, 8.10536F, 3.73478F, 8.0F, 4.0F, 8.0F);
      pathBuilder.horizontalLineTo(6.58579F);
      // (6.586, 8) also lies on the lower edge (6.586 + 1.414 = 8), and this line runs back along
      // it to close the slash.
      pathBuilder.lineTo(0.292893F, 1.70711F);
      pathBuilder.curveTo(-0.0976311F, 1.31658F, -0.0976311F, 0.683417F, 0.292893F, 0.292893F);
      pathBuilder.close();
      // Upper part of the wave only: it bends out to x 20 at y 12 and stops in a round end near
      // (18.56, 14.14), instead of running down as the wave in SoundSolidInit does.
      pathBuilder.moveTo(16.7899F, 9.2041F);
      pathBuilder.lineTo(16.7913F, 9.20553F);
      pathBuilder.lineTo(16.7945F, 9.20891F);
      pathBuilder.curveTo(16.8003F, 9.21493F, 16.811F, 9.22625F, 16.826F, 9.24263F);
      pathBuilder.curveTo(16.8559F, 9.27544F, 16.9026F, 9.32817F, 16.9604F, 9.39886F);
      pathBuilder.curveTo(17.0767F, 9.54102F, 17.2346F, 9.75137F, 17.3925F, 10.0145F);
      pathBuilder.curveTo(17.7143F, 10.5509F, 18.0F, 11.2459F, 18.0F, 12.0F);
      pathBuilder.curveTo(18.0F, 12.3135F, 17.9508F, 12.6176F, 17.8686F, 12.9071F);
      pathBuilder.curveTo(17.7177F, 13.4384F, 18.026F, 13.9914F, 18.5573F, 14.1423F);
      pathBuilder.curveTo(19.0885F, 14.2932F, 19.6416F, 13.9849F, 19.7925F, 13.4536F);
      pathBuilder.curveTo(19.9179F, 13.0122F, 20.0F, 12.5233F, 20.0F, 12.0F);
      pathBuilder.curveTo(20.0F, 10.7541F, 19.5357F, 9.69911F, 19.1075F, 8.9855F);
      pathBuilder.curveTo(18.8904F, 8.62363F, 18.6733F, 8.33398F, 18.5083F, 8.13239F);
      pathBuilder.curveTo(18.4255F, 8.03121F, 18.355F, 7.95112F, 18.3029F, 7.89409F);
      pathBuilder.curveTo(18.2769F, 7.86555F, 18.2554F, 7.84269F, 18.2392F, 7.82576F);
      pathBuilder.lineTo(18.2189F, 7.80482F);
      pathBuilder.lineTo(18.2119F, 7.79772F);
      pathBuilder.lineTo(18.2092F, 7.79502F);
      pathBuilder.lineTo(18.2071F, 7.79289F);
      pathBuilder.curveTo(17.8166F, 7.40237F, 17.1834F, 7.40237F, 16.7929F, 7.79289F);
      pathBuilder.curveTo(16.4034F, 8.18242F, 16.4024F, 8.81334F, 16.7899F, 9.2041F);
      pathBuilder.close();
      // Speaker's upper-right corner as its own contour; its cut edge has x - y = 4.344, against
      // 1.414 on the slash's upper edge, leaving (4.344 - 1.414) / √2 ≈ 2.07 units of gap.
      pathBuilder.moveTo(10.2638F, 5.91961F);
      pathBuilder.lineTo(14.0141F, 9.66989F);
      pathBuilder.verticalLineTo(5.00001F);
      pathBuilder.curveTo(14.0141F, 4.6156F, 13.7937F, 4.26523F, 13.4473F, 4.09871F);
      pathBuilder.curveTo(13.1008F, 3.93219F, 12.6896F, 3.979F, 12.3894F, 4.21914F);
      pathBuilder.lineTo(10.2638F, 5.91961F);
      pathBuilder.close();
      // All three contours go in as one path, so they share this brush and fill type; contours in
      // the same path cannot take different colours.
      return ImageVectorKt.addPath(builder, pathBuilder.getNodes(), defaultFillType, "", solidBrush, 1.0F, null, 1.0F, 1.0F, defaultCapStyle, defaultJoinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
   }
}
