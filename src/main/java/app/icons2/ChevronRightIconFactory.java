/*
 * Builds a 24 by 24 dp icon of a right-pointing chevron with rounded ends as one filled outline.
 * The factory's single instance is the zero-argument function given to LazyKt.lazy in
 * ChevronRightIcons, so the path is built once, on the first getIcon call, and reused from the
 * cache afterwards.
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

final class ChevronRightIconFactory extends Lambda implements Function0
{
	public static final ChevronRightIconFactory instance = new ChevronRightIconFactory();

	ChevronRightIconFactory()
	{
		// Arity 0 matches Function0, the type lazy invokes.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// Viewport and size are both 24, so path units map one to one onto dp at the default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("ChevronRight", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(8.29289F, 5.29289F);
		path.curveTo(8.68342F, 4.90237F, 9.31658F, 4.90237F, 9.70711F, 5.29289F);
		// The outer edge runs at 45 degrees from (9.70711, 5.29289) to (15.7071, 11.2929), a step
		// of 6 on each axis. The following curve rounds the tip across x 16.0976.
		path.lineTo(15.7071F, 11.2929F);
		path.curveTo(16.0976F, 11.6834F, 16.0976F, 12.3166F, 15.7071F, 12.7071F);
		path.lineTo(9.70711F, 18.7071F);
		path.curveTo(9.31658F, 19.0976F, 8.68342F, 19.0976F, 8.29289F, 18.7071F);
		path.curveTo(7.90237F, 18.3166F, 7.90237F, 17.6834F, 8.29289F, 17.2929F);
		// The inner notch at (13.5858, 12) lies 2.1213 units left of the tip; this sets the stroke
		// width of the outline.
		path.lineTo(13.5858F, 12.0F);
		path.lineTo(8.29289F, 6.70711F);
		path.curveTo(7.90237F, 6.31658F, 7.90237F, 5.68342F, 8.29289F, 5.29289F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
