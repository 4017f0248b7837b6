/*
 * Builds a 24 by 24 dp icon of a left-pointing chevron with rounded ends as one filled outline.
 * The single instance is a zero-argument Kotlin function handed to LazyKt.lazy in
 * ChevronLeftIcons, so invoke runs on the first getIcon call and its result is cached from then
 * on.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class ChevronLeftIconFactory extends Lambda implements Function0 {
	public static final ChevronLeftIconFactory instance = new ChevronLeftIconFactory();

	ChevronLeftIconFactory() {
		// Arity 0 here matches the Function0 interface that lazy calls.
		super(0);
	}

	@Override
	public final ImageVector invoke() {
		// The 24-unit viewport equals the 24 dp size, so the coordinates below are in dp at
		// default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("ChevronLeft", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(15.7071F, 5.29289F);
		path.curveTo(16.0976F, 5.68342F, 16.0976F, 6.31658F, 15.7071F, 6.70711F);
		// The inner notch sits at (10.4142, 12): from (15.7071, 6.70711), both coordinates move by
		// 5.29289, a 45 degree edge. The outer tip is rounded by the curve through x 7.90237.
		path.lineTo(10.4142F, 12.0F);
		path.lineTo(15.7071F, 17.2929F);
		path.curveTo(16.0976F, 17.6834F, 16.0976F, 18.3166F, 15.7071F, 18.7071F);
		path.curveTo(15.3166F, 19.0976F, 14.6834F, 19.0976F, 14.2929F, 18.7071F);
		path.lineTo(8.29289F, 12.7071F);
		path.curveTo(7.90237F, 12.3166F, 7.90237F, 11.6834F, 8.29289F, 11.2929F);
		path.lineTo(14.2929F, 5.29289F);
		path.curveTo(14.6834F, 4.90237F, 15.3166F, 4.90237F, 15.7071F, 5.29289F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
